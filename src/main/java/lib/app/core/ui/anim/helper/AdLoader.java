/*
 * Pulses a view endlessly: it scales from 1 to 1.1 about its center in 600 ms and back, so one
 * beat takes 1.2 s; stop() clears the animation and the view returns to normal size.
 */
package lib.app.core.ui.anim.helper;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/** Pulses a button until stop(). */
public class AdLoader {
    private final View view;

    public AdLoader(View view) {
        this.view = view;
    }

    public void start() {
        ScaleAnimation pulse = new ScaleAnimation(1f, 1.1f, 1f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulse.setDuration(600);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setRepeatCount(Animation.INFINITE);
        view.startAnimation(pulse);
    }

    public void stop() {
        view.clearAnimation();
    }
}
