/*
 * Holds sign, time and bonus_type, set once in the constructor; there are no getters or setters.
 */
package com.xq.qyad.bean;

public class CAdAwardCreate {
    private String sign;
    private String time;
    private int bonus_type;

    public CAdAwardCreate(String sign, String time, int bonus_type) {
        this.sign = sign;
        this.time = time;
        this.bonus_type = bonus_type;
    }
}
