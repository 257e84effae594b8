/*
 * Records an advert's reward at the server, then passes the returned verify id, the tag id and the
 * eCPM to the listener of the shown ad.
 */
package com.meltara.speech.voicereadsdk.record;

import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails;
import com.meltara.speech.voicereadsdk.entrance.SimpleVoiceAdListener;
import com.meltara.speech.voicereadsdk.entrance.SpeechVoiceSdk;
import com.meltara.speech.voicereadsdk.server.VoiceAdServer;

/**
 * Records an advert's reward at the voice-ad server and tells the shown ad's listener.
 */
public class AdRewardRecorder {
    public static void record(AdvertDistributeDetails details) {
        String verifyId = VoiceAdServer.get().recordReward(details.getAdId());
        SimpleVoiceAdListener listener = SpeechVoiceSdk.getAdManger().getListener();
        // The listener is null once the ad's last page has closed or when no ad was shown; the
        // reward is then recorded only at the server.
        if (listener != null) {
            listener.onRewardVerify(verifyId, details.getTagId(), details.getEcpm());
        }
    }
}
