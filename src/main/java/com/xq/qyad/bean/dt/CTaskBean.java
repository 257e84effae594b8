/*
 * Carries sign, time and a long logid, fixed at construction; nothing exposes them afterwards.
 */
package com.xq.qyad.bean.dt;

public class CTaskBean {
    private String sign;
    private String time;
    private long logid;

    public CTaskBean(String sign, String time, long logid) {
        this.sign = sign;
        this.time = time;
        this.logid = logid;
    }
}
