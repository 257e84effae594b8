/*
 * Holds the landing reward page's title, body, reward tip and button labels, along with a number
 * that picks the task button's animation. It is Serializable because it travels inside
 * AdvertTypeConfig within the LandingPageDetails parcel.
 */
package com.meltara.speech.voicereadsdk.bean.resp.landing;

import java.io.Serializable;
import java.util.List;

/**
 * The texts and the button animation of the landing reward page.
 */
public class PageConfig implements Serializable {
    private String title;
    private String content;
    private String rewardTip;
    private String overTaskButtonText;
    /**
     * The list getters return the held lists themselves, so a caller that changes one changes this
     * config.
     */
    private List<String> taskButtonText;
    private List<String> getRewardPeopleTip;
    private int taskButtonAnimationType;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getRewardTip() {
        return rewardTip;
    }

    public String getOverTaskButtonText() {
        return overTaskButtonText;
    }

    public List<String> getTaskButtonText() {
        return taskButtonText;
    }

    public List<String> getGetRewardPeopleTip() {
        return getRewardPeopleTip;
    }

    public int getTaskButtonAnimationType() {
        return taskButtonAnimationType;
    }
}
