/*
 * Singleton that plays an interstitial through the ad network and passes its close to the listener
 * of the latest call. Each call stores its listener in the shared field, and each callback first
 * checks that the field still holds its own listener, so a later showInterstitial or release()
 * silences earlier ads. A failure only logs, and clears the field if it still holds this call's
 * listener; the listener itself hears nothing of failures.
 */
package lib.app.core.manager;

import android.app.Activity;

import com.anythink.core.api.ATAdNetwork;

import app.data.AppLogger;
import lib.app.core.listener.InterstitialListener;

/** Shows interstitials from the ad network; the close reaches the listener until release(). */
public class InterstitialAdManager {
    private static final InterstitialAdManager INSTANCE = new InterstitialAdManager();
    private InterstitialListener listener;

    public static InterstitialAdManager getInstance() {
        return INSTANCE;
    }

    public void showInterstitial(Activity activity, int scene, final InterstitialListener adListener) {
        AppLogger.log("InterstitialAdManager", "showInterstitial scene = " + scene + " on " + activity.getClass().getSimpleName());
        listener = adListener;
        ATAdNetwork.play(scene, false, new ATAdNetwork.Listener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onReward(double ecpm) {
            }

            @Override
            public void onClose() {
                if (listener == adListener) {
                    adListener.onInterstitialAdClose();
                }
            }

            @Override
            public void onFail(int code, String msg, String detail) {
                AppLogger.log("InterstitialAdManager", "load failed " + code + " " + msg);
                if (listener == adListener) {
                    listener = null;
                }
            }
        });
    }

    public void release() {
        listener = null;
    }
}
