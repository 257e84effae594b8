/*
 * Works like the older confirm-before-reward dialog, but shows a withdrawal progress block instead
 * of the text fields. onCreate shows the native ad for the intent's scene and fills the progress
 * block from the frozen-coin balance measured against the withdrawal target. Tapping the progress
 * view or the background waits two seconds and then finishes with RESULT_OK. The close button
 * finishes with RESULT_CANCELED, and finish returns the scene id in either case.
 */
package com.xq.qyad.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.anythink.nativead.api.ATNativeAdView;
import com.nnjj.dmqs.R;
import com.xq.qyad.ui.BaseAdActivity;

import app.lib.core.ad.NativeAdManager;
import app.data.AppLogger;
import app.data.RuntimeData;

/** 任务奖励前弹窗：展示信息流广告与提现进度，点击后延时关闭并回传结果。 */
public class RewardBeforeDialogNewActivity extends BaseAdActivity {

  /**
   * Stays RESULT_CANCELED unless the countdown completes, so closing the dialog or touching
   * outside it reports a cancel.
   */
  public int resultCode = Activity.RESULT_CANCELED;
  public int scene;

  public TextView percentText;
  public TextView needText;
  public TextView moneyText;
  public TextView enoughDesText;
  /**
   * progressLabel and progressView are both R.id.progress, so the view that is tapped is also the
   * one made visible during the countdown.
   */
  public TextView progressLabel;
  public ImageView closeButton;
  public ATNativeAdView adContainer;
  public ProgressBar txProgressBar;
  public TextView progressView;
  public LinearLayout txDesLayout;
  public ImageView bgImage;
  public View selfRenderView;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.qy_act_reward_before_dialog_new);
    setFinishOnTouchOutside(true);
    // 999 is used when the caller passes no scene, and finish hands that same value back.
    scene = getIntent().getIntExtra("scene", 999);
    AppLogger.log("XXXXXXXXAAAA", "onCreate scene = " + scene);
    getIntent().getStringExtra("title");
    getIntent().getStringExtra("content");
    getIntent().getStringExtra("des");

    bgImage = findViewById(R.id.success_bg);
    closeButton = findViewById(R.id.success_close);
    percentText = findViewById(R.id.success_tx_percent);
    needText = findViewById(R.id.success_tx_need);
    moneyText = findViewById(R.id.success_tx_money);
    progressLabel = findViewById(R.id.progress);
    txProgressBar = findViewById(R.id.success_tx_progress);
    enoughDesText = findViewById(R.id.success_tx_des_enough);
    txDesLayout = findViewById(R.id.success_tx_des_layout);
    progressView = findViewById(R.id.progress);
    adContainer = findViewById(R.id.ad_container);
    selfRenderView = findViewById(R.id.self_render_view);
    // The progress view and the background both start the same countdown.
    progressView.setOnClickListener(this::onProgressClick);
    bgImage.setOnClickListener(this::onBgClick);
    closeButton.setOnClickListener(this::onCloseClick);
    NativeAdManager.getInstance().show(adContainer, scene, selfRenderView);
    initProgressLayout();
  }

  private void onProgressClick(View v) {
    startProgressCountdown();
  }

  private void onBgClick(View v) {
    startProgressCountdown();
  }

  private void onCloseClick(View v) {
    dismissWithCancel();
  }

  @Override
  public void finish() {
    NativeAdManager.getInstance().destroy();
    Intent intent = new Intent();
    intent.putExtra("scene", scene);
    AppLogger.log("XXXXXXXXAAAA", "finish scene = " + scene);
    setResult(resultCode, intent);
    super.finish();
  }

  @Override
  public void onBackPressed() {
    // 禁用物理键返回键
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void initNavigationBar() {}

  @Override
  public void initStatusBar() {}

  public final void dismissWithCancel() {
    resultCode = Activity.RESULT_CANCELED;
    finish();
  }

  public final void startProgressCountdown() {
    // All three listeners become no-ops for the wait, so taps cannot start a second timer or turn
    // the pending OK into a cancel.
    progressView.setOnClickListener(v -> {});
    bgImage.setOnClickListener(v -> {});
    closeButton.setOnClickListener(v -> {});
    progressLabel.setVisibility(View.VISIBLE);
    new Handler()
        .postDelayed(
            new Runnable() {
              @Override
              public void run() {
                progressView.setOnClickListener(view -> startProgressCountdown());
                bgImage.setOnClickListener(view -> startProgressCountdown());
                closeButton.setOnClickListener(view -> dismissWithCancel());
                progressLabel.setVisibility(View.INVISIBLE);
                // Set just before finish so that the override reports success.
                resultCode = Activity.RESULT_OK;
                finish();
              }
            },
            2000);
  }

  public final void initProgressLayout() {
    AppLogger.log("RewardBeforeDialogNewActivity", "initProgressLayout");
    // The withdrawTarget value serves as the frozen-coin target for withdrawal. Reaching it shows
    // the full bar and the "enough" text.
    int withdrawTarget = RuntimeData.getInstance().getWithdrawTarget();
    long coins = RuntimeData.getInstance().getFrozenCoins();
    // Example: a target of 5000 with 6000 frozen coins shows a full bar and hides the
    // remaining-amount block.
    if (coins >= withdrawTarget) {
      AppLogger.log("RewardBeforeDialogNewActivity", "initProgressLayout setProgress(100)");
      txProgressBar.setProgress(100);
      percentText.setText("100%");
      enoughDesText.setVisibility(View.VISIBLE);
      txDesLayout.setVisibility(View.INVISIBLE);
    } else {
      // coins is a long, so 100 * coins is computed in long arithmetic before the division. For
      // example, 1250 of 5000 gives 25, shown as 25% with 3750 still needed. The result is
      // floored, so 4999 of 5000 shows 99%.
      int progress = (int) (100 * coins / withdrawTarget);
      txProgressBar.setProgress(progress);
      percentText.setText(progress + "%");
      enoughDesText.setVisibility(View.INVISIBLE);
      txDesLayout.setVisibility(View.VISIBLE);
      needText.setText((withdrawTarget - coins) + "");
      // The money line is based on the whole target, not on the coins that remain.
      double money = RuntimeData.getInstance().round(withdrawTarget * 1.0 / 1000, 2);
      moneyText.setText(String.valueOf(money));
    }
  }
}
