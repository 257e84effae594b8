/*
 * Runs an idiom fill-in quiz page that fetches a question from the server, draws its known
 * characters in a six-column, 24-cell grid and its options on up to eight answer buttons, and
 * posts the tapped option back. A successful submit replaces questionData with the server's reply
 * and redraws it. A correct answer then plays a rewarded video, and a wrong one opens an
 * explanation panel with a three-second countdown and a native ad. After a reward, onAdReward asks
 * the server to pay out using the logId from the last submit and stores the reply in reward.
 * openRewardPage then reads and clears that field. wrongPanelShown is shared with the countdown
 * callbacks so a timer left running after the panel closes no longer writes to it.
 */
package com.xq.qyad.ui.ccy;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.nativead.api.ATNativeAdView;
import com.nnjj.dmqs.R;
import com.xq.qyad.bean.dt.CTaskRewardLogidEcpm;
import com.xq.qyad.bean.dt.MCCYData;
import com.xq.qyad.bean.dt.MCCYWords;
import com.xq.qyad.bean.dt.MTaskRewardLogid;
import com.xq.qyad.databinding.ActivityCcyBinding;
import com.xq.qyad.ui.BaseAdActivity;
import com.xq.qyad.ui.dialog.RewardAdFullActivity;

import lib.app.core.manager.LoginEvent;
import app.core.base.ad.NativeAdHelper;
import app.lib.core.security.RequestSigner;
import app.core.base.net.HttpUtils;
import app.lib.core.util.DeviceInfo;
import app.data.AppLogger;
import app.data.JsonUtils;
import app.data.RuntimeData;
import app.lib.core.util.common.ToastUtils;
import app.view.system.bar.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CCYAdActivity extends BaseAdActivity {
    public ActivityCcyBinding binding;
    /**
     * Holds the question from the last successful fetch or submit; null until one succeeds, which
     * selectOption checks before answering.
     */
    public MCCYData questionData;          // 当前题目
    public MyAdapter adapter;              // 网格适配器
    public NativeAdHelper nativeAd;
    public long taskId;
    /**
     * Log id from the last successful submit, sent with the award request so the payout refers to
     * that answer.
     */
    public long logId;
    /**
     * Set from the award reply in onAdReward and cleared in openRewardPage, so each reply leads to
     * at most one reward page or toast.
     */
    public MTaskRewardLogid reward;
    public CountDownTimer countDownTimer;
    public boolean wrongPanelShown = false;       // 答错后的解析面板是否在展示
    public boolean resultShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ccy);

        // The binding's root becomes the content view, so all later view access, including the
        // findViewById lookups for btn_close_word, searches this hierarchy.
        binding = ActivityCcyBinding.inflate(getLayoutInflater()); // 视图绑定
        setContentView(binding.getRoot());

        StatusBarUtils.setTransparent(this);

        binding.tvAnswer0.setOnClickListener(this::onOption0Click);
        binding.tvAnswer1.setOnClickListener(this::onOption1Click);
        binding.tvAnswer2.setOnClickListener(this::onOption2Click);
        binding.tvAnswer3.setOnClickListener(this::onOption3Click);
        binding.tvAnswer4.setOnClickListener(this::onOption4Click);
        binding.tvAnswer5.setOnClickListener(this::onOption5Click);
        binding.tvAnswer6.setOnClickListener(this::onOption6Click);
        binding.tvAnswer7.setOnClickListener(this::onOption7Click);
        binding.btnShowPanel.setOnClickListener(this::onShowPanelClick);
        binding.btnHidePanel.setOnClickListener(this::onHidePanelClick);
        binding.tvNext.setOnClickListener(this::onNextClick);
        binding.btnClose.setOnClickListener(this::onCloseClick);
        binding.btnFirstIdiom.setOnClickListener(this::onShowFirstExplanation);
        binding.btnSecondIdiom.setOnClickListener(this::onShowSecondExplanation);

        // Sent unchanged with every award request; it is 0 when the launching intent carries no
        // task_id.
        taskId = getIntent().getLongExtra("task_id", 0);

        initContent();
    }

    /* ---------- 初始化 ---------- */
    public final void initContent() {
        bindBackButton();

        // 网格列数 6
        binding.rvWords.setLayoutManager(new GridLayoutManager(this, 6));

        // 信息流广告
        ATNativeAdView nativeAdView = binding.nativeAdView;
        initNativeAdView(nativeAdView, nativeAdView.findViewById(R.id.self_render_view));

        showMainFeedAd();   // 首次刷广告
        fetchQuestion();    // 加载第一条题目
    }

    public final void bindBackButton() {
        binding.btnBack.setOnClickListener(this::onBackClick);
    }

    /* ---------- 按钮回调 ---------- */
    private void onBackClick(View v) {
        finish();
    }

    private void onOption0Click(View v) {
        selectOption(0);
    }

    private void onOption1Click(View v) {
        selectOption(1);
    }

    private void onOption2Click(View v) {
        selectOption(2);
    }

    private void onOption3Click(View v) {
        selectOption(3);
    }

    private void onOption4Click(View v) {
        selectOption(4);
    }

    private void onOption5Click(View v) {
        selectOption(5);
    }

    private void onOption6Click(View v) {
        selectOption(6);
    }

    private void onOption7Click(View v) {
        selectOption(7);
    }

    private void onShowPanelClick(View v) {
        setPanelVisible(true);
    }

    private void onHidePanelClick(View v) {
        setPanelVisible(false);
    }

    private void onNextClick(View v) {
        hideAnswerPanel();
    }

    private void onCloseClick(View v) {
        hideAnswerPanel();
    }

    private void onShowFirstExplanation(View v) {
        showExplanation(true);
    }

    private void onShowSecondExplanation(View v) {
        showExplanation(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelCountdown();
    }

    /* ---------- 选中逻辑 ---------- */
    public final void selectOption(int pos) {
        AppLogger.debug("CCYActivity", "index = " + pos);
        // Without a loaded question there is nothing to answer.
        if (questionData == null)
            return;
        // A tap on a button past the end of the answer list submits an empty answer; with four
        // answers, tapping option 5 sends "".
        String answer;
        if (pos >= questionData.getAnswer_list().size())
            answer = "";
        else
            answer = questionData.getAnswer_list().get(pos);

        submitAnswer(answer);
    }

    public final boolean submitAnswer(String answer) {
        try {
            HashMap<String, Object> body = new HashMap<>();
            // The request carries the current time in encrypted form under "b".
            String b = HttpUtils.encrypt(String.valueOf(System.currentTimeMillis()));
            body.put("b", b);
            body.put("answer", answer);
            body.put("idiom_id", String.valueOf(questionData.getIdiom_id()));

            AppLogger.debug("CCYActivity", "answer = " + answer);

            // The signature is computed before "sign" is put in, so it covers only b, answer and
            // idiom_id.
            String sign = HttpUtils.sign(body);
            body.put("sign", sign);

            String response = HttpUtils.post("https://api.idiom.example/bu/submit_idiom", body);

            AppLogger.debug("CCYActivity", response);

            // The reply has the same shape as a fetched question, so on success it becomes the
            // question shown next.
            MCCYData data = JsonUtils.fromJson(response, MCCYData.class);
            if (data.getStatus() == 1) {
                AppLogger.info("CCYActivity", "getQuestion 成功");
                this.logId = data.getLogid();
                this.questionData = data;

                // The grid is redrawn before the wrong-answer panel opens because refreshWordGrid
                // clears wrongPanelShown; in the other order onWrongAnswer's flag would be cleared
                // at once and the countdown would never update the panel.
                onQuestionLoaded();
                if (data.getIs_correct() == 1)
                    onCorrectAnswer();
                else
                    onWrongAnswer();
                return true;
            } else {
                AppLogger.info("CCYActivity", "getQuestion 失败");
                ToastUtils.show(data.getMsg());
                return false;
            }
        } catch (Exception e) {
            AppLogger.info("CCYActivity", "getQuestion 失败 -> " + e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    /* ---------- UI 辅助 ---------- */
    public final void setPanelVisible(boolean visible) {
        binding.layoutPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void hideAnswerPanel() {
        binding.layoutResult.setVisibility(View.GONE);
        binding.viewMask.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the close buttons' space in the layout while they wait
        // for the next countdown to finish.
        binding.btnClose.setVisibility(View.INVISIBLE);
        findViewById(R.id.btn_close_word).setVisibility(View.INVISIBLE);
        // Clearing wrongPanelShown here makes any running countdown stop touching the panel
        // views.
        wrongPanelShown = false;
        resultShown = false;
    }

    /* ---------- 广告 ---------- */
    public final void showMainFeedAd() {
        AppLogger.info("CCYActivity", "showMainFeed");
        showFeedAd(3);
    }

    public void showNativeAd() {
        // The helper is built once on the panel's second native ad view and reused for every later
        // wrong answer.
        if (nativeAd == null) {
            ATNativeAdView nativeAdView = binding.nativeAdViewEx;
            nativeAd = new NativeAdHelper(nativeAdView, 3, nativeAdView.findViewById(R.id.self_render_viewex));
        }
        nativeAd.show();
    }

    @Override
    public void onAdError(int scene) {
        // The parent always receives 3, the scene used by every ad on this page, whatever scene
        // arrived.
        super.onAdError(3);
        // Closing the panel after an ad failure means a failed wrong-answer ad does not leave the
        // mask covering the page.
        hideAnswerPanel();
    }

    @Override
    public void openRewardPage() {
        super.openRewardPage();
        try {
            if (reward!=null) {
                if (reward.getStatus()==1) {
                    Intent intent = new Intent();
                    intent.setClass(this, RewardAdFullActivity.class);
                    // Award and txq_num come from the reply stored by onAdReward and are passed as
                    // strings; request code 10086 marks this launch.
                    intent.putExtra("coin", String.valueOf(reward.getData().getAward()));
                    intent.putExtra("txq", String.valueOf(reward.getData().getTxq_num()));
                    intent.putExtra("isRewardVideo", true);
                    intent.putExtra("scene", 3);
                    startActivityForResult(intent, 10086);
                } else
                    ToastUtils.show("领取奖励失败，请联系客服");

                reward = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdReward(LoginEvent event) {
        super.onAdReward(event);

        try {
            String ecpm = String.valueOf(event.getEcpm());
            String time = String.valueOf(System.currentTimeMillis());

            // The signature covers ecpm and time, and the same time string is sent alongside so
            // both sides refer to one moment.
            CTaskRewardLogidEcpm params = new CTaskRewardLogidEcpm(
                    RequestSigner.getInstance().buildParams(
                            time,
                            ecpm,
                            DeviceInfo.getInstance().getDeviceId(),
                            RequestSigner.getInstance().sign(ecpm, time), ""),
                    time,
                    taskId,
                    logId
            );
            String response = HttpUtils.postJson("https://api.idiom.example/taskcenter/send_award", params);
            AppLogger.debug("CCYActivity", response);
            // Stored even when status is not 1, so openRewardPage can show the failure toast for
            // it.
            reward = JsonUtils.fromJson(response, MTaskRewardLogid.class);
            // Coins are credited locally only when the server paid. openRewardPage later checks the
            // same status to choose between the reward page and an error toast.
            if (reward.getStatus() == 1) {
                RuntimeData.getInstance().addCoins(reward.getData().getAward());
                RuntimeData.getInstance().addFrozenCoins(reward.getData().getTxq_num());
            }
        } catch (Exception e) {
            AppLogger.info("CCYActivity", "getQuestion 失败 -> " + e.getMessage());
            e.printStackTrace();
        }
    }

    /* ---------- 适配器 ---------- */
    public static class MyAdapter extends RecyclerView.Adapter<MyAdapter.WordViewHolder> {
        /**
         * One entry per grid cell, indexed by cell position; null is allowed and counts as no
         * cells.
         */
        public List<String> words;

        public MyAdapter(List<String> words) {
            this.words = words;
        }

        public void updateWords(List<String> words) {
            this.words = words;
            // The whole grid is replaced at once, so every cell is rebound rather than updated
            // item by item.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public WordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_ccy, parent, false);
            return new WordViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull WordViewHolder holder, int position) {
            String word = words.get(position);
            // An empty string marks a cell with no character and is hidden with INVISIBLE so the
            // other cells keep their places.
            if (!"".equals(word)) {
                // "x" or "X" draws a visible but blank cell, unlike the empty string, which hides
                // the cell.
                if (word.equals("x") || word.equals("X"))
                    holder.textView.setText("");
                else
                    holder.textView.setText(word);

                holder.textView.setVisibility(View.VISIBLE);
            } else {
                holder.textView.setText("");
                holder.textView.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return words == null ? 0 : words.size();
        }

        public static class WordViewHolder extends RecyclerView.ViewHolder {
            public TextView textView;

            public WordViewHolder(@NonNull View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.tv);
            }
        }
    }

    /* ---------- 网络 ---------- */
    public final boolean fetchQuestion() {
        try {
            HashMap<String, Object> body = new HashMap<>();
            String b = HttpUtils.encrypt(String.valueOf(System.currentTimeMillis()));
            body.put("b", b);

            String sign = HttpUtils.sign(body);
            body.put("sign", sign);

            String response = HttpUtils.post("https://api.idiom.example/bu/idiom", body);

            AppLogger.debug("CCYActivity", response);

            MCCYData data = JsonUtils.fromJson(response, MCCYData.class);
            // A question without answers counts as a failed fetch.
            if (data.getStatus() == 1 && data.getAnswer_list().size() > 0) {
                AppLogger.info("CCYActivity", "getQuestion 成功");
                questionData = data;
                refreshWordGrid();
                return true;
            } else {
                AppLogger.info("CCYActivity", "getQuestion 失败");
                ToastUtils.show(data.getMsg());
                return false;
            }
        } catch (Exception e) {
            AppLogger.info("CCYActivity", "getQuestion 失败 -> " + e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    /* ---------- 数据与显示 ---------- */
    public final void refreshWordGrid() {
        // An empty or missing question triggers another fetch instead of drawing. fetchQuestion
        // draws only a question with answers, so the two do not call each other again.
        if (questionData == null || questionData.getAnswer_list().size() == 0) {
            fetchQuestion();
            return;
        }

        // Today's remaining answer count comes from each new question and replaces the previous
        // value.
        binding.tvTodayHits.setText("今日剩余答题次数：" + questionData.getToday_hits() + "次");

        // 重置所有选项按钮
        wrongPanelShown = false;
        // getAnswerView returns null past index 7, so answers beyond the eighth get no button.
        for (int i = 0, n = questionData.getAnswer_list().size(); i < n; i++) {
            TextView tv = getAnswerView(i);
            if (tv != null)
                tv.setText(questionData.getAnswer_list().get(i));
        }

        // The adapter is created on the first draw and only refilled afterwards.
        if (adapter == null) {
            adapter = new MyAdapter(buildWordGrid());
            binding.rvWords.setAdapter(adapter);
        } else {
            adapter.updateWords(buildWordGrid());
        }
    }

    /** 根据当前题目生成 24 个空格，填入已知词语 */
    public final List<String> buildWordGrid() {
        // Every cell starts empty, which the adapter draws as a hidden cell.
        List<String> grid = new ArrayList<>();
        for (int i = 0; i < 24; i++) grid.add("");

        for (int i = 0; i < questionData.getWords().size(); i++) {
            MCCYWords words = questionData.getWords().get(i);
            // Each word lands at its own index, and a later entry with the same index overwrites
            // an earlier one; words at indexes 0 and 7 fill cells 0 and 7 and leave the other 22
            // hidden. An index outside 0–23 makes set throw.
            grid.set(words.getIndex(), words.getWord());
        }
        return grid;
    }

    public final TextView getAnswerView(int pos) {
        // Maps option positions 0–7 to the eight answer buttons; any other position yields null.
        switch (pos) {
            case 0:
                return binding.tvAnswer0;
            case 1:
                return binding.tvAnswer1;
            case 2:
                return binding.tvAnswer2;
            case 3:
                return binding.tvAnswer3;
            case 4:
                return binding.tvAnswer4;
            case 5:
                return binding.tvAnswer5;
            case 6:
                return binding.tvAnswer6;
            case 7:
                return binding.tvAnswer7;
            default:
                return null;
        }
    }

    public final void onCorrectAnswer() {
        // All ads on this page use scene 3, the same scene onAdError and the reward page pass on.
        showRewardAd(this, "成语红包", 3);
    }

    /**
     * Shows one of the two idioms of the current question and offers the button for the other, so
     * repeated taps alternate between them.
     */
    public final void showExplanation(boolean isFirst) {
        if (isFirst) {
            // The idiom text goes through Html.fromHtml, so markup in it is rendered rather than
            // shown as text.
            binding.tvIdiom.setText(Html.fromHtml(questionData.getCy1()));
            binding.tvExplain.setText("解释：" + questionData.getExplain1());
            binding.tvSource.setText("出处：" + questionData.getChu1());
            binding.btnSecondIdiom.setVisibility(View.VISIBLE);
            binding.btnFirstIdiom.setVisibility(View.GONE);
        } else {
            binding.tvIdiom.setText(Html.fromHtml(questionData.getCy2()));
            binding.tvExplain.setText("解释：" + questionData.getExplain2());
            binding.tvSource.setText("出处：" + questionData.getChu2());
            binding.btnSecondIdiom.setVisibility(View.GONE);
            binding.btnFirstIdiom.setVisibility(View.VISIBLE);
        }
    }

    public final void onWrongAnswer() {
        // Set before the countdown starts so its callbacks are allowed to update the panel.
        wrongPanelShown = true;
        binding.layoutResult.setVisibility(View.VISIBLE);
        binding.viewMask.setVisibility(View.VISIBLE);
        showExplanation(true);
        binding.tvNext.setText("3s");
        // "Next" cannot be tapped, and so cannot close the panel, until the countdown's onFinish
        // makes it clickable again.
        binding.tvNext.setClickable(false);
        startCountdown(3);
        showNativeAd();
    }

    public final void onQuestionLoaded() {
        refreshWordGrid();
        showMainFeedAd();
    }

    /* ---------- 倒计时 ---------- */
    public final void startCountdown(long seconds) {
        // Cancelling first ensures only one timer updates the panel when wrong answers come
        // quickly one after another.
        cancelCountdown();
        // Ticks arrive once per second over seconds × 1000 ms; for 3 seconds the timer runs for
        // 3000 ms.
        countDownTimer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (isFinishing())
                    return;
                // Integer division truncates, so 2999 ms left shows as "2s".
                long sec = millisUntilFinished / 1000;
                // The wrongPanelShown check keeps a timer that outlives a closed panel from
                // rewriting its label or re-showing the close button.
                if (wrongPanelShown) {
                    binding.tvNext.setText(sec + "s");
                }
            }

            @Override
            public void onFinish() {
                // When the panel was closed early, the timer ends without changing anything, so
                // the close buttons stay hidden.
                if (wrongPanelShown) {
                    binding.tvNext.setText("下一关");
                    binding.btnClose.setVisibility(View.VISIBLE);
                    findViewById(R.id.btn_close_word).setVisibility(View.VISIBLE);
                    binding.tvNext.setClickable(true);
                }
            }
        }.start();
    }

    public final void cancelCountdown() {
        // Setting the field to null after cancelling makes repeated calls, such as this one from
        // onDestroy, do nothing.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
