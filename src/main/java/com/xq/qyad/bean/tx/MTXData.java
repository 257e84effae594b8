/*
 * Read-only snapshot of a list of MTXDataCash entries, two long counters (credit and txq_num), two
 * int flags and four strings; unset numbers are 0 and unset references are null.
 */
package com.xq.qyad.bean.tx;

import java.util.ArrayList;

public class MTXData {
    private ArrayList<MTXDataCash> cash;
    private long credit;
    private String credit_content;
    private int txflag;
    private int today_txflag;
    private long txq_num;
    private String weixin;
    private String welfare;
    private String wxkf;

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show through this object.
     */
    public ArrayList<MTXDataCash> getCash() {
        return cash;
    }

    public long getCredit() {
        return credit;
    }

    public String getCredit_content() {
        return credit_content;
    }

    public int getTxflag() {
        return txflag;
    }

    public int getToday_txflag() {
        return today_txflag;
    }

    public long getTxq_num() {
        return txq_num;
    }

    public String getWeixin() {
        return weixin;
    }

    public String getWelfare() {
        return welfare;
    }

    public String getWxkf() {
        return wxkf;
    }
}
