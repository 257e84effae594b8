/*
 * Adds a temporary title to the middle of the activity's content view, with the titleRes drawable
 * above the reward text. The title grows from scale 0 to full size in 400 ms and stays for 800 ms,
 * then it is removed and the runner proceeds. The whole step takes about 1.2 s.
 */
package com.meltara.speech.voicereadsdk.rewardanim;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meltara.speech.voicereadsdk.bean.AdReward;
import com.meltara.speech.voicereadsdk.step.AnimationStep;
import com.meltara.speech.voicereadsdk.step.StepRunner;

/**
 * Pops the reward title with the reward in the middle of the page, holds it, then removes it.
 */
public class RewardEnterStep implements AnimationStep {
    private final Activity activity;
    private final AdReward adReward;
    private final int titleRes;

    public RewardEnterStep(Activity activity, AdReward adReward, int titleRes) {
        this.activity = activity;
        this.adReward = adReward;
        this.titleRes = titleRes;
    }

    @Override
    public void run(StepRunner runner) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        TextView titleView = new TextView(activity);
        // titleRes is a drawable resource placed above the text; the 0s leave the other sides
        // empty.
        titleView.setCompoundDrawablesWithIntrinsicBounds(0, titleRes, 0, 0);
        titleView.setText(adReward.getRewardInfo());
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(24);
        titleView.setGravity(Gravity.CENTER);
        titleView.setScaleX(0);
        titleView.setScaleY(0);
        // FrameLayout params with CENTER gravity place the title mid-page, since the content view
        // is a FrameLayout.
        content.addView(titleView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        titleView.animate().scaleX(1).scaleY(1).setDuration(400).withEndAction(() ->
                titleView.postDelayed(() -> {
                    // Removed before proceeding so the next step never finds it on screen.
                    content.removeView(titleView);
                    runner.proceed();
                }, 800));
    }
}
