/*
 * Builds and opens the app's SQLite schema and hands out one DAO object per table family. Room
 * calls createOpenHelper with the builder's configuration. The delegate creates the six tables
 * when the file is new, and on every open it stores the live handle and starts the invalidation
 * tracker. TABLES feeds the drop, clear and invalidation steps, so those three always cover the
 * same six names. Each DAO getter builds its implementation on first call under the database's
 * lock and returns that same object afterwards.
 */
package app.db.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Room-style implementation of AppDatabase, schema version 1. Room.databaseBuilder finds it by
 * its name. Ids are INTEGER PRIMARY KEY AUTOINCREMENT, so deleted ids are never reused.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Spelling must match the CREATE statements; a table added to createAllTables but not here
     * would never be dropped, cleared or watched for changes.
     */
    private static final String[] TABLES = {"SortData", "PlanData", "FocusData", "TargetData", "TargetTemplateData", "PlanTemplateData"};

    /**
     * Volatile so that the unlocked null check in sortDao sees a fully built object published by
     * another thread; the same holds for the five fields below.
     */
    private volatile SortDataDao sortDao;

    private volatile PlanDao planDao;

    private volatile FocusDao focusDao;

    private volatile TargetDao targetDao;

    private volatile TargetTemplateDao targetTemplateDao;

    private volatile PlanTemplateDao planTemplateDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1, which RoomOpenHelper checks against the opened file.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            protected void createAllTables(SupportSQLiteDatabase db) {
                // IF NOT EXISTS makes a repeated call harmless. Text columns are nullable and
                // every numeric column is NOT NULL, which is why the DAOs bind numbers with
                // bindLong and text through DaoQueries.bind.
                db.execSQL("CREATE TABLE IF NOT EXISTS `SortData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `color` INTEGER NOT NULL, `imageIndex` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `PlanData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `info` TEXT, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `emotion` INTEGER NOT NULL, `color` INTEGER NOT NULL, `date` INTEGER NOT NULL, `sortId` INTEGER NOT NULL, `mark` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `FocusData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sortId` INTEGER NOT NULL, `title` TEXT, `duration` INTEGER NOT NULL, `finishDuration` INTEGER NOT NULL, `count` INTEGER NOT NULL, `finishCount` INTEGER NOT NULL, `restDuration` INTEGER NOT NULL, `date` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `TargetData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sortId` INTEGER NOT NULL, `title` TEXT, `imageIndex` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `date` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `TargetTemplateData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `imageIndex` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `lastUsedTime` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `PlanTemplateData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `info` TEXT, `sort` TEXT, `createTime` INTEGER NOT NULL, `lastUseDate` INTEGER NOT NULL)");
            }

            // RoomOpenHelper calls this when it rebuilds the schema; dropping every name in TABLES
            // leaves createAllTables an empty file to work on.
            protected void dropAllTables(SupportSQLiteDatabase db) {
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            protected void onCreate(SupportSQLiteDatabase db) {
            }

            protected void onOpen(SupportSQLiteDatabase db) {
                // The handle is saved before the tracker starts, so the tracker and later queries
                // both use the connection that was just opened.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        };
        // The identity hash only has to stay the same while the schema does.
        SupportSQLiteOpenHelper.Configuration sqliteConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(new RoomOpenHelper(configuration, delegate, "timemanager-schema-1", "timemanager-schema-1"))
                .build();
        // The factory from the builder configuration opens the file named timemanager.db, with the
        // RoomOpenHelper callback running the delegate above.
        return configuration.sqliteOpenHelperFactory.create(sqliteConfiguration);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Observers registered for any of these six table names are told when a write through this
        // database changes that table.
        return new InvalidationTracker(this, TABLES);
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // One transaction empties all six tables together, so a failure partway clears none of
        // them. DELETE keeps the AUTOINCREMENT counters, so new ids continue above the old ones.
        beginTransaction();
        try {
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public SortDataDao sortDao() {
        // Double-checked locking: the first test skips the lock once the DAO exists, and the
        // second test under the lock stops two threads from each building one. The other five
        // getters repeat this pattern.
        if (sortDao == null) {
            synchronized (this) {
                if (sortDao == null) {
                    sortDao = new SortDataDaoImpl(this);
                }
            }
        }
        return sortDao;
    }

    @Override
    public PlanDao planDao() {
        if (planDao == null) {
            synchronized (this) {
                if (planDao == null) {
                    planDao = new PlanDataDaoImpl(this);
                }
            }
        }
        return planDao;
    }

    @Override
    public FocusDao focusDao() {
        if (focusDao == null) {
            synchronized (this) {
                if (focusDao == null) {
                    focusDao = new FocusDaoImpl(this);
                }
            }
        }
        return focusDao;
    }

    @Override
    public TargetDao targetDao() {
        if (targetDao == null) {
            synchronized (this) {
                if (targetDao == null) {
                    targetDao = new TargetDaoImpl(this);
                }
            }
        }
        return targetDao;
    }

    @Override
    public TargetTemplateDao targetTemplateDao() {
        if (targetTemplateDao == null) {
            synchronized (this) {
                if (targetTemplateDao == null) {
                    targetTemplateDao = new TargetTemplateDaoImpl(this);
                }
            }
        }
        return targetTemplateDao;
    }

    @Override
    public PlanTemplateDao planTemplateDao() {
        if (planTemplateDao == null) {
            synchronized (this) {
                if (planTemplateDao == null) {
                    planTemplateDao = new PlanTemplateDaoImpl(this);
                }
            }
        }
        return planTemplateDao;
    }
}
