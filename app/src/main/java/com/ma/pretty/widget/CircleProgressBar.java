/*
 * Draws a ring-shaped progress indicator centred in the view, with the progress value or an
 * optional tip text in its middle. Sizes and colours are read from XML attributes once, at
 * construction, and built into two Paint objects. setProgress stores the value and schedules a
 * redraw, and onDraw works out the sweep, opacity and text position from currentProgress against
 * totalProgress.
 */
package com.ma.pretty.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ma.base.utils.StringUtils;
import com.ma.pretty.R;

public class CircleProgressBar extends View {
    private float radius;//半径
    private float strokeWidth;//画笔宽度
    private float textSize;//文字字体大小
    private int ringColor;//圆环颜色
    private int textColor;//文字颜色

    private Paint ringPaint;
    private Paint textPaint;
    private int currentProgress;
    /**
     * No setter is shown, so the scale is always 100; the sweep is current / total * 360, e.g.
     * progress 25 gives a 90 degree arc.
     */
    private int totalProgress = 100;
    /**
     * Base opacity added to a progress-scaled part: progress 0 gives 100, and progress 50 gives
     * 0.5 * 230 + 100 = 215, so the ring darkens as it fills.
     */
    private int alpha = 100;
    private float txtWidth;
    private float txtHeight;
    private String tips;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initVariable();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleProgressbar, 0, 0);
        radius = typedArray.getDimension(R.styleable.CircleProgressbar_radius, 30);
        textSize = typedArray.getDimension(R.styleable.CircleProgressbar_progress1_textSize, 10);
        strokeWidth = typedArray.getDimension(R.styleable.CircleProgressbar_progress1_strokeWidth, 10);
        ringColor = typedArray.getColor(R.styleable.CircleProgressbar_progress1_ringColor, 0xFF0000);
        textColor = typedArray.getColor(R.styleable.CircleProgressbar_progress1_textColor, 0xffffffff);
    }

    private void initVariable() {
        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setDither(true);
        ringPaint.setColor(ringColor);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setStrokeWidth(strokeWidth);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Measured once from ascent to descent, because the text size does not change after
        // construction.
        txtHeight = Math.abs(fontMetrics.ascent) + fontMetrics.descent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Negative progress draws nothing at all, not even the text.
        if (currentProgress >= 0) {
            ringPaint.setAlpha((int) ((float) currentProgress / totalProgress * 230 + alpha));
            RectF oval = new RectF(getWidth() / 2 - radius, getHeight() / 2 - radius, getWidth() / 2 + radius, getHeight() / 2 + radius);
            canvas.drawArc(oval, 0, 0, false, ringPaint);//画圆形
            // Starting at -90 puts the start of the arc at the top, and it sweeps clockwise from
            // there.
            canvas.drawArc(oval, -90, (float) currentProgress / totalProgress * 360, false, ringPaint);//画圆弧

            String txt = currentProgress +"";
            // The tip replaces "0" only while it is set and non-empty; otherwise the number itself
            // is shown.
            if(currentProgress == 0 && StringUtils.isNotEmpty(tips)) {
                txt = tips;
            }
            txtWidth = textPaint.measureText(txt,0,txt.length());
            // Centred horizontally by measured width; dropping the baseline a quarter of the text
            // height below centre puts the glyphs close to vertical centre.
            canvas.drawText(txt, getWidth() / 2 - txtWidth / 2, getHeight() / 2 + txtHeight / 4, textPaint);//画进度文字
        }
    }

    public void setProgress(int currentProgress) {
        this.currentProgress = currentProgress;
        postInvalidate();
    }

    public void setTipsByZero(String tips) {
        // No redraw is requested here, so the tip first appears on the next draw, e.g. after
        // setProgress.
        this.tips = tips;
    }
}
