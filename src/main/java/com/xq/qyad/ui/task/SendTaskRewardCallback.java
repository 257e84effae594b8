package com.xq.qyad.ui.task;

/**
 * The scene 40 task reward; its award is kept for onVideoClosed like an ad award.
 */
public class SendTaskRewardCallback extends SendAdAwardCallback {

    /**
     * type becomes the scene; no waiting dialog.
     */
    public SendTaskRewardCallback(TaskFragment fragment, int type) {
        super(fragment, type);
    }
}
