/*
 * Read-only pair of a name string and an int num.
 */
package com.xq.qyad.bean.tx;

public class MTXDataCashTxqTask {
    private String name;
    private int num;

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }
}
