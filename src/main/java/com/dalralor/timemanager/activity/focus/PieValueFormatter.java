/*
 * Formats pie slice values, which are record counts, as whole numbers by truncating the float, so
 * 3.0 displays as 3.
 */
package com.dalralor.timemanager.activity.focus;

import com.github.mikephil.charting.formatter.ValueFormatter;

class PieValueFormatter extends ValueFormatter {
    final FocusStatisticsActivity activity;

    PieValueFormatter(FocusStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getFormattedValue(float value) {
        return (int) value + "";
    }
}
