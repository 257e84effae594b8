package com.anythink.core.api;

import android.os.Handler;
import android.os.Looper;

/*
 * Stand-in for the AnyThink ad network SDK (an outside ad service, not rebuilt here).
 * Full-screen ads play "at once" on the main thread: start, reward with an ecpm (rewarded
 * videos only), then the user's close CLOSE_DELAY_MS later. A test makes every load fail by
 * setting failure.
 */
public final class ATAdNetwork {
    public static final int ERROR_NO_FILL = 4001;
    public static final long CLOSE_DELAY_MS = 1000;
    /** When not null, every load (full-screen or native) fails with this message. */
    public static String failure;
    /** The ecpm reported with each reward. */
    private static final double ECPM = 0.25;

    public interface Listener {
        void onStart();

        void onReward(double ecpm);

        void onClose();

        void onFail(int code, String msg, String detail);
    }

    private ATAdNetwork() {
    }

    public static void play(int scene, boolean rewarded, Listener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (failure != null) {
            String msg = failure;
            main.post(() -> listener.onFail(ERROR_NO_FILL, msg, "no fill for scene " + scene));
            return;
        }
        main.post(listener::onStart);
        if (rewarded) {
            main.post(() -> listener.onReward(ECPM));
        }
        main.postDelayed(listener::onClose, CLOSE_DELAY_MS);
    }
}
