// Stand-in for MPAndroidChart 3.1 (not served by any registry): only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Draws the bars of its BarData on a Canvas, with the formatted value above (or inside) each bar
 * and the x axis labels underneath. A tap on a bar highlights it and calls the listener. There is
 * no zooming or scaling.
 */
public class BarChart extends View {

    /**
     * Nothing draws this description, whereas MPAndroidChart shows a description with the text
     * "Description Label" in a corner unless it is disabled or given other text.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * The right axis only holds settings here, since nothing draws it, whereas MPAndroidChart
     * draws a right y axis with labels unless that axis is disabled.
     */
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private OnChartValueSelectedListener listener;
    private BarEntry highlighted;
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private boolean drawGridBackground;
    private int maxVisibleValueCount = 100;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public Description getDescription() {
        return description;
    }

    /** Values are drawn only while the chart has no more entries than this. */
    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** The chart never zooms, so the zoom switches change nothing. */
    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public Legend getLegend() {
        return legend;
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    private float px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /** Plot area and x range: {left, top, right, bottom, xMin, xMax, yMin, yMax}. */
    private float[] frame() {
        float textHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                data.getValueTextSize(), getResources().getDisplayMetrics());
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IBarDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                xMin = Math.min(xMin, set.getEntryForIndex(i).getX());
                xMax = Math.max(xMax, set.getEntryForIndex(i).getX());
            }
        }
        float yMin = axisLeft.getAxisMinimum() != null ? axisLeft.getAxisMinimum() : Math.min(0f, data.getYMin());
        // The top of the plot is the largest value itself, whereas MPAndroidChart's y axis by
        // default leaves a further 10 percent of the range above it.
        float yMax = Math.max(data.getYMax(), yMin + 1e-3f);
        return new float[]{px(8), textHeight + px(6), getWidth() - px(8),
                getHeight() - (xAxis.isEnabled() ? textHeight + px(8) : px(2)),
                xMin - 0.5f, xMax + 0.5f, yMin, yMax};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSetCount() == 0 || data.getDataSetByIndex(0).getEntryCount() == 0) {
            return;
        }
        float[] f = frame();
        float xScale = (f[2] - f[0]) / (f[5] - f[4]);
        float yScale = (f[3] - f[1]) / (f[7] - f[6]);
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(f[0], f[1], f[2], f[3], paint);
        }
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                data.getValueTextSize(), getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        int count = 0;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            count += data.getDataSetByIndex(s).getEntryCount();
        }
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IBarDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float cx = f[0] + (e.getX() - f[4]) * xScale;
                float half = data.getBarWidth() / 2 * xScale;
                float top = f[3] - (Math.max(e.getY(), f[6]) - f[6]) * yScale;
                if (drawBarShadow) {
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(cx - half, f[1], cx + half, f[3], paint);
                }
                paint.setColor(set.getColor());
                canvas.drawRect(cx - half, top, cx + half, f[3], paint);
                if (e == highlighted) {
                    paint.setColor(Color.argb(set.getHighLightAlpha(), 0, 0, 0));
                    canvas.drawRect(cx - half, top, cx + half, f[3], paint);
                }
                if (count < maxVisibleValueCount) {
                    paint.setColor(Color.BLACK);
                    paint.setTypeface(data.getValueTypeface());
                    float y = drawValueAboveBar ? top - px(4) : top + paint.getTextSize() + px(2);
                    canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY()), cx, y, paint);
                }
                if (xAxis.isEnabled() && s == 0) {
                    paint.setColor(xAxis.getTextColor());
                    paint.setTypeface(xAxis.getTypeface());
                    String label = xAxis.getValueFormatter() != null
                            ? xAxis.getValueFormatter().getFormattedValue(e.getX()) : String.valueOf(e.getX());
                    // The labels always go under the plot here, whereas MPAndroidChart's x axis
                    // puts them at the top unless its position is set.
                    canvas.drawText(label, cx, f[3] + paint.getTextSize() + px(4), paint);
                }
            }
        }
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            canvas.drawLine(f[0], f[3], f[2], f[3], paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null || data.getDataSetCount() == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float[] f = frame();
            float x = f[4] + (event.getX() - f[0]) / ((f[2] - f[0]) / (f[5] - f[4]));
            highlighted = null;
            int dataSetIndex = 0;
            for (int s = 0; s < data.getDataSetCount() && highlighted == null; s++) {
                IBarDataSet set = data.getDataSetByIndex(s);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    if (Math.abs(set.getEntryForIndex(i).getX() - x) <= data.getBarWidth() / 2) {
                        highlighted = set.getEntryForIndex(i);
                        dataSetIndex = s;
                        break;
                    }
                }
            }
            invalidate();
            performClick();
            if (listener != null) {
                if (highlighted != null) {
                    listener.onValueSelected(highlighted, new Highlight(highlighted.getX(), highlighted.getY(), dataSetIndex));
                } else {
                    listener.onNothingSelected();
                }
            }
        }
        return true;
    }
}
