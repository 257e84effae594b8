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
 * added to, so rootView and txRoot are the same view.
 */
public final class ActivityTixianBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final FrameLayout txRoot;

    public ActivityTixianBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout txRoot) {
        this.rootView = rootView;
        this.txRoot = txRoot;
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
        View root = inflater.inflate(R.layout.activity_tixian, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTixianBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tx_root;
            FrameLayout txRoot = rootView.findViewById(id);
            if (txRoot == null) {
                break missingId;
            }
            return new ActivityTixianBinding((FrameLayout) rootView, txRoot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
