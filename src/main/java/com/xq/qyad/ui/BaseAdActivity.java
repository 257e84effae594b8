package com.xq.qyad.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.anythink.nativead.api.ATNativeAdView;

import app.core.base.ad.NativeAdHelper;
import app.data.AppLogger;
import app.lib.core.ad.RewardEvent;
import app.lib.core.util.common.ToastUtils;
import app.view.system.bar.StatusBarUtils;
import lib.app.core.listener.RewardVideoListener;
import lib.app.core.manager.LoginEvent;
import lib.app.core.manager.RewardVideoManager;

/**
 * Pages with ads: rewarded videos, the feed ad of initNativeAdView/showFeedAd and a native ad
 * rendered once. The results come back through the hooks below.
 */
public class BaseAdActivity extends BaseActivity {
    private ATNativeAdView feedAdView;
    private View feedRenderView;
    private NativeAdHelper feedAd;
    private NativeAdHelper renderedAd;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
        initNavigationBar();
    }

    @Override
    public void onDestroy() {
        // super.onDestroy already closes the waiting dialog; both ads are released after it.
        super.onDestroy();
        if (feedAd != null) {
            feedAd.release();
        }
        if (renderedAd != null) {
            renderedAd.release();
        }
    }

    public void initStatusBar() {
        StatusBarUtils.setTransparent(this);
    }

    public void initNavigationBar() {
        getWindow().setNavigationBarColor(Color.WHITE);
    }

    /** Plays a rewarded video; its close ends in onRewardVideoComplete (null event without a reward). */
    public void showRewardVideo(int scene) {
        // Plays over this activity with no title.
        showRewardAd(this, null, scene);
    }

    /**
     * Plays a rewarded video over activity: the reward goes to onAdReward, the close to
     * onRewardVideoComplete (null event without a reward) and then openRewardPage.
     */
    public void showRewardAd(Activity activity, String title, final int scene) {
        AppLogger.log("BaseAdActivity", "showRewardAd " + title + " scene = " + scene);
        RewardVideoManager.getInstance().showRewardVideo(activity, new RewardVideoListener() {
            // Set only by the reward callback, so it stays null when the video closes without a
            // reward.
            RewardEvent event;

            @Override
            public void onRewardLoadFailed(int errorCode, String msg, String errorMsg) {
                AppLogger.log("BaseAdActivity", "showRewardAd failed " + errorCode + " " + msg + " " + errorMsg);
                onAdError(scene);
            }

            @Override
            public void onRewardedVideoAdPlayStart() {
                onAdReady();
            }

            @Override
            public void onRewardedVideoAdReward(LoginEvent loginEvent) {
                event = new RewardEvent(scene);
                onAdReward(loginEvent);
            }

            @Override
            public void onRewardedVideoAdClosed() {
                // The manager is released before the hooks run, so a hook may start a new video.
                RewardVideoManager.getInstance().release();
                onRewardVideoComplete(event);
                openRewardPage();
            }

            @Override
            public void onRewardedVideoAdPlayClicked() {
            }
        }, scene);
    }

    /** The container and self-render view that showFeedAd fills. */
    public void initNativeAdView(ATNativeAdView adView, View selfRenderView) {
        feedAdView = adView;
        feedRenderView = selfRenderView;
    }

    /** Shows a fresh feed ad for scene in the view given to initNativeAdView. */
    public void showFeedAd(int scene) {
        // The earlier feed ad is released before replacement, so only one is held.
        if (feedAd != null) {
            feedAd.release();
        }
        // Uses the views from initNativeAdView; before that call both are null.
        feedAd = new NativeAdHelper(feedAdView, scene, feedRenderView);
        if (feedAd.show()) {
            onAdReady();
        } else {
            onAdError(scene);
        }
    }

    /** Renders one native ad into the given views at once. */
    public void onlyRenderView(ATNativeAdView adView, View selfRenderView) {
        // Always scene 0. A failure goes to onAdError() without a scene, so nothing is logged.
        renderedAd = new NativeAdHelper(adView, 0, selfRenderView);
        if (renderedAd.show()) {
            onAdReady();
        } else {
            onAdError();
        }
    }

    /** Logs the scene of the reward page before its texts are set. */
    public void initProgressLayoutHelper(int scene) {
        AppLogger.log("BaseAdActivity", "initProgressLayoutHelper scene = " + scene);
    }

    /**
     * Subclasses that override should call super, or the waiting dialog stays up.
     */
    public void onAdReady() {
        dismissDialog();
    }

    public void onAdError() {
        dismissDialog();
        ToastUtils.show("广告加载失败，请稍后再试");
    }

    public void onAdError(int scene) {
        AppLogger.log("BaseAdActivity", "onAdError scene = " + scene);
        onAdError();
    }

    public void onRewardVideoComplete(RewardEvent event) {
        AppLogger.log("BaseAdActivity", "onRewardVideoComplete rewarded = " + (event != null));
    }

    public void onAdReward(LoginEvent event) {
        // The reward callback always passes an event here; a null one would throw on getEcpm.
        AppLogger.log("BaseAdActivity", "onAdReward ecpm = " + event.getEcpm());
    }

    /**
     * Runs after every video close, rewarded or not.
     */
    public void openRewardPage() {
    }
}
