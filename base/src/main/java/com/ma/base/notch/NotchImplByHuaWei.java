/*
 * Reads notch presence and size from Huawei's HwNotchSizeUtil, and turns notch use on or off with
 * a flag applied through LayoutParamsEx. All of this goes through reflection, so the class loads
 * on any device. Every reflective failure is swallowed: isNotchScreen returns false, getNotchSize
 * returns a size with no height set, and enableNotchScreen leaves the window as it was. The window
 * comes from the inherited init.
 */
package com.ma.base.notch;

import android.view.Window;
import android.view.WindowManager;

/**
 * Huawei/Honor before Android 9: the notch is reported by the system class HwNotchSizeUtil and
 * enabled with a window flag through LayoutParamsEx.
 */
public class NotchImplByHuaWei extends NotchImplByAndroidP {
    private static final int FLAG_NOTCH_SUPPORT = 0x00010000;

    @Override
    public boolean isNotchScreen() {
        try {
            Class<?> cls = Class.forName("com.huawei.android.util.HwNotchSizeUtil");
            return (Boolean) cls.getMethod("hasNotchInScreen").invoke(null);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public NotchSize getNotchSize() {
        NotchSize size = new NotchSize();
        try {
            Class<?> cls = Class.forName("com.huawei.android.util.HwNotchSizeUtil");
            int[] arr = (int[]) cls.getMethod("getNotchSize").invoke(null);
            // Element 1 of the returned array is taken as the height; an array that is too short
            // is caught like any other failure.
            size.setHeight(arr[1]);
        } catch (Exception e) {
            // 0 falls back to the status bar height
        }
        return size;
    }

    @Override
    public void enableNotchScreen(boolean enable) {
        Window window = getSelfWindow();
        // Without init there is no window, so nothing is changed.
        if (window == null) {
            return;
        }
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            Class<?> cls = Class.forName("com.huawei.android.view.LayoutParamsEx");
            Object ex = cls.getConstructor(WindowManager.LayoutParams.class).newInstance(lp);
            cls.getMethod(enable ? "addHwFlags" : "clearHwFlags", int.class).invoke(ex, FLAG_NOTCH_SUPPORT);
            // updateViewLayout applies the changed params to the already attached decor view, so
            // the flag takes effect on the window as it is shown.
            window.getWindowManager().updateViewLayout(window.getDecorView(), lp);
        } catch (Exception e) {
            // not a Huawei system
        }
    }
}
