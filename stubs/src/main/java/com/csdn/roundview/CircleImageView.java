// A small working stand-in for the csdn RoundView library's CircleImageView, written from its
// callers: a RoundImageView whose corners are always half its shorter side.
package com.csdn.roundview;

import android.content.Context;
import android.util.AttributeSet;

public class CircleImageView extends RoundImageView {
    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs, true);
    }
}
