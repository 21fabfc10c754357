// A small working stand-in for Android_CN_OAID's DeviceIdentifier, written from its callers: keeps
// the application for later identifier look-ups.
package com.github.gzuliyujiang.oaid;

import android.app.Application;

public final class DeviceIdentifier {
    static Application application;

    private DeviceIdentifier() {
    }

    public static void register(Application application) {
        DeviceIdentifier.application = application;
    }
}
