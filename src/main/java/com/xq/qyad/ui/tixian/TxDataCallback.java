/*
 * Handles the withdrawal-data reply started by loadTxData. It removes every cash_type 2 option,
 * passes the rest to applyTxData and stops the pull-to-refresh spinner. A reply arriving after the
 * view is destroyed is dropped.
 */
package com.xq.qyad.ui.tixian;

import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.tx.MTXData;
import com.xq.qyad.ui.BaseFragment;

import app.data.AppLogger;
import app.data.RuntimeData;

public class TxDataCallback extends BaseFragment.ResultCallback<BaseResultBean<MTXData>> {

    private TixianFragment owner;

    public TxDataCallback(TixianFragment fragment) {
        fragment.super();
        owner = fragment;
    }

    @Override
    public void onSuccess(BaseResultBean<MTXData> value) {
        // A reply that arrives after the page's view is gone is dropped.
        if (owner.binding == null) {
            return;
        }
        if(value.doesSuccess()) {
            AppLogger.log("TixianFragment", "getTxData 成功");
            // 去掉 cash_type 为 2 的提现项
            for (int i = value.getData().getCash().size() - 1; i >= 0; i--) {
                if (value.getData().getCash().get(i).getCash_type() == 2) {
                    // The loop walks from the end, so removing an item does not shift the indexes
                    // still to be visited.
                    value.getData().getCash().remove(i);
                }
            }

            owner.applyTxData(value.getData());
            RuntimeData.getInstance().setUserId(value.getData().getWelfare());
        } else {
            AppLogger.log("TixianFragment", "getTxData 失败");
        }
        // The spinner stops after both a success and a refusal.
        if (owner.binding.refresh.isRefreshing()){
            owner.binding.refresh.setRefreshing(false);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        AppLogger.log("TixianFragment", "getTxData 失败");
        // binding is checked here because this path has no early return for a destroyed view.
        if (owner.binding != null && owner.binding.refresh.isRefreshing()){
            owner.binding.refresh.setRefreshing(false);
        }
    }
}
