package com.xq.qyad.ui;

import androidx.fragment.app.Fragment;

import app.Tracker;
import app.lib.core.net.ServiceProvider;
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
    public abstract class ResultCallback<T> extends ServiceProvider.ProgressListener<T> {
        /**
         * No-argument form: this call shows no waiting dialog.
         */
        public ResultCallback() {
            this(false);
        }

        /**
         * Inner class, so each callback is tied to one fragment, and that fragment's showLoading
         * and hideLoading are the dialog hooks.
         */
        public ResultCallback(boolean showProgress) {
            super(showProgress, BaseFragment.this::showLoading, BaseFragment.this::hideLoading);
        }
    }

    public RequestBody toRequestBody(Object bean) {
        return ServiceProvider.jsonBody(bean);
    }

    /**
     * Only a BaseActivity host has the dialog. Any other host, or none (getActivity() null fails
     * instanceof), shows nothing.
     */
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

    // Page tracking.
    public void reportPageCreate(String page) {
        // The third field is always empty here; only the page name and the lifecycle step vary.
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
