/*
 * Mixes long counts (todaycoin, txq_num) with credits and welfare held as strings, so callers that
 * need numbers must parse those two themselves.
 */
package com.xq.qyad.bean.home;

public class MMyCenter {
    private long todaycoin;
    private String credits;
    private String welfare;
    private long txq_num;

    public long getTodaycoin() {
        return todaycoin;
    }

    public String getCredits() {
        return credits;
    }

    public String getWelfare() {
        return welfare;
    }

    public long getTxq_num() {
        return txq_num;
    }
}
