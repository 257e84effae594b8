/*
 * Filled once through its constructor with three strings and the int mtype; it has no setters or
 * getters.
 */
package com.xq.qyad.bean.task;

public class CTaskVoiceAward {
    private String sign;
    private String time;
    private String tagid;
    private int mtype;

    public CTaskVoiceAward(String sign, String time, String tagid, int mtype) {
        this.sign = sign;
        this.time = time;
        this.tagid = tagid;
        this.mtype = mtype;
    }
}
