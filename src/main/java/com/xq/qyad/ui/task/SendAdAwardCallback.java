/*
 * Handles the award answer for a watched video. Gold and coupons go into the owner's pendingCoin
 * and pendingTxq fields, which another method displays later, and are added at once to the total,
 * today's and frozen balances. A failed answer leaves the pending fields as they were.
 */
package com.xq.qyad.ui.task;

import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.MAdAwardCreate;
import com.xq.qyad.ui.BaseFragment;

import app.data.AppLogger;
import app.data.RuntimeData;

/**
 * Keeps the award of a watched video in pendingCoin / pendingTxq, which onVideoClosed shows, and
 * adds it to the local balances at once.
 */
public class SendAdAwardCallback extends BaseFragment.ResultCallback<BaseResultBean<MAdAwardCreate>> {

    protected final TaskFragment owner;
    /**
     * Used only in the log lines.
     */
    protected final int scene;

    /**
     * Public entry for callers that show no waiting dialog.
     */
    public SendAdAwardCallback(TaskFragment fragment, int scene) {
        this(fragment, scene, false);
    }

    /**
     * Protected, so subclasses can choose whether the waiting dialog shows.
     */
    protected SendAdAwardCallback(TaskFragment fragment, int scene, boolean showProgress) {
        fragment.super(showProgress);
        owner = fragment;
        this.scene = scene;
    }

    @Override
    public void onSuccess(BaseResultBean<MAdAwardCreate> value) {
        if (!value.doesSuccess()) {
            AppLogger.log("TaskFragment", "award scene " + scene + " 失败");
            return;
        }
        AppLogger.log("TaskFragment", "award scene " + scene + " 成功");
        // The pending fields are overwritten, not summed, so only the latest award is kept for
        // display.
        owner.pendingCoin = value.getData().getGold();
        owner.pendingTxq = value.getData().getTxq_num();
        RuntimeData.getInstance().addCoins(owner.pendingCoin);
        RuntimeData.getInstance().addTodayCoins(owner.pendingCoin);
        RuntimeData.getInstance().addFrozenCoins(owner.pendingTxq);
    }
}
