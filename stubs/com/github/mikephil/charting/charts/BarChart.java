/*
 * Small stand-in for MPAndroidChart, written for this project from the calls the app makes (the
 * real library is not served by any registry here). Not the library's code.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Draws each entry as a bar from zero up to y, with its value above it and the x axis below.
 * No touch handling or animation.
 */
public class BarChart extends AxisChartView<BarData> {
    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) return;
        float density = getResources().getDisplayMetrics().density;
        float left = getPaddingLeft(), right = getWidth() - getPaddingRight();
        float top = getPaddingTop() + 16 * density;
        float bottom = getHeight() - getPaddingBottom() - xAxis.getTextSize() * density * 1.6f;
        float maxX = 0, maxY = 0;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry entry : set.getEntries()) {
                maxX = Math.max(maxX, entry.getX());
                maxY = Math.max(maxY, entry.getY());
            }
        }
        float min = xAxis.getAxisMinimum(), max = xAxis.getAxisMaximum();
        if (max <= min) max = Math.max(min, maxX) + 1;
        float unit = (right - left) / (max - min), scale = maxY > 0 ? (bottom - top) / maxY : 0;
        for (BarDataSet set : data.getDataSets()) {
            ValueFormatter formatter = set.getValueFormatter();
            paint.setTextSize(set.getValueTextSize() * density);
            paint.setTextAlign(Paint.Align.CENTER);
            for (BarEntry entry : set.getEntries()) {
                float x = left + (entry.getX() - min) * unit, y = bottom - entry.getY() * scale;
                paint.setColor(set.getColor());
                canvas.drawRect(x - unit * 0.4f, y, x + unit * 0.4f, bottom, paint);
                paint.setColor(set.getValueTextColor());
                canvas.drawText(formatter == null ? String.valueOf(entry.getY()) : formatter.getFormattedValue(entry.getY()), x, y - 2 * density, paint);
            }
        }
        xAxis.draw(canvas, paint, density, left, right, bottom, min, max);
    }
}
