/*
 * Wraps the private preferences file sp_helper for booleans; putBoolean uses apply(), so it
 * returns at once and the write reaches disk in the background.
 */
package lib.app.core.util.kit;

import android.content.Context;
import android.content.SharedPreferences;

public class SpHelper {
    private final SharedPreferences sp;

    public SpHelper(Context context) {
        sp = context.getSharedPreferences("sp_helper", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
