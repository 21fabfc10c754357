package com.ma.pretty.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 自定义ViewPager
 */
public class LazyViewPager extends ViewPager {
    /**
     * Starts false, so the pager never steals a gesture from its children until this is set true.
     */
    private final AtomicBoolean ab_can_scroll = new AtomicBoolean(false);

    public LazyViewPager(Context context) {
        super(context);
        // Forced to 0 after the superclass constructor, so no neighbouring pages are prepared
        // ahead.
        forceOffscreenPageLimit(0);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        forceOffscreenPageLimit(0);
    }

    @Override
    public void setOffscreenPageLimit(int limit) {
        // Goes through the normal setter, so any later call applies its minimum and replaces the
        // forced 0.
        super.setOffscreenPageLimit(limit);
    }

    // Writes the field directly so the limit can go below the minimum that setOffscreenPageLimit enforces
    private void forceOffscreenPageLimit(int limit) {
        try {
            Class<?> cls = ViewPager.class;
            Field field = cls.getDeclaredField("mOffscreenPageLimit");
            field.setAccessible(true);
            field.setInt(this, limit);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Implement this method to intercept all touch screen motion events.  This
     * allows you to watch events as they are dispatched to your children, and
     * take ownership of the current gesture at any point.
     * <p>
     * <p>Using this function takes some care, as it has a fairly complicated
     * interaction with {@link View#onTouchEvent(MotionEvent)
     * View.onTouchEvent(MotionEvent)}, and using it requires implementing
     * that method as well as this one in the correct way.  Events will be
     * received in the following order:
     * <p>
     * <ol>
     * <li> You will receive the down event here.
     * <li> The down event will be handled either by a child of this view
     * group, or given to your own onTouchEvent() method to handle; this means
     * you should implement onTouchEvent() to return true, so you will
     * continue to see the rest of the gesture (instead of looking for
     * a parent view to handle it).  Also, by returning true from
     * onTouchEvent(), you will not receive any following
     * events in onInterceptTouchEvent() and all touch processing must
     * happen in onTouchEvent() like normal.
     * <li> For as long as you return false from this function, each following
     * event (up to and including the final up) will be delivered first here
     * and then to the target's onTouchEvent().
     * <li> If you return true from here, you will not receive any
     * following events: the target view will receive the same event but
     * with the action {@link MotionEvent#ACTION_CANCEL}, and all further
     * events will be delivered to your onTouchEvent() method and no longer
     * appear here.
     * </ol>
     *
     * @param event The motion event being dispatched down the hierarchy.
     * @return Return true to steal motion events from the children and have
     * them dispatched to this ViewGroup through onTouchEvent().
     * The current target will receive an ACTION_CANCEL event, and no further
     * messages will be delivered here. （将要被分发下去的事件）
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Short-circuits: while the flag is false, super is never called, so the pager neither
        // intercepts nor records the gesture start, and children get every event. onTouchEvent is
        // not overridden, so touches no child consumes still reach the pager.
        return ab_can_scroll.get() && super.onInterceptTouchEvent(event);
    }
}
