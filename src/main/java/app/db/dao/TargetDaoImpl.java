/*
 * Implements TargetDao by passing SQL text, bound arguments and row mappers to the DaoQueries
 * helpers over one RoomDatabase. Writes go through an insert adapter and a shared delete
 * statement, both built once in the constructor. Reads map cursor columns by name with read, and
 * the list queries add the sort's display columns through readRow. Every date filter is half-open,
 * with the start included and the end excluded. List queries left-join SortData, so a target whose
 * sort no longer exists still appears.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import static app.db.dao.DaoQueries.getInt;
import static app.db.dao.DaoQueries.getLong;
import static app.db.dao.DaoQueries.getString;

/**
 * Room-style target DAO over table TargetData; list rows are joined with their sort.
 */
public final class TargetDaoImpl implements TargetDao {
    /**
     * Only three SortData columns are selected, each under an alias, so the names id, title and
     * imageIndex in the result still belong to TargetData and read() picks up the target's own
     * values.
     */
    private static final String ROW = "SELECT TargetData.*, SortData.title AS sortTitle, SortData.color AS sortColor, SortData.imageIndex AS sortImageIndex FROM TargetData LEFT JOIN SortData ON TargetData.sortId = SortData.id";

    private final RoomDatabase database;

    private final EntityInsertionAdapter<TargetData> insertAdapter;

    private final SharedSQLiteStatement deleteStatement;

    public TargetDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new EntityInsertionAdapter<TargetData>(roomDatabase) {
            protected void bind(SupportSQLiteStatement statement, TargetData data) {
                // Bind positions 1 to 6 follow the column order in createQuery; reordering one
                // without the other writes values into the wrong columns.
                statement.bindLong(1, data.id);
                statement.bindLong(2, data.sortId);
                DaoQueries.bind(statement, 3, data.title);
                statement.bindLong(4, data.imageIndex);
                statement.bindLong(5, data.minute);
                statement.bindLong(6, data.date);
            }

            protected String createQuery() {
                // nullif turns an id of 0 into NULL, so a new row is added; an existing id is replaced.
                return "INSERT OR REPLACE INTO `TargetData` (`id`,`sortId`,`title`,`imageIndex`,`minute`,`date`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        };
        this.deleteStatement = DaoQueries.statement(roomDatabase, "DELETE FROM TargetData WHERE id = ?");
    }

    /**
     * Generic so that readRow can fill a TargetDataWithSort with the same six base columns before
     * adding the sort fields; columns are looked up by name, so the SELECT order does not matter.
     */
    private static <T extends TargetData> T read(Cursor cursor, T target) {
        target.id = getInt(cursor, "id");
        target.sortId = getInt(cursor, "sortId");
        target.title = getString(cursor, "title");
        target.imageIndex = getInt(cursor, "imageIndex");
        target.minute = getInt(cursor, "minute");
        target.date = getLong(cursor, "date");
        return target;
    }

    private static TargetDataWithSort readRow(Cursor cursor) {
        TargetDataWithSort row = read(cursor, new TargetDataWithSort());
        row.sortTitle = getString(cursor, "sortTitle");
        row.sortColor = getInt(cursor, "sortColor");
        row.sortImageIndex = getInt(cursor, "sortImageIndex");
        return row;
    }

    @Override
    public void putTarget(TargetData... targetDataArr) {
        DaoQueries.insert(this.database, this.insertAdapter, targetDataArr);
    }

    @Override
    public TargetData findTarget(int id) {
        return DaoQueries.first(this.database, "SELECT * FROM TargetData WHERE id = ?", cursor -> read(cursor, new TargetData()), id);
    }

    @Override
    public void removeTarget(int id) {
        DaoQueries.execute(this.database, this.deleteStatement, id);
    }

    @Override
    public void deleteByIds(List ids) {
        DaoQueries.deleteByIds(this.database, "TargetData", ids);
    }

    @Override
    public long count() {
        return DaoQueries.count(this.database, "SELECT COUNT(*) FROM TargetData");
    }

    @Override
    public long countByDateRange(long startDate, long endDate) {
        // Half-open range: with start at one midnight and end at the next, a row dated exactly at
        // the later midnight is left out here and falls in the next day's range instead.
        return DaoQueries.count(this.database, "SELECT COUNT(*) FROM TargetData WHERE ? <= date AND date < ?", startDate, endDate);
    }

    @Override
    public long countBySortAndDateRange(int sortId, long startDate, long endDate) {
        return DaoQueries.count(this.database, "SELECT COUNT(*) FROM TargetData WHERE sortId = ? AND ? <= date AND date < ?", sortId, startDate, endDate);
    }

    @Override
    public List<TargetDataWithSort> queryBetween(long startDate, long endDate) {
        // Unpaged and oldest first, unlike the two paged queries below.
        return DaoQueries.list(this.database, ROW + " WHERE ? <= date AND date < ? ORDER BY date ASC", TargetDaoImpl::readRow, startDate, endDate);
    }

    @Override
    public List queryByDateRange(long startDate, long endDate, int page, int pageSize) {
        // SQLite reads LIMIT a, b as offset a and count b, so page, pageSize, pageSize fill the
        // last three placeholders; page 3 with pageSize 20 skips 40 rows and returns up to 20, and
        // page 1 starts at the newest row.
        return DaoQueries.list(this.database, ROW + " WHERE ? <= date AND date < ? ORDER BY date DESC LIMIT ((? - 1) * ? ), ?", TargetDaoImpl::readRow, startDate, endDate, page, pageSize, pageSize);
    }

    @Override
    public List queryBySortAndDateRange(int sortId, long startDate, long endDate, int page, int pageSize) {
        // Same paging as queryByDateRange, restricted to one sort; sortId is bound first to match
        // the placeholder order.
        return DaoQueries.list(this.database, ROW + " WHERE TargetData.sortId = ? AND ? <= date AND date < ? ORDER BY date DESC LIMIT ((? - 1) * ? ), ?", TargetDaoImpl::readRow, sortId, startDate, endDate, page, pageSize, pageSize);
    }
}
