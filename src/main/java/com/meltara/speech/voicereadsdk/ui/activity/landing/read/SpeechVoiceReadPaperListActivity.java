/*
 * Shows the ad name, an attached reward dialog, and one row per read plan, each with read,
 * cannot-read and tutorial actions. A two-step StepRunner holds back the first plan countdown
 * until the stored "new_user_tips_shown" flag is true. If the flag is already set at create time,
 * the countdown starts at once. Otherwise the runner parks on its first step until
 * tipsFlow.proceed() is called again. Cannot-read opens the guide-failure page, whose result goes
 * to the stored callback. A finished read opens the landing reward page and closes this list.
 */
package com.meltara.speech.voicereadsdk.ui.activity.landing.read;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.base.BaseActivity;
import com.meltara.speech.voicereadsdk.base.BaseListAdapter;
import com.meltara.speech.voicereadsdk.bean.resp.landing.LandingPageDetails;
import com.meltara.speech.voicereadsdk.bean.resp.landing.ReadPlanData;
import com.meltara.speech.voicereadsdk.callback.ReadPlanCallback;
import com.meltara.speech.voicereadsdk.dialog.NewUserTipsDialog;
import com.meltara.speech.voicereadsdk.fragment.RewardDialog;
import com.meltara.speech.voicereadsdk.image.ImageLoader;
import com.meltara.speech.voicereadsdk.reward.LandingRewardActivity;
import com.meltara.speech.voicereadsdk.speech.SpeechReader;
import com.meltara.speech.voicereadsdk.step.AnimationStep;
import com.meltara.speech.voicereadsdk.step.StepRunner;

import java.util.Arrays;

/**
 * The read plans of a read-paper ad. A plan read aloud leads to the landing reward page. The
 * tips flow waits for a new user to close the tips dialog, then starts the plan countdown.
 */
public class SpeechVoiceReadPaperListActivity extends BaseActivity {
    /**
     * onActivityResult matches the guide-failure result by this value, so both places must use
     * this constant.
     */
    private static final int REQUEST_GUIDE_FAILURE = 5680;

    public LandingPageDetails landingPageDetails;
    public RewardDialog rewardDialog;
    public ReadPlanAdapter adapter;
    public StepRunner tipsFlow;
    private ReadPlanCallback guideCallback;

    /**
     * Writes the flag that the waitForTips step reads. apply() saves to disk in the background but
     * updates the in-memory value at once, so a read straight after sees the new value.
     */
    public static void setNewUserTipsShown(Context context, boolean shown) {
        prefs(context).edit().putBoolean("new_user_tips_shown", shown).apply();
    }

