/*
 * Read-only pair of ints, award and txq_num, each 0 unless assigned.
 */
package com.xq.qyad.bean.task;

public class MAdDoubleSuccess {
    private int award;
    private int txq_num;

    public int getAward() {
        return award;
    }

    public int getTxq_num() {
        return txq_num;
    }
}
