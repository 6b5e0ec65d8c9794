// Stand-in for Jay-Goo's RangeSeekBar library, which no registry here serves: a drawn bar with one
// thumb (layout attribute rsb_mode="single") or two (rsb_mode="range") that the user drags.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

public class RangeSeekBar extends View {
    private static final int MODE_SINGLE = 1;

    private final boolean single;
    private final SeekBar left = new SeekBar();
    private final SeekBar right = new SeekBar();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float min = 0;
    private float max = 100;
    private DecimalFormat indicatorFormat = new DecimalFormat("0.0");
    private OnRangeChangedListener listener;
    private SeekBar dragging;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only rsb_mode is read here, matched by attribute name in any namespace. The library also
        // takes attributes such as rsb_min and rsb_max from the layout; this stub ignores them, so
        // the range stays 0 to 100 until setRange is called.
        int mode = 2;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("rsb_mode".equals(attrs.getAttributeName(i))) {
                mode = attrs.getAttributeIntValue(i, mode);
            }
        }
        single = mode == MODE_SINGLE;
        right.value = max;
        float density = getResources().getDisplayMetrics().density;
        int inset = Math.round(16 * density);
        setPadding(inset, 0, inset, 0);
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** Sets the range; the values are kept inside it. */
    public void setRange(float min, float max) {
        this.min = min;
        this.max = max;
        set(left.value, right.value, false);
    }

    /** Sets both values. */
    public void setProgress(float leftValue, float rightValue) {
        set(leftValue, rightValue, false);
    }

    /** Sets the single thumb's value. */
    public void setProgress(float value) {
        set(value, right.value, false);
    }

    public void setIndicatorTextDecimalFormat(String pattern) {
        indicatorFormat = new DecimalFormat(pattern);
        invalidate();
    }

    public SeekBar getLeftSeekBar() {
        return left;
    }

    public SeekBar getRightSeekBar() {
        return right;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private void set(float leftValue, float rightValue, boolean fromUser) {
        // With one thumb, the hidden right one stands at the range's end.
        right.value = single ? max : clamp(rightValue, min, max);
        left.value = clamp(leftValue, min, single ? max : right.value);
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, left.value, right.value, fromUser);
        }
    }

    private static float clamp(float value, float low, float high) {
        return Math.max(low, Math.min(high, value));
    }

    private float trackWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private float xOf(SeekBar thumb) {
        return getPaddingLeft() + (max > min ? (thumb.value - min) / (max - min) * trackWidth() : 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float toLeft = Math.abs(x - xOf(left));
                float toRight = Math.abs(x - xOf(right));
                dragging = single || toLeft < toRight || (toLeft == toRight && x < xOf(left)) ? left : right;
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, dragging == left);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging != null) {
                    float value = min + (x - getPaddingLeft()) / trackWidth() * (max - min);
                    set(dragging == left ? value : left.value, dragging == right ? value : right.value, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != null && listener != null) {
                    listener.onStopTrackingTouch(this, dragging == left);
                }
                dragging = null;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() * 0.7f;
        float radius = getPaddingLeft() / 2f;
        paint.setColor(Color.GRAY);
        canvas.drawRect(getPaddingLeft(), y - 2, getWidth() - getPaddingRight(), y + 2, paint);
        paint.setColor(Color.WHITE);
        drawThumb(canvas, left, y, radius);
        if (!single) {
            drawThumb(canvas, right, y, radius);
        }
    }

    private void drawThumb(Canvas canvas, SeekBar thumb, float y, float radius) {
        float x = xOf(thumb);
        canvas.drawCircle(x, y, radius, paint);
        canvas.drawText(indicatorFormat.format(thumb.value), x, y - radius - 4, paint);
    }
}
