/*
 * Handles the answer of a withdrawal started from the cash button. A success settles the local
 * balances: any bonus reward is added, and the option's cost is taken off according to its cash
 * type. It then shows the success popup through the owner with scene 19 and reloads the balances.
 * A failure toasts the backend message.
 */
package com.xq.qyad.ui.task;

import android.text.TextUtils;

import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.tx.MTXDataCash;
import com.xq.qyad.bean.tx.MTXResoult;
import com.xq.qyad.ui.BaseFragment;

import app.data.AppLogger;
import app.data.RuntimeData;
import app.lib.core.util.common.ToastUtils;

/**
 * The cash button's withdrawal: settles the local balances as the withdraw tab does, shows the
 * success popup through the host and reloads the balances.
 */
public class TxCallback extends BaseFragment.ResultCallback<BaseResultBean<MTXResoult>> {

    private TaskFragment owner;
    /**
     * The withdraw option that was requested; its cost, type and fallback amount are read here.
     */
    private MTXDataCash cash;

    public TxCallback(TaskFragment fragment, MTXDataCash cash) {
        fragment.super();
        owner = fragment;
        this.cash = cash;
    }

    @Override
    public void onSuccess(BaseResultBean<MTXResoult> value) {
        if (!value.doesSuccess()) {
            AppLogger.log("TaskFragment", "onTxClick 失败");
            ToastUtils.show(value.getMsg());
            return;
        }
        AppLogger.log("TaskFragment", "onTxClick 成功");
        int goldNum = 0;
        int txqNum = 0;
        // Reset before the bonus check, so a withdrawal without tx_reward leaves the pending task
        // count at 0.
        RuntimeData.getInstance().setPendingTaskCount(0);
        if (value.getData().getTx_reward() != null) {
            txqNum = value.getData().getTx_reward().getTxq_num();
            goldNum = value.getData().getTx_reward().getGold_num();
            RuntimeData.getInstance().addFrozenCoins(txqNum);
            RuntimeData.getInstance().addCoins(goldNum);
            RuntimeData.getInstance().setPendingTaskCount(txqNum);
        }
        String money = value.getData().getMoney();
        // An empty or "0" money in the answer falls back to the option's actual_rmb text.
        if (TextUtils.isEmpty(money) || "0".equals(money)) {
            money = cash.getActual_rmb();
        }
        // Cash type 1 costs only coins, type 2 only coupons, and any other type costs both. For
        // example, type 2 with a coupon task of 50 takes 50 frozen coins and leaves the coins
        // unchanged.
        if (cash.getCash_type() != 1 && cash.getTxq_task() != null) {
            RuntimeData.getInstance().addFrozenCoins(-cash.getTxq_task().getNum());
        }
        if (cash.getCash_type() != 2) {
            RuntimeData.getInstance().addCoins(-cash.getAmount());
        }
        // The popup offers the extra video only when the bonus gave coupons and the tx reward is
        // enabled.
        boolean hasRewardVideo = txqNum != 0 && RuntimeData.getInstance().isTxRewardEnabled();
        owner.onTixianSuccess(String.valueOf(goldNum), money, "提现成功", txqNum, goldNum, 19,
                cash.getTips_type() == 2, hasRewardVideo);
        // The balances are reloaded from the backend after the local settlement, and that answer
        // overwrites them.
        owner.refreshCashBean();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        AppLogger.log("TaskFragment", "onTxClick 失败");
    }
}
