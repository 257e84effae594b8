/*
 * Keeps four JSON strings under fixed keys in the "qy_config" preferences file. Each save
 * overwrites its key, and each getter returns an empty string when nothing was saved.
 * RuntimeData.context must be set before any call.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 配置存储：基础配置、翻倍配置、登录信息、提示列表以 JSON 保存在 SharedPreferences
 */
public class ConfigStore {
    private static final String BASE_CONFIG = "base_config";
    private static final String DOUBLE_CONFIG = "double_config";
    private static final String LOGIN = "login";
    private static final String TIPS = "tips";

    private static SharedPreferences prefs() {
        // The preferences are looked up on every call rather than kept in a field.
        return RuntimeData.context.getSharedPreferences("qy_config", Context.MODE_PRIVATE);
    }

    public static void saveBaseConfig(String json) {
        // apply writes to disk asynchronously, but the getters read the same in-memory
        // preferences, so they see the new value at once.
        prefs().edit().putString(BASE_CONFIG, json).apply();
    }

    public static String getBaseConfigJson() {
        return prefs().getString(BASE_CONFIG, "");
    }

    public static void saveDoubleConfig(String json) {
        prefs().edit().putString(DOUBLE_CONFIG, json).apply();
    }

    public static String getDoubleConfigJson() {
        return prefs().getString(DOUBLE_CONFIG, "");
    }

    public static void saveLogin(String json) {
        prefs().edit().putString(LOGIN, json).apply();
    }

    public static String getLoginJson() {
        return prefs().getString(LOGIN, "");
    }

    public static void saveTips(String json) {
        prefs().edit().putString(TIPS, json).apply();
    }

    public static String getTipsJson() {
        return prefs().getString(TIPS, "");
    }
}
