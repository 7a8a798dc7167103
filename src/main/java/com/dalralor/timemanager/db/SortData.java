package com.dalralor.timemanager.db;

/**
 * A sort (category) row. An id of 0 lets the database assign one on insert.
 */
public class SortData {

    public int id;

    public String title;

    public int color;

    public int imageIndex;
}
