package com.ma.base.notch;

import android.view.Window;

/**
 * MIUI before Android 9: the notch is the system property ro.miui.notch, enabled with window extra
 * flags.
 */
public class NotchImplByMiui extends NotchImplByAndroidP {
    // portrait | landscape
    private static final int FLAG_NOTCH = 0x00000100 | 0x00000200;

    @Override
    public boolean isNotchScreen() {
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            return (Integer) cls.getMethod("getInt", String.class, int.class).invoke(null, "ro.miui.notch", 0) == 1;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void enableNotchScreen(boolean enable) {
        Window window = getSelfWindow();
        if (window == null) {
            return;
        }
        try {
            Window.class.getMethod(enable ? "addExtraFlags" : "clearExtraFlags", int.class).invoke(window, FLAG_NOTCH);
        } catch (Exception e) {
            // not a MIUI system
        }
    }
}
