/*
 * Shows today's activity on a home screen: a header with the day's plan, target and focus counts
 * plus an emotion icon, and a 24-row list with one row per hour of the day. refresh() runs the
 * database queries on an IO thread, fills the shared fields and hourlyData, then moves to the main
 * thread to update the header and hand hourlyData to the adapter. The adapter's bindHomeItem turns
 * each hour's fractional positions into coloured dots, squares and bars. A broadcast receiver and
 * a one-minute timer that acts only when the hour changes both call refresh(). Both are set up in
 * onViewCreated and torn down in onDestroyView.
 */
package com.dalralor.timemanager.activity.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.dalralor.timemanager.R;
import com.dalralor.timemanager.activity.BaseFragment;
import com.dalralor.timemanager.adapter.LAdapter;
import com.dalralor.timemanager.databinding.MainHomeFragmentBinding;
import com.dalralor.timemanager.databinding.MainHomeItemBinding;
import com.dalralor.timemanager.dialog.PlanDialog;
import com.dalralor.timemanager.dialog.StateImageEditDialog;

import util.DateUtils;

import app.config.FocusPrefs;
import app.config.ProgressData;
import app.config.SortIcons;

import app.db.dao.AppContainer;
import app.db.dao.FocusProgress;
import app.db.dao.TargetDataWithSort;
import app.db.dao.TimeSlot;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.schedulers.Schedulers;

