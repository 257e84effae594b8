/*
 * Runs the withdrawal page. It loads the withdrawal options, splits them into a top and a bottom
 * grid, tracks one selected option, and on a tap runs a chain of checks before submitting. Each
 * server reply lands in a separate callback class. The callback writes into this fragment's public
 * fields and into the RuntimeData singleton, then calls back into methods such as applyTxData,
 * refreshAdapters and loadTxData. Rewarded videos start through startReward, and the scene field
 * stored there decides what the reward and close events do. Dialogs and ads are routed to
 * MainActivity or MainStepActivity when isTab is set, and to TixianActivity otherwise.
 */
package com.xq.qyad.ui.tixian;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nnjj.dmqs.R;
import com.xq.qyad.bean.BaseBean;
import com.xq.qyad.bean.CAdAwardCreate;
import com.xq.qyad.bean.MAdAwardCreate;
import com.xq.qyad.bean.dt.CTaskSceneBean;
import com.xq.qyad.bean.home.CTxBean;
import com.xq.qyad.bean.home.MLogin;
import com.xq.qyad.bean.task.CAdreportError;
import com.xq.qyad.bean.task.CAdreportReward;
import com.xq.qyad.bean.tx.MTXData;
import com.xq.qyad.bean.tx.MTXDataCash;
import com.xq.qyad.bean.tx.MTXTips;
import com.xq.qyad.databinding.FragmentTixianBinding;
import com.xq.qyad.ui.BaseFragment;
import com.xq.qyad.ui.MainActivity;
import com.xq.qyad.ui.MainStepActivity;
import com.xq.qyad.ui.dialog.RewardAdFullActivity;
import com.xq.qyad.ui.mine.TxRecordActivity;

