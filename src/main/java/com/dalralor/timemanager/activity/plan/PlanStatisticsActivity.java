/*
 * Shows record counts and emotion statistics of plan records for one day, month or year, chosen by
 * tabs, arrow buttons or date dialogs. Each such change sets periodType and the year, month and
 * day fields, then calls updateTitle to relabel the axes and date text, and loadData to rebuild
 * the charts. loadData resets the shared totals and runs updateCharts on a background scheduler;
 * updateCharts queries the whole range once, then queries each hour, day or month slot, and fills
 * the four chart data fields. updateSummary then moves those fields into the views on the main
 * thread. The first load is fired by adding the first tab at the end of onCreate.
 */
package com.dalralor.timemanager.activity.plan;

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
import com.dalralor.timemanager.databinding.PlanStatisticsActivityBinding;
import com.dalralor.timemanager.dialog.DayDialog;
import com.dalralor.timemanager.dialog.MonthDialog;
import com.dalralor.timemanager.dialog.NumberDialog;

import app.db.dao.AppContainer;
import app.db.dao.TimeSlot;

import app.config.CategoryInfo;
import app.config.SortIcons;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import util.DateUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Statistics screen for plan records, grouped by day, month or year, shown as two pie charts, a
 * bar chart of counts and a line chart of average emotion per slot.
 */
public class PlanStatisticsActivity extends BaseActivity {
    /**
     * Tally of records sharing one emotionIndex value; emotionIndex indexes SortIcons.emotionNames
     * and emotionColors.
     */
    private static class EmotionCount {
        public int emotionIndex;
        public int count;
    }

    /**
     * Per-slot result of buildPeriodStat: record count and the mean of emotion over those
     * records.
     */
    private static class PeriodStat {
        public int count;
        public float averageEmotion;
    }

    private PlanStatisticsActivityBinding binding;

    /**
     * 0, 1 or 2, the position of the selected tab; the switches below read it as day, month and
     * year mode.
     */
    private int periodType;
    /**
     * The period being shown; month uses the zero-based Calendar.MONTH numbering, and day is only
     * read in day mode.
     */
    private int year;
    private int month;
    private int day;
    /**
     * These totals and the four chart data fields are written by updateCharts on the background
     * scheduler and read by updateSummary on the main thread afterwards.
     */
    private int recordCount;
    private int markedCount;
    /**
     * Holds the running sum of emotion while updateCharts loops over records, then the mean once
     * divided by recordCount.
     */
    private float averageEmotion;
    private PieData categoryPieData;
    private PieData emotionPieData;
    private BarData barData;
    private LineData lineData;
    /**
     * The current load's subscription, kept so that the next loadData call can remove it from
     * disposables.
     */
    private Disposable loadTask;

