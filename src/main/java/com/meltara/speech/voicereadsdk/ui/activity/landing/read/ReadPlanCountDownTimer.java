/*
 * Runs a countdown on a read plan's button, tied to the given lifecycle, and starts reading the
 * plan when it ends. Each tick shows the plan's button text followed by the remaining seconds.
 * Cancelling or finishing restores the plain button text and hides the tip view through the state
 * callback.
 */
package com.meltara.speech.voicereadsdk.ui.activity.landing.read;

import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.bean.resp.landing.ReadPlanData;
import com.meltara.speech.voicereadsdk.component.LifecycleCountDownTimer;
import com.meltara.speech.voicereadsdk.base.BaseListAdapter.ButtonStateCallback;

public class ReadPlanCountDownTimer extends LifecycleCountDownTimer {

    public final SpeechVoiceReadPaperListActivity.ReadPlanAdapter adapter;
    public final TextView buttonView;
    public final ReadPlanData.ReadPlan readPlan;
    public final ButtonStateCallback stateCallback;

    public ReadPlanCountDownTimer(
            SpeechVoiceReadPaperListActivity.ReadPlanAdapter adapter,
            Lifecycle lifecycle,
            long countDownTime,
            TextView buttonView,
            ReadPlanData.ReadPlan readPlan,
            ButtonStateCallback stateCallback) {
        super(lifecycle, countDownTime);
        this.adapter = adapter;
        this.buttonView = buttonView;
        this.readPlan = readPlan;
        this.stateCallback = stateCallback;
    }

    @Override
    public void onTick(String formatSecond) {
        // The plan text and the count are separated by two spaces, so "Read" with formatSecond "5"
        // becomes "Read  (5S)".
        buttonView.setText(String.format("%s  (%sS)", readPlan.getButton(), formatSecond));
    }

    @Override
    public void onCancel() {
        buttonView.setText(readPlan.getButton());
        stateCallback.setVisible(R.id.xlx_voice_tv_tip, false);
    }

    @Override
    public void onFinish() {
        // Reading starts before the button text is restored.
        adapter.startRead(readPlan);
        buttonView.setText(readPlan.getButton());
        stateCallback.setVisible(R.id.xlx_voice_tv_tip, false);
        // The tag is cleared only while it still holds this timer, so a newer timer stored on the
        // same button is left in place.
        if (buttonView.getTag() == this) {
            buttonView.setTag(null);
        }
    }
}
