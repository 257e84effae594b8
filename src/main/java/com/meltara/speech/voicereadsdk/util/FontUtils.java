package com.meltara.speech.voicereadsdk.util;

import android.graphics.Typeface;
import android.widget.TextView;

public class FontUtils {
    /** The medium-weight face of the voice-ad pages. */
    public static void applyFont(TextView textView) {
        textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }
}
