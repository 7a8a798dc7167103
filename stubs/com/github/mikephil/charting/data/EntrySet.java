/*
 * Small stand-in for MPAndroidChart, written for this project from the calls the app makes (the
 * real library is not served by any registry here). Not the library's code.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * What every data set keeps: its entries, its colour and highlight colour, and how its values
 * are written (colour, size, formatter).
 */
public abstract class DataSet<E> {
    private final List<E> entries;
    private final String label;
    private int color = Color.GRAY;
    private int highLightColor = Color.BLACK;
    private int valueTextColor = Color.BLACK;
    private float valueTextSize = 10;
    private ValueFormatter valueFormatter;

    DataSet(List<E> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void addEntry(E entry) {
        entries.add(entry);
    }

    public List<E> getEntries() {
        return entries;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setHighLightColor(int highLightColor) {
        this.highLightColor = highLightColor;
    }

    public void setValueTextColor(int valueTextColor) {
        this.valueTextColor = valueTextColor;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
