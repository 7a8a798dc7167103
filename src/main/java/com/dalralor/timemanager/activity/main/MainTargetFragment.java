/*
 * Shows a day's targets in three time-slot lists (morning, afternoon and evening) for a date the
 * user can change with next/previous arrows, a date picker or a "today" shortcut. Any date change
 * updates the label and calls reloadData, which runs the three database range queries on an IO
 * thread and hands each result to its adapter on the main thread. A broadcast receiver, registered
 * in onViewCreated and unregistered in onDestroyView, reloads the lists when targets change
 * elsewhere. The nested adapter binds each target to a tinted, rounded card and opens its detail
 * screen on tap.
 */
package com.dalralor.timemanager.activity.main;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.dalralor.timemanager.R;
import com.dalralor.timemanager.activity.BaseFragment;
import com.dalralor.timemanager.activity.target.TargetActivity;
import com.dalralor.timemanager.activity.target.TargetHistoryActivity;
import com.dalralor.timemanager.activity.target.TargetStatisticsActivity;
import com.dalralor.timemanager.activity.target.TargetTemplateActivity;
import com.dalralor.timemanager.adapter.LAdapter;
import com.dalralor.timemanager.databinding.MainTargetFragmentBinding;
import com.dalralor.timemanager.databinding.MainTargetItemBinding;
import com.dalralor.timemanager.dialog.DateDialog;
import com.dalralor.timemanager.dialog.SuccessDialog;

import app.config.SortIcons;
import app.db.dao.AppContainer;
import app.db.dao.TargetDataWithSort;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import util.DateUtils;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Calendar;
import java.util.List;

/**
 * The fields below hold state shared by the click handlers, the queries and the label update, so
 * they must be set before any of those run.
 */
