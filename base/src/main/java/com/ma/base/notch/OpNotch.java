/*
 * Contract for a notch strategy: bind a window, ask whether a notch exists and how big it is, and
 * switch drawing into it on or off.
 */
package com.ma.base.notch;

import android.view.Window;

public interface OpNotch {
    void init(Window window);

    boolean isNotchScreen();

    NotchSize getNotchSize();

    void enableNotchScreen(boolean enable);
}
