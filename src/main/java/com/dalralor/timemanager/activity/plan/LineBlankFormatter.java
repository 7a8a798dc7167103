/*
 * Returns an empty string for every value, so points on the emotion line chart are drawn without
 * any value text.
 */
package com.dalralor.timemanager.activity.plan;

import com.github.mikephil.charting.formatter.ValueFormatter;

class LineBlankFormatter extends ValueFormatter {
    final PlanStatisticsActivity activity;

    LineBlankFormatter(PlanStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getFormattedValue(float value) {
        return "";
    }

}
