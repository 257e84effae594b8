/*
 * Has CBBean's sign and time only; it adds no fields or behavior.
 */
package com.xq.qyad.bean;

public class CPhoneCollectionBean extends CBBean {

    public CPhoneCollectionBean(String sign, String time) {
        super(sign, time);
    }
}
