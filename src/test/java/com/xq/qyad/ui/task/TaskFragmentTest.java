/*
 * Tests the task tab inside MainActivity against the stub backend's seed. setUp resets
 * RuntimeData, starts the backend and waits until the fragment has loaded its list, its balance
 * and its coupon section. It then clears started activities so each test sees only the pages it
 * opens. Claims and videos answer asynchronously, so the tests poll pendingCoin or task fields,
 * and advance the looper by the ad's close delay before checking the reward popup. Pausing and
 * resuming the activity reloads the list from the server, which lets the tests check cooldowns and
 * counts the server keeps.
 */
package com.xq.qyad.ui.task;

import static app.stub.backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.anythink.core.api.ATAdNetwork;
import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.reward.LandingRewardActivity;
import com.meltara.speech.voicereadsdk.ui.activity.landing.read.SpeechVoiceReadPaperListActivity;
import com.xq.qyad.bean.task.MTaskItem;
import com.xq.qyad.bean.tx.MTXDataCash;
import com.xq.qyad.ui.MainActivity;
import com.xq.qyad.ui.dialog.RewardAdFullActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.data.JsonUtils;
import app.data.RuntimeData;
import app.stub.backend.TestBackend;

/** The task tab hosted by MainActivity against the stub backend's seed. */
@RunWith(RobolectricTestRunner.class)
public class TaskFragmentTest {
    /**
     * Kept so tests can pause and resume MainActivity, which triggers the reload.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private TaskFragment fragment;

    @Before
    public void setUp() throws Exception {
        // Reset before the backend starts, so the fragment loads into an empty RuntimeData.
        RuntimeData.instance = null;
        TestBackend.start();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The wait only passes once the fragment exists, its adapter is bound, balance reads 3.0
        // and the coupon section is shown, that is, once every startup request has been answered.
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof TaskFragment) fragment = (TaskFragment) f;
            }
            return fragment != null && fragment.adapter != null && "3.0".equals(text(fragment.binding.balance))
                    && fragment.binding.txqTaskLayout.getVisibility() == View.VISIBLE;
        });
        // Startup may open pages, and clearing them keeps assertPopup and the null check tied to
        // the test's own taps.
        shadowOf(activity).clearNextStartedActivities();
    }

    private static String text(View view) {
        return ((android.widget.TextView) view).getText().toString();
    }

    /**
     * Idles so the RecyclerView binds the row before its holder is looked up.
     */
    private TaskFragment.MyAdapter.TaskViewHolder row(int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return (TaskFragment.MyAdapter.TaskViewHolder) fragment.binding.taskRecycler.findViewHolderForAdapterPosition(position);
    }

    private MTaskItem task(int position) {
        return fragment.taskListData.getTask_list().getDaily().get(position);
    }

