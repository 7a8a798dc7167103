package app.db.dao;

import androidx.room.RoomDatabase;

/**
 * The app's Room database (tables SortData, PlanData, FocusData, TargetData, TargetTemplateData,
 * PlanTemplateData); AppDatabase_Impl is its hand-written implementation.
 */
public abstract class AppDatabase extends RoomDatabase {

    public abstract SortDataDao sortDao();

    public abstract PlanDao planDao();

    public abstract FocusDao focusDao();

    public abstract TargetDao targetDao();

    public abstract TargetTemplateDao targetTemplateDao();

    public abstract PlanTemplateDao planTemplateDao();
}
