/*
 * Small view helpers: a screen-height check, a top-margin setter and a looping scale animation for
 * buttons.
 */
package com.meltara.speech.voicereadsdk.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public class ViewUtils {
    public static boolean isBigScreen(Context context) {
        // screenHeightDp is in density-independent units, so the test does not depend on pixel
        // density; 720dp and taller counts as big.
        return context.getResources().getConfiguration().screenHeightDp >= 720;
    }

    public static void setTopMargin(View view, int margin) {
        // The view's layout params must be MarginLayoutParams or this cast throws. The margin is
        // in pixels, and setLayoutParams asks for a new layout.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = margin;
        view.setLayoutParams(params);
    }

    /** Type 1 makes the button breathe (grow and shrink by 8%); other types leave it still. */
    public static void applyButtonAnimation(View button, int animationType) {
        if (animationType == 1) {
            // A pivot at 0.5 of the view's own size keeps the button centered while it scales.
            ScaleAnimation breath = new ScaleAnimation(1f, 1.08f, 1f, 1.08f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            breath.setDuration(600);
            // REVERSE with INFINITE plays 600 ms growing and 600 ms shrinking, repeating until the
            // animation is cleared.
            breath.setRepeatMode(Animation.REVERSE);
            breath.setRepeatCount(Animation.INFINITE);
            button.startAnimation(breath);
        }
    }
}
