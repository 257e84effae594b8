package com.xq.qyad.ui.task;

import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.MAdAwardCreate;
import com.xq.qyad.ui.BaseFragment;

import app.data.AppLogger;
import app.data.RuntimeData;
import app.lib.core.util.common.ToastUtils;

/**
 * The seven-day award claim: the award is added and shown, and the task list is reloaded so the
 * award task shows its new status.
 */
public class ClaimAwardCallback extends BaseFragment.ResultCallback<BaseResultBean<MAdAwardCreate>> {

    private TaskFragment owner;

    public ClaimAwardCallback(TaskFragment fragment) {
        fragment.super();
        owner = fragment;
    }

    @Override
    public void onSuccess(BaseResultBean<MAdAwardCreate> value) {
        // On failure the message is toasted and the list is not reloaded.
        if (!value.doesSuccess()) {
            AppLogger.log("TaskFragment", "claimAward 失败");
            ToastUtils.show(value.getMsg());
            return;
        }
        AppLogger.log("TaskFragment", "claimAward 成功");
        // The local balances rise before the popup shows the same amounts.
        RuntimeData.getInstance().addCoins(value.getData().getGold());
        RuntimeData.getInstance().addFrozenCoins(value.getData().getTxq_num());
        // 999 is the reward popup's value for "no scene".
        owner.showCoinReward(999, String.valueOf(value.getData().getGold()),
                String.valueOf(value.getData().getTxq_num()), false);
        // The reload shows the award task's new status.
        owner.requestTaskList();
    }
}
