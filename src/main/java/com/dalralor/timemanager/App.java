package com.dalralor.timemanager;

import android.app.Application;

import app.db.dao.AppContainer;
import io.paperdb.Paper;

/**
 * The application: opens the Paper preference store and the database before any screen reads them.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Paper.init(this);
        AppContainer.init(this);
    }
}
