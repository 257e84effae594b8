/*
 * Carries sign, time and two long ids. The constructor takes task_id before logid, and because
 * both are long, swapping them still compiles.
 */
package com.xq.qyad.bean.dt;

public class CTaskRewardLogidEcpm {
    private String sign;
    private String time;
    private long task_id;
    private long logid;

    public CTaskRewardLogidEcpm(String sign, String time, long task_id, long logid) {
        this.sign = sign;
        this.time = time;
        this.task_id = task_id;
        this.logid = logid;
    }
}
