package com.dalralor.timemanager;

import android.app.Application;

import app.db.dao.AppContainer;
import io.paperdb.Paper;
import net.RetrofitManager;

/**
 * The application: opens the Paper preference store and the database, and builds the Retrofit,
 * before any screen uses them.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Paper.init(this);
        AppContainer.init(this);
        RetrofitManager.getInstance().register(this);
    }
}
