package com.xq.qyad.ui;

import android.app.Dialog;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import app.lib.core.net.ServiceProvider;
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
    public abstract class ResultCallback<T> extends ServiceProvider.ProgressListener<T> {
        public ResultCallback() {
            // No waiting dialog for this answer.
            this(false);
        }

        public ResultCallback(boolean showProgress) {
            // The show and dismiss hooks act on this activity's single progress dialog.
            super(showProgress, BaseActivity.this::showDialog, BaseActivity.this::dismissDialog);
        }
    }

    public RequestBody getRequestBody(Object bean) {
        return ServiceProvider.jsonBody(bean);
    }

    public void showDialog() {
        // Built once and reused, so repeated calls never stack dialogs.
        if (progressDialog == null) {
            progressDialog = new Dialog(this);
            progressDialog.setContentView(new ProgressBar(this));
            // Back cannot close it; only dismissDialog does.
            progressDialog.setCancelable(false);
        }
        // Showing a dialog on a finishing activity's window can fail.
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
        // Closed before the window goes away, so the dialog is not leaked.
        dismissDialog();
        super.onDestroy();
    }
}
