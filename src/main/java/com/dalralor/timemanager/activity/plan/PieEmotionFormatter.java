/*
 * Formats each emotion pie slice value by truncating the float toward zero to an int, so a count
 * of 2.0 shows as "2".
 */
package com.dalralor.timemanager.activity.plan;

import com.github.mikephil.charting.formatter.ValueFormatter;

class PieEmotionFormatter extends ValueFormatter {
    final PlanStatisticsActivity activity;

    PieEmotionFormatter(PlanStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getFormattedValue(float value) {
        return "" + (int) value;
    }

}
