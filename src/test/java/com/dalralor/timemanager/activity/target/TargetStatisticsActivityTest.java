/*
 * Checks the target statistics screen: its day view's count, minute total, pie by sort, check-ins
 * per hour as bars and minutes per hour as a line, then that a back-and-forth round trip counts
 * the day once and that stepping months rebuilds the day axis. TargetTestSupport swaps the Rx
 * schedulers so the screen's loads finish within setup() and clicks.
 */
package com.dalralor.timemanager.activity.target;

import static com.dalralor.timemanager.activity.target.TargetTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.dalralor.timemanager.R;
import com.dalralor.timemanager.activity.QuickSteps;
import com.dalralor.timemanager.db.SortData;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.config.SortIcons;
import util.DateUtils;

@RunWith(RobolectricTestRunner.class)
public class TargetStatisticsActivityTest {

    @Before
    public void setUp() {
        rxNow();
    }

    @After
    public void tearDown() {
        rxReset();
    }

    private static String text(TargetStatisticsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void countsMinutesSortsAndHourlySlotsOfTheDay() {
        Calendar now = Calendar.getInstance();
        int y = now.get(Calendar.YEAR), m = now.get(Calendar.MONTH), d = now.get(Calendar.DAY_OF_MONTH);
        SortData work = sort("工作", 1, 0xff112233);
        target("读书", 30, millis(y, m, d, 8, 0), work.id);
        target("写作", 20, millis(y, m, d, 9, 30), work.id);
        target("跑步", 10, millis(y, m, d, 8, 40), -1);
        // Yesterday's row must stay out of today's totals.
        target("昨天", 15, millis(y, m, d - 1, 8, 0), work.id);
        TargetStatisticsActivity activity = Robolectric.buildActivity(TargetStatisticsActivity.class).setup().get();

        // Three check-ins today, 30 + 20 + 10 = 60 minutes.
        assertEquals("3", text(activity, R.id.tv_target_count));
        assertEquals("60", text(activity, R.id.tv_target_minute));
        PieData pie = ((PieChart) activity.findViewById(R.id.chart_2)).getData();
        List<String> slices = new ArrayList<>();
        for (PieEntry entry : pie.getDataSet().getEntries()) {
            slices.add(entry.getLabel() + "=" + (int) entry.getValue());
        }
        // Sorted so the check does not depend on slice order.
        slices.sort(null);
        assertEquals("[工作=2, 无分类=1]", slices.toString());
        // One colour per slice, gray for the unsorted one.
        assertEquals(2, pie.getDataSet().getColors().size());
        assertEquals(true, pie.getDataSet().getColors().contains(SortIcons.GRAY_COLOR));

        // Bars count check-ins per hour: 8:00 and 8:40 give x 8 height 2, 9:30 gives x 9 height 1.
        BarData bars = ((BarChart) activity.findViewById(R.id.chart_1)).getData();
        List<String> counts = new ArrayList<>();
        for (BarEntry entry : bars.getDataSets().get(0).getEntries()) {
            counts.add((int) entry.getX() + ":" + (int) entry.getY());
        }
        assertEquals("[8:2, 9:1]", counts.toString());
        // The line sums minutes per hour: 30 + 10 = 40 at 8, 20 at 9.
        LineData lines = ((LineChart) activity.findViewById(R.id.chart_3)).getData();
        List<String> minutes = new ArrayList<>();
        for (Entry entry : lines.getDataSets().get(0).getEntries()) {
            minutes.add((int) entry.getX() + ":" + (int) entry.getY());
        }
        assertEquals("[8:40, 9:20]", minutes.toString());
    }

    @Test
    public void quickStepsCountTheShownPeriodOnce() {
        Calendar now = Calendar.getInstance();
        target("读书", 30, millis(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), 8, 0), -1);
        TargetStatisticsActivity activity = Robolectric.buildActivity(TargetStatisticsActivity.class).setup().get();
        // The round trip must not count the day's check-in a second time.
        QuickSteps.backAndForth(activity);
        assertEquals("1", text(activity, R.id.tv_target_count));
        assertEquals("30", text(activity, R.id.tv_target_minute));
    }

    @Test
    public void steppingMonthsRebuildsTheDayAxis() {
        TargetStatisticsActivity activity = Robolectric.buildActivity(TargetStatisticsActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tl_type)).getTabAt(1).select();
        BarChart bars = activity.findViewById(R.id.chart_1);
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        // Aims at the next February reachable by stepping forward: this year's while still in
        // January, otherwise next year's.
        if (now.get(Calendar.MONTH) >= Calendar.FEBRUARY) {
            year++;
        }
        // Steps forward one month per click until the label reads that February.
        while (!text(activity, R.id.tv_date).equals(year + "年2月")) {
            activity.findViewById(R.id.iv_next).performClick();
        }
        // The axis ends one past the month's length, e.g. 29 for a 28-day February.
        assertEquals(DateUtils.getDaysInMonth(year, Calendar.FEBRUARY) + 1, bars.getXAxis().getAxisMaximum(), 0f);
        activity.findViewById(R.id.iv_next).performClick();
        assertEquals(year + "年3月", text(activity, R.id.tv_date));
        // March has 31 days, so both the bar and the line axis end at 32.
        assertEquals(32f, bars.getXAxis().getAxisMaximum(), 0f);
        assertEquals(32f, ((LineChart) activity.findViewById(R.id.chart_3)).getXAxis().getAxisMaximum(), 0f);
        // Labels run one ahead of x, so the 31st sits at x 30.
        assertEquals("31", bars.getXAxis().getValueFormatter().getFormattedValue(30));
    }
}
