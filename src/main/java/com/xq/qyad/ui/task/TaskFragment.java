/*
 * Runs a rewards task screen with a check-in row, a phone challenge ladder, a seven-day award row,
 * a cash progress card and a daily task list in a RecyclerView. Network requests go out through
 * ServiceProvider with callback objects built around this fragment, and the bind methods draw
 * taskListData, signData, phoneData and RuntimeData values into the views. A task tap goes to a
 * scene-specific page, to a reward claim or to startRewardFlow, which hands the ad or reward page
 * to the host activity. onRewardBack and onVideoClosed then turn a finished view into a signed
 * reward request and a cooldown. Shared state such as pendingCoin, pendingTxq, clickedPosition,
 * refreshPending and countdownMs links these steps, and the lifecycle methods start and stop the
 * tip loop, the countdown and the EventBus registration.
 */
package com.xq.qyad.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nnjj.dmqs.R;
import com.meltara.speech.voicereadsdk.bean.AdSlot;
import com.meltara.speech.voicereadsdk.entrance.SimpleVoiceAdListener;
import com.meltara.speech.voicereadsdk.entrance.SpeechVoiceSdk;
import com.meltara.speech.voicereadsdk.entrance.VoiceAdLoadListener;
import com.xq.qyad.bean.BaseBean;
import com.xq.qyad.bean.CAdAwardCreate;
import com.xq.qyad.bean.CBBean;
import com.xq.qyad.bean.CPhoneCollectionBean;
import com.xq.qyad.bean.dt.CTaskBean;
import com.xq.qyad.bean.dt.CTaskRewardLogid;
import com.xq.qyad.bean.dt.CTaskRewardLogidNew;
import com.xq.qyad.bean.dt.CTaskSceneBean;
import com.xq.qyad.bean.home.CTxBean;
import com.xq.qyad.bean.sign.MPhoneData;
import com.xq.qyad.bean.sign.MSignData;
import com.xq.qyad.bean.sign.PhoneListItem;
import com.xq.qyad.bean.task.CTaskAward;
import com.xq.qyad.bean.task.CTaskVoiceAward;
import com.xq.qyad.bean.task.MTaskItem;
import com.xq.qyad.bean.task.MTaskListData;
import com.xq.qyad.bean.tx.MTXDataCash;
import com.xq.qyad.bean.tx.MTXTips;
import com.xq.qyad.databinding.FragmentTaskBinding;
import com.xq.qyad.databinding.ItemTaskChangeBinding;
import com.xq.qyad.databinding.ItemTaskPhoneBinding;
import com.xq.qyad.databinding.ItemTaskSignBinding;
import com.xq.qyad.ui.BaseFragment;
import com.xq.qyad.ui.MainActivity;
import com.xq.qyad.ui.MainStepActivity;
import com.xq.qyad.ui.dialog.RewardAdFullActivity;

import app.lib.core.event.PhoneShowEvent;
import app.lib.core.event.VipCancelEvent;
import app.lib.core.event.VoiceShowEvent;
import app.lib.core.net.ApiService;
import app.lib.core.net.ServiceProvider;
import app.lib.core.security.RequestSigner;
import app.lib.core.ui.widget.RedPacketOverlay;
import app.Tracker;
import app.lib.core.util.AppMode;
import app.lib.core.util.DeviceInfo;
import app.data.AppLogger;
import app.lib.core.util.common.FormatUtils;
import app.data.JsonUtils;
import app.data.LoginNavigator;
import app.data.RuntimeData;
import app.lib.core.util.common.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The host must be a MainActivity or a MainStepActivity, chosen by AppMode.isMainActivity, because
 * every forwarding method casts getActivity() to one of the two.
 */
public class TaskFragment extends BaseFragment {
    public FragmentTaskBinding binding;
    /**
     * Set by startRewardFlow and startPhoneChallenge before a reward page opens, so the next
     * onResume skips refreshCashBean once and then clears the flag.
     */
    public boolean refreshPending = false;
    public TaskViewModel viewModel;
    public ArrayList<ItemTaskSignBinding> signItems = new ArrayList<>();
    public Handler handler;
    /**
     * Position in tipList of the next tip to show; showNextTip wraps it back to 0 at the end of
     * the list.
     */
    public int tipIndex;
    public ArrayList<MTXTips.MTXTipBean> tipList;
    public ArrayList<ItemTaskChangeBinding> changeItems = new ArrayList<>();
    public ArrayList<ItemTaskPhoneBinding> phoneItems = new ArrayList<>();
    public MSignData signData;
    public MTaskListData taskListData;
    public MPhoneData phoneData;
    /**
     * Reset to 0 before each reward, voice or phone collection request; onVideoClosed shows a coin
     * reward dialog only when one of the pair is above zero, then zeroes both again.
     */
    public long pendingCoin = 0;
    public long pendingTxq = 0;
    public MTaskItem pendingItem;
    public CountDownTimer countDownTimer;
    /**
     * Cooldown of the cash button in milliseconds. startCashTask and startVideoRewardTask return
     * at once while it is above zero, and each countdown tick lowers it by 1000.
     */
    public int countdownMs;
    /**
     * Guards startCountdown so that only one CountDownTimer ticks at a time; cleared by onFinish
     * and by stopCountdown.
     */
    public boolean timerRunning;
    public MyAdapter adapter;
    /**
     * updateVipTaskStatus sets scene 34 tasks to status 1 only while this equals normalMode and a
     * device id exists; any other value forces status 4.
     */
    public String taskMode = normalMode;
    public static String normalMode = "normal";
    public static String nonExistentMode = "non-existent";
    /**
     * Cleared by startVipRead when the VIP link opens and set by onVipReadCancel when a
     * VipCancelEvent arrives.
     */
    public boolean vipCancelled;
    public boolean vipCancelResult;
    /**
     * The task behind the cash card. bindTxqProgress hides the card while this is null,
     * onRewardBack takes its id for scene 44, and onVideoClosed takes its jg_time for the
     * cooldown.
     */
    public MTaskItem selectedTask;
    /**
     * Index of the daily task whose vtimes onRewardBack raises after a reward. startRewardFlow
     * stores -1 for the cash, video and scene 45 flows, and startPhoneChallenge stores 0.
     */
    public int clickedPosition;
    /**
     * Adapter positions whose sy_time the countdown lowers each second; onFinish empties the list.
     */
    public ArrayList<Integer> countdownPositions;
    public String pendingTag;
    public int pendingIndex;

    /**
     * showNextTip reposts this runnable 2000 ms after each tip, so the tips rotate in a loop until
     * onPause or onDestroyView removes the callback.
     */
    public Runnable tipRunnable = new Runnable() {
        @Override
        public void run() {
            showNextTip();
        }
    };

    /**
     * Only one timer runs at a time, and timerRunning blocks a second start until the timer
     * finishes or stopCountdown clears it. A single tick drives both the per-task "S" countdowns
     * and the cash button cooldown.
     */
    public final void startCountdown(long countdownTime) {
        if (timerRunning) return;
        timerRunning = true;

        // Ticks every 1000 ms for countdownTime ms, so a single tick drives the per-row "S" labels
        // and the cash button cooldown together.
        countDownTimer = new CountDownTimer(countdownTime, 1000) {
            public void onTick(long millisUntilFinished) {

                // Each listed row loses one second of sy_time and is rebound on its own. A row at
                // 5 shows "4S" after the tick, and the adapter keeps the button grey while sy_time
                // stays above 0.
                for (int i = 0; i < countdownPositions.size(); i++) {
                    taskListData.getTask_list().getDaily().get(countdownPositions.get(i)).setSy_time(taskListData.getTask_list()
                            .getDaily()
                            .get(countdownPositions.get(i))
                            .getSy_time() - 1);
                    adapter.notifyItemChanged(countdownPositions.get(i));
                }

                // While the cooldown lasts, the button shows the seconds left after this tick.
                // Starting from 3000 ms, the tick leaves 2000 and the label reads 2 with a grey
                // background and no video icon.
                if (countdownMs > 0) {
                    countdownMs = countdownMs - 1000;
                    int seconds = countdownMs / 1000;
                    binding.txqTaskBtn.setText(seconds + "秒后领取");
                    binding.txqTaskBtn.setBackgroundResource(R.drawable.dw_home_btn_undo);
                    binding.videoTxIcon.setVisibility(View.GONE);
                } else {
                    MTXDataCash txDataCash = RuntimeData.getInstance().getTxDataCash();
                    if (txDataCash == null || txDataCash.getTxq_task() == null) {
                        binding.txqTaskBtn.setText("看视频领奖励");
                        binding.txqTaskBtn.setOnClickListener(v -> onVideoRewardClick(v));
                        binding.txqTaskBtn.setBackgroundResource(R.drawable.dw_home_btn_do);
                        binding.videoTxIcon.setVisibility(View.VISIBLE);
                        return;
                    }
                    // Coins still needed: the txq target minus the frozen coins. With a target of
                    // 1000 and 600 frozen, 400 remain and the button starts a video; at 1000
                    // frozen, 0 remain and the button claims cash.
                    int remaining = (int) (txDataCash.getTxq_task().getNum() - RuntimeData.getInstance().getFrozenCoins());
                    if (remaining > 0) {
                        binding.txqTaskBtn.setText("看视频领奖励");
                        binding.txqTaskBtn.setOnClickListener(v -> onVideoRewardTap(v));
                    } else {
                        binding.txqTaskBtn.setText("点击领取现金");
                        binding.txqTaskBtn.setOnClickListener(v -> onCashRewardClick(v));
                    }
                    binding.txqTaskBtn.setBackgroundResource(R.drawable.dw_home_btn_do);
                    binding.videoTxIcon.setVisibility(View.VISIBLE);
                }
            }

            // Forces every listed row to 0 so each one shows "去完成", then empties the list so a
            // later timer starts from fresh positions.
            public void onFinish() {
                for (int i = 0; i < countdownPositions.size(); i++) {
                    taskListData.getTask_list().getDaily().get(countdownPositions.get(i)).setSy_time(0);
                    adapter.notifyItemChanged(countdownPositions.get(i));
                }
                countdownPositions.clear();
                // A timer that ran out lets the next list load start another.
                timerRunning = false;
            }
        }.start();
    }

