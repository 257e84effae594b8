/*
 * Wraps the root of the activity_tixian layout as a FrameLayout with no child fields; inflate
 * builds the tree and bind casts its root.
 */
package com.xq.qyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nnjj.dmqs.R;

/**
 * View binding for activity_tixian: the root is the tx_root container the withdraw fragment is
 * added to.
 */
public final class ActivityTixianBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public ActivityTixianBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTixianBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTixianBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root; passing true would make it
        // parent.
        View root = inflater.inflate(R.layout.activity_tixian, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTixianBinding bind(@NonNull View rootView) {
        // No ids are looked up, so bind never throws for a missing view; a root that is not a
        // FrameLayout fails with ClassCastException.
        return new ActivityTixianBinding((FrameLayout) rootView);
    }
}
