/*
 * Receives the reply to an ad-error report sent by TixianActivity; success and failure are only
 * logged, so a failed report changes no page state and shows nothing beyond what the base onError
 * does.
 */
package com.xq.qyad.ui.tixian;

import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.ui.BaseActivity;

import app.data.AppLogger;

public class SendAdReportErrorCallback extends BaseActivity.ResultCallback<BaseResultBean> {
    public final TixianActivity tixianActivity;

    public SendAdReportErrorCallback(TixianActivity tixianActivity, boolean showProgress) {
        // The qualified super call ties the callback to this activity instance.
        tixianActivity.super(showProgress);
        this.tixianActivity = tixianActivity;
    }

    @Override
    public void onSuccess(BaseResultBean data) {
        if (data.doesSuccess()) {
            AppLogger.log("TixianActivity", "sendAdReportError 成功");
        } else {
            AppLogger.log("TixianActivity", "sendAdReportError 失败");
        }
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        AppLogger.log("TixianActivity", "sendAdReportError 失败");
    }
}
