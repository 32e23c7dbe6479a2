/*
 * Static wrapper that asks TelephonyManager for the device identifier of one SIM slot; the caller
 * must hold READ_PHONE_STATE and handle a null result.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.telephony.TelephonyManager;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;

public abstract class DeviceIdCompat {

    @SuppressLint("MissingPermission")
    @DoNotInline
    @Nullable
    @RequiresPermission("android.permission.READ_PHONE_STATE")
    public static String getDeviceIdForSlot(TelephonyManager telephonyManager, int slotIndex) {
        return telephonyManager.getDeviceId(slotIndex);
    }
}
