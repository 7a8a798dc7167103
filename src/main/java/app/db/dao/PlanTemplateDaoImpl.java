/*
 * Stores plan templates grouped by a category string. Inserts and full updates both bind the six
 * columns through bindAll, so the two adapters share one column order. updateTemplate rewrites
 * only title and info. Reads return category names from getSorts or whole templates from
 * findByType, each row built by read.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import static app.db.dao.DaoQueries.getInt;
import static app.db.dao.DaoQueries.getLong;
import static app.db.dao.DaoQueries.getString;

/**
 * Room-style plan-template DAO (interface PlanTemplateDao) over table PlanTemplateData.
 */
public final class PlanTemplateDaoImpl implements PlanTemplateDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<PlanTemplateData> insertAdapter;

    private final EntityDeletionOrUpdateAdapter<PlanTemplateData> updateAdapter;

    private final SharedSQLiteStatement updateStatement;

    public PlanTemplateDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new EntityInsertionAdapter<PlanTemplateData>(roomDatabase) {
            protected void bind(SupportSQLiteStatement statement, PlanTemplateData data) {
                bindAll(statement, data);
            }

            protected String createQuery() {
                // nullif turns an id of 0 into NULL, so a new row is added; an existing id is replaced.
                return "INSERT OR REPLACE INTO `PlanTemplateData` (`id`,`title`,`info`,`sort`,`createTime`,`lastUseDate`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        };
        // Writes every column of the row with the passed object's id.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<PlanTemplateData>(roomDatabase) {
            protected void bind(SupportSQLiteStatement statement, PlanTemplateData data) {
                bindAll(statement, data);
                // Position 7 is the WHERE id. The SET id at position 1 gets the same value, so the
                // row keeps its id. OR ABORT makes a constraint failure stop this statement and
                // undo its change.
                statement.bindLong(7, data.id);
            }

            protected String createQuery() {
                return "UPDATE OR ABORT `PlanTemplateData` SET `id` = ?,`title` = ?,`info` = ?,`sort` = ?,`createTime` = ?,`lastUseDate` = ? WHERE `id` = ?";
            }
        };
        this.updateStatement = DaoQueries.statement(roomDatabase, "UPDATE PlanTemplateData SET title = ?, info = ? WHERE id = ?");
    }

    /**
     * Positions 1 to 6 follow the column order shared by the INSERT and UPDATE SQL; text fields
     * may be null, and numbers go through bindLong.
     */
    private static void bindAll(SupportSQLiteStatement statement, PlanTemplateData data) {
        statement.bindLong(1, data.id);
        DaoQueries.bind(statement, 2, data.title);
        DaoQueries.bind(statement, 3, data.info);
        DaoQueries.bind(statement, 4, data.sort);
        statement.bindLong(5, data.createTime);
        statement.bindLong(6, data.lastUseDate);
    }

    private static PlanTemplateData read(Cursor cursor) {
        PlanTemplateData template = new PlanTemplateData();
        template.id = getInt(cursor, "id");
        template.title = getString(cursor, "title");
        template.info = getString(cursor, "info");
        template.sort = getString(cursor, "sort");
        template.createTime = getLong(cursor, "createTime");
        template.lastUseDate = getLong(cursor, "lastUseDate");
        return template;
    }

    @Override
    public void deleteByIds(List ids) {
        DaoQueries.deleteByIds(this.database, "PlanTemplateData", ids);
    }

    /**
     * The distinct category names, in the order each first appeared.
     */
    @Override
    public List getSorts() {
        // The custom category comes first, as PlanTemplateDialog offers it; the others in the order they came.
        return DaoQueries.list(this.database, "SELECT sort FROM PlanTemplateData GROUP BY sort ORDER BY sort <> ?, MIN(id)", cursor -> getString(cursor, "sort"), "自定义");
    }

    /**
     * The templates of one category, most recently used first, then in id order.
     */
    @Override
    public List findByType(String name) {
        // Binds name with =, so a null name matches no template.
        return DaoQueries.list(this.database, "SELECT * FROM PlanTemplateData WHERE sort = ? ORDER BY lastUseDate DESC, id ASC", PlanTemplateDaoImpl::read, name);
    }

    @Override
    public void updateTemplate(int id, String title, String info) {
        // Leaves sort, createTime and lastUseDate unchanged; arguments bind title, info and id in
        // that order.
        DaoQueries.execute(this.database, this.updateStatement, title, info, id);
    }

    @Override
    public void insert(PlanTemplateData... planTemplateDataArr) {
        // A template with an existing nonzero id replaces that row, and one with id 0 is added as
        // new; all rows of the call share one transaction.
        DaoQueries.insert(this.database, this.insertAdapter, planTemplateDataArr);
    }

    @Override
    public void update(PlanTemplateData planTemplateData) {
        // Overwrites all six columns of the row whose id matches, including createTime and
        // lastUseDate, so any field left unset on the object is written as it stands.
        DaoQueries.update(this.database, this.updateAdapter, planTemplateData);
    }
}
