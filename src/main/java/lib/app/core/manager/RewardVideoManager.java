/*
 * Singleton that plays a rewarded video through the ad network and relays start, reward, close and
 * failure to the listener of the latest call. The shared field holds that listener; each callback
 * first checks the field still holds its own, so a newer showRewardVideo or release() mutes events
 * from earlier plays.
 */
package lib.app.core.manager;

import android.app.Activity;

import com.anythink.core.api.ATAdNetwork;

import app.data.AppLogger;
import lib.app.core.listener.RewardVideoListener;

/** Plays rewarded videos from the ad network; events reach the listener until release(). */
public class RewardVideoManager {
    private static final RewardVideoManager INSTANCE = new RewardVideoManager();
    private RewardVideoListener listener;

    public static RewardVideoManager getInstance() {
        return INSTANCE;
    }

    public void showRewardVideo(Activity activity, final RewardVideoListener videoListener, int scene) {
        AppLogger.log("RewardVideoManager", "showRewardVideo scene = " + scene + " on " + activity.getClass().getSimpleName());
        listener = videoListener;
        ATAdNetwork.play(scene, true, new ATAdNetwork.Listener() {
            @Override
            public void onStart() {
                if (listener == videoListener) {
                    videoListener.onRewardedVideoAdPlayStart();
                }
            }

            @Override
            public void onReward(double ecpm) {
                if (listener == videoListener) {
                    // The network's ecpm double is passed on as text, e.g. 12.5 becomes "12.5".
                    videoListener.onRewardedVideoAdReward(new LoginEvent(String.valueOf(ecpm)));
                }
            }

            @Override
            public void onClose() {
                if (listener == videoListener) {
                    videoListener.onRewardedVideoAdClosed();
                }
            }

            @Override
            public void onFail(int code, String msg, String detail) {
                if (listener == videoListener) {
                    // Cleared before the callback, so a listener that starts another video from
                    // onRewardLoadFailed keeps its new registration instead of having it wiped.
                    listener = null;
                    videoListener.onRewardLoadFailed(code, msg, detail);
                }
            }
        });
    }

    public void release() {
        listener = null;
    }
}
