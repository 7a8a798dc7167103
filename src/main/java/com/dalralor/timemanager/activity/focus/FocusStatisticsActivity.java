/*
 * Shows focus-session statistics for one day, month or year, chosen by a tab, and lets the user
 * step through or pick the period and share a snapshot. Every change of tab, date or period sets
 * periodMode, year, month and dayOfMonth, refreshes the labels, then calls loadStatistics.
 * loadStatistics resets the shared result fields and chains buildCharts and updateViews.
 * buildCharts queries the focus records and writes counters plus pie, bar and line data into
 * fields; updateViews only reads those fields to set texts, visibility and chart data. The three
 * charts are styled once in onCreate, before the tabs are added.
 */
package com.dalralor.timemanager.activity.focus;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.google.android.material.tabs.TabLayout;
import com.dalralor.timemanager.R;
import com.dalralor.timemanager.activity.BaseActivity;
import com.dalralor.timemanager.databinding.FocusStatisticsActivityBinding;
import com.dalralor.timemanager.dialog.DayDialog;
import com.dalralor.timemanager.dialog.MonthDialog;
import com.dalralor.timemanager.dialog.NumberDialog;

import util.DateUtils;
import app.config.CategoryInfo;
import app.config.SortIcons;
import app.db.dao.AppContainer;
import app.db.dao.FocusProgress;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FocusStatisticsActivity extends BaseActivity {

    private FocusStatisticsActivityBinding binding;
    /**
     * 0 = day, 1 = month, 2 = year, equal to the selected tab position.
     */
    private int periodMode;
    /**
     * month is 0-based as in Calendar. dayOfMonth matters only in day mode; switching to month or
     * year mode leaves dayOfMonth, and in year mode month, at their last values.
     */
    private int year;
    private int month;
    private int dayOfMonth;
    /**
     * recordCount through lineData are written by buildCharts and read by updateViews, so they
     * form the hand-off between the two steps.
     */
    private int recordCount;
    private int completedCount;
    private int focusPercent;
    private long totalDuration;
    private PieData pieData;
    private BarData barData;
    private LineData lineData;
    private Disposable loadTask;

    /**
     * buildCharts only adds to the counters, so all of them are zeroed first; without this a
     * reload would sum onto the previous period. pieData is replaced by an empty object that
     * buildCharts fills in place. Bar and line data stay null until buildCharts builds new ones.
     * The chain ends in updateViews, so the views see only finished fields. A new load drops the
     * one before it, and loads take turns on the single scheduler, zeroing the fields there, so a
     * quick second step never mixes into a load that is still running.
     */
    private void loadStatistics() {
        // The axis follows the period's slot count, so every tab, step or pick rebuilds it.
        updateAxisLabels();
        if (loadTask != null) disposables.remove(loadTask);
        disposables.add(loadTask = Observable.just(1)
                .doOnNext(n -> {
                    recordCount = 0;
                    completedCount = 0;
                    focusPercent = 0;
                    totalDuration = 0;
                    pieData = new PieData();
                    barData = null;
                    lineData = null;
                })
                .doOnNext(this::buildCharts)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateViews));
    }

    /**
     * Sums spent and total durations over the records returned for start..end. percent is spent as
     * a share of total in integer math, which truncates: 30 min spent of 45 min total gives 66.
     * With no records, or a zero total, percent stays 0.
     */
    private Summary summarize(long start, long end) {
        Summary summary = new Summary();
        List<FocusProgress> records = AppContainer.getInstance().getDatabase().focusDao().queryBetween(start, end);
        long total = 0;
        for (int i = 0; i < records.size(); i++) {
            FocusProgress record = records.get(i);
            total += record.getTotalDuration();
            summary.duration += record.getSpentDuration();
        }
        if (total != 0) summary.percent = (int) (summary.duration * 100 / total);
        return summary;
    }

    /**
     * The Integer from the chain is ignored. The method first derives the bounds of the whole
     * period and aggregates every record for the counters and the pie. It then splits the period
     * into slots (24 hours, the days of the month, or 12 months) and summarizes each slot for the
     * bar and line charts.
     */
    private void buildCharts(Integer _ignored) {
        long start, end;
        Calendar cal = Calendar.getInstance();
        // Calendar.set(year, month, day, h, m, s) does not touch milliseconds, so they are cleared
        // here; otherwise both bounds would carry the current millisecond.
        cal.set(Calendar.MILLISECOND, 0);
        switch (periodMode) {
            case 0: {
                cal.set(year, month, dayOfMonth, 0, 0, 0);
                start = cal.getTimeInMillis();
                // Calendar is lenient by default, so a day past the month's end rolls over: 31 Jan
                // gives an end of 1 Feb 00:00.
                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth + 1);
                end = cal.getTimeInMillis();
                break;
            }
            case 1: {
                cal.set(year, month, 1, 0, 0, 0);
                start = cal.getTimeInMillis();
                // Month 12 likewise rolls into January of the next year.
                cal.set(Calendar.MONTH, month + 1);
                end = cal.getTimeInMillis();
                break;
            }
            // An unexpected mode falls through to the year range, so start and end are always
            // assigned.
            default:
            case 2: {
                cal.set(year, Calendar.JANUARY, 1, 0, 0, 0);
                start = cal.getTimeInMillis();
                cal.set(Calendar.YEAR, year + 1);
                end = cal.getTimeInMillis();
                break;
            }
        }
        List<FocusProgress> records = AppContainer.getInstance().getDatabase().focusDao().queryBetween(start, end);
        recordCount = records.size();
        Map<Integer, CategoryInfo> categories = new HashMap<>();
        long totalDurationAll = 0;
        for (int i = 0; i < records.size(); i++) {
            FocusProgress record = records.get(i);
            // completedCount and totalDuration are accumulated, not assigned, which is why
            // loadStatistics must reset them before each run.
            if (record.isFinished()) completedCount++;
            totalDurationAll += record.getTotalDuration();
            totalDuration += record.getSpentDuration();
            // Records with a category title are grouped by sortId. The first record of each id
            // fixes the title and color that are shown. Untitled records all share key -1 with a
            // gray color, so a real sortId of -1 would merge with them.
            if (!TextUtils.isEmpty(record.sortTitle)) {
                if (!categories.containsKey(record.sortId)) {
                    CategoryInfo info = new CategoryInfo();
                    info.name = record.sortTitle;
                    info.color = record.sortColor;
                    info.count = 1;
                    categories.put(record.sortId, info);
                } else {
                    CategoryInfo info = categories.get(record.sortId);
                    info.count++;
                }
            } else {
                if (!categories.containsKey(-1)) {
                    CategoryInfo info = new CategoryInfo();
                    info.name = "无分类";
                    info.color = SortIcons.GRAY_COLOR;
                    info.count = 1;
                    categories.put(-1, info);
                } else {
                    CategoryInfo info = categories.get(-1);
                    info.count++;
                }
            }
        }
        // Uses float math, unlike summarize: 50 of 80 minutes gives 62.5, truncated to 62. The
        // value stays 0 when the total duration is 0.
        if (totalDurationAll != 0)
            focusPercent = (int) (totalDuration * 100f / totalDurationAll);
        // Slice values are record counts per category, not durations. resetColors clears the data
        // set's default color, so the color list lines up one-to-one with the entries. Each entry
        // and its color are added in the same step, and slice order follows the HashMap's
        // iteration order.
        PieDataSet pieDataSet = new PieDataSet(new ArrayList<>(), null);
        pieDataSet.resetColors();
        for (int key : categories.keySet()) {
            CategoryInfo info = categories.get(key);
            pieDataSet.addEntry(new PieEntry(info.count, info.name));
            pieDataSet.addColor(info.color);
        }
        pieDataSet.setSelectionShift(0);
        pieDataSet.setSliceSpace(5);
        pieDataSet.setValueTextColor(Color.WHITE);
        pieDataSet.setValueTextSize(12);
        pieDataSet.setValueFormatter(new PieValueFormatter(this));
        pieData.setDataSet(pieDataSet);

        List<Summary> summarys = new ArrayList<>();
        // A second calendar walks forward one slot at a time. Each slot's end becomes the next
        // slot's start, so the slots tile the period with no gaps or overlaps.
        Calendar slotCalendar = Calendar.getInstance();
        slotCalendar.set(Calendar.MILLISECOND, 0);
        long periodStart;
        // Unlike the first switch, this one has no default, so a mode outside 0–2 leaves summarys
        // empty.
        switch (periodMode) {
            case 0: {
                slotCalendar.set(year, month, dayOfMonth, 0, 0, 0);
                periodStart = slotCalendar.getTimeInMillis();
                for (int hour = 0; hour < 24; hour++) {
                    slotCalendar.add(Calendar.HOUR_OF_DAY, 1);
                    long hourEnd = slotCalendar.getTimeInMillis();
                    summarys.add(summarize(periodStart, hourEnd));
                    periodStart = hourEnd;
                }
                break;
            }
            case 1: {
                slotCalendar.set(year, month, 1, 0, 0, 0);
                periodStart = slotCalendar.getTimeInMillis();
                // updateAxisLabels takes its label count from the same call, so slot indexes and
                // day labels line up.
                int daysInMonth = DateUtils.getDaysInMonth(year, month);
                for (int day = 0; day < daysInMonth; day++) {
                    slotCalendar.add(Calendar.DATE, 1);
                    long dayEnd = slotCalendar.getTimeInMillis();
                    summarys.add(summarize(periodStart, dayEnd));
                    periodStart = dayEnd;
                }
                break;
            }
            case 2: {
                slotCalendar.set(year, Calendar.JANUARY, 1, 0, 0, 0);
                periodStart = slotCalendar.getTimeInMillis();
                for (int m = 0; m < 12; m++) {
                    slotCalendar.add(Calendar.MONTH, 1);
                    long monthEnd = slotCalendar.getTimeInMillis();
                    summarys.add(summarize(periodStart, monthEnd));
                    periodStart = monthEnd;
                }
                break;
            }
        }
        BarDataSet barDataSet = new BarDataSet(new ArrayList<>(), null);
        for (int i = 0; i < summarys.size(); i++) {
            Summary summary = summarys.get(i);
            // An empty slot gets no bar, but x stays the slot index i, so each bar sits over its
            // own hour, day or month label. If millisToMinutes returns 0 for a slot that has some
            // time, 1 is used so the bar is still visible.
            if (summary.duration == 0) continue;
            int minutes = DateUtils.millisToMinutes(summary.duration);
            if (minutes == 0) minutes = 1;
            barDataSet.addEntry(new BarEntry(i, minutes));
        }
        barDataSet.setValueTextColor(getColor(R.color.text));
        barDataSet.setValueTextSize(7);
        barDataSet.setColor(getColor(R.color.theme));
        barDataSet.setHighLightColor(getColor(R.color.second));
        barDataSet.setHighLightAlpha(255);
        barDataSet.setValueFormatter(new BarValueFormatter(this));
        barData = new BarData(barDataSet);

        LineDataSet lineDataSet = new LineDataSet(new ArrayList<>(), null);
        for (int i = 0; i < summarys.size(); i++) {
            Summary summary = summarys.get(i);
            // Points use the same skip rule and x index as the bars, so both charts mark the same
            // slots. The y value is the slot's percent from summarize.
            if (summary.duration == 0) continue;
            lineDataSet.addEntry(new Entry(i, summary.percent));
        }
        lineDataSet.setValueTextColor(getColor(R.color.text));
        lineDataSet.setValueTextSize(7);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setColor(getColor(R.color.theme));
        lineDataSet.setLineWidth(1);
        lineDataSet.setCircleColor(getColor(R.color.theme));
        lineDataSet.setCircleRadius(2);
        lineDataSet.setHighLightColor(getColor(R.color.second));
        lineDataSet.setHighlightLineWidth(1);
        lineDataSet.setValueFormatter(new LineValueFormatter(this));
        lineData = new LineData(lineDataSet);

    }

    private void updateViews(Integer result) {
        // With no records only the empty text is shown, and the charts and share icon are hidden.
        // The counters below are still set and show 0.
        if (recordCount == 0) {
            binding.emptyText.setVisibility(View.VISIBLE);
            binding.chartLayout.setVisibility(View.GONE);
            binding.shareIcon.setVisibility(View.GONE);
        } else {
            binding.emptyText.setVisibility(View.GONE);
            binding.chartLayout.setVisibility(View.VISIBLE);
            binding.shareIcon.setVisibility(View.VISIBLE);
        }
        binding.focusCountText.setText(String.valueOf(recordCount));
        binding.completeCountText.setText(String.valueOf(completedCount));
        binding.focusProgressText.setText(focusPercent + "%");
        int durationMinutes = DateUtils.millisToMinutes(totalDuration);
        // Same rounding as the bars: any spent time that converts to 0 minutes shows as 1, while a
        // true zero stays 0.
        if (totalDuration != 0 && durationMinutes == 0) durationMinutes = 1;
        binding.focusDurationText.setText(String.valueOf(durationMinutes));

        // clear() drops the previous period's chart data before the newly built objects are
        // attached.
        binding.pieChart.clear();
        binding.pieChart.setData(pieData);
        binding.barChart.clear();
        binding.barChart.setData(barData);
        binding.lineChart.clear();
        binding.lineChart.setData(lineData);
    }

    /**
     * Per-slot result of summarize: the spent duration, converted with millisToMinutes for
     * display, and spent as a whole percent of total.
     */
    private static class Summary {
        public int percent;
        public long duration;
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Draws contentLayout into an ARGB bitmap of its current size and writes it as a quality-100
     * JPEG into the cache folder "images". It then hands the file to DateUtils.shareFile. The
     * folder is deleted and recreated each time, so only the latest snapshot remains, named by the
     * current time in milliseconds. An IOException is swallowed, so nothing is shared in that
     * case.
     */
    private void shareChart(View view) {
        Bitmap bitmap = Bitmap.createBitmap(binding.contentLayout.getWidth(), binding.contentLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        binding.contentLayout.draw(canvas);
        File file = new File(getCacheDir(), "images");
        DateUtils.deleteRecursively(file);
        file.mkdirs();
        File imageFile = new File(file, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(imageFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            bitmap.recycle();
            DateUtils.shareFile(this, imageFile);
        } catch (IOException ignored) {
        }
    }

    /**
     * cal is the single Calendar created in onCreate and shared with onPrevClick. It is reset from
     * the fields on every click, so its earlier state does not matter. Month and year modes anchor
     * on day 1, so stepping from, say, 31 Jan cannot overflow past February. The new date is read
     * back into the fields before the label and the data are refreshed.
     */
    private void onNextClick(Calendar cal, View view) {
        switch (periodMode) {
            case 0:
                cal.set(year, month, dayOfMonth);
                cal.add(Calendar.DATE, 1);
                break;
            case 1:
                cal.set(year, month, 1);
                cal.add(Calendar.MONTH, 1);
                break;
            case 2:
                cal.set(year, Calendar.JANUARY, 1);
                cal.add(Calendar.YEAR, 1);
                break;
        }
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        dayOfMonth = cal.get(Calendar.DATE);
        updateDateLabel();
        loadStatistics();
    }

    /**
     * Mirrors onNextClick one step back; in day mode 1 Mar becomes the last day of February.
     */
    private void onPrevClick(Calendar cal, View view) {
        switch (periodMode) {
            case 0:
                cal.set(year, month, dayOfMonth);
                cal.add(Calendar.DATE, -1);
                break;
            case 1:
                cal.set(year, month, 1);
                cal.add(Calendar.MONTH, -1);
                break;
            case 2:
                cal.set(year, Calendar.JANUARY, 1);
                cal.add(Calendar.YEAR, -1);
                break;
        }
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        dayOfMonth = cal.get(Calendar.DATE);
        updateDateLabel();
        loadStatistics();
    }

    /**
     * setDay, setMonth and setYear are the dialog callbacks. Each stores the picked values, then
     * refreshes the label and reloads. setMonth and setYear leave the finer fields unchanged.
     */
    private void setDay(int year, int month, int dayOfMonth) {
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
        updateDateLabel();
        loadStatistics();
    }

    private void setMonth(int year, int month) {
        this.year = year;
        this.month = month;
        updateDateLabel();
        loadStatistics();
    }

    private void setYear(int year) {
        this.year = year;
        updateDateLabel();
        loadStatistics();
    }

    /**
     * Opens the picker that matches the mode, and the choice comes back through setDay, setMonth
     * or setYear. The year picker is limited to 2000–2050.
     */
    private void onDateClick(View view) {
        switch (periodMode) {
            case 0:
                new DayDialog(this, this::setDay).showDate(year, month, dayOfMonth);
                break;
            case 1:
                binding.dateText.setText(DateUtils.formatYearMonth(year, month));
                new MonthDialog(this, this::setMonth).show(year, month);
                break;
            case 2:
                new NumberDialog(this, this::setYear).showNumber("选择日期", "年", 2000, 2050, year);
                break;
        }
    }

    /**
     * Builds x-axis labels that match the slot indexes from buildCharts: index 0 is labelled 0 in
     * day mode and 1 in month and year modes. With the minimum of -1 set in onCreate, the axis
     * spans -1 to labelCount + 1, which pads both ends; 12 months gives a range of -1 to 13.
     */
    private void updateAxisLabels() {
        int labelCount;
        String unit;
        switch (periodMode) {
            case 0:
                labelCount = 24;
                unit = "时";
                break;
            case 1:
                labelCount = DateUtils.getDaysInMonth(year, month);
                unit = "日";
                break;
            default:
            case 2:
                labelCount = 12;
                unit = "月";
                break;
        }
        String[] labels = new String[labelCount];
        for (int i = 0; labels.length > i; i++) {
            // hours start at 0, days and months at 1
            if (periodMode != 0) {
                labels[i] = (1 + i) + "";
            } else {
                labels[i] = i + "";
            }
        }

        binding.barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
        binding.barChart.getXAxis().setAxisMaximum(labelCount + 1);
        binding.chartUnitText1.setText(unit);

        binding.lineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
        binding.lineChart.getXAxis().setAxisMaximum(labelCount + 1);
        binding.chartUnitText3.setText(unit);
    }

    private void updateDateLabel() {
        switch (periodMode) {
            case 0:
                binding.dateText.setText(DateUtils.formatFullDate(year, month, dayOfMonth));
                break;
            case 1:
                binding.dateText.setText(DateUtils.formatYearMonth(year, month));
                break;
            case 2:
                binding.dateText.setText(DateUtils.formatYear(year));
                break;
        }
    }

    /**
     * No extras are passed, so the screen always opens on today in day mode.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FocusStatisticsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FocusStatisticsActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        addStatusBarMargin(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);
        binding.shareIcon.setOnClickListener(this::shareChart);

        // The listener must be registered before the tabs are added below. Adding the first tab to
        // an empty TabLayout selects it and fires onTabSelected, which performs the first load.
        // Selecting a tab resets the period to the current day, month or year.
        binding.typeTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                periodMode = tab.getPosition();
                switch (periodMode) {
                    case 0: {
                        Calendar cal = Calendar.getInstance();
                        year = cal.get(Calendar.YEAR);
                        month = cal.get(Calendar.MONTH);
                        dayOfMonth = cal.get(Calendar.DATE);
                        break;
                    }
                    case 1: {
                        Calendar cal = Calendar.getInstance();
                        year = cal.get(Calendar.YEAR);
                        month = cal.get(Calendar.MONTH);
                        break;
                    }
                    case 2: {
                        Calendar cal = Calendar.getInstance();
                        year = cal.get(Calendar.YEAR);
                        break;
                    }
                }
                updateDateLabel();
                loadStatistics();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // cal also serves as the shared, reusable Calendar for the next and previous handlers.
        Calendar cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        dayOfMonth = cal.get(Calendar.DATE);

        binding.nextIcon.setOnClickListener(e -> onNextClick(cal, e));
        binding.previousIcon.setOnClickListener(e -> onPrevClick(cal, e));
        binding.dateText.setOnClickListener(this::onDateClick);

        // The bar and line charts are styled alike: no legend, borders, description or y-axes, and
        // labels at the bottom. Granularity 1 keeps each x step a whole slot, and about 12 labels
        // thin out a 24-hour or 31-day axis.
        binding.barChart.getLegend().setEnabled(false);
        binding.barChart.setDoubleTapToZoomEnabled(false);
        binding.barChart.setDrawBorders(false);
        binding.barChart.getDescription().setEnabled(false);
        binding.barChart.getAxisRight().setEnabled(false);
        binding.barChart.getAxisLeft().setEnabled(false);
        binding.barChart.getXAxis().setAxisMinimum(-1);
        binding.barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        binding.barChart.getXAxis().setDrawGridLines(false);
        binding.barChart.getXAxis().setAxisLineColor(getColor(R.color.stroke));
        binding.barChart.getXAxis().setGranularity(1);
        binding.barChart.getXAxis().setLabelCount(12, false);
        binding.barChart.getXAxis().setTextSize(12);
        binding.barChart.getXAxis().setTextColor(getColor(R.color.text3));

        binding.pieChart.getLegend().setEnabled(false);
        binding.pieChart.setRotationEnabled(false);
        binding.pieChart.getDescription().setEnabled(false);
        binding.pieChart.setEntryLabelTextSize(12);
        binding.pieChart.setEntryLabelColor(Color.WHITE);
        binding.pieChart.setHoleColor(Color.WHITE);

        binding.lineChart.getLegend().setEnabled(false);
        binding.lineChart.setDoubleTapToZoomEnabled(false);
        binding.lineChart.setDrawBorders(false);
        binding.lineChart.getDescription().setEnabled(false);
        binding.lineChart.getAxisRight().setEnabled(false);
        binding.lineChart.getAxisLeft().setEnabled(false);
        binding.lineChart.getXAxis().setAxisMinimum(-1);
        binding.lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        binding.lineChart.getXAxis().setDrawGridLines(false);
        binding.lineChart.getXAxis().setAxisLineColor(getColor(R.color.stroke));
        binding.lineChart.getXAxis().setGranularity(1);
        binding.lineChart.getXAxis().setLabelCount(12, false);
        binding.lineChart.getXAxis().setTextSize(12);
        binding.lineChart.getXAxis().setTextColor(getColor(R.color.text3));

        binding.typeTabs.addTab(binding.typeTabs.newTab().setText("按日"));
        binding.typeTabs.addTab(binding.typeTabs.newTab().setText("按月"));
        binding.typeTabs.addTab(binding.typeTabs.newTab().setText("按年"));
    }

    @Override
    protected void onDestroy() {
        // Removes the tab listener so no selection callback reaches this activity after it is
        // destroyed.
        binding.typeTabs.clearOnTabSelectedListeners();
        super.onDestroy();
    }
}
