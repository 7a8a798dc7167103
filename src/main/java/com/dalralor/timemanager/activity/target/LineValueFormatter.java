/*
 * Formats each line-chart value label as its whole-number part by casting to int, so 125.9 minutes
 * shows as "125".
 */
package com.dalralor.timemanager.activity.target;

import com.github.mikephil.charting.formatter.ValueFormatter;

class LineValueFormatter extends ValueFormatter {

    final TargetStatisticsActivity activity;

    LineValueFormatter(TargetStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getFormattedValue(float value) {
        return "" + (int) value;
    }
}
