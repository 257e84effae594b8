package com.meltara.speech.voicereadsdk.helper;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

/**
 * Launches the guide when a finger moves up by at least 60dp between down and up.
 */
public class SwipeUpTouchListener implements View.OnTouchListener {

    /** Whoever opens the guide page; an activity is one as it is. */
    public interface SwipeUpCallback {
        void startActivityForResult(Intent intent, int requestCode);
    }

    private final float minDistance;
    private final ExternalGuideLauncher launcher;
    private float downY;

    public SwipeUpTouchListener(Context context, ExternalGuideLauncher launcher) {
        // 60dp converted to pixels, e.g. density 2.0 gives a minimum of 120 px.
        this.minDistance = 60 * context.getResources().getDisplayMetrics().density;
        this.launcher = launcher;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && downY - event.getY() >= minDistance) {
            launcher.launch();
        }
        // Returning true, also on DOWN, is needed to receive the later UP, and it also keeps the
        // touches from the view's own click handling.
        return true;
    }
}
