/*
 * Applies a double-award reply: on success it stores the payload on the owning TixianActivity,
 * adds the award and Txq_num to the shared RuntimeData balances and bumps the daily counter;
 * failures are only logged. TixianActivity reads the stored doubleSuccess when the reward video
 * closes to choose what to show next.
 */
package com.xq.qyad.ui.tixian;

import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.task.MAdDoubleSuccess;
import com.xq.qyad.ui.BaseActivity;

import app.data.AppLogger;
import app.data.RuntimeData;

public class SendDoubleAwardCallback extends BaseActivity.ResultCallback<BaseResultBean<MAdDoubleSuccess>> {
    public final TixianActivity tixianActivity;

    public SendDoubleAwardCallback(TixianActivity tixianActivity, boolean showProgress) {
        tixianActivity.super(showProgress);
        this.tixianActivity = tixianActivity;
    }

    @Override
    public void onSuccess(BaseResultBean<MAdDoubleSuccess> data) {
        if (data.doesSuccess()) {
            // Stored first, because the RuntimeData updates below read the award and Txq_num back
            // from this field.
            tixianActivity.doubleSuccess = data.getData();
            AppLogger.log("TixianActivity", "sendDoubleAward 成功");
            RuntimeData.getInstance().addCoins(tixianActivity.doubleSuccess.getAward());
            RuntimeData.getInstance().addFrozenCoins(tixianActivity.doubleSuccess.getTxq_num());

            RuntimeData.getInstance().incrementTodayDoubleNum();
        } else {
            AppLogger.log("TixianActivity", "sendDoubleAward 失败");
        }
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        AppLogger.log("TixianActivity", "sendDoubleAward 失败");
    }
}
