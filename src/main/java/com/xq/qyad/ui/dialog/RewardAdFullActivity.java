/*
 * Shows a full-screen reward result after an ad. It reads reward amounts and flags from the
 * launching Intent, fills the coin, voucher, red-packet and phone rows, and renders an ad into the
 * container. onCreate then decides, in order, whether the repeat row and the withdrawal progress
 * bar appear. showRewardRate and updateAgainContent can still turn showAgain off or on, so both
 * run before againLayout's visibility is set at the end. A short countdown reveals the close
 * button, a Handler rotates tips every two seconds while resumed, and each button exit goes
 * through finishWithResult; shared counts, tasks and configs live in the RuntimeData singleton,
 * which is read and partly written here.
 */
package com.xq.qyad.ui.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.anythink.nativead.api.ATNativeAdView;
import com.nnjj.dmqs.R;
import com.xq.qyad.bean.config.MDoubleConfig;
import com.xq.qyad.bean.task.MTaskItem;
import com.xq.qyad.bean.tx.MTXTips;
import com.xq.qyad.ui.BaseAdActivity;
import com.xq.qyad.widget.ApertureViewGroup;
import com.xq.qyad.widget.AutoTextView;

import app.view.system.bar.StatusBarUtils;
import lib.app.core.event.RewardResultEvent;
import lib.app.core.ui.anim.helper.AdLoader;
import app.Tracker;
import app.data.AppLogger;
import app.data.LoginNavigator;
import app.data.RuntimeData;
import lib.app.core.util.kit.SpHelper;
import app.lib.core.util.common.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Random;

// MARK: UI相关
/**
 * 全屏奖励
 */
public class RewardAdFullActivity extends BaseAdActivity {

    /**
     * Ad container handed with selfRenderView to onlyRenderView during onCreate.
     */
    public ATNativeAdView adContainer;
    public View selfRenderView;
    public boolean onlyShow; // 仅展示，不回传结果
    public LinearLayout againLayout;
    public TextView againSure;

    /**
     * Read from the intent; when true it suppresses the repeat row and the total-reward panel, and
     * it is echoed back in the result intent.
     */
    public boolean needShowVideoDialog;

    /**
     * 是否为激励视频场景
     */
    public boolean isRewardVideo = false;

    public ImageView closeButton;// 关闭按钮
    public TextView timeView;     // 倒计时View
    public CountDownTimer mCountDownTimer;// 倒计时定时器
    /**
     * Guards startCountDown so a second call while a timer exists is ignored; only cancelCountDown
     * clears it.
     */
    public boolean mCountingDown;            // 是否正在倒计时
    public TextView title;
    public TextView rpDes;
    public TextView coinMoney;
    public TextView coinCoin;
    public TextView txq;
    public TextView coin;
    public LinearLayout txqLayout;
    public LinearLayout coinLayout;
    public LinearLayout rpLayout;
    public TextView rp;
    public AutoTextView tips;
    public TextView againContent; // 再领一次文案
    public LinearLayout lxAppLayout;
    public TextView lxAppAward;
    public TextView lxDes1;
    public LinearLayout tipLayout;
    public TextView phone;
    public LinearLayout phoneLayout;
    public TextView lxAppName;
    public ImageView txqIcon;
    public ImageView coinIcon;
    public TextView txqName;
    public TextView coinName;
    public TextView rewardTaskTip;
    public LinearLayout myCoinLayout;

    public TextView coinRate;
    public TextView txqRate;
    public TextView rateTitle;

    public RelativeLayout progressLayout; // 进度view
    public ProgressBar progressBar;// 进度条
    public TextView progressTxDesNum; // 可提现金额
    public TextView progressNum; // 当前/目标提现券
    public LinearLayout progressDesLayout; // 进度条中四段文案布局
    public TextView progressDes1;
    public TextView progressDes2;
    public TextView progressDes3;
    public TextView progressDes4;
    public TextView progressTxGo;// 去提现
    public TextView progressLaxinGo; // 去提升
    /**
     * When true, onCreate makes rewardTxAgainLayout visible.
     */
    public boolean isCoinTx;
    public ApertureViewGroup rewardTxqLayout; // 共奖励了布局
    public ApertureViewGroup rewardTxAgainLayout;
    public TextView rewardTxqNum; // 奖励的提现券或金币数量
    public TextView rewardTxqAward; // （价值x元）
    public TextView rewardTxqBottom;

    // MARK: 参数相关
    public String callbackKey; // 回调接口的key
    /**
     * Defaults to 999 when the extra is missing. Specific values disable the repeat row or the
     * progress bar, 20 with an app name shows the app row, and 6 forces the remaining-voucher
     * wording in initProgressLayout.
     */
    public int scene; // 传入的scene
    /**
     * Chooses how finishWithResult reports: an EventBus RewardResultEvent when true, an activity
     * result otherwise.
     */
    public boolean isMessage;
    /**
     * When true the repeat row never shows, because showAgain requires it to be false.
     */
    public boolean isAgain;

