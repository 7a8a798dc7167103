/*
 * Stores sorts and reads them back, either alone or with the number of plans, targets and focus
 * rows that name each one. The generic read fills the four SortData columns into whatever object
 * it is given. getAll uses it to fill a SortWithCounts and then adds the three counts, while
 * getById fills a plain SortData.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalralor.timemanager.db.SortData;

import java.util.List;

import static app.db.dao.DaoQueries.getInt;
import static app.db.dao.DaoQueries.getString;

/**
 * Room-style sort DAO over table SortData. Deleting sorts leaves the rows that carry their id.
 */
public final class SortDataDaoImpl implements SortDataDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<SortData> insertAdapter;

    public SortDataDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new EntityInsertionAdapter<SortData>(roomDatabase) {
            protected void bind(SupportSQLiteStatement statement, SortData data) {
                statement.bindLong(1, data.id);
                DaoQueries.bind(statement, 2, data.title);
                statement.bindLong(3, data.color);
                statement.bindLong(4, data.imageIndex);
            }

            protected String createQuery() {
                // nullif turns an id of 0 into NULL, so a new row is added; an existing id is replaced.
                return "INSERT OR REPLACE INTO `SortData` (`id`,`title`,`color`,`imageIndex`) VALUES (nullif(?, 0),?,?,?)";
            }
        };
    }

    /**
     * Returns the object it was given, so each caller chooses the subclass and can read extra
     * columns afterwards.
     */
    private static <T extends SortData> T read(Cursor cursor, T sort) {
        sort.id = getInt(cursor, "id");
        sort.title = getString(cursor, "title");
        sort.color = getInt(cursor, "color");
        sort.imageIndex = getInt(cursor, "imageIndex");
        return sort;
    }

    @Override
    public void insert(SortData... sortDataArr) {
        // INSERT OR REPLACE: a sort with an existing nonzero id overwrites that row, and all rows
        // go in one transaction.
        DaoQueries.insert(this.database, this.insertAdapter, sortDataArr);
    }

    /**
     * Every sort in id order as SortWithCounts.
     */
    @Override
    public List getAll() {
        // Each count is a correlated subquery over one table, so a sort that no row uses gets 0,
        // and rows whose sortId names no sort are counted nowhere.
        return DaoQueries.list(this.database, "SELECT SortData.*, (SELECT COUNT(*) FROM PlanData WHERE PlanData.sortId = SortData.id) AS planCount, (SELECT COUNT(*) FROM TargetData WHERE TargetData.sortId = SortData.id) AS targetCount, (SELECT COUNT(*) FROM FocusData WHERE FocusData.sortId = SortData.id) AS focusCount FROM SortData ORDER BY id ASC", cursor -> {
            SortWithCounts sort = read(cursor, new SortWithCounts());
            sort.planCount = getInt(cursor, "planCount");
            sort.targetCount = getInt(cursor, "targetCount");
            sort.focusCount = getInt(cursor, "focusCount");
            return sort;
        });
    }

    @Override
    public void delete(List ids) {
        DaoQueries.deleteByIds(this.database, "SortData", ids);
    }

    @Override
    public SortData getById(int id) {
        // Returns null when no sort has this id.
        return DaoQueries.first(this.database, "SELECT * FROM SortData WHERE id = ?", cursor -> read(cursor, new SortData()), id);
    }
}
