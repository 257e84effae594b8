/*
 * Logs whether the server accepted an ad-error report and changes nothing on the page. On a
 * transport error, the base class's onError runs before the log line.
 */
package com.xq.qyad.ui.tixian;

import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.ui.BaseFragment;

import app.data.AppLogger;

public class AdReportErrorCallback extends BaseFragment.ResultCallback<BaseResultBean> {

    public AdReportErrorCallback(TixianFragment fragment, boolean showProgress) {
        // ResultCallback is an inner class of BaseFragment, so the qualified super call passes the
        // fragment as its enclosing instance.
        fragment.super(showProgress);
    }

    @Override
    public void onSuccess(BaseResultBean value) {
        if (value.doesSuccess()) {
            AppLogger.log("TixianFragment", "sendAdReportError 成功");
        } else {
            AppLogger.log("TixianFragment", "sendAdReportError 失败");
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        AppLogger.log("TixianFragment", "sendAdReportError 失败");
    }
}
