/*
 * Holds two ints, scene and type, fixed at construction.
 */
package com.xq.qyad.bean.task;

public class CAdreportReward {
    private int scene;
    private int type;

    public CAdreportReward(int scene, int type) {
        this.scene = scene;
        this.type = type;
    }
}
