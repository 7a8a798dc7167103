/*
 * Robolectric tests for the Focus tab. They cover editing the title, minutes, sort, countdown mode
 * and sound, each read back from FocusPrefs as it changes, then starting a session through
 * FocusService and following it to completion. RxJava io work runs synchronously on the trampoline
 * scheduler, while the computation scheduler is a TestScheduler the test advances by hand, so the
 * tab's animated label only moves when told. Stored data is wiped before each test and the
 * schedulers are restored after it.
 */
package com.dalralor.timemanager.activity.main;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalralor.timemanager.R;
import com.dalralor.timemanager.activity.focus.FocusActivity;
import com.dalralor.timemanager.db.SortData;
import com.dalralor.timemanager.service.FocusService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.config.FocusPrefs;
import app.db.dao.AppContainer;
import app.db.dao.FocusProgress;
import io.paperdb.Paper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.TestScheduler;

/** Preparing a focus on the Focus tab, starting it there and seeing it complete. */
@RunWith(RobolectricTestRunner.class)
public class MainFocusFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    // drives the tab's once-a-second "专注中…" label
    private final TestScheduler labelTimer = new TestScheduler();

    @Before
    public void setUp() {
        // Empties the default Paper book so prefs and records left by an earlier test do not leak
        // into this one.
        Paper.book().destroy();
        // Trampoline runs io work at once on the calling thread, so database reads and writes
        // finish before the next assertion.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> labelTimer);
    }

    @After
    public void tearDown() {
        // Restores RxJava's default schedulers so the overrides do not reach other test classes.
        RxJavaPlugins.reset();
    }

    /** The Focus tab's view; the other tabs use some of the same ids. */
    private static View openFocusTab() {
        // Runs the activity through create, start and resume, then switches to the Focus tab and
        // lets the main looper finish the fragment transaction.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tv_focus).performClick();
        shadowOf(getMainLooper()).idle();
        // Searches the fragment's own view because ids shared with other tabs would make a lookup
        // on the activity ambiguous.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainFocusFragment) {
                assertTrue(fragment.isVisible());
                return fragment.requireView();
            }
        }
        throw new AssertionError("no Focus tab");
    }

    private static String text(View tab, int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    private static void tap(View view) {
        // Sends a touch down and up at the same instant and point (10, 10). This goes through the
        // view's touch handling rather than calling performClick on it.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void preparingSavesTitleDurationSortModeAndSound() {
        SortData sort = new SortData();
        sort.title = "学习";
        sort.color = 0xff4caf50;
        sort.imageIndex = 1;
        AppContainer.getInstance().getDatabase().sortDao().insert(sort);
        View tab = openFocusTab();

        TextView title = tab.findViewById(R.id.et_title);
        title.setText("背单词");
        // The title is saved as it is typed, with no separate confirm step.
        assertEquals("背单词", FocusPrefs.getFocusTitle());
        tab.findViewById(R.id.iv_title_clear).performClick();
        assertEquals("", FocusPrefs.getFocusTitle());
        assertEquals("", title.getText().toString());

        // a tap on the dial opens the minute picker; the minutes are stored in ms
        assertEquals("25", text(tab, R.id.tv_minute));
        tap(tab.findViewById(R.id.v_minute));
        Dialog minutes = ShadowDialog.getLatestDialog();
        NumberPicker picker = minutes.findViewById(R.id.np_value);
        // The picker allows 3 to 120 minutes and opens on the stored 25; choosing 30 is stored as
        // 30 × 60000 = 1800000 ms.
        assertEquals(3, picker.getMinValue());
        assertEquals(120, picker.getMaxValue());
        assertEquals(25, picker.getValue());
        picker.setValue(30);
        minutes.findViewById(R.id.tv_done).performClick();
        assertEquals(30 * 60_000L, FocusPrefs.getFocusDuration());
        assertEquals("30", text(tab, R.id.tv_minute));

        assertEquals("分类", text(tab, R.id.tv_sort));
        tab.findViewById(R.id.layout_sort).performClick();
        // Lets the sort dialog's list load its rows before they are looked up.
        shadowOf(getMainLooper()).idle();
        RecyclerView sorts = ShadowDialog.getLatestDialog().findViewById(R.id.rv_sort);
        // The list must be measured and laid out, or no view holders exist and the lookup by
        // position returns null.
        sorts.measure(0, 0);
        sorts.layout(0, 0, 1000, 2000);
        // Position 1 is the sort inserted above, which the assertions show was stored with id 1.
        sorts.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, FocusPrefs.getFocusSortId());
        assertEquals("学习", text(tab, R.id.tv_sort));

        // Countdown mode starts on and sound starts off when nothing has been stored.
        assertTrue(FocusPrefs.isFocusInverse());
        tab.findViewById(R.id.rb_inverse_off).performClick();
        assertFalse(FocusPrefs.isFocusInverse());
        assertFalse(FocusPrefs.isFocusSound());
        tab.findViewById(R.id.iv_sound).performClick();
        assertTrue(FocusPrefs.isFocusSound());
    }

    @Test
    public void startRunsTheServiceAndTheTabShowsItsCompletion() {
        // Two focus rounds of one minute each, with one minute of rest, add up to the three
        // minutes run below.
        FocusPrefs.setFocusTitle("背单词");
        FocusPrefs.setFocusDuration(60_000L);
        FocusPrefs.setFocusCount(2);
        FocusPrefs.setFocusRestDuration(60_000L);
        View tab = openFocusTab();
        TextView start = tab.findViewById(R.id.tv_start);
        start.performClick();
        // Start launches the service and the session screen. The service is then built by hand
        // from the captured intent, since Robolectric does not run a started service itself.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(FocusService.class.getName(), started.getComponent().getClassName());
        assertEquals(FocusActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        ServiceController<FocusService> service = Robolectric.buildService(FocusService.class, started).create().startCommand(0, 1);
        shadowOf(getMainLooper()).idle();
        // Runs the label timer's first tick with no time passing, which shows the label with no
        // dots; one more second adds one dot.
        labelTimer.triggerActions();
        shadowOf(getMainLooper()).idle();
        assertEquals("专注中", start.getText().toString());
        labelTimer.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(getMainLooper()).idle();
        assertEquals("专注中.", start.getText().toString());
        // a second tap while focusing only reopens the session screen
        start.performClick();
        assertNull(shadowOf(app).getNextStartedService());

        // Three minutes of main-looper time carry the service through both rounds and the rest.
        // The assertions then check the finished state, the completion dialog, the start button's
        // reset label and the saved record.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertEquals(4, service.get().getState());
        assertEquals("专注完成", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        assertEquals("开始专注", start.getText().toString());
        // Reads every focus record ever stored; the single completed session is the first row.
        List<?> rows = AppContainer.getInstance().getDatabase().focusDao().queryBetween(0, Long.MAX_VALUE);
        FocusProgress done = (FocusProgress) rows.get(0);
        assertEquals("背单词", done.title);
        assertEquals(60_000L, done.finishDuration);
        assertEquals(2, done.finishCount);
        assertTrue(done.isFinished());
        service.destroy();
    }
}
