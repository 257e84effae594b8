/*
 * Handles the balance and withdraw-options answer for TaskFragment. A successful answer writes the
 * balance, frozen coupons, remaining withdrawals and the chosen cash option into RuntimeData, then
 * redraws the balance texts and the coupon progress from RuntimeData. Both outcomes end the
 * pull-to-refresh spinner.
 */
package com.xq.qyad.ui.task;

import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.tx.MTXData;
import com.xq.qyad.bean.tx.MTXDataCash;
import com.xq.qyad.ui.BaseFragment;

import app.data.AppLogger;
import app.data.RuntimeData;

/**
 * Takes the balances and the withdraw options: the first option with a coupon target becomes the
 * cash button's option, and the withdrawals left today become the video count onTxClick checks.
 */
public class CashBeanCallback extends BaseFragment.ResultCallback<BaseResultBean<MTXData>> {

    private TaskFragment owner;

    public CashBeanCallback(TaskFragment fragment) {
        // ResultCallback is an inner class of BaseFragment, so the fragment becomes its enclosing
        // instance. Its waiting dialog belongs to that fragment's host, and this constructor
        // passes no progress flag.
        fragment.super();
        owner = fragment;
    }

    @Override
    public void onSuccess(BaseResultBean<MTXData> value) {
        if (value.doesSuccess()) {
            AppLogger.log("TaskFragment", "getCashBean 成功");
            MTXData data = value.getData();
            RuntimeData.getInstance().setBalance(String.valueOf(data.getCredit()));
            RuntimeData.getInstance().setFrozenCoins(data.getTxq_num());
            // For example, txflag 5 and today_txflag 2 leave a video count of 3.
            RuntimeData.getInstance().setVideoCount(data.getTxflag() - data.getToday_txflag());
            MTXDataCash txqCash = null;
            // The first option with a non-null txq_task wins. With no such option, null is stored.
            for (MTXDataCash cash : data.getCash()) {
                if (cash.getTxq_task() != null) {
                    txqCash = cash;
                    break;
                }
            }
            RuntimeData.getInstance().setTxDataCash(txqCash);
            // The texts read back from RuntimeData after the writes above, so they show the values
            // just stored.
            owner.binding.balance.setText(RuntimeData.getInstance().getBalanceText());
            owner.binding.currentCoins.setText("当前金币" + RuntimeData.getInstance().getBalance());
            owner.binding.frozenCoins.setText(RuntimeData.getInstance().getFrozenCoins() + "");
            owner.bindTxqProgress();
        } else {
            AppLogger.log("TaskFragment", "getCashBean 失败");
        }
        // Runs on both branches, and onError below also stops refreshing, so the spinner ends
        // however the request ends.
        owner.binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        AppLogger.log("TaskFragment", "getCashBean 失败");
        owner.binding.refreshLayout.setRefreshing(false);
    }
}
