/*
 * Shows a native ad dialog before a task reward and reports to the caller whether the user
 * confirmed. onCreate fills optional title, content and description texts from the intent and
 * shows the ad for the intent's scene. Tapping the background starts a two-second countdown that
 * ends with RESULT_OK, while the close button ends with RESULT_CANCELED. Every exit goes through
 * the overridden finish, which destroys the ad and returns the scene id with the result.
 */
package com.xq.qyad.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.anythink.nativead.api.ATNativeAdView;
import com.nnjj.dmqs.R;
import com.xq.qyad.ui.BaseAdActivity;

import app.lib.core.ad.NativeAdManager;
import app.data.AppLogger;

/** 任务奖励前弹窗：展示信息流广告，点击后延时关闭并回传结果。 */
public class RewardBeforeDialogActivity extends BaseAdActivity {

  /**
   * Stays RESULT_CANCELED unless the countdown completes, so closing the dialog or touching
   * outside it reports a cancel.
   */
  public int resultCode = Activity.RESULT_CANCELED;
  public int scene;

  public TextView titleText;
  public TextView contentText;
  public TextView progressText;
  public TextView desText;
  public ImageView closeButton;
  public ATNativeAdView adContainer;
  public FrameLayout adBanner;
  public ImageView bgImage;
  public View selfRenderView;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.qy_act_reward_before_dialog);
    setFinishOnTouchOutside(true);
    // 999 is used when the caller passes no scene, and finish hands that same value back.
    scene = getIntent().getIntExtra("scene", 999);
    AppLogger.log("XXXXXXXXAAAA", "onCreate scene = " + scene);
    String title = getIntent().getStringExtra("title");
    String content = getIntent().getStringExtra("content");
    String des = getIntent().getStringExtra("des");

    titleText = findViewById(R.id.success_title);
    contentText = findViewById(R.id.success_content);
    progressText = findViewById(R.id.progress);
    desText = findViewById(R.id.success_des);
    bgImage = findViewById(R.id.success_bg);
    closeButton = findViewById(R.id.success_close);
    adBanner = findViewById(R.id.ad_banner);
    adContainer = findViewById(R.id.ad_container);
    selfRenderView = findViewById(R.id.self_render_view);
    // Empty or missing extras leave the layout's own texts in place.
    if (!TextUtils.isEmpty(title)) {
      titleText.setText(title);
    }
    if (!TextUtils.isEmpty(content)) {
      contentText.setText(content);
    }
    if (!TextUtils.isEmpty(des)) {
      desText.setText(des);
    }

    bgImage.setOnClickListener(this::onBgClick);
    closeButton.setOnClickListener(this::onCloseClick);
    NativeAdManager.getInstance().show(adContainer, scene, selfRenderView);
  }

  private void onBgClick(View v) {
    startCountdown();
  }

  private void onCloseClick(View v) {
    closeWithResult();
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
  public void initNavigationBar() {
    // no-op
  }

  @Override
  public void initStatusBar() {
    // no-op
  }

  public final void closeWithResult() {
    resultCode = Activity.RESULT_CANCELED;
    finish();
  }

  public final void startCountdown() {
    // No-op listeners replace both handlers for the wait, so further taps neither start a second
    // timer nor turn the result into a cancel.
    bgImage.setOnClickListener(v -> {});
    closeButton.setOnClickListener(v -> {});
    progressText.setVisibility(View.VISIBLE);

    new Handler()
        .postDelayed(
            new Runnable() {
              @Override
              public void run() {
                // The listeners are restored first, and then RESULT_OK is set so that finish
                // reports it.
                bgImage.setOnClickListener(view -> startCountdown());
                closeButton.setOnClickListener(view -> closeWithResult());
                progressText.setVisibility(View.INVISIBLE);
                resultCode = Activity.RESULT_OK;
                finish();
              }
            },
            2000);
  }
}
