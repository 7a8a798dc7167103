/*
 * Holds one timed entry with its sort details and splits its start and end millisecond values into
 * hour and minute parts; priority selects a colour and a level name from shared SortIcons arrays.
 */
package app.db.dao;

import app.config.SortIcons;

public class TimeSlot {

    public int id;

    public String title;

    public String sortTitle;

    public long startTime;

    public long endTime;

    public int priority;

    public int sortImageIndex;

    public int emotion;

    public int mark;

    public int sortId;

    public int color;

    public long date;

    public int emotionIndex;

    public String info;

    public int sortColor;

    public int getStartHour() {
        // Whole hours of startTime in milliseconds. For example, 5,400,000 gives 1.
        return (int)((startTime / 1000l) / 60l / 60l);
    }

    public int getStartMinute() {
        // Removes the whole hours and keeps the remaining minutes: 5,580,000 ms is 1 hour, so
        // 3,600,000 is removed and 1,980,000 leaves 33.
        long leftHourMill = ((startTime / 1000l) / 60l / 60l) * 60l * 60l * 1000l;
        return (int)(((startTime - leftHourMill) / 1000l) / 60l);
    }

    public int getEndHour() {
        return (int)((endTime / 1000l) / 60l / 60l);
    }

    public int getEndMinute() {
        long leftHourMill = ((endTime / 1000l) / 60l / 60l) * 60l * 60l * 1000l;
        return (int)(((endTime - leftHourMill) / 1000l) / 60l);
    }

    /**
     * priority is used as an index into SortIcons.PRIORITY_COLORS, so it must be within that
     * array's bounds.
     */
    public int getPriorityColor() {
        return SortIcons.PRIORITY_COLORS[priority];
    }

    public String getPriorityTitle() {
        // Same index range rule as getPriorityColor, here checked against LEVEL_NAMES.
        return SortIcons.LEVEL_NAMES[priority];
    }
}
