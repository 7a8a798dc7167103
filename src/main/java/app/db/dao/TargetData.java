package app.db.dao;

/**
 * A check-in row: date is the moment in epoch milliseconds, minute its length in minutes.
 */
public class TargetData {

    public int id;

    public int sortId;

    public String title;

    public int imageIndex;

    public int minute;

    public long date;
}
