/*
 * Robolectric tests for the focus statistics screen. For a day, month or year, it shows a record
 * count, a completed count, a progress percent and minutes spent, plus charts whose x axis follows
 * the length of the period. setUp replaces RxJava's io, single and main schedulers with
 * trampoline, so the figures are ready once the looper is idled, and it inserts one sort. Records
 * are built with focus() on days counted from today; tabs choose the period, and the previous and
 * next arrows step through it. The last test checks that the shared image goes out as a
 * FileProvider content URI.
 */
package com.dalralor.timemanager.activity.focus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import com.dalralor.timemanager.R;
import com.dalralor.timemanager.activity.QuickSteps;
import com.dalralor.timemanager.activity.ShareRoots;
import com.dalralor.timemanager.db.SortData;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Calendar;

import app.db.dao.AppContainer;
import app.db.dao.AppDatabase;
import app.db.dao.FocusData;
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import util.DateUtils;

/** Focus figures by day, month and year, and sharing the statistics image. */
@RunWith(RobolectricTestRunner.class)
public class FocusStatisticsActivityTest {
    private static final long MINUTE = 60_000L;
    private AppDatabase db;
    private FocusStatisticsActivity activity;

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setSingleSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // The records use this sort as id 1, apart from one with -1, which matches no sort.
        db = AppContainer.getInstance().getDatabase();
        SortData work = new SortData();
        work.title = "工作";
        db.sortDao().insert(work);
    }

    @After
    public void tearDown() throws Exception {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** A record at hour:00 on a day counted from today; count rounds of duration minutes. */
    private void focus(Calendar day, int hour, int sortId, int count, int minutes, int finishCount, int finishMinutes) {
        // Cloned so the caller's calendar keeps its date and can be reused for several records.
        Calendar cal = (Calendar) day.clone();
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, 0);
        FocusData data = new FocusData();
        data.sortId = sortId;
        data.count = count;
        // Planned time is count times duration, so 2 rounds of 30 minutes plan 60.
        data.duration = minutes * MINUTE;
        data.finishCount = finishCount;
        data.finishDuration = finishMinutes * MINUTE;
        data.date = cal.getTimeInMillis();
        db.focusDao().insert(data);
    }

    private static Calendar daysFromToday(int days) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, days);
        return cal;
    }

    private void open() {
        activity = Robolectric.buildActivity(FocusStatisticsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Tab 0 shows a day, 1 a month and 2 a year, as the date text checks confirm.
     */
    private void selectTab(int position) {
        ((TabLayout) activity.findViewById(R.id.tl_type)).getTabAt(position).select();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertFigures(String count, String completed, String percent, String minutes) {
        assertEquals(count, text(R.id.tv_focus_count));
        assertEquals(completed, text(R.id.tv_complete_count));
        assertEquals(percent, text(R.id.tv_focus_progress));
        assertEquals(minutes, text(R.id.tv_focus_duration));
    }

    @Test
    public void dayFiguresComeFromThatDaysRecords() {
        Calendar today = daysFromToday(0);
        // One round of 25 minutes, fully spent.
        focus(today, 9, 1, 1, 25, 1, 25);
        // Second of two 30-minute rounds, 15 minutes in: 15 of 60 minutes spent.
        focus(today, 14, -1, 2, 30, 1, 15);
        // Yesterday's record stays out of today's figures.
        focus(daysFromToday(-1), 9, 1, 1, 50, 1, 50);
        open();

        assertEquals(DateUtils.formatFullDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH),
                today.get(Calendar.DATE)), text(R.id.tv_date));
        // 40 of 85 minutes spent.
        assertFigures("2", "1", "47%", "40");
        // 40 / 85 is 47.06%, shown truncated as 47, and only the fully spent record counts as
        // completed; with records present, the chart area shows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_chart).getVisibility());
        // The day chart's x axis ends at 25, one past the 24 hours, in the same way the month
        // chart ends one past its day count.
        assertEquals(25f, ((BarChart) activity.findViewById(R.id.chart_1)).getXAxis().getAxisMaximum(), 0);

        click(R.id.iv_previous);
        // Yesterday has one record with 50 of 50 minutes spent.
        assertFigures("1", "1", "100%", "50");
        click(R.id.iv_next);
        click(R.id.iv_next);
        // Two steps forward reach tomorrow, which has no records, so every figure is zero and the
        // chart and share button hide.
        assertFigures("0", "0", "0%", "0");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_empty).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_chart).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_share).getVisibility());
    }

    @Test
    public void quickStepsCountTheShownPeriodOnce() {
        focus(daysFromToday(0), 9, 1, 1, 25, 1, 25);
        open();
        QuickSteps.backAndForth(activity);
        // After QuickSteps.backAndForth, the figures still count today's single 25-minute record
        // once.
        assertFigures("1", "1", "100%", "25");
    }

    @Test
    public void monthAndYearFiguresCoverTheirPeriod() {
        Calendar today = daysFromToday(0);
        Calendar otherDay = (Calendar) today.clone();
        // Day 1 of this month, or day 2 when today is the 1st, so it never falls on today.
        otherDay.set(Calendar.DATE, today.get(Calendar.DATE) == 1 ? 2 : 1);
        Calendar lastMonth = (Calendar) today.clone();
        // Day 15 is set before stepping back a month so that the result cannot be clamped or
        // rolled into another month.
        lastMonth.set(Calendar.DATE, 15);
        lastMonth.add(Calendar.MONTH, -1);
        Calendar lastYear = (Calendar) lastMonth.clone();
        lastYear.add(Calendar.YEAR, -1);
        focus(today, 9, 1, 1, 25, 1, 25);
        // Two 20-minute rounds with 10 minutes spent in the first: 40 planned, 10 spent, not
        // completed.
        focus(otherDay, 9, 1, 2, 20, 1, 10);
        focus(lastMonth, 9, 1, 1, 30, 1, 30);
        focus(lastYear, 9, 1, 1, 30, 1, 30);
        open();

        // The month counts today's and otherDay's records; 35 / 65 is 53.8%, shown as 53, and only
        // today's record is complete.
        selectTab(1);
        assertEquals(DateUtils.formatYearMonth(today.get(Calendar.YEAR), today.get(Calendar.MONTH)), text(R.id.tv_date));
        // 35 of 65 minutes spent.
        assertFigures("2", "1", "53%", "35");
        click(R.id.iv_previous);
        // Last month has one fully spent 30-minute record.
        assertFigures("1", "1", "100%", "30");

        selectTab(2);
        assertEquals(DateUtils.formatYear(today.get(Calendar.YEAR)), text(R.id.tv_date));
        boolean lastMonthThisYear = lastMonth.get(Calendar.YEAR) == today.get(Calendar.YEAR);
        // The year counts today's two records, plus last month's when it falls in the same year,
        // which it does except in January.
        assertEquals(lastMonthThisYear ? "3" : "2", text(R.id.tv_focus_count));
        // Twelve months plus one on the year chart's x axis.
        assertEquals(13f, ((LineChart) activity.findViewById(R.id.chart_3)).getXAxis().getAxisMaximum(), 0);
        // The year before holds one record either way (last year's, or last month's in January).
        click(R.id.iv_previous);
        assertEquals("1", text(R.id.tv_focus_count));
    }

    @Test
    public void secondsSpentShowAsOneMinuteAndPercentsTruncate() {
        // Round 1 of 1 is finished but nothing is spent, so this record does not count as
        // completed.
        focus(daysFromToday(0), 9, 1, 1, 25, 1, 0);
        FocusData data = new FocusData();
        data.sortId = 1;
        data.count = 3;
        data.duration = 25 * MINUTE;
        data.finishCount = 1;
        data.finishDuration = 20_000;
        // Three 25-minute rounds with 20 seconds spent; together with the first record, the day
        // plans 100 minutes.
        data.date = daysFromToday(0).getTimeInMillis();
        db.focusDao().insert(data);
        open();

        // 20 s of 100 min: under one minute shows as 1, 0.33 % as 0 %.
        assertFigures("2", "0", "0%", "1");
    }

    @Test
    public void steppingMonthsRebuildsTheAxisForEachMonthsDays() {
        open();
        selectTab(1);
        Calendar month = daysFromToday(0);
        // Day 1 keeps each step back a month from clamping.
        month.set(Calendar.DATE, 1);
        BarChart bar = activity.findViewById(R.id.chart_1);
        LineChart line = activity.findViewById(R.id.chart_3);
        // Twelve steps back pass months of 28/29, 30 and 31 days.
        for (int i = 0; i < 12; i++) {
            click(R.id.iv_previous);
            month.add(Calendar.MONTH, -1);
            int days = DateUtils.getDaysInMonth(month.get(Calendar.YEAR), month.get(Calendar.MONTH));
            // Each month chart's x axis ends one past that month's day count.
            assertEquals(days + 1f, bar.getXAxis().getAxisMaximum(), 0);
            assertEquals(days + 1f, line.getXAxis().getAxisMaximum(), 0);
        }
    }

    @Test
    public void shareSendsTheImageThroughTheFileProvider() throws Exception {
        ShareRoots.forget();
        focus(daysFromToday(0), 9, 1, 1, 25, 1, 25);
        open();

        click(R.id.iv_share);
        // Share starts a chooser that wraps the send intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.dalralor.timemanager.fileprovider", uri.getAuthority());
        // The image is looked up in the cache's images folder, under the URI's last path segment.
        File image = new File(new File(activity.getCacheDir(), "images"), uri.getLastPathSegment());
        assertTrue(image.getName().endsWith(".jpg"));
        assertTrue(image.length() > 0);
        // The send intent grants read access so the receiving app can open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
