/*
 * Lowers Material TabLayout's private scrollableTabMinWidth to 10 pixels in each constructor, so
 * tabs in scrollable mode can be narrower than the library default. The write goes through
 * ReflectionUtil after super has already applied the XML attributes.
 */
package com.ma.pretty.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.ma.base.hk.ReflectionUtil;

import org.jetbrains.annotations.NotNull;

public class CustomTabLayout extends TabLayout {

    public CustomTabLayout(@NonNull @NotNull Context context) {
        super(context);
        initMinWidth();
    }

    private void initMinWidth() {
        try {
            // A failed reflective write is only logged, and the library's own minimum width stays
            // in effect.
            ReflectionUtil.set(TabLayout.class, "scrollableTabMinWidth", this, 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public CustomTabLayout(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        initMinWidth();
    }

    public CustomTabLayout(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMinWidth();
    }
}
