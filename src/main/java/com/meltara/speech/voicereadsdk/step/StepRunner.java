package com.meltara.speech.voicereadsdk.step;

import java.util.List;

/**
 * Runs steps one after another; each step moves the runner on when it ends.
 */
public class StepRunner {
    private final List<AnimationStep> steps;
    /**
     * Starts at -1 so that the first proceed runs step 0.
     */
    private int index = -1;

    public StepRunner(List<AnimationStep> steps) {
        this.steps = steps;
    }

    public void start() {
        proceed();
    }

    /**
     * Runs the next step, if there is one. Calls past the last step do nothing.
     */
    public void proceed() {
        if (index + 1 < steps.size()) {
            // A step that calls proceed inside run nests the next step in this same call.
            steps.get(++index).run(this);
        }
    }
}
