/*
 * Shows statistics of target records for one day, month or year: the record count, the total
 * minutes, a pie of records per category, a bar chart of records per bucket and a line chart of
 * minutes per bucket. The tab sets the period mode and resets the date to today. The arrow buttons
 * and the date label change the date, and every change runs updateDateLabel and then reloadData.
 * reloadData sets the axis labels on the main thread, buildCharts queries the database on the
 * single RxJava scheduler and fills the shared result fields, and refreshViews pushes those fields
 * into the views on the main thread. The share button saves the content layout as a JPEG in the
 * cache and shares it.
 */
package com.dalralor.timemanager.activity.target;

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
import com.dalralor.timemanager.databinding.TargetStatisticsActivityBinding;
import com.dalralor.timemanager.dialog.DayDialog;
import com.dalralor.timemanager.dialog.MonthDialog;
import com.dalralor.timemanager.dialog.NumberDialog;

import app.db.dao.AppContainer;
import app.db.dao.TargetDataWithSort;

import app.config.CategoryInfo;
import app.config.SortIcons;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import util.DateUtils;

public class TargetStatisticsActivity extends BaseActivity {

    private TargetStatisticsActivityBinding binding;
    // 0: by day, 1: by month, 2: by year (tab position)
    private int periodType;
    /**
     * The selected date. month is zero-based, as read from Calendar.MONTH, and day is read only in
     * day mode.
     */
    private int year;
    private int month;
    private int day;

    /**
     * Written by buildCharts on the single scheduler and read by refreshViews on the main thread
     * after observeOn hands the result over.
     */
    private int recordCount;
    /**
     * Sum of the minute field over every record in the period; buildCharts adds into it, so the
     * reset must zero it first.
     */
    private int totalAmount;
    /**
     * Pie data is created in reloadData as the background work starts; buildCharts only fills it.
     */
    private PieData pieData;
    /**
     * Assigned by each buildCharts call and null from the reset until then.
     */
    private BarData barData;
    private LineData lineData;
    /**
     * Subscription of the latest reload, kept so the next reload can remove it from disposables
     * before adding its own.
     */
    private Disposable loadTask;

