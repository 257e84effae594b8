package com.xq.qyad.ui.dialog;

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

import java.net.InetAddress;
import java.util.function.BooleanSupplier;

import app.data.JsonUtils;
import app.data.RuntimeData;
import app.lib.core.net.ServiceProvider;
import app.stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class LoginDialogActivityTest {
    private RuntimeData data;

    @Before
    public void setUp() throws Exception {
        int port = StubBackend.start(0);
        System.setProperty(ServiceProvider.BASE_URL_PROPERTY,
                "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port + "/");
        RuntimeData.instance = null;
        data = RuntimeData.getInstance();
        data.init(RuntimeEnvironment.getApplication());
    }

    /** Opens the dialog for the seed user's unclaimed award; isDraw 2 offers the video. */
    private LoginDialogActivity open(int isDraw) {
        data.setLogin(JsonUtils.fromJson2("{\"is_xs_award\":1,\"xs_award\":3000,\"xs_txq_num\":100,"
                + "\"xs_award_is_draw\":" + isDraw + ",\"xs_show_amount\":\"0.3元\"}", MLogin.class));
        return Robolectric.buildActivity(LoginDialogActivity.class).setup().get();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void claimWithoutVideoAddsTheAwardAndShowsTheAfterLayout() throws Exception {
        LoginDialogActivity a = open(0);
        a.binding.receiveButton.performClick();
        waitFor(() -> a.binding.afterRewardLayout.getVisibility() == View.VISIBLE);

        assertEquals(View.INVISIBLE, a.binding.beforeRewardLayout.getVisibility());
        assertEquals("+0元", a.binding.awardText.getText().toString());
        assertEquals(3000L, (long) data.getBalance());
        assertEquals(100L, (long) data.getFrozenCoins());
    }

    @Test
    public void videoClaimGetsTheDoubleAwardAndARefusedClaimKeepsTheBeforeLayout() throws Exception {
        LoginDialogActivity a = open(2);
        a.binding.redPacketImage.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        waitFor(() -> a.binding.afterRewardLayout.getVisibility() == View.VISIBLE);
        assertEquals(6000L, (long) data.getBalance());

        LoginDialogActivity again = open(0);
        again.binding.receiveButton.performClick();
        waitFor(() -> false);
        assertEquals(View.VISIBLE, again.binding.beforeRewardLayout.getVisibility());
        assertEquals(View.INVISIBLE, again.binding.afterRewardLayout.getVisibility());
        assertEquals(6000L, (long) data.getBalance());
    }
}
