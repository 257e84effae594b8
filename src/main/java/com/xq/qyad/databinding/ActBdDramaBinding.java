/*
 * View binding for the act_bd_drama layout. inflate builds the view tree and hands its root to
 * bind. bind looks up every required child by id and throws if one is absent, so a returned
 * binding never holds a null view. rootView and root refer to the same RelativeLayout.
 */
package com.xq.qyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nnjj.dmqs.R;

public final class ActBdDramaBinding implements ViewBinding {
    @NonNull
    public final ImageView back;
    @NonNull
    public final FrameLayout fragDramaList;
    @NonNull
    public final RelativeLayout rootView;
    /**
     * Same object as rootView, since bind casts the root view for both.
     */
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final RelativeLayout topLayout;

    public ActBdDramaBinding(@NonNull RelativeLayout rootView,
                             @NonNull ImageView back,
                             @NonNull FrameLayout fragDramaList,
                             @NonNull RelativeLayout root,
                             @NonNull RelativeLayout titleLayout,
                             @NonNull RelativeLayout topLayout) {
        this.rootView = rootView;
        this.back = back;
        this.fragDramaList = fragDramaList;
        this.root = root;
        this.titleLayout = titleLayout;
        this.topLayout = topLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActBdDramaBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout parameters declared on the layout's root element are not applied.
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates unattached and then adds the view by hand, so parent must be non-null when
     * attachToParent is true or addView throws.
     */
    @NonNull
    public static ActBdDramaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.act_bd_drama, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActBdDramaBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves the id of the first
        // missing view for the error message.
        missingId:
        {
            id = R.id.back;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.frag_drama_list;
            FrameLayout fragDramaList = rootView.findViewById(id);
            if (fragDramaList == null) {
                break missingId;
            }

            // The root is cast rather than searched for; a root that is not a RelativeLayout
            // throws ClassCastException.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.title_layout;
            RelativeLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.top_layout;
            RelativeLayout topLayout = rootView.findViewById(id);
            if (topLayout == null) {
                break missingId;
            }

            return new ActBdDramaBinding((RelativeLayout) rootView, back, fragDramaList, root, titleLayout, topLayout);
        }
        // Turns the numeric id into its resource name so the exception names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
