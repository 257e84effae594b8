package com.xq.qyad.bean.dt;

public class CTaskXsAward {
    private String sign;
    private String time;

    public CTaskXsAward(String sign, String time) {
        this.sign = sign;
        this.time = time;
    }
}
