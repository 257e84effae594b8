/*
 * Handles the reply to createAdAward, which follows a rewarded video in scene 39. On success it
 * stores the award on the fragment and adds its coins and coupons to RuntimeData. Failures are
 * only logged.
 */
package com.xq.qyad.ui.tixian;

import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.MAdAwardCreate;
import com.xq.qyad.ui.BaseFragment;

import app.data.AppLogger;
import app.data.RuntimeData;

public class NumVideoLookedCallback extends BaseFragment.ResultCallback<BaseResultBean<MAdAwardCreate>> {

    private TixianFragment owner;

    public NumVideoLookedCallback(TixianFragment fragment) {
        fragment.super();
        // The owner is kept so the award can be written to the fragment's public adAward field.
        owner = fragment;
    }

    @Override
    public void onSuccess(BaseResultBean<MAdAwardCreate> value) {
        if (value.doesSuccess()) {
            AppLogger.log("TixianFragment", "sendNumVideoLooked 成功");
            // handleRewardCallback reads this when the video closes, and shows the reward screen
            // only if it is set by then.
            owner.adAward = value.getData();
            RuntimeData.getInstance().addCoins(value.getData().getGold());
            RuntimeData.getInstance().addFrozenCoins(value.getData().getTxq_num());
        } else {
            AppLogger.log("TixianFragment", "onStepVideoBack 失败");
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        AppLogger.log("TixianFragment", "sendVideoLooked 失败");
    }
}
