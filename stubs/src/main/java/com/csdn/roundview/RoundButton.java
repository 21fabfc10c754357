// A small working stand-in for the csdn RoundView library's RoundButton, written from its callers: a
// Button with a rounded fill and stroke taken from its rv_* attributes.
package com.csdn.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class RoundButton extends Button {
    private RoundDelegate delegate;

    public RoundButton(Context context) {
        this(context, null);
    }

    public RoundButton(Context context, AttributeSet attrs) {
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
