/*
 * Holds gold and txq_num as ints; only getters expose them, and there are no setters.
 */
package com.xq.qyad.bean;

public class MAdAwardCreate {
    private int gold;
    private int txq_num;

    public int getGold() {
        return gold;
    }

    public int getTxq_num() {
        return txq_num;
    }
}
