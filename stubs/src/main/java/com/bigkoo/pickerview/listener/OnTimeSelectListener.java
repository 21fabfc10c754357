// A small working stand-in for Android-PickerView's OnTimeSelectListener, written from its callers:
// receives the date a time picker returns.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
