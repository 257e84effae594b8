/*
 * Lists the read plan's guide-failure tips and moves the list on with a self-reposting task on the
 * RecyclerView. AutoScrollRunnable does each move; the wrapper posts itself again every 2000 ms
 * until onDestroy removes it. The "read again" view sets RESULT_OK and finishes; any other exit
 * leaves the default RESULT_CANCELED.
 */
package com.meltara.speech.voicereadsdk.ui.activity.landing.read;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.base.BaseActivity;
import com.meltara.speech.voicereadsdk.base.BaseListAdapter;
import com.meltara.speech.voicereadsdk.bean.resp.landing.LandingPageDetails;

/**
 * Where a plan that cannot be read leads: the tips scroll by one row every 2 seconds; "read
 * again" returns RESULT_OK.
 */
public class SpeechVoiceReadPaperGuideFailureActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public BaseListAdapter<String> adapter;
    private Runnable autoScroll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xlx_voice_activity_guide_failure);
        LandingPageDetails details = getIntent().getParcelableExtra("extra_landing_page_details");
        recyclerView = findViewById(R.id.xlx_voice_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BaseListAdapter<String>(android.R.layout.simple_list_item_1) {
            @Override
            public void bind(ViewHolder holder, String item) {
                ((TextView) holder.itemView).setText(item);
            }
        };
        // Tips are added before setAdapter, so the first layout already has every row and needs no
        // change notification.
        adapter.items.addAll(details.getAdvertTypeConfig().getReadPlanData().getGuideFailureTips());
        recyclerView.setAdapter(adapter);

        AutoScrollRunnable scroll = new AutoScrollRunnable(this, layoutManager);
        // The reposting wrapper is the single Runnable instance stored in autoScroll. Because
        // `this` inside run() is that same object, onDestroy can remove the whole chain; posting
        // scroll alone would move the list only once.
        autoScroll = new Runnable() {
            @Override
            public void run() {
                scroll.run();
                recyclerView.postDelayed(this, 2000);
            }
        };
        // The first move also waits 2000 ms, so the first tip stays visible for a full interval.
        recyclerView.postDelayed(autoScroll, 2000);

        findViewById(R.id.xlx_voice_tv_read_again).setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this removal the wrapper would keep reposting itself every 2 seconds against a
        // destroyed page.
        recyclerView.removeCallbacks(autoScroll);
    }
}
