/*
 * Handles the answer to a passed phone challenge level. A successful answer replaces the owner's
 * phoneData, stores its gold and coupons as the pending award for the later close handler, adds
 * them to the local balances and redraws the levels. A failed answer changes nothing except the
 * log.
 */
package com.xq.qyad.ui.task;

import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.sign.MPhoneData;
import com.xq.qyad.ui.BaseFragment;

import app.data.AppLogger;
import app.data.RuntimeData;

/**
 * A passed phone challenge level: redraws the levels from the reply and keeps its award for
 * onVideoClosed(26).
 */
public class PhoneCollectionCallback extends BaseFragment.ResultCallback<BaseResultBean<MPhoneData>> {

    private TaskFragment owner;

    public PhoneCollectionCallback(TaskFragment fragment, boolean showProgress) {
        fragment.super(showProgress);
        owner = fragment;
    }

    @Override
    public void onSuccess(BaseResultBean<MPhoneData> value) {
        if (!value.doesSuccess()) {
            AppLogger.log("TaskFragment", "sendCollectionPhone 失败");
            return;
        }
        AppLogger.log("TaskFragment", "sendCollectionPhone 成功");
        // phoneData is shared with TaskListCallback, which also sets it on every task-list load;
        // the later writer wins.
        owner.phoneData = value.getData();
        owner.pendingCoin = owner.phoneData.getGold();
        owner.pendingTxq = owner.phoneData.getTxq_num();
        // The award is counted locally at once, before any popup shows it.
        RuntimeData.getInstance().addCoins(owner.pendingCoin);
        RuntimeData.getInstance().addFrozenCoins(owner.pendingTxq);
        owner.bindPhoneChallenges();
    }
}
