/*
 * Holds a money string and a nested TxReward with two int counts, txq_num and gold_num;
 * getTx_reward returns null when no reward was set.
 */
package com.xq.qyad.bean.tx;

public class MTXResoult {
    private TxReward tx_reward;
    private String money;

    public TxReward getTx_reward() {
        return tx_reward;
    }

    public String getMoney() {
        return money;
    }

    public static class TxReward {
        private int txq_num;
        private int gold_num;

        public int getTxq_num() {
            return txq_num;
        }

        public int getGold_num() {
            return gold_num;
        }
    }
}
