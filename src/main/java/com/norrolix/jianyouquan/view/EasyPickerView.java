/*
 * Draws a five-row text wheel around curIndex and lets a vertical drag change which item sits in
 * the middle. setDataList and moveTo set the index from code. onTouchEvent sets it from a drag,
 * measured against the index held at ACTION_DOWN. Each change calls invalidate so onDraw repaints
 * the rows around the new index. Drawing and touch both use rowHeight, so a drag of one row height
 * moves one item.
 */
package com.norrolix.jianyouquan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * A vertical wheel picker: the current item is drawn in the middle, two neighbours above and
 * below. Dragging up or down moves one item per row height.
 */
public class EasyPickerView extends View {

    /**
     * Sets how many rows are drawn and how the view height is split; with 5, offsets -2 to 2
     * around the current item are drawn.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint curPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArrayList<String> dataList = new ArrayList<>();
    private int curIndex;
    private float downY;
    /**
     * Index when the finger went down; every move recomputes the whole drag from this fixed start
     * rather than from the moving index.
     */
    private int downIndex;

    public EasyPickerView(Context context) {
        this(context, null);
    }

    public EasyPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float scaled = getResources().getDisplayMetrics().scaledDensity;
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(14 * scaled);
        textPaint.setTextAlign(Paint.Align.CENTER);
        curPaint.setColor(Color.BLACK);
        curPaint.setTextSize(17 * scaled);
        curPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDataList(ArrayList<String> list) {
        dataList.clear();
        dataList.addAll(list);
        curIndex = 0;
        invalidate();
    }

    public void moveTo(int index) {
        // Out-of-range indexes are ignored and the current item stays as it was; on an empty list
        // every index is ignored.
        if (index >= 0 && index < dataList.size()) {
            curIndex = index;
            invalidate();
        }
    }

    public int getCurIndex() {
        return curIndex;
    }

    private float rowHeight() {
        // Floored at 1 px so the touch division never divides by zero before layout gives the view
        // a height.
        return Math.max(1f, getHeight() / (float) VISIBLE_ITEMS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five rows, each twice the current-item text size; e.g. 17sp at scaledDensity 3
        // gives 51 px, so 5*51*2 = 510 px, which resolveSize then fits to the parent's spec.
        int height = resolveSize((int) (VISIBLE_ITEMS * curPaint.getTextSize() * 2), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        float cx = getWidth() / 2f;
        for (int offset = -VISIBLE_ITEMS / 2; offset <= VISIBLE_ITEMS / 2; offset++) {
            int index = curIndex + offset;
            // Near either end the missing neighbours are left blank instead of wrapping round.
            if (index < 0 || index >= dataList.size()) {
                continue;
            }
            Paint paint = offset == 0 ? curPaint : textPaint;
            float cy = getHeight() / 2f + offset * row;
            // drawText takes a baseline, so this shifts it to centre the text's ascent-to-descent
            // box on cy.
            float baseline = cy - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(dataList.get(index), cx, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downIndex = curIndex;
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // An upward drag (Y decreasing) advances the index; e.g. with 100 px rows, a 160
                // px upward drag gives round(1.6) = 2 steps.
                int steps = Math.round((downY - event.getY()) / rowHeight());
                // Clamped to 0..size-1 so dragging past either end stops on the first or last
                // item.
                int index = Math.max(0, Math.min(dataList.size() - 1, downIndex + steps));
                if (index != curIndex) {
                    curIndex = index;
                    invalidate();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
