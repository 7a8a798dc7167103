/*
 * Formats each bar value label by truncating the float toward zero to an int, so a count of 3.0
 * shows as "3".
 */
package com.dalralor.timemanager.activity.plan;

import com.github.mikephil.charting.formatter.ValueFormatter;

class BarCountFormatter extends ValueFormatter {
    final PlanStatisticsActivity activity;

    BarCountFormatter(PlanStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getFormattedValue(float value) {
        return "" + (int) value;
    }

}
