package com.xq.qyad.bean.dt;

public class MTaskRewardLogid {
    private int status;
    private Award data;

    public int getStatus() {
        return status;
    }

    public Award getData() {
        return data;
    }

    public static class Award {
        private int award;
        private int txq_num;

        public int getAward() {
            return award;
        }

        public int getTxq_num() {
            return txq_num;
        }
    }
}
