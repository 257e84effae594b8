package com.xq.qyad.bean.home;

public class MMyCenter {
    private String todaycoin;
    private String credits;
    private String welfare;
    private long txq_num;
    private long fragment;

    public String getTodaycoin() {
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

    public long getFragment() {
        return fragment;
    }
}
