/*
 * Drives the check-in editor through both entry points, startForDate and startForId, by capturing
 * the intent a plain host activity would start and building TargetActivity from it. Tests pick a
 * template from the grid, set sort, date mode, days and time through dialogs, press start, then
 * read saved rows back by time range. Templates, sorts, stored check-ins and Rx setup come from
 * TargetTestSupport. One test changes the default time zone, so tearDown restores the zone
 * captured when the test instance was created.
 */
package com.dalralor.timemanager.activity.target;

import static com.dalralor.timemanager.ListDiffs.settle;
import static com.dalralor.timemanager.activity.target.TargetTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalralor.timemanager.R;
import com.dalralor.timemanager.db.SortData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import app.config.FocusPrefs;
import app.db.dao.TargetData;
import app.db.dao.TargetDataWithSort;

@RunWith(RobolectricTestRunner.class)
public class TargetActivityTest {
    /**
     * One day in milliseconds, used to bound the query windows from a local midnight.
     */
    private static final long DAY = 86400000L;
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() {
        rxNow();
    }

    @After
    public void tearDown() {
        rxReset();
        TimeZone.setDefault(zone);
    }

    /**
     * Serves only as the caller for startForDate and startForId; the intent they produce is taken
     * from its shadow.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * month is zero-based, as in Calendar.
     */
    private TargetActivity openForDate(int year, int month, int day) {
        TargetActivity.startForDate(host, year, month, day);
        return open(shadowOf(host).getNextStartedActivity());
    }

