/*
 * Wraps a list of MDoubleConfigBean rows, each holding min_num, max_num, award and txq_num ints.
 * getConfig returns the stored list itself, not a copy, so a caller that edits it changes this
 * object.
 */
package com.xq.qyad.bean.config;

import java.util.ArrayList;

public class MDoubleConfig {
    private ArrayList<MDoubleConfigBean> config;

    public ArrayList<MDoubleConfigBean> getConfig() {
        return config;
    }

    public static class MDoubleConfigBean {
        private int min_num;
        private int max_num;
        private int award;
        private int txq_num;

        public int getMin_num() {
            return min_num;
        }

        public int getMax_num() {
            return max_num;
        }

        public int getAward() {
            return award;
        }

        public int getTxq_num() {
            return txq_num;
        }
    }
}
