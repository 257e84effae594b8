/*
 * Holds sign and time strings set once by the constructor; there are no getters.
 */
package com.xq.qyad.bean;

public class CBBean {
    private String sign;
    private String time;

    public CBBean(String sign, String time) {
        this.sign = sign;
        this.time = time;
    }
}