    /**
     * Every flag of this page lives in the one private "xlx_voice" preferences file.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("xlx_voice", Context.MODE_PRIVATE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xlx_voice_activity_read_paper_list);
        landingPageDetails = getIntent().getParcelableExtra("extra_landing_page_details");
        ((TextView) findViewById(R.id.xlx_voice_tv_title)).setText(landingPageDetails.getAdvertDetails().getAdName());

        rewardDialog = RewardDialog.attach(getSupportFragmentManager(), R.id.xlx_voice_container_top,
                landingPageDetails, true, false);
        rewardDialog.closeListener = (dialog, which) -> rewardDialog.dismiss();

        RecyclerView recyclerView = findViewById(R.id.xlx_voice_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReadPlanAdapter(this);
        // Plans are added before setAdapter, so the first layout shows them without a notify call.
        adapter.items.addAll(landingPageDetails.getAdvertTypeConfig().getReadPlanData().getReadPlans());
        recyclerView.setAdapter(adapter);

        findViewById(R.id.xlx_voice_tv_new_user_tips).setOnClickListener(new NewUserTipsClickListener(this));
        // When the flag is false this step returns without calling proceed. StepRunner's index
        // stays at 0, so the countdown step waits for a later proceed() call.
        AnimationStep waitForTips = runner -> {
            if (prefs(this).getBoolean("new_user_tips_shown", false)) {
                runner.proceed();
            }
        };
        // This last step never calls proceed. Any further proceed() call does nothing, because
        // index + 1 then equals the list size of 2.
        AnimationStep countDown = runner -> adapter.startCountDown();
        // Order matters: waitForTips must come first, or the countdown would start before the tips
        // gate.
        tipsFlow = new StepRunner(Arrays.asList(waitForTips, countDown));
        tipsFlow.start();
    }

    public void showTutorial() {
        NewUserTipsDialog dialog = new NewUserTipsDialog(this);
        // The tips image goes into the dialog's own image view before show(), so it may appear
        // once loading completes.
        ImageLoader.getInstance().loadImage(this, landingPageDetails.getAdvertTypeConfig().getReadPlanData().getNewUserTipsImg(), dialog.tipsImageView);
        dialog.show();
    }

    /** Opens the cannot-read guide; the callback hears how it ended. */
    public void handleCannotRead(ReadPlanData.ReadPlan readPlan, ReadPlanCallback callback) {
        // Only one callback is held. A second cannot-read started before the first result comes
        // back replaces it, and the earlier callback never hears its result.
        guideCallback = callback;
        Intent intent = new Intent(this, SpeechVoiceReadPaperGuideFailureActivity.class);
        intent.putExtra("extra_landing_page_details", landingPageDetails);
        startActivityForResult(intent, REQUEST_GUIDE_FAILURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are ignored, as are results that arrive when no
        // cannot-read was started. guideCallback is not cleared, so a later result with this code
        // reaches the same callback again.
        if (requestCode == REQUEST_GUIDE_FAILURE && guideCallback != null) {
            guideCallback.onResult(resultCode);
        }
    }

    public static class ReadPlanAdapter extends BaseListAdapter<ReadPlanData.ReadPlan> {
        public final SpeechVoiceReadPaperListActivity activity;
        /**
         * The plan whose next bind should start a timer, matched by object identity; null when
         * none is pending.
         */
        private ReadPlanData.ReadPlan countDownPlan;

        public ReadPlanAdapter(SpeechVoiceReadPaperListActivity activity) {
            super(R.layout.xlx_voice_item_read_plan);
            this.activity = activity;
        }

        /** Starts the countdown of the first plan that has one, once its row is bound. */
        public void startCountDown() {
            // The scan picks the first plan with a positive countdown. With countdowns 0, 5, 3 it
            // picks index 1 and rebinds only that row through notifyItemChanged(1). If no plan is
            // above 0, nothing starts.
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getCountDown() > 0) {
                    countDownPlan = items.get(i);
                    notifyItemChanged(i);
                    return;
                }
            }
        }

        @Override
        public void bind(ViewHolder holder, ReadPlanData.ReadPlan readPlan) {
            ((TextView) holder.itemView.findViewById(R.id.xlx_voice_tv_read_content)).setText(readPlan.getContent());
            TextView buttonView = holder.itemView.findViewById(R.id.xlx_voice_tv_button);
            buttonView.setText(readPlan.getButton());
            // Listeners are rebuilt on every bind with the row's current plan, because a recycled
            // holder may be showing a different plan than before.
            buttonView.setOnClickListener(new ReadPlanButtonClickListener(this, readPlan, buttonView));
            holder.itemView.findViewById(R.id.xlx_voice_tv_cannot_read).setOnClickListener(new ReadPlanCannotReadClickListener(this, readPlan));
            holder.itemView.findViewById(R.id.xlx_voice_tv_tutorial).setOnClickListener(new WatchTutorialClickListener(this));
            // Clearing countDownPlan before starting means a later rebind of the same row, such as
            // after scrolling, cannot start a second timer.
            if (readPlan == countDownPlan) {
                countDownPlan = null;
                holder.setVisible(R.id.xlx_voice_tv_tip, true);
                // Seconds are turned into milliseconds as a long, so large values cannot overflow
                // an int; a countdown of 5 gives 5000 ms.
                ReadPlanCountDownTimer timer = new ReadPlanCountDownTimer(this, activity.getLifecycle(),
                        readPlan.getCountDown() * 1000L, buttonView, readPlan, holder);
                // Storing the timer as the button's tag keeps it reachable from the button view
                // after bind returns.
                buttonView.setTag(timer);
                timer.start();
            }
        }

        /** Reads the plan aloud; once read, the landing reward page takes over from this list. */
        public void startRead(ReadPlanData.ReadPlan readPlan) {
            // Only once SpeechReader calls the lambda does the app move to the reward page; the
            // list stays open until then.
            SpeechReader.read(readPlan.getContent(), () -> {
                Intent intent = new Intent(activity, LandingRewardActivity.class);
                intent.putExtra("extra_landing_page_details", activity.landingPageDetails);
                activity.startActivity(intent);
                // Finishing here means back from the reward page does not return to this list.
                activity.finish();
            });
        }
    }
}