    /**
     * Launches this screen with an explicit Intent and no extras; the period and date always start
     * from the first tab and today.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, TargetStatisticsActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TargetStatisticsActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        addStatusBarMargin(binding.toolbar);
        setSupportActionBar(binding.toolbar);

        binding.toolbar.setNavigationOnClickListener(this::onBackClick);
        binding.ivShare.setOnClickListener(this::shareChart);

        binding.tlType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is the period mode. Switching resets only the date fields that
                // mode reads, so moving from a past month to year mode shows the current year.
                periodType = tab.getPosition();
                if (periodType == 0) {
                    Calendar calendar = Calendar.getInstance();
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH);
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                } else if (periodType == 1) {
                    Calendar calendar = Calendar.getInstance();
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH);
                } else if (periodType == 2) {
                    Calendar calendar = Calendar.getInstance();
                    year = calendar.get(Calendar.YEAR);
                }
                updateDateLabel();
                reloadData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // These defaults match the reset done for tab 0. The same Calendar is handed to both step
        // buttons as scratch space, and each step overwrites its date from the fields before using
        // it.
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        binding.ivNext.setOnClickListener(view -> goNextPeriod(calendar, view));
        binding.ivPrevious.setOnClickListener(view -> goPreviousPeriod(calendar, view));
        binding.tvDate.setOnClickListener(this::showDatePicker);

        binding.barChart.getLegend().setEnabled(false);
        binding.barChart.setDoubleTapToZoomEnabled(false);
        binding.barChart.setDrawBorders(false);
        binding.barChart.getDescription().setEnabled(false);
        binding.barChart.getAxisRight().setEnabled(false);
        binding.barChart.getAxisLeft().setEnabled(false);
        // Bucket indexes start at 0, so a minimum of -1 leaves a free slot before the first bar.
        // The maximum is set per mode in updateAxisLabels.
        binding.barChart.getXAxis().setAxisMinimum(-1f);
        binding.barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        binding.barChart.getXAxis().setDrawGridLines(false);
        binding.barChart.getXAxis().setAxisLineColor(getColor(R.color.stroke));
        // Granularity 1 keeps labels on whole bucket indexes. Asking for 12 labels without forcing
        // them keeps 24 hour or 31 day labels from crowding.
        binding.barChart.getXAxis().setGranularity(1f);
        binding.barChart.getXAxis().setLabelCount(12, false);
        binding.barChart.getXAxis().setTextSize(12f);
        binding.barChart.getXAxis().setTextColor(getColor(R.color.text3));

        binding.pieChart.getLegend().setEnabled(false);
        binding.pieChart.setRotationEnabled(false);
        binding.pieChart.getDescription().setEnabled(false);
        binding.pieChart.setEntryLabelTextSize(12f);
        binding.pieChart.setEntryLabelColor(Color.WHITE);
        binding.pieChart.setHoleColor(Color.WHITE);

        binding.lineChart.getLegend().setEnabled(false);
        binding.lineChart.setDoubleTapToZoomEnabled(false);
        binding.lineChart.setDrawBorders(false);
        binding.lineChart.getDescription().setEnabled(false);
        binding.lineChart.getAxisRight().setEnabled(false);
        binding.lineChart.getAxisLeft().setEnabled(false);
        binding.lineChart.getXAxis().setAxisMinimum(-1f);
        binding.lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        binding.lineChart.getXAxis().setDrawGridLines(false);
        binding.lineChart.getXAxis().setAxisLineColor(getColor(R.color.stroke));
        binding.lineChart.getXAxis().setGranularity(1f);
        binding.lineChart.getXAxis().setLabelCount(12, false);
        binding.lineChart.getXAxis().setTextSize(12f);
        binding.lineChart.getXAxis().setTextColor(getColor(R.color.text3));

        // Tabs are added last because adding the first tab selects it. That runs onTabSelected,
        // which does the initial date reset, label update and load after the listener and charts
        // are set up.
        binding.tlType.addTab(binding.tlType.newTab().setText("按日"));
        binding.tlType.addTab(binding.tlType.newTab().setText("按月"));
        binding.tlType.addTab(binding.tlType.newTab().setText("按年"));
    }

    @Override
    protected void onDestroy() {
        // With no tab listener left, no tab callback can start a reload while the activity is torn
        // down.
        binding.tlType.clearOnTabSelectedListeners();
        super.onDestroy();
    }

    /**
     * Clears the totals and chart data, then rebuilds them in the background and shows them when
     * ready. A new reload drops the one before it, and reloads take turns on the single scheduler,
     * where the totals are cleared, so quick steps never add into a build that is still running.
     */
    private void reloadData() {
        // Stepping or picking a period can change its length (28 to 31 days), so the axis follows it.
        updateAxisLabels();

        // build the chart data off the main thread, then show it
        if (loadTask != null) disposables.remove(loadTask);
        // just(1) emits once, so the reset, the build and the refresh each run once per reload.
        // subscribeOn moves both doOnNext steps to the single scheduler, and observeOn moves only
        // refreshViews to the main thread.
        disposables.add(loadTask = Observable.just(1)
                .doOnNext(n -> {
                    // recordCount is overwritten in buildCharts anyway, but totalAmount is only
                    // added to, so it has to start at zero.
                    recordCount = 0;
                    totalAmount = 0;
                    pieData = new PieData();
                    // Bar and line data stay null until buildCharts creates them again.
                    barData = null;
                    lineData = null;
                })
                .doOnNext(this::buildCharts)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::refreshViews));
    }

    /**
     * Runs on the single scheduler and queries the database, so it must never touch views; the
     * Integer argument is ignored.
     */
    private void buildCharts(Integer s) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.set with date and time fields keeps the milliseconds read from the clock, so
        // they are zeroed here to make begin fall exactly on midnight.
        calendar.set(Calendar.MILLISECOND, 0);
        long begin, end;
        // The bounds are the start of the chosen period and the start of the next. A lenient
        // Calendar rolls overflowing fields, so January 31 plus one day becomes February 1, and
        // month 11 plus one becomes January of the next year.
        if (periodType == 0) {
            calendar.set(year, month, day, 0, 0, 0);
            begin = calendar.getTimeInMillis();
            calendar.set(Calendar.DAY_OF_MONTH, day + 1);
            end = calendar.getTimeInMillis();
        } else if (periodType == 1) {
            calendar.set(year, month, 1, 0, 0, 0);
            begin = calendar.getTimeInMillis();
            calendar.set(Calendar.MONTH, month + 1);
            end = calendar.getTimeInMillis();
        } else {
            calendar.set(year, Calendar.JANUARY, 1, 0, 0, 0);
            begin = calendar.getTimeInMillis();
            calendar.set(Calendar.YEAR, year + 1);
            end = calendar.getTimeInMillis();
        }

        // This one query over the whole period drives the count, the minute total and the pie. The
        // bucket charts below make one more query per bucket: 24 in day mode, 28 to 31 in month
        // mode and 12 in year mode.
        List<TargetDataWithSort> dataList = AppContainer.getInstance().getDatabase().targetDao().queryBetween(begin, end);
        recordCount = dataList.size();
        // Pie slices are keyed by sortId and count records, not minutes. Records whose sortTitle
        // is null or empty share key -1, with the uncategorized label and gray. For example, two
        // records of sort 5 and one untitled record give slices of 2 and 1.
        Map<Integer, CategoryInfo> sorts = new HashMap<>();
        for (int i = 0; i < dataList.size(); i++) {
            TargetDataWithSort data = dataList.get(i);
            totalAmount += data.minute;
            if (!TextUtils.isEmpty(data.sortTitle)) {
                // Name and color come from the first record seen for each sortId; later records
                // only raise its count.
                if (!sorts.containsKey(data.sortId)) {
                    CategoryInfo info = new CategoryInfo();
                    info.name = data.sortTitle;
                    info.color = data.sortColor;
                    info.count = 1;
                    sorts.put(data.sortId, info);
                } else {
                    CategoryInfo info = sorts.get(data.sortId);
                    info.count += 1;
                }
            } else {
                if (!sorts.containsKey(-1)) {
                    CategoryInfo info = new CategoryInfo();
                    info.name = "无分类";
                    info.color = SortIcons.GRAY_COLOR;
                    info.count = 1;
                    sorts.put(-1, info);
                } else {
                    CategoryInfo info = sorts.get(-1);
                    info.count += 1;
                }
            }
        }

        PieDataSet dataSet = new PieDataSet(new ArrayList<>(), null);
        // resetColors empties the default color list so that addColor builds one color per entry.
        // Entries and colors are added in the same loop, so each slice keeps its category color,
        // while HashMap iteration order decides the slice order.
        dataSet.resetColors();
        for (int id : sorts.keySet()) {
            CategoryInfo info = sorts.get(id);
            dataSet.addEntry(new PieEntry(info.count, info.name));
            dataSet.addColor(info.color);
        }
        // A selection shift of zero keeps a tapped slice from moving outward.
        dataSet.setSelectionShift(0);
        dataSet.setSliceSpace(5f);
        dataSet.setValueTextColor(Color.WHITE);
        dataSet.setValueTextSize(12f);
        dataSet.setValueFormatter(new PieValueFormatter(this));
        pieData.setDataSet(dataSet);

        // One summary per bucket in time order, so the list index is the bucket number and later
        // the x value.
        List<PeriodSummary> periodCounts = new ArrayList<>();
        calendar = Calendar.getInstance();
        calendar.set(Calendar.MILLISECOND, 0);
        if (periodType == 0) {
            calendar.set(year, month, day, 0, 0, 0);
            long start = calendar.getTimeInMillis();
            long next;
            // Day mode uses 24 one-hour buckets. Each start is the previous end, so buckets
            // neither overlap nor leave gaps.
            for (int i = 0; i < 24; i++) {
                calendar.add(Calendar.HOUR_OF_DAY, 1);
                next = calendar.getTimeInMillis();
                PeriodSummary summary = summarize(start, next);
                periodCounts.add(summary);
                start = next;
            }
        } else if (periodType == 1) {
            calendar.set(year, month, 1, 0, 0, 0);
            long start = calendar.getTimeInMillis();
            long next;
            // Month mode uses one bucket per day, counted by the same getDaysInMonth call that
            // updateAxisLabels uses, so the bucket and label counts agree.
            int days = DateUtils.getDaysInMonth(year, month);
            for (int i = 0; i < days; i++) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                next = calendar.getTimeInMillis();
                PeriodSummary summary = summarize(start, next);
                periodCounts.add(summary);
                start = next;
            }
        } else if (periodType == 2) {
            calendar.set(year, Calendar.JANUARY, 1, 0, 0, 0);
            long start = calendar.getTimeInMillis();
            long next;
            // Year mode uses 12 buckets, stepping one month at a time, so each bucket spans that
            // month's real length.
            for (int i = 0; i < 12; i++) {
                calendar.add(Calendar.MONTH, 1);
                next = calendar.getTimeInMillis();
                PeriodSummary summary = summarize(start, next);
                periodCounts.add(summary);
                start = next;
            }
        }

        BarDataSet barDataSet = new BarDataSet(new ArrayList<>(), null);
        for (int i = 0; i < periodCounts.size(); i++) {
            PeriodSummary summary = periodCounts.get(i);
            // Empty buckets get no entry, so no zero-height bar or 0 label is drawn. x is the
            // bucket index: a record on the 3rd of a month lands at x 2, which updateAxisLabels
            // labels "3".
            if (summary.count != 0) {
                barDataSet.addEntry(new BarEntry(i, summary.count));
            }
        }
        barDataSet.setValueTextColor(getColor(R.color.text));
        barDataSet.setValueTextSize(7f);
        barDataSet.setColor(getColor(R.color.theme));
        barDataSet.setHighLightColor(getColor(R.color.second));
        barDataSet.setHighLightAlpha(255);
        barDataSet.setValueFormatter(new BarValueFormatter(this));
        barData = new BarData(barDataSet);

        LineDataSet lineDataSet = new LineDataSet(new ArrayList<>(), null);
        for (int i = 0; i < periodCounts.size(); i++) {
            PeriodSummary summary = periodCounts.get(i);
            // The line plots minutes per bucket and also skips empty buckets, so it joins the
            // nearest non-empty buckets instead of dropping to zero.
            if (summary.count != 0) {
                lineDataSet.addEntry(new Entry(i, summary.total));
            }
        }
        lineDataSet.setValueTextColor(getColor(R.color.text));
        lineDataSet.setValueTextSize(7f);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setColor(getColor(R.color.theme));
        lineDataSet.setLineWidth(1f);
        lineDataSet.setCircleColor(getColor(R.color.theme));
        lineDataSet.setCircleRadius(2f);
        lineDataSet.setHighLightColor(getColor(R.color.second));
        lineDataSet.setHighlightLineWidth(1f);
        lineDataSet.setValueFormatter(new LineValueFormatter(this));
        lineData = new LineData(lineDataSet);
    }

    /**
     * Queries one bucket and returns its record count and summed minutes; an empty result gives 0
     * and 0.
     */
    private PeriodSummary summarize(long start, long end) {
        PeriodSummary summary = new PeriodSummary();
        List<TargetDataWithSort> dataList = AppContainer.getInstance().getDatabase().targetDao().queryBetween(start, end);
        summary.count = dataList.size();
        for (int i = 0; i < dataList.size(); i++) {
            TargetDataWithSort data = dataList.get(i);
            summary.total += data.minute;
        }
        return summary;
    }

    private void refreshViews(Integer i) {
        // With no records in the period, the chart area and share button are hidden and the empty
        // text is shown. The totals below are still set, to 0.
        if (recordCount == 0) {
            binding.tvEmpty.setVisibility(View.VISIBLE);
            binding.layoutChart.setVisibility(View.GONE);
            binding.ivShare.setVisibility(View.GONE);
        } else {
            binding.tvEmpty.setVisibility(View.GONE);
            binding.layoutChart.setVisibility(View.VISIBLE);
            binding.ivShare.setVisibility(View.VISIBLE);
        }

        binding.tvTargetCount.setText(String.valueOf(recordCount));
        binding.tvTargetMinute.setText(String.valueOf(totalAmount));

        // Each chart is cleared before setData, so it redraws from the objects just built for this
        // reload rather than from the previous ones.
        binding.pieChart.clear();
        binding.pieChart.setData(pieData);

        binding.barChart.clear();
        binding.barChart.setData(barData);

        binding.lineChart.clear();
        binding.lineChart.setData(lineData);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * Draws the content layout at its current size into an ARGB bitmap and writes it as a
     * quality-100 JPEG under cache/images. The file is then passed to DateUtils.shareFile.
     */
    private void shareChart(View v) {
        Bitmap bitmap = Bitmap.createBitmap(binding.layoutContent.getWidth(), binding.layoutContent.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        binding.layoutContent.draw(canvas);
        File dir = new File(getCacheDir(), "images");
        // The images folder is emptied first, so only the latest shared image stays in the cache;
        // the current millisecond time names the file.
        DateUtils.deleteRecursively(dir);
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            bitmap.recycle();
            DateUtils.shareFile(this, file);
        } catch (IOException e) {
        }
    }

    /**
     * Loads the current date into the shared Calendar, steps one unit of the mode with add and
     * reads all three fields back. add rolls over boundaries, so December 31 plus one day gives
     * January 1 of the next year. Month mode first sets the day to 1, and year mode sets January
     * 1, so after a step those fields read back as day 1 and month 0.
     */
    private void goNextPeriod(Calendar calendar, View v) {
        if (periodType == 0) {
            calendar.set(year, month, day);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        } else if (periodType == 1) {
            calendar.set(year, month, 1);
            calendar.add(Calendar.MONTH, 1);
        } else if (periodType == 2) {
            calendar.set(year, Calendar.JANUARY, 1);
            calendar.add(Calendar.YEAR, 1);
        }

        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        updateDateLabel();
        reloadData();
    }

    /**
     * Mirror of goNextPeriod with a step of -1; in day mode, March 1 goes back to the last day of
     * February.
     */
    private void goPreviousPeriod(Calendar calendar, View v) {
        if (periodType == 0) {
            calendar.set(year, month, day);
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        } else if (periodType == 1) {
            calendar.set(year, month, 1);
            calendar.add(Calendar.MONTH, -1);
        } else if (periodType == 2) {
            calendar.set(year, Calendar.JANUARY, 1);
            calendar.add(Calendar.YEAR, -1);
        }

        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        updateDateLabel();
        reloadData();
    }

    /**
     * Opens the picker for the current mode with the current value preselected. The dialogs call
     * back into setDate, setYearMonth or setYear, which update the label and reload.
     */
    private void showDatePicker(View v) {
        if (periodType == 0) {
            DayDialog dialog = new DayDialog(this, this::setDate);
            dialog.showDate(year, month, day);
        } else if (periodType == 1) {
            binding.tvDate.setText(DateUtils.formatYearMonth(year, month));
            MonthDialog dialog = new MonthDialog(this, this::setYearMonth);
            dialog.show(year, month);
        } else if (periodType == 2) {
            NumberDialog dialog = new NumberDialog(this, this::setYear);
            dialog.showNumber("选择日期", "年", 2000, 2050, year);
        }
    }

    /**
     * Builds x-axis labels for the mode: hours 0 to 23, days 1 to the month length, or months 1 to
     * 12, with label i at bucket index i. An axis maximum of length + 1 pairs with the minimum of
     * -1 as padding, so a 30-day month spans -1 to 31, and IndexAxisValueFormatter draws an empty
     * label at indexes outside the array.
     */
    private void updateAxisLabels() {
        String unit;
        String[] labels;
        int length;
        if (periodType == 0) {
            unit = "时";
            labels = new String[24];
            length = labels.length;
            for (int i = 0; i < length; i++) {
                labels[i] = "" + i;
            }
        } else if (periodType == 1) {
            unit = "日";
            length = DateUtils.getDaysInMonth(year, month);
            labels = new String[length];
            for (int i = 0; i < length; i++) {
                labels[i] = "" + (i + 1);
            }
        } else {
            unit = "月";
            labels = new String[12];
            length = labels.length;
            for (int i = 0; i < length; i++) {
                labels[i] = "" + (i + 1);
            }
        }
        binding.barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
        binding.barChart.getXAxis().setAxisMaximum(length + 1);
        binding.tvChartUnit1.setText(unit);
        binding.lineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
        binding.lineChart.getXAxis().setAxisMaximum(length + 1);
        binding.tvChartUnit3.setText(unit);
    }

    /**
     * Formats the label to the precision of the mode from the fields, so callers must set the
     * fields first.
     */
    private void updateDateLabel() {
        if (periodType == 0) {
            binding.tvDate.setText(DateUtils.formatFullDate(year, month, day));
        } else if (periodType == 1) {
            binding.tvDate.setText(DateUtils.formatYearMonth(year, month));
        } else if (periodType == 2) {
            binding.tvDate.setText(DateUtils.formatYear(year));
        }
    }

    /**
     * DayDialog callback: stores the picked date, then refreshes the label and charts.
     */
    private void setDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;

        updateDateLabel();
        reloadData();
    }

    /**
     * Leaves day untouched; only day mode reads it, and switching to that tab resets it to today.
     */
    private void setYearMonth(int year, int month) {
        this.year = year;
        this.month = month;

        updateDateLabel();
        reloadData();
    }

    /**
     * Leaves month and day untouched; year mode reads neither, and each other tab resets them on
     * selection.
     */
    private void setYear(int year) {
        this.year = year;

        updateDateLabel();
        reloadData();
    }

    /**
     * Totals for one time bucket: the number of records and the sum of their minutes.
     */
    private static class PeriodSummary {
        public int count;
        public int total;
    }

}
