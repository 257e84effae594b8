/*
 * Receives the reply to the reward and click reports from TixianActivity and logs the outcome;
 * unlike the error-report callback it uses the base constructor without a showProgress argument.
 */
package com.xq.qyad.ui.tixian;

import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.ui.BaseActivity;

import app.data.AppLogger;
import app.lib.core.util.common.ToastUtils;

public class SendAdReportShowCallback extends BaseActivity.ResultCallback<BaseResultBean> {
    public final TixianActivity tixianActivity;

    public SendAdReportShowCallback(TixianActivity tixianActivity) {
        tixianActivity.super();
        this.tixianActivity = tixianActivity;
    }

    @Override
    public void onSuccess(BaseResultBean data) {
        if (data.doesSuccess()) {
            AppLogger.log("TixianActivity", "sendAdReportShow 成功");
        } else {
            AppLogger.log("TixianActivity", "sendAdReportShow 失败");
            // A reply that arrives but is not marked successful shows the server's message as a
            // toast.
            ToastUtils.show(data.getMsg());
        }
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        AppLogger.log("TixianActivity", "sendAdReportShow 失败");
    }
}
