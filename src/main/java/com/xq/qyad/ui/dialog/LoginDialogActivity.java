/*
 * Shows the new-user red packet dialog after login and lets the user claim it, either directly or
 * after a rewarded video. onCreate fills the before-reward layout from the cached login. A claim
 * goes through requestReward, whose signed request is answered in DoubleRewardCallback, which
 * writes back into binding and txqRewarded. Meanwhile a Handler cycles withdrawal tips every two
 * seconds between onResume and onPause, and the withdraw button sends WeChat-bound users to
 * withdrawal and others to login.
 */
package com.xq.qyad.ui.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.nnjj.dmqs.R;
import com.xq.qyad.bean.dt.CTaskXsAward;
import com.xq.qyad.bean.home.MLogin;
import com.xq.qyad.bean.tx.MTXTips;
import com.xq.qyad.databinding.ActivityDiaLoginBinding;
import com.xq.qyad.ui.BaseAdActivity;

import app.lib.core.ad.RewardEvent;
import app.lib.core.net.ApiService;
import app.lib.core.net.ServiceProvider;
import app.lib.core.security.RequestSigner;
import app.core.base.ad.NativeAdHelper;
import app.lib.core.util.DeviceInfo;
import app.lib.core.util.ImageLoader;
import app.data.LoginNavigator;
import app.data.RuntimeData;

import java.util.ArrayList;

/** 登录成功领取红包弹窗。 */
public class LoginDialogActivity extends BaseAdActivity {

  /**
   * Public so that DoubleRewardCallback can switch the reward layouts after the reply.
   */
  public ActivityDiaLoginBinding binding;
  public boolean txqRewarded = false;
  /**
   * Position in tipList of the next tip to show; loadTips resets it to 0, and it also returns to 0
   * when it wraps.
   */
  public int tipIndex;
  public Handler handler;

  public ArrayList<MTXTips.MTXTipBean> tipList;
  /**
   * Stays true when no login is cached; otherwise it is true only when xs_award_is_draw is 2, and
   * it decides whether tapping the red packet plays a video or claims directly.
   */
  public boolean hasVideoAward = true;

  public NativeAdHelper nativeAd;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityDiaLoginBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    // Together with the empty onBackPressed, this means the dialog can only be left through its
    // close or withdraw paths.
    setFinishOnTouchOutside(false);
    binding.withdrawButton.setOnClickListener(this::onWithdrawClick);
    binding.closeButton.setOnClickListener(this::onCloseClick);
    binding.receiveButton.setOnClickListener(this::onSingleRewardClick);
    binding.redPacketImage.setOnClickListener(this::onVideoRewardClick);

    MLogin login = RuntimeData.getInstance().getLogin();
    if (login != null) {
      hasVideoAward = login.getXs_award_is_draw() == 2;
      binding.showAmountText.setText(login.getXs_show_amount());
      if (hasVideoAward) {
        ImageLoader.INSTANCE.load(LoginDialogActivity.this, R.mipmap.ic_login_dialog_rp_bg, binding.redPacketImage);
      } else {
        ImageLoader.INSTANCE.load(LoginDialogActivity.this, R.mipmap.ic_login_dialog_rp_bg_novideo, binding.redPacketImage);
        ((TextView) findViewById(R.id.red_packet_word)).setText(R.string.login_receive);
      }
      binding.beforeRewardLayout.setVisibility(View.VISIBLE);
      binding.afterRewardLayout.setVisibility(View.INVISIBLE);
      // Promoted users (is_tuiguang 1) never see the plain receive button; others see it only
      // after the 3-second delay.
      boolean isTuiguang = RuntimeData.getInstance().getLogin().getIs_tuiguang() == 1;
      if (isTuiguang) {
        binding.receiveButton.setVisibility(View.INVISIBLE);
      } else {
        showDelayedHint();
      }
      // Before a claim these lines show raw counts, e.g. +500; after a claim DoubleRewardCallback
      // rewrites them.
      if (login.getXs_award() > 0) {
        binding.awardText.setText("+" + login.getXs_award());
        binding.awardLayout.setVisibility(View.VISIBLE);
      } else {
        binding.awardLayout.setVisibility(View.GONE);
      }
      if (login.getXs_txq_num() > 0) {
        binding.txqNumText.setText("+" + login.getXs_txq_num());
        binding.txqLayout.setVisibility(View.VISIBLE);
      } else {
        binding.txqLayout.setVisibility(View.GONE);
      }
    }

