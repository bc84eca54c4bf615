/*
 * Keeps one shared instance that remembers the last chart and data set given to showChart.
 * setDataSetDrawable fills that same line afterwards, so it must be called only after showChart.
 */
package com.cyrebex.selftestplatfrom.api;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.cyrebex.selftestplatfrom.bean.my_function.MySelfTreatBean;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

/** Draws the monthly average scores (MTotalSickList) of the treatment results as one line. */
public class SelfTreatChart {

    private static final SelfTreatChart INSTANCE = new SelfTreatChart();
    private LineChart chart;
    private LineDataSet dataSet;

    public static SelfTreatChart getInstance() {
        return INSTANCE;
    }

    /** One point per month in list order; a month without a score counts 0. */
    public void showChart(Activity activity, LineChart chart, List<MySelfTreatBean.MTotalSickListBean> data, int color, String label, String month) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            String score = data.get(i).getIavgscore();
            // An empty score plots as 0, and any other text is parsed as a float, so a non-numeric
            // score throws NumberFormatException; e.g. scores "80", "", "75.5" give points (0,
            // 80), (1, 0), (2, 75.5).
            entries.add(new Entry(i, TextUtils.isEmpty(score) ? 0 : Float.parseFloat(score)));
        }
        dataSet = new LineDataSet(entries, label);
        dataSet.setColor(color);
        this.chart = chart;
        chart.setData(new LineData(dataSet));
    }

    public void setDataSetDrawable(Drawable drawable) {
        dataSet.setDrawFilled(true);
        dataSet.setFillDrawable(drawable);
        // Redraws so the fill shows at once.
        chart.invalidate();
    }
}
