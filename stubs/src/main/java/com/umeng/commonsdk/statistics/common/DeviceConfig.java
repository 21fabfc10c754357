// A plain stand-in for Umeng's DeviceConfig (see UMConfigure), written from its callers: Android
// hides the MAC address from apps, and Umeng reports it as empty then.
package com.umeng.commonsdk.statistics.common;

import android.content.Context;

public final class DeviceConfig {
    private DeviceConfig() {
    }

    public static String getMac(Context context) {
        return "";
    }
}
