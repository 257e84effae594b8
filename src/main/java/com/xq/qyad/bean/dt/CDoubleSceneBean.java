/*
 * Carries sign, time and an int scene, set once by the constructor, with no getters or setters.
 */
package com.xq.qyad.bean.dt;

public class CDoubleSceneBean {
    private String sign;
    private String time;
    private int scene;

    public CDoubleSceneBean(String sign, String time, int scene) {
        this.sign = sign;
        this.time = time;
        this.scene = scene;
    }
}