public class MainHomeFragment extends BaseFragment {
    private MainHomeFragmentBinding binding;
    private LAdapter adapter;
    /**
     * Mean of emotion over today's TimeSlot plans, computed in refresh() and mapped to one of
     * three emotion icons.
     */
    private float averageEmotion;
    private int recordCount;
    /**
     * Holds the targetDao count for today and is shown in targetCountText.
     */
    private int targetTotal;
    /**
     * Holds the focusDao count for today and is shown in focusCountText.
     */
    private int focusTotal;
    /**
     * Rebuilt on every refresh() as 24 ProgressData entries, index 0 for 00:00–01:00 up to index
     * 23.
     */
    private List hourlyData;
    private Disposable refreshTimer;
    private Disposable refreshTask;
    /**
     * Hour of day seen on the last timer tick, or -1 before the first tick, so that the first tick
     * always refreshes.
     */
    private int lastHour;
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Ignores any action outside the nine registered in onViewCreated; any one of them
            // triggers a full refresh().
            if (!"com.dalralor.timemanager.data.Constant.ACTION_FOCUS_SERVICE_GIVE_UP".equals(action) && !"com.dalralor.timemanager.data.Constant.ACTION_FOCUS_SERVICE_COMPLETE".equals(action) && !"com.dalralor.timemanager.data.Constant.ACTION_FOCUS_HISTORY_CHANGED".equals(action) && !"com.dalralor.timemanager.data.Constant.ACTION_TARGET_CHANGED".equals(action) && !"com.dalralor.timemanager.data.Constant.ACTION_TARGET_HISTORY_CHANGED".equals(action) && !"com.dalralor.timemanager.data.Constant.ACTION_TARGET_ADD".equals(action) && !"com.dalralor.timemanager.data.Constant.ACTION_PLAN_CHANGED".equals(action) && !"com.dalralor.timemanager.data.Constant.ACTION_PLAN_HISTORY_CHANGED".equals(action) && !"com.dalralor.timemanager.data.Constant.ACTION_PLAN_ADD".equals(action)) {
                return;
            }
            MainHomeFragment.this.refresh();
        }
    };

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = MainHomeFragmentBinding.inflate(layoutInflater, viewGroup, false);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated; the timer is also stopped so that no tick
        // calls refresh() after the view is gone.
        requireActivity().unregisterReceiver(this.refreshReceiver);
        stopTimer();
    }

    private void refresh() {
        // Queries run in doOnNext on the single scheduler; the subscriber runs on the main thread
        // and only reads the fields the background step filled in. A new refresh drops the one
        // before it, and refreshes take turns on that scheduler, so none writes into another's.
        if (this.refreshTask != null) disposables.remove(this.refreshTask);
        disposables.add(this.refreshTask = Observable.just(1).doOnNext(num -> {
            // Totals are reset before the background work adds into them, so a repeated
            // refresh() does not add to the previous values.
            MainHomeFragment.this.averageEmotion = 0.0f;
            MainHomeFragment.this.recordCount = 0;
            MainHomeFragment.this.targetTotal = 0;
            MainHomeFragment.this.focusTotal = 0;
            MainHomeFragment.this.hourlyData = new ArrayList();
            Calendar calendar = Calendar.getInstance();
            // Local midnight today.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            long dayStart = calendar.getTimeInMillis();
            // Adding one day gives the next midnight, so the query window is
            // today's midnight to tomorrow's midnight.
            calendar.add(Calendar.DATE, 1);
            long dayEnd = calendar.getTimeInMillis();
            List plans = AppContainer.getInstance().getDatabase().planDao().queryBetween(dayStart, dayEnd);
            MainHomeFragment.this.recordCount = plans.size();
            int i = 0;
            while (i < plans.size()) {
                // Adds up emotion across today's plans; for example, the values -1, 0, 1 and 1
                // sum to 1.0.
                MainHomeFragment.this.averageEmotion = MainHomeFragment.this.averageEmotion + ((TimeSlot) plans.get(i)).emotion;
                i = i + 1;
            }
            // With no plans the average stays 0.0 and division by zero is skipped; otherwise, for
            // example, 1.0 / 4 gives 0.25.
            if (MainHomeFragment.this.recordCount != 0) {
                MainHomeFragment.this.averageEmotion = MainHomeFragment.this.averageEmotion / ((float) MainHomeFragment.this.recordCount);
            }
            MainHomeFragment.this.targetTotal = (int) AppContainer.getInstance().getDatabase().targetDao().countByDateRange(dayStart, dayEnd);
            MainHomeFragment.this.focusTotal = (int) AppContainer.getInstance().getDatabase().focusDao().countByDate(dayStart, dayEnd);
            // A separate calendar, again set to midnight, walks the day one hour at a time.
            Calendar hourCalendar = Calendar.getInstance();
            hourCalendar.set(Calendar.HOUR_OF_DAY, 0);
            hourCalendar.set(Calendar.MINUTE, 0);
            hourCalendar.set(Calendar.SECOND, 0);
            hourCalendar.set(Calendar.MILLISECOND, 0);
            long hourStart = hourCalendar.getTimeInMillis();
            // One entry per hour of the day; positions are fractions of that hour
            for (int hour = 0; hour < 24; hour++) {
                // Advances one hour first, so each pass queries the window from hourStart up
                // to hourEnd.
                hourCalendar.add(Calendar.HOUR_OF_DAY, 1);
                long hourEnd = hourCalendar.getTimeInMillis();
                ProgressData progressData = new ProgressData();
                progressData.markers = new ArrayList<>();
                List<TargetDataWithSort> targets = AppContainer.getInstance().getDatabase().targetDao().queryBetween(hourStart, hourEnd);
                for (int i3 = 0; i3 < targets.size(); i3++) {
                    TargetDataWithSort targetDataWithSort = targets.get(i3);
                    ProgressData.Marker marker = new ProgressData.Marker();
                    marker.target = targetDataWithSort;
                    // Keeps the sort colour's RGB but uses alpha 50 of 255, roughly 20% opacity.
                    marker.color = Color.argb(50, Color.red(targetDataWithSort.sortColor), Color.green(targetDataWithSort.sortColor), Color.blue(targetDataWithSort.sortColor));
                    // The position is the fraction of the hour since its start; for example, a
                    // target at 10:15 in the 10:00 row gives 900000 / 3600000 = 0.25.
                    marker.offset = ((float) (targetDataWithSort.date - hourStart)) / 3600000.0f;
                    progressData.markers.add(marker);
                }
                progressData.sections = new ArrayList<>();
                List focuses = AppContainer.getInstance().getDatabase().focusDao().queryBetween(hourStart, hourEnd);
                for (int i4 = 0; i4 < focuses.size(); i4++) {
                    FocusProgress focusProgress = (FocusProgress) focuses.get(i4);
                    ProgressData.Section section = new ProgressData.Section();
                    section.focus = focusProgress;
                    section.color = Color.argb(50, Color.red(focusProgress.sortColor), Color.green(focusProgress.sortColor), Color.blue(focusProgress.sortColor));
                    section.ratio = ((float) (focusProgress.date - hourStart)) / 3600000.0f;
                    progressData.sections.add(section);
                }
                progressData.stripes = new ArrayList<>();
                // Overlapping slots include ones that began in an earlier hour or end in a later
                // one, so start and end are clipped to this hour below.
                List slots = AppContainer.getInstance().getDatabase().planDao().queryOverlapping(hourStart, hourEnd);
                for (int i5 = 0; i5 < slots.size(); i5++) {
                    TimeSlot timeSlot = (TimeSlot) slots.get(i5);
                    ProgressData.Stripe stripe = new ProgressData.Stripe();
                    stripe.plan = timeSlot;
                    stripe.color = Color.argb(50, Color.red(timeSlot.color), Color.green(timeSlot.color), Color.blue(timeSlot.color));
                    long date = timeSlot.date;
                    long startTime = timeSlot.startTime;
                    // A slot's absolute start is date + startTime; one that began at or
                    // before this hour's start is drawn from the left edge, at 0.0.
                    if (date + startTime <= hourStart) {
                        stripe.start = 0.0f;
                    } else {
                        stripe.start = ((float) ((date + startTime) - hourStart)) / 3600000.0f;
                    }
                    long endTime = timeSlot.endTime;
                    // An end not after the start lies on the next day
                    if (endTime <= startTime) {
                        // Here the end is taken from the next day as date + 86400000 +
                        // endTime; for example, a slot from 22:00 to 06:00 in the 22:00 row
                        // reaches past 23:00, so end is clamped to 1.0.
                        if (date + 86400000 + endTime >= hourEnd) {
                            stripe.end = 1.0f;
                        } else {
                            stripe.end = ((float) ((date + 86400000 + endTime) - hourStart)) / 3600000.0f;
                        }
                    } else if (date + endTime >= hourEnd) {
                        stripe.end = 1.0f;
                    } else {
                        stripe.end = ((float) ((date + endTime) - hourStart)) / 3600000.0f;
                    }
                    // The title is only shown in the first hour a slot appears in
                    if (hour != 0) {
                        stripe.visible = true;
                        // The previous hour's entry is always present because hours are appended
                        // in order; if the same slot id was drawn there, its title is hidden in
                        // this row.
                        ProgressData previousHour = (ProgressData) MainHomeFragment.this.hourlyData.get(hour - 1);
                        for (int i6 = 0; i6 < previousHour.stripes.size(); i6++) {
                            if (timeSlot.id == previousHour.stripes.get(i6).plan.id) {
                                stripe.visible = false;
                                break;
                            }
                        }
                    } else {
                        stripe.visible = true;
                    }
                    progressData.stripes.add(stripe);
                }
                MainHomeFragment.this.hourlyData.add(progressData);
                // This hour's end becomes the next hour's start, so the 24 windows cover the day
                // without gaps.
                hourStart = hourEnd;
            }
        }).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread()).subscribe(num -> {
            // Below -0.33 shows the bad icon, up to and including 0.33 the normal icon, and above
            // that the good icon; an average of 0.25 shows normal.
            if (MainHomeFragment.this.averageEmotion < -0.33f) {
                MainHomeFragment.this.binding.emotionIcon.setImageResource(R.mipmap.plan_emotion_bad_checked);
            } else if (MainHomeFragment.this.averageEmotion <= 0.33f) {
                MainHomeFragment.this.binding.emotionIcon.setImageResource(R.mipmap.plan_emotion_normal_checked);
            } else {
                MainHomeFragment.this.binding.emotionIcon.setImageResource(R.mipmap.plan_emotion_good_checked);
            }
            MainHomeFragment.this.binding.planCountText.setText(String.valueOf(MainHomeFragment.this.recordCount));
            MainHomeFragment.this.binding.targetCountText.setText(String.valueOf(MainHomeFragment.this.targetTotal));
            MainHomeFragment.this.binding.focusCountText.setText(String.valueOf(MainHomeFragment.this.focusTotal));
            // Replaces the adapter's rows with the freshly built 24 hourly entries.
            MainHomeFragment.this.adapter.submitItems(MainHomeFragment.this.hourlyData);
        }));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        addStatusBarMargin(this.binding.clock1);
        // Row drawing width in pixels: screen width minus 70dp. Every fraction from refresh() is
        // multiplied by this value.
        float screenWidth = ((float) DateUtils.getScreenWidth(requireContext())) - DateUtils.dpToPx(requireContext(), 70.0f);
        this.binding.editIcon.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                MainHomeFragment.this.editStateImages(view);
            }
        });
        // Pixel sizes: 5dp dots and squares, half of that to centre them, a 6dp lift for target
        // squares and a 10dp plan bar height.
        final int halfDotSize = DateUtils.dpToPx(requireContext(), 2.5f);
        final int dotSize = DateUtils.dpToPx(requireContext(), 5.0f);
        final int markerMargin = DateUtils.dpToPx(requireContext(), 6.0f);
        final int barHeight = DateUtils.dpToPx(requireContext(), 10.0f);
        this.adapter = new LAdapter(requireContext(), MainHomeItemBinding.class) {
            @Override
            public void bindItem(Context context, ViewBinding viewBinding, Object item, int i) {
                bindHomeItem(context, (MainHomeItemBinding) viewBinding, (ProgressData) item, i);
            }

            public void bindHomeItem(Context context, MainHomeItemBinding itemBinding, ProgressData data, int position) {
                float width = screenWidth;
                int i = 0;
                itemBinding.hourOfDayText.setText(String.valueOf(position));
                // Expects the stored index array to hold an entry for each of the 24 positions,
                // each a valid index into STATE_IMAGES.
                itemBinding.image.setImageResource(SortIcons.STATE_IMAGES[FocusPrefs.getStateImageIndexes()[position]]);
                // Only the row for the current hour shows its icon as selected.
                if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == position) {
                    itemBinding.image.setSelected(true);
                } else {
                    itemBinding.image.setSelected(false);
                }
                // Rows are recycled, so child views left from an earlier bind must be removed
                // first, or dots and bars would pile up.
                itemBinding.planLayout.removeAllViews();
                while (i < data.sections.size()) {
                    ProgressData.Section section = data.sections.get(i);
                    View view = new View(context);
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    // Focus entries are drawn as round dots.
                    gradientDrawable.setShape(GradientDrawable.OVAL);
                    gradientDrawable.setColor(section.color);
                    view.setBackground(gradientDrawable);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dotSize, dotSize);
                    // Focus dots sit on the lower edge.
                    layoutParams.gravity = Gravity.BOTTOM;
                    // Subtracts half the dot size so the dot is centred on its time; for example,
                    // ratio 0.5 with width 1000 and halfDotSize 7 gives a left margin of 493.
                    layoutParams.leftMargin = (int) (section.ratio * width - ((float) halfDotSize));
                    itemBinding.planLayout.addView(view, layoutParams);
                    i++;
                }
                for (int i2 = 0; i2 < data.markers.size(); i2++) {
                    ProgressData.Marker marker = data.markers.get(i2);
                    View view2 = new View(context);
                    view2.setBackgroundColor(marker.color);
                    FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(dotSize, dotSize);
                    layoutParams2.gravity = Gravity.BOTTOM;
                    // Target squares sit at the bottom too, but raised by markerMargin so they do
                    // not overlap the focus dots.
                    layoutParams2.bottomMargin = markerMargin;
                    layoutParams2.leftMargin = (int) ((marker.offset * width) - ((float) halfDotSize));
                    itemBinding.planLayout.addView(view2, layoutParams2);
                }
                for (int i3 = 0; i3 < data.stripes.size(); i3++) {
                    ProgressData.Stripe stripe = data.stripes.get(i3);
                    View view3 = new View(context);
                    GradientDrawable gradientDrawable2 = new GradientDrawable();
                    gradientDrawable2.setCornerRadius((float) halfDotSize);
                    gradientDrawable2.setColor(stripe.color);
                    view3.setBackground(gradientDrawable2);
                    // Bar width is the covered fraction times the row width; for example, start
                    // 0.25 and end 1.0 with width 1000 give a 750px bar placed 250px from the
                    // left.
                    FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams((int) ((stripe.end - stripe.start) * width), barHeight);
                    // Plan bars and their titles sit above the dots.
                    layoutParams3.gravity = Gravity.TOP;
                    layoutParams3.leftMargin = (int) (stripe.start * width);
                    itemBinding.planLayout.addView(view3, layoutParams3);
                    if (stripe.visible) {
                        TextView textView = new TextView(context);
                        textView.setTextColor(MainHomeFragment.this.getResources().getColor(R.color.text3, null));
                        // The title is 7dp high.
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7.0f);
                        textView.setLines(1);
                        textView.setSingleLine(true);
                        String title = stripe.plan.title;
                        // Titles longer than five characters are cut to five and followed by
                        // "...".
                        if (title.length() > 5) {
                            textView.setText(title.substring(0, 5) + "...");
                        } else {
                            textView.setText(title);
                        }
                        FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams4.gravity = Gravity.TOP;
                        layoutParams4.leftMargin = (int) (stripe.start * width);
                        itemBinding.planLayout.addView(textView, layoutParams4);
                    }
                }
            }
        };
        // Clicks are forwarded to openPlanDialog with the row position, which is also the hour.
        this.adapter.setOnItemClickListener((lAdapter, itemView, position) -> openPlanDialog(lAdapter, itemView, position));
        this.binding.homeList.setAdapter(this.adapter);
        this.binding.homeList.setLayoutManager(new LinearLayoutManager(requireContext()));
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dalralor.timemanager.data.Constant.ACTION_FOCUS_SERVICE_GIVE_UP");
        intentFilter.addAction("com.dalralor.timemanager.data.Constant.ACTION_FOCUS_SERVICE_COMPLETE");
        intentFilter.addAction("com.dalralor.timemanager.data.Constant.ACTION_FOCUS_HISTORY_CHANGED");
        intentFilter.addAction("com.dalralor.timemanager.data.Constant.ACTION_TARGET_CHANGED");
        intentFilter.addAction("com.dalralor.timemanager.data.Constant.ACTION_TARGET_HISTORY_CHANGED");
        intentFilter.addAction("com.dalralor.timemanager.data.Constant.ACTION_TARGET_ADD");
        intentFilter.addAction("com.dalralor.timemanager.data.Constant.ACTION_PLAN_CHANGED");
        intentFilter.addAction("com.dalralor.timemanager.data.Constant.ACTION_PLAN_HISTORY_CHANGED");
        intentFilter.addAction("com.dalralor.timemanager.data.Constant.ACTION_PLAN_ADD");
        // From API 33 the receiver is registered with Context.RECEIVER_NOT_EXPORTED, so
        // only broadcasts from within the app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(this.refreshReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            requireActivity().registerReceiver(this.refreshReceiver, intentFilter);
        }
        // The timer's first tick fires at once and performs the initial refresh(); no other
        // initial load is made.
        startTimer();
    }

    private void editStateImages(View view) {
        // The dialog opens with the current indexes selected, and the user's choice goes to
        // saveStateImages.
        new StateImageEditDialog(requireContext(), indexes -> saveStateImages(indexes)).showWithSelection(FocusPrefs.getStateImageIndexes());
    }

    private void saveStateImages(int[] indexes) {
        FocusPrefs.setStateImageIndexes(indexes);
        // Refreshing resubmits the hourly rows, so the rebind picks up the new icons.
        refresh();
    }

    private void openPlanDialog(LAdapter lAdapter, View view, int position) {
        ProgressData progressData = (ProgressData) this.adapter.getItem(position);
        // Opens the dialog only when the hour has at least one plan, target or focus entry; an
        // empty hour does nothing.
        if (!progressData.stripes.isEmpty() || !progressData.sections.isEmpty() || !progressData.markers.isEmpty()) {
            new PlanDialog(requireContext()).showPlans(position, progressData);
        }
    }

    private void startTimer() {
        // Disposes any earlier interval first, so that repeated calls never leave two timers
        // running.
        stopTimer();
        // Make the first tick load the list for the current hour
        this.lastHour = -1;
        // The interval starts at 0 and then ticks every minute; ticks are counted on the
        // computation scheduler but handled on the main thread.
        this.refreshTimer = Observable.interval(0L, 1L, TimeUnit.MINUTES).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(value -> onTimerTick(value));
    }

    private void onTimerTick(Long tick) {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Refreshes only when the hour has changed, so the selected-hour icon moves on the hour
        // without querying every minute.
        if (hour != this.lastHour) {
            this.lastHour = hour;
            refresh();
        }
    }

    private void stopTimer() {
        Disposable timer = this.refreshTimer;
        if (timer != null && !timer.isDisposed()) {
            this.refreshTimer.dispose();
        }
        // Cleared even when the timer was already disposed, so the next startTimer() starts from
        // null.
        this.refreshTimer = null;
    }
}
