package com.xq.qyad.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * One-line text that scrolls by itself (marquee) when it is longer than the view, without
 * needing focus; used for the rotating withdraw tips.
 */
public class AutoTextView extends TextView {

    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A limit of -1 repeats the marquee forever.
        setMarqueeRepeatLimit(-1);
    }

    /**
     * The marquee runs only while the view reports focus. Always returning true lets it scroll
     * without focus, and lets several scroll at once.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
