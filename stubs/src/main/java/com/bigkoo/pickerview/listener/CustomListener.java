// A small working stand-in for Android-PickerView's CustomListener, written from its callers: it
// sets up the custom layout a picker was given.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
