/*
 * Carries one int cash_id, set only by the constructor.
 */
package com.xq.qyad.bean.home;

public class CTxBean {
    private int cash_id;

    public CTxBean(int cash_id) {
        this.cash_id = cash_id;
    }
}
