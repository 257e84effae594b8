package app.lib.core.util;

/** Flavour flag: this build's host activity is MainActivity (MainStepActivity otherwise). */
public class AppMode {
    /**
     * This is a mutable static with no lock; set it before any code reads it.
     */
    public static boolean isMainActivity = true;
}
