/*
 * Holds the activity, callback and intent that opening the swipe-up guide needs, so
 * SwipeUpTouchListener only has to call launch.
 */
package com.meltara.speech.voicereadsdk.helper;

import android.app.Activity;
import android.content.Intent;

import com.meltara.speech.voicereadsdk.R;

/**
 * Opens the swipe-up guide page for result 5679, sliding it in from the bottom.
 */
public class ExternalGuideLauncher {
    private final Activity activity;
    private final SwipeUpTouchListener.SwipeUpCallback callback;
    private final Intent intent;

    public ExternalGuideLauncher(Activity activity, SwipeUpTouchListener.SwipeUpCallback callback, Intent intent) {
        this.activity = activity;
        this.callback = callback;
        this.intent = intent;
    }

    public void launch() {
        callback.startActivityForResult(intent, 5679);
        // Must follow the start call to apply to it; exit animation 0 leaves the current page
        // without an animation.
        activity.overridePendingTransition(R.anim.xlx_voice_slide_in_bottom, 0);
    }
}
