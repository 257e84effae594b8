/*
 * Hosts a TixianFragment in R.id.tx_root and drives the reward-video and interstitial flow around
 * it. showRewardVideoAd clears doubleSuccess; the video listener then reports reward and click
 * events and, on reward, sends a signed double-award request whose callback fills doubleSuccess.
 * When the video closes, that field picks the next step: an interstitial if no award has arrived,
 * otherwise RewardAdFullActivity under request code 10086. onActivityResult routes codes 10086 and
 * 10089 into another video, the fragment's dialog, or an interstitial gated by RuntimeData.
 */
package com.xq.qyad.ui.tixian;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.nnjj.dmqs.R;
import com.xq.qyad.bean.dt.CDoubleSceneBean;
import com.xq.qyad.bean.task.CAdreportError;
import com.xq.qyad.bean.task.CAdreportReward;
import com.xq.qyad.bean.task.MAdDoubleSuccess;
import com.xq.qyad.databinding.ActivityTixianBinding;
import com.xq.qyad.ui.BaseActivity;
import com.xq.qyad.ui.dialog.RewardAdFullActivity;

import java.util.List;

import lib.app.core.listener.InterstitialListener;
import lib.app.core.listener.RewardVideoListener;
import app.lib.core.net.ApiService;
import app.lib.core.net.ServiceProvider;
import lib.app.core.manager.InterstitialAdManager;
import lib.app.core.manager.LoginEvent;
import app.lib.core.security.RequestSigner;
import lib.app.core.manager.RewardVideoManager;
import app.lib.core.util.DeviceInfo;
import app.data.AppLogger;
import app.data.RuntimeData;
import app.view.system.bar.StatusBarUtils;

/**
 * 提现页面
 */
public class TixianActivity extends BaseActivity {
    public ActivityTixianBinding binding;
    /**
     * Payload of the latest successful double-award reply; null means none has arrived for the
     * current video. It is written by SendDoubleAwardCallback and cleared in showRewardVideoAd.
     */
    public MAdDoubleSuccess doubleSuccess;