    public String appName; // 应用名称
    /**
     * 是否显示再领一次
     */
    public boolean showAgain = false;
    /**
     * 是否隐藏进度条
     */
    public boolean hideProgress;
    /**
     * 是否首次展示提现按钮
     */
    public boolean isFirstShowTx = false;

    /**
     * Raw intent strings, parsed with Integer.parseInt in showRewardRate and initProgressLayout
     * only after being checked as non-empty and not "0".
     */
    public String txqNum;
    public String coinNum;
    /**
     * Intent values default to 0. Either being positive suppresses the repeat row and, unless
     * needShowVideoDialog is set, shows the total-reward panel.
     */
    public int rewardTxq; // 奖励提现券
    public int rewardGold; // 奖励金币
    /**
     * 不显示再领一次
     */
    public boolean notShowAgain;

    /**
     * Entries cycled by showNextTip; tipIndex is the next entry to display and resets to 0
     * whenever the list is fetched again.
     */
    public ArrayList<MTXTips.MTXTipBean> tipList;
    public int tipIndex;
    /**
     * Created in showTxTips, which onCreate runs before the first onResume, so showNextTip always
     * has a handler to post to there.
     */
    public Handler handler;

    public AdLoader txGoAnimation;
    public AdLoader laxinGoAnimation;

