/*
 * Handles the withdrawal reply started by submitTx, adjusting RuntimeData by hand before the page
 * reloads. On success it credits any reward coins and coupons and records the reward coupons as
 * pending. It then deducts what the chosen option costs, shows the success screen through the
 * host, resets the selection and reloads both data sets. A refusal shows the server's message
 * through the host.
 */
package com.xq.qyad.ui.tixian;

import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.tx.MTXDataCash;
import com.xq.qyad.bean.tx.MTXResoult;
import com.xq.qyad.ui.BaseFragment;

import app.data.AppLogger;
import app.data.RuntimeData;

public class TxClickCallback extends BaseFragment.ResultCallback<BaseResultBean<MTXResoult>> {

    private TixianFragment owner;
    private MTXDataCash cash;
    public TxClickCallback(TixianFragment fragment, MTXDataCash cash) {
        fragment.super();
        owner = fragment;
        this.cash = cash;
    }

    @Override
    public void onSuccess(BaseResultBean<MTXResoult> value) {
        // The day is recorded whenever a video was required, even if the server refuses the
        // withdrawal.
        if (owner.needVideoStep)
            owner.recordCalendarDay();
        if(value.doesSuccess()) {
            AppLogger.log("TixianFragment", "onTxClick 成功");

            boolean hasRewardVideo = RuntimeData.getInstance().isTxRewardEnabled();
            int goldNum = 0;
            int txqNum = 0;
            RuntimeData.getInstance().setVideoLimit(99);
            // Pending coupons are reset first, so only this withdrawal's reward feeds scene 45 and
            // the coupon dialog.
            RuntimeData.getInstance().setPendingTaskCount(0);
            if (value.getData().getTx_reward() != null){
                txqNum = value.getData().getTx_reward().getTxq_num();
                goldNum = value.getData().getTx_reward().getGold_num();
                RuntimeData.getInstance().addFrozenCoins(txqNum);
                RuntimeData.getInstance().addCoins(goldNum);
                RuntimeData.getInstance().setPendingTaskCount(txqNum);
            } else {
                hasRewardVideo = false;
            }

            String moneyNum = value.getData().getMoney();
            // If the reply has no money, or "0", the option's actual amount is shown instead.
            if (moneyNum == null || "".equals(moneyNum) || "0".equals(moneyNum)) {
                moneyNum = cash.getActual_rmb();
            }

            boolean isCoinTX = cash.getTips_type() == 2;

            AppLogger.log("TixianFragment", "mBottomChosePos =" + owner.mBottomChosePos);
            AppLogger.log("TixianFragment", "icCoinTX =" + isCoinTX);
            hasRewardVideo = txqNum != 0 && hasRewardVideo;
            // Costs depend on the cash type. For example, a cash_type 3 option needing 10 coupons
            // and 1000 coins loses both; cash_type 1 loses only coins, and cash_type 2 only
            // coupons.
            if (cash.getCash_type() != 1) {
                if (cash.getTxq_task() != null) {
                    RuntimeData.getInstance().addFrozenCoins(-cash.getTxq_task().getNum());
                }
            }

            if (cash.getCash_type() != 2) {
                RuntimeData.getInstance().addCoins(-cash.getAmount());
            }
            owner.showTixianSuccessDialog("提现成功", "恭喜你，提现成功！", moneyNum, txqNum, goldNum, 19, isCoinTX, hasRewardVideo);

            // The selection returns to the first top option and taskDone is cleared before the
            // grids redraw and the reloads run.
            owner.mTopChosePos = 0;
            owner.mBottomChosePos = -1;
            owner.taskDone = false;
            owner.refreshAdapters();
            owner.loadTxData();
            owner.loadMyCenter();
        } else {
            AppLogger.log("TixianFragment", "onTxClick 失败");
            owner.showTipMessage(value.getMsg(), 19);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        AppLogger.log("TixianFragment", "onTxClick 失败");
    }
}
