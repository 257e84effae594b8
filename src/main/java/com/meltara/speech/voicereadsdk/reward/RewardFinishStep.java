/*
 * The last step of the reward animation chain.
 */
package com.meltara.speech.voicereadsdk.reward;

import com.meltara.speech.voicereadsdk.step.AnimationStep;
import com.meltara.speech.voicereadsdk.step.StepRunner;

/**
 * The last reward step: fades the swipe layout in.
 */
public class RewardFinishStep implements AnimationStep {
    private final LandingRewardActivity activity;

    public RewardFinishStep(LandingRewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run(StepRunner runner) {
        activity.swipeLayout.animate().alpha(1).setDuration(300);
        // proceed is called at once, not after the 300 ms fade, so the chain does not wait for
        // swipeLayout to appear.
        runner.proceed();
    }
}
