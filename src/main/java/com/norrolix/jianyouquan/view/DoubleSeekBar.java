/*
 * Draws a horizontal range selector whose two integer values, small and big, map to x positions
 * between the view's edges, inset by the thumb radius. xOf and valueOf convert between values and
 * pixels, and onDraw paints the track, the chosen range and both thumbs from those positions. A
 * touch picks a thumb on the down event and keeps moving it through later moves, clamping it
 * against the other thumb. Each step redraws and calls the listener.
 */
package com.norrolix.jianyouquan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A range bar with two thumbs between a minimum and a maximum value. Dragging a thumb reports
 * the chosen range through OnChanged.
 */
public class DoubleSeekBar extends View {

    public interface OnChanged {
        void onChange(int small, int big);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Used both as the circle size and as the inset at each end, so a thumb at either end stays
     * fully inside the view.
     */
    private final float thumbRadius;
    private int minValue = 0;
    private int maxValue = 100;
    private int small = 0;
    private int big = 100;
    private boolean draggingSmall;
    private OnChanged onChanged;

    public DoubleSeekBar(Context context) {
        this(context, null);
    }

    public DoubleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(3 * density);
        rangePaint.setColor(Color.parseColor("#FF8A00"));
        rangePaint.setStrokeWidth(3 * density);
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setShadowLayer(2 * density, 0, 0, Color.GRAY);
        // A software layer is used so the shadow layer on thumbPaint is drawn; hardware rendering
        // on older Android versions ignores shadows on shapes.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        // small moves to the new minimum wherever it was; setMaxValue does the same for big.
        small = minValue;
        invalidate();
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        big = maxValue;
        invalidate();
    }

    public void setOnChanged(OnChanged onChanged) {
        this.onChanged = onChanged;
    }

    /**
     * Moves both thumbs back to the ends.
     */
    public void reset() {
        small = minValue;
        big = maxValue;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred height is three thumb radii, leaving room for the thumbs and their shadow;
        // the width comes from the parent.
        int height = resolveSize((int) (thumbRadius * 3), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    private float xOf(int value) {
        float usable = getWidth() - 2 * thumbRadius;
        // Math.max keeps a zero span from dividing by zero when the minimum equals the maximum.
        int span = Math.max(1, maxValue - minValue);
        // Example: width 220 px, radius 10 and range 0 to 100 give a usable width of 200, so the
        // value 25 lands at 10 + 50 = 60.
        return thumbRadius + usable * (value - minValue) / span;
    }

    private int valueOf(float x) {
        float usable = Math.max(1, getWidth() - 2 * thumbRadius);
        // The fraction is clamped to 0..1, so a finger beyond either end yields the minimum or
        // maximum; in the example above, x = 60 gives 0.25 and the value 25.
        float fraction = Math.min(1, Math.max(0, (x - thumbRadius) / usable));
        return minValue + Math.round(fraction * (maxValue - minValue));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        canvas.drawLine(thumbRadius, cy, getWidth() - thumbRadius, cy, trackPaint);
        canvas.drawLine(xOf(small), cy, xOf(big), cy, rangePaint);
        canvas.drawCircle(xOf(small), cy, thumbRadius, thumbPaint);
        canvas.drawCircle(xOf(big), cy, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // With both thumbs at one spot, a touch left of it moves small and a touch right
                // of it moves big. An exact hit moves small only when big is pinned at the maximum
                // and could not grow.
                if (small == big) {
                    draggingSmall = x < xOf(small) || (x == xOf(small) && big == maxValue);
                } else {
                    // Otherwise the nearer thumb wins, and a tie goes to small.
                    draggingSmall = Math.abs(x - xOf(small)) <= Math.abs(x - xOf(big));
                }
                // Stops a scrolling parent from taking over the drag once it has begun.
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
                // The down event also moves the chosen thumb, so a tap makes the thumb jump to
                // that point.
                int value = valueOf(x);
                if (draggingSmall) {
                    // small is capped at big and big is floored at small, so dragging one thumb
                    // past the other leaves it resting on the other.
                    small = Math.min(value, big);
                } else {
                    big = Math.max(value, small);
                }
                invalidate();
                if (onChanged != null) {
                    // The listener fires on every down and move event, even when neither value
                    // changed.
                    onChanged.onChange(small, big);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
