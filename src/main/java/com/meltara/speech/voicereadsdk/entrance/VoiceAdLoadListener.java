/*
 * Hears one of two results for each load: an error code and message, or the ad's eCPM.
 */
package com.meltara.speech.voicereadsdk.entrance;

public interface VoiceAdLoadListener {
    void onAdLoadError(int code, String message);

    void onAdLoadSuccess(String eCPM);
}
