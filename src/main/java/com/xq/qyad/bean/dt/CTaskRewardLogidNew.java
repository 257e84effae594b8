/*
 * Has the same id and status as CTaskRewardLogid and adds no fields or behavior.
 */
package com.xq.qyad.bean.dt;

public class CTaskRewardLogidNew extends CTaskRewardLogid {

    public CTaskRewardLogidNew(long id, int status) {
        super(id, status);
    }
}
