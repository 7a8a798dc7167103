package com.dalralor.timemanager.db;

import app.config.SortIcons;

/**
 * A plan row. startTime and endTime are milliseconds after midnight of date (local midnight); an
 * endTime not after startTime lies on the next day. priority indexes LEVEL_NAMES/PRIORITY_COLORS
 * (0 to 4), emotion is -1, 0 or 1, mark is 0 or 1, and sortId -1 means no sort.
 */
public class PlanData {

    public int id;

    public String title;

    public String info;

    public long startTime;

    public long endTime;

    public int priority;

    public int emotion;

    public int color;

    public long date;

    public int sortId;

    public int mark;

    public String getPriorityTitle() {
        return SortIcons.LEVEL_NAMES[priority];
    }

    public int getPriorityColor() {
        return SortIcons.PRIORITY_COLORS[priority];
    }

    public int getStartHourOfDay() {
        return (int) (startTime / 3600000L);
    }

    public int getStartMinute() {
        return (int) (startTime % 3600000L / 60000L);
    }

    public int getEndHourOfDay() {
        return (int) (endTime / 3600000L);
    }

    public int getEndMinute() {
        return (int) (endTime % 3600000L / 60000L);
    }
}
