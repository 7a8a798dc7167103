/*
 * Static helpers shared by the target, sort and dialog tests. They provide scheduler overrides
 * that make Rx run on the calling thread, a row click that settles the list on both sides, and
 * access to the latest dialog and the app database. Seed methods insert templates, sorts and
 * targets through the DAOs and return the stored rows. Call rxNow before each test and rxReset
 * after it, so the overrides do not outlive the test.
 */
package com.dalralor.timemanager.activity.target;

import static com.dalralor.timemanager.ListDiffs.settle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dalralor.timemanager.db.SortData;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.db.dao.AppContainer;
import app.db.dao.AppDatabase;
import app.db.dao.TargetData;
import app.db.dao.TargetTemplateData;
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** What the check-in, sort and dialog tests share: Rx on the test thread, list settling, seeds. */
public final class TargetTestSupport {
    private TargetTestSupport() {
    }

    /**
     * Trampoline runs each task on the calling thread, so io, single and main-thread work
     * completes before the call that scheduled it returns.
     */
    public static void rxNow() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setSingleSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    public static void rxReset() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * The settle() before the click lets the row be bound, since findViewHolderForAdapterPosition
     * gives null for an unbound position. The settle() after it lets the click's effects reach the
     * list and dialogs.
     */
    public static void clickRow(RecyclerView list, int position) {
        settle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static AppDatabase db() {
        return AppContainer.getInstance().getDatabase();
    }

    /**
     * month is zero-based as Calendar expects, so 0 means January. Seconds and milliseconds are
     * zeroed, so equal arguments always give equal values.
     */
    public static long millis(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, hour, minute, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static TargetTemplateData template(String title, int imageIndex, int minute) {
        TargetTemplateData template = new TargetTemplateData();
        template.title = title;
        template.imageIndex = imageIndex;
        template.minute = minute;
        db().targetTemplateDao().insert(template);
        // Reads the row back by title so the caller gets the id the database assigned. This relies
        // on titles being unique among templates.
        return db().targetTemplateDao().findByName(title);
    }

    public static SortData sort(String title, int imageIndex, int color) {
        SortData sort = new SortData();
        sort.title = title;
        sort.imageIndex = imageIndex;
        sort.color = color;
        db().sortDao().insert(sort);
        // The last row of getAll is taken as the one just inserted, which holds only if getAll
        // returns rows in insertion order.
        List all = db().sortDao().getAll();
        return (SortData) all.get(all.size() - 1);
    }

    public static void target(String title, int minute, long date, int sortId) {
        TargetData target = new TargetData();
        target.title = title;
        target.minute = minute;
        target.date = date;
        target.sortId = sortId;
        db().targetDao().putTarget(target);
    }

    public static List<String> broadcasts() {
        List<String> actions = new ArrayList<>();
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            // Strips the constant prefix so tests can compare bare names such as
            // ACTION_TARGET_TEMPLATE_CHANGED.
            actions.add(intent.getAction().replace("com.dalralor.timemanager.data.Constant.", ""));
        }
        return actions;
    }
}
