/*
 * Mutable holder of four int values (scene, times, vtimes, itemid), each 0 until set; scene and
 * vtimes can be written and read back, times and itemid only written.
 */
package com.xq.qyad.bean.task;

public class CTaskLocalData {
    private int scene;
    private int times;
    private int vtimes;
    private int itemid;

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public int getVtimes() {
        return vtimes;
    }

    public void setVtimes(int vtimes) {
        this.vtimes = vtimes;
    }

    public void setItemid(int itemid) {
        this.itemid = itemid;
    }
}
