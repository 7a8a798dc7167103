package com.dalralor.timemanager.activity;

import android.app.Activity;

import com.dalralor.timemanager.R;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

/** The statistics screens' quick steps: back and forth before either load has run, then both run. */
public final class QuickSteps {
    private QuickSteps() {
    }

    public static void backAndForth(Activity screen) {
        TestScheduler queued = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(s -> queued);
        RxJavaPlugins.setSingleSchedulerHandler(s -> queued);
        screen.findViewById(R.id.iv_previous).performClick();
        screen.findViewById(R.id.iv_next).performClick();
        queued.triggerActions();
    }
}
