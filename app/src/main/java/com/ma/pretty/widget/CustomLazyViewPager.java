/*
 * Forces the inherited ViewPager's offscreen page limit to 0 right after construction, which gets
 * past the public setter that raises values below 1 to 1. As a result the pager does not
 * pre-create neighbouring pages. Touch handling is inherited unchanged from CustomViewPager.
 */
package com.ma.pretty.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class CustomLazyViewPager extends CustomViewPager {

    public CustomLazyViewPager(@NonNull Context context) {
        super(context);
        forceOffscreenPageLimit(0);
    }

    public CustomLazyViewPager(@NonNull Context context,
                               @Nullable AttributeSet attrs) {
        super(context, attrs);
        forceOffscreenPageLimit(0);
    }

    // Writes the field directly so the limit can go below the minimum that setOffscreenPageLimit enforces
    private void forceOffscreenPageLimit(int limit) {
        try {
            Class<?> cls = ViewPager.class;
            Field field = cls.getDeclaredField("mOffscreenPageLimit");
            field.setAccessible(true);
            // If the field lookup fails, the exception is only logged and the default limit of 1
            // stays.
            field.setInt(this, limit);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
