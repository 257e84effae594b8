package com.xq.qyad.bean.dt;

import com.xq.qyad.bean.task.MAdDoubleSuccess;

/** The idiom award answer: status 1 on success, data the award and txq paid. */
public class MTaskRewardLogid {
    private int status;
    /**
     * Stays null when the reply has no data, so check it before use.
     */
    private MAdDoubleSuccess data;

    public int getStatus() {
        return status;
    }

    public MAdDoubleSuccess getData() {
        return data;
    }
}