    /**
     * Does nothing when no timer exists. Otherwise it cancels the timer and clears timerRunning,
     * so the next startCountdown can begin a new one; onPause calls it so no ticks reach the views
     * while the fragment is paused.
     */
    public final void stopCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            timerRunning = false;
            countDownTimer = null;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup parent,
                             Bundle savedInstanceState) {
        // Inflated without attaching to the parent; the fragment framework adds the returned root
        // itself.
        binding = FragmentTaskBinding.inflate(inflater, parent, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered once per view creation, so the @Subscribe handlers receive phone, voice and
        // VIP cancel events on the main thread. onDestroyView unregisters to match.
        EventBus.getDefault()
                .register(this);
        reportPageCreate("TaskFragment");
        // Created before the first task list request so that the countdown loop never meets a null
        // list.
        countdownPositions = new ArrayList<>();

        // Scoped to this fragment through NewInstanceFactory, which builds TaskViewModel with its
        // no-argument constructor.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(TaskViewModel.class);
        binding.signBtn.setOnClickListener(v -> onSignButtonClick(v));
        binding.signBonusBtn.setOnClickListener(v -> onSignBonusClick(v));
        binding.vipBtn.setOnClickListener(v -> onVipClick(v));
        binding.bannerLayout.setOnClickListener(v -> onBannerClick(v));
        binding.vipReadBtn.setOnClickListener(v -> onVipReadClick(v));
        binding.tixianBtn.setOnClickListener(v -> onTixianClick(v));
        binding.phoneChallengeBtn.setOnClickListener(v -> onPhoneChallengeClick(v));
        binding.redPacketBtn.setOnClickListener(v -> onRedPacketClick(v));

        //设置签到item
        signItems.add(binding.signDay1);
        // The seven check-in views go into the list in day order, because bindSignDays maps list
        // index i to day i + 1 and gives index 6 its own tag background.
        signItems.add(binding.signDay2);
        signItems.add(binding.signDay3);
        signItems.add(binding.signDay4);
        signItems.add(binding.signDay5);
        signItems.add(binding.signDay6);
        signItems.add(binding.signDay7);

        //设置手机关卡
        phoneItems.add(binding.phoneLevel1);
        // bindPhoneChallenges writes challenge i into phoneItems.get(i), so this order fixes which
        // view shows which level, and at most seven challenges have a view.
        phoneItems.add(binding.phoneLevel2);
        phoneItems.add(binding.phoneLevel3);
        phoneItems.add(binding.phoneLevel4);
        phoneItems.add(binding.phoneLevel5);
        phoneItems.add(binding.phoneLevel6);
        phoneItems.add(binding.phoneLevel7);

        //设置七天特惠换领
        changeItems.add(binding.changeDay1);
        // bindAwardTask always loops over exactly seven entries, so the list must hold all seven
        // views in day order.
        changeItems.add(binding.changeDay2);
        changeItems.add(binding.changeDay3);
        changeItems.add(binding.changeDay4);
        changeItems.add(binding.changeDay5);
        changeItems.add(binding.changeDay6);
        changeItems.add(binding.changeDay7);

        binding.taskRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.taskRecycler.addItemDecoration(new SpaceItemDecoration());
        // Removing the item animator lets the once-per-second notifyItemChanged calls from the
        // countdown rebind rows without change animations.
        binding.taskRecycler.setItemAnimator(null);
        // Loads the task list as soon as the view exists; onResume also calls requestTaskList, so
        // the first display sends the request twice.
        requestTaskList();
// 设置刷新监听器
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshCashBean();
            }
        });
        // The base config turns each red packet entry on with the value 1; any other value leaves
        // it at its layout default.
        if (RuntimeData.getInstance().getBaseConfig().getIs_txq() == 1) {
            //红包入口
            binding.redPacketBtn.setVisibility(View.VISIBLE);
        }
        if (RuntimeData.getInstance().getBaseConfig().getIs_flhb() == 1) {
            //福利红包入口
            binding.welfareRedPacketBtn.setVisibility(View.VISIBLE);
        }
        // These two entries are hidden whatever the config says.
        binding.tixianBtn.setVisibility(View.GONE);
        binding.signBonusBtn.setVisibility(View.GONE);

        binding.todayCoins.setText(RuntimeData.getInstance().getTodayCoins() + "");

        // Runs before onResume calls showNextTip, because initTips creates the Handler that
        // showNextTip posts to.
        initTips();

        //初始化图片
        Glide.with(requireActivity())
                .load(R.mipmap.ic_task_video_tx_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.videoTxIcon);
    }

    @Override
    public void onResume() {
        super.onResume();
        reportPageResume("TaskFragment");
        // The binding check guards the RuntimeData values written into the header; the tip and
        // task calls below run either way.
        if (binding != null) {
            binding.totalCoins.setText(RuntimeData.getInstance().getTotalCoins() + "");
            binding.currentCoins.setText("当前金币" + RuntimeData.getInstance().getBalance());
            binding.balance.setText(RuntimeData.getInstance().getBalanceText() + "");
            binding.userId.setText(RuntimeData.getInstance().getUserId() + "");

            binding.frozenCoins.setText(RuntimeData.getInstance().getFrozenCoins() + "");
            binding.todayCoins.setText(RuntimeData.getInstance().getTodayCoins() + "");
        }

        // After a reward page the cash refresh is skipped once. For example, startRewardFlow sets
        // the flag, the user comes back, the task list still reloads, and the flag is cleared so
        // the next resume refreshes cash again.
        if (!refreshPending) {
            refreshCashBean();
        }
        requestTaskList();
        refreshPending = false;
        // Restarts the tip loop that onPause stopped; showNextTip removes any queued run first, so
        // resuming never makes two loops.
        showNextTip();
    }

    @Override
    public void onPause() {
        super.onPause();
        reportPagePause("TaskFragment");
        // Stopping the timer here clears timerRunning, so a task list loaded after resume can
        // start a fresh countdown.
        stopCountdown();
        if (handler != null) {
            handler.removeCallbacks(tipRunnable);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        reportPageDestroy("TaskFragment");
        // Unregisters before the view goes away, matching the register in onViewCreated; the
        // handler is dropped so initTips builds a new one for the next view.
        EventBus.getDefault().unregister(this);
        binding = null;
        if (handler != null) {
            handler.removeCallbacks(tipRunnable);
            handler = null;
        }
    }

    /**
     * A phone show event takes the same path as the challenge button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhoneShow(PhoneShowEvent event) {
        startPhoneChallenge();
    }

    /**
     * Looks for the first daily task with scene 13. Status 4 gives the done toast and any other
     * status loads the voice ad. With no task list the done toast shows; with a list that has no
     * scene 13 task, nothing happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoiceShow(VoiceShowEvent event) {
        //点击语音红包
        if (taskListData != null && taskListData.getTask_list() != null && taskListData.getTask_list().getDaily() != null) {
            for (int i = 0; i < taskListData.getTask_list().getDaily().size(); i++) {
                MTaskItem bean = taskListData.getTask_list().getDaily().get(i);
                if (bean.getScene() == 13) {
                    if (bean.getTask_status() == 4) {
                        ToastUtils.show("今日语音红包已完成，明天继续哦！");
                    } else {
                        loadVoiceAd();
                    }
                    break;
                }
            }

        } else {
            ToastUtils.show("今日语音红包已完成，明天继续哦！");
        }

    }

    /*
        点击VIP阅读
     */
    private void onVipReadClick(View v) {
        RuntimeData.getInstance().setAutoLoad(true);
        LoginNavigator.openVipRead(getContext());

    }

    private void onBannerClick(View v) {
        LoginNavigator.openTixian(getContext());

    }

    /*
        点击开通vip
     */
    private void onVipClick(View v) {
        LoginNavigator.openVipPage(getContext());
    }

    /*
        签到红包 点击领取
     */
    private void onSignBonusClick(View v) {
        LoginNavigator.openSignBonus(getContext());

    }

    /*
         点击签到
      */
    private void onSignButtonClick(View v) {
        LoginNavigator.openSign(getContext());

    }

    /*
        点击七天惠特卖
     */
    private void onSevenDayClick(View v) {
        LoginNavigator.openVipPage(getContext());
    }

    /*
        点击提现
     */
    private void onTixianClick(View v) {
        LoginNavigator.openTixian(getContext());
    }
    /*
        七天惠特卖领取
     */

    private void onWithdrawClick(View v) {
        claimAwardTask();
    }

    /*
        开始闯关
     */
    private void onPhoneChallengeClick(View v) {
        startPhoneChallenge();

    }

    /*
        点击红包
     */
    private void onRedPacketClick(View v) {
        LoginNavigator.openRedPacket(getContext());
    }

    /*
        点击领取现金
     */
    private void onCashRewardClick(View v) {
        startCashTask();
    }

    /*
        点击看视频领取红包
     */
    private void onVideoRewardClick(View v) {
        startVideoRewardTask();
    }

    /*
        点击看视频领取红包
     */
    private void onVideoRewardTap(View v) {
        startVideoRewardTask();
    }

    /**
     * Ignored during the cooldown. Otherwise it starts scene 19 with position -1, because the cash
     * card is not a list row.
     */
    public final void startCashTask() {
        if (countdownMs > 0) return;
        startSceneTask(19, -1);
    }

    /**
     * Scene 44 is the video reward for the cash card; the same cooldown blocks it, and position -1
     * keeps it off the list.
     */
    public final void startVideoRewardTask() {
        if (countdownMs > 0) return;
        startSceneTask(44, -1);
    }

    /**
     * Forwards to the host's startScene. The host must be a MainActivity when
     * AppMode.isMainActivity is set and a MainStepActivity otherwise, or the cast fails.
     */
    public final void openTaskScene(int type, String trackFrom) {
        if (AppMode.isMainActivity) {
            ((MainActivity) getActivity()).startScene(type, trackFrom);
        } else {
            ((MainStepActivity) getActivity()).startScene(type, trackFrom);
        }
    }

    /*
        打开激励页面
     */
    public final void showRewardPage(int type, String trackFrom, String title, String buttonText, String desc) {
        if (AppMode.isMainActivity) {
            ((MainActivity) getActivity()).showRewardPage(type, trackFrom, title, buttonText, desc);
        } else {
            ((MainStepActivity) getActivity()).showRewardPage(type, trackFrom, title, buttonText, desc);
        }
    }

    public final void openRewardPage(String tagid, int type) {
        if (AppMode.isMainActivity) {
            ((MainActivity) getActivity()).openRewardPage(tagid, type);
        } else {
            ((MainStepActivity) getActivity()).openRewardPage(tagid, type);
        }
    }

    /**
     * Forwards every argument to the host but inserts a fixed false before isCoinTx, so this path
     * never passes true in that position.
     */
    public final void onTixianSuccess(String coinBonus, String moneyBonus, String tips, int rewardTxq,
                                 int rewardGold, int scene, boolean isCoinTx, boolean isNeedShowVideoDialog) {
        AppLogger.log("TaskFragment","onTixianSuccess isCoinTx =" + isCoinTx);

        if (AppMode.isMainActivity) {
            ((MainActivity) getActivity()).onTixianSuccess(coinBonus, moneyBonus, tips, rewardTxq,
                    rewardGold, scene, false, isCoinTx, isNeedShowVideoDialog);
        } else {
            ((MainStepActivity) getActivity()).onTixianSuccess(coinBonus, moneyBonus, tips, rewardTxq,
                    rewardGold, scene, false,isCoinTx, isNeedShowVideoDialog);
        }
    }

    /*
        普通广告激励
     */
    public final void showRewardDialog(int type, String trackFrom, String title, String content, String des, boolean vip) {
        if (AppMode.isMainActivity) {
            ((MainActivity) getActivity()).showRewardDialog(type, trackFrom, title, content, des, vip);
        } else {
            ((MainStepActivity) getActivity()).showRewardDialog(type, trackFrom, title, content, des, vip);
        }

    }

    /**
     * Asks the host to show the coin and txq amounts earned; onVideoClosed calls it with adReward
     * set to true.
     */
    public final void showCoinReward(int bonusType, String coinBonus, String txqBonus, boolean adReward) {
        if (AppMode.isMainActivity) {
            ((MainActivity) getActivity()).showCoinReward(bonusType, coinBonus, txqBonus, adReward);
        } else {
            ((MainStepActivity) getActivity()).showCoinReward(bonusType, coinBonus, txqBonus, adReward);
        }
    }


    /**
     * Finds the first milestone still above the signed day count. With 3 days signed and
     * milestones at 2, 5 and 7, it picks 5, shows "2天" and that milestone's description. When
     * every milestone is reached, it shows "0天" with an empty description.
     */
    public final void bindSignSummary() {
        int signedDays = signData.getSign().getUser().getIsSignDays(); // 已签天数
        int remainingDays = 0; // 距离多少天
        String description = "";

        for (int i = 0; i < signData.getTask_list().size(); i++) {
            MSignData.TaskListItem task = signData.getTask_list().get(i);
            if (signedDays < task.getNum()) {
                remainingDays = task.getNum() - signedDays;
                description = task.getDesc();
                break;
            }
        }


        binding.signRemainDays.setText(remainingDays + "天");
        binding.signRemainDesc.setText(description);
        binding.signTipEmpty.setVisibility(View.INVISIBLE);
        binding.signTipLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Shows at most seven days even when the server sends more; with fewer than seven, the
     * leftover views keep their earlier state.
     */
    public final void bindSignDays() {
        int infoSize = taskListData.getSigns().getInfo().size();
        int maxInfo = 7;
        if (infoSize > maxInfo) {
            infoSize = maxInfo;
        }
        int user_sign_days = taskListData.getSigns().getUser().getIsSignDays();
        int sevenSignDays = taskListData.getSigns().getUser().getSevenSignDays();
        for (int i = 0; i < infoSize; i++) {
            MSignData.Info info = taskListData.getSigns().getInfo().get(i);
            int type = info.getType();
            // Days before sevenSignDays look done. With sevenSignDays at 3, items 0 to 2 get the
            // done mark, and items 3 to 6 show "4天" to "7天" with their right_icon tag when one is
            // set.
            if (i < sevenSignDays) {

                // Type 3 days use the txj icon pair; every other type uses the coin pair, in its
                // done or pending form.
                if (type == 3) {
                    signItems.get(i).icon.setBackgroundResource(R.mipmap.icon_txj_do);
                } else {
                    info.getIs_ecpm();
                    signItems.get(i).icon.setBackgroundResource(R.mipmap.ic_task_coin_sign);
                }
                signItems.get(i).doneMark.setVisibility(View.VISIBLE);
                signItems.get(i).dayText.setVisibility(View.INVISIBLE);
                signItems.get(i).tagText.setVisibility(View.INVISIBLE);
                signItems.get(i).label.setTextColor(getResources().getColor(R.color.color_sign_do));
            } else {
                if (type == 3) {
                    signItems.get(i).icon.setBackgroundResource(R.mipmap.icon_txj);
                } else {
                    info.getIs_ecpm();
                    signItems.get(i).icon.setBackgroundResource(R.mipmap.ic_task_coin_un);
                }
                signItems.get(i).doneMark.setVisibility(View.INVISIBLE);
                signItems.get(i).dayText.setVisibility(View.VISIBLE);
                signItems.get(i).dayText.setText((i + 1) + "天");
                signItems.get(i).label.setTextColor(getResources().getColor(R.color.color_sign_undo));
                if (TextUtils.isEmpty(info.getRight_icon())) {
                    signItems.get(i).tagText.setVisibility(View.INVISIBLE);
                } else {
                    signItems.get(i).tagText.setText(info.getRight_icon());
                    if (i == 6) {
                        signItems.get(i).tagText.setBackgroundResource(R.mipmap.ic_sign_bg_more);
                    } else {
                        signItems.get(i).tagText.setBackgroundResource(R.mipmap.ic_sign_bg_normal);
                    }

                    signItems.get(i).tagText.setVisibility(View.VISIBLE);
                }
            }
        }

        int isSignDay = taskListData.getSigns().getUser().getIsSignToday();

        // isSignToday equal to 1 turns the button grey with "明天继续"; any other value offers "去签到".
        if (isSignDay == 1) {
            binding.signBtn.setText("明天继续");
            binding.signBtn.setBackgroundResource(R.drawable.dw_home_btn_undo);
        } else {
            binding.signBtn.setText("去签到");
            binding.signBtn.setBackgroundResource(R.drawable.dw_home_btn_do);
        }

        binding.signLayout.setVisibility(View.VISIBLE);
    }

    /**
     * With no phone data the section keeps whatever state and visibility it had.
     */
    public final void bindPhoneChallenges() {
        if (phoneData == null) {
            return;
        }

        for (int i = 0; i < phoneData.getChallenges().size(); i++) {
            PhoneListItem item = phoneData.getChallenges().get(i);
            // show_type picks the icon family: 4, 2 and 3 each have their own pair and any other
            // value uses the coin pair. The colour version shows only when challenging is allowed
            // and the level is not below the current one; every other case uses the gray version.
            if (item.getShow_type() == 4) {
                //宝箱
                if (phoneData.isCan_challenge() && item.getLevel() >= phoneData.getCurrent_challenge_level()) {
                    phoneItems.get(i).icon.setBackgroundResource(R.mipmap.ic_phone_baoxiang);
                } else {
                    phoneItems.get(i).icon.setBackgroundResource(R.mipmap.ic_phone_baoxiang_gray);
                }
            } else if (item.getShow_type() == 2) {
                //提现券
                if (phoneData.isCan_challenge() && item.getLevel() >= phoneData.getCurrent_challenge_level()) {
                    phoneItems.get(i).icon.setBackgroundResource(R.mipmap.ic_phone_txq);
                } else {
                    phoneItems.get(i).icon.setBackgroundResource(R.mipmap.ic_phone_txq_gray);
                }
            } else if (item.getShow_type() == 3) {
                //手机碎片
                if (phoneData.isCan_challenge() && item.getLevel() >= phoneData.getCurrent_challenge_level()) {
                    phoneItems.get(i).icon.setBackgroundResource(R.mipmap.ic_phone_suipian);
                } else {
                    phoneItems.get(i).icon.setBackgroundResource(R.mipmap.ic_phone_suipian_gray);
                }
            } else {
                if (phoneData.isCan_challenge() && item.getLevel() >= phoneData.getCurrent_challenge_level()) {
                    phoneItems.get(i).icon.setBackgroundResource(R.mipmap.ic_phone_coin);
                } else {
                    phoneItems.get(i).icon.setBackgroundResource(R.mipmap.ic_phone_coin_gray);
                }
            }
            phoneItems.get(i).doneMark.setVisibility(View.INVISIBLE);
            phoneItems.get(i).levelText.setVisibility(View.VISIBLE);

            // Levels above the current one read "第N关", where N comes from the list index and not
            // from the level; the current level reads "当前"; lower levels, or every level once
            // challenging is closed, read "过关" in grey.
            if (phoneData.isCan_challenge()) {
                if (item.getLevel() > phoneData.getCurrent_challenge_level()) {
                    phoneItems.get(i).levelText.setText("第" + (i + 1) + "关");
                    phoneItems.get(i).levelText.setTextColor(getResources().getColor(R.color.color_phone_can));
                } else if (item.getLevel() == phoneData.getCurrent_challenge_level()) {
                    phoneItems.get(i).levelText.setText("当前");
                    phoneItems.get(i).levelText.setTextColor(getResources().getColor(R.color.color_phone_can));
                } else {
                    phoneItems.get(i).levelText.setText("过关");
                    phoneItems.get(i).levelText.setTextColor(getResources().getColor(com.kwad.sdk.R.color.ksad_gray_9c));
                }

            } else {
                phoneItems.get(i).levelText.setText("过关");
                phoneItems.get(i).levelText.setTextColor(getResources().getColor(com.kwad.sdk.R.color.ksad_gray_9c));
            }

            if (TextUtils.isEmpty(item.getTitle())) {
                phoneItems.get(i).tagText.setVisibility(View.INVISIBLE);
            } else {
                phoneItems.get(i).tagText.setText(item.getTitle());
                // As in the check-in row, only the seventh slot uses the "more" tag background.
                if (i == 6) {
                    phoneItems.get(i).tagText.setBackgroundResource(R.mipmap.ic_sign_bg_more);
                } else {
                    phoneItems.get(i).tagText.setBackgroundResource(R.mipmap.ic_sign_bg_normal);
                }

                phoneItems.get(i).tagText.setVisibility(View.VISIBLE);
            }

        }

        if (phoneData.isCan_challenge()) {
            binding.phoneChallengeBtn.setBackgroundResource(R.mipmap.ic_phone_chuangguan);
        } else {
            binding.phoneChallengeBtn.setBackgroundResource(R.mipmap.ic_phone_chuangguan_gray);
        }
        binding.phoneChallengeLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Rewrites the status of every scene 34 task in place. With needNotice true, the adapter must
     * already exist, because the changed list is pushed to it.
     */
    public final void updateVipTaskStatus(boolean needNotice) {
        if (taskListData == null) {
            return;
        }
        int noDeviceId = 0;
        // An empty device id, or one equal to the constant compared here, counts as no device id
        // and marks the VIP read task done.
        if (TextUtils.isEmpty(DeviceInfo.getInstance().getDeviceId()) || DeviceInfo.getInstance().getDeviceId().equals("00000000-0000-0000-0000-000000000000")) {
            noDeviceId = 1;

        } else {
            noDeviceId = 0;
        }

        for (int i = 0; i < taskListData.getTask_list().getDaily().size(); i++) {
            MTaskItem bean = taskListData.getTask_list().getDaily().get(i);
            if (bean.getScene() == 34) {
                if (taskMode.equals(normalMode) && noDeviceId == 0) {
                    AppLogger.log("TaskFragment", "VIP 阅读，状态可完成");
                    bean.setTask_status(1);
                } else {
                    AppLogger.log("TaskFragment", "VIP 阅读，状态已完成");
                    bean.setTask_status(4);
                }
            }
        }
        if (needNotice) {
            adapter.updateTasks(taskListData.getTask_list().getDaily());
        }
    }


    /**
     * Shows the cash task progress toward the txq target. It hides the section when no cash task
     * is selected, when cash data or its txq task is missing, or when the target is zero or less,
     * which also avoids dividing by zero.
     */
    public final void bindTxqProgress() {

        if (selectedTask == null) {
            binding.txqTaskLayout.setVisibility(View.GONE);
            return;
        }

        MTXDataCash txDataCash = RuntimeData.getInstance().getTxDataCash();

        if (txDataCash == null || txDataCash.getTxq_task() == null) {
            binding.txqTaskLayout.setVisibility(View.GONE);
            binding.videoTxIcon.setVisibility(View.GONE);
            return;
        }
        int target = txDataCash.getTxq_task().getNum();
        if (target <= 0) {
            binding.txqTaskLayout.setVisibility(View.GONE);
            binding.videoTxIcon.setVisibility(View.GONE);
            return;
        }

        long currentCoins = RuntimeData.getInstance().getFrozenCoins();
        // Progress in percent, capped at 100. With 600 frozen coins and a target of 1000, the bar
        // shows 60; with 1500 frozen, 150 is capped to 100.
        int progress = (int) (currentCoins * 100 / target);
        if (progress > 100) {
            progress = 100;
        }
        binding.txqProgress.setProgress(progress);
        binding.txqTaskTitle.setText(selectedTask.getTitle());
        binding.txqProgressText.setText(currentCoins + "/" + target);
        // The target divided by 1000 and rounded to one decimal, shown with "元"; a target of 1500
        // shows 1.5.
        double targetYuan = RuntimeData.getInstance().round((target * 1.0 / 1000), 1);

        int remaining = target - (int) currentCoins;

        binding.txqAmount.setText(targetYuan + "元");

        // Short of the target, the card shows the amount still needed and the button starts a
        // video; otherwise it shows the enough layout and the button claims cash. The text changes
        // only when no cooldown runs, so a running countdown label stays.
        if (remaining > 0) {
            //金币不足以兑换 则显示 看视频领取红包
            binding.txqNeedAmount.setText(targetYuan + "元");
            binding.txqRemainCount.setText(remaining + "");
            binding.txqNotEnoughLayout.setVisibility(View.VISIBLE);
            binding.txqEnoughLayout.setVisibility(View.INVISIBLE);
            if (countdownMs <= 0) {
                binding.txqTaskBtn.setText("看视频领奖励");
            }
            binding.txqTaskBtn.setOnClickListener(v -> onVideoRewardClick(v));

        } else {
            binding.txqNotEnoughLayout.setVisibility(View.INVISIBLE);
            binding.txqEnoughLayout.setVisibility(View.VISIBLE);
            if (countdownMs <= 0) {
                binding.txqTaskBtn.setText("点击领取现金");
            }
            binding.txqTaskBtn.setOnClickListener(v -> onCashClick(v));
        }

        // The video icon is hidden during a cooldown, matching the ticks of startCountdown.
        if (countdownMs <= 0) {
            binding.videoTxIcon.setVisibility(View.VISIBLE);
        }

        binding.txqTaskLayout.setVisibility(View.VISIBLE);

    }

    private void onCashClick(View v) {
        startCashTask();
    }


    /**
     * Hides the seven-day card when the list data has no award task.
     */
    public final void bindAwardTask() {
        if (taskListData.getAward_task() == null) {
            binding.awardTaskLayout.setVisibility(View.GONE);
            return;
        }

        int num = taskListData.getAward_task().getSuccess_count();

        binding.awardSuccessCount.setText("已完成" + num + "天");

        // Day i counts as drawn only when the log list has an entry i with sign_status 2; a
        // missing entry, a short list or a null list all show "未提".
        for (int i = 0; i < 7; i++) {
            changeItems.get(i).dayText.setText("第" + (i + 1) + "天");
            if (taskListData.getAward_task().getLog_list() != null && taskListData.getAward_task().getLog_list().size() > i && taskListData.getAward_task().getLog_list().get(i).getSign_status() == 2) {
                changeItems.get(i).dayText.setTextColor(getContext().getResources().getColor(R.color.color_normal));
                changeItems.get(i).statusText.setTextColor(getContext().getResources().getColor(R.color.color_normal));
                changeItems.get(i).statusIcon.setTextColor(getContext().getResources().getColor(R.color.color_normal));
                changeItems.get(i).statusText.setText("已提");
                changeItems.get(i).statusIcon.setText(R.string.icon_task_do);
            } else {
                changeItems.get(i).dayText.setTextColor(getContext().getResources().getColor(R.color.c_normal));
                changeItems.get(i).statusText.setTextColor(getContext().getResources().getColor(R.color.c_normal));
                changeItems.get(i).statusIcon.setTextColor(getContext().getResources().getColor(R.color.color_task_un));
                changeItems.get(i).statusText.setText("未提");
                changeItems.get(i).statusIcon.setText(R.string.icon_task_un);
            }
        }

        // Statuses 1 to 4 each set the status icon, and 3 and 4 also change the card background.
        // Any other status uses the icon of status 1 and keeps the background from earlier binds.
        if (taskListData.getAward_task().getStatus() == 1) {
            binding.awardStatusIcon.setBackgroundResource(R.mipmap.ic_task_change_info);
        } else if (taskListData.getAward_task().getStatus() == 2) {
            binding.awardStatusIcon.setBackgroundResource(R.mipmap.ic_task_change_fail);
        } else if (taskListData.getAward_task().getStatus() == 3) {
            binding.awardTaskBg.setBackgroundResource(R.drawable.dw_task_seven_success_bg);
            binding.awardStatusIcon.setBackgroundResource(R.mipmap.ic_task_change_get);
        } else if (taskListData.getAward_task().getStatus() == 4) {
            binding.awardTaskBg.setBackgroundResource(R.drawable.dw_task_seven_get_bg);
            binding.awardStatusIcon.setBackgroundResource(R.mipmap.ic_task_change_success);
        } else {
            binding.awardStatusIcon.setBackgroundResource(R.mipmap.ic_task_change_info);
        }

        binding.awardTaskLayout.setVisibility(View.VISIBLE);
        binding.awardStatusIcon.setOnClickListener(v -> onWithdrawClick(v));
        binding.awardTaskMore.setOnClickListener(v -> onSevenDayClick(v));
    }

    /**
     * Sends an empty BaseBean body. TaskListCallback receives this fragment, so the result is
     * handled against the current instance.
     */
    public void requestTaskList() {
        ApiService apiService = ServiceProvider.getInstance().create(ApiService.class);

        ServiceProvider.getInstance().request(apiService.taskList(toRequestBody(new BaseBean<>())), new TaskListCallback(this));
    }

    /**
     * Signs the current millisecond timestamp and sends the signature together with that same
     * timestamp.
     */
    public final void refreshCashBean() {
        ApiService apiService = ServiceProvider.getInstance().create(ApiService.class);

        String rTime = String.valueOf(System.currentTimeMillis());
        String sign = RequestSigner.getInstance().signTimestamp(rTime);
        CBBean bean = new CBBean(sign, rTime);

        ServiceProvider.getInstance().request(apiService.cashBean(toRequestBody(bean)), new CashBeanCallback(this));
    }

    /**
     * The first call builds the adapter and attaches it; later calls only swap the list. The click
     * listener reads taskListData on each tap, so it always sees the newest list.
     */
    public final void bindTaskList() {

        if (adapter == null) {
            adapter = new MyAdapter(taskListData.getTask_list().getDaily(), getContext(), new ItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    MTaskItem item = taskListData.getTask_list().getDaily().get(position);
                    // Checks run in order: done tasks (status 4) ignore taps, claimable tasks
                    // (status 3) go to dispatchReward, and tasks whose sy_time is still counting
                    // ignore taps. Only then is the tap reported and routed by scene.
                    if (item.getTask_status() == 4) {
                        return;
                    }
                    if (item.getTask_status() == 3) {
                        dispatchReward(item.getId(), position, item.getScene());
                        return;
                    }

                    if (item.getSy_time() > 0) {
                        return;
                    }

                    int type = item.getScene();
                    Tracker.Holder.get()
                            .report("TaskFragment", "ITEM_CLICK", "CLICK", position, position + "", JsonUtils.toJson(item), type + "");

                    if (type == 1) {

                        LoginNavigator.openScene1Task(getContext(), item.getId());
                    } else if (type == 2) {

                        LoginNavigator.openScene2Task(getContext(), item.getId());
                    } else if (type == 3) {

                        LoginNavigator.openScene3Task(getContext(), item.getId());
                    } else if (type == 9) {
                        LoginNavigator.openScene9Task(getContext(), item.getLogid(), item.getPackagename(), String.valueOf(item.getAmount()), String.valueOf(item.getTxq_num()));

                    } else if (type == 10) {
                        LoginNavigator.openScene10Task(getContext());
                    } else if (type == 31 || type == 11) {
                        LoginNavigator.openVipRead(getContext());
                    } else if (type == 32) {
                        LoginNavigator.openScene32Task(getContext(), item.getId());
                    } else if (type == 34) {
                        // Scene 34 first fetches a VIP link, with the toast enabled, instead of
                        // opening a page directly.
                        requestVipLink(true);
                    } else if (type == 14) {
                        LoginNavigator.openScene14Task(getContext(), item.getId(), item.getTimes(), item.getVtimes(), item.getJg_time());
                    } else if (type == 17) {
                        LoginNavigator.openScene17Task(getContext(), item.getId(), item.getTimes(), item.getVtimes(), item.getJg_time());

                    } else if (type == 18) {
                        LoginNavigator.openScene18Task(getContext(), item.getId(), item.getTimes(), item.getVtimes(), item.getJg_time(), item.getRate_ad_1());

                    } else if (type == 13) {

                        loadVoiceAd();

                    } else if (type == 8) {
                        openTaskReward(item);

                    } else if (type == 6) {
                        LoginNavigator.openSign(getContext());
                    } else if (type == 40 || type == 7 || type == 16) {
                        // These scenes keep their row position, so onRewardBack can raise that
                        // row's vtimes when the reward comes back.
                        startSceneTask(type, position);
                    } else if (type == 15) {
                        LoginNavigator.openScene15Task(getContext(), item.getId());
                    } else if (type == 41) {
                        LoginNavigator.openLaxinTask(getContext());
                    }
                }

            });
            binding.taskRecycler.setAdapter(adapter);
        } else {
            adapter.updateTasks(taskListData.getTask_list().getDaily());
        }
    }

    /**
     * All reward flows from the list, the cash card and the overlay pass through here.
     */
    public final void startSceneTask(int type, int position) {
        startRewardFlow(type, position);
    }

    /**
     * Opens the detail page once vtimes reaches times; is_draw equal to 1 becomes true. With times
     * 5 and vtimes 3, the toast asks for 2 more videos.
     */
    public final void openTaskReward(MTaskItem item) {
        if (item.getVtimes() >= item.getTimes()) {
            LoginNavigator.openRewardDetail(getContext(), item.getLogid(), String.valueOf(item.getAmount()), String.valueOf(item.getTxq_num()), item.getShow_amount(), item.getShow_txq_num(), item.getTitle(), (item.getIs_draw() == 1));
        } else {
            ToastUtils.show("还未解锁，继续看" + (item.getTimes() - item.getVtimes()) + "个视频进行解锁该任务");
        }
    }

    /**
     * Does the same as startRewardFlow for scene 26, with position 0, after checking that phone
     * data exists and allows a challenge; otherwise it only shows a toast.
     */
    public final void startPhoneChallenge() {
        if (phoneData == null || !phoneData.isCan_challenge()) {
            ToastUtils.show("请明天继续闯关换手机");
        } else {
            int type = 26;
            clickedPosition = 0;
            refreshPending = true;
            String mTitle = "每日闯关换手机";
            String buttontitle = "必得手机碎片";
            String desc = "更有海量金币、提现券";
            showRewardPage(type, "fra_task", mTitle, buttontitle, desc);

        }
    }

    /**
     * VipLinkCallback gets this fragment, a fixed true and the caller's toast flag.
     */
    public final void requestVipLink(boolean needToast) {
        AppLogger.log("TaskFragment","snedGetVipLink  = ");

        ApiService apiService = ServiceProvider.getInstance().create(ApiService.class);

        ServiceProvider.getInstance().request(apiService.vipLink(toRequestBody(new BaseBean<>())), new VipLinkCallback(this, true, needToast));
    }

    /**
     * A loading indicator shows until the load either fails or succeeds, and the pending amounts
     * are cleared so a stale reward is not shown when the ad closes. On success the ad is shown
     * before the indicator is hidden.
     */
    public final void loadVoiceAd() {
        AppLogger.log("TaskFragment","initYuyin");
        showLoading();
        pendingCoin = 0;
        pendingTxq = 0;
        SpeechVoiceSdk.getAdManger().loadVoiceAd(getContext(), new AdSlot.Builder().resourceId("your_resource_id").build(), new VoiceAdLoadListener() {
            @Override
            public void onAdLoadError(int code, String message) {
                AppLogger.log("TaskFragment","onAdLoadError: errorCode = " + code + ", errorMsg = " + message);
                ToastUtils.show("请稍后再试");
                hideLoading();
            }

            @Override
            public void onAdLoadSuccess(String eCPM) {
                AppLogger.log("TaskFragment","onAdLoadSuccess: eCPM = " + eCPM);
                showVoiceAd(eCPM);
                hideLoading();
            }
        });

    }

    /**
     * Closing the ad runs onVideoClosed with scene 13. An ad that is not loaded triggers another
     * load, and reward verification sends the voice reward.
     */
    public final void showVoiceAd(String eCPM) {
        AppLogger.log("TaskFragment","showYuyin");
        SpeechVoiceSdk.getAdManger().showVoiceAd(getContext(), new SimpleVoiceAdListener() {
            @Override
            public void onAdClose() {
                AppLogger.log("TaskFragment","onAdClose");
                super.onAdClose();
                onVideoClosed(13);


            }

            @Override
            public void onAdError(int errorCode) {
                AppLogger.log("TaskFragment","onAdError: errorCode = " + errorCode);
                super.onAdError(errorCode);
                // An ad that is not loaded triggers a fresh load. Other errors are only logged.
                if (errorCode == SpeechVoiceSdk.ERROR_AD_NOT_LOADED) {
                    loadVoiceAd();
                }
            }

            @Override
            public void onRewardVerify(String verifyId, String tagId, String ecpm) {
                super.onRewardVerify(verifyId, tagId, ecpm);
                // The ecpm string is parsed and multiplied by 1000, then sendVoiceReward divides
                // by 100: "1.5" becomes 1500.0 and is sent as "15.0". A value that is not a number
                // throws NumberFormatException here.
                sendVoiceReward(tagId, Float.parseFloat(ecpm) * 1000, 1);

            }
        });
    }

    /**
     * Takes the tip list from RuntimeData, creates the Handler only once, and starts from the
     * first tip; an empty list hides the tip text and starts no loop.
     */
    public final void initTips() {
        tipList = RuntimeData.getInstance().getTipList();
        if (handler == null) {
            handler = new Handler();
        }
        tipIndex = 0;
        if (tipList.size() > 0) {
            showNextTip();
            binding.tipText.setVisibility(View.VISIBLE);
        } else {
            binding.tipText.setVisibility(View.GONE);
        }
    }

    //展示顶部飘窗内容
    public final void showNextTip() {
        if (tipList != null && tipList.size() > 0) {
            binding.tipText.setText(tipList.get(tipIndex).getNickname() + tipList.get(tipIndex).getTitle());
            tipIndex++;
            if (tipIndex >= tipList.size()) {
                tipIndex = 0;
                tipList = RuntimeData.getInstance().getTipList();
            }

            // Removing the queued run first keeps a single loop alive when onResume and the
            // runnable both call this.
            handler.removeCallbacks(tipRunnable);
            handler.postDelayed(tipRunnable, 2000);
        }
    }

    /**
     * Switches the host to another scene using the same host cast rule; the overlay's confirm path
     * uses it with 45.
     */
    public final void navigateToScene(int type) {
        if (AppMode.isMainActivity) {
            ((MainActivity) getActivity()).navigateToScene(type);
        } else {
            ((MainStepActivity) getActivity()).navigateToScene(type);
        }
    }

    public final void bindPhoneProgress() {
    }

    /**
     * Two guards give the same limit toast and different tracking labels: the cash option refusing
     * clicks, or no video count left. Only then is a withdrawal sent for the option's cash_id,
     * with that cash data passed to TxCallback.
     */
    public final void onTxClick() {
        MTXDataCash txdata = RuntimeData.getInstance().getTxDataCash();
        if (!txdata.isCanClickOld()) {
            Tracker.Holder.get().report("TaskFragment", "onTxClick", "chose is not count");
            ToastUtils.show("该金额今日已达上限，换个金额再试试！");
            return;
        }
        if (RuntimeData.getInstance().getVideoCount() <= 0) {
            Tracker.Holder.get().report("TaskFragment", "onTxClick", "chose is not count flag");
            ToastUtils.show("该金额今日已达上限，换个金额再试试！");
            return;
        }
        ApiService txService = ServiceProvider.getInstance().create(ApiService.class);
        ServiceProvider.getInstance().request(txService.cashWithdraw(toRequestBody(new CTxBean(txdata.getCash_id()))), new TxCallback(this, txdata));

    }

    /**
     * Each signed request here follows one pattern: sign a value with the timestamp, build the
     * parameter string from timestamp, value, device id and that token, then send the result with
     * the timestamp. Here the value is packageName, which routeReward fills with the tag id.
     */
    public final void sendTaskReward(long logid, String packageName, int type) {

        ApiService txService = ServiceProvider.getInstance().create(ApiService.class);
        String rTime = String.valueOf(System.currentTimeMillis());
        String token = RequestSigner.getInstance().sign(packageName, rTime);
        String sign = RequestSigner.getInstance()
                .buildParams(rTime, packageName, DeviceInfo.getInstance().getDeviceId(), token, "");
        CTaskBean mBean = new CTaskBean(sign, rTime, logid);
        ServiceProvider.getInstance().request(txService.taskReward(toRequestBody(mBean)), new SendTaskRewardCallback(this, type));
    }

    /**
     * Handles the end of the scene 26 phone challenge. The pending amounts are cleared first, and
     * the tag id is the signed value.
     */
    public final void sendCollectionPhone(String tagid) {

        AppLogger.log("TaskFragment", "sendCollectionPhone  = ");

        pendingCoin = 0;
        pendingTxq = 0;

        ApiService tService = ServiceProvider.getInstance().create(ApiService.class);
        String rTime = String.valueOf(System.currentTimeMillis());
        String token = RequestSigner.getInstance().sign(tagid, rTime);
        String sign = RequestSigner.getInstance().buildParams(rTime, tagid, DeviceInfo.getInstance().getDeviceId(), token, "");
        CPhoneCollectionBean tBean = new CPhoneCollectionBean(sign, rTime);
        ServiceProvider.getInstance().request(tService.collectPhone(toRequestBody(tBean)), new PhoneCollectionCallback(this, false));
    }

    /**
     * Scenes 1, 2, 3, 13, 36, 37, 38, 40 and 41 claim through the newer reward log endpoint and
     * all others through the older one; both send the value 4 with the task id. Scene 13 goes to
     * the new endpoint and scene 8 to the old.
     */
    public final void dispatchReward(long id, int position, int type) {
        if (type == 1 || type == 2 || type == 3 || type == 13 || type == 40 || type == 41 || type == 36 || type == 37 || type == 38) {
            claimRewardLogNew(id, position, type);
        } else {
            claimRewardLog(id, position, type);
        }
    }

    public final void claimRewardLog(long id, int position, int type) {
        ApiService tService = ServiceProvider.getInstance().create(ApiService.class);
        ServiceProvider.getInstance().request(tService.rewardLog(toRequestBody(new CTaskRewardLogid(id, 4))), new RewardLogCallback(this, position, id, type));
    }

    public final void claimRewardLogNew(long id, int position, int type) {
        ApiService tService = ServiceProvider.getInstance().create(ApiService.class);
        ServiceProvider.getInstance().request(tService.rewardLogNew(toRequestBody(new CTaskRewardLogidNew(id, 4))), new RewardLogNewCallback(this, position, id, type));
    }

    /**
     * Only status 3 sends a claim, keyed by user_task_id; any other status opens the VIP page. It
     * reads award_task without a null check, and bindAwardTask wires the icon only after finding
     * award_task non-null.
     */
    public final void claimAwardTask() {
        if (taskListData.getAward_task().getStatus() != 3) {
            LoginNavigator.openVipPage(getContext());
            return;
        }
        ApiService tService = ServiceProvider.getInstance().create(ApiService.class);

        ServiceProvider.getInstance().request(tService.claimAward(toRequestBody(new CTaskAward(taskListData.getAward_task().getUser_task_id()))), new ClaimAwardCallback(this));
    }

    /**
     * Reports a finished scene with the signed tag id; onRewardBack sends it for scenes 19 and 45.
     */
    public final void sendTaskScene(String tag, int sceneid) {
        ApiService tService = ServiceProvider.getInstance().create(ApiService.class);
        String rTime = String.valueOf(System.currentTimeMillis());
        String token = RequestSigner.getInstance().sign(tag, rTime);
        String sign = RequestSigner.getInstance().buildParams(rTime, tag, DeviceInfo.getInstance().getDeviceId(), token, "");
        CTaskSceneBean tBean = new CTaskSceneBean(sign, rTime, sceneid);
        ServiceProvider.getInstance().request(tService.taskScene(toRequestBody(tBean)), new SendVideoLookedCallback(this, false));

    }

    /**
     * Creates an ad award for bonusType. The request body holds the signature, the timestamp and
     * bonusType.
     */
    public final void sendAdAwardReward(long logid, String tagid, int bonusType) {
        AppLogger.log("XXXXXXXXAAAA","onRewardBack scene = " + bonusType);

        ApiService mService = ServiceProvider.getInstance().create(ApiService.class);
        String rTime = String.valueOf(System.currentTimeMillis());
        String token = RequestSigner.getInstance().sign(tagid, rTime);
        String sign = RequestSigner.getInstance().buildParams(rTime, tagid, DeviceInfo.getInstance().getDeviceId(), token, "");
        CAdAwardCreate mBean = new CAdAwardCreate(sign, rTime, bonusType);
        ServiceProvider.getInstance().request(mService.createAdAward(toRequestBody(mBean)), new SendAdAwardCallback(this, bonusType));
    }

    /**
     * The ecpm received is divided by 100 before signing and sending, so the string signed matches
     * the value the server gets.
     */
    public final void sendVoiceReward(String tagId, float ecpm, int mtype) {
        AppLogger.log("TaskFragment","sendVoiceReward == > tagId = " + tagId + ",iCPM = " + ecpm + ",stepNum = " + mtype);
        String sEcpm = String.valueOf(ecpm / 100f);
        AppLogger.log("TaskFragment","sendVoiceReward == > tagId = " + tagId + ",ecpm = " + sEcpm + ",stepNum = " + mtype);
        ApiService mService = ServiceProvider.getInstance().create(ApiService.class);
        String rTime = String.valueOf(System.currentTimeMillis());
        String token = RequestSigner.getInstance().sign(sEcpm, rTime);
        String sign = RequestSigner.getInstance().buildParams(rTime, sEcpm, DeviceInfo.getInstance().getDeviceId(), token, "");
        CTaskVoiceAward mBean = new CTaskVoiceAward(sign, rTime, tagId, mtype);
        ServiceProvider.getInstance().request(mService.voiceAward(toRequestBody(mBean)), new VoiceRewardCallback(this, false));

    }

    /**
     * Scenes 26, 19 and 45 are fully handled in their own branches and return. Scene 44 uses the
     * cash card task's id. Every other scene falls into the list-row branch.
     */
    public void onRewardBack(String tagid, int bonusType) {
        AppLogger.log("XXXXXXXXAAAA","onRewardBack scene = " + bonusType);
        long logid = 0;
        if (bonusType == 44) {//看视频
            logid = selectedTask.getId();
        } else if (bonusType == 26) {
            //点击提交手机碎片
            sendCollectionPhone(tagid);
            return;
        } else if (bonusType == 19) {//点击领取微信红包
            sendTaskScene(tagid, 19);
            onTxClick();
            return;
        } else if (bonusType == 45) {//点击提现券
            // Scene 45 stops when no pending tasks remain; otherwise it reports the scene and
            // opens the full-screen reward page with 0 coins and the pending count.
            int count = RuntimeData.getInstance().getPendingTaskCount();
            if (count <= 0) {
                return;
            }
            sendTaskScene(tagid, 45);
            startRewardAdActivity(0, count, bonusType);
            return;
        } else {
            // Only list-row scenes reach here, because the flows that store position -1 (19, 44
            // and 45) return earlier. A missing list or a position past the end drops the reward.
            if (taskListData == null || taskListData.getTask_list() == null || clickedPosition >= taskListData.getTask_list().getDaily().size()) {
                return;
            } else {
                MTaskItem oldBean = taskListData.getTask_list().getDaily().get(clickedPosition);
                // Counts one more video for the row; reaching times makes it claimable. With times
                // 3 and vtimes 2, the count becomes 3 and the status becomes 3, so the row shows
                // "领取".
                oldBean.setVtimes(oldBean.getVtimes() + 1);
                if (oldBean.getVtimes() >= oldBean.getTimes()) {
                    oldBean.setTask_status(3);
                }
                logid = oldBean.getId();
            }

        }
        routeReward(logid, tagid, bonusType);

    }

    /**
     * Clears the pending amounts, then scene 40 goes through the task reward endpoint and every
     * other scene through the ad award endpoint.
     */
    public final void routeReward(long logid, String tagid, int bonusType) {
        AppLogger.log("XXXXXXXXAAAA","onRewardBack scene = " + bonusType);
        pendingCoin = 0;
        pendingTxq = 0;
        if (bonusType == 40) {
            sendTaskReward(logid, tagid, bonusType);
        } else {
            sendAdAwardReward(logid, tagid, bonusType);
        }
    }

    /**
     * Shows the earned amounts only when something is pending, then clears them so the next close
     * does not show them again.
     */
    public void onVideoClosed(int bonusType) {
        AppLogger.log("XXXXXXXXAAAA","onVideoClosedscene = " + bonusType);
        if (pendingCoin > 0 || pendingTxq > 0) {
            showCoinReward(bonusType, String.valueOf(pendingCoin), String.valueOf(pendingTxq), true);
        }

        pendingCoin = 0;
        pendingTxq = 0;
        // After a scene 44 video, a short balance starts the cooldown from the task's jg_time: 30
        // gives 30000 ms, which the countdown ticks lower. A reached target sets it to 0, so the
        // cash button works at once.
        if (bonusType == 44) {
            long task = RuntimeData.getInstance().getTxDataCash().getTxq_task().getNum();
            long frozen = RuntimeData.getInstance().getFrozenCoins();
            if (task > frozen) {
                countdownMs = selectedTask.getJg_time() * 1000;
            } else {
                countdownMs = 0;
            }
        }
    }

    /**
     * Stores the position and sets refreshPending before anything opens. Scenes 26 and 19 show the
     * reward page with fixed texts, and every other scene goes straight to the host's startScene.
     */
    public final void startRewardFlow(int type, int position) {
        clickedPosition = position;
        refreshPending = true;
        String mTitle = "";
        String buttontitle = "";
        String desc = "";
        if (type == 26) {
            mTitle = "每日闯关换手机";
            buttontitle = "必得手机碎片";
            desc = "更有海量金币、提现券";
            showRewardPage(type, "fra_task", mTitle, buttontitle, desc);
        } else if (type == 19) {
            mTitle = "微信提现";
            buttontitle = "看完视频";
            desc = "即可到账微信钱包";
            showRewardPage(type, "fra_task", mTitle, buttontitle, desc);
        } else {
            openTaskScene(type, "fra_task");
        }
    }

    /**
     * Clears the cancel flag before opening the link with scene 34 and keeps the tag for later
     * use.
     */
    public final void startVipRead(String tag, String link) {
        vipCancelled = false;
        LoginNavigator.openVipLink(getContext(), link, 34);
        pendingTag = tag;
    }

    /**
     * Records both that a cancel event arrived and the cancel result it carried.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipReadCancel(VipCancelEvent event) {
        vipCancelled = true;
        vipCancelResult = event.isCancelled();
    }

    /**
     * Keeps the list reference it is given, so in-place changes from the countdown or
     * updateVipTaskStatus appear when rows are rebound.
     */
    public static class MyAdapter extends RecyclerView.Adapter<MyAdapter.TaskViewHolder> {
        public List<MTaskItem> tasks;
        public Context context;
        public ItemClickListener clickListener;

        public MyAdapter(List<MTaskItem> tasks, Context context, ItemClickListener listener) {
            this.tasks = tasks;
            this.context = context;
            this.clickListener = listener;

        }

        @NonNull
        @Override
        public TaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_task_task, parent, false);
            return new TaskViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull TaskViewHolder holder, int position) {
            MTaskItem bean = tasks.get(position);
            holder.titleView.setText(bean.getTitle());


            // Scene 8 rows use blue text. With is_draw 2 they show unlock progress from vtimes
            // against times; otherwise they show the description. Scenes 34 and 38 are also blue,
            // and the rest grey.
            if (bean.getScene() == 8) {
                holder.contentView.setTextColor(context.getResources().getColor(R.color.light_blue_A400));
                if (bean.getIs_draw() == 2) {
                    if (bean.getVtimes() >= bean.getTimes()) {
                        holder.contentView.setText("任务已解锁，可以做该任务了");
                    } else {
                        holder.contentView.setText("还未解锁，继续看" + (bean.getTimes() - bean.getVtimes()) + "个视频进行解锁该任务");
                    }
                } else {
                    holder.contentView.setText(bean.getDesc());
                }

            } else {
                if (bean.getScene() == 34 || bean.getScene() == 38) {
                    holder.contentView.setTextColor(context.getResources().getColor(R.color.light_blue_A400));
                } else {
                    holder.contentView.setTextColor(context.getResources().getColor(R.color.c_999999));
                }

                holder.contentView.setText(bean.getDesc());
            }

            // Status 4 gives a grey "明天继续", status 3 gives "领取", and any other status shows the
            // remaining sy_time as "NS" in grey, or "去完成" once it reaches 0.
            if (bean.getTask_status() == 4) {
                holder.signBtnView.setText("明天继续");
                holder.signBtnView.setBackgroundResource(R.drawable.dw_home_btn_undo);
                if (bean.getScene() == 8) {
                    holder.contentView.setText("今天已完成该任务，明日可继续！");
                }
            } else if (bean.getTask_status() == 3) {
                holder.signBtnView.setText("领取");
                holder.signBtnView.setBackgroundResource(R.drawable.dw_home_btn_do);
            } else {

                if (bean.getSy_time() > 0) {
                    holder.signBtnView.setText(bean.getSy_time() + "S");
                    holder.signBtnView.setBackgroundResource(R.drawable.dw_home_btn_undo);
                } else {
                    holder.signBtnView.setText("去完成");
                    holder.signBtnView.setBackgroundResource(R.drawable.dw_home_btn_do);
                }

            }


            // Rows with times 0 or scene 8 show no progress; the times check also keeps the
            // percentage below from dividing by zero.
            if (bean.getTimes() == 0 || bean.getScene() == 8) {
                holder.progressNumView.setVisibility(View.INVISIBLE);
                holder.progressBar.setVisibility(View.INVISIBLE);
            } else {
                // vtimes is capped at times, so with vtimes 7 and times 5 the row shows 5/5 and
                // 100 percent.
                int sub = bean.getVtimes();
                if (bean.getVtimes() > bean.getTimes()) {
                    sub = bean.getTimes();
                }

                // show_style 0 shows no progress, 2 puts "(sub/times)" in the title, and any other
                // value shows the bar and counter unless the task is done.
                if (bean.getShow_style() == 0) {
                    holder.titleView.setText(bean.getTitle());
                    holder.progressNumView.setVisibility(View.INVISIBLE);
                    holder.progressBar.setVisibility(View.INVISIBLE);
                } else if (bean.getShow_style() == 2) {
                    holder.titleView.setText(bean.getTitle() + "(" + sub + "/" + bean.getTimes() + ")");
                    holder.progressNumView.setVisibility(View.INVISIBLE);
                    holder.progressBar.setVisibility(View.INVISIBLE);
                } else {
                    if (bean.getTask_status() != 4) {
                        int progress = sub * 100 / bean.getTimes();
                        holder.progressBar.setProgress(progress);
                        holder.progressBar.setVisibility(View.VISIBLE);

                        // Scene 18 counters go through FormatUtils.formatCount for both numbers;
                        // other scenes print the raw integers.
                        if (bean.getScene() == 18) {
                            String sAll = FormatUtils.formatCount(bean.getTimes());
                            String sCur = FormatUtils.formatCount(sub);
                            holder.progressNumView.setText(sCur + "/" + sAll);
                        } else {
                            holder.progressNumView.setText(sub + "/" + bean.getTimes());
                        }
                        holder.progressNumView.setVisibility(View.VISIBLE);
                    } else {
                        holder.progressNumView.setVisibility(View.INVISIBLE);
                        holder.progressBar.setVisibility(View.INVISIBLE);
                    }
                }
            }
            String sContent = bean.getShow_amount();

            // The coin column shows when show_amount is non-empty and either longer than one
            // character or a single digit above zero. "120" shows without parsing, and "0" falls
            // through to the txq-only layout.
            if (!TextUtils.isEmpty(sContent) && (sContent.length() != 1 || Integer.parseInt(bean.getShow_amount()) > 0)) {

                holder.iconView.setBackgroundResource(R.mipmap.ic_task_coin_un);

                holder.countView.setText(bean.getShow_amount());
                if (bean.getHigh_icon() == 1) {
                    holder.iconHighView.setVisibility(View.VISIBLE);
                } else {
                    holder.iconHighView.setVisibility(View.INVISIBLE);
                }

                // A missing or "0" txq number hides the txq column beside the coins; otherwise it
                // shows with the same high marker rule as the coins.
                if (TextUtils.isEmpty(bean.getShow_txq_num()) || "0".equals(bean.getShow_txq_num())) {

                    holder.txjHighView.setVisibility(View.INVISIBLE);
                    holder.txjView.setVisibility(View.INVISIBLE);
                    holder.txjCountView.setVisibility(View.INVISIBLE);
                } else {

                    holder.txjCountView.setText(bean.getShow_txq_num());
                    holder.txjView.setVisibility(View.VISIBLE);
                    holder.txjCountView.setVisibility(View.VISIBLE);
                    if (bean.getHigh_icon() == 1) {
                        holder.txjHighView.setVisibility(View.VISIBLE);
                    } else {
                        holder.txjHighView.setVisibility(View.INVISIBLE);
                    }
                }

            } else {

                // Without a coin amount, the main count slot shows the txq number with the txj
                // icon, and the separate txq column stays hidden.
                holder.txjHighView.setVisibility(View.INVISIBLE);
                holder.txjView.setVisibility(View.INVISIBLE);
                holder.txjCountView.setVisibility(View.INVISIBLE);
                holder.countView.setText(bean.getShow_txq_num());
                holder.iconView.setBackgroundResource(R.mipmap.ic_icon_txj);

                if (bean.getHigh_icon() == 1) {
                    holder.iconHighView.setVisibility(View.VISIBLE);
                } else {
                    holder.iconHighView.setVisibility(View.INVISIBLE);
                }
            }

            // The listener keeps the position from bind time. The list only changes through
            // notifyDataSetChanged and notifyItemChanged, which rebind the rows, so that position
            // stays current.
            holder.signBtnView.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onItemClick(position);
                }
            });

        }

        @Override
        public int getItemCount() {
            // A null list gives no rows instead of an exception.
            return tasks == null ? 0 : tasks.size();
        }

        /**
         * Swaps in the new list reference and redraws every row.
         */
        public void updateTasks(List<MTaskItem> newTasks) {
            this.tasks = newTasks;
            notifyDataSetChanged();
        }

        public static class TaskViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public TextView contentView;
            public TextView signBtnView;
            public ProgressBar progressBar;
            public TextView progressNumView;
            public ImageView txjView;
            public TextView txjHighView;
            public TextView countView;
            public TextView txjCountView;
            public ImageView iconView;
            public TextView iconHighView;

            /**
             * Looks up every child view once per holder, so binding a row never searches the view
             * tree again.
             */
            public TaskViewHolder(@NonNull View itemView) {
                super(itemView);
                titleView = itemView.findViewById(com.kwad.sdk.R.id.title);
                contentView = itemView.findViewById(com.kwad.sdk.R.id.content);
                signBtnView = itemView.findViewById(R.id.sign_btn);
                progressBar = itemView.findViewById(R.id.progress);
                progressNumView = itemView.findViewById(R.id.progress_num);
                txjView = itemView.findViewById(R.id.txj);
                iconView = itemView.findViewById(com.kwad.sdk.R.id.icon);
                countView = itemView.findViewById(R.id.count);
                txjCountView = itemView.findViewById(R.id.txj_count);
                txjHighView = itemView.findViewById(R.id.txj_high);
                iconHighView = itemView.findViewById(R.id.icon_high);

            }
        }
    }

    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            // Adds 20 pixels, not density-independent units, below every row and nothing on the
            // other sides.
            outRect.set(0, 0, 0, 20);
        }
    }

    /**
     * Does nothing when no task is pending. Otherwise it sizes a red packet overlay to the full
     * display and adds it to the root layout.
     */
    public void showTxSuccessDialog() {

        AppLogger.log("TXTXTXTX","TaskFragment - showTxSuccessAndTxqSendDialog");
        int txqSize = RuntimeData.getInstance().getPendingTaskCount();
        if (txqSize <= 0) return;
        RedPacketOverlay mView = new RedPacketOverlay(getActivity());
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int mScreenWidth = dm.widthPixels;
        int mScreenHeight = dm.heightPixels;
        mView.setLayoutParams(new RelativeLayout.LayoutParams(mScreenWidth, mScreenHeight));
        mView.setListener(new RedPacketOverlay.Listener() {
            // Both buttons dismiss and remove the overlay. Cancel starts the scene 45 reward flow,
            // while confirm switches the host to scene 45.
            @Override
            public void onCancel() {
                mView.dismiss();
                binding.rootLayout.removeView(mView);
                startSceneTask(45, -1);
            }

            @Override
            public void onConfirm() {
                mView.dismiss();
                binding.rootLayout.removeView(mView);
                navigateToScene(45);
            }

        }, 45, txqSize + " 提现券");
        binding.rootLayout.addView(mView);
    }

    /**
     * Passes the coin and txq counts as strings together with the scene. The host activity starts
     * the page, so the result comes back to the host's onActivityResult under that request code
     * and not to this fragment.
     */
    public final void startRewardAdActivity(long coins, long txqCount, int bonusType) {
        Intent intent = new Intent();
        intent.setClass(getContext(), RewardAdFullActivity.class);
        intent.putExtra("coin", String.valueOf(coins));
        intent.putExtra("txq", String.valueOf(txqCount));
        intent.putExtra("isRewardVideo", true);
        intent.putExtra("scene", bonusType);
        Activity activity = AppMode.isMainActivity ? (MainActivity) getActivity() : (MainStepActivity) getActivity();
        activity.startActivityForResult(intent, 10086);

    }

    /**
     * Given a row position; bindTaskList supplies the implementation that reads the current task
     * list.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
