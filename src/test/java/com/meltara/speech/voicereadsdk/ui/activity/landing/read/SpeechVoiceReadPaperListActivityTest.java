/*
 * Robolectric tests of the read-paper list page: the first row's start-reading button counts down
 * 5 s, then opens LandingRewardActivity and finishes the list; a tap during the countdown reads
 * once and cancels it; unseen new-user tips hold the countdown until their dialog's OK; and the
 * cannot-read link opens a guide page whose read-again result starts reading.
 */
package com.meltara.speech.voicereadsdk.ui.activity.landing.read;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.reward.LandingRewardActivity;
import com.meltara.speech.voicereadsdk.server.VoiceAdServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SpeechVoiceReadPaperListActivityTest {
    /**
     * Every page opened through open() is kept here so closePages destroys it after each test.
     */
    private final List<ActivityController<?>> pages = new ArrayList<>();

    @After
    public void closePages() {
        for (ActivityController<?> page : pages) {
            page.destroy();
        }
    }

    private <T extends Activity> T open(Class<T> page, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(page, intent).setup();
        pages.add(controller);
        // Runs work posted during setup before the test looks at the page.
        shadowOf(getMainLooper()).idle();
        return controller.get();
    }

    private SpeechVoiceReadPaperListActivity openList(boolean tipsShown) {
        Application app = RuntimeEnvironment.getApplication();
        // The tips-shown flag is set before the page opens, as it decides at start whether the
        // countdown runs or waits for the tips dialog.
        SpeechVoiceReadPaperListActivity.setNewUserTipsShown(app, tipsShown);
        return open(SpeechVoiceReadPaperListActivity.class, new Intent()
                .putExtra("extra_landing_page_details", VoiceAdServer.get().requestAd(app, "slot")));
    }

    private static View firstRow(SpeechVoiceReadPaperListActivity activity) {
        RecyclerView list = activity.findViewById(R.id.xlx_voice_recycler_view);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    private static void assertLandingStarted(Activity activity) {
        assertEquals(LandingRewardActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void countdownStartsReadingAtItsEnd() {
        SpeechVoiceReadPaperListActivity activity = openList(true);
        TextView button = firstRow(activity).findViewById(R.id.xlx_voice_tv_button);
        // The button shows the remaining seconds after two spaces; 5 s of looper time later the
        // landing page has started, the list is finishing and the button holds no tag.
        assertEquals("开始读  (5S)", button.getText().toString());

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertLandingStarted(activity);
        assertTrue(activity.isFinishing());
        assertNull(button.getTag());
    }

    @Test
    public void tapDuringCountdownReadsOnceAndCancelsIt() {
        SpeechVoiceReadPaperListActivity activity = openList(true);
        TextView button = firstRow(activity).findViewById(R.id.xlx_voice_tv_button);
        button.performClick();
        assertLandingStarted(activity);
        // A tap starts the landing page at once and drops the seconds suffix; 6 s more start
        // nothing, so the countdown no longer fires.
        assertEquals("开始读", button.getText().toString());

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void newUserTipsHoldTheCountdownUntilTheirDialogCloses() {
        SpeechVoiceReadPaperListActivity activity = openList(false);
        TextView button = firstRow(activity).findViewById(R.id.xlx_voice_tv_button);
        // Unseen tips leave the button without a countdown; tapping the tips view and then the
        // dialog's OK starts it within 100 ms.
        assertEquals("开始读", button.getText().toString());

        activity.findViewById(R.id.xlx_voice_tv_new_user_tips).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.xlx_voice_tv_tips_ok).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        // Looked up again so the check reads the row as it is bound now.
        button = firstRow(activity).findViewById(R.id.xlx_voice_tv_button);
        assertEquals("开始读  (5S)", button.getText().toString());
    }

    @Test
    public void cannotReadOpensTheScrollingGuideWhoseReadAgainReadsThePlan() {
        SpeechVoiceReadPaperListActivity activity = openList(false);
        // The cannot-read link starts the guide-failure page for result.
        firstRow(activity).findViewById(R.id.xlx_voice_tv_cannot_read).performClick();
        ShadowActivity.IntentForResult guideIntent = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SpeechVoiceReadPaperGuideFailureActivity.class.getName(),
                guideIntent.intent.getComponent().getClassName());

        SpeechVoiceReadPaperGuideFailureActivity guide = open(SpeechVoiceReadPaperGuideFailureActivity.class, guideIntent.intent);
        LinearLayoutManager layoutManager = (LinearLayoutManager) guide.recyclerView.getLayoutManager();
        // The guide list starts at item 0 and after 3 s of looper time has scrolled so item 1 is
        // first visible.
        assertEquals(0, layoutManager.findFirstVisibleItemPosition());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, layoutManager.findFirstVisibleItemPosition());

        guide.findViewById(R.id.xlx_voice_tv_read_again).performClick();
        // Read again sets the guide's result; delivering it to the list page starts the landing
        // page.
        shadowOf(activity).receiveResult(guideIntent.intent, shadowOf(guide).getResultCode(), null);
        assertLandingStarted(activity);
    }
}
