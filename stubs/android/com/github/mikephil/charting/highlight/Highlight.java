// Small working replacement for MPAndroidChart's Highlight: which value was selected.
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float x;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
    }

    public float getX() {
        return x;
    }
}
