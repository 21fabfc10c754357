// A small working stand-in for WheelView (Android-PickerView), written from its callers: a wheel
// that draws its adapter's items around a centre row, scrolls and flings by touch, settles on an
// item and reports it.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;

public class WheelView extends View {
    public enum DividerType { FILL, WRAP, RECT }

    /** Told the index the wheel settled on after a scroll. */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final float density;
    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private int currentItem;
    /** Scroll distance from currentItem's row, in pixels. */
    private float offset;
    private boolean cyclic;
    private int itemsVisible = 5;
    private float lineSpacingMultiplier = 1.6f;
    private float textSize;
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    private int dividerColor = 0xFFD5D5D5;
    private DividerType dividerType = DividerType.FILL;
    private boolean alphaGradient;
    private String label;
    private boolean centerLabel;
    private VelocityTracker velocity;
    private float lastY;
    /** 0 idle or dragging, 1 flinging, 2 settling on an item. */
    private int motion;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        textSize = 16 * density;
        scroller = new OverScroller(context);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        scroller.forceFinished(true);
        offset = 0;
        currentItem = Math.max(0, Math.min(currentItem, count() - 1));
        requestLayout();
        invalidate();
    }

    /** The item nearest the centre row. */
    public int getCurrentItem() {
        if (count() == 0) return 0;
        int index = Math.round((currentItem * itemHeight() + offset) / itemHeight());
        return cyclic ? Math.floorMod(index, count()) : Math.max(0, Math.min(index, count() - 1));
    }

    public void setCurrentItem(int currentItem) {
        scroller.forceFinished(true);
        motion = 0;
        offset = 0;
        this.currentItem = Math.max(0, Math.min(currentItem, count() - 1));
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setItemsVisibleCount(int count) {
        // The library's WheelView stores this odd count plus two, for a half-hidden row above and
        // below, while this stub keeps the odd count as given, so a count of 4 gives 5 rows here
        // where the library would lay out 7.
        itemsVisible = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = Math.max(1f, multiplier);
        requestLayout();
    }

    /** The item text size in dp. */
    public void setTextSize(float size) {
        // Unlike the library's WheelView, which ignores a size that is not above zero, this stub
        // scales any size as given, so 0 makes every row zero pixels high.
        textSize = size * density;
        requestLayout();
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setDividerType(DividerType type) {
        dividerType = type;
        invalidate();
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    /** A unit shown after every item, or once beside the centre row when centerLabel is set. */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return textSize * lineSpacingMultiplier;
    }

    private String text(int index) {
        Object item = adapter.getItem(index);
        String s = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        return label != null && !centerLabel ? s + label : s;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(textSize);
        float width = 0;
        for (int i = 0; i < count(); i++) width = Math.max(width, paint.measureText(text(i)));
        setMeasuredDimension(resolveSize((int) width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) (itemHeight() * itemsVisible), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        float base = currentItem * h + offset;
        int first = (int) Math.floor(base / h) - itemsVisible / 2 - 1;
        float maxWidth = 0;
        for (int k = first; k <= first + itemsVisible + 2 && count > 0; k++) {
            int index = cyclic ? Math.floorMod(k, count) : k;
            if (index < 0 || index >= count) continue;
            float y = centerY + k * h - base;
            float distance = Math.abs(y - centerY);
            String s = text(index);
            maxWidth = Math.max(maxWidth, paint.measureText(s));
            paint.setColor(distance < h / 2 ? textColorCenter : textColorOut);
            if (alphaGradient) {
                float fade = Math.max(0f, 1f - distance / (getHeight() / 2f));
                paint.setAlpha((int) (paint.getAlpha() * fade));
            }
            canvas.drawText(s, centerX, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        if (label != null && centerLabel) {
            paint.setColor(textColorCenter);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(label, centerX + maxWidth / 2 + 4 * density, centerY - (paint.descent() + paint.ascent()) / 2, paint);
        }
        paint.setColor(dividerColor);
        paint.setStrokeWidth(density);
        float top = centerY - h / 2;
        float bottom = centerY + h / 2;
        float pad = 8 * density;
        if (dividerType == DividerType.RECT) {
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRoundRect(new RectF(pad, top, getWidth() - pad, bottom), 4 * density, 4 * density, paint);
            paint.setStyle(Paint.Style.FILL);
        } else {
            float left = dividerType == DividerType.WRAP ? centerX - maxWidth / 2 - pad : 0;
            float right = dividerType == DividerType.WRAP ? centerX + maxWidth / 2 + pad : getWidth();
            canvas.drawLine(left, top, right, top, paint);
            canvas.drawLine(left, bottom, right, bottom, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) return false;
        if (velocity == null) velocity = VelocityTracker.obtain();
        velocity.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                motion = 0;
                lastY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += lastY - event.getY();
                lastY = event.getY();
                clampOffset();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocity.computeCurrentVelocity(1000);
                float vy = velocity.getYVelocity();
                velocity.recycle();
                velocity = null;
                if (Math.abs(vy) > ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity()) {
                    int min = cyclic ? Integer.MIN_VALUE / 2 : (int) (-currentItem * itemHeight());
                    int max = cyclic ? Integer.MAX_VALUE / 2 : (int) ((count() - 1 - currentItem) * itemHeight());
                    scroller.fling(0, (int) offset, 0, (int) -vy, 0, 0, min, max);
                    motion = 1;
                    postInvalidateOnAnimation();
                } else {
                    settle();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void clampOffset() {
        if (cyclic) return;
        float h = itemHeight();
        offset = Math.max(-currentItem * h, Math.min(offset, (count() - 1 - currentItem) * h));
    }

    /** Scrolls to the nearest item's row. */
    private void settle() {
        float h = itemHeight();
        float target = Math.round(offset / h) * h;
        motion = 2;
        scroller.startScroll(0, (int) offset, 0, (int) (target - (int) offset), 200);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (motion == 0) return;
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            clampOffset();
            postInvalidateOnAnimation();
        } else if (motion == 1) {
            settle();
        } else {
            motion = 0;
            int index = getCurrentItem();
            currentItem = index;
            offset = 0;
            invalidate();
            if (listener != null) listener.onItemSelected(index);
        }
    }
}
