/*
 * Carries sign, time and an int sceneid, all set once in the constructor.
 */
package com.xq.qyad.bean.dt;

public class CTaskSceneBean {
    private String sign;
    private String time;
    private int sceneid;

    public CTaskSceneBean(String sign, String time, int sceneid) {
        this.sign = sign;
        this.time = time;
        this.sceneid = sceneid;
    }
}