    /**
     * Calls back into showNextTip, which posts this runnable again, forming a two-second loop.
     */
    public Runnable tipRunnable = new Runnable() {
        @Override
        public void run() {
            showNextTip();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qy_act_reward_full);
        // A touch outside finishes the activity directly without passing through finishWithResult,
        // so that exit sends no event and sets no result.
        setFinishOnTouchOutside(true);// 点击外部关闭
        StatusBarUtils.setTransparent(this);
        callbackKey = getIntent().getStringExtra("callbackKey");
        appName = getIntent().getStringExtra("appName");
        // Missing scene falls back to 999, which matches none of the special scene checks below.
        scene = getIntent().getIntExtra("scene", 999);
        isMessage = getIntent().getBooleanExtra("message", false);
        onlyShow = getIntent().getBooleanExtra("onlyShow", false);
        isAgain = getIntent().getBooleanExtra("isAgain", false);
        notShowAgain = getIntent().getBooleanExtra("notShowAgain", false);
        rewardTxq = getIntent().getIntExtra("rewardTxq", 0);
        rewardGold = getIntent().getIntExtra("rewardGold", 0);
        isRewardVideo = getIntent().getBooleanExtra("isRewardVideo", false);
        isCoinTx = getIntent().getBooleanExtra("isCoinTx", false);
        needShowVideoDialog = getIntent().getBooleanExtra("isNeedShowVideoDialog", false);

        AppLogger.log("RewardAdFullActivity", "appName = " + appName);
        AppLogger.log("RewardAdFullActivity", "scene = " + scene);
        AppLogger.log("RewardAdFullActivity", "isAgain = " + isAgain);
        AppLogger.log("RewardAdFullActivity", "notShowAgain = " + notShowAgain);
        AppLogger.log("RewardAdFullActivity", "message = " + isMessage);
        AppLogger.log("RewardAdFullActivity", "onlyShow = " + onlyShow);
        AppLogger.log("RewardAdFullActivity", "mRewardTxq = " + rewardTxq);
        AppLogger.log("RewardAdFullActivity", "rewardGold = " + rewardGold);
        AppLogger.log("RewardAdFullActivity", "isRewardVideo = " + isRewardVideo);
        AppLogger.log("RewardAdFullActivity", "isCoinTx = " + isCoinTx);

        // These extras may be null; each display row below checks for empty and for the exact
        // string "0" before showing a value.
        coinNum = getIntent().getStringExtra("coin");
        txqNum = getIntent().getStringExtra("txq");
        String rp = getIntent().getStringExtra("rp");
        String rpName = getIntent().getStringExtra("rpName");
        String phoneFragmentNum = getIntent().getStringExtra("phoneFragmentNum");
        String titleExtra = getIntent().getStringExtra("title");
        String des = getIntent().getStringExtra("des");

        // Builds a one-line summary of the scene and the three reward amounts for Tracker. The
        // values may be null and then print as "null".
        StringBuffer raw = new StringBuffer()
                .append("scene = ").append(scene).append(" ; ")
                .append("cCoinNum = ").append(coinNum).append(" ; ")
                .append("cTxqNum = ").append(txqNum).append(" ; ")
                .append("cRpNum = ").append(rp).append(" ; ");
        // The summary goes out as a success report as soon as the screen is created, before any
        // user action.
        Tracker.Holder.get().report("RewardAdFullActivity", "SUCCESS", raw.toString());

        // The title and time views use ids from another package's R class, unlike the other
        // lookups.
        title = findViewById(com.kwad.sdk.R.id.title);
        closeButton = findViewById(R.id.close);
        adContainer = findViewById(R.id.ad_container);
        selfRenderView = findViewById(R.id.self_render_view);
        timeView = findViewById(com.kwad.sdk.R.id.time);
        rpDes = findViewById(R.id.rp_des);
        coinMoney = findViewById(R.id.coin_money);
        coinCoin = findViewById(R.id.coin_coin);
        txq = findViewById(R.id.txq);
        coin = findViewById(R.id.coin);
        txqLayout = findViewById(R.id.txq_layout);
        coinLayout = findViewById(R.id.coin_layout);
        rpLayout = findViewById(R.id.rp_layout);
        this.rp = findViewById(R.id.rp);
        tips = findViewById(R.id.tips);
        againLayout = findViewById(R.id.again_layout);
        againSure = findViewById(R.id.again_sure);
        againContent = findViewById(R.id.again_content);
        lxAppLayout = findViewById(R.id.lx_app_layout);
        lxAppAward = findViewById(R.id.lx_app_award);
        lxDes1 = findViewById(R.id.lx_des_1);
        tipLayout = findViewById(R.id.tip_layout);
        this.phone = findViewById(R.id.phone);
        phoneLayout = findViewById(R.id.phone_layout);
        lxAppName = findViewById(R.id.lx_app_name);
        txqIcon = findViewById(R.id.txq_icon);
        coinIcon = findViewById(R.id.coin_icon);
        txqName = findViewById(R.id.txq_name);
        coinName = findViewById(R.id.coin_name);
        rewardTaskTip = findViewById(R.id.reward_task_tip);
        myCoinLayout = findViewById(R.id.my_coin_layout);
        coinRate = findViewById(R.id.coin_rate);
        txqRate = findViewById(R.id.txq_rate);
        rateTitle = findViewById(R.id.rate_title);
        progressLayout = findViewById(R.id.progress_layout);
        progressBar = findViewById(R.id.progress_porgress);
        progressTxDesNum = findViewById(R.id.progress_tx_des_num);
        progressNum = findViewById(R.id.progress_num);
        progressDesLayout = findViewById(R.id.progress_des_layout);
        progressDes1 = findViewById(R.id.prs_des_1);
        progressDes2 = findViewById(R.id.prs_des_2);
        progressDes3 = findViewById(R.id.prs_des_3);
        progressDes4 = findViewById(R.id.prs_des_4);
        progressTxGo = findViewById(R.id.progress_tx_go);
        progressLaxinGo = findViewById(R.id.progress_laxin_go);
        rewardTxqLayout = findViewById(R.id.reward_txq_layout);
        rewardTxAgainLayout = findViewById(R.id.reward_tx_again_layout);
        rewardTxqNum = findViewById(R.id.reward_txq_num);
        rewardTxqAward = findViewById(R.id.reward_txq_award);
        rewardTxqBottom = findViewById(R.id.reward_txq_bottom);

        coinIcon.setBackgroundResource(R.mipmap.ic_reward_full_icon);
        txqIcon.setBackgroundResource(R.mipmap.ic_reward_full_txq);
        txqName.setText("\u63d0\u73b0\u5238");
        coinName.setText("\u91d1\u5e01");

        // Visibility is fixed once here from the intent flag and not changed later.
        rewardTxAgainLayout.setVisibility(isCoinTx ? View.VISIBLE : View.GONE);

        if (!TextUtils.isEmpty(titleExtra)) {
            title.setText(titleExtra);
        }
        if (!TextUtils.isEmpty(des)) {
            rpDes.setText(des);
        }

        closeButton.setOnClickListener(this::onCloseClick);
        againSure.setOnClickListener(this::onAgainSureClick);
        progressTxGo.setOnClickListener(this::onProgressTxGoClick);
        progressLaxinGo.setOnClickListener(this::onProgressLaxinGoClick);
        // One-second countdown; its onFinish reveals the close button, and since onBackPressed
        // does nothing the user cannot leave before then except by touching outside.
        startCountDown(1000);

        onlyRenderView(adContainer, selfRenderView);

        initProgressLayoutHelper(scene);
        if (!TextUtils.isEmpty(rpName)) {
            rpDes.setText(rpName);
        }
        // Balance is shown both as a raw number and as formatted text with a currency label.
        coinCoin.setText(String.valueOf(RuntimeData.getInstance().getBalance()));
        coinMoney.setText(RuntimeData.getInstance().getBalanceText() + "\u5143");
        rewardTaskTip.setVisibility(View.INVISIBLE);
        myCoinLayout.setVisibility(View.INVISIBLE);

        // The "0" test is an exact string match, so a value like "0.0" would still show the row.
        if (!TextUtils.isEmpty(coinNum) && !"0".equals(coinNum)) {
            coin.setText("+" + coinNum);
            coinLayout.setVisibility(View.VISIBLE);
        } else {
            coinLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(txqNum) && !"0".equals(txqNum)) {
            txq.setText("+" + txqNum);
            txqLayout.setVisibility(View.VISIBLE);
        } else {
            txqLayout.setVisibility(View.GONE);
        }
        // Empty or "0" hides both the red-packet row and the tip layout; any other value shows
        // them, with the amount text visible only when it parses and is at least 0.3.
        if (TextUtils.isEmpty(rp) || "0".equals(rp)) {
            rpLayout.setVisibility(View.GONE);
            tipLayout.setVisibility(View.GONE);
        } else {
            // For example "0.5" shows the amount with its unit, while "0.25" or non-numeric text
            // sets a generic label and hides the amount view.
            if (isNumeric(rp)) {
                if (isRedPacketValid(rp)){
                    this.rp.setText(rp + "\u5143");
                    this.rp.setVisibility(View.VISIBLE);
                }else{
                    // 0.3以下隐藏金额，显示文案
                    this.rp.setText("\u5fae\u4fe1\u7ea2\u5305");
                    this.rp.setVisibility(View.GONE);
                }
            } else {
                this.rp.setText("\u5fae\u4fe1\u7ea2\u5305");
                this.rp.setVisibility(View.GONE);
            }
            rpLayout.setVisibility(View.VISIBLE);
            tipLayout.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(phoneFragmentNum) || "0".equals(phoneFragmentNum)) {
            phoneLayout.setVisibility(View.GONE);
        } else {
            phone.setText("+" + phoneFragmentNum);
            phoneLayout.setVisibility(View.VISIBLE);
        }
        // Starts the tip rotation; showTxTips also creates the handler used later by onResume.
        showTxTips();

        // 这些场景不显示再领一次
        if (scene == 8 || scene == 20 || scene == 9 || scene == 13 || scene == 25) {
            notShowAgain = true;
        }
        // Any direct reward amount, or a pending video dialog, also suppresses the repeat row.
        if (needShowVideoDialog || rewardTxq > 0 || rewardGold > 0) {
            notShowAgain = true;
        }

        // 这些场景不显示进度条
        if (scene == 8 || scene == 20 || scene == 9 || scene == 13 || scene == 25 || scene == 21 || scene == 19) {
            hideProgress = true;
        }
        // Hiding the progress bar when no vouchers were given keeps initProgressLayout from
        // parsing an empty or "0" voucher count.
        if (txqNum == null || TextUtils.isEmpty(txqNum) || "0".equals(txqNum)) {
            hideProgress = true;
        }

        // Repeat is offered only when this is not already a repeat, nothing suppressed it, the
        // progress bar is hidden, and RuntimeData allows doubling. Later steps can still change
        // this value.
        showAgain = !isAgain && !notShowAgain && hideProgress && RuntimeData.getInstance().canDouble();
        // Reset here because initProgressLayout may set it to true and showRewardRate reads it
        // afterwards.
        isFirstShowTx = false;

        if (!hideProgress) {
            initProgressLayout();
        }
        // The total-reward panel shows only for direct rewards with no pending video dialog.
        if (!needShowVideoDialog && (rewardTxq > 0 || rewardGold > 0)) {
            showRewardTxq();
        } else {
            rewardTxqLayout.setVisibility(View.GONE);
        }

        if (scene == 20 && !TextUtils.isEmpty(appName)) {
            showLxApp();
        }

        // Must run after initProgressLayout, which may set isFirstShowTx, and before
        // updateAgainContent, because it can clear showAgain.
        showRewardRate();

        // 更新再领一次文案
        if (showAgain) {
            updateAgainContent();
        }

        // Final visibility of both rows reflects every decision made above.
        againLayout.setVisibility(showAgain ? View.VISIBLE : View.GONE);
        progressLayout.setVisibility(hideProgress? View.GONE: View.VISIBLE);
    }

