/*
 * Signs in with the device id, then loads the base config, the double config and the tips one
 * after another, and only then builds the Task and Withdraw tabs. Until that chain completes,
 * taskFragment and tixianFragment stay null, so the scene and reward methods that call
 * taskFragment need the tabs to exist. Videos go through playVideo. The Task tab gets its reward
 * and close callbacks, while the Withdraw tab's video asks for a double award, whose answer is
 * kept in doubleSuccess until the video closes. Reward popups come back through onActivityResult,
 * which picks the next step from the request code and the "again", "scene" and
 * "isNeedShowVideoDialog" extras.
 */
package com.xq.qyad.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.config.MBaseConfig;
import com.xq.qyad.bean.dt.CDoubleSceneBean;
import com.xq.qyad.bean.task.MAdDoubleSuccess;
import com.xq.qyad.bean.config.MDoubleConfig;
import com.xq.qyad.bean.home.MLogin;
import com.xq.qyad.bean.tx.MTXTips;
import com.xq.qyad.databinding.ActivityMain2Binding;
import com.xq.qyad.ui.dialog.LoginDialogActivity;
import com.xq.qyad.ui.dialog.RewardAdFullActivity;
import com.xq.qyad.ui.dialog.RewardBeforeDialogActivity;
import com.xq.qyad.ui.dialog.RewardBeforeDialogNewActivity;
import com.xq.qyad.ui.task.TaskFragment;
import com.xq.qyad.ui.tixian.TixianFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.function.Consumer;

import app.data.ConfigStore;
import app.data.JsonUtils;
import app.data.RuntimeData;
import app.lib.core.ad.NativeAdManager;
import app.lib.core.event.PhoneShowEvent;
import app.lib.core.event.VoiceShowEvent;
import app.lib.core.net.ApiService;
import app.lib.core.net.ServiceProvider;
import app.lib.core.security.RequestSigner;
import app.lib.core.util.DeviceInfo;
import lib.app.core.listener.RewardVideoListener;
import lib.app.core.manager.LoginEvent;
import lib.app.core.manager.RewardVideoManager;

/**
 * The launcher: signs in as this device, loads the configs and tips, then shows the Task and
 * Withdraw tabs. It plays the reward videos its fragments ask for and hands the results back.
 */
public class MainActivity extends BaseActivity {
    /**
     * Request code shared by both pre-reward pages: any OK result with data for it starts that
     * scene's video. The codes 10086 and 10089 are the other two that onActivityResult tells
     * apart.
     */
    private static final int REQUEST_REWARD_BEFORE = 10087;

