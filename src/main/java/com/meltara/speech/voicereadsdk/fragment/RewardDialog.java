/*
 * A fragment panel that states the shown advert's reward. attach puts it into a container,
 * replacing whatever is there, and returns it so the page can set closeListener. Each close tap is
 * first tracked as an event that carries the userInteracted flag, and then closeListener hears a
 * negative-button click.
 */
package com.meltara.speech.voicereadsdk.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.bean.resp.landing.LandingPageDetails;
import com.meltara.speech.voicereadsdk.helper.AdRewardUtils;
import com.meltara.speech.voicereadsdk.util.EventTracker;

import java.util.Collections;

/**
 * The reward panel at the top of a voice-ad page. Its close button (and, when cancelable, a tap
 * on the panel) hands over to {@link #closeListener}; the page removes it with {@link #dismiss()}.
 */
public class RewardDialog extends Fragment {
    /**
     * Set by attach and read only when a close is tracked. It is not stored in the arguments, so a
     * fragment the system rebuilds has it false.
     */
    public boolean userInteracted;
    /**
     * When null, a close is still tracked but nothing else happens.
     */
    public DialogInterface.OnClickListener closeListener;

    public static RewardDialog attach(FragmentManager fragmentManager, int containerId,
                                      LandingPageDetails details, boolean cancelable, boolean userInteracted) {
        RewardDialog dialog = new RewardDialog();
        Bundle args = new Bundle();
        args.putParcelable("extra_landing_page_details", details);
        args.putBoolean("cancelable", cancelable);
        dialog.setArguments(args);
        dialog.userInteracted = userInteracted;
        // commitNow runs the transaction before returning, so the fragment is already added when
        // the caller gets it. It cannot be used after the manager has saved its state.
        fragmentManager.beginTransaction().replace(containerId, dialog).commitNow();
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xlx_voice_fragment_reward_dialog, container, false);
        LandingPageDetails details = requireArguments().getParcelable("extra_landing_page_details");
        TextView tipView = view.findViewById(R.id.xlx_voice_tv_reward_dialog_tip);
        // The reward text, such as "5金币", fills the tip string's placeholder.
        tipView.setText(getString(R.string.xlx_voice_reward_dialog_tip,
                AdRewardUtils.getAdReward(details.getAdvertDetails()).getRewardInfo()));
        view.findViewById(R.id.xlx_voice_tv_reward_dialog_close).setOnClickListener(v -> close(details));
        if (requireArguments().getBoolean("cancelable")) {
            view.setOnClickListener(v -> close(details));
        }
        return view;
    }

    private void close(LandingPageDetails details) {
        EventTracker.trackEvent("reward_dialog_close", details.getAdvertDetails(),
                Collections.singletonMap("userInteracted", userInteracted));
        if (closeListener != null) {
            // No DialogInterface exists here, so the listener gets null and must not rely on it.
            closeListener.onClick(null, DialogInterface.BUTTON_NEGATIVE);
        }
    }

    public void dismiss() {
        // Skipped when the fragment is not added, so a second call does nothing; allowing state
        // loss lets removal run after the page has saved its state.
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitNowAllowingStateLoss();
        }
    }
}
