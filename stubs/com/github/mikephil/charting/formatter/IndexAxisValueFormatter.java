/*
 * Small stand-in for MPAndroidChart, written for this project from the calls the app makes (the
 * real library is not served by any registry here). Not the library's code.
 */
package com.github.mikephil.charting.formatter;

/**
 * Labels an axis position with the string at that index; positions outside the array get "".
 */
public class IndexAxisValueFormatter extends ValueFormatter {
    private final String[] values;

    public IndexAxisValueFormatter(String[] values) {
        this.values = values;
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        return index >= 0 && index < values.length ? values[index] : "";
    }
}
