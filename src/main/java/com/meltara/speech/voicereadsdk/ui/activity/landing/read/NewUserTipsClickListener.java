/*
 * Handles a tap on the new-user tips entry of the read-paper list. It marks the tips as shown,
 * flags the reward dialog as interacted with, reports the click and shows a tips dialog with the
 * configured image. Dismissing that dialog calls tipsFlow.proceed on the activity, so the tips
 * flow moves on only after the user closes the dialog.
 */
package com.meltara.speech.voicereadsdk.ui.activity.landing.read;

import android.content.DialogInterface;
import android.view.View;

import com.meltara.speech.voicereadsdk.util.OnViewClickListener;
import com.meltara.speech.voicereadsdk.util.EventTracker;
import com.meltara.speech.voicereadsdk.image.ImageLoader;
import com.meltara.speech.voicereadsdk.dialog.NewUserTipsDialog;

public class NewUserTipsClickListener extends OnViewClickListener {

    public final SpeechVoiceReadPaperListActivity activity;

    public NewUserTipsClickListener(SpeechVoiceReadPaperListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View view) {
        //新手提示文案
        SpeechVoiceReadPaperListActivity.setNewUserTipsShown(activity, true);
        activity.rewardDialog.userInteracted = true;
        EventTracker.trackPageEvent("advert_landing_page_click", activity.landingPageDetails);
        NewUserTipsDialog dialog = new NewUserTipsDialog(activity);
        // The image is loaded before show is called, using the dialog's own context.
        ImageLoader.getInstance().loadImage(dialog.getContext(), activity.landingPageDetails.getAdvertTypeConfig().getReadPlanData().getNewUserTipsImg(), dialog.tipsImageView);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                activity.tipsFlow.proceed();
            }
        });
        dialog.show();
    }
}
