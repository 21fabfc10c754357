package com.ma.base.notch;

import android.view.Window;

/**
 * Oppo before Android 9: the notch is a system feature of the package manager. The size falls
 * back to the status bar height.
 */
public class NotchImplByOppo extends NotchImplByAndroidP {

    @Override
    public boolean isNotchScreen() {
        Window window = getSelfWindow();
        return window != null && window.getContext().getPackageManager()
                .hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }
}
