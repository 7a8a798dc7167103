package app.db.dao;

/**
 * A TargetData row joined with its sort's display fields; without a matching sort sortTitle is
 * null and the other two read 0.
 */
public class TargetDataWithSort extends TargetData {

    public String sortTitle;

    public int sortColor;

    public int sortImageIndex;
}
