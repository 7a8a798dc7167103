/*
 * Formats each pie-slice value label as its whole-number part by casting to int, so a slice count
 * of 4.0 shows as "4".
 */
package com.dalralor.timemanager.activity.target;

import com.github.mikephil.charting.formatter.ValueFormatter;

class PieValueFormatter extends ValueFormatter {

    final TargetStatisticsActivity activity;

    PieValueFormatter(TargetStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getFormattedValue(float value) {
        return "" + (int) value;
    }
}
