/*
 * Draws one dashed line over a solid background colour: along the left edge, or along the top edge
 * when dashLineStyle is 1. The constructor reads the line colour, style, dash length, gap and
 * background from XML, then builds the paint and the dash effect. onMeasure sets the stroke
 * thickness from the view's size, and onDraw fills the background and then strokes the path.
 */
package com.ma.pretty.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.ma.pretty.R;

public class DashLineView extends View {

    private Path mPath;
    private Paint mPaint;
    private PathEffect pathEffect;
    private int defaultBgColor = 0xffffffff;

    private int lineBgColor;
    private int lineStyle = 0;
    private float lineSegmentW;
    private float lineSegmentOff;

    public DashLineView(Context context) {
        this(context, null);
    }

    public DashLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default dash length and gap are both 2 dp converted to pixels.
        float dp1 = 1.0f * SizeUtils.dp2px(2.0f);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DashLineView);
        int lineColor = ta.getColor(R.styleable.DashLineView_dashLineColor, 0xff000000);
        lineStyle = ta.getInt(R.styleable.DashLineView_dashLineStyle, 0);
        lineSegmentW = ta.getDimension(R.styleable.DashLineView_dash_segmentW, dp1);
        lineSegmentOff = ta.getDimension(R.styleable.DashLineView_dash_segmentOff, dp1);
        lineBgColor = ta.getColor(R.styleable.DashLineView_dashLineBgColor, defaultBgColor);
        ta.recycle();
        // This must run after the segment sizes are read, because the dash intervals are built
        // from them.
        init(context, lineColor);
    }

    void init(Context context, int lineColor) {
        mPath = new Path();
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(lineColor);
        mPaint.setAntiAlias(true);
        float[] lines = new float[]{lineSegmentW, lineSegmentOff};
        // Intervals alternate on and off lengths, and phase 0 makes the line start with a drawn
        // dash.
        pathEffect = new DashPathEffect(lines, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(lineBgColor);
        try {
            mPath.moveTo(0, 0);
            int h = getHeight();
            if (lineStyle == 1) {
                //横着
                int w = getWidth();
                mPath.lineTo(w, 0);
            } else {
                //竖着
                mPath.lineTo(0, h);
            }
            mPaint.setPathEffect(pathEffect);
            canvas.drawPath(mPath, mPaint);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The stroke is half the cross size because the line lies on the view's edge and the
        // stroke is centred on it: a 4 px wide vertical view gets a 2 px stroke, leaving a 1 px
        // band inside the view.
        int lineStroke = lineStyle == 0 ? getMeasuredWidth() / 2 : getMeasuredHeight() / 2;
        mPaint.setStrokeWidth(lineStroke);
    }
}
