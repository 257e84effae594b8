package com.xq.qyad.bean.dt;

public class CTaskRewardLogidNew {
    private long id;
    private int status;

    public CTaskRewardLogidNew(long id, int status) {
        this.id = id;
        this.status = status;
    }
}
