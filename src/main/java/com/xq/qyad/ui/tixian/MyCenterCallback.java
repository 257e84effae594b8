/*
 * Takes the account-summary reply started by loadMyCenter and copies its figures into the
 * RuntimeData singleton. It does not touch the page's views, so the new numbers appear only when
 * something reads RuntimeData again, such as the next onResume. A refused reply or a transport
 * error is only logged.
 */
package com.xq.qyad.ui.tixian;

import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.home.MMyCenter;
import com.xq.qyad.ui.BaseFragment;

import app.data.AppLogger;
import app.data.RuntimeData;

public class MyCenterCallback extends BaseFragment.ResultCallback<BaseResultBean<MMyCenter>> {

    public MyCenterCallback(TixianFragment fragment) {
        fragment.super();
    }

    @Override
    public void onSuccess(BaseResultBean<MMyCenter> value) {
        if (value.doesSuccess()) {
            AppLogger.log("TixianFragment", "getMyCenter 成功");
            // The same credits value goes to both total coins and balance, and onResume shows the
            // balance.
            RuntimeData.getInstance().setTotalCoins(value.getData().getCredits());
            RuntimeData.getInstance().setBalance(value.getData().getCredits());
            RuntimeData.getInstance().setUserId(value.getData().getWelfare());
            RuntimeData.getInstance().setFrozenCoins(value.getData().getTxq_num());
            RuntimeData.getInstance().setTodayCoins(value.getData().getTodaycoin());
        } else {
            AppLogger.log("TixianFragment", "getMyCenter 失败");
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        AppLogger.log("TixianFragment", "getSignInfo 失败");
    }
}