public class MainTargetFragment extends BaseFragment {
    private MainTargetFragmentBinding binding;
    /**
     * Captured once in onViewCreated; updateDateLabel compares against these and resetToToday
     * copies them back into the selected fields.
     */
    private int todayYear, todayMonth, todayDay;
    /**
     * The currently shown day. The month is zero-based, as read from Calendar.MONTH, and the query
     * methods read these fields at the moment they run.
     */
    private int selectedYear, selectedMonth, selectedDay;
    /**
     * One adapter per time slot, in the order morning, afternoon, evening, matching showFirstList,
     * showSecondList and showThirdList.
     */
    private TargetItemAdapter firstAdapter, secondAdapter, thirdAdapter;
    private final BroadcastReceiver targetChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Change and history-change events only refresh the lists for the currently selected
            // day.
            if ("com.dalralor.timemanager.data.Constant.ACTION_TARGET_CHANGED".equals(action) || "com.dalralor.timemanager.data.Constant.ACTION_TARGET_HISTORY_CHANGED".equals(action)) {
                reloadData();
            } else if ("com.dalralor.timemanager.data.Constant.ACTION_TARGET_ADD".equals(action)) {
                reloadData();
                // reloadData is asynchronous, so this dialog is shown right away, possibly before
                // the refreshed lists appear.
                new SuccessDialog(requireContext()).showMessage("打卡成功");
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MainTargetFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters from the activity, which must be the same one used for registration in
        // onViewCreated.
        requireActivity().unregisterReceiver(targetChangeReceiver);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addStatusBarMargin(binding.tvTop);
        binding.ivHistory.setOnClickListener(v -> openHistory(v));
        binding.ivStatistics.setOnClickListener(v -> openStatistics(v));
        binding.tvToday.setOnClickListener(v -> resetToToday(v));
        binding.ivTargetTemplate.setOnClickListener(v -> openTemplates(v));
        Calendar calendar = Calendar.getInstance();
        // Chained assignment makes the selected date start equal to today's date.
        selectedYear = todayYear = calendar.get(Calendar.YEAR);
        selectedMonth = todayMonth = calendar.get(Calendar.MONTH);
        selectedDay = todayDay = calendar.get(Calendar.DATE);
        updateDateLabel();
        // The same Calendar instance is shared by both arrow handlers and reused as scratch space;
        // its time-of-day fields are never read there.
        binding.ivNext.setOnClickListener(v -> goNextDay(calendar, v));
        binding.ivPrevious.setOnClickListener(v -> goPreviousDay(calendar, v));
        binding.tvDate.setOnClickListener(v -> showDatePicker(v));
        firstAdapter = new TargetItemAdapter(requireContext());
        secondAdapter = new TargetItemAdapter(requireContext());
        thirdAdapter = new TargetItemAdapter(requireContext());
        binding.rvMorning.setAdapter(firstAdapter);
        binding.rvMorning.setLayoutManager(new LinearLayoutManager(requireContext()));
        // 10dp converted to pixels once and captured by all three decorations.
        int itemMargin = DateUtils.dpToPx(requireContext(), 10.0F);
        binding.rvMorning.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first item gets the margin above and below and every other item only below,
                // so the spacing is equal everywhere. For example, three items get 10dp above the
                // first and 10dp after each item.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(0, itemMargin, 0, itemMargin);
                } else {
                    outRect.set(0, 0, 0, itemMargin);
                }
            }
        });
        binding.rvAfternoon.setAdapter(secondAdapter);
        binding.rvAfternoon.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvAfternoon.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(0, itemMargin, 0, itemMargin);
                } else {
                    outRect.set(0, 0, 0, itemMargin);
                }
            }
        });
        binding.rvEvening.setAdapter(thirdAdapter);
        binding.rvEvening.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvEvening.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(0, itemMargin, 0, itemMargin);
                } else {
                    outRect.set(0, 0, 0, itemMargin);
                }
            }
        });
        // Runs after the adapters are attached, because the show methods write into them.
        reloadData();
        binding.tvStart.setOnClickListener(v -> openTargetAdd(v));
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dalralor.timemanager.data.Constant.ACTION_TARGET_CHANGED");
        filter.addAction("com.dalralor.timemanager.data.Constant.ACTION_TARGET_HISTORY_CHANGED");
        filter.addAction("com.dalralor.timemanager.data.Constant.ACTION_TARGET_ADD");
        // From API 33 a dynamic receiver needs an export flag; RECEIVER_NOT_EXPORTED keeps it from
        // receiving broadcasts sent by other apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(targetChangeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            requireActivity().registerReceiver(targetChangeReceiver, filter);
        }
    }

    private void showDatePicker(View v) {
        // The dialog opens at the selected year and month, and the chosen values go through
        // setDate, which updates the label and reloads.
        new DateDialog(requireContext(), (year, monthOfYear, dayOfMonth) -> setDate(year, monthOfYear, dayOfMonth)).showDate(1, selectedYear, selectedMonth);
    }

    private void openTargetAdd(View v) {
        // Starts the add screen for the selected day, which need not be today.
        TargetActivity.startForDate(requireContext(), selectedYear, selectedMonth, selectedDay);
    }

    private void showFirstList(List<TargetDataWithSort> list) {
        firstAdapter.setData(list);
        // The empty-state image shows only when the query returned no rows.
        binding.ivEmptyMorning.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    // 12:00 to 18:00 of the selected day
    private List<TargetDataWithSort> queryAfternoonRecords(List<TargetDataWithSort> ignored) {
        // The parameter is unused. This runs on an IO thread inside reloadData, after the morning
        // list has been shown.
        Calendar calendar = Calendar.getInstance();
        calendar.set(selectedYear, selectedMonth, selectedDay, 12, 0, 0);
        // Calendar.set leaves the milliseconds from getInstance untouched, so they are cleared
        // here. The range then runs from 12:00:00.000 to 18:00:00.000.
        calendar.set(Calendar.MILLISECOND, 0);
        long startMillis = calendar.getTimeInMillis();
        calendar.set(selectedYear, selectedMonth, selectedDay, 18, 0, 0);
        // The second set keeps the cleared milliseconds, so the end bound is exact as well.
        long endMillis = calendar.getTimeInMillis();
        return AppContainer.getInstance().getDatabase().targetDao().queryBetween(startMillis, endMillis);
    }

    private void showSecondList(List<TargetDataWithSort> list) {
        secondAdapter.setData(list);
        binding.ivEmptyAfternoon.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    // 18:00 of the selected day to midnight of the next day
    private List<TargetDataWithSort> queryEveningRecords(List<TargetDataWithSort> ignored) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(selectedYear, selectedMonth, selectedDay, 18, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long startMillis = calendar.getTimeInMillis();
        // Passing selectedDay + 1 relies on Calendar's default lenient mode to roll over. For
        // example, day 31 of a 31-day month becomes day 1 of the next month (and year, after
        // December).
        calendar.set(selectedYear, selectedMonth, selectedDay + 1, 0, 0, 0);
        long endMillis = calendar.getTimeInMillis();
        return AppContainer.getInstance().getDatabase().targetDao().queryBetween(startMillis, endMillis);
    }

    private void showThirdList(List<TargetDataWithSort> list) {
        thirdAdapter.setData(list);
        binding.ivEmptyEvening.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    // Midnight to 12:00 of the selected day
    private List<TargetDataWithSort> queryMorningRecords(Integer ignored) {
        Calendar calendar = Calendar.getInstance();
        // Zeroing the hour, minute, second and millisecond gives the start of the selected day.
        calendar.set(selectedYear, selectedMonth, selectedDay, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long startMillis = calendar.getTimeInMillis();
        calendar.set(selectedYear, selectedMonth, selectedDay, 12, 0, 0);
        long endMillis = calendar.getTimeInMillis();
        return AppContainer.getInstance().getDatabase().targetDao().queryBetween(startMillis, endMillis);
    }

    private void updateDateLabel() {
        binding.tvDate.setText(DateUtils.formatFullDate(selectedYear, selectedMonth, selectedDay));
        // The "today" shortcut is hidden only when all three selected fields equal today's.
        if (selectedYear == todayYear && selectedMonth == todayMonth && selectedDay == todayDay) {
            binding.tvToday.setVisibility(View.GONE);
        } else {
            binding.tvToday.setVisibility(View.VISIBLE);
        }
    }

    // Queries the three time slots one after another off the main thread, filling each list on the main thread
    private void reloadData() {
        // just(1) only starts the chain, and each map ignores its input. subscribeOn puts the
        // first query on IO, then each observeOn switch alternates main-thread display with the
        // next IO query, so the lists fill in order. The disposable goes into the base class
        // container.
        disposables.add(Observable.just(1).map(ignored -> queryMorningRecords(ignored)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(list -> showFirstList(list)).observeOn(Schedulers.io()).map(ignored -> queryAfternoonRecords(ignored)).observeOn(AndroidSchedulers.mainThread()).doOnNext(list -> showSecondList(list)).observeOn(Schedulers.io()).map(ignored -> queryEveningRecords(ignored)).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> showThirdList(list)));
    }

    private void openHistory(View v) {
        TargetHistoryActivity.start(requireContext());
    }

    private void openStatistics(View v) {
        TargetStatisticsActivity.start(requireContext());
    }

    private void resetToToday(View v) {
        // Restores the date captured in onViewCreated, then refreshes the label and the lists like
        // any other date change.
        selectedYear = todayYear;
        selectedMonth = todayMonth;
        selectedDay = todayDay;
        updateDateLabel();
        reloadData();
    }

    private void openTemplates(View v) {
        TargetTemplateActivity.launch(requireContext());
    }

    private void goNextDay(Calendar calendar, View v) {
        // Setting only the date fields and then adding a day lets Calendar handle month and year
        // boundaries. For example, December 31 becomes January 1 of the next year.
        calendar.set(selectedYear, selectedMonth, selectedDay);
        calendar.add(Calendar.DATE, 1);
        selectedYear = calendar.get(Calendar.YEAR);
        selectedMonth = calendar.get(Calendar.MONTH);
        selectedDay = calendar.get(Calendar.DATE);
        updateDateLabel();
        reloadData();
    }

    private void goPreviousDay(Calendar calendar, View v) {
        // Subtracting a day rolls backwards across boundaries. For example, March 1 becomes the
        // last day of February, 28 or 29 depending on the year.
        calendar.set(selectedYear, selectedMonth, selectedDay);
        calendar.add(Calendar.DATE, -1);
        selectedYear = calendar.get(Calendar.YEAR);
        selectedMonth = calendar.get(Calendar.MONTH);
        selectedDay = calendar.get(Calendar.DATE);
        updateDateLabel();
        reloadData();
    }

    private void setDate(int year, int month, int day) {
        // The values are stored exactly as the date dialog delivers them.
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
        updateDateLabel();
        reloadData();
    }

    /**
     * Static, so it holds no reference to the fragment; it keeps only the context passed to its
     * constructor.
     */
    private static class TargetItemAdapter extends LAdapter {
        public TargetItemAdapter(Context mContext) {
            super(mContext, MainTargetItemBinding.class);
            // The click listener captures the constructor's context and uses it to start the
            // detail activity.
            setOnItemClickListener((adapter, view, position) -> openTargetDetail(mContext, adapter, view, position));
        }

        public void setData(List<TargetDataWithSort> list) {
            // Replaces the adapter's items through the base class's submit method.
            submitItems(list);
        }

        private void openTargetDetail(Context context, LAdapter adapter, View view, int position) {
            // The cast holds because setData is the only way items are supplied here.
            TargetDataWithSort target = (TargetDataWithSort) getItem(position);
            TargetActivity.startForId(context, target.id);
        }

        @Override
        public void bindItem(@NonNull Context context, @NonNull ViewBinding binding, @NonNull Object data, int position) {
            // Casts the generic binding and item to the types registered in the constructor before
            // binding.
            bindTarget(context, (MainTargetItemBinding) binding, (TargetDataWithSort) data, position);
        }

        @SuppressLint("SetTextI18n")
        public void bindTarget(Context mContext, MainTargetItemBinding vb, TargetDataWithSort item, int position) {
            // sortId -1 means no sort, so a fixed gray replaces the sort's color.
            int color = item.sortId == -1 ? SortIcons.GRAY_COLOR : item.sortColor;
            // Alpha 50 of 255 (about 20% opacity) keeps the sort's hue as a light tint. For
            // example, a pure red sort color gives argb(50, 255, 0, 0).
            int stateColor = Color.argb(50, Color.red(color), Color.green(color), Color.blue(color));
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(stateColor);
            // Rounded corners use the shared radius dimension, and a new drawable per bind keeps
            // each row's color separate.
            gradientDrawable.setCornerRadius(mContext.getResources().getDimension(R.dimen.radius));
            vb.layout.setBackground(gradientDrawable);
            // imageIndex must be a valid index into TARGET_IMAGES; any other value throws
            // ArrayIndexOutOfBoundsException while binding.
            Glide.with(mContext).load("file:///android_asset/" + SortIcons.TARGET_IMAGES[item.imageIndex]).into(vb.ivImage);
            vb.tvTitle.setText(item.title);
            // The minute count is followed by a fixed unit suffix.
            vb.tvMinute.setText(item.minute + "分钟");
            // Only the time of day is shown, since every row belongs to the selected date.
            vb.tvDate.setText(DateUtils.formatDateTime(item.date, "HH:mm"));
        }
    }
}