    /**
     * Each call adds another TixianFragment (needBack true, isTab false) rather than replacing
     * one, which is why onCreate calls it only on a fresh start.
     */
    public final void showTixianFragment() {
        Fragment fragment = new TixianFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("needBack", true);
        bundle.putBoolean("isTab", false);
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.tx_root, fragment);
        fragmentTransaction.show(fragment);
        fragmentTransaction.commit();
    }

    /**
     * The same scene goes to the video manager and on into the double-award request, the result
     * page and any interstitial.
     */
    public final void showRewardVideoAd(final int scene) {
        // Each video waits for its own double-award result.
        doubleSuccess = null;
        RewardVideoManager.getInstance().showRewardVideo(this, new RewardVideoListener() {
            @Override
            public void onRewardLoadFailed(int errorCode, String msg, String errorMsg) {
                // A load failure closes the progress dialog and reports type 9 with both messages
                // from the listener.
                dismissDialog();
                sendAdReportError(9, msg, errorMsg);
            }

            @Override
            public void onRewardedVideoAdPlayStart() {
                dismissDialog();
            }

            @Override
            public void onRewardedVideoAdClosed() {
                // Depends on the double-award reply having arrived before the close; if it has
                // not, the user gets an interstitial, when enabled, instead of the result page.
                if (doubleSuccess == null) {
                    showInterstitialAdIfEnabled(scene);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(TixianActivity.this, RewardAdFullActivity.class);
                    // Amounts travel as strings; the result comes back under 10086.
                    intent.putExtra("coin", String.valueOf(doubleSuccess.getAward()));
                    intent.putExtra("txq", String.valueOf(doubleSuccess.getTxq_num()));
                    intent.putExtra("scene", scene);
                    intent.putExtra("isRewardVideo", true);
                    intent.putExtra("notShowAgain", true);
                    startActivityForResult(intent, 10086);
                }
                RewardVideoManager.getInstance().release();
            }

            @Override
            public void onRewardedVideoAdReward(LoginEvent ad) {
                // The reward report (type 1) and the double-award request go out independently;
                // the latter sends the ad's eCPM as a string, with the extra info held in
                // RuntimeData as originalEcpm.
                sendAdReportReward(1);
                String ecpm = String.valueOf(ad.getEcpm());
                sendDoubleAward(scene, ecpm, RuntimeData.getInstance().getExtraInfo());
            }

            @Override
            public void onRewardedVideoAdPlayClicked() {
                // Type 2 marks a click, against type 1 for a reward.
                sendAdReportReward(2);
            }
        }, scene);
    }

    /**
     * Gated twice: shouldShowVideoAd here, then isInsertScreenEnabled inside
     * showInterstitialAdIfEnabled.
     */
    public final void showInterstitialIfDue(final int scene) {
        if (RuntimeData.getInstance().shouldShowVideoAd()) {
            showInterstitialAdIfEnabled(scene);
        }
    }

    /**
     * Skips the shouldShowVideoAd check that showInterstitialIfDue applies.
     */
    public void showInterstitialAd(int scene) {
        showInterstitialAdIfEnabled(scene);
    }

    // 上报广告错误信息
    public final void sendAdReportError(int type, String msg, String source) {
        ApiService apiService = ServiceProvider.getInstance().create(ApiService.class);
        CAdreportError cAdreportError = new CAdreportError(msg, type, source);

        ServiceProvider.getInstance().request(apiService.reportAdError(getRequestBody(cAdreportError)), new SendAdReportErrorCallback(this, false));
    }

    // 上报广告奖励
    public final void sendAdReportReward(int type) {
        ApiService apiService = ServiceProvider.getInstance().create(ApiService.class);
        CAdreportReward cAdreportReward = new CAdreportReward(19, type);

        // Reward and click reports both go through reportAdShow.
        ServiceProvider.getInstance().request(apiService.reportAdShow(getRequestBody(cAdreportReward)), new SendAdReportShowCallback(this));
    }

    // 翻倍奖励
    public final void sendDoubleAward(final int scene, String ecpm, String originalEcpm) {
        AppLogger.log("TixianActivity", "sendDoubleAward ecpm = " + ecpm + ",originalEcpm = " + originalEcpm);
        ApiService apiService = ServiceProvider.getInstance().create(ApiService.class);
        // One timestamp feeds the signature, the built params and the bean; reading the clock
        // again between these calls would make them differ.
        String currentTime = String.valueOf(System.currentTimeMillis());
        // Packs the timestamp, eCPM, device id, the signature of eCPM with that timestamp, and
        // originalEcpm into one string that becomes the bean's first field.
        String signDouble = RequestSigner.getInstance().buildParams(currentTime, ecpm, DeviceInfo.getInstance().getDeviceId(), RequestSigner.getInstance().sign(ecpm, currentTime), originalEcpm);
        CDoubleSceneBean cDoubleSceneBean = new CDoubleSceneBean(signDouble, currentTime, scene);

        ServiceProvider.getInstance().request(apiService.doubleAward(getRequestBody(cDoubleSceneBean)), new SendDoubleAwardCallback(this, false));
    }

    public void showInterstitialAdIfEnabled(final int scene) {
        if (RuntimeData.getInstance().isInsertScreenEnabled()) {
            // An exception thrown while showing the interstitial is printed and swallowed, so the
            // caller's flow carries on.
            try {
                InterstitialAdManager.getInstance().showInterstitial(this, scene, new InterstitialListener(){
                    @Override
                    public void onInterstitialAdClose() {
                        InterstitialAdManager.getInstance().release();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens RewardAdFullActivity with onlyShow false; an OK result returns under 10086 and may
     * lead to an interstitial.
     */
    public void startRewardDialogAd(String title, int scene) {
        Intent intent = new Intent();
        intent.setClass(this, RewardAdFullActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("scene", scene);
        intent.putExtra("onlyShow", false);
        startActivityForResult(intent, 10086);
    }

    /**
     * Passes each argument through as an extra, with money sent as rp; the result returns under
     * 10089, where its again, scene and isNeedShowVideoDialog extras choose the next step.
     */
    public void startRewardFullActivity(String title, String des, String money, int rewardTxq, int rewardGold, int scene, boolean isRewardVideo, boolean isCoinTx, boolean isNeedShowVideoDialog) {
        Intent intent = new Intent();
        intent.setClass(this, RewardAdFullActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("des", des);
        intent.putExtra("rp", money);
        intent.putExtra("scene", scene);
        intent.putExtra("rewardTxq", rewardTxq);
        intent.putExtra("rewardGold", rewardGold);
        intent.putExtra("isCoinTx", isCoinTx);
        intent.putExtra("isRewardVideo", isRewardVideo);
        intent.putExtra("isNeedShowVideoDialog", isNeedShowVideoDialog);
        startActivityForResult(intent, 10089);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For 10086 only the returned scene matters, with 999 used when the extra is missing.
        if (requestCode == 10086 && resultCode == RESULT_OK) {
            showInterstitialIfDue(data.getIntExtra("scene", 999));
        }
        if (requestCode == 10089 && resultCode == RESULT_OK) {
            int scene = data.getIntExtra("scene", 999);
            boolean again = data.getBooleanExtra("again", false);
            boolean isNeedShowVideoDialog = data.getBooleanExtra("isNeedShowVideoDialog", false);
            // again replays a reward video with scene 19, whatever scene came back.
            if (again) {
                showRewardVideoAd(19);
            } else {
                // Example: scene 19 with isNeedShowVideoDialog true opens the fragment's dialog;
                // scene 19 with it false, or any other scene, falls through to the gated
                // interstitial.
                if (scene == 19 && isNeedShowVideoDialog) {
                    showTxSuccessAndTxqSendDialog();
                } else {
                    showInterstitialIfDue(scene);
                }
            }
        }
    }

    @Override
    public void showTxSuccessAndTxqSendDialog() {
        // Forwards to every TixianFragment in this activity's fragment manager; if none is
        // attached, nothing happens.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof TixianFragment) {
                ((TixianFragment) fragment).showTxSuccessAndTxqSendDialog();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTixianBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils.setTransparent(this);
        // The binding must be set as content first so R.id.tx_root exists for the fragment
        // transaction. A recreated page gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            showTixianFragment();
        }
    }

}
