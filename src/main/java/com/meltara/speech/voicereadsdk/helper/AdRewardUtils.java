/*
 * Builds an AdReward from an advert's reward count and name; the advert must not be null.
 */
package com.meltara.speech.voicereadsdk.helper;

import com.meltara.speech.voicereadsdk.bean.AdReward;
import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails;

public class AdRewardUtils {
    public static AdReward getAdReward(AdvertDistributeDetails details) {
        return new AdReward(details.getRewardCount(), details.getRewardName());
    }
}
