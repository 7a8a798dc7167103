/*
 * Small stand-in for MPAndroidChart, written for this project from the calls the app makes (the
 * real library is not served by any registry here). Not the library's code.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Draws each data set as a polyline through its entries in order, with a dot and the value at each
 * point and the x axis below. No touch handling or animation.
 */
public class LineChart extends AxisChartView<LineData> {
    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With null data this stub draws nothing, whereas MPAndroidChart draws its no-data
        // message.
        if (data == null) return;
        float density = getResources().getDisplayMetrics().density;
        float left = getPaddingLeft(), right = getWidth() - getPaddingRight();
        float top = getPaddingTop() + 16 * density;
        float bottom = getHeight() - getPaddingBottom() - xAxis.getTextSize() * density * 1.6f;
        // The y range here comes only from the entries and always includes zero; the YAxis objects
        // from getAxisLeft and getAxisRight are never read. MPAndroidChart, by contrast, takes the
        // range and its limits from those axes.
        float maxX = 0, minY = 0, maxY = 0;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry entry : set.getEntries()) {
                maxX = Math.max(maxX, entry.getX());
                minY = Math.min(minY, entry.getY());
                maxY = Math.max(maxY, entry.getY());
            }
        }
        float min = xAxis.getAxisMinimum(), max = xAxis.getAxisMaximum();
        if (max <= min) max = Math.max(min, maxX) + 1;
        float unit = (right - left) / (max - min), scale = maxY > minY ? (bottom - top) / (maxY - minY) : 0;
        for (LineDataSet set : data.getDataSets()) {
            Path path = new Path();
            for (Entry entry : set.getEntries()) {
                float x = left + (entry.getX() - min) * unit, y = bottom - (entry.getY() - minY) * scale;
                if (path.isEmpty()) path.moveTo(x, y); else path.lineTo(x, y);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth() * density);
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(set.getValueTextSize() * density);
            paint.setTextAlign(Paint.Align.CENTER);
            ValueFormatter formatter = set.getValueFormatter();
            float radius = set.getCircleRadius() * density;
            for (Entry entry : set.getEntries()) {
                float x = left + (entry.getX() - min) * unit, y = bottom - (entry.getY() - minY) * scale;
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, radius, paint);
                paint.setColor(Color.WHITE);
                if (set.isDrawCircleHoleEnabled()) canvas.drawCircle(x, y, radius / 2, paint);
                paint.setColor(set.getValueTextColor());
                canvas.drawText(formatter == null ? String.valueOf(entry.getY()) : formatter.getFormattedValue(entry.getY()), x, y - radius - 2 * density, paint);
            }
        }
        xAxis.draw(canvas, paint, density, left, right, bottom, min, max);
    }
}
