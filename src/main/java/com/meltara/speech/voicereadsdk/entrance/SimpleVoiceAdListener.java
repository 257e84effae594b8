package com.meltara.speech.voicereadsdk.entrance;

/**
 * Hears a shown voice ad; override what is needed.
 */
public class SimpleVoiceAdListener {
    /**
     * Every method is empty, so a subclass overrides only the events it needs.
     */
    public void onAdClose() {
    }

    public void onAdError(int errorCode) {
    }

    public void onRewardVerify(String verifyId, String tagId, String ecpm) {
    }
}
