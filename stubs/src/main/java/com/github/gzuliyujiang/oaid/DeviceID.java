// A small working stand-in for Android_CN_OAID's DeviceID, written from its callers. An OAID comes
// from a vendor's identifier service on the device; none runs here, so, as the library does on a
// device without one, OAID is reported unsupported and a request ends in onOAIDGetError.
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public final class DeviceID {
    private DeviceID() {
    }

    public static boolean supportedOAID(Context context) {
        return false;
    }

    public static void getOAID(Context context, IGetter getter) {
        getter.onOAIDGetError(new UnsupportedOperationException("OAID is not supported on this device"));
    }
}
