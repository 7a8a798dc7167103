/*
 * Implements TargetTemplateDao through the DaoQueries helpers over one RoomDatabase. The
 * constructor builds an insert adapter, a whole-row update adapter and a shared partial-update
 * statement. bindAll supplies the six column values to both adapters, so their placeholder
 * positions must keep the same column order. read maps one cursor row to a new TargetTemplateData
 * for every list and lookup.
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
 * Room-style target-template DAO over table TargetTemplateData.
 */
public final class TargetTemplateDaoImpl implements TargetTemplateDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<TargetTemplateData> insertAdapter;

    private final EntityDeletionOrUpdateAdapter<TargetTemplateData> updateAdapter;

    /**
     * Changes only title, imageIndex and minute, and leaves createTime and lastUsedTime as stored.
     */
    private final SharedSQLiteStatement updateStatement;

    public TargetTemplateDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new EntityInsertionAdapter<TargetTemplateData>(roomDatabase) {
            protected void bind(SupportSQLiteStatement statement, TargetTemplateData data) {
                bindAll(statement, data);
            }

            protected String createQuery() {
                // nullif turns an id of 0 into NULL, so a new row is added; an existing id is replaced.
                return "INSERT OR REPLACE INTO `TargetTemplateData` (`id`,`title`,`imageIndex`,`minute`,`createTime`,`lastUsedTime`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        };
        // Writes every column of the row with the passed object's id.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<TargetTemplateData>(roomDatabase) {
            protected void bind(SupportSQLiteStatement statement, TargetTemplateData data) {
                bindAll(statement, data);
                // Position 7 is the WHERE id; position 1 also writes id, so the row keeps the same
                // id.
                statement.bindLong(7, data.id);
            }

            protected String createQuery() {
                return "UPDATE OR ABORT `TargetTemplateData` SET `id` = ?,`title` = ?,`imageIndex` = ?,`minute` = ?,`createTime` = ?,`lastUsedTime` = ? WHERE `id` = ?";
            }
        };
        this.updateStatement = DaoQueries.statement(roomDatabase, "UPDATE TargetTemplateData SET title = ?, imageIndex = ?, minute = ? WHERE id = ?");
    }

    /**
     * Positions 1 to 6 match the column order of both the INSERT column list and the UPDATE SET
     * list.
     */
    private static void bindAll(SupportSQLiteStatement statement, TargetTemplateData data) {
        statement.bindLong(1, data.id);
        DaoQueries.bind(statement, 2, data.title);
        statement.bindLong(3, data.imageIndex);
        statement.bindLong(4, data.minute);
        statement.bindLong(5, data.createTime);
        statement.bindLong(6, data.lastUsedTime);
    }

    private static TargetTemplateData read(Cursor cursor) {
        TargetTemplateData template = new TargetTemplateData();
        template.id = getInt(cursor, "id");
        template.title = getString(cursor, "title");
        template.imageIndex = getInt(cursor, "imageIndex");
        template.minute = getInt(cursor, "minute");
        template.createTime = getLong(cursor, "createTime");
        template.lastUsedTime = getLong(cursor, "lastUsedTime");
        return template;
    }

    @Override
    public void insert(TargetTemplateData... targetTemplateDataArr) {
        DaoQueries.insert(this.database, this.insertAdapter, targetTemplateDataArr);
    }

    @Override
    public List queryAll() {
        // Creation order by id, unlike listTemplates, which puts recent use first.
        return DaoQueries.list(this.database, "SELECT * FROM TargetTemplateData ORDER BY id ASC", TargetTemplateDaoImpl::read);
    }

    @Override
    public void deleteByIds(List ids) {
        DaoQueries.deleteByIds(this.database, "TargetTemplateData", ids);
    }

    @Override
    public void update(int id, String title, int imageIndex, int minute) {
        // Arguments follow the placeholder order of updateStatement, with title first and id last,
        // not the method's parameter order.
        DaoQueries.execute(this.database, this.updateStatement, title, imageIndex, minute, id);
    }

    /**
     * The first template with exactly this title, or null.
     */
    @Override
    public TargetTemplateData findByName(String title) {
        return DaoQueries.first(this.database, "SELECT * FROM TargetTemplateData WHERE title = ? LIMIT 1", TargetTemplateDaoImpl::read, title);
    }

    /**
     * The most recently used first; never-used ones follow in id order.
     */
    @Override
    public List<TargetTemplateData> listTemplates() {
        // For example, lastUsedTime values 500, 900 and 500 on ids 1, 2 and 3 come back in the
        // order 2, 1, 3.
        return DaoQueries.list(this.database, "SELECT * FROM TargetTemplateData ORDER BY lastUsedTime DESC, id ASC", TargetTemplateDaoImpl::read);
    }

    @Override
    public void update(TargetTemplateData targetTemplateData) {
        // Overwrites all six columns of the row whose id matches, including createTime and
        // lastUsedTime, so callers must pass a fully filled object.
        DaoQueries.update(this.database, this.updateAdapter, targetTemplateData);
    }
}
