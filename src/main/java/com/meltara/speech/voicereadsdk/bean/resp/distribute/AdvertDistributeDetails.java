/*
 * An advert record from the voice-ad server. It is Serializable because LandingPageDetails writes
 * it into its parcel with writeSerializable.
 */
package com.meltara.speech.voicereadsdk.bean.resp.distribute;

import java.io.Serializable;

/**
 * One advert as the voice-ad server hands it out.
 */
public class AdvertDistributeDetails implements Serializable {
    private String adId;
    private String tagId;
    private String adName;
    private String iconUrl;
    /**
     * Kept as the server's string and handed on unchanged to the load listener and to the reward
     * listener.
     */
    private String ecpm;
    /**
     * AdRewardUtils turns rewardCount and rewardName into an AdReward.
     */
    private float rewardCount;
    private String rewardName;

    public String getAdId() {
        return adId;
    }

    public String getTagId() {
        return tagId;
    }

    public String getAdName() {
        return adName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getEcpm() {
        return ecpm;
    }

    public float getRewardCount() {
        return rewardCount;
    }

    public String getRewardName() {
        return rewardName;
    }
}