import app.core.base.ad.NativeAdHelper;
import lib.app.core.manager.LoginEvent;
import app.lib.core.security.RequestSigner;
import lib.app.core.manager.RewardVideoManager;
import lib.app.core.listener.RewardVideoListener;
import app.lib.core.util.AppMode;
import app.lib.core.util.DeviceInfo;
import app.Tracker;
import app.data.AppLogger;
import app.data.LoginNavigator;
import app.data.RuntimeData;
import app.lib.core.common.util.SignDayStore;
import app.lib.core.util.common.ToastUtils;
import app.lib.core.net.ApiService;
import app.lib.core.net.ServiceProvider;
import app.lib.core.ui.widget.GuideOverlay;
import app.lib.core.ui.widget.RedPacketOverlay;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TixianFragment extends BaseFragment {

    /**
     * Set in onCreateView and cleared in onDestroyView; callbacks that may outlive the view check
     * it for null first.
     */
    public FragmentTixianBinding binding;
    public NativeAdHelper adManager;
    /**
     * Written by NumVideoLookedCallback, and read and then cleared through handleRewardCallback
     * and showRewardAd when a scene 39 video closes.
     */
    public MAdAwardCreate adAward;
    public View selfRenderView;
    /**
     * Created in onViewCreated and used only to repost tipRunnable; onDestroyView removes the
     * pending post and drops it.
     */
    public Handler handler;

    /**
     * Set when a video in any scene other than 39 or 45 pays out, so the onResume after the video
     * does not reload the options.
     */
    public boolean skipNextRefresh;
    /**
     * Derived from txStatus by refreshTxStatus. While it is true and taskDone is false, onTxClick
     * asks for a video instead of submitting.
     */
    public boolean needVideoStep;

    /**
     * Becomes true when a video in a scene other than 39 or 45 pays out. refreshTxStatus clears it
     * for statuses 1 to 3, and a successful withdrawal clears it too.
     */
    public boolean taskDone;

    /**
     * The scene of the latest startReward; the video listener, handleRewardCallback and the show
     * report all read it.
     */
    public int scene;

    /**
     * Null until the first successful load, and onTxClick ignores taps until then.
     */
    public MTXData txData;

    /**
     * The same two list objects are cleared and refilled on each load; the top grid shows
     * normalCashList and the bottom grid shows txqCashList.
     */
    public ArrayList<MTXDataCash> normalCashList;
    public ArrayList<MTXDataCash> txqCashList;
    public CashAdapter topAdapter;
    public CashAdapter bottomAdapter;

    /**
     * Countdown state: isCounting blocks a second timer and the scene 39 button, and
     * countdownSecond holds the whole seconds left.
     */
    public boolean isCounting;
    public CountDownTimer countDownTimer;
    public long countdownSecond;
    /**
     * Length in milliseconds of the pause started after a scene 39 reward, 25,000 ms.
     */
    public final int countDownMillis = 25 * 1000;

    /**
     * Set in onViewCreated when RuntimeData's red-packet flag is on; playFingerAnim uses it once
     * and clears it.
     */
    public boolean showFinger = false;
    public Runnable tipRunnable = new Runnable() {
        @Override
        public void run() {
            showNextTip();
        }
    };
    /**
     * Rotating tip lines; tipIndex is the next entry to show and wraps to 0 after the last one.
     */
    public ArrayList<MTXTips.MTXTipBean> tipList;
    public int tipIndex;

    /**
     * Written only by refreshCashGrid; it is the option that onTxClick checks.
     */
    public MTXDataCash selectedCash;
    /**
     * Both come from the fragment arguments and default to false. needBack shows the back button,
     * and isTab picks which host activity receives dialogs and ads.
     */
    public boolean needBack = false;
    public boolean isTab = false;

    public boolean hasTask = false;
    // 4-自由 (默认可以直接提现)
    public int txStatus = 4;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        binding = FragmentTixianBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        if (getArguments() != null){
            needBack = getArguments().getBoolean("needBack");
            isTab = getArguments().getBoolean("isTab");
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideMoreAnim();
        hideFingerGuide();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        reportPageDestroy("TixianFragment");
        binding = null;

        if (handler != null) {
            handler.removeCallbacks(tipRunnable);
            handler = null;
        }

        if (adManager != null) {
            adManager.release();
        }
        resetCountdown();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The tip post is removed here, and onResume starts the rotation again through
        // showNextTip.
        reportPagePause("TixianFragment");
        if (handler != null) {
            handler.removeCallbacks(tipRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        reportPageResume("TixianFragment");
        if (binding != null){
            // Callbacks may have changed RuntimeData while the page was hidden, so the three
            // balance labels are refilled from it on each resume.
            binding.txCoinCoin.setText(String.valueOf(RuntimeData.getInstance().getBalance()));
            binding.txCoinTxq.setText("" + RuntimeData.getInstance().getFrozenCoins());
            binding.txCoinXj.setText(RuntimeData.getInstance().getBalanceText() + "元");
        }
        // Skips one reload right after a reward video has set skipNextRefresh, then clears the flag so
        // the next resume reloads again.
        if (skipNextRefresh == false){
            loadTxData();
        }
        skipNextRefresh = false;

        showNextTip();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        reportPageCreate("TixianFragment");

        // When the red-packet flag is set, the first top option is preselected and the finger
        // guide is shown once. Clearing the flag means only this creation of the page shows it.
        boolean isShowBottom = RuntimeData.getInstance().redPacketOpened;
        AppLogger.log("TixianFragment", "isShowBottom = " + isShowBottom);
        if (isShowBottom) {
            mTopChosePos = 0;
            mBottomChosePos = -1;
            showFinger = true;
            AppLogger.log("TixianFragment", "mTopChosePos first = " + mTopChosePos);
            AppLogger.log("TixianFragment", "mBottomChosePos first = " + mBottomChosePos);

            RuntimeData.getInstance().setRedPacketOpened(false);
        } else {
            initNoBottom();
        }

        selfRenderView = binding.getRoot().findViewById(R.id.self_render_view);
        handler = new Handler();
        tipList = RuntimeData.getInstance().getTipList();
        // bindListeners ends with loadTxData, and the onResume that follows loads again unless
        // skipNextRefresh is set.
        bindListeners();

        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh() {
                loadTxData();
            }
        });

        if (RuntimeData.getInstance().getBaseConfig().getIs_txq() == 1){
            binding.txHdDes1.setVisibility(View.VISIBLE);
        }

        if (RuntimeData.getInstance().getBaseConfig().getIs_flhb() == 1){
            binding.tipFl.setVisibility(View.VISIBLE);
            binding.txCoinZsLayout.setVisibility(View.VISIBLE);
        }

        // Read once per view creation; refreshTxStatus turns it into needVideoStep each time an
        // option is selected.
        txStatus = RuntimeData.getInstance().getTixianVideoType();

        // Must run after showFinger is decided above, because it only acts when that flag is true.
        playFingerAnim();
    }

    public void bindListeners() {

        // The back button and its label are kept in the layout but hidden when needBack is false,
        // and the click handler is only attached when it is true.
        binding.back.setVisibility(needBack ? View.VISIBLE : View.INVISIBLE);
        binding.getRoot().findViewById(R.id.back_word).setVisibility(needBack ? View.VISIBLE : View.INVISIBLE);
        if (needBack) binding.back.setOnClickListener(this::onBackClick);
        binding.txRecord.setOnClickListener(this::onRecordClick);
        binding.txLayoutTop.setOnClickListener(this::onHelpClick);
        binding.txHdDes1.setOnClickListener(this::onRuleClick);

        binding.txBottomMoneyBtn.setOnClickListener(this::onBottomMoneyClick);
        binding.txBottomFinger.setOnClickListener(this::onBottomFingerClick);
        binding.txTaskVideoGet.setOnClickListener(v -> {});

        // Starts a scene 39 video only when no countdown is running. The countdown starts once
        // that video's award is shown, so repeat taps are ignored for 25 seconds.
        binding.txActiveCountNullLayout.setOnClickListener(v -> { if (!isCounting) startReward(39); });
        binding.tipFl.setOnClickListener(this::onShowFingerClick);
        binding.hbGzClose.setOnClickListener(this::onHideFingerClick);

        // Both grids use three columns, and GridSpaceDecoration adds 20 px below each item.
        binding.txRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        binding.txRecycler.addItemDecoration(new GridSpaceDecoration());
        binding.txBottomRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        binding.txBottomRecycler.addItemDecoration(new GridSpaceDecoration());

        loadTxData();
    }

    private void onBackClick(View view) {
        getActivity().finish();
    }

    private void onRecordClick(View view) {
        Intent intent = new Intent();
        intent.setClass(getContext(), TxRecordActivity.class);
        startActivity(intent);
    }

    private void onHelpClick(View view) {
        LoginNavigator.openHelp(getContext());
    }

    private void onRuleClick(View view) {
        LoginNavigator.openRule(getContext());
    }

    /**
     * The button and the finger overlay run the same path, and the guide animations are hidden
     * whether or not the withdrawal goes ahead.
     */
    private void onBottomMoneyClick(View view) {
        Tracker.Holder.get().report("TixianFragment", "txBottomMoneyBtn", "");
        onTxClick();
        hideMoreAnim();
        hideFingerGuide();
    }

    private void onBottomFingerClick(View view) {
        Tracker.Holder.get().report("TixianFragment", "txBottomFinger", "");
        onTxClick();
        hideMoreAnim();
        hideFingerGuide();
    }

    private void onShowFingerClick(View view) {
        setFingerVisible(true);
    }

    private void onHideFingerClick(View view) {
        setFingerVisible(false);
    }

    private void onTxqMidGetClick(View view) {
        Tracker.Holder.get().report("TixianFragment", "txTaskTxqGet", "Txq mid get click");
        requestTxqGet();
    }

    private void onTxqFingerClick(View view) {
        Tracker.Holder.get().report("TixianFragment", "txTxqFinger", "Txq mid get finger click");
        requestTxqGet();
    }

    /**
     * A tap on the overlay background only dismisses it; the get button and the option card also
     * act on the option.
     */
    private void onTxqTipsBgClick(boolean hasTask, int actionType, View view) {
        Tracker.Holder.get().report("TixianFragment", "txTxqLayoutTip", "Txq tips bg click");
        handleFingerTip(false, hasTask, actionType);
    }

    private void onTxqTipsGetClick(boolean hasTask, int actionType, View view) {
        Tracker.Holder.get().report("TixianFragment", "txTaskTxqGet2", "Txq tips get click");
        handleFingerTip(true, hasTask, actionType);
    }

    private void onTxqTipsGetBgClick(boolean hasTask, int actionType, View view) {
        Tracker.Holder.get().report("TixianFragment", "txTxqLayout2", "Txq tips get bg click");
        handleFingerTip(true, hasTask, actionType);
    }

    private void onTxqMidGetTaskClick(MTXDataCash mtxDataCash, View view) {
        Tracker.Holder.get().report("TixianFragment", "onGetTxqTaskClick txTask", "Txq mid get click");
        handleTaskAction(mtxDataCash.getTask().getAction());
    }

    private void onTxqFingerTaskClick(MTXDataCash mtxDataCash, View view) {
        Tracker.Holder.get().report("TixianFragment", "onGetTxqTaskClick txTask", "Txq mid get finger click");
        handleTaskAction(mtxDataCash.getTask().getAction());
    }

    /**
     * Hides the finger guide before leaving for the coupon page, so it is not still showing on
     * return.
     */
    public final void requestTxqGet() {
        AppLogger.log("TixianFragment", "onGetTxqClick mTxZhuanSecond = " + countdownSecond);
        hideFingerGuide();
        LoginNavigator.openTxqPage(getContext());
    }

    /**
     * Only action types 50 and 106 open a page; any other value does nothing.
     */
    public final void handleTaskAction(int actionType){
        if (actionType == 50) {
            LoginNavigator.openVideoPage(getContext());
        } else if (actionType == 106) {
            LoginNavigator.openSharePage(getContext());
        }
    }

    /**
     * The overlay is always hidden first. A get tap then opens the task's page when the overlay
     * was raised for a task, or the coupon page otherwise.
     */
    public final void handleFingerTip(boolean isGetClick, boolean hasTask, int actionType){
        binding.txTxqLayoutTip.setVisibility(View.GONE);
        if (isGetClick) {
            if (hasTask) {
                handleTaskAction(actionType);
            } else {
                requestTxqGet();
            }
        }
    }

    /**
     * Scrolls to the top before measuring, so the overlay lines up with taskLayout at its
     * on-screen position. The arrow sits 70 px above that top. The listeners carry hasTask and
     * actionType, so later taps act on the option that caused the overlay.
     */
    public final void showTxqNotEnoughView(boolean hasTask, int actionType) {
        Tracker.Holder.get().report("TixianFragment", "showTxqNotEnouthView", "showTxqNotEnouthView is start show");
        binding.sv.scrollTo(0, 0);
        int[] location = new int[2];
        binding.txTaskLayout.getLocationOnScreen(location);
        AppLogger.log("TixianFragment", "showTxqNotEnouthView top = " + location[0]);
        AppLogger.log("TixianFragment", "showTxqNotEnouthView left = " + location[1]);
        RelativeLayout.LayoutParams txqLayout2Params = (RelativeLayout.LayoutParams) binding.txTxqLayout2.getLayoutParams();
        txqLayout2Params.topMargin = location[1];
        binding.txTxqLayout2.setLayoutParams(txqLayout2Params);
        RelativeLayout.LayoutParams fingerIconParams = (RelativeLayout.LayoutParams) binding.txTxqFingerIcon.getLayoutParams();
        fingerIconParams.topMargin = location[1] - 70;
        binding.txTxqFingerIcon.setLayoutParams(fingerIconParams);
        binding.txTxqLayoutTip.setVisibility(View.VISIBLE);
        binding.txTxqLayoutTip.setOnClickListener(view -> onTxqTipsBgClick(hasTask, actionType, view));
        binding.txTaskTxqGet2.setOnClickListener(view -> onTxqTipsGetClick(hasTask, actionType, view));
        binding.txTxqLayout2.setOnClickListener(view -> onTxqTipsGetBgClick(hasTask, actionType, view));
    }

    /**
     * Bound by showTxqLockedView to the close button of the locked notice.
     */
    private void hideTxqTip(View view){
        binding.txqNotLayout.setVisibility(View.GONE);
    }

    /**
     * Checks run in order and stop at the first that fails: WeChat bound, option still available
     * today, daily count left, linked task finished, enough coupons, video watched, and only then
     * submit. Until the options arrive and refreshCashGrid sets selectedCash, a tap does nothing.
     */
    public final void onTxClick() {
        if (txData == null || selectedCash == null) {
            return;
        }
        if (TextUtils.isEmpty(txData.getWeixin())) {
            LoginNavigator.openWxBind(getContext());
            return;
        }

        // An option the server marks as not clickable stops here. Options with tips_type 2 show
        // the locked notice, and all others get a toast.
        if (selectedCash.isCanClickOld() == false) {
            Tracker.Holder.get().report("TixianFragment", "onTxClick", "chose is not count");
            if (selectedCash.getTips_type() == 2) {
                showTxqLockedView();
            } else {
                ToastUtils.show("该金额今日已达上限，换个金额再试试！");
            }
            return;
        }

        // 每日限制检查
       if (txData.getTxflag() - txData.getToday_txflag() <= 0) {
            // The count left is txflag minus today_txflag; for example, 3 and 3 leave 0, which
            // blocks every option.
            Tracker.Holder.get().report("TixianFragment", "onTxClick", "chose is not count flag");
            if (selectedCash.getTips_type() == 2) {
                showTxqLockedView();
            } else {
                ToastUtils.show("该金额今日已达上限，换个金额再试试！");
            }
            return;
        }

        // The task is only enforced while cash_status is not 2. For example, 1 of 3 actions done
        // opens the overlay, whose get tap leads to the task's action.
        if (selectedCash.getTips_type() == 2 && selectedCash.getTask() != null) {
            if (selectedCash.getTask().getCash_status() != 2) {
                // getAction_num_do():已完成任务次数 getNum():任务总次数
                if (selectedCash.getTask().getAction_num_do() < selectedCash.getTask().getNum()) {
                    Tracker.Holder.get().report("TixianFragment", "onTxClick", "tixian task not finish ");
                    showTxqNotEnoughView(true, selectedCash.getTask().getAction());
                    return;
                }
            }
        }

        // Coupons are counted from RuntimeData, which applyTxData keeps in step. For example,
        // holding 5 coupons against 10 required opens the overlay with hasTask false, so its get
        // tap opens the coupon page.
        if (selectedCash.getCash_type() == 2 && RuntimeData.getInstance().getBaseConfig().getIs_txq() == 1 && selectedCash.getTxq_task() != null) {
            long txqnum = RuntimeData.getInstance().getFrozenCoins();
            if (txqnum < selectedCash.getTxq_task().getNum()) {
                Tracker.Holder.get().report("TixianFragment", "onTxClick", "ash_type = 2,txq num is not enough, txqnum = " + txqnum);
                //提现券不足
                showTxqNotEnoughView(false, 0);
                return;
            }
        }

        if (selectedCash.getCash_type() == 3 && RuntimeData.getInstance().getBaseConfig().getIs_txq() == 1 && selectedCash.getTxq_task() != null) {
            long txqnum = RuntimeData.getInstance().getFrozenCoins();
            if (txqnum < selectedCash.getTxq_task().getNum()) {
                Tracker.Holder.get().report("TixianFragment", "onTxClick", "Cash_type = 3,txq num is not enough, txqnum = " + txqnum);
                //提现券不足
                showTxqNotEnoughView(false, 0);
                return;
            }
        }

        // On confirm, the overlay starts a scene 19 video. Its reward sets taskDone, and closing
        // it reaches handleRewardCallback, which then calls submitTx.
        if (needVideoStep == true && taskDone == false) {
            showAdGuideOverlay("微信提现", "看完视频", "即可到账微信钱包", 19);
            return;
        }

        submitTx();
    }

    /**
     * MyCenterCallback writes the reply into RuntimeData only; the views are not refreshed from it
     * here.
     */
    public void loadMyCenter() {
        ApiService apiService = ServiceProvider.getInstance().create(ApiService.class);
        BaseBean<Void> baseBean = new BaseBean<>();
        ServiceProvider.getInstance().request(apiService.getMyCenter(toRequestBody(baseBean)), new MyCenterCallback(this));
    }

    /**
     * TxDataCallback removes cash_type 2 options from the reply and passes the rest to
     * applyTxData.
     */
    public void loadTxData() {
        ApiService apiService = ServiceProvider.getInstance().create(ApiService.class);
        BaseBean<Void> baseBean = new BaseBean<>();
        ServiceProvider.getInstance().request(apiService.getTxData(toRequestBody(baseBean)), new TxDataCallback(this));
    }

    public final void applyTxData(MTXData data){
        txData = data;
        binding.txCoinCoin.setText(String.valueOf(data.getCredit()));
        binding.txCoinTxq.setText(String.valueOf(data.getTxq_num()));
        // Copied into RuntimeData because onTxClick and refreshCashGrid read the coupon count from
        // there rather than from txData.
        RuntimeData.getInstance().setFrozenCoins(data.getTxq_num());

        String credit_content = data.getCredit_content();
        // Shows the text after the first "≈". For example, "12000≈1.2元" splits into two parts, and
        // "1.2元" is shown.
        if (credit_content.contains("≈")){
            String money = credit_content.split("≈")[1];
            binding.txCoinXj.setText(money);
        } else {
            binding.txCoinXj.setText("0元");
        }

        binding.txCoinXjZs.setText(data.getWelfare() + "元");
        binding.txWxAccount.setText("微信客服：" + data.getWxkf());
        RuntimeData.getInstance().setWxkf(data.getWxkf());

        // With an empty or absent option list, the grids, selection and nickname row stay as they
        // were.
        if (data.getCash() != null && data.getCash().size() > 0) {
            if (normalCashList == null) {
                normalCashList = new ArrayList<>();
            } else {
                normalCashList.clear();
            }

            if (txqCashList == null) {
                txqCashList = new ArrayList<>();
            } else {
                txqCashList.clear();
            }
            for (int i = 0; i < data.getCash().size(); i++) {
                // Options with cash_type 1 and tips_type other than 2 go to the bottom grid, and
                // all others go to the top. For example, cash_type 3 goes to the top, and so does
                // cash_type 1 with tips_type 2.
                if (data.getCash().get(i).getCash_type() == 1 && data.getCash().get(i).getTips_type() != 2) {
                    txqCashList.add(data.getCash().get(i));
                } else {
                    normalCashList.add(data.getCash().get(i));
                }
            }

            // A position past the new lists falls back to the first option of a grid that has one.
            if (mTopChosePos >= normalCashList.size() || mBottomChosePos >= txqCashList.size()) {
                // If the top list is empty, the selection becomes bottom position 0, otherwise top
                // position 0. When both lists are empty, refreshCashGrid shows an error toast and
                // keeps the previous selectedCash.
                mTopChosePos = normalCashList.isEmpty() ? -1 : 0;
                mBottomChosePos = normalCashList.isEmpty() ? 0 : -1;
            }
            // The adapters get the refilled lists before refreshCashGrid reads the selection from
            // them.
            refreshGridLists();
            refreshCashGrid();

            MLogin mLogin = RuntimeData.getInstance().getLogin();
            if (mLogin != null ) {
                // The nickname row follows the bind flag, and with no login data it is left as it
                // was.
                if (mLogin.getIs_wx_bind() == 1) {
                    binding.wxName.setText("微信昵称：" + mLogin.getNickname());
                    binding.wxName.setVisibility(View.VISIBLE);
                } else {
                    binding.wxName.setVisibility(View.GONE);
                }
            }
        }
    }

    public final void refreshGridLists() {
        if (normalCashList.isEmpty()) {
            binding.txRecycler.setVisibility(View.GONE);
        } else {
            // Each adapter is built once; later loads only hand it the list again through
            // updateCashList.
            if (topAdapter == null) {
                topAdapter = new CashAdapter(normalCashList, new OnCashClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // A tap selects in its own grid and sets the other grid's position to -1,
                        // so only one highlight exists.
                        mTopChosePos = position;
                        mBottomChosePos = -1;
                        refreshAdapters();
                        hideFingerGuide();
                    }
                }, true);
                binding.txRecycler.setAdapter(topAdapter);
            } else {
                topAdapter.updateCashList(normalCashList);
            }
            binding.txRecycler.setVisibility(View.VISIBLE);
        }

        if (txqCashList.isEmpty()) {
            binding.txBottomRecycler.setVisibility(View.GONE);
        } else {
            if (bottomAdapter == null) {
                bottomAdapter = new CashAdapter(txqCashList, new OnCashClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        mBottomChosePos = position;
                        mTopChosePos = -1;
                        refreshAdapters();
                        hideFingerGuide();
                    }
                }, false);
                binding.txBottomRecycler.setAdapter(bottomAdapter);
            } else {
                bottomAdapter.updateCashList(txqCashList);
            }
            binding.txBottomRecycler.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebinds both grids so the highlight follows the new positions, then redraws the details for
     * the selection.
     */
    public final void refreshAdapters() {
        if (topAdapter != null) {
            topAdapter.notifyDataSetChanged();
        }
        if (bottomAdapter != null) {
            bottomAdapter.notifyDataSetChanged();
        }
        // The bottom finger survives only while bottom position 0 is selected; choosing any top
        // item (bottom -1) or another bottom item hides it.
        if (mBottomChosePos != 0) {
            hideMoreAnim();
        }
        refreshCashGrid();
    }

    /**
     * Shows one entry's nickname joined with its own title. After the last tip the list is
     * fetched again from RuntimeData.
     */
    public final void showNextTip(){
        if (tipList != null && tipList.size() > 0) {
            binding.tips.setText(tipList.get(tipIndex).getNickname() + tipList.get(tipIndex).getTitle());

            // With 3 tips, the index runs 0, 1, 2, then wraps to 0, and the list is fetched again
            // for the next round.
            tipIndex++;
            if (tipIndex >= tipList.size()) {
                tipIndex = 0;
                tipList = RuntimeData.getInstance().getTipList();
            }
            // Removing before posting keeps a single pending post, since both onResume and the
            // runnable call this method.
            handler.removeCallbacks(tipRunnable);
            handler.postDelayed(tipRunnable, 2000);
        }
    }

    public final void refreshCashGrid() {
        AppLogger.log("TixianFragment", "mTopChosePos = " + mTopChosePos);
        AppLogger.log("TixianFragment", "mBottomChosePos = " + mBottomChosePos);
        Tracker.Holder.get().report("TixianFragment", "onTxGridClick", "mTopChosePos = " + mTopChosePos + " & mBottomChosePos = " + mBottomChosePos);
        MTXDataCash mTXDataCash;
        // A top position of -1 means the choice is in the bottom grid, and the bottom position
        // indexes txqCashList.
        if (mTopChosePos == -1) {
            if (txqCashList.isEmpty()) {
                ToastUtils.show("未知错误，请联系客服3");
                return;
            }
            mTXDataCash = txqCashList.get(mBottomChosePos);
        } else {
            if (normalCashList.isEmpty()) {
                ToastUtils.show("未知错误，请联系客服4");
                return;
            }
            mTXDataCash = normalCashList.get(mTopChosePos);

        }

        selectedCash = mTXDataCash;
        binding.txBottomMoney.setText(mTXDataCash.getShow_amount_rmb() + "元");
        // The "actual amount" line is shown only when the is_flhb config flag is 1.
        if (RuntimeData.getInstance().getBaseConfig().getIs_flhb() == 1) {
            binding.txBottomMoneyAll.setText("实际到账" + mTXDataCash.getActual_rmb() + "元");
            binding.txBottomMoneyAll.setVisibility(View.VISIBLE);
        } else {
            binding.txBottomMoneyAll.setVisibility(View.INVISIBLE);
        }


        if (RuntimeData.getInstance().getBaseConfig().getIs_flhb() == 1) {
            // When the welfare and actual amounts are equal, the plain layout shows the actual
            // amount; otherwise the other layout shows the welfare amount.
            if (mTXDataCash.getWelfare_rmb().equals(mTXDataCash.getActual_rmb())) {
                binding.txMoreEmptyLayoutNum.setText(String.valueOf(mTXDataCash.getActual_rmb()));
                binding.txMoreEmptyLayout.setVisibility(View.VISIBLE);
                binding.txMoreLayout.setVisibility(View.GONE);
            } else {
                binding.txMoreLayoutNum.setText(String.valueOf(mTXDataCash.getWelfare_rmb()));
                binding.txMoreLayout.setVisibility(View.VISIBLE);
                binding.txMoreEmptyLayout.setVisibility(View.GONE);
            }
        } else {
            binding.txMoreLayout.setVisibility(View.GONE);
            binding.txMoreEmptyLayout.setVisibility(View.GONE);
        }

        // A coupon requirement takes precedence over a plain task when an option has both.
        if (RuntimeData.getInstance().getBaseConfig().getIs_txq() == 1 && mTXDataCash.getTxq_task() != null) {
            long current_txqnum = RuntimeData.getInstance().getFrozenCoins();
            binding.txTaskTitle.setText(mTXDataCash.getTxq_task().getName());
            binding.txTxqLayout2Title.setText(mTXDataCash.getTxq_task().getName());
            // Progress is capped at the requirement. For example, 15 coupons against 10 show 10/10
            // and 100, and 4 against 10 show 4/10 and 40.
            long showProgressNum = current_txqnum > mTXDataCash.getTxq_task().getNum() ? mTXDataCash.getTxq_task().getNum() : current_txqnum;
            binding.txTaskTxqCount.setText(showProgressNum + "/" + mTXDataCash.getTxq_task().getNum());
            // The count is multiplied by 100 before dividing, so integer division still yields a
            // whole percent.
            binding.txTaskTxqProgress.setProgress((int)(showProgressNum * 100 / mTXDataCash.getTxq_task().getNum()));
            binding.txTaskTxqCount2.setText(showProgressNum + "/" + mTXDataCash.getTxq_task().getNum());
            binding.txTaskTxqProgress2.setProgress((int)(showProgressNum * 100 / mTXDataCash.getTxq_task().getNum()));
            binding.txTaskTxqNum.setText("需" + mTXDataCash.getTxq_task().getNum() + "提现券，当前有" + showProgressNum + "提现券");
            // Below the requirement, the button and finger open the coupon page. At or above it,
            // the button becomes a no-op.
            if (current_txqnum < mTXDataCash.getTxq_task().getNum()) {
                binding.txTaskTxqGet.setTextColor(getResources().getColor(R.color.white));
                binding.txTaskTxqGet.setText("领提现券");
                binding.txTaskTxqGet2.setText("领提现券");
                binding.txTaskTxqGet.setBackgroundResource(R.drawable.dw_tx_grid_tx_red);
                binding.txTaskTxqGet.setOnClickListener(this::onTxqMidGetClick);
                binding.txTxqFinger.setOnClickListener(this::onTxqFingerClick);
            } else {
                binding.txTaskTxqGet.setText("已达标");
                binding.txTaskTxqGet2.setText("已达标");
                binding.txTaskTxqGet.setBackgroundResource(R.drawable.dw_tx_grid_tx_red_un);
                binding.txTaskTxqGet.setOnClickListener(v -> {});
            }
            hasTask = true;
            binding.txTaskLayout.setVisibility(View.VISIBLE);
        } else if (mTXDataCash.getTask() == null) {
            hasTask = false;
            binding.txTaskLayout.setVisibility(View.GONE);
        } else {
            binding.txTaskTitle.setText(mTXDataCash.getTask().getName());
            binding.txTxqLayout2Title.setText(mTXDataCash.getTask().getName());

            // The done count falls back to 0 if reading it throws.
            int action_num_do_int = 0;
            try {
                action_num_do_int = mTXDataCash.getTask().getAction_num_do();
            } catch (Exception e) {
                e.printStackTrace();
            }

            binding.txTaskTxqCount.setText(action_num_do_int + "/" + mTXDataCash.getTask().getNum());
            binding.txTaskTxqProgress.setProgress(action_num_do_int * 100 / mTXDataCash.getTask().getNum());
            binding.txTaskTxqCount2.setText(action_num_do_int + "/" + mTXDataCash.getTask().getNum());
            binding.txTaskTxqProgress2.setProgress(action_num_do_int * 100 / mTXDataCash.getTask().getNum());
            binding.txTaskTxqNum.setText("需完成'" + mTXDataCash.getTask().getName() +"'才能提现提现");
            if (action_num_do_int < mTXDataCash.getTask().getNum()) {
                binding.txTaskTxqGet.setTextColor(getResources().getColor(R.color.white));
                binding.txTaskTxqGet.setText("去完成");
                binding.txTaskTxqGet2.setText("去完成");
                binding.txTaskTxqGet.setBackgroundResource(R.drawable.dw_tx_grid_tx_red);
                // The lambdas capture this option, so a later tap runs the task action of the
                // option selected when they were bound.
                binding.txTaskTxqGet.setOnClickListener(v -> onTxqMidGetTaskClick(mTXDataCash, v));
                binding.txTxqFinger.setOnClickListener(v -> onTxqFingerTaskClick(mTXDataCash, v));
            } else {
                binding.txTaskTxqGet.setText("已达标");
                binding.txTaskTxqGet2.setText("已达标");
                binding.txTaskTxqGet.setBackgroundResource(R.drawable.dw_tx_grid_tx_red_un);
                binding.txTaskTxqGet.setOnClickListener(v -> {});
            }
            hasTask = true;
            binding.txTaskLayout.setVisibility(View.VISIBLE);
        }

        // Runs on each selection change, so for statuses 1 to 3 a watched video's taskDone is
        // reset whenever the selection is redrawn.
        refreshTxStatus();

        binding.txVideoLayout.setVisibility(View.GONE);


        if (hasTask == true){
            binding.txTxqLayout.setVisibility(View.VISIBLE);
        }else {
            binding.txTxqLayout.setVisibility(View.GONE);
        }

        // Options of cash_type 1 or 3 need a coin balance of at least their amount. For example, a
        // balance of 800 against an amount of 1000 greys the button and makes it unclickable.
        // Other cash types are never blocked here.
        if (mTXDataCash.getCash_type() == 1 && RuntimeData.getInstance().getBalance() < mTXDataCash.getAmount()) {
            binding.txBottomMoneyBtn.setText("金币不足");
            binding.txBottomMoneyBtn.setBackgroundResource(R.drawable.dw_tx_btn_get_gray);
            binding.txBottomMoneyBtn.setClickable(false);
        }else if (mTXDataCash.getCash_type() == 3 && RuntimeData.getInstance().getBalance() < mTXDataCash.getAmount()) {
            binding.txBottomMoneyBtn.setText("金币不足");
            binding.txBottomMoneyBtn.setBackgroundResource(R.drawable.dw_tx_btn_get_gray);
            binding.txBottomMoneyBtn.setClickable(false);
        } else {
            binding.txBottomMoneyBtn.setText("提现");
            binding.txBottomMoneyBtn.setBackgroundResource(R.drawable.dw_tx_btn_get_red);
            binding.txBottomMoneyBtn.setClickable(true);
        }
    }

    public final void refreshTxStatus() {
        // Status 4 never needs a video, and 3 always does. Status 2 needs one unless isSameDay
        // matches the recorded day, and 1 needs one only while the stored day is 0. Any other
        // value needs none.
        if (txStatus == 4) {
            needVideoStep = false;
        } else if (txStatus == 3) {
            needVideoStep = true;
            taskDone = false;
        } else if (txStatus == 2) {
            needVideoStep = !isSameDay();
            taskDone = false;
        } else if (txStatus == 1) {
            needVideoStep = SignDayStore.getSignDay() == 0;
            taskDone = false;
        } else {
            needVideoStep = false;
        }
    }

    /**
     * Resolves the option again from the two positions, which refreshCashGrid last used to set
     * selectedCash. That option goes to TxClickCallback so local balances can be adjusted.
     */
    public final void submitTx() {
        ArrayList<MTXDataCash> cashList;
        int chosePos;
        ApiService apiService = ServiceProvider.getInstance().create(ApiService.class);
        if (mTopChosePos == -1) {
            if (txqCashList.isEmpty()) {
                ToastUtils.show("未知错误，请联系客服1");
                return;
            }
            cashList = txqCashList;
            chosePos = mBottomChosePos;
        } else {
            if (normalCashList.isEmpty()) {
                ToastUtils.show("未知错误，请联系客服2");
                return;
            }
            cashList = normalCashList;
            chosePos = mTopChosePos;
        }

        MTXDataCash mtxDataCash = cashList.get(chosePos);

        CTxBean cTxBean = new CTxBean(mtxDataCash.getCash_id());
        ServiceProvider.getInstance().request(apiService.cashWithdraw(toRequestBody(cTxBean)), new TxClickCallback(this, mtxDataCash));
    }

    public final void handleRewardCallback() {
        // Runs when the video closes. Scene 39 shows the award only if its reply has already
        // arrived, then starts the 25 s pause. Scene 45 shows the coupons left waiting by the last
        // withdrawal. Any other scene updates the task row and submits once the video has paid
        // out.
        if (scene == 39) {
            if (adAward != null) {
                showRewardAd(adAward.getGold(), adAward.getTxq_num());
                startCountdown(countDownMillis);
            }
        } else if (scene == 45) {
            int txqNum = RuntimeData.getInstance().getPendingTaskCount();
            if (txqNum <= 0) return;
            showRewardAd(0, txqNum);
        } else {
            updateTaskProgress();
            if(taskDone) {
                submitTx();
            }
        }
    }

    public final void initNoBottom() {
    }

    /**
     * Draws the one-step video task as done or not done from taskDone.
     */
    public final void updateTaskProgress() {
        if(taskDone) {
            binding.txTaskVideoProgress.setProgress(100);
            binding.txTaskVideoCount.setText("1/1");
            binding.txTaskVideoGet.setText("已完成");
            binding.txTaskVideoGet.setClickable(false);
        } else {
            binding.txTaskVideoProgress.setProgress(0);
            binding.txTaskVideoCount.setText("0/1");
            binding.txTaskVideoGet.setText("去完成");
            binding.txTaskVideoGet.setClickable(true);
        }
    }

    public final void sendAdReportError(int code, String message, String detailInfo) {
        ApiService apiService = ServiceProvider.getInstance().create(ApiService.class);
        // A load failure is reported with the SDK's message and details.
        ServiceProvider.getInstance().request(apiService.reportAdError(toRequestBody(new CAdreportError(message, code, detailInfo))), new AdReportErrorCallback(this, false));
    }

    /**
     * The listener reports type 1 when a video pays out and type 2 when it is clicked.
     */
    public final void sendAdReportShow(int type) {
        ApiService apiService = ServiceProvider.getInstance().create(ApiService.class);
        ServiceProvider.getInstance().request(apiService.reportAdShow(toRequestBody(new CAdreportReward(scene, type))), new AdReportShowCallback(this));
    }

    public final void createTaskScene(String extraInfo, int taskScene) {
        ApiService apiService = ServiceProvider.getInstance().create(ApiService.class);
        String time = String.valueOf(System.currentTimeMillis());
        // One timestamp is both signed together with extraInfo and sent alongside it, so the two
        // must match. VideoLookedCallback only logs the reply.
        CTaskSceneBean cTaskSceneBean = new CTaskSceneBean(RequestSigner.getInstance().buildParams(time, extraInfo, DeviceInfo.getInstance().getDeviceId(), RequestSigner.getInstance().sign(extraInfo, time), ""), time, taskScene);
        ServiceProvider.getInstance().request(apiService.taskScene(toRequestBody(cTaskSceneBean)), new VideoLookedCallback(this, false));
    }

    public final void createAdAward(String extraInfo, int taskType) {
        ApiService apiService = ServiceProvider.getInstance().create(ApiService.class);
        String visitTime = String.valueOf(System.currentTimeMillis());
        // Signed the same way as createTaskScene; the reply goes to NumVideoLookedCallback, which
        // stores adAward and credits the coins.
        CAdAwardCreate cRequestReward = new CAdAwardCreate(RequestSigner.getInstance().buildParams(visitTime, extraInfo, DeviceInfo.getInstance().getDeviceId(), RequestSigner.getInstance().sign(extraInfo, visitTime), ""), visitTime, taskType);
        ServiceProvider.getInstance().request(apiService.createAdAward(toRequestBody(cRequestReward)), new NumVideoLookedCallback(this));
    }

    public final void startReward(int taskScene) {
        // scene must be set before the video starts, because the listener callbacks and the
        // manager read it.
        scene = taskScene;

        showRewardVideo(true);

        // The loading indicator is hidden when playback starts or the load fails.
        showLoading();
    }

    public final void showRewardVideo(boolean needReward) {
        RewardVideoManager.getInstance().showRewardVideo(getActivity(), new RewardVideoListener() {
                @Override
                public void onRewardLoadFailed(int code, String message, String detailInfo) {
                    hideLoading();
                    sendAdReportError(9, message, detailInfo);
                }

                @Override
                public void onRewardedVideoAdReward(LoginEvent loginEvent){
                    sendAdReportShow(1);
                    String extraInfo = String.valueOf(loginEvent.getEcpm());
                    RuntimeData.getInstance().setExtraInfo(extraInfo);
                    // Scene 39 asks for a coin award. Every other scene sends a signed task-scene
                    // report, and all but 45 also mark the task done and skip the next reload.
                    if (scene == 39) {
                        requestCoinAward(loginEvent);
                    } else {
                        if (scene != 45){
                            skipNextRefresh = true;
                            taskDone = true;
                        }
                        createTaskScene(extraInfo, scene);
                    }
                }

                @Override
                public void onRewardedVideoAdClosed(){
                        // The close path decides what to show, then the manager is released for
                        // the next video.
                        handleRewardCallback();
                        RewardVideoManager.getInstance().release();
                    }

                @Override
                public void onRewardedVideoAdPlayClicked() {
                    sendAdReportShow(2);

                    }

                @Override
                public void onRewardedVideoAdPlayStart() {
                    hideLoading();
                }
            }, scene);
        }

        public final void requestCoinAward(LoginEvent loginEvent) {
            createAdAward(loginEvent.getEcpm(), 39);
        }

        /**
         * Stores today's day of the month. TxClickCallback calls this when a withdrawal needed a
         * video, and isSameDay and status 1 read the stored day.
         */
        public final void recordCalendarDay() {
            int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            SignDayStore.setSignDay(day);
        }

        /**
         * Only the day of the month is compared. For example, a stored 5 still matches on the 5th
         * of the next month.
         */
        public final boolean isSameDay() {
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        int lastRecordDay = SignDayStore.getSignDay();
        return currentDay == lastRecordDay;
    }

    public final void showRewardAd(long coin, long txqNum) {
        Intent intent = new Intent();
        // Amounts travel as strings. The activity is launched through the host activity with
        // request code 10086, so the host receives the result.
        intent.setClass(getContext(), RewardAdFullActivity.class);
        intent.putExtra("coin", String.valueOf(coin));
        intent.putExtra("txq", String.valueOf(txqNum));
        intent.putExtra("isRewardVideo", true);
        intent.putExtra("scene", scene);
        if (isTab){
            if (AppMode.isMainActivity) {
                ((MainActivity)getActivity()).startActivityForResult(intent, 10086);
            }else {
                ((MainStepActivity)getActivity()).startActivityForResult(intent, 10086);
            }
        }else {
            ((TixianActivity)getActivity()).startActivityForResult(intent, 10086);
        }

        // Clearing the award means the next scene 39 close shows nothing until a new award reply
        // arrives.
        adAward = null;
    }

    public final void playFingerAnim(){
        // Runs once; the flag is cleared so the animation is not restarted on a later call.
        if (showFinger == true){
            showFinger = false;
            binding.txBottomFinger.setVisibility(View.VISIBLE);
            Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.qy_anim_tx_finger);
            binding.txBottomFinger.startAnimation(anim);
        }
    }

    public final void setFingerVisible(boolean isVisible){
        binding.hbGzLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public final void hideMoreAnim() {
        // Checks binding because onDestroy calls this after onDestroyView has cleared it.
        if (binding != null && binding.txBottomFinger != null) {
            if (binding.txBottomFinger.getVisibility() == View.VISIBLE) {
                binding.txBottomFinger.clearAnimation();
                binding.txBottomFinger.setVisibility(View.GONE);
            }
        }
    }

    public final void hideFingerGuide() {
        if (binding != null && binding.txTxqFinger != null) {
            if (binding.txTxqFinger.getVisibility() == View.VISIBLE) {
                binding.txTxqFinger.clearAnimation();
                binding.txTxqFinger.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Adds a full-screen overlay to rootLayout. Confirm starts a video for operateType, and cancel
     * shows the host's ad for scene 19 whatever operateType is.
     */
    public final void showAdGuideOverlay(String title, String tip, String operateTip, final int operateType) {
        GuideOverlay overlay = new GuideOverlay(getActivity());
        overlay.setLayoutParams(new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels));
        overlay.setListener(new GuideOverlay.Listener() {
            @Override
            public void onConfirm() {
                binding.rootLayout.removeView(overlay);
                startReward(operateType);
            }

            @Override
            public void onCancel() {
                binding.rootLayout.removeView(overlay);
                showHostAd(19);
            }
        }, operateType);
        overlay.setContent(title, tip, operateTip);
        binding.rootLayout.addView(overlay);
    }

    /**
     * Inside a tab host, the host shows a reward video ad; in TixianActivity, an interstitial is
     * shown instead.
     */
    public final void showHostAd(int scene) {
        if (isTab){
            if (AppMode.isMainActivity) {
                ((MainActivity)getActivity()).showRewardVideoAd(scene);
            }else {
                ((MainStepActivity)getActivity()).showRewardVideoAd(scene);
            }
        }else {
            ((TixianActivity)getActivity()).showInterstitialAd(scene);
        }
    }

    /**
     * Does nothing unless the last withdrawal left coupons waiting. Confirming plays a scene 45
     * video, and cancelling shows the host's ad for 45.
     */
    public void showTxSuccessAndTxqSendDialog() {
        AppLogger.log("TXTXTXTX", "TixianFragment - showTxSuccessAndTxqSendDialog");
        int txqNum = RuntimeData.getInstance().getPendingTaskCount();
        if (txqNum <= 0) {
            return;
        }

        final RedPacketOverlay overlay = new RedPacketOverlay(getActivity());
        overlay.setLayoutParams(new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels));
        overlay.setListener(new RedPacketOverlay.Listener() {
            @Override
            public void onConfirm() {
                overlay .dismiss();
                binding.rootLayout.removeView(overlay);
                startReward(45);
            }

            @Override
            public void onCancel() {
                overlay.dismiss();
                binding.rootLayout.removeView(overlay);
                showHostAd(45);
            }
        }, 45, txqNum + " 提现券");
        binding.rootLayout.addView(overlay);
    }

    /**
     * A call while a countdown runs is ignored. Seconds are rounded down, so 24,600 ms left reads
     * 24s. The finish callback restores the button and frees the scene 39 entry.
     */
    public final void startCountdown(long time) {
        AppLogger.log("TixianFragment", "startCount mTxZhuanSecond = " + countdownSecond);
        AppLogger.log("TixianFragment", "startCount time = " + time);
        if (isCounting) return;

        isCounting = true;
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countdownSecond = millisUntilFinished / 1000;
                AppLogger.log("TixianFragment", "startCount onTick mTxZhuanSecond = " + countdownSecond);
                binding.txActiveCountNullSend.setText("加速提现（" + countdownSecond + "s）");
                binding.txActiveCountNullLayout.setBackgroundResource(R.drawable.btn_bg_gray_full);
            }

            @Override
            public void onFinish() {
                AppLogger.log("TixianFragment", "onFinish");
                binding.txActiveCountNullSend.setText("加速提现");
                binding.txActiveCountNullLayout.setBackgroundResource(R.drawable.btn_bg_blue_full);
                countdownSecond = 0;
                isCounting = false;
            }
        }.start();
    }

    /**
     * Always zeroes the seconds; the running flag is cleared only when a timer exists to cancel.
     */
    public final void resetCountdown() {
        countdownSecond = 0;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            isCounting = false;
            countDownTimer = null;
        }
    }

    /**
     * Routes the success screen to whichever host activity isTab and AppMode select.
     */
    public final void showTixianSuccessDialog(String title, String content, String money, int txq, int coin, int scene, boolean isCoinTx, boolean hasRewardVideo) {
        AppLogger.log("TixianFragment", "onTixianSuccess icCoinTX =" + isCoinTx);
        if (isTab) {
            if (AppMode.isMainActivity) {
                ((MainActivity)getActivity()).showTixianSuccess(title, content, money, txq, coin, scene, false, isCoinTx, hasRewardVideo);
            } else {
                ((MainStepActivity)getActivity()).showTixianSuccess(title, content, money, txq, coin, scene, false, isCoinTx, hasRewardVideo);
            }
        } else {
            ((TixianActivity)getActivity()).startRewardFullActivity(title, content, money, txq, coin, scene, false, isCoinTx, hasRewardVideo);
        }
    }

    public final void showTipMessage(String msg, int scene) {
        if (isTab) {
            if (AppMode.isMainActivity) {
                ((MainActivity)getActivity()).showTipMessage(msg, scene);
            } else {
                ((MainStepActivity)getActivity()).showTipMessage(msg, scene);
            }
        } else {
            ((TixianActivity)getActivity()).startRewardDialogAd(msg, scene);
        }
    }

    /**
     * Receives the tapped grid position; the fragment's listeners turn it into the two chosen
     * positions.
     */
    public interface OnCashClickListener{
        void onItemClick(int position);
    }

    /**
     * Every place that sets these sets one of them to -1, so the other one names the selected
     * option.
     */
    public int mTopChosePos = 0;
    public int mBottomChosePos = -1;

    public class GridSpaceDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(0, 0, 0, 20);
        }
    }

    /**
     * isTopGrid picks which outer position field marks the highlight, so after those fields change
     * the adapter must be notified to redraw.
     */
    public class CashAdapter extends RecyclerView.Adapter<CashAdapter.CashViewHolder> {
        public List<MTXDataCash> cashList;
        public OnCashClickListener clickListener;

        public boolean isTopGrid;

        public CashAdapter(List<MTXDataCash> cashList, OnCashClickListener clickListener, boolean isTopGrid) {
            this.cashList = cashList;
            this.clickListener = clickListener;
            this.isTopGrid = isTopGrid;
        }

        @NonNull
        @Override
        public CashViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_tx_grid, parent, false);
            return new CashViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull CashViewHolder holder, int position) {
            MTXDataCash cash = cashList.get(position);
            holder.amountText.setText(cash.getShow_amount_rmb() + "元");
            holder.statusText.setText(cash.getContent());
            // The bind-time position is captured, and the full redraws after each change keep it
            // current.
            holder.rootLayout.setOnClickListener(v -> notifyItemClick(position, v));
            if (cash.getTips_type() == 1) {
                holder.statusText.setBackgroundResource(R.drawable.dw_tx_grid_tx_status_red);
                holder.choseIcon.setBackgroundResource(R.mipmap.ic_tx_fra_item_top_chose_red);
            } else {
                holder.statusText.setBackgroundResource(R.drawable.dw_tx_grid_tx);
                holder.choseIcon.setBackgroundResource(R.mipmap.ic_tx_fra_item_top_chose_yellow);
            }
            // Option cards of cash_type 2 with a coupon requirement show that requirement,
            // cash_type 3 shows the coin amount, and all others show the server's description.
            if (cash.getCash_type() == 2 && cash.getTxq_task() != null) {
                holder.descText.setText("提现券X" + cash.getTxq_task().getNum());
            } else if (cash.getCash_type() == 3) {
                holder.descText.setText("约" + cash.getAmount() + "金币");
            } else {
                holder.descText.setText(cash.getDescription());
            }

            boolean isChose = isTopGrid ? mTopChosePos == position : mBottomChosePos == position;

            if (isChose) {
                holder.rootLayout.setBackgroundResource(R.drawable.dw_tx_grid_do);
                holder.choseIcon.setVisibility(View.VISIBLE);
            } else {
                holder.rootLayout.setBackgroundResource(R.drawable.dw_tx_grid_un);
                holder.choseIcon.setVisibility(View.INVISIBLE);
            }
        }

        private void notifyItemClick(int position, View v) {
            if (clickListener != null) {
                clickListener.onItemClick(position);
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return cashList == null ? 0 : cashList.size();
        }

        public class CashViewHolder extends RecyclerView.ViewHolder {
            public TextView amountText;
            public TextView descText;
            public TextView statusText;

            public RelativeLayout rootLayout;
            public ImageView choseIcon;

            public CashViewHolder(@NonNull View itemView) {
                super(itemView);

                amountText = itemView.findViewById(R.id.tx_grid_m);
                descText = itemView.findViewById(R.id.tx_grid_jb);
                statusText = itemView.findViewById(R.id.status);
                rootLayout = itemView.findViewById(com.kwad.sdk.R.id.root);
                choseIcon = itemView.findViewById(R.id.chose);
            }
        }

        /**
         * Swaps in the list and redraws every item; applyTxData passes the same refilled list
         * object each time.
         */
        public void updateCashList(List<MTXDataCash> newCashList) {
            this.cashList = newCashList;
            notifyDataSetChanged();
        }
    }

    /**
     * Shown when an option with tips_type 2 cannot be used; its close button hides it again.
     */
    public final void showTxqLockedView() {
        binding.txqNotLayout.setVisibility(View.VISIBLE);
        binding.txqNotClose.setOnClickListener(view -> hideTxqTip(view));
    }
}
