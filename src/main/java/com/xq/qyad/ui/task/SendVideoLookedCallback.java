/*
 * Handles the server reply to a sendVideoLooked request made for a TaskFragment: both outcomes are
 * only logged under the TaskFragment tag, and onError first hands the throwable to the base
 * callback.
 */
package com.xq.qyad.ui.task;

import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.task.MAdSuccess;
import com.xq.qyad.ui.BaseFragment;

import app.data.AppLogger;

/**
 * sendVideoLooked 请求结果回调
 */
public class SendVideoLookedCallback extends BaseFragment.ResultCallback<BaseResultBean<MAdSuccess>> {
    public final TaskFragment taskFragment;

    public SendVideoLookedCallback(TaskFragment taskFragment, boolean showProgress) {
        // The qualified super call binds this callback to the given fragment instance, passing
        // showProgress straight to the base callback.
        taskFragment.super(showProgress);
        this.taskFragment = taskFragment;
    }

    @Override
    public void onSuccess(BaseResultBean<MAdSuccess> data) {
        if (data.doesSuccess()) {
            AppLogger.log("TaskFragment", "sendVideoLooked 成功");
        } else {
            AppLogger.log("TaskFragment", "sendVideoLooked 失败");
        }
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        AppLogger.log("TaskFragment", "sendVideoLooked 失败");
    }
}
