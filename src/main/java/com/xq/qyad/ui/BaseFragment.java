package com.xq.qyad.ui;

import androidx.fragment.app.Fragment;

import app.Tracker;
import app.data.AppLogger;
import app.data.JsonUtils;
import app.lib.core.net.ServiceProvider;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Base of the tab pages: request bodies, the answer callbacks, the host's waiting dialog and the
 * page tracking.
 */
public class BaseFragment extends Fragment {

    /**
     * Answer of one backend call. With showProgress the waiting dialog shows from its creation
     * until the answer arrives.
     */
    public abstract class ResultCallback<T> implements ServiceProvider.ResultListener<T> {
        private final boolean showProgress;

        public ResultCallback() {
            this(false);
        }

        public ResultCallback(boolean showProgress) {
            this.showProgress = showProgress;
            if (showProgress) {
                showLoading();
            }
        }

        @Override
        public void onFinish() {
            if (showProgress) {
                hideLoading();
            }
        }

        @Override
        public void onError(Throwable e) {
            AppLogger.log(getClass().getSimpleName(), "request failed: " + e);
        }
    }

    public RequestBody toRequestBody(Object bean) {
        return RequestBody.create(MediaType.get("application/json; charset=utf-8"), JsonUtils.toJson2(bean));
    }

    public void showLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showDialog();
        }
    }

    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissDialog();
        }
    }

    // Page tracking. (TaskFragment's trackViewCreate / trackPageStart / trackPageEnd /
    // trackViewDestroy are these four calls.)
    public void reportPageCreate(String page) {
        Tracker.Holder.get().report(page, "create", "");
    }

    public void reportPageResume(String page) {
        Tracker.Holder.get().report(page, "resume", "");
    }

    public void reportPagePause(String page) {
        Tracker.Holder.get().report(page, "pause", "");
    }

    public void reportPageDestroy(String page) {
        Tracker.Holder.get().report(page, "destroy", "");
    }
}
