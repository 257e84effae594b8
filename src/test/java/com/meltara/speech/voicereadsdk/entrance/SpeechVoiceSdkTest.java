package com.meltara.speech.voicereadsdk.entrance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.meltara.speech.voicereadsdk.bean.AdSlot;
import com.meltara.speech.voicereadsdk.reward.LandingRewardActivity;
import com.meltara.speech.voicereadsdk.ui.activity.landing.read.SpeechVoiceReadPaperListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SpeechVoiceSdkTest {

    @Test
    public void shownAdRewardsOnTheLandingPageClosesAfterItsPagesAndShowsOnlyOnce() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> heard = new ArrayList<>();
        SpeechVoiceSdk.getAdManger().loadVoiceAd(host, new AdSlot.Builder().resourceId("slot").build(), new VoiceAdLoadListener() {
            @Override
            public void onAdLoadError(int code, String message) {
                heard.add("error " + code);
            }

            @Override
            public void onAdLoadSuccess(String eCPM) {
                heard.add("loaded " + eCPM);
            }
        });
        SimpleVoiceAdListener listener = new SimpleVoiceAdListener() {
            @Override
            public void onAdClose() {
                heard.add("close");
            }

            @Override
            public void onAdError(int errorCode) {
                heard.add("error " + errorCode);
            }

            @Override
            public void onRewardVerify(String verifyId, String tagId, String ecpm) {
                heard.add("reward " + tagId + " " + ecpm);
            }
        };
        SpeechVoiceSdk.getAdManger().showVoiceAd(host, listener);
        SpeechVoiceSdk.getAdManger().showVoiceAd(host, listener);
        Intent listIntent = shadowOf(host).getNextStartedActivity();
        assertEquals(SpeechVoiceReadPaperListActivity.class.getName(), listIntent.getComponent().getClassName());

        ActivityController<SpeechVoiceReadPaperListActivity> list =
                Robolectric.buildActivity(SpeechVoiceReadPaperListActivity.class, listIntent).setup();
        list.get().adapter.startRead(list.get().adapter.items.get(1));
        ActivityController<LandingRewardActivity> landing =
                Robolectric.buildActivity(LandingRewardActivity.class, shadowOf(list.get()).getNextStartedActivity()).setup();
        list.destroy();
        assertEquals(List.of("loaded 2.5", "error 8011", "reward tag-rp-1 2.5"), heard);
        landing.destroy();
        assertEquals("close", heard.get(3));
    }
}
