/*
 * Handles the claim answer for one daily task row. A successful answer sets that row's status to
 * 4, redraws only that row, adds the gold to total and today's coins and the coupons to frozen
 * coins, then shows the coin popup with the task type as its scene. A failure toasts the backend
 * message.
 */
package com.xq.qyad.ui.task;

import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.MAdAwardCreate;
import com.xq.qyad.ui.BaseFragment;

import app.data.AppLogger;
import app.data.RuntimeData;
import app.lib.core.util.common.ToastUtils;

/**
 * A claimed task: the row at position turns done (status 4) and the award is added and shown.
 */
public class RewardLogCallback extends BaseFragment.ResultCallback<BaseResultBean<MAdAwardCreate>> {

    private TaskFragment owner;
    /**
     * Index into the owner's current daily list; it is read when the answer arrives, not when the
     * claim was sent.
     */
    private int position;
    /**
     * Used only in the log lines.
     */
    private long id;
    private int type;

    public RewardLogCallback(TaskFragment fragment, int position, long id, int type) {
        fragment.super();
        owner = fragment;
        this.position = position;
        this.id = id;
        this.type = type;
    }

    @Override
    public void onSuccess(BaseResultBean<MAdAwardCreate> value) {
        if (!value.doesSuccess()) {
            AppLogger.log("TaskFragment", "rewardLog " + id + " 失败");
            ToastUtils.show(value.getMsg());
            return;
        }
        AppLogger.log("TaskFragment", "rewardLog " + id + " 成功");
        // Only the status field changes, so notifyItemChanged on the same position is enough to
        // redraw it.
        owner.taskListData.getTask_list().getDaily().get(position).setTask_status(4);
        owner.adapter.notifyItemChanged(position);
        RuntimeData.getInstance().addCoins(value.getData().getGold());
        RuntimeData.getInstance().addTodayCoins(value.getData().getGold());
        RuntimeData.getInstance().addFrozenCoins(value.getData().getTxq_num());
        owner.showCoinReward(type, String.valueOf(value.getData().getGold()),
                String.valueOf(value.getData().getTxq_num()), false);
    }
}
