/*
 * Handles the VIP link answer. A successful answer with a non-empty "link" sets normalMode and
 * opens the reading with its "tag". Any other answer sets nonExistentMode and, when needToast is
 * set, toasts the backend message. Both paths end by updating the VIP task status.
 */
package com.xq.qyad.ui.task;

import android.text.TextUtils;

import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.ui.BaseFragment;

import java.util.Map;

import app.data.AppLogger;
import app.lib.core.util.common.ToastUtils;

/**
 * A link opens the VIP reading; no link puts the tab in nonExistentMode, which marks the scene 34
 * task done.
 */
public class VipLinkCallback extends BaseFragment.ResultCallback<BaseResultBean<Map<String, String>>> {

    private TaskFragment owner;
    /**
     * Decides only whether a failure is toasted. A success never toasts.
     */
    private boolean needToast;

    public VipLinkCallback(TaskFragment fragment, boolean showProgress, boolean needToast) {
        fragment.super(showProgress);
        owner = fragment;
        this.needToast = needToast;
    }

    @Override
    public void onSuccess(BaseResultBean<Map<String, String>> value) {
        // A successful answer with no data or an empty link counts as a failure here.
        if (value.doesSuccess() && value.getData() != null && !TextUtils.isEmpty(value.getData().get("link"))) {
            AppLogger.log("TaskFragment", "getVipLink 成功");
            owner.taskMode = TaskFragment.normalMode;
            owner.startVipRead(value.getData().get("tag"), value.getData().get("link"));
        } else {
            AppLogger.log("TaskFragment", "getVipLink 失败");
            owner.taskMode = TaskFragment.nonExistentMode;
            if (needToast) {
                ToastUtils.show(value.getMsg());
            }
        }
        // The mode is set before this call on both paths, so the status update reads the new mode.
        owner.updateVipTaskStatus(true);
    }
}
