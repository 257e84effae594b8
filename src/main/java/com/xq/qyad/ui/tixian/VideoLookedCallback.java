/*
 * Logs the reply to the signed task-scene report that createTaskScene sends after a rewarded
 * video, and changes no state. On a transport error, the base class handles it first.
 */
package com.xq.qyad.ui.tixian;

import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.task.MAdSuccess;
import com.xq.qyad.ui.BaseFragment;

import app.data.AppLogger;

public class VideoLookedCallback extends BaseFragment.ResultCallback<BaseResultBean<MAdSuccess>> {

    public VideoLookedCallback(TixianFragment fragment, boolean showProgress) {
        // ResultCallback is an inner class of BaseFragment, so the fragment is passed as its
        // enclosing instance.
        fragment.super(showProgress);
    }

    @Override
    public void onSuccess(BaseResultBean<MAdSuccess> value) {
        if (value.doesSuccess()) {
            AppLogger.log("TixianFragment", "sendVideoLooked 成功");
        } else {
            AppLogger.log("TixianFragment", "sendVideoLooked 失败");
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        AppLogger.log("TixianFragment", "sendVideoLooked 失败");
    }
}
