/*
 * Checks two drama-page widgets under Robolectric: DramaNumView, which reads balances from
 * RuntimeData and shows them with the gaps to its coin and cash targets, and DramaPointView's
 * countdown, whose clock advances only as the main looper is idled.
 */
package com.xq.qyad.ui.v2.drama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.data.RuntimeData;

@RunWith(RobolectricTestRunner.class)
public class DramaViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void numViewShowsBalancesAndGapsToTheTargets() {
        RuntimeData.getInstance().setBalance("12345");
        RuntimeData.getInstance().setFrozenCoins(500L);
        DramaNumView view = new DramaNumView(context, null);
        // 12345 coins show as 1.23元, and the gap of 298.77 is what remains to 300; 500 frozen
        // coins leave 2500 to 3000.
        view.refreshCoinData();
        assertEquals("1.23元", view.redNumText.getText().toString());
        assertEquals("500", view.goldNumText.getText().toString());
        assertEquals("298.77", view.rpMoreNumText.getText().toString());
        assertEquals("2500", view.goldMoreNumText.getText().toString());
        assertEquals(View.VISIBLE, view.rpMoreLayoutUnget.getVisibility());

        RuntimeData.getInstance().setBalance("3000000");
        RuntimeData.getInstance().setFrozenCoins(3000L);
        // 3000000 coins and 3000 frozen coins reach both targets, so the reached layouts show and
        // the unreached ones turn invisible.
        view.refreshCoinData();
        assertEquals(View.VISIBLE, view.rpMoreLayoutGet.getVisibility());
        assertEquals(View.INVISIBLE, view.rpMoreLayoutUnget.getVisibility());
        assertEquals(View.VISIBLE, view.goldMoreLayoutGet.getVisibility());
        assertEquals(View.INVISIBLE, view.goldMoreLayoutUnget.getVisibility());
    }

    @Test
    public void pauseKeepsTimeLeftAndTheEndFiresTheListener() {
        DramaPointView view = new DramaPointView(context, null);
        boolean[] ended = {false};
        view.setListener(new DramaPointView.DramaPointListener() {
            @Override
            public void onAnimationEnd() {
                ended[0] = true;
            }

            @Override
            public void onHideFinished() {
            }

            @Override
            public void onNeedChange() {
            }
        });
        view.startCountdown(10);
        idle(4000);
        view.pauseCountdown();
        // After 4 of the 10 seconds, between 5000 and 6100 ms remain; 20 more idle seconds while
        // paused must leave that untouched.
        long left = view.leftTime;
        idle(20000);
        assertEquals(left, view.leftTime);
        assertTrue(left > 5000 && left <= 6100);
        assertFalse(ended[0]);

        view.resumeCountdown();
        // Idling 1500 ms past the time left lets the countdown finish, fire onAnimationEnd and
        // leave leftTime at 0.
        idle(left + 1500);
        assertTrue(ended[0]);
        assertEquals(0, view.leftTime);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
