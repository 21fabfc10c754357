/*
 * Answers notch questions from the window's DisplayCutout on API 28 and above. Below API 28 it
 * reports no notch, leaves the size unset and leaves the window unchanged. init must run first,
 * since before it every method behaves as if there were no cutout. The cutout comes from the decor
 * view's root insets, which stay null until the view is attached, so earlier calls also find none.
 */
package com.ma.base.notch;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

/**
 * Notch handling through the display cutout API of Android 9 (API 28). The cutout is known once
 * the window's decor view is attached.
 */
public class NotchImplByAndroidP implements OpNotch {
    private Window window;

    @Override
    public void init(Window window) {
        this.window = window;
    }

    public Window getSelfWindow() {
        return window;
    }

    @Override
    public boolean isNotchScreen() {
        DisplayCutout cutout = getDisplayCutout();
        // A cutout with no bounding rects counts as no notch.
        return cutout != null && !cutout.getBoundingRects().isEmpty();
    }

    @Override
    public NotchSize getNotchSize() {
        NotchSize size = new NotchSize();
        DisplayCutout cutout = getDisplayCutout();
        if (cutout != null) {
            // Uses the safe top inset, the distance content must keep clear at the top, not the
            // height of any single rect.
            size.setHeight(cutout.getSafeInsetTop());
        }
        return size;
    }

    @Override
    public void enableNotchScreen(boolean enable) {
        if (window == null || Build.VERSION.SDK_INT < 28) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        // SHORT_EDGES lets the layout extend into the cutout on short edges; DEFAULT hands the
        // choice back to the system.
        lp.layoutInDisplayCutoutMode = enable
                ? WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                : WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
        window.setAttributes(lp);
    }

    private DisplayCutout getDisplayCutout() {
        if (window == null || Build.VERSION.SDK_INT < 28) {
            return null;
        }
        WindowInsets insets = window.getDecorView().getRootWindowInsets();
        return insets == null ? null : insets.getDisplayCutout();
    }
}
