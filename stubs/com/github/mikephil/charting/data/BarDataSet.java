// Stand-in for MPAndroidChart 3.1 (not served by any registry): only the members the app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet implements IBarDataSet {

    private List<BarEntry> values;
    private int color = Color.rgb(140, 234, 255);
    private int highLightAlpha = 120;
    private ValueFormatter valueFormatter = new ValueFormatter() {
    };

    public BarDataSet(List<BarEntry> values, String label) {
        // No legend is drawn, so the label is not kept.
        this.values = values;
    }

    public void setValues(List<BarEntry> values) {
        this.values = values;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    /** Entries carry no icons here, so there is nothing to draw either way. */
    public void setDrawIcons(boolean enabled) {
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setHighLightAlpha(int alpha) {
        this.highLightAlpha = alpha;
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    @Override
    public BarEntry getEntryForIndex(int index) {
        return values.get(index);
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public int getHighLightAlpha() {
        return highLightAlpha;
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
