/*
 * Handles a tap on the watch-tutorial entry by reporting the click for the landing page and then
 * asking the activity to show its tutorial. Unlike the read button, it leaves the reward dialog's
 * interaction flag unchanged.
 */
package com.meltara.speech.voicereadsdk.ui.activity.landing.read;

import android.view.View;

import com.meltara.speech.voicereadsdk.util.OnViewClickListener;
import com.meltara.speech.voicereadsdk.util.EventTracker;

public class WatchTutorialClickListener extends OnViewClickListener {
    public final SpeechVoiceReadPaperListActivity.ReadPlanAdapter adapter;

    public WatchTutorialClickListener(SpeechVoiceReadPaperListActivity.ReadPlanAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onViewClick(View view) {
        EventTracker.trackPageEvent("read_plan_watch_tutorial_click", adapter.activity.landingPageDetails);
        adapter.activity.showTutorial();
    }
}
