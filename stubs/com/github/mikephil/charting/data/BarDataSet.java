/*
 * Small stand-in for MPAndroidChart, written for this project from the calls the app makes (the
 * real library is not served by any registry here). Not the library's code.
 */
package com.github.mikephil.charting.data;


import java.util.List;

/**
 * The bars of a bar chart with their colour and value-text style.
 */
public class BarDataSet extends EntrySet<BarEntry> {
    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    public void setHighLightAlpha(int highLightAlpha) {
    }
}
