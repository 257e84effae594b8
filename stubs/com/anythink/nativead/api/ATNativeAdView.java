package com.anythink.nativead.api;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.anythink.core.api.ATAdNetwork;

/*
 * Stand-in for AnyThink's native ad container (an outside ad service, not rebuilt here).
 * It serves one native ad: its texts go into the TextViews of the self-render view in order,
 * its image colour into the ImageViews.
 */
public class ATNativeAdView extends FrameLayout {
    private static final String[] TEXTS = {"AnyThink 推荐", "信息流广告", "查看详情"};

    public ATNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Fills selfRender with the ad and shows this view; false (and hidden) when nothing is served. */
    public boolean renderAd(View selfRender) {
        if (ATAdNetwork.failure != null || selfRender == null) {
            setVisibility(GONE);
            return false;
        }
        fill(selfRender, 0);
        selfRender.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
        return true;
    }

    public void destroy() {
        setVisibility(GONE);
    }

    private int fill(View view, int textIndex) {
        if (view instanceof TextView) {
            if (textIndex < TEXTS.length) {
                ((TextView) view).setText(TEXTS[textIndex]);
            }
            return textIndex + 1;
        }
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(new ColorDrawable(0xFF3F7FE0));
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                textIndex = fill(group.getChildAt(i), textIndex);
            }
        }
        return textIndex;
    }
}
