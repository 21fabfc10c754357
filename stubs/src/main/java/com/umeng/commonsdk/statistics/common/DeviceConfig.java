// A small working stand-in for Umeng's DeviceConfig, written from its callers.
package com.umeng.commonsdk.statistics.common;

import android.content.Context;

public final class DeviceConfig {
    private DeviceConfig() {
    }

    /** Apps cannot read the hardware address since Android 6; they get this fixed value. */
    public static String getMac(Context context) {
        return "02:00:00:00:00:00";
    }
}
