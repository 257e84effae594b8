package com.xq.qyad.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.xq.qyad.ui.dialog.LoginDialogActivity;
import com.xq.qyad.ui.task.TaskFragment;
import com.xq.qyad.ui.tixian.TixianFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.util.function.BooleanSupplier;

import app.data.RuntimeData;
import app.lib.core.net.ServiceProvider;
import app.stub.backend.StubBackend;

/** The start against the stub backend: sign-in, configs, the tabs and the exit layout. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private MainActivity start() throws Exception {
        RuntimeData.instance = null;
        System.setProperty(ServiceProvider.BASE_URL_PROPERTY,
                "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + StubBackend.start(0) + "/");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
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
        waitFor(() -> task.taskListData != null && task.binding.taskRecycler.getAdapter().getItemCount() > 0);

        assertEquals(3000, RuntimeData.getInstance().getLogin().getXs_award());
        assertTrue(RuntimeData.getInstance().getBaseConfig() != null);
        assertFalse(RuntimeData.getInstance().getTipList().isEmpty());
        assertTrue(task.isVisible());
        assertEquals(LoginDialogActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withdrawTabShowsItsOptionsAndBackKeyShowsTheExitLayout() throws Exception {
        MainActivity activity = start();
        TixianFragment tixian = fragment(activity, TixianFragment.class);

        activity.binding.pagerBottomTab.setSelect(1);
        waitFor(() -> tixian.isVisible() && tixian.txData != null);
        assertEquals(4, tixian.normalCashList.size() + tixian.txqCashList.size());

        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.binding.finishLayout.getVisibility());
        activity.binding.closeCancel.performClick();
        assertEquals(View.GONE, activity.binding.finishLayout.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        activity.binding.closeSure.performClick();
        assertTrue(activity.isFinishing());
    }
}
