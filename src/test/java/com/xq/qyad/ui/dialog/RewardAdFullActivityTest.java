/*
 * Tests the full-screen reward popup from the intent extras and RuntimeData values alone, with no
 * backend. Each test sets balance, coupon target, frozen coins or double-config on a fresh
 * RuntimeData, then builds the popup with a scene and string amounts. The assertions cover which
 * rows are hidden when an amount is zero, the coin-to-money value, the double-award band, the
 * result returned by the "again" button, and the progress section below and at the withdrawal
 * target.
 */
package com.xq.qyad.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nnjj.dmqs.R;
import com.xq.qyad.bean.config.MDoubleConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.data.JsonUtils;
import app.data.RuntimeData;

@RunWith(RobolectricTestRunner.class)
public class RewardAdFullActivityTest {
    private RuntimeData data;

    @Before
    public void setUp() {
        RuntimeData.instance = null;
        data = RuntimeData.getInstance();
        data.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Amounts travel as strings. A null rp leaves the red-packet extra absent.
     */
    private static Activity open(int scene, String coin, String txq, String rp) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RewardAdFullActivity.class)
                .putExtra("scene", scene).putExtra("coin", coin).putExtra("txq", txq).putExtra("rp", rp);
        return Robolectric.buildActivity(RewardAdFullActivity.class, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int visibility(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void showsAmountsAndBalanceAndHidesZeroRows() {
        // 30000 coins are shown with their value 3.0元, the same rate as 5000 coins at 0.5元 in the
        // gold-only test.
        data.setBalance("30000");
        // txq "0" hides the coupon row, while rp "0.5" keeps the red-packet row.
        Activity a = open(7, "120", "0", "0.5");
        assertEquals("+120", text(a, R.id.coin));
        assertEquals("0.5元", text(a, R.id.rp));
        assertEquals(View.VISIBLE, visibility(a, R.id.rp_layout));
        assertEquals(View.GONE, visibility(a, R.id.txq_layout));
        assertEquals(View.GONE, visibility(a, R.id.phone_layout));
        assertEquals(View.GONE, visibility(a, R.id.progress_layout));
        assertEquals("30000", text(a, R.id.coin_coin));
        assertEquals("3.0元", text(a, R.id.coin_money));
    }

    @Test
    public void goldOnlyRewardShowsTheGoldsValue() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RewardAdFullActivity.class)
                .putExtra("scene", 19).putExtra("rewardGold", 5000);
        Activity a = Robolectric.buildActivity(RewardAdFullActivity.class, intent).setup().get();
        assertEquals("5000金币", text(a, R.id.reward_txq_num));
        assertEquals("（价值0.5元）", text(a, R.id.reward_txq_award));
    }

    @Test
    public void againShowsTheDoubleBandAndReturnsAgainWithTheScene() {
        // The extra info 0.25 is expected to land in the single 10–50 band, so the again button
        // offers that band's 300 coins.
        data.setExtraInfo("0.25");
        data.setDoubleConfig(JsonUtils.fromJson(
                "{\"config\":[{\"min_num\":10,\"max_num\":50,\"award\":300,\"txq_num\":0}]}", MDoubleConfig.class));
        Activity a = open(7, "100", "0", null);
        assertEquals(View.VISIBLE, visibility(a, R.id.again_layout));
        assertEquals("看视频再领300金币", text(a, R.id.again_sure));

        // Tapping again finishes with RESULT_OK, again true, and the same scene, so the caller can
        // replay the video for that scene.
        a.findViewById(R.id.again_sure).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent result = shadowOf(a).getResultIntent();
        assertTrue(result.getBooleanExtra("again", false));
        assertEquals(7, result.getIntExtra("scene", 0));
    }

    @Test
    public void progressBelowTargetCountsVideosWhileFewAreNeededElseTheTxqLeft() {
        // Target 3000 with 1500 frozen gives 1500/3000, progress 50, and 3000 − 1500 = 1500
        // coupons still to go.
        data.setWithdrawTarget(3000);
        data.setFrozenCoins(1500L);
        Activity a = open(7, "0", "100", null);
        assertEquals(View.VISIBLE, visibility(a, R.id.progress_layout));
        assertEquals("1500/3000", text(a, R.id.progress_num));
        assertEquals(50, ((ProgressBar) a.findViewById(R.id.progress_porgress)).getProgress());
        assertEquals("还差1500提现券即可提现3.0元", text(a, R.id.prs_des_1) + text(a, R.id.prs_des_2)
                + text(a, R.id.prs_des_3) + text(a, R.id.prs_des_4));

        // 2700 frozen leaves 300 to go. That matches three videos at this popup's 100 coupons, and
        // the text switches to a video count that is also stored as the video limit.
        data.setFrozenCoins(2700L);
        a = open(7, "0", "100", null);
        assertEquals("再看3个视频广告秒到账3.0元", text(a, R.id.prs_des_1) + text(a, R.id.prs_des_2)
                + text(a, R.id.prs_des_3) + text(a, R.id.prs_des_4));
        assertEquals(3, data.getVideoLimit());
    }

    @Test
    public void progressAtTargetOffersWithdrawOnlyTheFirstTime() {
        data.setWithdrawTarget(3000);
        // 3500 is over the 3000 target, so the bar is full, the remaining-text is hidden and the
        // withdraw button appears.
        data.setFrozenCoins(3500L);
        Activity a = open(7, "0", "100", null);
        assertEquals(100, ((ProgressBar) a.findViewById(R.id.progress_porgress)).getProgress());
        assertEquals(View.GONE, visibility(a, R.id.progress_des_layout));
        assertEquals(View.VISIBLE, visibility(a, R.id.progress_tx_go));

        // A second popup with the same data hides the withdraw button: it is offered only the
        // first time.
        a = open(7, "0", "100", null);
        assertEquals(View.GONE, visibility(a, R.id.progress_tx_go));
    }
}
