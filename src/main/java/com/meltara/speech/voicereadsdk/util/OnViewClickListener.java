/*
 * Lets a click through only if 500 ms or more have passed since the last accepted click. Time
 * comes from elapsedRealtime, so wall-clock changes do not affect it. Subclasses put their work in
 * onViewClick.
 */
package com.meltara.speech.voicereadsdk.util;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that lets through one click per 500 ms.
 */
public abstract class OnViewClickListener implements View.OnClickListener {
    private long lastClickTime;

    public abstract void onViewClick(View view);

    @Override
    public final void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        // A value of 0 means no click yet. Accepted at 1000 ms, a click at 1300 is dropped and one
        // at 1500 passes; dropped clicks do not move the window.
        if (lastClickTime == 0 || now - lastClickTime >= 500) {
            lastClickTime = now;
            onViewClick(view);
        }
    }
}
