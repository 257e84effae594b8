/*
 * Robolectric tests of LandingRewardActivity opened with ad details from VoiceAdServer: the reward
 * counter and its dialog, the download button, and the swipe-up path through the external guide
 * page whose result closes the dialog. Each test gets a fresh activity that is destroyed
 * afterwards.
 */
package com.meltara.speech.voicereadsdk.reward;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.server.VoiceAdServer;
import com.meltara.speech.voicereadsdk.ui.activity.landing.multiple.SpeechVoiceMultipleExternalGuideActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LandingRewardActivityTest {
    private ActivityController<LandingRewardActivity> controller;
    private LandingRewardActivity activity;

    @Before
    public void open() {
        Application app = RuntimeEnvironment.getApplication();
        // setup() takes the activity through create, start and resume before each test.
        controller = Robolectric.buildActivity(LandingRewardActivity.class, new Intent()
                .putExtra("extra_landing_page_details", VoiceAdServer.get().requestAd(app, "slot"))).setup();
        activity = controller.get();
    }

    @After
    public void close() {
        controller.destroy();
    }

    @Test
    public void countsUpToTheRewardAndADownloadClickClosesTheRewardDialog() {
        // On open the counter reads +0 and the reward dialog is already added; 5 s of main-looper
        // time count it up to +5 and leave the swipe layout fully opaque.
        assertEquals("+0", activity.rewardCountView.getText().toString());
        assertTrue(activity.rewardDialog.isAdded());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("+5", activity.rewardCountView.getText().toString());
        assertEquals(1f, activity.swipeLayout.getAlpha(), 0f);

        // A download click removes the reward dialog and hides gestureView.
        activity.downloadButton.performClick();
        assertFalse(activity.rewardDialog.isAdded());
        assertEquals(View.GONE, activity.gestureView.getVisibility());
    }

    @Test
    public void swipeUpOpensTheGuideWhoseButtonClosesTheRewardDialog() {
        View content = activity.findViewById(android.R.id.content);
        // An upward swipe of 80 px, pressed at y 460 and released at 380, starts the guide page
        // for result with request code 5679.
        content.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 460, 0));
        content.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 380, 0));
        ShadowActivity.IntentForResult guideIntent = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(5679, guideIntent.requestCode);

        ActivityController<SpeechVoiceMultipleExternalGuideActivity> guide =
                Robolectric.buildActivity(SpeechVoiceMultipleExternalGuideActivity.class, guideIntent.intent).setup();
        // The guide's download click alone leaves the dialog up; it closes only once the guide's
        // result code is delivered back to this activity.
        guide.get().findViewById(R.id.xlx_voice_download_button).performClick();
        assertTrue(activity.rewardDialog.isAdded());
        shadowOf(activity).receiveResult(guideIntent.intent, shadowOf(guide.get()).getResultCode(), null);
        assertFalse(activity.rewardDialog.isAdded());
        guide.destroy();
    }
}
