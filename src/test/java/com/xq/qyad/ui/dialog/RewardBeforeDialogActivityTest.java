/*
 * Tests the two pre-reward dialogs, which each return the scene they were opened with. Tapping the
 * background of RewardBeforeDialogActivity shows a progress view and finishes with RESULT_OK after
 * two seconds. The close button of RewardBeforeDialogNewActivity finishes at once with
 * RESULT_CANCELED.
 */
package com.xq.qyad.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.nnjj.dmqs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.data.RuntimeData;

@RunWith(RobolectricTestRunner.class)
public class RewardBeforeDialogActivityTest {

    /**
     * Initialises RuntimeData on the existing singleton without resetting it, then starts the
     * given dialog class with only the scene extra.
     */
    private static <T extends Activity> T open(Class<T> page, int scene) {
        RuntimeData.getInstance().init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), page).putExtra("scene", scene);
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    @Test
    public void tapReturnsOkWithTheSceneAfterTwoSeconds() {
        Activity a = open(RewardBeforeDialogActivity.class, 16);
        // The tap starts a delay rather than finishing, which is why the progress view is visible
        // right after it.
        a.findViewById(R.id.success_bg).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.progress).getVisibility());

        // At 1900 ms the page is still open. The next 100 ms reaches 2000 ms and finishes it,
        // pinning the delay to exactly two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertFalse(a.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(16, shadowOf(a).getResultIntent().getIntExtra("scene", 0));
    }

    @Test
    public void closeReturnsCanceledWithTheScene() {
        Activity a = open(RewardBeforeDialogNewActivity.class, 40);
        // Closing returns RESULT_CANCELED, yet still carries scene 40, so the caller can tell
        // which task was dismissed.
        a.findViewById(R.id.success_close).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        assertEquals(40, shadowOf(a).getResultIntent().getIntExtra("scene", 0));
    }
}
