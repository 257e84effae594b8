/*
 * Forwards messages to android.util.Log at three levels; log uses error level, and String.valueOf
 * turns a null message into the text "null".
 */
package app.data;

import android.util.Log;

/**
 * 日志工具类，输出到 android.util.Log
 */
public class AppLogger {

    public static void log(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
