/*
 * Ties one read plan to the read-paper list page, so the result of the cannot-read guide can start
 * that plan again.
 */
package com.meltara.speech.voicereadsdk.callback;

import android.app.Activity;

import com.meltara.speech.voicereadsdk.bean.resp.landing.ReadPlanData;
import com.meltara.speech.voicereadsdk.ui.activity.landing.read.SpeechVoiceReadPaperListActivity;

/**
 * Hears how the cannot-read guide of one plan ended: "read again" reads that plan.
 */
public class ReadPlanCallback {
    public final SpeechVoiceReadPaperListActivity activity;
    public final ReadPlanData.ReadPlan readPlan;

    public ReadPlanCallback(SpeechVoiceReadPaperListActivity activity, ReadPlanData.ReadPlan readPlan) {
        this.activity = activity;
        this.readPlan = readPlan;
    }

    /**
     * Only RESULT_OK reads the plan again through the page's adapter; a cancel or any other code
     * does nothing.
     */
    public void onResult(int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            activity.adapter.startRead(readPlan);
        }
    }
}
