// A small working stand-in for the AMap map SDK's MapView (whose native renderer does not load on
// the JVM), written from its callers: a plain map view that, between onCreate and onDestroy, draws
// a grid of streets, the device's position in its centre when the location layer is on (in the
// MyLocationStyle's colours) and a location button when the UiSettings ask for one.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final AMap map;
    private boolean created;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        map = new AMap(this);
        setWillNotDraw(false);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
        invalidate();
    }

    public void onResume() {
        invalidate();
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        created = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!created) return;
        canvas.drawColor(Color.rgb(0xF2, 0xEF, 0xE9));
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(4 * density);
        float step = 64 * density;
        for (float x = step / 2; x < getWidth(); x += step) canvas.drawLine(x, 0, x, getHeight(), paint);
        for (float y = step / 2; y < getHeight(); y += step) canvas.drawLine(0, y, getWidth(), y, paint);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        if (map.myLocationEnabled && map.myLocationStyle.isMyLocationShowing()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(map.myLocationStyle.getRadiusFillColor());
            canvas.drawCircle(cx, cy, 40 * density, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(density);
            paint.setColor(map.myLocationStyle.getStrokeColor());
            canvas.drawCircle(cx, cy, 40 * density, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
            canvas.drawCircle(cx, cy, 6 * density, paint);
        }
        if (map.getUiSettings().myLocationButtonEnabled) {
            float size = 40 * density, margin = 16 * density;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawRect(getWidth() - margin - size, getHeight() - margin - size, getWidth() - margin, getHeight() - margin, paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawCircle(getWidth() - margin - size / 2, getHeight() - margin - size / 2, 6 * density, paint);
        }
    }
}
