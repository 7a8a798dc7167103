/*
 * Implements FocusDao on a Room database: writes go through a cached insert adapter, a delete
 * adapter and a shared update statement, all built once in the constructor, while each read
 * acquires a RoomSQLiteQuery, binds its parameters and maps the cursor by column name. The list
 * reads left-join SortData, so each FocusProgress also carries its sort's title, colour and image
 * index. Date filters use the half-open range startDate <= date < endDate; paged reads return
 * newest first and queryBetween oldest first. Each write runs in its own transaction, and each
 * read closes its cursor and releases its query in a finally block.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FocusDaoImpl implements FocusDao {
    /**
     * Database that every statement and query here runs against, and the source of the
     * transactions the writes use.
     */
    private final RoomDatabase database;

    /**
     * Cached INSERT OR REPLACE statement used by insert; its bind positions must stay in step with
     * the column list in its query.
     */
    private final EntityInsertionAdapter<FocusData> insertAdapter;

    /**
     * Deletes one row matched on its id alone; no other field of the object affects which row
     * goes.
     */
    private final EntityDeletionOrUpdateAdapter<FocusData> deleteAdapter;

    /**
     * Pooled UPDATE statement that updateFinish acquires and must release after each call so later
     * calls can reuse it.
     */
    private final SharedSQLiteStatement updateStatement;

    public FocusDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new EntityInsertionAdapter<FocusData>(roomDatabase) {
            protected void bind(SupportSQLiteStatement statement, FocusData data) {
                // Parameters are numbered from 1 in the order of the column list in createQuery:
                // id, sortId, title, duration, finishDuration, count, finishCount, restDuration,
                // date.
                statement.bindLong(1, data.focusId);
                statement.bindLong(2, data.sortId);
                // bindString does not accept null, so a missing title is stored as SQL NULL
                // instead.
                if (data.title == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, data.title);
                }
                statement.bindLong(4, data.duration);
                statement.bindLong(5, data.finishDuration);
                statement.bindLong(6, data.count);
                statement.bindLong(7, data.finishCount);
                statement.bindLong(8, data.restDuration);
                statement.bindLong(9, data.date);
            }

            protected String createQuery() {
                // nullif turns a focusId of 0 into NULL, so a zero id is never saved as 0, while a
                // nonzero id together with OR REPLACE overwrites the row that already holds that
                // id.
                return "INSERT OR REPLACE INTO `FocusData` (`id`,`sortId`,`title`,`duration`,`finishDuration`,`count`,`finishCount`,`restDuration`,`date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<FocusData>(roomDatabase) {
            protected void bind(SupportSQLiteStatement statement, FocusData data) {
                statement.bindLong(1, data.focusId);
            }

            protected String createQuery() {
                return "DELETE FROM `FocusData` WHERE `id` = ?";
            }
        };
        this.updateStatement = new SharedSQLiteStatement(roomDatabase) {
            public String createQuery() {
                // Placeholders are finishDuration, finishCount, then id, and updateFinish binds
                // them in that order; only the two finish columns change.
                return "UPDATE FocusData SET finishDuration = ?, finishCount = ? WHERE id = ?";
            }
        };
    }

    /**
     * Collections.emptyList returns a shared immutable list, so callers cannot add to the result.
     */
    public static List getEmptyList() {
        return Collections.emptyList();
    }

    /**
     * Deletes every row whose id is in the list, with one statement. The SQL is built on each call
     * because the placeholder count follows the list size, so three ids give IN (?,?,?). A null
     * list becomes IN (?) bound to NULL, and null elements are bound as NULL; neither matches any
     * row, since NULL never equals a value in SQL. Elements must be Integer or null, or the cast
     * in the loop fails.
     */
    @Override
    public void deleteByIds(List list) {
        // Room guard that throws if this blocking call is made from a suspending transaction's
        // coroutine context; each query and write here runs it before touching the database.
        this.database.assertNotSuspendingTransaction();
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("DELETE FROM FocusData WHERE id IN (");
        StringUtil.appendPlaceholders(newStringBuilder, list == null ? 1 : list.size());
        newStringBuilder.append(")");
        SupportSQLiteStatement compileStatement = this.database.compileStatement(newStringBuilder.toString());
        if (list == null) {
            compileStatement.bindNull(1);
        } else {
            // SQLite parameters start at 1, and i advances once per element, nulls included, so
            // each value keeps its own placeholder.
            int i = 1;
            for (Integer num : (List<Integer>) list) {
                if (num == null) {
                    compileStatement.bindNull(i);
                } else {
                    compileStatement.bindLong(i, num.intValue());
                }
                i++;
            }
        }
        // Binding is done before the transaction opens; the delete commits only if
        // executeUpdateDelete returns normally, and endTransaction rolls it back otherwise.
        this.database.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns every row with startDate <= date < endDate, oldest first, as FocusProgress objects
     * with sort details. For example, start 1000 and end 2000 include a row dated 1000 but not one
     * dated 2000, so back-to-back ranges never share a row. Rows whose sortId has no SortData
     * match still appear because of the LEFT JOIN.
     */
    @Override
    public List queryBetween(long startDate, long endDate) {
        int columnIndexOrThrow;
        int columnIndexOrThrow2;
        int columnIndexOrThrow3;
        int columnIndexOrThrow4;
        int columnIndexOrThrow5;
        int columnIndexOrThrow6;
        int columnIndexOrThrow7;
        int columnIndexOrThrow8;
        int columnIndexOrThrow9;
        int columnIndexOrThrow10;
        // SortData's title is aliased to sortTitle so it does not clash with FocusData's own title
        // column, which the plain "title" lookup below then reads.
        String str = "SELECT FocusData.*, SortData.title AS sortTitle, SortData.color AS sortColor, SortData.imageIndex AS sortImageIndex FROM FocusData LEFT JOIN SortData ON FocusData.sortId = SortData.id WHERE ? <= date AND date < ? ORDER BY date ASC";
        // The 2 is the number of ? placeholders; acquire takes a query object from Room's pool,
        // which the finally block gives back.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(str, 2);
        acquire.bindLong(1, startDate);
        acquire.bindLong(2, endDate);
        this.database.assertNotSuspendingTransaction();
        // false keeps the live cursor instead of copying it into memory, and null passes no
        // cancellation signal.
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // Columns are found by name, so their order in the SELECT does not matter; a missing
            // name throws IllegalArgumentException.
            columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "sortId");
            columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "title");
            columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "duration");
            columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "finishDuration");
            columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "count");
            columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "finishCount");
            columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "restDuration");
            columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "date");
            columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "sortTitle");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "sortColor");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "sortImageIndex");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                FocusProgress focusProgress = new FocusProgress();
                focusProgress.focusId = query.getInt(columnIndexOrThrow);
                focusProgress.sortId = query.getInt(columnIndexOrThrow2);
                if (query.isNull(columnIndexOrThrow3)) {
                    focusProgress.title = null;
                } else {
                    focusProgress.title = query.getString(columnIndexOrThrow3);
                }
                focusProgress.duration = query.getLong(columnIndexOrThrow4);
                focusProgress.finishDuration = query.getLong(columnIndexOrThrow5);
                focusProgress.count = query.getInt(columnIndexOrThrow6);
                focusProgress.finishCount = query.getInt(columnIndexOrThrow7);
                focusProgress.restDuration = query.getLong(columnIndexOrThrow8);
                focusProgress.date = query.getLong(columnIndexOrThrow9);
                // sortTitle is NULL when the LEFT JOIN found no SortData row; sortColor and
                // sortImageIndex come from that same missing row but are read with getInt, so only
                // sortTitle shows the row was absent.
                if (query.isNull(columnIndexOrThrow10)) {
                    focusProgress.sortTitle = null;
                } else {
                    focusProgress.sortTitle = query.getString(columnIndexOrThrow10);
                }
                focusProgress.sortColor = query.getInt(columnIndexOrThrow11);
                focusProgress.sortImageIndex = query.getInt(columnIndexOrThrow12);
                arrayList.add(focusProgress);
            }
            return arrayList;
        } finally {
            // Runs even if mapping throws: the cursor is closed first, then the query goes back to
            // Room's pool and must not be used afterwards.
            query.close();
            acquire.release();
        }
    }

    @Override
    public long count() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM FocusData", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // COUNT(*) yields one row even on an empty table, so the 0 fallback only covers a
            // cursor with no rows.
            return query.moveToFirst() ? query.getLong(0) : 0;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Counts one sort's rows in the half-open range startDate <= date < endDate; its WHERE matches
     * queryBySort, so this is the total that queryBySort pages through.
     */
    @Override
    public long countBySort(int sortId, long startDate, long endDate) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM FocusData WHERE sortId = ? AND ? <= date AND date < ?", 3);
        acquire.bindLong(1, sortId);
        acquire.bindLong(2, startDate);
        acquire.bindLong(3, endDate);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            return query.moveToFirst() ? query.getLong(0) : 0;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Returns one page of rows in the half-open date range, newest first. page starts at 1: the
     * LIMIT clause skips (page - 1) * pageSize rows and returns at most pageSize, so page 3 with
     * pageSize 20 skips 40 and gives rows 41 to 60. countByDate uses the same filter, so 45
     * matching rows with pageSize 20 make 3 pages, the last holding 5.
     */
    @Override
    public List queryByDate(long startDate, long endDate, int page, int pageSize) {
        // In SQLite's LIMIT x, y form the first value is the offset and the second the row count,
        // so placeholders 3 and 4 build the offset and 5 sets the count.
        String str = "SELECT FocusData.*, SortData.title AS sortTitle, SortData.color AS sortColor, SortData.imageIndex AS sortImageIndex FROM FocusData LEFT JOIN SortData ON FocusData.sortId = SortData.id WHERE ? <= date AND date < ? ORDER BY date DESC LIMIT ((? - 1) * ? ), ?";
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(str, 5);
        acquire.bindLong(1, startDate);
        acquire.bindLong(2, endDate);
        acquire.bindLong(3, page);
        // the page size is used both for the offset and as the row limit
        long limit = pageSize;
        acquire.bindLong(4, limit);
        acquire.bindLong(5, limit);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // Column lookup and row mapping are the same as in queryBetween; only the filter, the
            // order and the paging differ.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "sortId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "duration");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "finishDuration");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "count");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "finishCount");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "restDuration");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "date");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "sortTitle");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "sortColor");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "sortImageIndex");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                FocusProgress focusProgress = new FocusProgress();
                focusProgress.focusId = query.getInt(columnIndexOrThrow);
                focusProgress.sortId = query.getInt(columnIndexOrThrow2);
                if (query.isNull(columnIndexOrThrow3)) {
                    focusProgress.title = null;
                } else {
                    focusProgress.title = query.getString(columnIndexOrThrow3);
                }
                focusProgress.duration = query.getLong(columnIndexOrThrow4);
                focusProgress.finishDuration = query.getLong(columnIndexOrThrow5);
                focusProgress.count = query.getInt(columnIndexOrThrow6);
                focusProgress.finishCount = query.getInt(columnIndexOrThrow7);
                focusProgress.restDuration = query.getLong(columnIndexOrThrow8);
                focusProgress.date = query.getLong(columnIndexOrThrow9);
                if (query.isNull(columnIndexOrThrow10)) {
                    focusProgress.sortTitle = null;
                } else {
                    focusProgress.sortTitle = query.getString(columnIndexOrThrow10);
                }
                focusProgress.sortColor = query.getInt(columnIndexOrThrow11);
                focusProgress.sortImageIndex = query.getInt(columnIndexOrThrow12);
                arrayList.add(focusProgress);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Works like queryByDate but keeps one sortId; sortId is bound first, so the date and paging
     * placeholders move up by one to positions 2 through 6.
     */
    @Override
    public List queryBySort(int sortId, long startDate, long endDate, int page, int pageSize) {
        String str = "SELECT FocusData.*, SortData.title AS sortTitle, SortData.color AS sortColor, SortData.imageIndex AS sortImageIndex FROM FocusData LEFT JOIN SortData ON FocusData.sortId = SortData.id WHERE sortId = ? AND ? <= date AND date < ? ORDER BY date DESC LIMIT ((? - 1) * ? ), ?";
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(str, 6);
        acquire.bindLong(1, sortId);
        acquire.bindLong(2, startDate);
        acquire.bindLong(3, endDate);
        acquire.bindLong(4, page);
        // the page size is used both for the offset and as the row limit
        long limit = pageSize;
        acquire.bindLong(5, limit);
        acquire.bindLong(6, limit);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "sortId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "duration");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "finishDuration");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "count");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "finishCount");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "restDuration");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "date");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "sortTitle");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "sortColor");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "sortImageIndex");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                FocusProgress focusProgress = new FocusProgress();
                focusProgress.focusId = query.getInt(columnIndexOrThrow);
                focusProgress.sortId = query.getInt(columnIndexOrThrow2);
                if (query.isNull(columnIndexOrThrow3)) {
                    focusProgress.title = null;
                } else {
                    focusProgress.title = query.getString(columnIndexOrThrow3);
                }
                focusProgress.duration = query.getLong(columnIndexOrThrow4);
                focusProgress.finishDuration = query.getLong(columnIndexOrThrow5);
                focusProgress.count = query.getInt(columnIndexOrThrow6);
                focusProgress.finishCount = query.getInt(columnIndexOrThrow7);
                focusProgress.restDuration = query.getLong(columnIndexOrThrow8);
                focusProgress.date = query.getLong(columnIndexOrThrow9);
                if (query.isNull(columnIndexOrThrow10)) {
                    focusProgress.sortTitle = null;
                } else {
                    focusProgress.sortTitle = query.getString(columnIndexOrThrow10);
                }
                focusProgress.sortColor = query.getInt(columnIndexOrThrow11);
                focusProgress.sortImageIndex = query.getInt(columnIndexOrThrow12);
                arrayList.add(focusProgress);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Counts rows in startDate <= date < endDate with no sort filter, matching the WHERE of
     * queryByDate so callers can work out its page count.
     */
    @Override
    public long countByDate(long startDate, long endDate) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM FocusData WHERE ? <= date AND date < ?", 2);
        acquire.bindLong(1, startDate);
        acquire.bindLong(2, endDate);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            return query.moveToFirst() ? query.getLong(0) : 0;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Overwrites only finishDuration and finishCount of the row with this id; if no row has that
     * id, nothing changes.
     */
    @Override
    public void updateFinish(int id, long finishDuration, int finishCount) {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is acquired first and released in the outer finally, so it goes
        // back for reuse even when the update or the transaction throws.
        SupportSQLiteStatement acquire = this.updateStatement.acquire();
        acquire.bindLong(1, finishDuration);
        acquire.bindLong(2, finishCount);
        acquire.bindLong(3, id);
        try {
            this.database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.updateStatement.release(acquire);
        }
    }

    /**
     * Inserts or replaces one row through the insert adapter inside its own transaction and
     * returns the row id SQLite reports for that insert.
     */
    @Override
    public long insert(FocusData focusData) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            long insertAndReturnId = this.insertAdapter.insertAndReturnId(focusData);
            this.database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.database.endTransaction();
        }
    }
}
