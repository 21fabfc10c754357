// A small working stand-in for ZXingLite 1.x's ViewfinderView, written from its callers: dims the
// preview outside a centred square scan frame, marks its corners and, while scanning, sweeps a
// scan line through it.
package com.king.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {
    private static final long SWEEP_MS = 2000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private boolean scanning;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    /**
     * Here attrs only reach View; ZXingLite's ViewfinderView reads its frame, mask and laser
     * styling from them, and this stub draws fixed colours instead.
     */
    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    void setScanning(boolean scanning) {
        this.scanning = scanning;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight()) * 0.625f;
        RectF f = new RectF((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x60000000);
        canvas.drawRect(0, 0, getWidth(), f.top, paint);
        canvas.drawRect(0, f.bottom, getWidth(), getHeight(), paint);
        canvas.drawRect(0, f.top, f.left, f.bottom, paint);
        canvas.drawRect(f.right, f.top, getWidth(), f.bottom, paint);
        paint.setColor(Color.WHITE);
        float len = 16 * density, w = 3 * density;
        canvas.drawRect(f.left, f.top, f.left + len, f.top + w, paint);
        canvas.drawRect(f.left, f.top, f.left + w, f.top + len, paint);
        canvas.drawRect(f.right - len, f.top, f.right, f.top + w, paint);
        canvas.drawRect(f.right - w, f.top, f.right, f.top + len, paint);
        canvas.drawRect(f.left, f.bottom - w, f.left + len, f.bottom, paint);
        canvas.drawRect(f.left, f.bottom - len, f.left + w, f.bottom, paint);
        canvas.drawRect(f.right - len, f.bottom - w, f.right, f.bottom, paint);
        canvas.drawRect(f.right - w, f.bottom - len, f.right, f.bottom, paint);
        if (scanning) {
            float y = f.top + f.height() * (SystemClock.uptimeMillis() % SWEEP_MS) / SWEEP_MS;
            canvas.drawRect(f.left + w, y, f.right - w, y + density, paint);
            postInvalidateDelayed(20);
        }
    }
}
