package com.meltara.speech.voicereadsdk.step;

/**
 * One step of a {@link StepRunner}; it calls {@code runner.proceed()} when it is done.
 */
public interface AnimationStep {
    /**
     * A step that never calls proceed halts the runner, and the steps after it never run.
     */
    void run(StepRunner runner);
}
