/*
 * Wraps a CountDownTimer in a lifecycle observer. start registers the observer and starts
 * counting, and each tick reports the whole seconds left. An ON_STOP event cancels the timer. Both
 * finish and cancel remove the observer, so a timer that has ended no longer reacts to the page.
 */
package com.meltara.speech.voicereadsdk.component;

import android.os.CountDownTimer;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A countdown ticking once a second, cancelled when its page is hidden (stopped).
 */
public abstract class LifecycleCountDownTimer implements LifecycleEventObserver {

    private final Lifecycle lifecycle;
    private final CountDownTimer timer;

    public LifecycleCountDownTimer(Lifecycle lifecycle, long countDownTime) {
        this.lifecycle = lifecycle;
        timer = new CountDownTimer(countDownTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 2400 ms left shows "3" and 1 ms left shows "1".
                LifecycleCountDownTimer.this.onTick(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                lifecycle.removeObserver(LifecycleCountDownTimer.this);
                LifecycleCountDownTimer.this.onFinish();
            }
        };
    }

    public abstract void onTick(String formatSecond);

    public abstract void onCancel();

    public abstract void onFinish();

    public void start() {
        lifecycle.addObserver(this);
        timer.start();
    }

    public void cancel() {
        lifecycle.removeObserver(this);
        timer.cancel();
        // onCancel runs on every cancel, including the one that ON_STOP triggers.
        onCancel();
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_STOP) {
            cancel();
        }
    }
}
