/* Stand-in for MPAndroidChart's LineDataSet: the entries of one line, its label, colour and fill. */
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import java.util.List;

public class LineDataSet {

    private final List<Entry> entries;
    private final String label;
    private int color = 0xFF8CEAFF;
    private boolean drawFilled;
    private Drawable fillDrawable;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<Entry> getValues() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
    }

    public Drawable getFillDrawable() {
        return fillDrawable;
    }
}
