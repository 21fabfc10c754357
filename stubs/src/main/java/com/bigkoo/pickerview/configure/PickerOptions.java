// A small working stand-in for Android-PickerView's PickerOptions, written from its callers: the
// settings a TimePickerBuilder collects for its TimePickerView.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    /**
     * Stays 0 unless setLayoutRes is called, whereas the library's PickerOptions starts it at its
     * own time-picker layout.
     */
    public int layoutRes;
    public CustomListener customListener;
    public boolean[] type = {true, true, true, false, false, false};
    public boolean isCenterLabel = true;
    public int dividerColor = 0xFFD5D5D5;
    public int textColorCenter = 0xFF2A2A2A;
    public int textColorOut = 0xFFA8A8A8;
    public float lineSpacingMultiplier = 1.6f;
    public int outSideColor = 0x60000000;
    public int itemsVisibleCount = 9;
    public int textSizeContent = 18;
    public boolean cancelable = true;
    public boolean isAlphaGradient;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public boolean isDialog;
    public boolean isLunarCalendar;
}
