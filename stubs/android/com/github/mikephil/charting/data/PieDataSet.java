// Small working replacement for MPAndroidChart's PieDataSet: slices plus their drawing colours.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet {
    private final List<PieEntry> entries;
    private int[] colors = {0xFF888888};
    private int valueTextColor = 0xFF000000;
    private boolean drawValues = true;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    public int[] getColors() {
        return colors;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setValueLineColor(int color) {
    }

    public void setSliceSpace(float space) {
    }

    public void setUsingSliceColorAsValueLineColor(boolean enabled) {
    }

    public void setHighlightEnabled(boolean enabled) {
    }

    public void notifyDataSetChanged() {
    }
}
