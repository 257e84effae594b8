package app.lib.core.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.data.RuntimeData;

/** The day of the month of the last withdrawal that needed a video (0: none yet). */
public class SignDayStore {

    private static SharedPreferences prefs() {
        return RuntimeData.context.getSharedPreferences("sign_day", Context.MODE_PRIVATE);
    }

    /**
     * 0 means no such withdrawal yet. Otherwise the day is 1 to 31. Only the day of the month is
     * kept, so the 5th of one month equals the 5th of the next.
     */
    public static int getSignDay() {
        return prefs().getInt("sign_day", 0);
    }

    public static void setSignDay(int day) {
        prefs().edit().putInt("sign_day", day).apply();
    }
}
