/*
 * Stand-in for MPAndroidChart's LineChart: a chart view that, having no data, draws its no-data
 * text (in its colour) in its middle; with data, each set as a line through its points (scaled to
 * the view), over its fill drawable when filled.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends View {

    private final Paint noDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String noDataText = "No chart data available.";
    private LineData data;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        noDataPaint.setColor(0xFFF7BE2A);
        noDataPaint.setTextAlign(Paint.Align.CENTER);
        noDataPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()));
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataPaint.setColor(color);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    /** Drops the data, so the no-data text is drawn again. */
    public void clear() {
        data = null;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, noDataPaint);
            return;
        }
        // The axes run from 0 to the largest x and y, each at least 1, unlike LineChart, which
        // fits its axes to the data's range. LineChart also draws axes, a grid, a legend and a
        // description, which this stub leaves out.
        float maxX = 1, maxY = 1;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getValues()) {
                maxX = Math.max(maxX, e.getX());
                maxY = Math.max(maxY, e.getY());
            }
        }
        for (LineDataSet set : data.getDataSets()) {
            Drawable fill = set.getFillDrawable();
            if (set.isDrawFilledEnabled() && fill != null) {
                // The fill covers the whole view, whereas LineChart fills only the area between
                // the line and the axis.
                fill.setBounds(0, 0, getWidth(), getHeight());
                fill.draw(canvas);
            }
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(3);
            List<Entry> points = set.getValues();
            for (int i = 1; i < points.size(); i++) {
                canvas.drawLine(x(points.get(i - 1), maxX), y(points.get(i - 1), maxY), x(points.get(i), maxX), y(points.get(i), maxY), linePaint);
            }
        }
    }

    private float x(Entry e, float maxX) {
        return e.getX() / maxX * getWidth();
    }

    private float y(Entry e, float maxY) {
        return getHeight() - e.getY() / maxY * getHeight();
    }
}
