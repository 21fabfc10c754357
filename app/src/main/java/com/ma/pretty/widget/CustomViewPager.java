/*
 * ViewPager that can turn off swipe interception on demand and ignores touches while it has no
 * pages. openNoScrollEnable and closeNoScrollEnable flip an AtomicBoolean that is read on each
 * intercept. Both touch hooks first check that pages exist by reading ViewPager's private item
 * list through reflection.
 */
package com.ma.pretty.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.ma.base.hk.ReflectionUtil;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class CustomViewPager extends ViewPager {

    /**
     * When true, the pager stops taking gestures from its children; onTouchEvent does not read it,
     * so events that reach the pager directly are still handled.
     */
    private final AtomicBoolean isNoScrollState = new AtomicBoolean(false);


    public CustomViewPager(@NonNull Context context) {
        super(context);
    }

    public CustomViewPager(@NonNull Context context,
                           @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void closeNoScrollEnable(){
    	isNoScrollState.set(false);
    }
    
    public void openNoScrollEnable(){
    	isNoScrollState.set(true);
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(isNoScrollState.get()) {
            return false;
        }
        // No page views are attached at position 0, so there is nothing to swipe and the event is
        // left to others.
        if (getCurrentItem() == 0 && getChildCount() == 0) {
            return false;
        }
        if (getItemSize() == 0) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getCurrentItem() == 0 && getChildCount() == 0) {
            return false;
        }
        if (getItemSize() == 0) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    private int getItemSize() {
        // Stays -1 when reflection fails or the field is not an ArrayList; since -1 is not 0, the
        // touch hooks then fall through to normal ViewPager handling.
        int size = -1;
        try {
            Object object = ReflectionUtil.get(ViewPager.class, "mItems", this);
            if (object instanceof ArrayList) {
                size = ((ArrayList) object).size();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }
}
