/*
 * Drives the plan statistics screen under Robolectric against the shared app database. Each test
 * saves PlanData rows, builds the activity and reads back counters, chart entries and axis ranges
 * from its views. setUp swaps the io, single and main-thread Rx schedulers for trampoline so the
 * screen's loads finish inside setup() and clicks before any assertion runs, and tearDown puts
 * them back. Tabs, the year/month dialog and the step arrows are driven by real clicks, and the
 * share test lays the content view out at a fixed size before asking for the image.
 */
package com.dalralor.timemanager.activity.plan;

import static com.dalralor.timemanager.activity.plan.PlanActivityTest.DAY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dalralor.timemanager.R;
import com.dalralor.timemanager.activity.QuickSteps;
import com.dalralor.timemanager.activity.ShareRoots;
import com.dalralor.timemanager.db.PlanData;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.SortIcons;
import app.db.dao.AppContainer;
import app.db.dao.AppDatabase;
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Plan statistics by day, month and year, and sharing them as an image. */
@RunWith(RobolectricTestRunner.class)
public class PlanStatisticsActivityTest {
    /**
     * One hour in milliseconds; start times are passed as offsets from midnight, so 9 * HOUR is
     * 09:00.
     */
    private static final long HOUR = 3600000L;
    private final AppDatabase db = AppContainer.getInstance().getDatabase();

    @Before
    public void setUp() {
        // Trampoline runs each task on the calling thread, so work scheduled on these schedulers
        // completes before the call that queued it returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setSingleSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Clearing the handlers keeps the trampoline override from leaking into other test classes
        // in the same JVM.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private void addPlan(long date, long startTime, int sortId, int emotion, int mark) {
        PlanData plan = new PlanData();
        plan.title = "p";
        plan.date = date;
        plan.startTime = startTime;
        plan.sortId = sortId;
        plan.emotion = emotion;
        plan.mark = mark;
        db.planDao().save(plan);
    }

    /**
     * Maps each slice label to its colour when colours is true, else to its value cut to int;
     * entries and colours are paired by index, and a repeated label keeps only the last slice.
     */
    private static Map<String, Integer> slices(View pie, boolean colours) throws Exception {
        PieDataSet set = ((PieChart) pie).getData().getDataSet();
        Map<String, Integer> slices = new HashMap<>();
        for (int i = 0; i < set.getEntries().size(); i++) {
            PieEntry entry = set.getEntries().get(i);
            slices.put(entry.getLabel(), colours ? set.getColors().get(i) : (int) entry.getValue());
        }
        return slices;
    }

