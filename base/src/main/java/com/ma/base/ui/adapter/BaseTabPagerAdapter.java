package com.ma.base.ui.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Base for tab pagers that keep fragment state: each subclass supplies a Drawable icon and a
 * Drawable background for each tab index, and may also supply a text color list.
 */
public abstract class BaseTabPagerAdapter extends FragmentStatePagerAdapter {

    public BaseTabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /** 子Tab的默认图标 */
    public abstract Drawable getPageImage(int index);

    /** 子Tab的背景 */
    public abstract Drawable getPageBackground(int index);

    /**
     * 子Tab文字的默认颜色
     */
    public ColorStateList getTextColorStateList() {
        // The base version returns null, so a caller gets no color list unless a subclass
        // overrides this.
        return null;
    }
}
