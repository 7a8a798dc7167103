package com.dalralor.timemanager;

import android.app.Application;

import io.paperdb.Paper;

/**
 * The application: opens the Paper preference store before any screen reads it.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Paper.init(this);
    }
}