    private static String text(PlanStatisticsActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void countsAndChartsByDayMonthAndYear() throws Exception {
        int sortId = PlanActivityTest.addSort(db, "运动", 0xff112233);
        long today = PlanActivityTest.midnight(0);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(today);
        // A second day in the same month: the day before today, or the day after when today is the
        // 1st, so it counts in the month tab but not the day tab.
        long otherDay = today + (c.get(Calendar.DATE) == 1 ? DAY : -DAY);
        // Moves c to the 1st of another month in the same year, the previous one or February when
        // today is in January, so that plan counts only in the year tab.
        c.set(Calendar.DATE, 1);
        c.set(Calendar.MONTH, c.get(Calendar.MONTH) == 0 ? 1 : c.get(Calendar.MONTH) - 1);
        // Today holds three plans, two in the sort at 9:00 and 9:30 with emotion 1 and one
        // unsorted at 14:00 with emotion -1, and only the first is marked; totals are day 3/1,
        // month 4/2, year 5.
        addPlan(today, 9 * HOUR, sortId, 1, 1);
        addPlan(today, 9 * HOUR + 1800000L, sortId, 1, 0);
        addPlan(today, 14 * HOUR, -1, -1, 0);
        addPlan(otherDay, 8 * HOUR, sortId, 0, 1);
        addPlan(c.getTimeInMillis(), 8 * HOUR, sortId, 0, 0);

        PlanStatisticsActivity screen = Robolectric.buildActivity(PlanStatisticsActivity.class).setup().get();
        assertEquals("3", text(screen, R.id.tv_plan_count));
        assertEquals("1", text(screen, R.id.tv_mark_count));
        // A sortId of -1 shows as the "无分类" slice in SortIcons.GRAY_COLOR, beside the sort's own
        // colour.
        assertEquals(Map.of("运动", 0xff112233, "无分类", SortIcons.GRAY_COLOR), slices(screen.findViewById(R.id.chart_2), true));
        assertEquals(Map.of("运动", 2, "无分类", 1), slices(screen.findViewById(R.id.chart_2), false));
        // Emotion 1 is expected under emotionNames[2] with two plans and emotion -1 under
        // emotionNames[0] with one.
        assertEquals(Map.of(SortIcons.emotionNames[2], 2, SortIcons.emotionNames[0], 1), slices(screen.findViewById(R.id.chart_3), false));
        // Bars group by hour: the 9:00 and 9:30 plans make one bar at x 9 with height 2, the 14:00
        // plan a bar at x 14.
        List<? extends Entry> bars = ((BarChart) screen.findViewById(R.id.chart_1)).getData().getDataSets().get(0).getEntries();
        assertEquals(2, bars.size());
        assertEquals(9f, bars.get(0).getX(), 0);
        assertEquals(2f, bars.get(0).getY(), 0);
        assertEquals(14f, bars.get(1).getX(), 0);
        // The mood line's first two points carry today's emotions 1 and -1.
        List<? extends Entry> moods = ((LineChart) screen.findViewById(R.id.chart_4)).getData().getDataSets().get(0).getEntries();
        assertEquals(1f, moods.get(0).getY(), 0);
        assertEquals(-1f, moods.get(1).getY(), 0);

        TabLayout tabs = screen.findViewById(R.id.tl_type);
        // Tab 1 is the month view; otherDay's marked plan raises the totals to 4 plans and 2
        // marks.
        tabs.getTabAt(1).select();
        assertEquals("4", text(screen, R.id.tv_plan_count));
        assertEquals("2", text(screen, R.id.tv_mark_count));
        // Tab 2 is the year view; c's plan brings the total to 5, and c always shares today's
        // year.
        tabs.getTabAt(2).select();
        assertEquals("5", text(screen, R.id.tv_plan_count));
        assertEquals(c.get(Calendar.YEAR) + "年", text(screen, R.id.tv_date));
    }

    @Test
    public void quickStepsCountTheShownPeriodOnce() {
        addPlan(PlanActivityTest.midnight(0), 9 * HOUR, -1, 0, 1);
        PlanStatisticsActivity screen = Robolectric.buildActivity(PlanStatisticsActivity.class).setup().get();
        // Stepping away and back must not add the period's plans a second time.
        QuickSteps.backAndForth(screen);
        assertEquals("1", text(screen, R.id.tv_plan_count));
        assertEquals("1", text(screen, R.id.tv_mark_count));
    }

    @Test
    public void steppingAMonthRebuildsTheAxisForItsDays() {
        PlanStatisticsActivity screen = Robolectric.buildActivity(PlanStatisticsActivity.class).setup().get();
        ((TabLayout) screen.findViewById(R.id.tl_type)).getTabAt(1).select();
        // Clicking the date opens the picker dialog with year and month pickers.
        screen.findViewById(R.id.tv_date).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.np_year)).setValue(2023);
        ((NumberPicker) dialog.findViewById(R.id.np_month)).setValue(2);
        dialog.findViewById(R.id.tv_done).performClick();
        assertEquals("2023年2月", text(screen, R.id.tv_date));
        // February 2023 has 28 days and the axis maximum is one more, 29.
        assertEquals(29f, ((BarChart) screen.findViewById(R.id.chart_1)).getXAxis().getAxisMaximum(), 0);

        screen.findViewById(R.id.iv_next).performClick();
        assertEquals("2023年3月", text(screen, R.id.tv_date));
        // March has 31 days, so both the bar and the line axis end at 32.
        assertEquals(32f, ((BarChart) screen.findViewById(R.id.chart_1)).getXAxis().getAxisMaximum(), 0);
        assertEquals(32f, ((LineChart) screen.findViewById(R.id.chart_4)).getXAxis().getAxisMaximum(), 0);
        // Two steps back from March land on January 2023, also 31 days long.
        screen.findViewById(R.id.iv_previous).performClick();
        screen.findViewById(R.id.iv_previous).performClick();
        assertEquals(32f, ((BarChart) screen.findViewById(R.id.chart_1)).getXAxis().getAxisMaximum(), 0);
        assertEquals("2023年1月", text(screen, R.id.tv_date));
    }

    @Test
    public void sharesTheStatisticsAsAnImageThroughTheFileProvider() throws Exception {
        ShareRoots.forget();
        addPlan(PlanActivityTest.midnight(0), 10 * HOUR, -1, 0, 0);
        PlanStatisticsActivity screen = Robolectric.buildActivity(PlanStatisticsActivity.class).setup().get();
        View content = screen.findViewById(R.id.layout_content);
        // Robolectric does not lay views out on its own, so the content gets a 720×1280 size to
        // give the share step an area to draw.
        content.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 720, 1280);
        screen.findViewById(R.id.iv_share).performClick();

        // The send intent comes wrapped in a chooser, under EXTRA_INTENT, with the image Uri in
        // EXTRA_STREAM.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.dalralor.timemanager.fileprovider", uri.getAuthority());
        // The image is looked up in cacheDir/images by the Uri's last segment; a non-zero length
        // shows the bitmap was written there.
        File image = new File(new File(screen.getCacheDir(), "images"), uri.getLastPathSegment());
        assertTrue(image.length() > 0);
    }
}
