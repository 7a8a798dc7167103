/*
 * Formats line-point values, which are percent per slot, as whole numbers by truncating the float,
 * so 66.0 shows 66.
 */
package com.dalralor.timemanager.activity.focus;

import com.github.mikephil.charting.formatter.ValueFormatter;

class LineValueFormatter extends ValueFormatter {
    final FocusStatisticsActivity activity;

    LineValueFormatter(FocusStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getFormattedValue(float value) {
        return (int) value + "";
    }
}
