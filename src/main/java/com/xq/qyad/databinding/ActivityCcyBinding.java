/*
 * Ties the views of the activity_ccy layout to typed fields. inflate builds the view tree and
 * hands its root to bind, which finds twenty-five child views by resource id in a fixed order.
 * Only when all of them are found does bind pass them, with the root, to the constructor. The
 * object holds no state beyond these references, and getRoot returns the root it was given. The
 * first absent view in lookup order stops bind and raises a NullPointerException carrying that
 * id's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.anythink.nativead.api.ATNativeAdView;
import com.nnjj.dmqs.R;

/**
 * View binding for activity_ccy; every field is looked up once in bind and is never null
 * afterwards.
 */
public final class ActivityCcyBinding implements ViewBinding {
    /**
     * The layout root, not looked up by id; bind casts it to RelativeLayout only after every child
     * was found, so a missing id is reported ahead of a wrong root type, which fails with
     * ClassCastException.
     */
    @NonNull
    public final RelativeLayout rootView;
    /**
     * From btn_back, the first lookup in bind; a layout lacking it reports btn_back no matter what
     * else is absent.
     */
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final ImageView btnClose;
    /**
     * The btn fields here are TextViews: the generic result of findViewById is cast on assignment,
     * so btn_first_idiom, btn_hide_panel, btn_second_idiom and btn_show_panel must be TextViews or
     * subclasses, or bind throws ClassCastException.
     */
    @NonNull
    public final TextView btnFirstIdiom;
    @NonNull
    public final TextView btnHidePanel;
    @NonNull
    public final TextView btnSecondIdiom;
    @NonNull
    public final TextView btnShowPanel;
    /**
     * layoutPanel and layoutResult are two separate LinearLayouts from layout_panel and
     * layout_result.
     */
    @NonNull
    public final LinearLayout layoutPanel;
    @NonNull
    public final LinearLayout layoutResult;
    /**
     * nativeAdView and nativeAdViewEx are distinct ATNativeAdView instances from native_ad_view
     * and native_ad_view_ex; this class only holds them and loads no ads.
     */
    @NonNull
    public final ATNativeAdView nativeAdView;
    @NonNull
    public final ATNativeAdView nativeAdViewEx;
    /**
     * Holds only the RecyclerView from rv_words; no adapter or layout manager is set here.
     */
    @NonNull
    public final RecyclerView rvWords;
    /**
     * tvAnswer0 to tvAnswer7 are eight separate fields, not an array, found in numeric order from
     * tv_answer0 to tv_answer7; code that walks them by index must list them itself.
     */
    @NonNull
    public final TextView tvAnswer0;
    @NonNull
    public final TextView tvAnswer1;
    @NonNull
    public final TextView tvAnswer2;
    @NonNull
    public final TextView tvAnswer3;
    @NonNull
    public final TextView tvAnswer4;
    @NonNull
    public final TextView tvAnswer5;
    @NonNull
    public final TextView tvAnswer6;
    @NonNull
    public final TextView tvAnswer7;
    @NonNull
    public final TextView tvExplain;
    @NonNull
    public final TextView tvIdiom;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final TextView tvSource;
    @NonNull
    public final TextView tvTodayHits;
    /**
     * Typed as plain View, so any view class can sit under view_mask; it is the last lookup, so it
     * is reported missing only when all the others exist.
     */
    @NonNull
    public final View viewMask;

