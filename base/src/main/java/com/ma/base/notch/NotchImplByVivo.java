package com.ma.base.notch;

/**
 * Vivo before Android 9: the notch is the system feature 0x20 of android.util.FtFeature. The
 * size falls back to the status bar height.
 */
public class NotchImplByVivo extends NotchImplByAndroidP {
    private static final int FEATURE_NOTCH = 0x00000020;

    @Override
    public boolean isNotchScreen() {
        try {
            Class<?> cls = Class.forName("android.util.FtFeature");
            return (Boolean) cls.getMethod("isFeatureSupport", int.class).invoke(null, FEATURE_NOTCH);
        } catch (Exception e) {
            return false;
        }
    }
}