    public ActivityMain2Binding binding;
    private TaskFragment taskFragment;
    private TixianFragment tixianFragment;
    /**
     * Written by the answer in sendDoubleAward and read by the close callback in
     * showRewardVideoAd. It is cleared at the start of each withdraw video, so an award from an
     * earlier video never shows.
     */
    private MAdDoubleSuccess doubleSuccess;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMain2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Cancel hides the finish layout and destroys its native ad. Only the sure button closes
        // the screen.
        binding.closeCancel.setOnClickListener(v -> hideFinishLayout());
        binding.closeSure.setOnClickListener(v -> finish());
        signIn();
    }

    private void signIn() {
        ApiService service = ServiceProvider.getInstance().create(ApiService.class);
        // The device id is the only credential sent. The answer's data is stored and passed on
        // without checking doesSuccess, so login may be null later.
        ServiceProvider.getInstance().request(service.deviceLogin(getRequestBody(DeviceInfo.getInstance().getDeviceId())), new ResultCallback<BaseResultBean<MLogin>>() {
            @Override
            public void onSuccess(BaseResultBean<MLogin> t) {
                RuntimeData.getInstance().setLogin(t.getData());
                loadConfigs(service, t.getData());
            }
        });
    }

    private void loadConfigs(ApiService service, MLogin login) {
        // Each request starts inside the previous one's onSuccess, in the order base config,
        // double config, tips. If any of them does not reach onSuccess, the chain stops there and
        // showTabs never runs.
        ServiceProvider.getInstance().request(service.baseConfig(), new ResultCallback<BaseResultBean<MBaseConfig>>() {
            @Override
            public void onSuccess(BaseResultBean<MBaseConfig> config) {
                RuntimeData.getInstance().setBaseConfig(config.getData());
                ServiceProvider.getInstance().request(service.doubleConfig(), new ResultCallback<BaseResultBean<MDoubleConfig>>() {
                    @Override
                    public void onSuccess(BaseResultBean<MDoubleConfig> doubleConfig) {
                        RuntimeData.getInstance().setDoubleConfig(doubleConfig.getData());
                        ServiceProvider.getInstance().request(service.tips(), new ResultCallback<BaseResultBean<MTXTips>>() {
                            @Override
                            public void onSuccess(BaseResultBean<MTXTips> tips) {
                                // The tips are kept as JSON text in ConfigStore, not in
                                // RuntimeData like the two configs.
                                ConfigStore.saveTips(JsonUtils.toJson(tips.getData()));
                                showTabs(login);
                            }
                        });
                    }
                });
            }
        });
    }

    private void showTabs(MLogin login) {
        // Both tabs get the same argument flags from tabFragment and are created together, so
        // neither is null once this method has run.
        taskFragment = tabFragment(new TaskFragment());
        tixianFragment = tabFragment(new TixianFragment());
        // As in a pager, only the shown tab is resumed: a tab loads its data when it is shown.
        getSupportFragmentManager().beginTransaction()
                .add(binding.frameLayout.getId(), taskFragment)
                .add(binding.frameLayout.getId(), tixianFragment)
                .hide(tixianFragment)
                .setMaxLifecycle(tixianFragment, Lifecycle.State.STARTED)
                .commitNow();
        // Tab index 0 is the Task tab, and any other index is the Withdraw tab, matching the order
        // of these two addTab calls.
        binding.pagerBottomTab.addTab("任务");
        binding.pagerBottomTab.addTab("提现");
        binding.pagerBottomTab.setOnTabSelectedListener((index, old) -> {
            Fragment shown = index == 0 ? taskFragment : tixianFragment;
            Fragment hidden = index == 0 ? tixianFragment : taskFragment;
            // The hidden tab is capped at STARTED and the shown one raised to RESUMED. This tab
            // switch uses commit, which runs later, unlike the commitNow used during setup.
            getSupportFragmentManager().beginTransaction()
                    .hide(hidden).setMaxLifecycle(hidden, Lifecycle.State.STARTED)
                    .show(shown).setMaxLifecycle(shown, Lifecycle.State.RESUMED).commit();
        });
        // The fragments were already attached by commitNow above, so this selection only runs the
        // listener for index 0.
        binding.pagerBottomTab.setSelect(0);
        // The null check covers the unchecked sign-in answer. Only is_xs_award equal to 1 opens
        // LoginDialogActivity.
        if (login != null && login.getIs_xs_award() == 1) {
            startActivity(new Intent(this, LoginDialogActivity.class));
        }
    }

    /**
     * Puts the flags in a new Bundle, which replaces any arguments the fragment already had.
     */
    private static <T extends Fragment> T tabFragment(T fragment) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isTab", true);
        bundle.putBoolean("needBack", false);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onBackPressed() {
        // The base handler is not called, so back does not close the activity. It shows the finish
        // layout with a native ad, and only closeSure finishes.
        binding.finishLayout.setVisibility(View.VISIBLE);
        NativeAdManager.getInstance().show(binding.adContainer, 0, binding.selfRenderView.getRoot());
    }

    private void hideFinishLayout() {
        binding.finishLayout.setVisibility(View.GONE);
        // The ad is destroyed each time the layout hides, and the next back press shows a new one.
        NativeAdManager.getInstance().destroy();
    }

    /** Plays the scene's reward video; the reward and the close go back to the Task tab. */
    public void startScene(int type, String trackFrom) {
        // The reward's ecpm, as text, is the first argument to onRewardBack. The close reaches
        // onVideoClosed with the same type.
        playVideo(type, ad -> taskFragment.onRewardBack(String.valueOf(ad.getEcpm()), type), () -> taskFragment.onVideoClosed(type));
    }

    /** The withdraw tab's video: the reward asks for the double award, the close shows its amounts. */
    public void showRewardVideoAd(int scene) {
        doubleSuccess = null;
        playVideo(scene, ad -> sendDoubleAward(scene, String.valueOf(ad.getEcpm())), () -> {
            // The popup appears only if the double-award answer was stored before the video
            // closed. An answer that arrives later still updates the balances but shows no popup.
            if (doubleSuccess != null) {
                // As on TixianActivity, this popup offers no "again".
                startActivityForResult(coinRewardIntent(scene, String.valueOf(doubleSuccess.getAward()),
                        String.valueOf(doubleSuccess.getTxq_num()), true).putExtra("notShowAgain", true), 10086);
            }
        });
    }

    /**
     * A single listener shape serves every video. A load failure or the start of playback
     * dismisses the waiting dialog, and clicks are ignored.
     */
    private void playVideo(int scene, Consumer<LoginEvent> onReward, Runnable onClose) {
        RewardVideoManager.getInstance().showRewardVideo(this, new RewardVideoListener() {
            @Override
            public void onRewardLoadFailed(int errorCode, String msg, String errorMsg) {
                dismissDialog();
            }

            @Override
            public void onRewardedVideoAdPlayStart() {
                dismissDialog();
            }

            @Override
            public void onRewardedVideoAdClosed() {
                // The manager is released before onClose runs, so whatever onClose opens starts
                // after the release.
                RewardVideoManager.getInstance().release();
                onClose.run();
            }

            @Override
            public void onRewardedVideoAdReward(LoginEvent ad) {
                onReward.accept(ad);
            }

            @Override
            public void onRewardedVideoAdPlayClicked() {
            }
        }, scene);
    }

    private void sendDoubleAward(int scene, String ecpm) {
        ApiService apiService = ServiceProvider.getInstance().create(ApiService.class);
        // The same millisecond time string is signed together with the ecpm, placed in the signed
        // params and sent in the body beside them.
        String time = String.valueOf(System.currentTimeMillis());
        String sign = RequestSigner.getInstance().buildParams(time, ecpm, DeviceInfo.getInstance().getDeviceId(), RequestSigner.getInstance().sign(ecpm, time), RuntimeData.getInstance().getExtraInfo());
        ServiceProvider.getInstance().request(apiService.doubleAward(getRequestBody(new CDoubleSceneBean(sign, time, scene))), new ResultCallback<BaseResultBean<MAdDoubleSuccess>>() {
            @Override
            public void onSuccess(BaseResultBean<MAdDoubleSuccess> t) {
                // Only a successful answer sets doubleSuccess. Otherwise it stays null and the
                // close shows nothing.
                if (t.doesSuccess()) {
                    doubleSuccess = t.getData();
                    RuntimeData.getInstance().addCoins(doubleSuccess.getAward());
                    RuntimeData.getInstance().addFrozenCoins(doubleSuccess.getTxq_num());
                    // Besides adding the coins and coupons, each successful double award raises
                    // today's double count by one.
                    RuntimeData.getInstance().incrementTodayDoubleNum();
                }
            }
        });
    }

    public void showRewardPage(int type, String trackFrom, String title, String buttonText, String desc) {
        // The button text travels in the "content" extra.
        startRewardBefore(RewardBeforeDialogNewActivity.class, type, title, buttonText, desc);
    }

    public void showRewardDialog(int type, String trackFrom, String title, String content, String des, boolean vip) {
        startRewardBefore(RewardBeforeDialogActivity.class, type, title, content, des);
    }

    /**
     * Every pre-reward page sends back its "scene" extra under REQUEST_REWARD_BEFORE, and
     * onActivityResult plays that scene.
     */
    private void startRewardBefore(Class<?> page, int scene, String title, String content, String des) {
        Intent intent = new Intent(this, page);
        intent.putExtra("scene", scene);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("des", des);
        startActivityForResult(intent, REQUEST_REWARD_BEFORE);
    }

    public void openRewardPage(String tagid, int type) {
        // The tag id is passed where startScene passes the ecpm, and no video is played.
        taskFragment.onRewardBack(tagid, type);
    }

    public void showCoinReward(int bonusType, String coinBonus, String txqBonus, boolean adReward) {
        // Under 10086, a result with again set to true replays the scene's video.
        startActivityForResult(coinRewardIntent(bonusType, coinBonus, txqBonus, adReward), 10086);
    }

    /**
     * The amounts travel as text. The "scene" extra comes back in the result for onActivityResult.
     */
    private Intent coinRewardIntent(int bonusType, String coinBonus, String txqBonus, boolean adReward) {
        Intent intent = new Intent(this, RewardAdFullActivity.class);
        intent.putExtra("coin", coinBonus);
        intent.putExtra("txq", txqBonus);
        intent.putExtra("scene", bonusType);
        intent.putExtra("isRewardVideo", adReward);
        return intent;
    }

    public void onTixianSuccess(String coinBonus, String moneyBonus, String tips, int rewardTxq, int rewardGold, int scene, boolean isRewardVideo, boolean isCoinTx, boolean isNeedShowVideoDialog) {
        // The tips text becomes the title, the description is empty, and coinBonus is not passed
        // on.
        showTixianSuccess(tips, "", moneyBonus, rewardTxq, rewardGold, scene, isRewardVideo, isCoinTx, isNeedShowVideoDialog);
    }

    public void showTixianSuccess(String title, String des, String money, int rewardTxq, int rewardGold, int scene, boolean isRewardVideo, boolean isCoinTx, boolean isNeedShowVideoDialog) {
        Intent intent = new Intent(this, RewardAdFullActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("des", des);
        intent.putExtra("rp", money);
        intent.putExtra("scene", scene);
        intent.putExtra("rewardTxq", rewardTxq);
        intent.putExtra("rewardGold", rewardGold);
        intent.putExtra("isCoinTx", isCoinTx);
        intent.putExtra("isRewardVideo", isRewardVideo);
        intent.putExtra("isNeedShowVideoDialog", isNeedShowVideoDialog);
        // Under 10089, again set to true starts showRewardVideoAd(19). Scene 19 with
        // isNeedShowVideoDialog set to true shows the withdraw success dialog.
        startActivityForResult(intent, 10089);
    }

    public void showTipMessage(String msg, int scene) {
        Intent intent = new Intent(this, RewardAdFullActivity.class);
        intent.putExtra("title", msg);
        intent.putExtra("scene", scene);
        intent.putExtra("onlyShow", false);
        // This popup shares code 10086 with the coin popup, so its "again" result also replays the
        // scene.
        startActivityForResult(intent, 10086);
    }

    public void navigateToScene(int type) {
        // Types 26 and 13 post PhoneShowEvent or VoiceShowEvent on the default EventBus instead of
        // playing a video. Every other type goes to startScene.
        if (type == 26) {
            EventBus.getDefault().post(new PhoneShowEvent());
        } else if (type == 13) {
            EventBus.getDefault().post(new VoiceShowEvent());
        } else {
            startScene(type, "navigate");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // A missing scene extra reads as 999.
        int scene = data.getIntExtra("scene", 999);
        boolean again = data.getBooleanExtra("again", false);
        // Example: code 10086 with again set to true and scene 7 plays scene 7. Code
        // REQUEST_REWARD_BEFORE plays its scene whatever "again" holds.
        if (requestCode == REQUEST_REWARD_BEFORE || (requestCode == 10086 && again)) {
            startScene(scene, "fra_task");
        } else if (requestCode == 10089 && again) {
            showRewardVideoAd(19);
        } else if (requestCode == 10089 && scene == 19 && data.getBooleanExtra("isNeedShowVideoDialog", false)) {
            showTxSuccessAndTxqSendDialog();
        }
    }

    @Override
    public void showTxSuccessAndTxqSendDialog() {
        // The withdraw tab handles the dialog while it is visible; otherwise the Task tab does. If
        // neither tab exists, nothing happens.
        if (tixianFragment != null && !tixianFragment.isHidden()) {
            tixianFragment.showTxSuccessAndTxqSendDialog();
        } else if (taskFragment != null) {
            taskFragment.showTxSuccessDialog();
        }
    }
}
