/*
 * Smoothly scrolls the activity's list to the item after the first visible one, wrapping back to
 * the start, and reads the adapter's item count again on every run.
 */
package com.meltara.speech.voicereadsdk.ui.activity.landing.read;

import androidx.recyclerview.widget.LinearLayoutManager;

public class AutoScrollRunnable implements Runnable {

    public final SpeechVoiceReadPaperGuideFailureActivity activity;
    public final LinearLayoutManager layoutManager;

    public AutoScrollRunnable(SpeechVoiceReadPaperGuideFailureActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void run() {
        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        // With 5 items and item 4 first visible, the next position is 0; a first position of -1
        // also gives 0.
        int nextPosition = (firstVisiblePosition + 1) % activity.adapter.items.size();
        activity.recyclerView.smoothScrollToPosition(nextPosition);
    }
}
