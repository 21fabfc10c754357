// A small working stand-in for the csdn RoundView library, written from its callers: the fill,
// stroke and corners that every Round* view reads from its rv_* attributes and draws.
package com.csdn.roundview;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

final class RoundDelegate {
    private final View view;
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final float[] corners = new float[4]; // TL, TR, BR, BL
    private final boolean strokeInBackground;
    /** Whether this view paints its own background (an rv_* attribute or setter was used). */
    private boolean active;
    int fillColor = Color.TRANSPARENT;
    int strokeColor = Color.TRANSPARENT;
    float strokeWidth;
    boolean halfHeight;

    RoundDelegate(View view, AttributeSet attrs, boolean halfHeight, boolean strokeInBackground) {
        this.view = view;
        this.halfHeight = halfHeight;
        this.strokeInBackground = strokeInBackground;
        strokePaint.setStyle(Paint.Style.STROKE);
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.RoundView);
        active = a.hasValue(R.styleable.RoundView_rv_backgroundColor) || a.hasValue(R.styleable.RoundView_rv_strokeColor);
        fillColor = a.getColor(R.styleable.RoundView_rv_backgroundColor, Color.TRANSPARENT);
        strokeColor = a.getColor(R.styleable.RoundView_rv_strokeColor, Color.TRANSPARENT);
        strokeWidth = a.getDimension(R.styleable.RoundView_rv_strokeWidth, 0f);
        float radius = a.getDimension(R.styleable.RoundView_rv_cornerRadius, 0f);
        corners[0] = a.getDimension(R.styleable.RoundView_rv_cornerRadius_TL, radius);
        corners[1] = a.getDimension(R.styleable.RoundView_rv_cornerRadius_TR, radius);
        corners[2] = a.getDimension(R.styleable.RoundView_rv_cornerRadius_BR, radius);
        corners[3] = a.getDimension(R.styleable.RoundView_rv_cornerRadius_BL, radius);
        this.halfHeight |= a.getBoolean(R.styleable.RoundView_rv_isRadiusHalfHeight, false);
        a.recycle();
        refresh();
    }

    void setRadius(float radius) {
        for (int i = 0; i < 4; i++) corners[i] = radius;
        refresh();
    }

    void setFillColor(int color) {
        fillColor = color;
        active = true;
        refresh();
    }

    void setStroke(int color, float width) {
        strokeColor = color;
        strokeWidth = width;
        active = true;
        refresh();
    }

    private float[] radii() {
        float[] r = new float[8];
        float half = Math.min(view.getWidth(), view.getHeight()) / 2f;
        for (int i = 0; i < 4; i++) {
            float c = halfHeight ? half : Math.min(corners[i], half > 0 ? half : corners[i]);
            r[2 * i] = c;
            r[2 * i + 1] = c;
        }
        return r;
    }

    /** Rebuilds the background drawable; call after a size or attribute change. */
    void refresh() {
        if (active) {
            GradientDrawable d = new GradientDrawable();
            d.setCornerRadii(radii());
            d.setColor(fillColor);
            if (strokeInBackground && strokeWidth > 0) d.setStroke(Math.round(strokeWidth), strokeColor);
            view.setBackground(d);
        }
        view.invalidate();
    }

    private void buildPath() {
        path.reset();
        rect.set(0, 0, view.getWidth(), view.getHeight());
        path.addRoundRect(rect, radii(), Path.Direction.CW);
    }

    /** Clips the content to the rounded outline. */
    void clip(Canvas canvas) {
        buildPath();
        canvas.clipPath(path);
    }

    /** Draws the stroke over the content (image and layout views). */
    void drawStroke(Canvas canvas) {
        if (strokeWidth <= 0 || Color.alpha(strokeColor) == 0) return;
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
        float inset = strokeWidth / 2f;
        rect.set(inset, inset, view.getWidth() - inset, view.getHeight() - inset);
        float[] r = radii();
        for (int i = 0; i < r.length; i++) r[i] = Math.max(0f, r[i] - inset);
        path.reset();
        path.addRoundRect(rect, r, Path.Direction.CW);
        canvas.drawPath(path, strokePaint);
    }
}
