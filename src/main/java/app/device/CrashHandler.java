/*
 * Builds a text from the exception's toString followed by one stack frame per line, writes it to
 * the log and sends it through the tracker as a CRASH event with code -1. It then kills its own
 * process, so reporting is the last work done before the process ends.
 */
package app.device;

import app.Tracker;
import app.data.AppLogger;

/**
 * 记录并上报崩溃堆栈后结束进程
 */

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        StackTraceElement[] elements = ex.getStackTrace();
        StringBuilder des = new StringBuilder();
        des.append(ex.toString());

        if (null != elements && elements.length > 0) {
            for (StackTraceElement element : elements) {
                des.append("\n");
                des.append(element.toString());
            }
        }

        AppLogger.debug("OwnUncaughtExceptionHandler", des.toString());

        Tracker.Holder.get().report(
                "OwnUncaughtExceptionHandler",
                "OwnUncaughtExceptionHandler",
                "CRASH",
                -1,
                "",
                des.toString());

        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
