/*
 * Tests rewarded video on the withdraw page, with coupons switched on through base config. A
 * served video credits the double award that the ecpm band selects and opens the popup with
 * request code 10086. If the double-award call cannot reach a server, no popup opens with the
 * earlier amounts. A recreated page keeps a single withdraw fragment, and a forced load failure is
 * posted as ad error type 9 with no popup.
 */
package com.xq.qyad.ui.tixian;

import static app.stub.backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.anythink.core.api.ATAdNetwork;
import com.sun.net.httpserver.HttpServer;
import com.xq.qyad.bean.config.MBaseConfig;
import com.xq.qyad.ui.dialog.RewardAdFullActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.data.JsonUtils;
import app.data.RuntimeData;
import app.stub.backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class TixianActivityAdTest {
    private TixianActivity activity;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        RuntimeData.getInstance().init(RuntimeEnvironment.getApplication());
        // is_txq 1 switches the page to the coupon flow that the popup's txq extra relies on.
        RuntimeData.getInstance().setBaseConfig(JsonUtils.fromJson("{\"is_txq\":1}", MBaseConfig.class));
        activity = Robolectric.buildActivity(TixianActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Clears the forced failure after each test, since failedLoadIsReportedAsAdErrorType9 sets
        // it on the shared stub.
        ATAdNetwork.failure = null;
    }

    @Test
    public void rewardVideoCreditsDoubleAwardAndOpensRewardPopup() throws Exception {
        long coins = RuntimeData.getInstance().getTotalCoins();
        activity.showRewardVideoAd(19);
        // doubleSuccess is set only when the double-award answer arrives on another thread.
        waitFor(() -> activity.doubleSuccess != null);
        // ecpm 0.25, times 100, falls in the seed's double-config band (10, 50]: 300 coins, 30 txq
        assertEquals(coins + 300, (long) RuntimeData.getInstance().getTotalCoins());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ATAdNetwork.CLOSE_DELAY_MS));
        ShadowActivity.IntentForResult popup = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RewardAdFullActivity.class.getName(), popup.intent.getComponent().getClassName());
        assertEquals(10086, popup.requestCode);
        assertEquals("300", popup.intent.getStringExtra("coin"));
        assertEquals("30", popup.intent.getStringExtra("txq"));
        assertEquals(19, popup.intent.getIntExtra("scene", 0));

        // a second video whose double award gets no answer shows no popup with the first one's amounts
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            TestBackend.use(closed.getLocalPort());
        }
        activity.showRewardVideoAd(19);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ATAdNetwork.CLOSE_DELAY_MS));
        // Without an answer no popup opens, so the first video's 300/30 is never shown again.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void recreatedPageKeepsOneWithdrawFragment() {
        TixianActivity again = Robolectric.buildActivity(TixianActivity.class).setup().recreate().get();
        // The recreate restores fragments from saved state, so only one TixianFragment may remain.
        assertEquals(1, again.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof TixianFragment).count());
    }

    @Test
    public void failedLoadIsReportedAsAdErrorType9() throws Exception {
        BlockingQueue<String> errors = new LinkedBlockingQueue<>();
        // Collects each body posted to the error-report path, so the test can read it once it is
        // sent.
        HttpServer recorder = TestBackend.answering("/ad/report_error", "{\"code\":200,\"msg\":\"ok\"}", errors::add);
        try {
            ATAdNetwork.failure = "no fill";
            activity.showRewardVideoAd(19);
            shadowOf(Looper.getMainLooper()).idle();
            // The report is sent off the main thread, so the test waits up to five seconds for it.
            String body = errors.poll(5, TimeUnit.SECONDS);
            assertNotNull(body);
            assertTrue(body, body.contains("\"type\":9") && body.contains("no fill"));
            // Even after two seconds a failed load opens no reward popup.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertNull(shadowOf(activity).getNextStartedActivityForResult());
        } finally {
            recorder.stop(0);
        }
    }
}
