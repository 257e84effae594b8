/*
 * Callbacks for a rewarded video's course: load failure with codes, play start, the reward
 * carrying its ecpm, close and click.
 */
package lib.app.core.listener;

import lib.app.core.manager.LoginEvent;

public interface RewardVideoListener {
    void onRewardLoadFailed(int errorCode, String msg, String errorMsg);

    void onRewardedVideoAdPlayStart();

    void onRewardedVideoAdReward(LoginEvent event);

    void onRewardedVideoAdClosed();

    void onRewardedVideoAdPlayClicked();
}