    private TargetActivity open(Intent intent) {
        TargetActivity activity = Robolectric.buildActivity(TargetActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    private static <T extends View> T view(TargetActivity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * Sets only the day of month in the opened dialog and confirms, so year and month stay as the
     * dialog showed them.
     */
    private static void pickDay(int viewId, TargetActivity activity, int day) {
        view(activity, viewId).performClick();
        ((NumberPicker) dialog().findViewById(R.id.np_day_of_month)).setValue(day);
        dialog().findViewById(R.id.tv_done).performClick();
    }

    private static List<TargetDataWithSort> rows(long from, long to) {
        return db().targetDao().queryBetween(from, to);
    }

    @Test
    public void addsTodaysCheckInFromTemplateWithPickedSort() {
        // The saved row later shows this template's title, image index 2 and 30 minutes.
        template("读书", 2, 30);
        template("跑步", 5, 20);
        SortData sort = sort("学习", 3, 0xff336699);
        Calendar now = Calendar.getInstance();
        TargetActivity activity = openForDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));

        // Choosing the template fills in its minutes.
        clickRow(view(activity, R.id.rv_template), 0);
        assertEquals("30分钟", ((TextView) view(activity, R.id.tv_minute)).getText().toString());
        view(activity, R.id.layout_sort).performClick();
        settle();
        // Row 1 of the sort dialog is the sort created above; picking it is also stored in
        // FocusPrefs.
        clickRow(dialog().findViewById(R.id.rv_sort), 1);
        assertEquals("学习", ((TextView) view(activity, R.id.tv_sort)).getText().toString());
        assertEquals(sort.id, FocusPrefs.getTargetSortId());
        view(activity, R.id.tv_start).performClick();

        // Today's local midnight; the one saved row must fall within the next DAY.
        long midnight = millis(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), 0, 0);
        List<TargetDataWithSort> saved = rows(midnight, midnight + DAY);
        assertEquals(1, saved.size());
        TargetDataWithSort row = saved.get(0);
        assertEquals("读书", row.title);
        assertEquals(2, row.imageIndex);
        assertEquals(30, row.minute);
        assertEquals(sort.id, row.sortId);
        assertEquals("学习", row.sortTitle);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(row.date);
        // A check-in for today is stamped with the current hour.
        assertEquals(now.get(Calendar.HOUR_OF_DAY), at.get(Calendar.HOUR_OF_DAY));
        // Only the template actually used gets a lastUsedTime.
        assertTrue(db().targetTemplateDao().findByName("读书").lastUsedTime > 0);
        assertEquals(0, db().targetTemplateDao().findByName("跑步").lastUsedTime);
        assertTrue(broadcasts().contains("ACTION_TARGET_ADD"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void savesOneRowPerDayForTomorrowRangeAndCustomDates() {
        template("读书", 2, 30);
        Calendar now = Calendar.getInstance();
        TargetActivity tomorrow = openForDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        clickRow(view(tomorrow, R.id.rv_template), 0);
        // The tomorrow option puts the row in the next day's window and none in today's.
        view(tomorrow, R.id.rb_tomorrow).performClick();
        view(tomorrow, R.id.tv_start).performClick();
        long midnight = millis(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), 0, 0);
        assertEquals(1, rows(midnight + DAY, midnight + 2 * DAY).size());
        assertEquals(0, rows(midnight, midnight + DAY).size());

        // A day that is neither today nor tomorrow opens in the custom mode with that day listed.
        // The range starts on the day New York's clocks go forward; every day keeps 7:45.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        // March 10 2030 is neither today nor tomorrow when the test runs, so the screen opens in
        // custom mode.
        TargetActivity range = openForDate(2030, Calendar.MARCH, 10);
        assertTrue(((android.widget.RadioButton) view(range, R.id.rb_custom)).isChecked());
        clickRow(view(range, R.id.rv_template), 0);
        view(range, R.id.rb_range).performClick();
        // Range from the opened day, the 10th, to the 12th gives three rows.
        pickDay(R.id.layout_end_date, range, 12);
        view(range, R.id.layout_time).performClick();
        ((NumberPicker) dialog().findViewById(R.id.np_hour_of_day)).setValue(7);
        ((NumberPicker) dialog().findViewById(R.id.np_minute)).setValue(45);
        dialog().findViewById(R.id.tv_done).performClick();
        view(range, R.id.tv_start).performClick();
        // The window runs to the 14th so a time pushed past midnight by the clock change would
        // still be caught.
        List<TargetDataWithSort> days = rows(millis(2030, Calendar.MARCH, 10, 0, 0), millis(2030, Calendar.MARCH, 14, 0, 0));
        assertEquals(3, days.size());
        // Comparing with millis for each day rather than adding DAY checks the local time: 7:45 on
        // the 10th plus DAY would be 8:45 on the 11th.
        assertEquals(millis(2030, Calendar.MARCH, 10, 7, 45), days.get(0).date);
        assertEquals(millis(2030, Calendar.MARCH, 12, 7, 45), days.get(2).date);

        // April 3 opens with that day listed; adding the 20th makes two picked days.
        TargetActivity custom = openForDate(2030, Calendar.APRIL, 3);
        clickRow(view(custom, R.id.rv_template), 0);
        pickDay(R.id.tv_add_date, custom, 20);
        settle();
        view(custom, R.id.tv_start).performClick();
        List<TargetDataWithSort> picked = rows(millis(2030, Calendar.APRIL, 1, 0, 0), millis(2030, Calendar.MAY, 1, 0, 0));
        assertEquals(2, picked.size());
        assertEquals(3, dayOf(picked.get(0).date));
        assertEquals(20, dayOf(picked.get(1).date));
    }

    /**
     * Day of month in the current default zone, which is New York by the time it is used.
     */
    private static int dayOf(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Test
    public void editsAndDeletesACheckIn() {
        template("读书", 2, 30);
        template("跑步", 5, 20);
        // A sortId of -1 stores the check-in without a sort.
        target("跑步", 20, millis(2030, Calendar.MARCH, 10, 9, 15), -1);
        int id = rows(0, Long.MAX_VALUE).get(0).id;
        // Opening by id shows the delete icon, hides the date-mode group, shows the stored date
        // and selects the stored template, row 1.
        TargetActivity.startForId(host, id);
        TargetActivity edit = open(shadowOf(host).getNextStartedActivity());
        assertEquals(View.VISIBLE, view(edit, R.id.iv_delete).getVisibility());
        assertEquals(View.GONE, view(edit, R.id.rg_1).getVisibility());
        assertEquals("2030年3月10日", ((TextView) view(edit, R.id.tv_final_date)).getText().toString());
        RecyclerView grid = view(edit, R.id.rv_template);
        assertTrue(grid.findViewHolderForAdapterPosition(1).itemView.isSelected());
        // Switching to row 0 changes title and minutes but keeps the stored time and updates the
        // row instead of adding one.
        clickRow(grid, 0);
        view(edit, R.id.tv_start).performClick();
        TargetData edited = db().targetDao().findTarget(id);
        assertEquals("读书", edited.title);
        assertEquals(30, edited.minute);
        assertEquals(millis(2030, Calendar.MARCH, 10, 9, 15), edited.date);
        assertEquals(1, rows(0, Long.MAX_VALUE).size());
        assertTrue(broadcasts().contains("ACTION_TARGET_CHANGED"));

        TargetActivity.startForId(host, id);
        TargetActivity delete = open(shadowOf(host).getNextStartedActivity());
        // Delete needs confirmation through tv_agree; afterwards the row is gone and the screen
        // finishes.
        view(delete, R.id.iv_delete).performClick();
        dialog().findViewById(R.id.tv_agree).performClick();
        assertEquals(0, rows(0, Long.MAX_VALUE).size());
        assertTrue(delete.isFinishing());
    }

    @Test
    public void refusesAMissingTemplateAWrongRangeAndAnEmptyDayList() {
        template("读书", 2, 30);
        TargetActivity activity = openForDate(2030, Calendar.MARCH, 10);
        // Start with no template picked is refused with a toast.
        view(activity, R.id.tv_start).performClick();
        assertEquals("请选择一个目标！", ShadowToast.getTextOfLatestToast());

        clickRow(view(activity, R.id.rv_template), 0);
        RecyclerView days = view(activity, R.id.rv_date);
        // Removing the only listed day, the opened March 10, leaves the custom list empty.
        days.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        settle();
        view(activity, R.id.tv_start).performClick();
        assertEquals("请添加日期！", ShadowToast.getTextOfLatestToast());

        // In range mode, moving the start to the 11th puts it after the end, which the toast
        // reports.
        view(activity, R.id.rb_range).performClick();
        pickDay(R.id.layout_start_date, activity, 11);
        view(activity, R.id.tv_start).performClick();
        assertEquals("开始日期不能晚于结束日期！", ShadowToast.getTextOfLatestToast());
        // None of the refusals saves a row or closes the screen.
        assertEquals(0, rows(0, Long.MAX_VALUE).size());
        assertFalse(activity.isFinishing());
    }
}
