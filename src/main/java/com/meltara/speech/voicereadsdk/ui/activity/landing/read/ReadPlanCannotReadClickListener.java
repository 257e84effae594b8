/*
 * Handles a tap on "cannot read" for one read plan. It reports the click for the landing page,
 * then passes the plan to the activity's handleCannotRead together with a new ReadPlanCallback
 * built for the same activity and plan; unlike the read button, it does not flag the reward dialog
 * as interacted with.
 */
package com.meltara.speech.voicereadsdk.ui.activity.landing.read;

import android.view.View;

import com.meltara.speech.voicereadsdk.util.OnViewClickListener;
import com.meltara.speech.voicereadsdk.util.EventTracker;
import com.meltara.speech.voicereadsdk.bean.resp.landing.ReadPlanData;
import com.meltara.speech.voicereadsdk.callback.ReadPlanCallback;

/**
 * 点击无法阅读
 */
public class ReadPlanCannotReadClickListener extends OnViewClickListener {

    public final SpeechVoiceReadPaperListActivity.ReadPlanAdapter adapter;
    public final ReadPlanData.ReadPlan readPlan;

    public ReadPlanCannotReadClickListener(SpeechVoiceReadPaperListActivity.ReadPlanAdapter adapter, ReadPlanData.ReadPlan readPlan) {
        this.adapter = adapter;
        this.readPlan = readPlan;
    }

    @Override
    public void onViewClick(View view) {
        EventTracker.trackPageEvent("read_plan_cannot_read_click", adapter.activity.landingPageDetails);
        adapter.activity.handleCannotRead(readPlan, new ReadPlanCallback(adapter.activity, readPlan));
    }
}
