/*
 * Small stand-in for MPAndroidChart, written for this project from the calls the app makes (the
 * real library is not served by any registry here). Not the library's code.
 */
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * The x axis of a bar or line chart: its range, line colour and labels. Text sizes are in dp.
 */
public class XAxis {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private int axisLineColor = Color.GRAY;
    private float axisMinimum;
    private float axisMaximum;
    private float granularity = 1;
    private int labelCount = 6;
    private int textColor = Color.BLACK;
    private float textSize = 10;
    private ValueFormatter valueFormatter;

    public void setPosition(XAxisPosition position) {
    }

    public void setAxisLineColor(int axisLineColor) {
        this.axisLineColor = axisLineColor;
    }

    public void setAxisMinimum(float axisMinimum) {
        this.axisMinimum = axisMinimum;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMaximum(float axisMaximum) {
        this.axisMaximum = axisMaximum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setDrawGridLines(boolean drawGridLines) {
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setLabelCount(int labelCount, boolean force) {
        this.labelCount = labelCount;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /**
     * Draws the axis line at y from left to right and, under it, at most labelCount labels, one
     * every granularity (or a multiple of it) between min and max.
     */
    public void draw(Canvas canvas, Paint paint, float density, float left, float right, float y, float min, float max) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(axisLineColor);
        paint.setStrokeWidth(density);
        canvas.drawLine(left, y, right, y, paint);
        paint.setColor(textColor);
        paint.setTextSize(textSize * density);
        paint.setTextAlign(Paint.Align.CENTER);
        float step = granularity * Math.max(1, (float) Math.ceil((max - min) / granularity / Math.max(1, labelCount)));
        for (float value = step * (float) Math.ceil(min / step); value <= max; value += step) {
            String text = valueFormatter == null ? String.valueOf(value) : valueFormatter.getFormattedValue(value);
            canvas.drawText(text, left + (value - min) / (max - min) * (right - left), y + paint.getTextSize() * 1.2f, paint);
        }
    }
}