    /**
     * 0.3及以上显示红包金额
     * @param rp
     * @return
     */
    public final boolean isRedPacketValid(String rp){
        // parseDouble throws on non-numeric text, so the caller checks isNumeric first. The
        // threshold is inclusive, so "0.30" counts as valid.
        double money = Double.parseDouble(rp);
        return money >= 0.30;
    }

    @Override
    public void onAdReady() {

    }

    @Override
    public void onAdError() {

    }

    @Override
    public void onBackPressed() {
        // 禁止返回键返回
    }

    /**
     * 显示奖励提升比例
     */
    public final void showRewardRate() {
        AppLogger.log("RewardAdFullActivity", "showArwrdRate isRewardVideo = " + isRewardVideo);
        AppLogger.log("RewardAdFullActivity", "showArwrdRate QYRuntimeData.getInstance().isShowPercent() = " + RuntimeData.getInstance().shouldShowLaxin());
        // Skipped when the withdraw button is showing for the first time, outside reward-video
        // scenes, or when RuntimeData disallows it.
        if (isFirstShowTx || !isRewardVideo || !RuntimeData.getInstance().shouldShowLaxin()) {
            coinRate.setVisibility(View.GONE);
            txqRate.setVisibility(View.GONE);
            rateTitle.setVisibility(View.GONE);
            return;
        }
        // Showing the boost split always hides the repeat row, and updateAgainContent is then
        // skipped because showAgain is false.
        showAgain = false;
        // A reward_rate of "50_80" picks a whole percent from 50 to 80, giving a rate from 0.5 to
        // 0.8.
        double rate = randomRewardRate() / 100.0;
        int goldIncreaseNum = 0;
        if (TextUtils.isEmpty(coinNum) || "0".equals(coinNum)) {
            coinLayout.setVisibility(View.GONE);
        } else {
            coin.setVisibility(View.GONE);
            int currentReward = Integer.parseInt(coinNum);
            // 提升部分 = 奖励 / (1 + 比例) * 比例
            int boostedPart = (int) Math.ceil(currentReward / (rate + 1.0) * rate);
            goldIncreaseNum = boostedPart;
            int basePart = currentReward - boostedPart;
            coinRate.setText("+" + basePart + "+" + boostedPart + "(\u63d0\u5347)");
            coinRate.setVisibility(View.VISIBLE);
            coinLayout.setVisibility(View.VISIBLE);
        }
        int txqIncreaseNum = 0;
        if (TextUtils.isEmpty(txqNum) || "0".equals(txqNum)) {
            txqLayout.setVisibility(View.GONE);
        } else {
            txq.setVisibility(View.GONE);
            int currentReward = Integer.parseInt(txqNum);
            // 提升部分 = 奖励 / (1 + 比例) * 比例
            int boostedPart = (int) Math.ceil(currentReward / (1.0 + rate) * rate);
            txqIncreaseNum = boostedPart;
            int basePart = currentReward - boostedPart;
            txqRate.setText("+" + basePart + "+" + boostedPart + "(\u63d0\u5347)");

            txqRate.setVisibility(View.VISIBLE);
            txqLayout.setVisibility(View.VISIBLE);
        }

        // Sums the two boosted parts; a type with no reward contributes 0.
        rateTitle.setText("\u672c\u6b21\u5956\u52b1\u989d\u5916\u63d0\u5347: +" + txqIncreaseNum + "\u63d0\u73b0\u5238 +" + goldIncreaseNum
                + "\u91d1\u5e01\n \u591a\u505a\u5927\u989d\u4efb\u52a1\u5956\u52b1\u9ad8\uff01");

        // Each displayed boost consumes one of the remaining boost displays held in RuntimeData.
        RuntimeData.getInstance().decrementLaxinRemaining();
        rateTitle.setVisibility(View.VISIBLE);
    }

