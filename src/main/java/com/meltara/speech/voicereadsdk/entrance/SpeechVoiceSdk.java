package com.meltara.speech.voicereadsdk.entrance;

import android.content.Context;
import android.content.Intent;

import com.meltara.speech.voicereadsdk.bean.AdSlot;
import com.meltara.speech.voicereadsdk.bean.resp.landing.LandingPageDetails;
import com.meltara.speech.voicereadsdk.server.VoiceAdServer;
import com.meltara.speech.voicereadsdk.ui.activity.landing.read.SpeechVoiceReadPaperListActivity;

/**
 * Loads one voice ad from the voice-ad server and shows it: the read-plan list, then the landing
 * reward page. The listener of the shown ad hears the reward and, once all its pages are gone,
 * the close.
 */
public class SpeechVoiceSdk {
    /** Shown without a loaded ad (none loaded, or it was shown already): load again. */
    public static final int ERROR_AD_NOT_LOADED = 8011;
    /**
     * Load fails with this code when the server returns no ad.
     */
    public static final int ERROR_NO_AD = 8001;

    private static final SpeechVoiceSdk INSTANCE = new SpeechVoiceSdk();

    /**
     * Only one ad is held; a new load replaces one that was not shown.
     */
    private LandingPageDetails loadedAd;
    private SimpleVoiceAdListener listener;
    /**
     * This is the number of open BaseActivity pages of the shown ad; the close fires when it drops
     * to 0.
     */
    private int openPages;

    public static SpeechVoiceSdk getAdManger() {
        return INSTANCE;
    }

    public void loadVoiceAd(Context context, AdSlot adSlot, VoiceAdLoadListener loadListener) {
        // The request runs on the caller's thread.
        loadedAd = VoiceAdServer.get().requestAd(context, adSlot.getResourceId());
        if (loadedAd == null) {
            loadListener.onAdLoadError(ERROR_NO_AD, "no ad for " + adSlot.getResourceId());
        } else {
            loadListener.onAdLoadSuccess(loadedAd.getAdvertDetails().getEcpm());
        }
    }

    public void showVoiceAd(Context context, SimpleVoiceAdListener adListener) {
        if (loadedAd == null) {
            adListener.onAdError(ERROR_AD_NOT_LOADED);
            return;
        }
        // A second show replaces the listener of an ad still on screen.
        listener = adListener;
        Intent intent = new Intent(context, SpeechVoiceReadPaperListActivity.class);
        intent.putExtra("extra_landing_page_details", loadedAd);
        // The ad is cleared before the page starts, so each load shows at most once.
        loadedAd = null;
        context.startActivity(intent);
    }

    /**
     * After the close this returns null, so a reward recorded later reaches no listener.
     */
    public SimpleVoiceAdListener getListener() {
        return listener;
    }

    public void onPageOpened() {
        openPages++;
    }

    public void onPageClosed() {
        // The listener is cleared before onAdClose, so a reentrant close cannot fire it twice.
        if (--openPages == 0 && listener != null) {
            SimpleVoiceAdListener closed = listener;
            listener = null;
            closed.onAdClose();
        }
    }
}