    /**
     * Resets all totals before reloading, because updateCharts accumulates into markedCount and
     * averageEmotion with += and would otherwise add to the previous period's values. A new load
     * drops the one before it, and loads take turns on the single scheduler, where the totals are
     * reset, so quick steps never add into a load that is still running.
     */
    private void loadData() {
        // The database queries and chart building run on the single scheduler; updateSummary
        // touches views, so it must stay on the main thread after observeOn.
        if (loadTask != null) disposables.remove(loadTask);
        // The value 1 only starts the chain; updateCharts and updateSummary ignore it.
        disposables.add(loadTask = Observable.just(1)
                .doOnNext(integer -> {
                    recordCount = 0;
                    markedCount = 0;
                    averageEmotion = 0;
                    // updateCharts calls setDataSet on these two, so they must exist before it
                    // runs; barData and lineData are instead created by updateCharts itself.
                    categoryPieData = new PieData();
                    emotionPieData = new PieData();
                    barData = null;
                    lineData = null;
                })
                .doOnNext(integer -> updateCharts(integer))
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> updateSummary(integer)));
    }

    /**
     * Queries one slot [start, end) and averages emotion; an empty slot keeps averageEmotion at
     * 0 instead of dividing by zero.
     */
    private PeriodStat buildPeriodStat(long start, long end) {
        PeriodStat stat = new PeriodStat();
        List<TimeSlot> records = AppContainer.getInstance().getDatabase().planDao().queryBetween(start, end);
        stat.count = records.size();
        for (int i = 0; i < records.size(); i++) {
            TimeSlot planRecord = records.get(i);
            stat.averageEmotion += planRecord.emotion;
        }
        if (stat.count != 0) {
            // For emotions 1, 0 and -1 the sum is 0 and the mean 0 / 3 = 0; for 1 and 1 it is 2 /
            // 2 = 1.
            stat.averageEmotion = stat.averageEmotion / stat.count;
        }
        return stat;
    }

    /**
     * Computes the totals and builds all four chart data sets for the current period. It first
     * queries the whole range [from, to) for the totals and both pies, then splits the same range
     * into slots and queries each slot through buildPeriodStat for the bar and line charts, so one
     * load makes 1 + 24, 1 + days, or 1 + 12 queries.
     */
    private void updateCharts(Integer integer) {
        long from, to;
        Calendar calendar = Calendar.getInstance();
        // set(year, month, day, h, m, s) leaves milliseconds untouched, so they are cleared here
        // to start the range exactly at midnight.
        calendar.set(Calendar.MILLISECOND, 0);
        switch (periodType) {
            case 0:
                calendar.set(year, month, day, 0, 0, 0);
                from = calendar.getTimeInMillis();
                // Calendar is lenient here, so day + 1 past the month's end rolls over: 31 January
                // gives 1 February as the exclusive end.
                calendar.set(Calendar.DATE, day + 1);
                to = calendar.getTimeInMillis();
                break;
            case 1:
                calendar.set(year, month, 1, 0, 0, 0);
                from = calendar.getTimeInMillis();
                // month + 1 rolls past December: month 11 of 2023 gives 1 January 2024 as the
                // exclusive end.
                calendar.set(Calendar.MONTH, month + 1);
                to = calendar.getTimeInMillis();
                break;
            case 2:
            // Any periodType other than 0 and 1 is treated as a whole-year range here.
            default:
                calendar.set(year, Calendar.JANUARY, 1, 0, 0, 0);
                from = calendar.getTimeInMillis();
                calendar.set(Calendar.YEAR, year + 1);
                to = calendar.getTimeInMillis();
                break;
        }
        List<TimeSlot> allPlans = AppContainer.getInstance().getDatabase().planDao().queryBetween(from, to);
        recordCount = allPlans.size();
        // Keyed by sortId; records with an empty sortTitle share the key -1 and show as one "无分类"
        // slice.
        Map<Integer, CategoryInfo> categoryInfoMap = new HashMap<>();//分类
        Map<Integer, EmotionCount> emotionCountMap = new HashMap<>();//情绪
        for (int i = 0; i < allPlans.size(); i++) {
            TimeSlot planRecord = allPlans.get(i);
            // Only mark == 1 counts as marked; any other value is left out of markedCount.
            if (planRecord.mark == 1) {
                markedCount++;
            }
            // Summed here and turned into the mean after the loop.
            averageEmotion += planRecord.emotion;
            if (!TextUtils.isEmpty(planRecord.sortTitle)) {
                // The first record seen for a sortId fixes its name and colour; later records with
                // the same sortId only add to the count.
                if (!categoryInfoMap.containsKey(planRecord.sortId)) {
                    CategoryInfo categoryInfo = new CategoryInfo();
                    categoryInfo.name = planRecord.sortTitle;
                    categoryInfo.color = planRecord.sortColor;
                    categoryInfo.count = 1;
                    categoryInfoMap.put(planRecord.sortId, categoryInfo);
                } else {
                    categoryInfoMap.get(planRecord.sortId).count++;
                }
            } else {
                if (!categoryInfoMap.containsKey(-1)) {
                    CategoryInfo categoryInfo = new CategoryInfo();
                    categoryInfo.name = "无分类";
                    categoryInfo.color = SortIcons.GRAY_COLOR;
                    categoryInfo.count = 1;
                    categoryInfoMap.put(-1, categoryInfo);
                } else {
                    categoryInfoMap.get(-1).count++;
                }
            }
            // Emotion slices are keyed by emotionIndex, so records sharing an index form one slice
            // whatever their emotion value.
            if (!emotionCountMap.containsKey(planRecord.emotionIndex)) {
                EmotionCount emotionCount = new EmotionCount();
                emotionCount.emotionIndex = planRecord.emotionIndex;
                emotionCount.count = 1;
                emotionCountMap.put(planRecord.emotionIndex, emotionCount);
            } else {
                emotionCountMap.get(planRecord.emotionIndex).count++;
            }
        }
        // An empty period leaves averageEmotion at 0, which updateSummary shows with the normal
        // icon.
        if (recordCount != 0) {
            averageEmotion = averageEmotion / recordCount;
        }
        PieDataSet categoryDataSet = new PieDataSet(new ArrayList(), null);
        // The constructor gives the set a default colour; clearing it lets the colours added below
        // line up one to one with the entries.
        categoryDataSet.resetColors();
        // Slice order follows HashMap key order, not the order in which records were read.
        for (Integer status : categoryInfoMap.keySet()) {
            CategoryInfo categoryInfo = categoryInfoMap.get(status);
            PieEntry entry = new PieEntry(categoryInfo.count, categoryInfo.name);
            categoryDataSet.addEntry(entry);
            categoryDataSet.addColor(categoryInfo.color);
        }
        // No enlarge-on-tap shift, a gap of 5 between slices, and white whole-number values
        // through PieCountFormatter.
        categoryDataSet.setSelectionShift(0);
        categoryDataSet.setSliceSpace(5);
        categoryDataSet.setValueTextColor(Color.WHITE);
        categoryDataSet.setValueTextSize(12);
        categoryDataSet.setValueFormatter(new PieCountFormatter(this));
        categoryPieData.setDataSet(categoryDataSet);

        PieDataSet emotionDataSet = new PieDataSet(new ArrayList(), null);
        emotionDataSet.resetColors();
        for (Integer emotionIndex : emotionCountMap.keySet()) {
            EmotionCount emotionCount = emotionCountMap.get(emotionIndex);
            // emotionIndex is used directly as an array index, so it must lie within the
            // emotionNames and emotionColors bounds.
            PieEntry entry = new PieEntry(emotionCount.count, SortIcons.emotionNames[emotionCount.emotionIndex]);
            emotionDataSet.addEntry(entry);
            emotionDataSet.addColor(SortIcons.emotionColors[emotionCount.emotionIndex]);
        }
        emotionDataSet.setSelectionShift(0);
        emotionDataSet.setSliceSpace(5);
        emotionDataSet.setValueTextColor(Color.WHITE);
        emotionDataSet.setValueTextSize(12);
        emotionDataSet.setValueFormatter(new PieEmotionFormatter(this));
        emotionPieData.setDataSet(emotionDataSet);

        // One PeriodStat per slot in time order; a slot's list index becomes its x value in both
        // the bar and line charts.
        List<PeriodStat> periodStatList = new ArrayList<>();
        Calendar calendar1 = Calendar.getInstance();
        // Same millisecond reset as above, so slot boundaries fall on exact hours, days or months.
        calendar1.set(Calendar.MILLISECOND, 0);
        switch (periodType) {
            case 0:
                calendar1.set(year, month, day, 0, 0, 0);
                long start = calendar1.getTimeInMillis();
                for (int i = 0; i < 24; i++) {
                    // Adding one hour at a time gives 24 slots from [00:00, 01:00) to [23:00,
                    // 24:00); each end becomes the next start, so no instant falls into two slots
                    // or none.
                    calendar1.add(Calendar.HOUR_OF_DAY, 1);
                    long end = calendar1.getTimeInMillis();
                    periodStatList.add(buildPeriodStat(start, end));
                    start = end;
                }
                break;
            case 1:
                calendar1.set(year, month, 1, 0, 0, 0);
                start = calendar1.getTimeInMillis();
                // One slot per day of the month, with the count as DateUtils reports it; adding a
                // day each time keeps midnight boundaries.
                int days = DateUtils.getDaysInMonth(year, month);
                for (int i = 0; i < days; i++) {
                    calendar1.add(Calendar.DATE, 1);
                    long end = calendar1.getTimeInMillis();
                    periodStatList.add(buildPeriodStat(start, end));
                    start = end;
                }
                break;
            case 2:
                calendar1.set(year, Calendar.JANUARY, 1, 0, 0, 0);
                start = calendar1.getTimeInMillis();
                for (int i = 0; i < 12; i++) {
                    // Adding whole months handles their differing lengths, so each slot spans
                    // exactly one calendar month.
                    calendar1.add(Calendar.MONTH, 1);
                    long end = calendar1.getTimeInMillis();
                    periodStatList.add(buildPeriodStat(start, end));
                    start = end;
                }
                break;
        }
        BarDataSet countDataSet = new BarDataSet(new ArrayList(), null);
        for (int i = 0; i < periodStatList.size(); i++) {
            PeriodStat stat = periodStatList.get(i);
            // Empty slots get no bar but x stays the slot index, so records only at 09 and 14
            // o'clock give bars at x = 9 and x = 14 with a gap between.
            if (stat.count != 0) {
                countDataSet.addEntry(new BarEntry(i, stat.count));
            }
        }
        countDataSet.setValueTextColor(getColor(R.color.text));
        countDataSet.setValueTextSize(7);
        countDataSet.setColor(getColor(R.color.theme));
        countDataSet.setHighLightColor(getColor(R.color.second));
        countDataSet.setHighLightAlpha(255);
        countDataSet.setValueFormatter(new BarCountFormatter(this));
        barData = new BarData(countDataSet);

        LineDataSet emotionsDataSet = new LineDataSet(new ArrayList(), null);
        for (int i = 0; i < periodStatList.size(); i++) {
            PeriodStat stat = periodStatList.get(i);
            // Empty slots are left out of the line as well, so the line joins the nearest slots
            // that have records instead of dropping to 0.
            if (stat.count != 0) {
                emotionsDataSet.addEntry(new Entry(i, stat.averageEmotion));
            }
        }
        emotionsDataSet.setValueTextColor(getColor(R.color.text));
        emotionsDataSet.setValueTextSize(7);
        emotionsDataSet.setDrawCircleHole(false);
        emotionsDataSet.setColor(getColor(R.color.theme));
        emotionsDataSet.setLineWidth(1);
        emotionsDataSet.setCircleColor(getColor(R.color.theme));
        emotionsDataSet.setCircleRadius(2);
        emotionsDataSet.setHighLightColor(getColor(R.color.second));
        emotionsDataSet.setHighlightLineWidth(1);
        emotionsDataSet.setValueFormatter(new LineBlankFormatter(this));
        lineData = new LineData(emotionsDataSet);
    }

    /**
     * Runs on the main thread after updateCharts and copies its results into the views: the
     * empty-state switch, the two totals, the average emotion icon and the four charts.
     */
    private void updateSummary(Integer integer) {
        // With no records the charts and share button are hidden, so an empty period cannot be
        // shared.
        if (recordCount == 0) {
            binding.tvEmpty.setVisibility(View.VISIBLE);
            binding.layoutChart.setVisibility(View.GONE);
            binding.ivShare.setVisibility(View.GONE);
        } else {
            binding.tvEmpty.setVisibility(View.GONE);
            binding.layoutChart.setVisibility(View.VISIBLE);
            binding.ivShare.setVisibility(View.VISIBLE);
        }
        binding.tvPlanCount.setText(String.valueOf(recordCount));
        binding.tvMarkCount.setText(String.valueOf(markedCount));
        //0.33为界限
        if (averageEmotion < -0.33f) {
            binding.ivAvgEmotion.setImageResource(R.mipmap.plan_emotion_bad_checked);
        } else if (averageEmotion <= 0.33f) {
            binding.ivAvgEmotion.setImageResource(R.mipmap.plan_emotion_normal_checked);
        } else {
            binding.ivAvgEmotion.setImageResource(R.mipmap.plan_emotion_good_checked);
        }
        // clear() drops each chart's previous data before the new object from this load is set.
        binding.pieChart1.clear();
        binding.pieChart1.setData(categoryPieData);
        binding.pieChart2.clear();
        binding.pieChart2.setData(emotionPieData);
        binding.barChart.clear();
        binding.barChart.setData(barData);
        binding.lineChart.clear();
        binding.lineChart.setData(lineData);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PlanStatisticsActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        addStatusBarMargin(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);
        binding.ivShare.setOnClickListener(this::shareChart);
        binding.tlType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs returns to the current date at that granularity; fields the new
                // mode does not read keep their old values.
                periodType = tab.getPosition();
                Calendar calendar = Calendar.getInstance();
                switch (periodType) {
                    case 0:
                        year = calendar.get(Calendar.YEAR);
                        month = calendar.get(Calendar.MONTH);
                        day = calendar.get(Calendar.DATE);
                        break;
                    case 1:
                        year = calendar.get(Calendar.YEAR);
                        month = calendar.get(Calendar.MONTH);
                        break;
                    case 2:
                        year = calendar.get(Calendar.YEAR);
                        break;
                }
                updateTitle();
                loadData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // This Calendar is shared by both arrow handlers, which set it from the fields on every
        // click before stepping, so its earlier state does not matter.
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DATE);
        binding.ivNext.setOnClickListener(view -> nextPeriod(calendar, view));
        binding.ivPrevious.setOnClickListener(view -> previousPeriod(calendar, view));
        binding.tvDate.setOnClickListener(this::showDatePicker);

        // Legend, borders, description and both y axes are hidden so only bars, their values and x
        // labels show; the x axis starts at -1 so slot 0 is not drawn against the edge.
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
        // Asks for 12 labels without forcing the count, and granularity 1 keeps labels on whole
        // slot indexes, so long 24-hour or 31-day axes show only some labels.
        binding.barChart.getXAxis().setLabelCount(12, false);
        binding.barChart.getXAxis().setTextSize(12);
        binding.barChart.getXAxis().setTextColor(getColor(R.color.text3));

        binding.pieChart1.getLegend().setEnabled(false);
        binding.pieChart1.setRotationEnabled(false);
        binding.pieChart1.getDescription().setEnabled(false);
        binding.pieChart1.setEntryLabelTextSize(12);
        binding.pieChart1.setEntryLabelColor(Color.WHITE);
        binding.pieChart1.setHoleColor(Color.WHITE);

        binding.pieChart2.getLegend().setEnabled(false);
        binding.pieChart2.setRotationEnabled(false);
        binding.pieChart2.getDescription().setEnabled(false);
        binding.pieChart2.setEntryLabelTextSize(12);
        binding.pieChart2.setEntryLabelColor(Color.WHITE);
        binding.pieChart2.setHoleColor(Color.WHITE);

        // The line chart gets the same axis set-up as the bar chart, so their slots line up under
        // each other.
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

        // Added last on purpose: adding the first tab to an empty TabLayout selects it and fires
        // onTabSelected, which runs the first updateTitle and loadData after the charts above are
        // configured. Tab order fixes periodType 0, 1, 2 as day, month and year.
        binding.tlType.addTab(binding.tlType.newTab().setText("按日"));
        binding.tlType.addTab(binding.tlType.newTab().setText("按月"));
        binding.tlType.addTab(binding.tlType.newTab().setText("按年"));
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Drops the tab listener, an anonymous class that holds a reference to this activity.
        binding.tlType.clearOnTabSelectedListeners();
        super.onDestroy();
    }

    /**
     * Renders layoutContent as currently shown into a bitmap, writes it as a JPEG into the images
     * folder under the cache directory and hands the file to DateUtils.shareFile.
     */
    private void shareChart(View view) {
        Bitmap bitmap = Bitmap.createBitmap(binding.layoutContent.getWidth(), binding.layoutContent.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        binding.layoutContent.draw(canvas);
        File imagePath = new File(getCacheDir(), "images");
        // clear previously shared images before writing a new one
        DateUtils.deleteRecursively(imagePath);
        imagePath.mkdirs();
        // Named by the current time in milliseconds; the folder was just emptied, so it holds only
        // this file.
        File file = new File(imagePath, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG quality Bitmap.compress accepts.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            bitmap.recycle();
            DateUtils.shareFile(this, file);
        } catch (IOException e) {

        }
    }

    /**
     * Steps one day, month or year forward from the fields, copies the result back into them, then
     * relabels and reloads.
     */
    private void nextPeriod(Calendar calendar, View view) {
        switch (periodType) {
            case 0:
                // Day steps roll over month and year ends: 31 December 2023 plus one day gives 1
                // January 2024.
                calendar.set(year, month, day);
                calendar.add(Calendar.DATE, 1);
                break;
            case 1:
                // Month mode starts from day 1, so adding a month never clamps the day, and day
                // becomes 1 after the step.
                calendar.set(year, month, 1);
                calendar.add(Calendar.MONTH, 1);
                break;
            case 2:
                // Year mode also sets month to January and day to 1 before stepping, so both
                // fields end up at those values.
                calendar.set(year, Calendar.JANUARY, 1);
                calendar.add(Calendar.YEAR, 1);
                break;
        }
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DATE);
        updateTitle();
        loadData();
    }

    /**
     * Mirrors nextPeriod backwards: 1 January 2024 in day mode steps to 31 December 2023, and
     * March in month mode steps to February.
     */
    private void previousPeriod(Calendar calendar, View view) {
        switch (periodType) {
            case 0:
                calendar.set(year, month, day);
                calendar.add(Calendar.DATE, -1);
                break;
            case 1:
                calendar.set(year, month, 1);
                calendar.add(Calendar.MONTH, -1);
                break;
            case 2:
                calendar.set(year, Calendar.JANUARY, 1);
                calendar.add(Calendar.YEAR, -1);
                break;
        }
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DATE);
        updateTitle();
        loadData();
    }

    /**
     * Callbacks from the date dialogs; each stores the picked values, then relabels and reloads
     * just as the arrow buttons do.
     */
    private void setDate(int y, int m, int d) {
        year = y;
        month = m;
        day = d;
        updateTitle();
        loadData();
    }

    private void setYearMonth(int y, int m) {
        year = y;
        month = m;
        updateTitle();
        loadData();
    }

    private void setYear(int y) {
        year = y;
        updateTitle();
        loadData();
    }

    /**
     * Opens the picker matching the current mode with the current values preselected; the year
     * picker offers 2000 to 2050.
     */
    private void showDatePicker(View view) {
        switch (periodType) {
            case 0:
                new DayDialog(this, this::setDate).showDate(year, month, day);
                break;
            case 1:
                binding.tvDate.setText(DateUtils.formatYearMonth(year, month));
                new MonthDialog(this, this::setYearMonth).show(year, month);
                break;
            case 2:
                new NumberDialog(this, this::setYear).showNumber("选择日期", "年", 2000, 2050, year);
                break;
        }
    }

    /**
     * Builds one x label per slot, indexed like periodStatList, and sets the axis maximum to count
     * + 1 to leave a margin after the last slot. Hours are labelled from 0 (0 to 23), days and
     * months from 1, so in month mode slot 0 reads "1".
     */
    private void updateAxisLabels() {
        int count = 0;
        String[] labels = null;
        String unit = null;
        switch (periodType) {
            case 0:
                count = 24;
                labels = new String[count];
                for (int i = 0; i < count; i++) {
                    labels[i] = i + "";
                }
                unit = "时";
                break;
            case 1:
                count = DateUtils.getDaysInMonth(year, month);
                labels = new String[count];
                for (int i = 0; i < count; i++) {
                    labels[i] = (i + 1) + "";
                }
                unit = "日";
                break;
            case 2:
            default:
                count = 12;
                labels = new String[count];
                for (int i = 0; i < count; i++) {
                    labels[i] = (i + 1) + "";
                }
                unit = "月";
                break;
        }
        binding.barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
        binding.barChart.getXAxis().setAxisMaximum(count + 1);
        binding.tvChartUnit1.setText(unit);

        binding.lineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
        binding.lineChart.getXAxis().setAxisMaximum(count + 1);
        binding.tvChartUnit4.setText(unit);
    }

    /**
     * Writes the date text in the format for the current mode; it reads year, month and day, so
     * callers set those first.
     */
    private void updateTitle() {
        // Every step or pick of another period comes through here, so the axis follows its slot
        // count (a 31-day month after a 30-day one).
        updateAxisLabels();
        switch (periodType) {
            case 0:
                binding.tvDate.setText(DateUtils.formatFullDate(year, month, day));
                break;
            case 1:
                binding.tvDate.setText(DateUtils.formatYearMonth(year, month));
                break;
            case 2:
                binding.tvDate.setText(DateUtils.formatYear(year));
                break;
        }
    }

    /**
     * Opens the screen with no extras; onCreate starts it on today's date in day mode.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PlanStatisticsActivity.class);
        context.startActivity(intent);
    }
}
