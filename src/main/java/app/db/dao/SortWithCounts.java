package app.db.dao;

import com.dalralor.timemanager.db.SortData;

/**
 * A sort with the number of plan, target and focus rows that carry its id.
 */
public class SortWithCounts extends SortData {

    public int planCount;

    public int targetCount;

    public int focusCount;
}
