package com.xq.qyad.ui.task;

/**
 * The voice ad's reward (scene 13); onVideoClosed(13) shows it when the voice ad closes.
 */
public class VoiceRewardCallback extends SendAdAwardCallback {

    public VoiceRewardCallback(TaskFragment fragment, boolean showProgress) {
        // Scene 13 must stay equal to the scene that onVideoClosed(13) passes for the voice ad.
        super(fragment, 13, showProgress);
    }
}
