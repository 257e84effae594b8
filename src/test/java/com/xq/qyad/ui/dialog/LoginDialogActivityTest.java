/*
 * Tests the new-user award dialog against the stub backend. Each dialog is opened after a login
 * record is set that offers 3000 coins and 100 withdrawal coupons, shown as 0.3元. Claims go over
 * the network, so the tests poll with waitFor until the layout switches or a failure is logged.
 * The cases are a plain claim, a video claim that doubles the award, and a second claim that the
 * server refuses, which leaves the balance untouched.
 */
package com.xq.qyad.ui.dialog;

import static app.stub.backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.xq.qyad.bean.home.MLogin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.data.JsonUtils;
import app.data.RuntimeData;
import app.stub.backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class LoginDialogActivityTest {
    /**
     * Fresh RuntimeData per test, so each test starts from the balance and frozen coins it sets
     * up.
     */
    private RuntimeData data;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        RuntimeData.instance = null;
        data = RuntimeData.getInstance();
        data.init(RuntimeEnvironment.getApplication());
    }

    /** Opens the dialog for the seed user's unclaimed award; isDraw 2 offers the video. */
    private LoginDialogActivity open(int isDraw) {
        // is_xs_award 1 marks the award as unclaimed. xs_award_is_draw picks the flow: 0 is a
        // direct claim, while 2 offers the video on the red-packet image.
        data.setLogin(JsonUtils.fromJson("{\"is_xs_award\":1,\"xs_award\":3000,\"xs_txq_num\":100,"
                + "\"xs_award_is_draw\":" + isDraw + ",\"xs_show_amount\":\"0.3元\"}", MLogin.class));
        return Robolectric.buildActivity(LoginDialogActivity.class).setup().get();
    }

    @Test
    public void claimWithoutVideoAddsTheAwardAndShowsTheAfterLayout() throws Exception {
        LoginDialogActivity a = open(0);
        a.binding.receiveButton.performClick();
        // The claim answers on another thread, so the test polls until the after-reward layout
        // appears.
        waitFor(() -> a.binding.afterRewardLayout.getVisibility() == View.VISIBLE);

        assertEquals(View.INVISIBLE, a.binding.beforeRewardLayout.getVisibility());
        assertEquals("+0.3元", a.binding.awardText.getText().toString());
        // Starting from zero, the plain claim adds exactly the award: 3000 coins and 100 coupons.
        assertEquals(3000L, (long) data.getBalance());
        assertEquals(100L, (long) data.getFrozenCoins());
    }

    @Test
    public void videoClaimGetsTheDoubleAwardAndARefusedClaimKeepsTheBeforeLayout() throws Exception {
        LoginDialogActivity a = open(2);
        a.binding.redPacketImage.performClick();
        // Two seconds of main-looper time let the stub video play and close before the doubled
        // claim is sent.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        waitFor(() -> a.binding.afterRewardLayout.getVisibility() == View.VISIBLE);
        // Double of the 3000 award, credited to a zero balance: 6000.
        assertEquals(6000L, (long) data.getBalance());

        LoginDialogActivity again = open(0);
        again.binding.receiveButton.performClick();
        // The seed user has now claimed, so the server refuses and only the logged failure marks
        // that the request finished.
        waitFor(() -> ShadowLog.getLogsForTag("LoginDialogActivity").stream().anyMatch(l -> l.msg.equals("doDoubleReward 失败")));
        assertEquals(View.VISIBLE, again.binding.beforeRewardLayout.getVisibility());
        assertEquals(View.INVISIBLE, again.binding.afterRewardLayout.getVisibility());
        // The refusal adds nothing: the balance stays at the 6000 from the first claim.
        assertEquals(6000L, (long) data.getBalance());
    }
}
