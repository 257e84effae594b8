/*
 * Shows a short toast built on the application context, and can be called from any thread.
 */
package app.lib.core.util.common;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.data.RuntimeData;

public class ToastUtils {

    public static void show(String msg) {
        Runnable toast = () -> Toast.makeText(RuntimeData.context, msg, Toast.LENGTH_SHORT).show();
        // A toast must be made on the main thread, so a call from any other thread posts it to the
        // main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            new Handler(Looper.getMainLooper()).post(toast);
        }
    }
}
