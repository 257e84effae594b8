package app;

import app.data.AppLogger;

/**
 * Stand-in for the analytics service, which cannot be had here: every event is written to the
 * log through AppLogger under the tag "Tracker".
 */
public class Tracker {

    /**
     * INSTANCE is created when Holder is first used, not when Tracker is loaded.
     */
    public static class Holder {
        private static final Tracker INSTANCE = new Tracker();

        public static Tracker get() {
            return INSTANCE;
        }
    }

    public void report(String page, String action, String detail) {
        AppLogger.log("Tracker", page + " | " + action + " | " + detail);
    }

    /**
     * The extra fields are folded into detail, so the long forms log through the three-part
     * report. For example ("home", "click", "btn", 2, "x", "d") logs "home | click | btn | 2 | x |
     * d".
     */
    public void report(String page, String action, String type, int position, String value, String detail) {
        report(page, action, type + " | " + position + " | " + value + " | " + detail);
    }

    public void report(String page, String action, String type, int position, String value, String detail, String extra) {
        report(page, action, type, position, value, detail + " | " + extra);
    }
}
