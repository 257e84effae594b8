/*
 * Starts an endless bobbing animation on a gesture hint image.
 */
package com.meltara.speech.voicereadsdk.anim;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

public class AnimationUtils {
    /** Moves the tap hand up and down over the button, without end. */
    public static void startGestureAnimation(ImageView gestureView) {
        // The view moves down from its own place by 30% of its height. Each move lasts 500 ms and
        // REVERSE brings it back, so one full bob takes a second.
        TranslateAnimation tap = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0.3f);
        tap.setDuration(500);
        tap.setRepeatMode(Animation.REVERSE);
        tap.setRepeatCount(Animation.INFINITE);
        gestureView.startAnimation(tap);
    }
}
