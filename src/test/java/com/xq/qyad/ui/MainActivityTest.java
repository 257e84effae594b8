/*
 * Each test clears the RuntimeData singleton, points the app at a new stub backend, builds
 * MainActivity and waits on the main looper for the answers; the checks then read what the
 * responses left in RuntimeData, the fragments and the started activities.
 */
package com.xq.qyad.ui;

import static app.stub.backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.anythink.core.api.ATAdNetwork;
import com.xq.qyad.ui.dialog.LoginDialogActivity;
import com.xq.qyad.ui.dialog.RewardAdFullActivity;
import com.xq.qyad.ui.task.TaskFragment;
import com.xq.qyad.ui.tixian.TixianFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import app.data.RuntimeData;
import app.stub.backend.TestBackend;

/** The start against the stub backend: sign-in, configs, the tabs and the exit layout. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start() throws Exception {
        // Clearing the singleton keeps state from an earlier test out of this one.
        RuntimeData.instance = null;
        TestBackend.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // start() returns only once the withdraw fragment is attached, and fails after 5 s
        // otherwise.
        waitFor(() -> fragment(activity, TixianFragment.class) != null);
        return activity;
    }

    private static <T> T fragment(MainActivity activity, Class<T> type) {
        for (Object f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    @Test
    public void startSignsInLoadsConfigsAndShowsTheTaskTabWithTheLoginDialog() throws Exception {
        MainActivity activity = start();
        TaskFragment task = fragment(activity, TaskFragment.class);
        // The task list arrives asynchronously, so the test waits until the data is set and the
        // recycler has rows.
        waitFor(() -> task.taskListData != null && task.binding.taskRecycler.getAdapter().getItemCount() > 0);

        // 3000 is the sign-in award in the stub backend's seed.
        assertEquals(3000, RuntimeData.getInstance().getLogin().getXs_award());
        assertTrue(RuntimeData.getInstance().getBaseConfig() != null);
        assertFalse(RuntimeData.getInstance().getTipList().isEmpty());
        assertTrue(task.isVisible());
        // The first bottom tab's text is not gray, which marks it selected.
        assertTrue(((TextView) activity.binding.pagerBottomTab.getChildAt(0)).getCurrentTextColor() != Color.GRAY);
        assertEquals(LoginDialogActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withdrawTabLoadsWhenShownAndBackKeyShowsTheExitLayout() throws Exception {
        MainActivity activity = start();
        TixianFragment tixian = fragment(activity, TixianFragment.class);
        // Balance 30000 arrives from the stub backend before the withdraw tab is ever shown.
        waitFor(() -> RuntimeData.getInstance().getBalance() == 30000);
        // a hidden tab is not resumed: it reloads when it is shown
        assertEquals(Lifecycle.State.STARTED, tixian.getLifecycle().getCurrentState());

        activity.binding.pagerBottomTab.setSelect(1);
        // Selecting tab 1 resumes the withdraw fragment; the wait lasts until its reload has set
        // the button text.
        waitFor(() -> tixian.isResumed() && "提现".equals(tixian.binding.txBottomMoneyBtn.getText().toString()));
        // The stub backend gives four cash options across the normal and txq lists.
        assertEquals(4, tixian.normalCashList.size() + tixian.txqCashList.size());
        // the default 1元 option, checked against the balance the server gave
        assertEquals("1元", tixian.binding.txBottomMoney.getText().toString());

        // Back shows the exit layout instead of finishing; cancel hides it, and a second back
        // followed by sure finishes the activity.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.binding.finishLayout.getVisibility());
        activity.binding.closeCancel.performClick();
        assertEquals(View.GONE, activity.binding.finishLayout.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        activity.binding.closeSure.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withdrawTabDoubleAwardPopupOffersNoAgain() throws Exception {
        MainActivity activity = start();
        // Extra info 0.25 is set before the scene 19 video plays; the test then waits for exactly
        // 300 coins to be added.
        RuntimeData.getInstance().setExtraInfo("0.25");
        long coins = RuntimeData.getInstance().getTotalCoins();
        activity.showRewardVideoAd(19);
        waitFor(() -> RuntimeData.getInstance().getTotalCoins() == coins + 300);
        // Idles for the network's close delay so the close callback runs and the popup is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ATAdNetwork.CLOSE_DELAY_MS));

        ShadowActivity.IntentForResult popup = shadowOf(activity).getNextStartedActivityForResult();
        // The popup carries the 300 coins as a string extra and, once opened, hides againLayout.
        assertEquals("300", popup.intent.getStringExtra("coin"));
        RewardAdFullActivity full = Robolectric.buildActivity(RewardAdFullActivity.class, popup.intent).setup().get();
        assertEquals(View.GONE, full.againLayout.getVisibility());
    }
}
