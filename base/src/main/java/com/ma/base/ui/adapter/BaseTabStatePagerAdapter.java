package com.ma.base.ui.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Same idea as BaseTabPagerAdapter, but each tab's icon and background come as resource ids
 * instead of Drawables.
 */
public abstract class BaseTabStatePagerAdapter extends FragmentStatePagerAdapter{
    public BaseTabStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }
    /** 子Tab的默认图标*/
    public abstract int getPageImageResourceId(int index);
    /** 子Tab的背景*/
    public abstract int getPageBackgroupResourceId(int index);
}
