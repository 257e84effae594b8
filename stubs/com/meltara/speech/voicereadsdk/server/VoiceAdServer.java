package com.meltara.speech.voicereadsdk.server;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.meltara.speech.voicereadsdk.bean.resp.landing.LandingPageDetails;

import java.util.Map;
import java.util.UUID;

/**
 * Stands in for the voice-ad server (an ad service): serves one read-paper ad to any slot, records
 * rewards and takes page events.
 */
public class VoiceAdServer {
    private static final VoiceAdServer INSTANCE = new VoiceAdServer();

    private static final String READ_PAPER_AD = "{'advertDetails':{'adId':'rp-1','tagId':'tag-rp-1','adName':'读报小助手',"
            + "'iconUrl':'android.resource://{pkg}/drawable/xlx_voice_ad_icon','ecpm':'2.5','rewardCount':5,'rewardName':'金币'},"
            + "'advertTypeConfig':{'pageConfig':{'title':'恭喜获得奖励','content':'每天读报，轻松领奖励','rewardTip':'奖励未到账？下载后打开即可',"
            + "'overTaskButtonText':'下载并打开，再领金币','taskButtonText':['立即下载','下载领取${rewardName}'],"
            + "'getRewardPeopleTip':['已有1,024人领取','刚刚有人领取了奖励'],'taskButtonAnimationType':1},"
            + "'swipeUpGuideConfig':{'swipeUpGuideStatus':1,'swipeUpGuideTip':'上滑查看更多','guideButtonText':'去下载'},"
            + "'readPlanData':{'newUserTipsImg':'android.resource://{pkg}/drawable/xlx_voice_new_user_tips',"
            + "'guideFailureTips':['检查麦克风权限','在安静的地方读','靠近手机读','语速放慢一点','一字不差地读'],"
            + "'readPlans':[{'order':1,'content':'读报小助手，天天领奖励','button':'开始读','countDown':5},"
            + "{'order':2,'content':'每天读一读，奖励拿到手','button':'读这句','countDown':0}]}}}";

    public static VoiceAdServer get() {
        return INSTANCE;
    }

    /** The read-paper ad for a slot, or null when no slot is named. */
    public LandingPageDetails requestAd(Context context, String resourceId) {
        if (TextUtils.isEmpty(resourceId)) {
            return null;
        }
        return new Gson().fromJson(READ_PAPER_AD.replace("{pkg}", context.getPackageName()), LandingPageDetails.class);
    }

    /** Records one reward of the ad and returns its verify id. */
    public String recordReward(String adId) {
        String verifyId = UUID.randomUUID().toString();
        Log.i("VoiceAdServer", "reward ad=" + adId + " verifyId=" + verifyId);
        return verifyId;
    }

    public void report(String event, String adId, Map<String, ?> params) {
        Log.i("VoiceAdServer", event + " ad=" + adId + " " + params);
    }
}
