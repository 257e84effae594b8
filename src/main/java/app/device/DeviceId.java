/*
 * Returns the telephony device identifier only below Android 10. It returns null on 10 and later,
 * when no TelephonyManager exists, or when the call throws, for example a SecurityException
 * without the phone-state permission.
 */
package app.device;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 获取设备ID，Android 10 及以上或获取失败时返回 null
 */

public final class DeviceId {

    public static String getDeviceId(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            return null;
        }

        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                return null;
            }
            return tm.getDeviceId();
        } catch (Exception e) {
            return null;
        }
    }
}
