// A small working stand-in for the csdn RoundView library's RoundRelativeLayout, written from its callers: a
// RelativeLayout with a rounded fill from its rv_* attributes, its children clipped to the corners
// and the stroke drawn over them.
package com.csdn.roundview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RoundRelativeLayout extends RelativeLayout {
    private RoundDelegate delegate;

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundDelegate(this, attrs, false, false);
        setWillNotDraw(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        delegate.refresh();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int save = canvas.save();
        delegate.clip(canvas);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
        delegate.drawStroke(canvas);
    }

    @Override
    public void setBackgroundColor(int color) {
        if (delegate == null) super.setBackgroundColor(color);
        else delegate.setFillColor(color);
    }
}
