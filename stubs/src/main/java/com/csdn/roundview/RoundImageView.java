// A small working stand-in for the csdn RoundView library's RoundImageView, written from its
// callers: an ImageView whose image is clipped to rounded corners, with a border drawn over it.
package com.csdn.roundview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundImageView extends ImageView {
    private RoundDelegate delegate;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, false);
    }

    RoundImageView(Context context, AttributeSet attrs, boolean circle) {
        super(context, attrs);
        delegate = new RoundDelegate(this, attrs, circle, false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        delegate.refresh();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        delegate.clip(canvas);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        delegate.drawStroke(canvas);
    }

    @Override
    public void setBackgroundColor(int color) {
        if (delegate == null) super.setBackgroundColor(color);
        else delegate.setFillColor(color);
    }

    public void setStrokeColor(int color) {
        delegate.setStroke(color, delegate.strokeWidth);
    }

    public void setBorderColor(int color) {
        setStrokeColor(color);
    }

    public void setBorderWidthDP(float dp) {
        delegate.setStroke(delegate.strokeColor, dp * getResources().getDisplayMetrics().density);
    }

    /** The corner radius in pixels. */
    public void setBorderRadius(float radius) {
        delegate.setRadius(radius);
    }
}