    public ActivityCcyBinding(@NonNull RelativeLayout rootView,
                              @NonNull ImageView btnBack,
                              @NonNull ImageView btnClose,
                              @NonNull TextView btnFirstIdiom,
                              @NonNull TextView btnHidePanel,
                              @NonNull TextView btnSecondIdiom,
                              @NonNull TextView btnShowPanel,
                              @NonNull LinearLayout layoutPanel,
                              @NonNull LinearLayout layoutResult,
                              @NonNull ATNativeAdView nativeAdView,
                              @NonNull ATNativeAdView nativeAdViewEx,
                              @NonNull RecyclerView rvWords,
                              @NonNull TextView tvAnswer0,
                              @NonNull TextView tvAnswer1,
                              @NonNull TextView tvAnswer2,
                              @NonNull TextView tvAnswer3,
                              @NonNull TextView tvAnswer4,
                              @NonNull TextView tvAnswer5,
                              @NonNull TextView tvAnswer6,
                              @NonNull TextView tvAnswer7,
                              @NonNull TextView tvExplain,
                              @NonNull TextView tvIdiom,
                              @NonNull TextView tvNext,
                              @NonNull TextView tvSource,
                              @NonNull TextView tvTodayHits,
                              @NonNull View viewMask) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnClose = btnClose;
        this.btnFirstIdiom = btnFirstIdiom;
        this.btnHidePanel = btnHidePanel;
        this.btnSecondIdiom = btnSecondIdiom;
        this.btnShowPanel = btnShowPanel;
        this.layoutPanel = layoutPanel;
        this.layoutResult = layoutResult;
        this.nativeAdView = nativeAdView;
        this.nativeAdViewEx = nativeAdViewEx;
        this.rvWords = rvWords;
        this.tvAnswer0 = tvAnswer0;
        this.tvAnswer1 = tvAnswer1;
        this.tvAnswer2 = tvAnswer2;
        this.tvAnswer3 = tvAnswer3;
        this.tvAnswer4 = tvAnswer4;
        this.tvAnswer5 = tvAnswer5;
        this.tvAnswer6 = tvAnswer6;
        this.tvAnswer7 = tvAnswer7;
        this.tvExplain = tvExplain;
        this.tvIdiom = tvIdiom;
        this.tvNext = tvNext;
        this.tvSource = tvSource;
        this.tvTodayHits = tvTodayHits;
        this.viewMask = viewMask;
    }

    /**
     * Returns the rootView field, narrowing the View return type of ViewBinding to RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root is not attached and gets no layout params from a
     * container.
     */
    @NonNull
    public static ActivityCcyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies the root's layout params; attaching is a separate step so that bind always
     * receives the layout's own root.
     */
    @NonNull
    public static ActivityCcyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout root; with true it would return
        // parent, which bind would then search and cast to RelativeLayout.
        View root = inflater.inflate(R.layout.activity_ccy, parent, false);
        // With attachToParent true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step stores the id before searching, so a break out of the block leaves id holding
     * exactly the first missing view's id.
     */
    @NonNull
    public static ActivityCcyBinding bind(@NonNull View rootView) {
        int id;
        // The label shares its name with the String declared after the block; Java keeps labels
        // and variables in separate namespaces, so the two do not clash.
        missingId:
        {
            id = R.id.btn_back;
            ImageView btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                // Breaking skips all later lookups and the constructor, so no partial binding is
                // ever returned.
                break missingId;
            }

            id = R.id.btn_close;
            ImageView btnClose = rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_first_idiom;
            TextView btnFirstIdiom = rootView.findViewById(id);
            if (btnFirstIdiom == null) {
                break missingId;
            }

            id = R.id.btn_hide_panel;
            TextView btnHidePanel = rootView.findViewById(id);
            if (btnHidePanel == null) {
                break missingId;
            }

            id = R.id.btn_second_idiom;
            TextView btnSecondIdiom = rootView.findViewById(id);
            if (btnSecondIdiom == null) {
                break missingId;
            }

            id = R.id.btn_show_panel;
            TextView btnShowPanel = rootView.findViewById(id);
            if (btnShowPanel == null) {
                break missingId;
            }

            id = R.id.layout_panel;
            LinearLayout layoutPanel = rootView.findViewById(id);
            if (layoutPanel == null) {
                break missingId;
            }

            id = R.id.layout_result;
            LinearLayout layoutResult = rootView.findViewById(id);
            if (layoutResult == null) {
                break missingId;
            }

            // The result is cast to ATNativeAdView on assignment, so a view of another class under
            // this id throws ClassCastException here, not the missing-id NullPointerException.
            id = R.id.native_ad_view;
            ATNativeAdView nativeAdView = rootView.findViewById(id);
            if (nativeAdView == null) {
                break missingId;
            }

            id = R.id.native_ad_view_ex;
            ATNativeAdView nativeAdViewEx = rootView.findViewById(id);
            if (nativeAdViewEx == null) {
                break missingId;
            }

            id = R.id.rv_words;
            RecyclerView rvWords = rootView.findViewById(id);
            if (rvWords == null) {
                break missingId;
            }

            // The eight answer views are checked in order 0 to 7; with tv_answer3 and tv_answer5
            // both absent, only tv_answer3 is reported.
            id = R.id.tv_answer0;
            TextView tvAnswer0 = rootView.findViewById(id);
            if (tvAnswer0 == null) {
                break missingId;
            }

            id = R.id.tv_answer1;
            TextView tvAnswer1 = rootView.findViewById(id);
            if (tvAnswer1 == null) {
                break missingId;
            }

            id = R.id.tv_answer2;
            TextView tvAnswer2 = rootView.findViewById(id);
            if (tvAnswer2 == null) {
                break missingId;
            }

            id = R.id.tv_answer3;
            TextView tvAnswer3 = rootView.findViewById(id);
            if (tvAnswer3 == null) {
                break missingId;
            }

            id = R.id.tv_answer4;
            TextView tvAnswer4 = rootView.findViewById(id);
            if (tvAnswer4 == null) {
                break missingId;
            }

            id = R.id.tv_answer5;
            TextView tvAnswer5 = rootView.findViewById(id);
            if (tvAnswer5 == null) {
                break missingId;
            }

            id = R.id.tv_answer6;
            TextView tvAnswer6 = rootView.findViewById(id);
            if (tvAnswer6 == null) {
                break missingId;
            }

            id = R.id.tv_answer7;
            TextView tvAnswer7 = rootView.findViewById(id);
            if (tvAnswer7 == null) {
                break missingId;
            }

            id = R.id.tv_explain;
            TextView tvExplain = rootView.findViewById(id);
            if (tvExplain == null) {
                break missingId;
            }

            id = R.id.tv_idiom;
            TextView tvIdiom = rootView.findViewById(id);
            if (tvIdiom == null) {
                break missingId;
            }

            id = R.id.tv_next;
            TextView tvNext = rootView.findViewById(id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tv_source;
            TextView tvSource = rootView.findViewById(id);
            if (tvSource == null) {
                break missingId;
            }

            id = R.id.tv_today_hits;
            TextView tvTodayHits = rootView.findViewById(id);
            if (tvTodayHits == null) {
                break missingId;
            }

            id = R.id.view_mask;
            View viewMask = rootView.findViewById(id);
            if (viewMask == null) {
                break missingId;
            }

            // Reached only when all twenty-five lookups returned non-null.
            return new ActivityCcyBinding((RelativeLayout) rootView, btnBack, btnClose, btnFirstIdiom, btnHidePanel, btnSecondIdiom, btnShowPanel, layoutPanel, layoutResult, nativeAdView, nativeAdViewEx, rvWords, tvAnswer0, tvAnswer1, tvAnswer2, tvAnswer3, tvAnswer4, tvAnswer5, tvAnswer6, tvAnswer7, tvExplain, tvIdiom, tvNext, tvSource, tvTodayHits, viewMask);
        }
        // Turns the int id into its full name of the form package:id/entry, for example one ending
        // in id/tv_next when tv_next is missing, so the message names the view rather than a
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing is returned on this path, so a layout lacking even one required view yields no
        // binding at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
