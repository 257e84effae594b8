package com.xq.qyad.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.reward.LandingRewardActivity;
import com.meltara.speech.voicereadsdk.ui.activity.landing.read.SpeechVoiceReadPaperListActivity;
import com.xq.qyad.ui.MainActivity;
import com.xq.qyad.ui.dialog.RewardAdFullActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.net.InetAddress;
import java.util.function.BooleanSupplier;

import app.data.RuntimeData;
import app.lib.core.net.ServiceProvider;
import app.stub.backend.StubBackend;

/** The voice task (scene 13) from its row to the reward popup, against the stub backend. */
@RunWith(RobolectricTestRunner.class)
public class TaskFragmentVoiceTest {
    private TaskFragment fragment;

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void voiceTaskReadsThenSendsTheScaledEcpmAndShowsTheAwardAfterTheAdCloses() throws Exception {
        RuntimeData.instance = null;
        System.setProperty(ServiceProvider.BASE_URL_PROPERTY,
                "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + StubBackend.start(0) + "/");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof TaskFragment) fragment = (TaskFragment) f;
            }
            return fragment != null && fragment.adapter != null;
        });
        shadowOf(activity).clearNextStartedActivities();
        assertEquals(13, fragment.taskListData.getTask_list().getDaily().get(3).getScene());
        ((TaskFragment.MyAdapter.TaskViewHolder) fragment.binding.taskRecycler.findViewHolderForAdapterPosition(3))
                .signBtnView.performClick();

        ActivityController<SpeechVoiceReadPaperListActivity> list = Robolectric.buildActivity(
                SpeechVoiceReadPaperListActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        list.get().findViewById(R.id.xlx_voice_tv_button).performClick();
        ActivityController<LandingRewardActivity> landing = Robolectric.buildActivity(
                LandingRewardActivity.class, shadowOf(list.get()).getNextStartedActivity()).setup();
        list.destroy();
        waitFor(() -> fragment.pendingCoin == 500);
        // the served ad's ecpm "2.5" is scaled by 1000, then sent divided by 100
        assertTrue(ShadowLog.getLogsForTag("TaskFragment").stream().anyMatch(l -> l.msg.endsWith("ecpm = 25.0,stepNum = 1")));

        landing.destroy();
        ShadowActivity.IntentForResult popup = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RewardAdFullActivity.class.getName(), popup.intent.getComponent().getClassName());
        assertEquals("500", popup.intent.getStringExtra("coin"));
        assertEquals("50", popup.intent.getStringExtra("txq"));
        assertEquals(13, popup.intent.getIntExtra("scene", 0));
    }
}
