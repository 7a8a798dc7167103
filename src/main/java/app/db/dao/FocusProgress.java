/*
 * Carries a focus row plus its sort's title, colour and image index from the join, and turns the
 * finish counters into a percentage.
 */
package app.db.dao;

public class FocusProgress {
    public int count;
    public long date;
    public long duration;
    public long finishDuration;
    public int finishCount;
    public int focusId;
    public long restDuration;
    public int sortId;
    public String sortTitle;
    public int sortColor;
    public int sortImageIndex;
    public String title;
    public int progressPercent() {
        if (isFinished()) return 100;
        // Example: count 4, duration 1500, finishCount 2, finishDuration 500 gives 2000 of 6000,
        // truncated to 33.
        return (int)(getSpentDuration() * 100 / getTotalDuration());
    }

    public long getSpentDuration() {
        return (finishCount - 1) * duration + finishDuration;
    }

    public long getTotalDuration() {
        return count * duration;
    }

    public boolean isFinished() {
        return duration == finishDuration
                && count == finishCount;
    }
}