    /**
     * Reads the next activity started for result and checks it is the reward popup with these
     * coin, txq and scene extras.
     */
    private void assertPopup(String coin, String txq, int scene) {
        ShadowActivity.IntentForResult popup = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RewardAdFullActivity.class.getName(), popup.intent.getComponent().getClassName());
        assertEquals(coin, popup.intent.getStringExtra("coin"));
        assertEquals(txq, popup.intent.getStringExtra("txq"));
        assertEquals(scene, popup.intent.getIntExtra("scene", 0));
    }

    @Test
    public void showsTaskListSectionsAndBalances() {
        assertEquals(9, fragment.adapter.getItemCount());
        assertEquals("看视频领金币", text(row(0).titleView));
        assertEquals("当前金币30000", text(fragment.binding.currentCoins));
        assertEquals("600", text(fragment.binding.frozenCoins));
        assertEquals("看视频领提现券", text(fragment.binding.txqTaskTitle));
        // 600 coupons against a 500 target, so the button offers the cash claim.
        assertEquals("600/500", text(fragment.binding.txqProgressText));
        assertEquals("点击领取现金", text(fragment.binding.txqTaskBtn));
        // two days signed, next milestone at three; phone challenge at level 2 of 4
        assertEquals("1天", text(fragment.binding.signRemainDays));
        assertEquals("去签到", text(fragment.binding.signBtn));
        assertEquals("当前", text(fragment.binding.phoneLevel2.levelText));
        assertEquals("已完成7天", text(fragment.binding.awardSuccessCount));

        // cash data without a txq task hides the section
        RuntimeData.getInstance().setTxDataCash(JsonUtils.fromJson("{}", MTXDataCash.class));
        // Rebinding with cash data that has no coupon task hides the whole section.
        fragment.bindTxqProgress();
        assertEquals(View.GONE, fragment.binding.txqTaskLayout.getVisibility());
    }

    @Test
    public void claimingReadyTaskMarksRowDoneAndShowsAward() throws Exception {
        assertEquals("领取", text(row(1).signBtnView));
        row(1).signBtnView.performClick();
        // Status 4 is the done state the claim sets, and the row then reads 明天继续.
        waitFor(() -> task(1).getTask_status() == 4);
        assertEquals("明天继续", text(row(1).signBtnView));
        // The seed balance of 30000 plus the row's 500.
        assertEquals(30500, (long) RuntimeData.getInstance().getBalance());
        assertPopup("500", "50", 16);
    }

    @Test
    public void videoSceneAddsServerAwardShowsPopupThenRowWaits() throws Exception {
        row(0).signBtnView.performClick();
        // pendingCoin holds the server's award before the ad closes, and the popup opens only
        // after CLOSE_DELAY_MS.
        waitFor(() -> fragment.pendingCoin == 300);
        assertEquals(30300, (long) RuntimeData.getInstance().getBalance());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ATAdNetwork.CLOSE_DELAY_MS));
        assertPopup("300", "30", 7);
        assertEquals(1, task(0).getVtimes());

        // back from the popup the server makes the task wait jg_time (30 s): a tap does nothing
        controller.pause().resume();
        waitFor(() -> task(0).getSy_time() > 0);
        assertTrue(text(row(0).signBtnView).endsWith("S"));
        row(0).signBtnView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, task(0).getVtimes());
    }

    @Test
    public void luckyVideoCountsTheViewAtTheServerAndShowsItsAward() throws Exception {
        assertEquals(40, task(2).getScene());
        row(2).signBtnView.performClick();
        waitFor(() -> fragment.pendingCoin == 300);
        assertEquals(30300, (long) RuntimeData.getInstance().getBalance());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ATAdNetwork.CLOSE_DELAY_MS));
        assertPopup("300", "30", 40);

        // the reloaded list keeps the view the app counted
        controller.pause().resume();
        waitFor(() -> task(2).getSy_time() > 0);
        // Scene 40 is counted by the server, so the reloaded row shows 2 views.
        assertEquals(2, task(2).getVtimes());
    }

    @Test
    public void cashVideoStartsCooldownThatCountsDown() throws Exception {
        // coupons below the 500 target: the cash button plays the scene 44 video
        RuntimeData.getInstance().setFrozenCoins(100L);
        fragment.bindTxqProgress();
        assertEquals("看视频领奖励", text(fragment.binding.txqTaskBtn));
        fragment.binding.txqTaskBtn.performClick();
        waitFor(() -> fragment.pendingCoin == 300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ATAdNetwork.CLOSE_DELAY_MS));
        assertPopup("300", "30", 44);
        // The video starts a 30000 ms cooldown. After resume the label counts from 29秒 and drops
        // one second per second of looper time.
        assertEquals(30000, fragment.countdownMs);

        controller.pause().resume();
        waitFor(() -> "29秒后领取".equals(text(fragment.binding.txqTaskBtn)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("28秒后领取", text(fragment.binding.txqTaskBtn));
    }

    @Test
    public void rowsFollowStatusStyleAndUnlockProgress() {
        // status 4 is ignored: the scene 1 row opens nothing
        assertEquals("明天继续", text(row(8).signBtnView));
        row(8).signBtnView.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // show_style 2 puts the count in the title, 0 hides the progress
        assertEquals("看视频赚提现券(5/5)", text(row(1).titleView));
        assertEquals(View.INVISIBLE, row(0).progressBar.getVisibility());
        assertEquals(View.INVISIBLE, row(1).progressBar.getVisibility());
        // scene 8: locked until its videos are watched, in the toast and (is_draw 2) in the row
        row(5).signBtnView.performClick();
        assertEquals("还未解锁，继续看8个视频进行解锁该任务", ShadowToast.getTextOfLatestToast());
        fragment.taskListData.getTask_list().getDaily().set(5, JsonUtils.fromJson(
                "{\"scene\":8,\"is_draw\":2,\"times\":10,\"vtimes\":10,\"task_status\":1,\"show_amount\":\"5\"}", MTaskItem.class));
        // The rebind is needed for the unlocked text to replace the locked one. Here vtimes 10 of
        // times 10 with is_draw 2 shows the task as unlocked.
        fragment.adapter.notifyItemChanged(5);
        assertEquals("任务已解锁，可以做该任务了", text(row(5).contentView));
    }

    @Test
    public void voiceTaskReadsThenSendsTheScaledEcpmAndShowsTheAwardAfterTheAdCloses() throws Exception {
        assertEquals(13, task(3).getScene());
        row(3).signBtnView.performClick();

        ActivityController<SpeechVoiceReadPaperListActivity> list = Robolectric.buildActivity(
                SpeechVoiceReadPaperListActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        list.get().findViewById(R.id.xlx_voice_tv_button).performClick();
        ActivityController<LandingRewardActivity> landing = Robolectric.buildActivity(
                LandingRewardActivity.class, shadowOf(list.get()).getNextStartedActivity()).setup();
        list.destroy();
        // The award arrives before the landing page closes, but the popup only opens once it is
        // destroyed.
        waitFor(() -> fragment.pendingCoin == 500);
        // the served ad's ecpm "2.5" is scaled by 1000, then sent divided by 100
        assertTrue(ShadowLog.getLogsForTag("TaskFragment").stream().anyMatch(l -> l.msg.endsWith("ecpm = 25.0,stepNum = 1")));

        landing.destroy();
        assertPopup("500", "50", 13);
    }
}
