/*
 * Scales the count view from 1.5 back to 1 over 300 ms, then lets the runner go on.
 */
package com.meltara.speech.voicereadsdk.rewardanim;

import android.app.Activity;
import android.widget.TextView;

import com.meltara.speech.voicereadsdk.step.AnimationStep;
import com.meltara.speech.voicereadsdk.step.StepRunner;

/**
 * Pops the reward count in; the steps stop here once the page is finishing.
 */
public class RewardCountStep implements AnimationStep {
    private final Activity activity;
    private final TextView countView;

    public RewardCountStep(Activity activity, TextView countView) {
        this.activity = activity;
        this.countView = countView;
    }

    @Override
    public void run(StepRunner runner) {
        // Returning without calling proceed ends the chain, so no later step touches a page that
        // is closing.
        if (activity.isFinishing()) {
            return;
        }
        countView.setScaleX(1.5f);
        countView.setScaleY(1.5f);
        countView.animate().scaleX(1).scaleY(1).setDuration(300).withEndAction(runner::proceed);
    }
}
