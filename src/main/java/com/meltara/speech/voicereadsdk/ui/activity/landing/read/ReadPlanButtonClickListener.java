/*
 * Handles a tap on one read plan's button. It marks the reward dialog as interacted with, reports
 * the click with the plan's order, stops any countdown held on the button and starts reading the
 * plan through the adapter.
 */
package com.meltara.speech.voicereadsdk.ui.activity.landing.read;

import android.view.View;
import android.widget.TextView;

import com.meltara.speech.voicereadsdk.util.OnViewClickListener;
import com.meltara.speech.voicereadsdk.util.EventTracker;
import com.meltara.speech.voicereadsdk.bean.resp.landing.ReadPlanData;
import com.meltara.speech.voicereadsdk.component.LifecycleCountDownTimer;

import java.util.Collections;

public class ReadPlanButtonClickListener extends OnViewClickListener {

    public final SpeechVoiceReadPaperListActivity.ReadPlanAdapter adapter;
    public final ReadPlanData.ReadPlan readPlan;
    public final TextView buttonView;

    public ReadPlanButtonClickListener(SpeechVoiceReadPaperListActivity.ReadPlanAdapter adapter, ReadPlanData.ReadPlan readPlan, TextView buttonView) {
        this.adapter = adapter;
        this.readPlan = readPlan;
        this.buttonView = buttonView;
    }

    @Override
    public void onViewClick(View view) {
        adapter.activity.rewardDialog.userInteracted = true;
        EventTracker.trackEvent("advert_landing_page_click", adapter.activity.landingPageDetails.getAdvertDetails(), Collections.singletonMap("order", readPlan.getOrder()));
        // The button's tag is where a running LifecycleCountDownTimer is kept. When one is found
        // it is cancelled and the tag cleared before the manual start, while a null tag or a tag
        // of another type is left as it is.
        Object tag = buttonView.getTag();
        if (tag instanceof LifecycleCountDownTimer) {
            ((LifecycleCountDownTimer) tag).cancel();
            buttonView.setTag(null);
        }
        adapter.startRead(readPlan);
    }
}
