package app.db.dao;

import android.content.Context;

import androidx.room.Room;

/**
 * Holds the one AppDatabase; App.onCreate calls init before any screen asks for it. Queries are
 * allowed on the main thread, where several screens run them.
 */
public class AppContainer {
    private static AppContainer instance;

    private final AppDatabase database;

    private AppContainer(Context context) {
        this.database = Room.databaseBuilder(context, AppDatabase.class, "timemanager.db").allowMainThreadQueries().build();
    }

    public static void init(Context context) {
        instance = new AppContainer(context.getApplicationContext());
    }

    public static AppContainer getInstance() {
        return instance;
    }

    public AppDatabase getDatabase() {
        return database;
    }
}
