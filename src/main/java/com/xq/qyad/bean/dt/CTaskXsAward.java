/*
 * Has only sign and time, inherited from CBBean; it adds nothing of its own.
 */
package com.xq.qyad.bean.dt;

import com.xq.qyad.bean.CBBean;

public class CTaskXsAward extends CBBean {

    public CTaskXsAward(String sign, String time) {
        super(sign, time);
    }
}
