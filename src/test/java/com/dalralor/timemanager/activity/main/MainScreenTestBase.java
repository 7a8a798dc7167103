/*
 * Base for Robolectric tests of the main screen, where each test starts with the default Paper
 * book emptied and Rx redirected. IO, single and main-thread work runs at once on the calling
 * thread, while computation work waits on `timer` until a test advances it. The helpers start
 * `MainActivity` and drain the main looper, force a `RecyclerView` to lay out so a row's view can
 * be read, and build local-time dates and timestamps relative to today.
 */
package com.dalralor.timemanager.activity.main;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.Calendar;

import app.db.dao.AppContainer;
import app.db.dao.AppDatabase;
import io.paperdb.Paper;
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.TestScheduler;

/** Runs MainActivity as the app does, with IO, single and main-thread Rx work done in place. */
public abstract class MainScreenTestBase {
    /** Holds the home tab's minute timer until a test lets it tick. */
    protected final TestScheduler timer = new TestScheduler();

    @Before
    public void setUpRx() {
        // Empties the default Paper book so values saved by an earlier test do not reach this one.
        Paper.book().destroy();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setSingleSchedulerHandler(s -> Schedulers.trampoline());
        // Any computation-scheduler work, such as an interval, only fires when a test calls
        // `advanceTimeBy` on `timer`.
        RxJavaPlugins.setComputationSchedulerHandler(s -> timer);
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void resetRx() {
        // Clears the handlers after each test, so test classes that install none get the real
        // schedulers back.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    protected static AppDatabase db() {
        return AppContainer.getInstance().getDatabase();
    }

    protected static MainActivity startMain() {
        // `setup()` carries the activity through create, start, resume and becoming visible, and
        // `idle()` then runs what those steps posted to the main looper.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    protected static void idle() {
        // Runs every task that is due now on the main looper; later delayed tasks stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out so that its rows exist as views. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Exact 1080x4000 specs give the list a fixed viewport, and scrolling first brings the
        // position into it; otherwise `findViewHolderForAdapterPosition` returns null and the next
        // line throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Midnight of today plus the given number of days, local time. */
    protected static Calendar day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // The offset is added after the time is zeroed, so `day(-1)` is yesterday's midnight even
        // across a month or year boundary.
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return calendar;
    }

    /**
     * Sets the hour and minute on that day's midnight, leaving seconds and milliseconds at zero;
     * `at(-1, 10, 0)` is yesterday at 10:00 local time.
     */
    protected static long at(int dayOffset, int hour, int minute) {
        Calendar calendar = day(dayOffset);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        return calendar.getTimeInMillis();
    }
}
