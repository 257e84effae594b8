package com.meltara.speech.voicereadsdk.base;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.meltara.speech.voicereadsdk.entrance.SpeechVoiceSdk;

/**
 * The base of the voice-ad pages: counts them, so the ad closes when the last one is gone. A page
 * recreated after a configuration change counts once.
 */
public class BaseActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a fresh creation counts, so the ad is not counted twice for one page after a
        // rotation.
        if (savedInstanceState == null) {
            SpeechVoiceSdk.getAdManger().onPageOpened();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A page destroyed for a configuration change is recreated at once, so it is not counted
        // as closed.
        if (!isChangingConfigurations()) {
            SpeechVoiceSdk.getAdManger().onPageClosed();
        }
    }
}
