/*
 * Carries one long user_task_id, set only by the constructor.
 */
package com.xq.qyad.bean.task;

public class CTaskAward {
    private long user_task_id;

    public CTaskAward(long user_task_id) {
        this.user_task_id = user_task_id;
    }
}
