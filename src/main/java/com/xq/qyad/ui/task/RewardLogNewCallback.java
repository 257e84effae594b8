package com.xq.qyad.ui.task;

/**
 * The claim through the new reward-log endpoint (dispatchReward's scenes); handled as the old one.
 */
public class RewardLogNewCallback extends RewardLogCallback {

    /**
     * Same handling as the old endpoint.
     */
    public RewardLogNewCallback(TaskFragment fragment, int position, long id, int type) {
        super(fragment, position, id, type);
    }
}
