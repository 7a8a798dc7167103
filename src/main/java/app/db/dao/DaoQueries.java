/*
 * Shared plumbing for the DAO implementations. bind maps Java values onto SQL placeholders. list,
 * first and count run read queries and turn cursor rows into objects. execute, insert, update and
 * deleteByIds each wrap one write in its own transaction. Every query and write method first
 * asserts that the database is not inside a suspending transaction, so these helpers are for
 * blocking code.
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
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Shared steps of the hand-written DAOs. Values bind in order: null as NULL, a String as text,
 * any other value as a Number read as long.
 */
final class DaoQueries {

    private DaoQueries() {
    }

    /**
     * Placeholders are 1-based. An Integer, Long or other Number is widened to long, and any other
     * type, such as a Boolean, fails with a ClassCastException.
     */
    static void bind(SupportSQLiteProgram program, int index, Object value) {
        if (value == null) {
            program.bindNull(index);
        } else if (value instanceof String) {
            program.bindString(index, (String) value);
        } else {
            program.bindLong(index, ((Number) value).longValue());
        }
    }

    /**
     * Runs the query and reads every row with reader into a new, mutable list.
     */
    static <T> ArrayList<T> list(RoomDatabase database, String sql, Function<Cursor, T> reader, Object... args) {
        // Takes a pooled query object sized for args.length placeholders. The release in the
        // finally block returns it to the pool, so nothing may use it after this method ends.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            bind(query, i + 1, args[i]);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // getCount only presizes the list, and rows are added one by one as the cursor moves.
            // A query with no rows returns an empty list, never null.
            ArrayList<T> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                rows.add(reader.apply(cursor));
            }
            return rows;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * The first row, or null when there is none.
     */
    static <T> T first(RoomDatabase database, String sql, Function<Cursor, T> reader, Object... args) {
        List<T> rows = list(database, sql, reader, args);
        // All matching rows are read and only the first is kept, so with several matches the
        // result is whichever row the SQL orders first.
        return rows.isEmpty() ? null : rows.get(0);
    }

    static long count(RoomDatabase database, String sql, Object... args) {
        // A plain COUNT(*) yields exactly one row, so first does not return null here and the
        // unboxing to long cannot fail.
        return first(database, sql, cursor -> cursor.getLong(0), args);
    }

    /**
     * Runs an UPDATE or DELETE through a shared statement in its own transaction.
     */
    static void execute(RoomDatabase database, SharedSQLiteStatement statement, Object... args) {
        database.assertNotSuspendingTransaction();
        // acquire reuses the statement's compiled form when it is free. Arguments are bound before
        // the transaction starts, and the outer finally hands the statement back even when the
        // update throws.
        SupportSQLiteStatement stmt = statement.acquire();
        for (int i = 0; i < args.length; i++) {
            bind(stmt, i + 1, args[i]);
        }
        try {
            database.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            statement.release(stmt);
        }
    }

    static <T> void insert(RoomDatabase database, EntityInsertionAdapter<T> adapter, T[] rows) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // All rows of the array go in under one transaction, so a failure on any row rolls
            // back the whole array.
            adapter.insert(rows);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    static <T> void update(RoomDatabase database, EntityDeletionOrUpdateAdapter<T> adapter, T row) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle runs the adapter's UPDATE for the one row; a row whose id matches nothing
            // changes nothing and raises no error.
            adapter.handle(row);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    static SharedSQLiteStatement statement(RoomDatabase database, final String sql) {
        return new SharedSQLiteStatement(database) {
            public String createQuery() {
                return sql;
            }
        };
    }

    /**
     * DELETE FROM table WHERE id IN (ids); a null list binds a single NULL and deletes nothing.
     */
    static void deleteByIds(RoomDatabase database, String table, List ids) {
        database.assertNotSuspendingTransaction();
        StringBuilder sql = StringUtil.newStringBuilder();
        sql.append("DELETE FROM ").append(table).append(" WHERE id IN (");
        // One placeholder per id; a list of ids 4 and 9 builds DELETE FROM table WHERE id IN
        // (?,?).
        StringUtil.appendPlaceholders(sql, ids == null ? 1 : ids.size());
        sql.append(")");
        SupportSQLiteStatement statement = database.compileStatement(sql.toString());
        if (ids == null) {
            statement.bindNull(1);
        } else {
            for (int i = 0; i < ids.size(); i++) {
                bind(statement, i + 1, ids.get(i));
            }
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    static int getInt(Cursor cursor, String column) {
        return cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, column));
    }

    static long getLong(Cursor cursor, String column) {
        return cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, column));
    }

    static String getString(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        // SQL NULL comes back as Java null here, while getInt and getLong have no null check. All
        // three helpers throw when the named column is absent from the cursor.
        return cursor.isNull(index) ? null : cursor.getString(index);
    }
}