    public final void showLxApp() {
        lxAppName.setText(appName);
        // Shows the upper bound of the task's rate range, not a random pick.
        lxAppAward.setText(getRewardRate() + "%");
        lxAppLayout.setVisibility(View.VISIBLE);
    }

    public final void showNextTip() {
        // With a null or empty list nothing is shown and nothing is posted, so the loop stops.
        if (tipList != null && tipList.size() > 0) {
            // Shows one entry's nickname joined with its own title.
            tips.setText(tipList.get(tipIndex).getNickname() + tipList.get(tipIndex).getTitle());
            // After the last entry, the index wraps to 0 and the list is fetched again, so new
            // entries appear on the next cycle.
            tipIndex++;
            if (tipIndex >= tipList.size()) {
                tipIndex = 0;
                tipList = RuntimeData.getInstance().getTipList();
            }
            // Removing first keeps calls from onResume and from the runnable itself from starting
            // two parallel loops.
            handler.removeCallbacks(tipRunnable);
            handler.postDelayed(tipRunnable, 2000);
        }
    }

    public final void startCountDown(long millis) {
        if (mCountingDown) {
            return;
        }
        mCountingDown = true;

        // Ticks every second; integer division shows whole seconds, so 1500 ms remaining displays
        // "1s".
        mCountDownTimer = new CountDownTimer(millis, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                long secondsLeft = millisUntilFinished / 1000;
                timeView.setText(secondsLeft + "s");
            }

            @Override
            public void onFinish() {
                // The close text is looked up by id here rather than held in a field.
                closeButton.setVisibility(View.VISIBLE);
                findViewById(R.id.close_word).setVisibility(View.VISIBLE);
                timeView.setVisibility(View.INVISIBLE);
            }
        };
        mCountDownTimer.start();
    }

    /**
     * Does nothing when no timer exists; this is the only place mCountingDown is reset.
     */
    public final void cancelCountDown() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountingDown = false;
            mCountDownTimer = null;
        }
    }

    private void onCloseClick(View view) {
        finishWithResult(false);
    }

    private void onAgainSureClick(View view) {
        finishWithResult(true);
    }

    /**
     * Opens the main screen first, then reports again=false and finishes.
     */
    private void onProgressTxGoClick(View view) {
        LoginNavigator.openMain(this);
        finishWithResult(false);
    }

    private void onProgressLaxinGoClick(View view) {
        MTaskItem task = RuntimeData.getInstance().getCurrentTask();
        if (task == null) {
            finishWithResult(false);
        } else {
            // The task counts as unlocked when watched times reach the required times. Otherwise
            // the toast shows the difference, for example times 5 and vtimes 3 gives 2. Both
            // branches then finish.
            if (task.getVtimes() >= task.getTimes()) {
                LoginNavigator.openUnlock(this, task.getLogid(), String.valueOf(task.getAmount()), String.valueOf(task.getTxq_num()), task.getShow_amount(), task.getShow_txq_num(), task.getTitle(), true);
            } else {
                ToastUtils.show("\u8fd8\u672a\u89e3\u9501\uff0c\u7ee7\u7eed\u770b" + (task.getTimes() - task.getVtimes()) + "\u4e2a\u89c6\u9891\u8fdb\u884c\u89e3\u9501\u8be5\u4efb\u52a1");
            }
            finishWithResult(false);
        }
    }


    /**
     * 是否是数字
     */
    public final boolean isNumeric(String str) {
        try {
            // Any text Double.parseDouble accepts counts as numeric, including forms like "NaN" or
            // "1e2".
            Double.parseDouble(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }


    /**
     * 结束页面并回传结果
     *
     * @param again
     */
    public final void finishWithResult(boolean again) {
        //如果是显示模式则不回传结果
        if (onlyShow) {
            // In show-only mode nothing is reported, and the caller sees the default result.
            finish();
            return;
        }
        if (isMessage) {
            // The event carries only the scene and the again flag; the callback key is not
            // included.
            EventBus.getDefault().post(new RewardResultEvent(scene, again));
        } else {
            Intent intent = new Intent();
            // Result extras let the caller match the result by key and scene and learn whether the
            // user chose to repeat.
            intent.putExtra("callBackKey", callbackKey);
            intent.putExtra("scene", scene);
            intent.putExtra("again", again);
            intent.putExtra("isNeedShowVideoDialog", needShowVideoDialog);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    // 在任务的奖励比例区间内随机取值
    public final int randomRewardRate() {
        // reward_rate is "start_end" or a single value; "20" always yields 20. A missing task, a
        // parse failure, or end below start (nextInt rejects a non-positive bound) all fall back
        // to 80.
        try {
            MTaskItem task = RuntimeData.getInstance().getCurrentTask();
            if (task != null) {
                String rate = task.getReward_rate();
                String[] rates = rate.split("_");
                String start = rates[0];
                String end = start;
                if (rates.length > 1) {
                    end = rates[1];
                }
                int startRate = Integer.parseInt(start);
                int endRate = Integer.parseInt(end);
                Random random = new Random();
                return random.nextInt(endRate - startRate + 1) + startRate;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 80;
    }

    // 任务奖励比例区间的上限
    public final int getRewardRate() {
        // Returns the part after "_" when present, else the single value; the same failures fall
        // back to 80.
        try {
            MTaskItem task = RuntimeData.getInstance().getCurrentTask();
            if (task != null) {
                String rate = task.getReward_rate();
                String[] rates = rate.split("_");
                if (rates.length > 1) {
                    return Integer.parseInt(rates[1]);
                } else {
                    return Integer.parseInt(rates[0]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 80;
    }

    public final void updateAgainContent() {
        try {
            // Without extra info there is nothing to match against the config, so the repeat row
            // is withdrawn.
            String extraInfo = RuntimeData.getInstance().getExtraInfo();
            if (TextUtils.isEmpty(extraInfo)) {
                showAgain = false;
                return;
            }
            MDoubleConfig doubleConfig = RuntimeData.getInstance().getDoubleConfig();
            if (doubleConfig != null && doubleConfig.getConfig() != null && doubleConfig.getConfig().size() != 0) {
                ArrayList<MDoubleConfig.MDoubleConfigBean> doubleConfigBeanList = doubleConfig.getConfig();
                String exchangeRate = RuntimeData.getInstance().getExchangeRate();
                // The fraction becomes a percent. For "0.35" the rate is 35, which matches a
                // bucket with min 30 and max 40. Min is exclusive, max is inclusive, and the first
                // matching bucket wins.
                double rate = Double.parseDouble(extraInfo);
                rate = rate * 100;
                for (int i = 0; i < doubleConfigBeanList.size(); i++) {
                    MDoubleConfig.MDoubleConfigBean doubleConfigBean = doubleConfigBeanList.get(i);
                    if (rate > doubleConfigBean.getMin_num() && rate <= doubleConfigBean.getMax_num()) {
                        // Buckets with a voucher count use the wording with coins plus vouchers;
                        // otherwise the wording shows coins only.
                        if (doubleConfigBean.getTxq_num() > 0) {
                            againContent.setText("\u989d\u5916\u5956\u52b1\u60a8" + doubleConfigBean.getAward() + "\u91d1\u5e01+" + doubleConfigBean.getTxq_num() + "\u63d0\u73b0\u5238\uff0c\u66f4\u6709\u673a\u4f1a\u76f4\u63a5\u63d0\u8d70" + exchangeRate + "\u5143");
                            againSure.setText("\u770b\u89c6\u9891\u518d\u9886" + doubleConfigBean.getAward() + "\u91d1\u5e01+" + doubleConfigBean.getTxq_num() + "\u63d0\u73b0\u5238");
                        } else {
                            againContent.setText("\u989d\u5916\u5956\u52b1\u60a8" + doubleConfigBean.getAward() + "\u91d1\u5e01\uff0c\u66f4\u6709\u673a\u4f1a\u76f4\u63a5\u63d0\u8d70" + exchangeRate + "\u5143");
                            againSure.setText("\u770b\u89c6\u9891\u518d\u9886" + doubleConfigBean.getAward() + "\u91d1\u5e01");
                        }
                        showAgain = true;
                        return;
                    }
                }
                // No bucket matched, so the repeat row is hidden.
                showAgain = false;
            } else {
                showAgain = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 滚动显示提示
     */
    public final void showTxTips() {
        // Resets the rotation to the first entry of a freshly fetched list.
        tipList = RuntimeData.getInstance().getTipList();
        if (handler == null) {
            handler = new Handler();
        }
        tipIndex = 0;
        if (tipList.size() > 0) {
            showNextTip();
            tips.setVisibility(View.VISIBLE);
        } else {
            tips.setVisibility(View.INVISIBLE);
        }
    }

    public final void initProgressLayout() {
        AppLogger.log("RewardAdFullActivity","initProgressLayout");
        int withdrawTarget = RuntimeData.getInstance().getWithdrawTarget();
        long hasFrozenMoney = RuntimeData.getInstance().getFrozenCoins();
        // Safe to parse here only because onCreate calls this when txqNum is non-empty and not
        // "0".
        int currTxqAmount = Integer.parseInt(txqNum);
        progressNum.setText(hasFrozenMoney + "/" + withdrawTarget);
        isFirstShowTx = false;

        // At or past the target, the bar is full. The withdraw button shows only on the first time
        // the stored flag is read; later visits show the boost button instead.
        if (hasFrozenMoney >= withdrawTarget) {
            AppLogger.log("RewardAdFullActivity","initProgressLayout setProgress(100)");
            progressBar.setProgress(100);
            isFirstShowTx = isFirstShowTXFlag();

            // 仅首次达到时显示提现按钮
            if (isFirstShowTx) {
                AppLogger.log("RewardAdFullActivity","initProgressLayout isFirstShowTX");
                progressTxGo.setVisibility(View.VISIBLE);
                startTxGoAnimation();
            } else {
                progressTxGo.setVisibility(View.GONE);
                showLaxinGo();
            }
            progressDesLayout.setVisibility(View.GONE);

        } else {
            long needFrozenMoney = withdrawTarget - hasFrozenMoney;
            // Percent of target, for example 1200 of 3000 gives 40.
            progressBar.setProgress((int) (hasFrozenMoney * 100 / withdrawTarget));
            progressTxGo.setVisibility(View.GONE);

            // Integer division rounds down, and 0 is raised to 1. For example, needing 1800 at 300
            // per video gives 6, and needing 100 gives 1.
            int checkVideoNum = (int) (needFrozenMoney / currTxqAmount);
            if (checkVideoNum == 0) {
                checkVideoNum = 1;
            }
            // 最多6个视频，且需小于当前视频次数限制
            boolean canShowVideo = false;
            // Offered only for at most six videos and when the current video limit is strictly
            // greater than the count.
            if (checkVideoNum <= 6) {
                if (RuntimeData.getInstance().getVideoLimit() > checkVideoNum) {
                    canShowVideo = true;
                }
            }

            // The target is in vouchers at 1000 per yuan, so 3000 prints as "3.0" plus the unit.
            String canWithDrawAmount = withdrawTarget / 1000.0 + "\u5143";
            progressTxDesNum.setText(canWithDrawAmount);
            if (canShowVideo && scene != 6) {
                progressDes1.setText("\u518d\u770b");
                progressDes2.setText(checkVideoNum + "\u4e2a");
                progressDes3.setText("\u89c6\u9891\u5e7f\u544a\u79d2\u5230\u8d26");
                progressDes4.setText(canWithDrawAmount);
                // Writes the computed count back as the new video limit in RuntimeData.
                RuntimeData.getInstance().setVideoLimit(checkVideoNum);
            } else {
                progressDes1.setText("\u8fd8\u5dee");
                progressDes2.setText(needFrozenMoney + "\u63d0\u73b0\u5238");
                progressDes3.setText("\u5373\u53ef\u63d0\u73b0");
                progressDes4.setText(canWithDrawAmount);
            }
            progressDesLayout.setVisibility(View.VISIBLE);
            showLaxinGo();
        }
    }

    /**
     * 显示共奖励了的提现券或金币及其价值
     */
    public final void showRewardTxq() {
        RuntimeData.getInstance().getWithdrawTarget();
        RuntimeData.getInstance().getFrozenCoins().longValue();
        double rewardYuan;

        // Vouchers take precedence, so when both amounts are positive only vouchers are shown.
        if (rewardTxq > 0){
            rewardTxqNum.setText(rewardTxq + "\u63d0\u73b0\u5238");
            // 1000 vouchers per yuan, rounded to two places; 2500 gives 2.5.
            rewardYuan = RuntimeData.getInstance().round(rewardTxq * 1.0 / 1000.0, 2);
        } else {
            rewardTxqNum.setText(rewardGold + "\u91d1\u5e01");
            // Coins are 10000 to the yuan. For example, 5000 gives 0.5.
            rewardYuan = RuntimeData.getInstance().round(rewardGold * 1.0 / 10000.0, 2);
        }
        rewardTxqAward.setText("\uff08\u4ef7\u503c" + rewardYuan + "\u5143\uff09");

        rewardTxqBottom.setVisibility(View.GONE);

        rewardTxqLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 仅第一次调用时返回true
     *
     * @return
     */
    public final boolean isFirstShowTXFlag() {
        boolean isFirst = false;

        SpHelper spHelper = new SpHelper(this);
        // The flag persists through SpHelper, so only the first call ever returns true while the
        // stored value survives.
        if (!spHelper.getBoolean("rsl_full_reward_tx_status", false)) {
            isFirst = true;
            spHelper.putBoolean("rsl_full_reward_tx_status",true);
        }
        return isFirst;
    }

    public final void showLaxinGo() {
        MTaskItem task = RuntimeData.getInstance().getCurrentTask();
        // The boost button appears only for an existing task whose required views are complete,
        // the same test used by its click handler.
        if (task != null && task.getVtimes() >= task.getTimes()) {
            progressLaxinGo.setText("\u505a\u5b8c\u5927\u989d\u4efb\u52a1\u6240\u6709\u5956\u52b1\u63d0\u5347" + getRewardRate() + "%\u2192\u53bb\u63d0\u5347");
            progressLaxinGo.setVisibility(View.VISIBLE);
            startLaxinGoAnimation();
        } else {
            progressLaxinGo.setVisibility(View.GONE);
        }
    }

    /**
     * 为去提现按钮启动动画
     */
    public final void startTxGoAnimation() {
        // Each call creates a new loader; the field keeps the latest one so onDestroy can stop it.
        txGoAnimation = new AdLoader(progressTxGo);
        txGoAnimation.start();
    }

    /**
     * 为去提升按钮启动动画
     */
    public final void startLaxinGoAnimation() {
        laxinGoAnimation = new AdLoader(progressLaxinGo);
        laxinGoAnimation.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown, the tip loop and both button animations so none of them touch views
        // after destruction.
        cancelCountDown();
        if (handler != null) {
            handler.removeCallbacks(tipRunnable);
            handler = null;
        }
        if (txGoAnimation != null) {
            txGoAnimation.stop();
            txGoAnimation = null;
        }
        if (laxinGoAnimation != null) {
            laxinGoAnimation.stop();
            laxinGoAnimation = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the tip loop while the screen is hidden; onResume restarts it.
        if (handler != null) {
            handler.removeCallbacks(tipRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the loop and advances one tip. The removal inside showNextTip keeps the loop
        // started in onCreate from running twice.
        showNextTip();
    }
}
