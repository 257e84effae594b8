/*
 * Ties the views of the activity_dia_login layout to typed fields. inflate builds the tree, bind
 * finds thirteen children by id in the same alphabetical order as the fields, and the constructor
 * stores them with the root. The first absent id stops bind and raises a NullPointerException with
 * that id's resource name, and getRoot returns the stored root.
 */
package com.xq.qyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nnjj.dmqs.R;

/**
 * View binding for activity_dia_login (the login red-packet dialog).
 */
public final class ActivityDiaLoginBinding implements ViewBinding {
    /**
     * The layout root, cast to RelativeLayout only after all thirteen lookups succeed, so a
     * missing child is reported before a wrong root type.
     */
    @NonNull
    public final RelativeLayout rootView;
    /**
     * afterRewardLayout and beforeRewardLayout are two separate LinearLayouts; this class only
     * holds them and changes the visibility of neither.
     */
    @NonNull
    public final LinearLayout afterRewardLayout;
    @NonNull
    public final LinearLayout awardLayout;
    @NonNull
    public final TextView awardText;
    @NonNull
    public final LinearLayout beforeRewardLayout;
    /**
     * closeButton and redPacketImage are the only ImageViews; a different view class under
     * close_button or red_packet_image fails with ClassCastException on assignment in bind.
     */
    @NonNull
    public final ImageView closeButton;
    /**
     * receiveButton and withdrawButton are TextViews; the assignment from findViewById casts, so
     * the layout must use a TextView or a subclass under receive_button and withdraw_button.
     */
    @NonNull
    public final TextView receiveButton;
    @NonNull
    public final ImageView redPacketImage;
    @NonNull
    public final LinearLayout rewardHintLayout;
    @NonNull
    public final TextView showAmountText;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final LinearLayout txqLayout;
    @NonNull
    public final TextView txqNumText;
    @NonNull
    public final TextView withdrawButton;

    /**
     * Stores the views unchecked; only bind makes sure that every argument came from a successful
     * lookup.
     */
    public ActivityDiaLoginBinding(@NonNull RelativeLayout rootView,
                                   @NonNull LinearLayout afterRewardLayout,
                                   @NonNull LinearLayout awardLayout,
                                   @NonNull TextView awardText,
                                   @NonNull LinearLayout beforeRewardLayout,
                                   @NonNull ImageView closeButton,
                                   @NonNull TextView receiveButton,
                                   @NonNull ImageView redPacketImage,
                                   @NonNull LinearLayout rewardHintLayout,
                                   @NonNull TextView showAmountText,
                                   @NonNull TextView tipText,
                                   @NonNull LinearLayout txqLayout,
                                   @NonNull TextView txqNumText,
                                   @NonNull TextView withdrawButton) {
        this.rootView = rootView;
        this.afterRewardLayout = afterRewardLayout;
        this.awardLayout = awardLayout;
        this.awardText = awardText;
        this.beforeRewardLayout = beforeRewardLayout;
        this.closeButton = closeButton;
        this.receiveButton = receiveButton;
        this.redPacketImage = redPacketImage;
        this.rewardHintLayout = rewardHintLayout;
        this.showAmountText = showAmountText;
        this.tipText = tipText;
        this.txqLayout = txqLayout;
        this.txqNumText = txqNumText;
        this.withdrawButton = withdrawButton;
    }

    /**
     * Returns rootView typed as RelativeLayout rather than View.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDiaLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only lends layout params to the inflated root; attaching happens afterwards so that
     * bind gets the layout's own root rather than parent.
     */
    @NonNull
    public static ActivityDiaLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_dia_login, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches in a labeled block; id is set before each lookup, so the break leaves it on the
     * first missing view.
     */
    @NonNull
    public static ActivityDiaLoginBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // after_reward_layout is checked first, so a layout missing both it and award_text
            // reports only after_reward_layout.
            id = R.id.after_reward_layout;
            LinearLayout afterRewardLayout = rootView.findViewById(id);
            if (afterRewardLayout == null) {
                // Leaving the block skips later lookups and the constructor, so no partial binding
                // exists.
                break missingId;
            }

            id = R.id.award_layout;
            LinearLayout awardLayout = rootView.findViewById(id);
            if (awardLayout == null) {
                break missingId;
            }

            id = R.id.award_text;
            TextView awardText = rootView.findViewById(id);
            if (awardText == null) {
                break missingId;
            }

            id = R.id.before_reward_layout;
            LinearLayout beforeRewardLayout = rootView.findViewById(id);
            if (beforeRewardLayout == null) {
                break missingId;
            }

            id = R.id.close_button;
            ImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.receive_button;
            TextView receiveButton = rootView.findViewById(id);
            if (receiveButton == null) {
                break missingId;
            }

            id = R.id.red_packet_image;
            ImageView redPacketImage = rootView.findViewById(id);
            if (redPacketImage == null) {
                break missingId;
            }

            id = R.id.reward_hint_layout;
            LinearLayout rewardHintLayout = rootView.findViewById(id);
            if (rewardHintLayout == null) {
                break missingId;
            }

            id = R.id.show_amount_text;
            TextView showAmountText = rootView.findViewById(id);
            if (showAmountText == null) {
                break missingId;
            }

            id = R.id.tip_text;
            TextView tipText = rootView.findViewById(id);
            if (tipText == null) {
                break missingId;
            }

            id = R.id.txq_layout;
            LinearLayout txqLayout = rootView.findViewById(id);
            if (txqLayout == null) {
                break missingId;
            }

            id = R.id.txq_num_text;
            TextView txqNumText = rootView.findViewById(id);
            if (txqNumText == null) {
                break missingId;
            }

            id = R.id.withdraw_button;
            TextView withdrawButton = rootView.findViewById(id);
            if (withdrawButton == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned non-null.
            return new ActivityDiaLoginBinding((RelativeLayout) rootView, afterRewardLayout, awardLayout, awardText, beforeRewardLayout, closeButton, receiveButton, redPacketImage, rewardHintLayout, showAmountText, tipText, txqLayout, txqNumText, withdrawButton);
        }
        // Resolves the int id into its package:id/entry name, for example one ending in
        // id/tip_text when tip_text is missing, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
