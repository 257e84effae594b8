/*
 * Cycles a list of strings through a TextSwitcher. setTextList shows the first string without
 * animation. When the list has at least two strings, it posts a task that every 3000 ms moves the
 * index on, wraps to 0 after the last, and slides the next text in. The task is removed when a new
 * list arrives and when the view detaches.
 */
package com.meltara.speech.voicereadsdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextSwitcher;

import com.meltara.speech.voicereadsdk.R;

import java.util.List;

/**
 * Shows a list of texts one at a time, sliding the next one up every 3 seconds. Its two
 * TextViews are declared in the layout.
 */
public class XlxVoiceVerticalTextSwitcher extends TextSwitcher {
    private List<String> textList;
    private int index;
    private final Runnable showNext = new Runnable() {
        @Override
        public void run() {
            // With three texts the index goes 0, 1, 2, 0 and so on.
            index = (index + 1) % textList.size();
            setText(textList.get(index));
            postDelayed(this, 3000);
        }
    };

    public XlxVoiceVerticalTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInAnimation(context, R.anim.xlx_voice_slide_in_bottom);
        setOutAnimation(context, R.anim.xlx_voice_slide_out_top);
    }

    public void setTextList(List<String> texts) {
        // Removing first ensures a second call never leaves two chains running at different
        // phases.
        removeCallbacks(showNext);
        textList = texts;
        index = 0;
        // setCurrentText skips the slide animations. An empty list blanks the view and schedules
        // nothing, so the modulo above never runs with a size of 0.
        setCurrentText(texts.isEmpty() ? "" : texts.get(0));
        // A single text never needs switching, so no task is posted.
        if (texts.size() > 1) {
            postDelayed(showNext, 3000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detaching, the cycle stays stopped until setTextList is called again.
        removeCallbacks(showNext);
    }
}
