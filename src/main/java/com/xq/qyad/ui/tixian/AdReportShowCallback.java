/*
 * Logs whether the server accepted an ad show or click report. On a refusal it also shows the
 * server's message as a toast, and on a transport error it defers to the base class before
 * logging.
 */
package com.xq.qyad.ui.tixian;

import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.ui.BaseFragment;

import app.data.AppLogger;
import app.lib.core.util.common.ToastUtils;

public class AdReportShowCallback extends BaseFragment.ResultCallback<BaseResultBean> {

    public AdReportShowCallback(TixianFragment fragment) {
        // ResultCallback is an inner class of BaseFragment, so the fragment must be supplied as
        // its enclosing instance.
        fragment.super();
    }

    @Override
    public void onSuccess(BaseResultBean  value) {
        if (value.doesSuccess()) {
            AppLogger.log("TixianFragment", "sendAdReportShow 成功");
        } else {
            AppLogger.log("TixianFragment", "sendAdReportShow 失败");
            ToastUtils.show(value.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        AppLogger.log("TixianFragment", "sendAdReportShow 失败");
    }
}
