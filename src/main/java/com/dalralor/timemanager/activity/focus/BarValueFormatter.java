/*
 * Formats bar values, which are minutes per slot, as whole numbers by truncating the float, so
 * 25.0 displays as 25.
 */
package com.dalralor.timemanager.activity.focus;

import com.github.mikephil.charting.formatter.ValueFormatter;

class BarValueFormatter extends ValueFormatter {
    final FocusStatisticsActivity activity;

    BarValueFormatter(FocusStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getFormattedValue(float value) {
        return (int) value + "";
    }
}
