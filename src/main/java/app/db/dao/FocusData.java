/*
 * Mutable row holder whose fields FocusDaoImpl binds, in declaration order, into the FocusData
 * insert.
 */
package app.db.dao;

public class FocusData {

    public int focusId;

    public int sortId;

    public String title;

    public long duration;

    public long finishDuration;

    public int count;

    public int finishCount;

    public long restDuration;

    public long date;
}
