/*
 * An ad-slot request that holds only a resource id and is made with its nested Builder.
 * SpeechVoiceSdk passes the id to the server when it loads a voice ad.
 */
package com.meltara.speech.voicereadsdk.bean;

/**
 * The ad position a voice ad is requested for.
 */
public class AdSlot {
    private final String resourceId;

    private AdSlot(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public static class Builder {
        /**
         * Stays null unless resourceId is called; build copies whatever is set.
         */
        private String resourceId;

        public Builder resourceId(String resourceId) {
            this.resourceId = resourceId;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(resourceId);
        }
    }
}
