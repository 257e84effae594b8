/*
 * Handles the server reply to a new-user reward claim made by LoginDialogActivity. On a successful
 * reply it copies the award fields into the cached login, adds the award to the coin balance and
 * the txq count to the frozen balance, and then switches the dialog from its before-reward layout
 * to its after-reward layout with the matching amount lines. A reply that fails, or an error that
 * is thrown, is only logged.
 */
package com.xq.qyad.ui.dialog;

import android.view.View;

import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.home.MLogin;
import com.xq.qyad.bean.task.MXinshowAward;
import com.xq.qyad.ui.BaseActivity;

import app.data.AppLogger;
import app.data.RuntimeData;

/** 领取 / 激励成功后刷新金额与提现区。 */
public class DoubleRewardCallback extends BaseActivity.ResultCallback<BaseResultBean<MXinshowAward>> {

  private final LoginDialogActivity activity;

  /**
   * ResultCallback is an inner class of BaseActivity, so its constructor needs an enclosing
   * instance; activity.super() supplies the dialog for that, and the same dialog is kept so its
   * views can be updated.
   */
  public DoubleRewardCallback(LoginDialogActivity activity) {
    activity.super();
    this.activity = activity;
  }

  @Override
  public void onSuccess(BaseResultBean<MXinshowAward> t) {
    // doesSuccess() guards every data read below; a reply that fails it leaves the login cache and
    // the dialog unchanged.
    if (t.doesSuccess()) {
      AppLogger.log("LoginDialogActivity", "doDoubleReward 成功");
      MLogin login = RuntimeData.getInstance().getLogin();
      // Balances grow only when a login is cached: xs_award goes to coins and xs_txq_num goes to
      // frozen coins.
      if (login != null) {
        login.setIs_xs_award(t.getData().getIs_xs_award());
        login.setXs_award(t.getData().getXs_award());
        login.setXs_txq_num(t.getData().getXs_txq_num());

        RuntimeData.getInstance().addCoins(t.getData().getXs_award());
        RuntimeData.getInstance().addFrozenCoins(t.getData().getXs_txq_num());
      }
      RuntimeData.getInstance().setLogin(login);

      // With a txq reward, the award line shows only yuan. Without one it shows coins and yuan,
      // e.g. 30000 gives "+30000=3.0元".
      if (t.getData().getXs_txq_num() > 0) {
        activity.txqRewarded = true;
        activity.binding.txqNumText.setText("+" + t.getData().getXs_txq_num());
        activity.binding.txqLayout.setVisibility(View.VISIBLE);
        activity.binding.rewardHintLayout.setVisibility(View.GONE);
        // A zero or negative award hides the award line, so only the txq line stays visible.
        if (t.getData().getXs_award() <= 0) {
          activity.binding.awardLayout.setVisibility(View.GONE);
        } else {
          activity.binding
              .awardText
              .setText(
                  "+" + activity.formatAmount(t.getData().getXs_award()));
          activity.binding.awardLayout.setVisibility(View.VISIBLE);
        }
      } else {
        activity.txqRewarded = false;
        activity.binding.txqLayout.setVisibility(View.GONE);
        activity.binding.rewardHintLayout.setVisibility(View.GONE);
        if (t.getData().getXs_award() <= 0) {
          activity.binding.awardLayout.setVisibility(View.GONE);
        } else {
          activity.binding
              .awardText
              .setText(
                  "+"
                      + t.getData().getXs_award()
                      + "="
                      + activity.formatAmount(t.getData().getXs_award()));
          activity.binding.awardLayout.setVisibility(View.VISIBLE);
        }
      }

      // Both branches end here, with the layouts the reverse of how onCreate sets them: the
      // before-reward block is hidden and the after-reward block is shown.
      activity.binding.beforeRewardLayout.setVisibility(View.INVISIBLE);
      activity.binding.afterRewardLayout.setVisibility(View.VISIBLE);
    } else {
      AppLogger.log("LoginDialogActivity", "doDoubleReward 失败");
    }
  }

  @Override
  public void onError(Throwable throwable) {
    // The base handler runs first, and then the failure is logged under the same tag as the
    // success path.
    super.onError(throwable);
    AppLogger.log("LoginDialogActivity", "doDoubleReward 失败");
  }
}
