package com.xq.qyad.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * The dark tip line: an AutoTextView in black.
 */
public class AutoBlackTextView extends AutoTextView {

    public AutoBlackTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This runs after super has applied the XML attributes, so it overrides any textColor set
        // there.
        setTextColor(Color.BLACK);
    }
}
