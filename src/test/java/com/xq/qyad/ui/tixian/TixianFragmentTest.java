/*
 * Drives the withdraw page under Robolectric against the in-memory backend that TestBackend
 * starts, covering the withdraw flow, the tip for too few txq, the redirect to sign-in, a failed
 * load, a reply that comes after the page closed, the video-step rules and how options are split
 * between the two lists. setUp resets RuntimeData and seeds the config and balance the page reads.
 * open builds the page and waits until the fragment's txData has arrived, so each test starts from
 * loaded options. Results of network calls arrive asynchronously, so tests poll with waitFor
 * rather than asserting at once.
 */
package com.xq.qyad.ui.tixian;

import static app.stub.backend.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.config.MBaseConfig;
import com.xq.qyad.bean.tx.MTXData;
import com.xq.qyad.bean.tx.MTXDataCash;
import com.xq.qyad.ui.dialog.RewardAdFullActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.time.Duration;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.data.JsonUtils;
import app.data.RuntimeData;
import app.lib.core.common.util.SignDayStore;
import app.lib.core.ui.widget.GuideOverlay;
import app.stub.backend.TestBackend;
import app.stub.pages.WxLoginActivity;

/** The withdraw page (TixianActivity + TixianFragment) against the stub backend's seed. */
@RunWith(RobolectricTestRunner.class)
public class TixianFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        // Clearing the singleton makes getInstance build a new RuntimeData, so a login or balance
        // left by an earlier test does not carry over.
        RuntimeData.instance = null;
        RuntimeData.getInstance().init(RuntimeEnvironment.getApplication());
        // What the app start leaves: the seed's base config (video mode 1) and the signed-in balance.
        RuntimeData.getInstance().setBaseConfig(JsonUtils.fromJson("{\"is_txq\":1,\"tixian_video_type\":1}", MBaseConfig.class));
        // The 30000 coins are what the withdraw test expects to fall to 20000 after a 10000-coin
        // option.
        RuntimeData.getInstance().setBalance("30000");
    }

    /**
     * With bindWeChat the sign-in page runs first and the wait lasts until a login is stored, so
     * the withdraw page sees a bound user; unbound, its bottom button leads to sign-in instead.
     */
    private static TixianFragment open(boolean bindWeChat) {
        if (bindWeChat) {
            Robolectric.buildActivity(WxLoginActivity.class).setup();
            waitFor(() -> RuntimeData.getInstance().getLogin() != null);
        }
        TixianActivity activity = Robolectric.buildActivity(TixianActivity.class).setup().get();
        // The page holds a single fragment, taken as the first one in the fragment manager.
        TixianFragment fragment = (TixianFragment) activity.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> fragment.txData != null);
        return fragment;
    }

    private static List<Integer> ids(List<MTXDataCash> cash) {
        List<Integer> ids = new ArrayList<>();
        for (MTXDataCash c : cash) ids.add(c.getCash_id());
        return ids;
    }

    @Test
    public void withdrawAfterVideoLowersCoinsAndOpensSuccessPopup() {
        TixianFragment f = open(true);
        // Default choice: top option 0, cash 2 (10000 coins and 500 of the 600 txq).
        f.binding.txBottomMoneyBtn.performClick();
        // The confirm step is a GuideOverlay added as the last child of the root layout; its
        // button is then found by its text.
        GuideOverlay guide = (GuideOverlay) f.binding.rootLayout.getChildAt(f.binding.rootLayout.getChildCount() - 1);
        ArrayList<View> confirm = new ArrayList<>();
        guide.findViewsWithText(confirm, "即可到账微信钱包", View.FIND_VIEWS_WITH_TEXT);
        confirm.get(0).performClick();
        // Idling the main looper for two seconds runs the delayed work queued after the confirm.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        ShadowActivity host = shadowOf(f.getActivity());
        // The popup starts only once the withdraw reply has come back, so the test waits for it.
        waitFor(() -> host.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult popup = host.getNextStartedActivityForResult();
        assertEquals(RewardAdFullActivity.class.getName(), popup.intent.getComponent().getClassName());
        assertEquals(10089, popup.requestCode);
        assertEquals("1", popup.intent.getStringExtra("rp"));
        // 30000 coins less the option's 10000 leaves 20000; the txq text likewise drops from 600
        // to 100 after 500 are spent.
        assertEquals(20000L, (long) RuntimeData.getInstance().getBalance());
        waitFor(() -> "20000".equals(f.binding.txCoinCoin.getText().toString()));
        assertEquals("100", f.binding.txCoinTxq.getText().toString());
        // the profile reloaded after the withdraw fills today's coins and the total
        waitFor(() -> RuntimeData.getInstance().getTodayCoins() == 1200);
        assertEquals(20000L, (long) RuntimeData.getInstance().getTotalCoins());
    }

    @Test
    public void optionWithTooFewTxqShowsTheTipOverlay() {
        RuntimeData.getInstance().setBalance("100000");
        TixianFragment f = open(true);
        // Measuring and laying out the list makes it create view holders; without a layout,
        // findViewHolderForAdapterPosition gives null.
        f.binding.txRecycler.measure(0, 0);
        f.binding.txRecycler.layout(0, 0, 900, 600);
        // Top option 1 is cash 5: 100000 coins and 3000 txq, the user holds 600.
        f.binding.txRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        f.binding.txBottomMoneyBtn.performClick();

        // 600 held is below the 3000 the option needs, so the tip is shown with the count as
        // held/needed.
        assertEquals(View.VISIBLE, f.binding.txTxqLayoutTip.getVisibility());
        assertEquals("600/3000", f.binding.txTaskTxqCount2.getText().toString());
    }

    @Test
    public void notBoundToWeChatOpensTheSignIn() {
        TixianFragment f = open(false);
        f.binding.txBottomMoneyBtn.performClick();

        assertEquals(WxLoginActivity.class.getName(),
                shadowOf(f.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedTxDataCallStopsTheRefreshAndKeepsNoData() throws Exception {
        // Binding port 0 picks a free loopback port; the socket closes when the try block ends, so
        // the backend is pointed at a port with no listener and every call fails.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            TestBackend.use(closed.getLocalPort());
        }
        TixianFragment f = (TixianFragment) Robolectric.buildActivity(TixianActivity.class).setup().get()
                .getSupportFragmentManager().getFragments().get(0);
        f.binding.refresh.setRefreshing(true);
        // The refresh spinner is turned on by hand so the test can see the failure path turn it
        // off again.
        f.loadTxData();

        waitFor(() -> !f.binding.refresh.isRefreshing());
        assertNull(f.txData);
        // With no data loaded, this click must not throw; an exception here fails the test.
        f.binding.txBottomMoneyBtn.performClick();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void replyForAPageClosedBeforeItArrivesIsDropped() {
        ActivityController<TixianActivity> page = Robolectric.buildActivity(TixianActivity.class).setup();
        TixianFragment f = (TixianFragment) page.get().getSupportFragmentManager().getFragments().get(0);
        // The page is destroyed before the callback is fed, so both the failure reply and the
        // error must be handled without touching a dead page; the test passes as long as neither
        // throws.
        page.destroy();
        TxDataCallback callback = new TxDataCallback(f);
        callback.onSuccess(JsonUtils.fromJson("{\"code\":500}", BaseResultBean.class));
        callback.onError(new IOException("closed"));
    }

    @Test
    public void refreshTxStatusModes() {
        // The fragment is never attached; refreshTxStatus is driven through its fields alone.
        TixianFragment f = new TixianFragment();
        f.taskDone = true;
        f.txStatus = 4;
        f.refreshTxStatus();
        assertFalse(f.needVideoStep);
        assertTrue(f.taskDone);
        f.txStatus = 3;
        f.refreshTxStatus();
        assertTrue(f.needVideoStep);
        assertFalse(f.taskDone);
        f.txStatus = 1;
        f.refreshTxStatus();
        assertTrue(f.needVideoStep);
        // After recording today as the day, status 1 no longer asks for the video.
        f.recordCalendarDay();
        f.refreshTxStatus();
        assertFalse(f.needVideoStep);
        f.txStatus = 2;
        f.refreshTxStatus();
        assertFalse(f.needVideoStep);
        // The expression always gives a day of the month other than today's (5 gives 6, 28 gives
        // 1, 31 gives 4), and with that stored day status 2 asks for the video again.
        SignDayStore.setSignDay(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) % 28 + 1);
        f.refreshTxStatus();
        assertTrue(f.needVideoStep);
    }

    @Test
    public void onlyCoinOptionsWithoutTxqTipsGoToTheBottomGrid() {
        TixianFragment f = open(false);
        String cash = "{\"cash_id\":%d,\"cash_type\":%d,\"tips_type\":%d}";
        // Cash 1 (type 1, tips 1) is the only option sent to txqCashList; cash 2 (type 1, tips 2)
        // and cash 3 (type 3, tips 1) stay in normalCashList, which fills txRecycler, so position
        // 1 there is cash 3.
        f.applyTxData(JsonUtils.fromJson("{\"credit_content\":\"\",\"cash\":[" + String.format(cash, 1, 1, 1) + ","
                + String.format(cash, 2, 1, 2) + "," + String.format(cash, 3, 3, 1) + "]}", MTXData.class));
        assertEquals(List.of(2, 3), ids(f.normalCashList));
        assertEquals(List.of(1), ids(f.txqCashList));
        f.binding.txRecycler.measure(0, 0);
        f.binding.txRecycler.layout(0, 0, 900, 600);
        f.binding.txRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(3, f.selectedCash.getCash_id());

        // a reload with fewer top options, then one with bottom options only: the choice moves to an option shown
        f.applyTxData(JsonUtils.fromJson("{\"credit_content\":\"\",\"cash\":[" + String.format(cash, 4, 3, 2) + "]}", MTXData.class));
        // With only top options left, the bottom grid is hidden and the choice moves to cash 4;
        // with only the bottom option cash 5, the choice moves there.
        assertEquals(View.GONE, f.binding.txBottomRecycler.getVisibility());
        assertEquals(View.VISIBLE, f.binding.txRecycler.getVisibility());
        assertEquals(4, f.selectedCash.getCash_id());
        f.applyTxData(JsonUtils.fromJson("{\"credit_content\":\"\",\"cash\":[" + String.format(cash, 5, 1, 1) + "]}", MTXData.class));
        assertEquals(5, f.selectedCash.getCash_id());
    }
}
