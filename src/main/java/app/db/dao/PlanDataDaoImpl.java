/*
 * Reads and writes plan rows through the helpers in DaoQueries. Every list query starts from ROW,
 * the plan left-joined with its sort, and readSlot turns each row into a TimeSlot; getById instead
 * reads the bare table with readPlan. Paged lists append PAGE and bind page, pageSize and pageSize
 * last. Writes go through an insertion adapter that adds or replaces whole rows and through three
 * shared statements for delete, emotion and mark, all built once in the constructor.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalralor.timemanager.db.PlanData;

import java.util.List;

import static app.db.dao.DaoQueries.getInt;
import static app.db.dao.DaoQueries.getLong;
import static app.db.dao.DaoQueries.getString;

/**
 * Room-style plan DAO over table PlanData. List rows are TimeSlot (see ROW for which column fills
 * which field).
 */
public final class PlanDataDaoImpl implements PlanDao {
    /**
     * The plan joined with its sort; emotionIndex is the emotion shifted to 0..2. A plan whose sort
     * is missing (sortId -1) gets a null sortTitle and 0 for sortImageIndex and sortColor.
     */
    private static final String ROW = "SELECT PlanData.id AS id, PlanData.title AS title, PlanData.info AS info, PlanData.startTime AS startTime, PlanData.endTime AS endTime, PlanData.date AS date, PlanData.color AS color, PlanData.priority AS priority, PlanData.emotion + 1 AS emotionIndex, PlanData.emotion AS emotion, PlanData.mark AS mark, PlanData.sortId AS sortId, SortData.title AS sortTitle, SortData.imageIndex AS sortImageIndex, SortData.color AS sortColor FROM PlanData LEFT JOIN SortData ON PlanData.sortId = SortData.id";

    /**
     * SQLite reads LIMIT a, b as offset a, count b, so page is 1-based: page 3 with pageSize 20
     * skips 40 rows and returns rows 41 to 60. Rows run from the newest date first and, within a
     * day, by start time.
     */
    private static final String PAGE = " ORDER BY date DESC, startTime ASC LIMIT ((? - 1) * ? ), ?";

    private final RoomDatabase database;

    private final EntityInsertionAdapter<PlanData> insertAdapter;

    private final SharedSQLiteStatement deleteStatement;

    private final SharedSQLiteStatement emotionStatement;

    private final SharedSQLiteStatement markStatement;

