/*
 * A step in the reward animation chain. A ValueAnimator runs the count, and the runner goes on
 * only when the animator ends.
 */
package com.meltara.speech.voicereadsdk.rewardanim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.widget.TextView;

import com.meltara.speech.voicereadsdk.bean.AdReward;
import com.meltara.speech.voicereadsdk.step.AnimationStep;
import com.meltara.speech.voicereadsdk.step.StepRunner;

/**
 * Counts the shown amount up from 0 to the reward within a second, ending on "+" and the
 * formatted reward.
 */
public class RewardCountAnimStep implements AnimationStep {
    private final TextView countView;
    private final AdReward adReward;

    public RewardCountAnimStep(TextView countView, AdReward adReward) {
        this.countView = countView;
        this.adReward = adReward;
    }

    @Override
    public void run(StepRunner runner) {
        ValueAnimator animator = ValueAnimator.ofFloat(0, adReward.getRewardCount()).setDuration(1000);
        // Each frame shows the value cut to a whole number: for a reward of 2.5 the frames show
        // +0, +1 and +2.
        animator.addUpdateListener(a -> countView.setText(String.format("+%s", (int) (float) a.getAnimatedValue())));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Replaces the cut-off last frame with the exact amount, such as "+2.5".
                // Proceeding only here keeps the next step after the count.
                countView.setText(String.format("+%s", adReward.getFormatRewardCount()));
                runner.proceed();
            }
        });
        animator.start();
    }
}
