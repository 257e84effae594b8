package com.xq.qyad.bean;

public class CPhoneCollectionBean {
    private String sign;
    private String time;

    public CPhoneCollectionBean(String sign, String time) {
        this.sign = sign;
        this.time = time;
    }
}
