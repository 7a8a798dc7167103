/*
 * Formats each bar value label as its whole-number part by casting to int, so 3.7 shows as "3" and
 * -2.5 as "-2".
 */
package com.dalralor.timemanager.activity.target;

import com.github.mikephil.charting.formatter.ValueFormatter;

class BarValueFormatter extends ValueFormatter {

    final TargetStatisticsActivity activity;

    BarValueFormatter(TargetStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getFormattedValue(float value) {
        return "" + (int) value;
    }
}
