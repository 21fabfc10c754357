// A small working stand-in for the csdn RoundView library's RoundView, written from its callers: a
// View with a rounded fill and stroke taken from its rv_* attributes.
package com.csdn.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RoundView extends View {
    private RoundDelegate delegate;

    public RoundView(Context context) {
        this(context, null);
    }

    public RoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundDelegate(this, attrs, false, true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        delegate.refresh();
    }

    @Override
    public void setBackgroundColor(int color) {
        if (delegate == null) super.setBackgroundColor(color);
        else delegate.setFillColor(color);
    }
}
