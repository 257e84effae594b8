/*
 * Holds a long id and an int status, fixed at construction; CTaskRewardLogidNew extends it.
 */
package com.xq.qyad.bean.dt;

public class CTaskRewardLogid {
    private long id;
    private int status;

    public CTaskRewardLogid(long id, int status) {
        this.id = id;
        this.status = status;
    }
}
