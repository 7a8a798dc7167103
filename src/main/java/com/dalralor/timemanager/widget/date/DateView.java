package com.dalralor.timemanager.widget.date;

import android.content.Context;
import android.icu.util.ChineseCalendar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalralor.timemanager.adapter.LAdapter;
import com.dalralor.timemanager.databinding.DateViewBinding;
import com.dalralor.timemanager.databinding.DateViewItemBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.db.dao.AppContainer;
import app.db.dao.TargetDataWithSort;
import app.db.dao.TimeSlot;
import util.DateUtils;

/**
 * The date strip: a month title with previous/next arrows over a row of that month's days, each
 * with its lunar day and a tip dot on the days that hold records, today highlighted. Type 1 marks
 * check-in days, type 2 plan days. Picking a day reports (year, month, day), month 0-based as in
 * Calendar.
 */
public class DateView extends FrameLayout {
    public interface DateViewCallback {
        void onDateSelected(int year, int month, int day);
    }

    private static final String[] LUNAR_DAYS = {"初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
            "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
            "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"};

    private final DateViewBinding binding;
    private final LAdapter<Integer, DateViewItemBinding> adapter;
    private final Set<Integer> markedDays = new HashSet<>();
    private DateViewCallback callback;
    private int type;
    private int year;
    private int month;
    private final int todayYear;
    private final int todayMonth;
    private final int todayDay;

    public DateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DateViewBinding.inflate(LayoutInflater.from(context), this, true);
        Calendar calendar = Calendar.getInstance();
        todayYear = year = calendar.get(Calendar.YEAR);
        todayMonth = month = calendar.get(Calendar.MONTH);
        todayDay = calendar.get(Calendar.DAY_OF_MONTH);
        adapter = new LAdapter<Integer, DateViewItemBinding>(context, DateViewItemBinding.class) {
            @Override
            public void bindItem(Context context, DateViewItemBinding item, Integer day, int position) {
                item.dayText.setText(String.valueOf(day));
                item.lunarText.setText(lunarDay(year, month, day));
                item.itemLayout.setSelected(year == todayYear && month == todayMonth && day == todayDay);
                item.tipView.setVisibility(markedDays.contains(day) ? View.VISIBLE : View.INVISIBLE);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> onDayClick((Integer) a.getItem(position)));
        binding.dayList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.dayList.setAdapter(adapter);
        binding.previousImage.setOnClickListener(v -> moveMonth(-1));
        binding.nextImage.setOnClickListener(v -> moveMonth(1));
    }

    public void setType(int type) {
        this.type = type;
        refresh();
    }

    public void setDateViewCallback(DateViewCallback callback) {
        this.callback = callback;
    }

    /** Shows the given month; month is 0-based. */
    public void setDate(int year, int month) {
        this.year = year;
        this.month = month;
        refresh();
    }

    /** Reloads the shown month's days and their tip dots. */
    public void refresh() {
        binding.dateText.setText(DateUtils.formatYearMonth(year, month));
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        long start = calendar.getTimeInMillis();
        calendar.add(Calendar.MONTH, 1);
        long end = calendar.getTimeInMillis();
        markedDays.clear();
        List<Long> dates = new ArrayList<>();
        if (type == 1) {
            for (TargetDataWithSort row : AppContainer.getInstance().getDatabase().targetDao().queryBetween(start, end)) {
                dates.add(row.date);
            }
        } else if (type == 2) {
            for (Object row : AppContainer.getInstance().getDatabase().planDao().queryBetween(start, end)) {
                dates.add(((TimeSlot) row).date + ((TimeSlot) row).startTime);
            }
        }
        for (Long date : dates) {
            calendar.setTimeInMillis(date);
            markedDays.add(calendar.get(Calendar.DAY_OF_MONTH));
        }
        List<Integer> days = new ArrayList<>();
        for (int day = 1; day <= DateUtils.getDaysInMonth(year, month); day++) {
            days.add(day);
        }
        adapter.submitItems(days);
        adapter.notifyDataSetChanged();
        if (year == todayYear && month == todayMonth) {
            binding.dayList.scrollToPosition(todayDay - 1);
        }
    }

    private void moveMonth(int step) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        calendar.add(Calendar.MONTH, step);
        setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH));
    }

    private void onDayClick(int day) {
        if (callback != null) {
            callback.onDateSelected(year, month, day);
        }
    }

    private static String lunarDay(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        ChineseCalendar lunar = new ChineseCalendar(calendar.getTime());
        return LUNAR_DAYS[lunar.get(ChineseCalendar.DAY_OF_MONTH) - 1];
    }
}
