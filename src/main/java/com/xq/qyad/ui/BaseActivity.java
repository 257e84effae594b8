package com.xq.qyad.ui;

import android.app.Dialog;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import app.data.AppLogger;
import app.data.JsonUtils;
import app.lib.core.net.ServiceProvider;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Base of the app's pages: the waiting dialog, request bodies and the answer callbacks.
 */
public class BaseActivity extends FragmentActivity {
    private Dialog progressDialog;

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
                showDialog();
            }
        }

        @Override
        public void onFinish() {
            if (showProgress) {
                dismissDialog();
            }
        }

        @Override
        public void onError(Throwable e) {
            AppLogger.log(getClass().getSimpleName(), "request failed: " + e);
        }
    }

    public RequestBody getRequestBody(Object bean) {
        return RequestBody.create(MediaType.get("application/json; charset=utf-8"), JsonUtils.toJson2(bean));
    }

    public void showDialog() {
        if (progressDialog == null) {
            progressDialog = new Dialog(this);
            progressDialog.setContentView(new ProgressBar(this));
            progressDialog.setCancelable(false);
        }
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    public void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** After a withdrawal: the pages holding a TixianFragment pass this on to it. */
    public void showTxSuccessAndTxqSendDialog() {
    }

    @Override
    protected void onDestroy() {
        dismissDialog();
        super.onDestroy();
    }
}
