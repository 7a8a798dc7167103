/*
 * Formats each category pie slice value by truncating the float toward zero to an int, so 5.0
 * shows as "5".
 */
package com.dalralor.timemanager.activity.plan;

import com.github.mikephil.charting.formatter.ValueFormatter;

class PieCountFormatter extends ValueFormatter {
    final PlanStatisticsActivity activity;

    PieCountFormatter(PlanStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getFormattedValue(float value) {
        return "" + (int) value;
    }

}
