// Stand-in for MPAndroidChart 3.1 (not served by any registry): only the members the app calls.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData {

    private final List<IBarDataSet> dataSets;
    private float valueTextSize = 10f;
    private Typeface valueTypeface;
    private float barWidth = 0.85f;
    private float yMin;
    private float yMax;

    public BarData(List<IBarDataSet> dataSets) {
        this.dataSets = dataSets;
        notifyDataChanged();
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public IBarDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    /** Recomputes the y range after entries changed. */
    public void notifyDataChanged() {
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (IBarDataSet set : dataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                yMin = Math.min(yMin, set.getEntryForIndex(i).getY());
                yMax = Math.max(yMax, set.getEntryForIndex(i).getY());
            }
        }
    }

    /** In sp. */
    public void setValueTextSize(float size) {
        // This stub only keeps the size on this object, unlike MPAndroidChart, whose ChartData
        // passes it to every data set.
        this.valueTextSize = size;
    }

    /**
     * The typeface is likewise only kept here, while MPAndroidChart's ChartData passes it to every
     * data set.
     */
    public void setValueTypeface(Typeface typeface) {
        this.valueTypeface = typeface;
    }

    /** In x units: 1 is the step between neighbouring bars. */
    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public Typeface getValueTypeface() {
        return valueTypeface;
    }

    public float getBarWidth() {
        return barWidth;
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }
}
