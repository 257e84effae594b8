/*
 * Tests the idiom quiz page opened for task 107 against the stub backend's seeded first question,
 * whose right answer is 心. setUp builds a fresh RuntimeData and a plain host activity, then lets
 * LoginNavigator start the quiz. The quiz is built from the intent that was captured, and the main
 * looper is drained before each assertion. The tests cover a wrong answer with its three-second
 * lock on the next button, a right answer that credits 200 coins and opens the reward popup, a
 * question the server refuses, and a fetch that returns no answers and leaves the page inert.
 */
package com.xq.qyad.ui.ccy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.anythink.core.api.ATAdNetwork;
import com.sun.net.httpserver.HttpServer;
import com.xq.qyad.bean.dt.MCCYData;
import com.xq.qyad.ui.dialog.RewardAdFullActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.data.JsonUtils;
import app.data.LoginNavigator;
import app.data.RuntimeData;
import app.stub.backend.TestBackend;

/** The idiom quiz of task scene 3 against the stub backend's seed (question 1: answer 心). */
@RunWith(RobolectricTestRunner.class)
public class CCYAdActivityTest {
    /**
     * Quiz activity under test, rebuilt for each test from the intent LoginNavigator starts.
     */
    private CCYAdActivity a;

    @Before
    public void setUp() throws Exception {
        // Clears any forced ad-load failure, so an ad stub left failing by another test cannot
        // turn the video step here into an error.
        ATAdNetwork.failure = null;
        TestBackend.start();
        // Dropping the singleton makes getInstance build a new RuntimeData, so balances from
        // earlier tests never leak into the before + 200 check.
        RuntimeData.instance = null;
        RuntimeData.getInstance().init(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Going through the real navigation puts the task id and scene extras on the intent, which
        // is why the test later reads taskId 107.
        LoginNavigator.openScene3Task(host, 107);
        Intent intent = shadowOf(host).getNextStartedActivity();
        a = Robolectric.buildActivity(CCYAdActivity.class, intent).setup().get();
        // Runs the callbacks posted by the question fetch, so the grid and answer buttons are
        // filled before the first assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * Idles first so the RecyclerView has bound the requested position, then reads the character
     * shown in that cell of the 24-cell grid.
     */
    private String cell(int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return text(((CCYAdActivity.MyAdapter.WordViewHolder) a.binding.rvWords
                .findViewHolderForAdapterPosition(position)).textView);
    }

    @Test
    public void firstQuestionFillsGridThenWrongAnswerLocksNextForThreeSeconds() {
        assertEquals(107, a.taskId);
        assertEquals(24, a.adapter.getItemCount());
        assertEquals("一", cell(0));
        // Cell 1 is the blank the answer fills: 一_一意 becomes 一心一意 with 心.
        assertEquals("", cell(1));
        assertEquals("意", cell(3));
        String[] answers = {"心", "意", "天", "力", "口", "手", "目", "言"};
        for (int i = 0; i < 8; i++) assertEquals(answers[i], text(a.getAnswerView(i)));
        assertEquals("今日剩余答题次数：20次", text(a.binding.tvTodayHits));

        // Answer 1 is 意, a wrong choice because the seed's answer is answer 0, 心. The result panel
        // opens with a three-second lock on the next button.
        a.binding.tvAnswer1.performClick();
        assertEquals(View.VISIBLE, a.binding.layoutResult.getVisibility());
        assertEquals("一心一意", text(a.binding.tvIdiom));
        assertEquals("解释：只有一个心眼儿，没有别的考虑。", text(a.binding.tvExplain));
        assertEquals("3s", text(a.binding.tvNext));
        assertFalse(a.binding.tvNext.isClickable());
        // the grid already holds the next question
        assertEquals("人", cell(0));
        a.binding.btnSecondIdiom.performClick();
        assertEquals("心想事成", text(a.binding.tvIdiom));

        // After 2500 ms the lock still holds. Another 600 ms, 3100 ms in all, passes the three
        // seconds and turns the label into 下一关.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertFalse(a.binding.tvNext.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("下一关", text(a.binding.tvNext));
        assertTrue(a.binding.tvNext.isClickable());
        assertEquals(View.VISIBLE, a.binding.btnClose.getVisibility());
        a.binding.tvNext.performClick();
        assertEquals(View.GONE, a.binding.layoutResult.getVisibility());
        assertEquals(View.GONE, a.binding.viewMask.getVisibility());
    }

    @Test
    public void rightAnswerPlaysVideoCreditsAwardAndOpensPopupThenRefusalsAreToasted() {
        // Answer 0 is 心, the right answer. After the video the server credits 200 coins, and the
        // popup carries coin 200, txq 20 and scene 3.
        long before = RuntimeData.getInstance().getBalance();
        a.binding.tvAnswer0.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 200, (long) RuntimeData.getInstance().getBalance());
        assertEquals(View.GONE, a.binding.layoutResult.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ATAdNetwork.CLOSE_DELAY_MS));
        ShadowActivity.IntentForResult popup = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(RewardAdFullActivity.class.getName(), popup.intent.getComponent().getClassName());
        assertEquals("200", popup.intent.getStringExtra("coin"));
        assertEquals("20", popup.intent.getStringExtra("txq"));
        assertEquals(3, popup.intent.getIntExtra("scene", 0));

        // a question the server does not know: its refusal message is shown and nothing changes
        a.questionData = JsonUtils.fromJson("{\"idiom_id\":99,\"answer_list\":[\"心\"]}", MCCYData.class);
        a.binding.tvAnswer0.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("题目不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.binding.layoutResult.getVisibility());
    }

    @Test
    public void questionWithoutAnswersIsAFailedFetchAndATapThenDoesNothing() throws Exception {
        // Every path gets an empty answer_list, so the quiz built without task extras keeps
        // questionData null. The finally block stops this server so it cannot answer later tests.
        HttpServer empty = TestBackend.answering("/", "{\"status\":1,\"msg\":\"ok\",\"answer_list\":[]}", body -> { });
        try {
            CCYAdActivity b = Robolectric.buildActivity(CCYAdActivity.class).setup().get();
            assertNull(b.questionData);
            b.binding.tvAnswer0.performClick();
            // With no question, a tap must not build the grid adapter.
            assertNull(b.adapter);
        } finally {
            empty.stop(0);
        }
    }
}