    public PlanDataDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new EntityInsertionAdapter<PlanData>(roomDatabase) {
            protected void bind(SupportSQLiteStatement statement, PlanData data) {
                // Binding positions follow the column list in createQuery, so adding a column
                // means changing both together.
                statement.bindLong(1, data.id);
                DaoQueries.bind(statement, 2, data.title);
                DaoQueries.bind(statement, 3, data.info);
                statement.bindLong(4, data.startTime);
                statement.bindLong(5, data.endTime);
                statement.bindLong(6, data.priority);
                statement.bindLong(7, data.emotion);
                statement.bindLong(8, data.color);
                statement.bindLong(9, data.date);
                statement.bindLong(10, data.sortId);
                statement.bindLong(11, data.mark);
            }

            protected String createQuery() {
                // nullif turns an id of 0 into NULL, so a new row is added; an existing id is replaced.
                return "INSERT OR REPLACE INTO `PlanData` (`id`,`title`,`info`,`startTime`,`endTime`,`priority`,`emotion`,`color`,`date`,`sortId`,`mark`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.deleteStatement = DaoQueries.statement(roomDatabase, "DELETE FROM PlanData WHERE id = ?");
        // The emotion and mark statements bind the new value at position 1 and the id at position
        // 2, which is why updateEmotion and setPriority pass them in that order.
        this.emotionStatement = DaoQueries.statement(roomDatabase, "UPDATE PlanData SET emotion = ? WHERE id = ?");
        this.markStatement = DaoQueries.statement(roomDatabase, "UPDATE PlanData SET mark = ? WHERE id = ?");
    }

    /**
     * Reads columns by the aliases ROW defines, so it fits only queries built on ROW;
     * getColumnIndexOrThrow fails if an alias is renamed.
     */
    private static TimeSlot readSlot(Cursor cursor) {
        TimeSlot slot = new TimeSlot();
        slot.id = getInt(cursor, "id");
        slot.title = getString(cursor, "title");
        slot.info = getString(cursor, "info");
        slot.startTime = getLong(cursor, "startTime");
        slot.endTime = getLong(cursor, "endTime");
        slot.date = getLong(cursor, "date");
        slot.color = getInt(cursor, "color");
        slot.priority = getInt(cursor, "priority");
        slot.emotionIndex = getInt(cursor, "emotionIndex");
        slot.emotion = getInt(cursor, "emotion");
        slot.mark = getInt(cursor, "mark");
        slot.sortId = getInt(cursor, "sortId");
        slot.sortTitle = getString(cursor, "sortTitle");
        slot.sortImageIndex = getInt(cursor, "sortImageIndex");
        slot.sortColor = getInt(cursor, "sortColor");
        return slot;
    }

    /**
     * Reads the table's own column names, matching SELECT * FROM PlanData, and carries none of the
     * joined sort fields.
     */
    private static PlanData readPlan(Cursor cursor) {
        PlanData plan = new PlanData();
        plan.id = getInt(cursor, "id");
        plan.title = getString(cursor, "title");
        plan.info = getString(cursor, "info");
        plan.startTime = getLong(cursor, "startTime");
        plan.endTime = getLong(cursor, "endTime");
        plan.priority = getInt(cursor, "priority");
        plan.emotion = getInt(cursor, "emotion");
        plan.color = getInt(cursor, "color");
        plan.date = getLong(cursor, "date");
        plan.sortId = getInt(cursor, "sortId");
        plan.mark = getInt(cursor, "mark");
        return plan;
    }

    @Override
    public void deleteByIds(List list) {
        DaoQueries.deleteByIds(this.database, "PlanData", list);
    }

    /**
     * Plans that start (date + startTime) within [startDate, endDate), earliest first.
     */
    @Override
    public List queryBetween(long startDate, long endDate) {
        // The range tests date plus startTime: a plan on day D with start offset S counts when
        // startDate <= D + S < endDate. The paged queries below test date alone.
        return DaoQueries.list(this.database, ROW + " WHERE ? <= PlanData.date + PlanData.startTime AND PlanData.date + PlanData.startTime < ? ORDER BY date ASC, startTime ASC", PlanDataDaoImpl::readSlot, startDate, endDate);
    }

    @Override
    public long count() {
        return DaoQueries.count(this.database, "SELECT COUNT(*) FROM PlanData");
    }

    @Override
    public long countBySort(int sortId, long startDate, long endDate) {
        // Filters on date alone, the same test queryBySort uses, so the count matches the number
        // of rows that paging returns for the same arguments.
        return DaoQueries.count(this.database, "SELECT COUNT(*) FROM PlanData WHERE sortId = ? AND ? <= date AND date < ?", sortId, startDate, endDate);
    }

    @Override
    public List queryInRange(long startDate, long endDate, int page, int pageSize) {
        // pageSize is passed twice, once for the offset product and once as the row count.
        return DaoQueries.list(this.database, ROW + " WHERE ? <= date AND date < ?" + PAGE, PlanDataDaoImpl::readSlot, startDate, endDate, page, pageSize, pageSize);
    }

    @Override
    public List queryBySort(int sortId, long startDate, long endDate, int page, int pageSize) {
        return DaoQueries.list(this.database, ROW + " WHERE PlanData.sortId = ? AND ? <= date AND date < ?" + PAGE, PlanDataDaoImpl::readSlot, sortId, startDate, endDate, page, pageSize, pageSize);
    }

    @Override
    public long countInRange(long startDate, long endDate) {
        return DaoQueries.count(this.database, "SELECT COUNT(*) FROM PlanData WHERE ? <= date AND date < ?", startDate, endDate);
    }

    @Override
    public PlanData getById(int id) {
        // Returns null when no plan has this id.
        return DaoQueries.first(this.database, "SELECT * FROM PlanData WHERE id = ?", PlanDataDaoImpl::readPlan, id);
    }

    @Override
    public void deleteById(int id) {
        DaoQueries.execute(this.database, this.deleteStatement, id);
    }

    @Override
    public void updateEmotion(int id, int emotion) {
        DaoQueries.execute(this.database, this.emotionStatement, emotion, id);
    }

    @Override
    public long countBySortAndPriority(int sortId, int mark, long startDate, long endDate) {
        return DaoQueries.count(this.database, "SELECT COUNT(*) FROM PlanData WHERE sortId = ? AND mark = ? AND ? <= date AND date < ?", sortId, mark, startDate, endDate);
    }

    @Override
    public void save(PlanData... planDataArr) {
        // INSERT OR REPLACE means a plan with an existing nonzero id overwrites all eleven columns
        // of that row; the whole array shares one transaction.
        DaoQueries.insert(this.database, this.insertAdapter, planDataArr);
    }

    @Override
    public List queryBySortAndPriority(int sortId, int mark, long startDate, long endDate, int page, int pageSize) {
        // The column filtered here is mark, not priority, as in queryByPriority and
        // countByPriority.
        return DaoQueries.list(this.database, ROW + " WHERE PlanData.sortId = ? AND mark = ? AND ? <= date AND date < ?" + PAGE, PlanDataDaoImpl::readSlot, sortId, mark, startDate, endDate, page, pageSize, pageSize);
    }

    /**
     * Plans whose time span overlaps [startDate, endDate); an endTime not after startTime ends on
     * the next day.
     */
    @Override
    public List queryOverlapping(long startDate, long endDate) {
        // endDate binds to the first placeholder and startDate to the second, matching their order
        // in the SQL. Example: date D with startTime 79200000 and endTime 7200000 (22:00 to 02:00)
        // ends at D + 86400000 + 7200000. It therefore overlaps the window starting at D +
        // 86400000, because its start is before that window's end and its end lies after that
        // window's start. An endTime equal to startTime also rolls over, giving a 24-hour span.
        return DaoQueries.list(this.database, ROW + " WHERE PlanData.date + PlanData.startTime < ? AND (CASE WHEN PlanData.endTime > PlanData.startTime THEN PlanData.date + PlanData.endTime ELSE PlanData.date + 86400000 + PlanData.endTime END) > ? ORDER BY PlanData.date + PlanData.startTime", PlanDataDaoImpl::readSlot, endDate, startDate);
    }

    @Override
    public List queryByPriority(int mark, long startDate, long endDate, int page, int pageSize) {
        return DaoQueries.list(this.database, ROW + " WHERE mark = ? AND ? <= date AND date < ?" + PAGE, PlanDataDaoImpl::readSlot, mark, startDate, endDate, page, pageSize, pageSize);
    }

    @Override
    public void setPriority(int id, int mark) {
        // Writes the mark column and leaves priority as it is.
        DaoQueries.execute(this.database, this.markStatement, mark, id);
    }

    @Override
    public long countByPriority(int mark, long startDate, long endDate) {
        return DaoQueries.count(this.database, "SELECT COUNT(*) FROM PlanData WHERE mark = ? AND ? <= date AND date < ?", mark, startDate, endDate);
    }
}
