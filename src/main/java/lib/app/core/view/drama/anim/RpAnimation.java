/*
 * Builds one 800 ms animator set in which both scales go 1, 1.3, 1 while the rotation swings 0,
 * -15, 15, -10, 10, 0 degrees, the keyframes spread evenly over the time, so the swell peaks at
 * 400 ms. start() runs the set; when it ends the listener, if non-null, is called.
 */
package lib.app.core.view.drama.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Red-packet pop: the icon swells and shakes, then settles; the listener hears the end.
 */
public class RpAnimation {
    private final AnimatorSet set = new AnimatorSet();

    public RpAnimation(View target, AnimationEndListener listener) {
        set.playTogether(
                ObjectAnimator.ofFloat(target, View.SCALE_X, 1f, 1.3f, 1f),
                ObjectAnimator.ofFloat(target, View.SCALE_Y, 1f, 1.3f, 1f),
                ObjectAnimator.ofFloat(target, View.ROTATION, 0f, -15f, 15f, -10f, 10f, 0f));
        set.setDuration(800);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        });
    }

    public void start() {
        set.start();
    }

    public interface AnimationEndListener {
        void onAnimationEnd();
    }
}