    // Must run before onResume, because showNextTip posts through the handler created here.
    loadTips();
  }

  @Override
  public void onResume() {
    super.onResume();
    showNextTip();
    // If the cached login is already WeChat-bound, this calls withdrawCash, which opens withdrawal
    // and finishes the dialog; that can happen even on the first resume.
    refreshWithdrawButton();
  }

  @Override
  public void onBackPressed() {
    // 禁止用户点击返回键关掉这个弹窗
  }

  @Override
  public void onPause() {
    super.onPause();
    // Stops the tip cycle while the dialog is hidden; onResume restarts it through showNextTip.
    if (handler != null) {
      handler.removeCallbacks(tipRunnable);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (handler != null) {
      handler.removeCallbacks(tipRunnable);
      handler = null;
    }
    if (nativeAd != null) {
      nativeAd.release();
    }
  }

  private void onWithdrawClick(View v) {
    handleWithdraw();
  }

  private void onCloseClick(View v) {
    finish();
  }

  /**
   * Scene id "0" marks a claim made without a video.
   */
  private void onSingleRewardClick(View v) {
    requestReward("0");
  }

  private void onVideoRewardClick(View v) {
    if (hasVideoAward) {
      playRewardVideo();
    } else {
      requestReward("0");
    }
  }

  @Override
  public void onAdError() {
    super.onAdError();
  }

  @Override
  public void onRewardVideoComplete(RewardEvent event) {
    super.onRewardVideoComplete(event);
    // A null event falls back to scene "0", the same id a direct claim uses.
    String videoScene = event != null ? String.valueOf(event.getSceneId()) : "0";
    requestReward(videoScene);
  }

  /** 领取 / 激励后刷新余额与提现入口。 */
  public final void requestReward(String videoSceneId) {
    // The same timestamp is sent as a parameter and is also fed into the signature, so each
    // request is signed for the moment it is built.
    ApiService api = ServiceProvider.getInstance().create(ApiService.class);
    String timestamp = String.valueOf(System.currentTimeMillis());
    CTaskXsAward award =
        new CTaskXsAward(
            RequestSigner.getInstance().buildParams(
                timestamp,
                videoSceneId,
                DeviceInfo.getInstance().getDeviceId(),
                RequestSigner.getInstance().sign(videoSceneId, timestamp),
                ""),
            timestamp);

    ServiceProvider.getInstance().request(
        api.getXsAward(getRequestBody(award)), new DoubleRewardCallback(this));
  }

  public final void refreshWithdrawButton() {
    MLogin login = RuntimeData.getInstance().getLogin();
    if (login == null) {
      return;
    }
    boolean wxBound = login.getIs_wx_bind() == 1;
    if (wxBound) {
      binding.withdrawButton.setText("去提现");
      withdrawCash();
    } else {
      binding.withdrawButton.setText("微信登录提现");
    }
  }

  /**
   * Scene id passed to showRewardVideo; when the video completes, onRewardVideoComplete forwards
   * the event's own scene id to requestReward.
   */
  private static final int SCENE_XS_DOUBLE_REWARD = 25;

  public final void playRewardVideo() {
    showRewardVideo(SCENE_XS_DOUBLE_REWARD);
  }

  public final void showDelayedHint() {
    // new Handler() binds to the calling thread's looper, which is the main thread when this is
    // called from onCreate.
    new Handler()
        .postDelayed(
            new Runnable() {
              @Override
              public void run() {
                binding.receiveButton.setVisibility(View.VISIBLE);
              }
            },
            3000);
  }

  public Runnable tipRunnable =
      new Runnable() {
        @Override
        public void run() {
          showNextTip();
        }
      };

  public final void showNextTip() {
    // A null or empty list ends the cycle, because nothing is posted again.
    if (tipList == null || tipList.size() <= 0) {
      return;
    }
    binding.tipText.setText(tipList.get(tipIndex).getNickname() + tipList.get(tipIndex).getTitle());
    tipIndex++;
    // Example with 3 tips: indexes 0, 1 and 2 are shown, then the index wraps to 0 and the list is
    // reloaded, so the next round uses the current cached tips.
    if (tipIndex >= tipList.size()) {
      tipIndex = 0;
      // 重新获取一下本地的提示列表
      tipList = RuntimeData.getInstance().getTipList();
    }
    // Removing first leaves only one pending tip, even when onResume calls this while an earlier
    // post is still queued.
    handler.removeCallbacks(tipRunnable);
    handler.postDelayed(tipRunnable, 2000);
  }

  public final String formatAmount(int award) {
    String coinAward = String.valueOf(award);
    try {
      // Coins are cut to yuan at two places, e.g. 25000 becomes "2.5元" and 3000 becomes "0.3元".
      return RuntimeData.getInstance().round(award / 10000.0, 2) + "元";
    } catch (Exception e) {
      e.printStackTrace();
      return coinAward;
    }
  }

  /**
   * 已绑定微信时走提现；未绑定时跳登录页面。
   */
  public final void handleWithdraw() {
    // Only whether a login is cached is checked here; withdrawCash itself chooses between
    // withdrawal and login by is_wx_bind.
    if (RuntimeData.getInstance().getLogin() != null) {
      withdrawCash();
    } else {
      LoginNavigator.startLogin(LoginDialogActivity.this);
    }
  }

  public final void withdrawCash() {
    MLogin login = RuntimeData.getInstance().getLogin();
    if (login == null) {
      return;
    }
    if (login.getIs_wx_bind() == 1) {
      // 提现
      RuntimeData.getInstance().setRedPacketOpened(true);
      LoginNavigator.startWithdraw(LoginDialogActivity.this);
      finish();
    } else {
      // 去登录
      LoginNavigator.startLogin(LoginDialogActivity.this);
    }
  }

  public final void loadTips() {
    tipList = RuntimeData.getInstance().getTipList();
    // Reuses an existing handler, so repeated calls keep all tip posts on the one handler that
    // onPause and onDestroy clear.
    if (handler == null) {
      handler = new Handler();
    }
    tipIndex = 0;
  }
}
