package com.meltara.speech.voicereadsdk.bean;

import java.math.BigDecimal;

/**
 * The reward an advert gives: an amount and the name of what is paid.
 */
public class AdReward {
    /**
     * The amount is a float, so fractional rewards such as 2.5 are kept.
     */
    private final float rewardCount;
    private final String rewardName;

    public AdReward(float rewardCount, String rewardName) {
        this.rewardCount = rewardCount;
        this.rewardName = rewardName;
    }

    public float getRewardCount() {
        return rewardCount;
    }

    /** The amount without trailing zeros, e.g. "5" for 5.0 and "2.5" for 2.50. */
    public String getFormatRewardCount() {
        // Going through String.valueOf keeps the float's short decimal form rather than its exact
        // binary value: 5.0f becomes "5.0", then "5".
        return new BigDecimal(String.valueOf(rewardCount)).stripTrailingZeros().toPlainString();
    }

    public String getRewardName() {
        return rewardName;
    }

    /** The amount and its name, e.g. "5金币". */
    public String getRewardInfo() {
        // The name follows the amount directly with no space in between.
        return getFormatRewardCount() + rewardName;
    }
}
