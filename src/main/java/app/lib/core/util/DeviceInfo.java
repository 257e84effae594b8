package app.lib.core.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

import app.data.RuntimeData;
import app.device.DeviceId;

/**
 * This device's id: the system's one where it gives it (below Android 10), otherwise an id made
 * once and kept in the preferences.
 */
public class DeviceInfo {
    private static final DeviceInfo INSTANCE = new DeviceInfo();
    private String deviceId;

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    /**
     * The method is synchronized so that two first calls cannot each make and store a different
     * UUID.
     */
    public synchronized String getDeviceId() {
        if (deviceId == null) {
            Context context = RuntimeData.context;
            deviceId = DeviceId.getDeviceId(context);
            // An empty id from the system counts as missing, just like null.
            if (TextUtils.isEmpty(deviceId)) {
                SharedPreferences sp = context.getSharedPreferences("device", Context.MODE_PRIVATE);
                deviceId = sp.getString("device_id", null);
                if (deviceId == null) {
                    deviceId = UUID.randomUUID().toString();
                    // apply() writes in the background. Clearing the app data loses the id, and
                    // the next call makes a new one.
                    sp.edit().putString("device_id", deviceId).apply();
                }
            }
        }
        return deviceId;
    }
}
