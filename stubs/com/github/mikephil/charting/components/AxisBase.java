// Stand-in for MPAndroidChart 3.1 (not served by any registry): only the members the app calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Axis settings. BarChart uses the x axis's line, labels and formatter and the left axis's minimum.
 * It draws no grid lines and no y labels, and puts one x label under each bar, so grid,
 * granularity and label count change nothing.
 */
public abstract class AxisBase extends ComponentBase {

    private boolean drawAxisLine = true;
    private ValueFormatter valueFormatter;
    private Float axisMinimum;

    public void setDrawGridLines(boolean enabled) {
    }

    public void setGranularity(float granularity) {
    }

    public void setLabelCount(int count) {
    }

    public void setLabelCount(int count, boolean force) {
    }

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setAxisMinimum(float min) {
        this.axisMinimum = min;
    }

    /** Null when no minimum was set. */
    public Float getAxisMinimum() {
        return axisMinimum;
    }
}
