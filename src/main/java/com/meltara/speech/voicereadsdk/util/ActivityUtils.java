package com.meltara.speech.voicereadsdk.util;

import android.app.Activity;
import android.view.WindowManager;

public class ActivityUtils {
    /** Lets the page draw under a see-through status bar; call before onCreate. */
    public static void beforeCreate(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
