/*
 * A screen that creates or edits one timed target. It either loads an existing TargetData by id or
 * builds a new one for a passed-in day. The user picks a template (which sets title, image and
 * duration), a sort, a duration and a time of day, and saveTarget writes one or more rows through
 * targetDao. When creating, one of four toggles chooses the dates: today, tomorrow, every day
 * between a start and end date, or a hand-picked list held in dateAdapter. Template and sort data
 * are read on an IO scheduler and shown on the main thread, and a receiver reloads them when
 * change broadcasts arrive.
 */
package com.dalralor.timemanager.activity.target;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalralor.timemanager.R;
import com.dalralor.timemanager.activity.BaseActivity;
import com.dalralor.timemanager.activity.SortActivity;
import com.dalralor.timemanager.adapter.LAdapter;
import com.dalralor.timemanager.databinding.TargetActivityBinding;
import com.dalralor.timemanager.databinding.TargetItemDateBinding;
import com.dalralor.timemanager.databinding.TargetItemTemplateBinding;
import com.dalralor.timemanager.db.SortData;
import com.dalralor.timemanager.dialog.DayDialog;
import com.dalralor.timemanager.dialog.NumberDialog;
import com.dalralor.timemanager.dialog.SortDialog;
import com.dalralor.timemanager.dialog.TimeDialog;
import com.dalralor.timemanager.dialog.TipDialog;

import util.DateUtils;
import app.config.FocusPrefs;
import app.config.SortIcons;
import app.db.dao.AppContainer;
import app.db.dao.TargetData;
import app.db.dao.TargetTemplateData;

import java.util.Calendar;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.schedulers.Schedulers;

public class TargetActivity extends BaseActivity {
    private TargetActivityBinding binding;

    /**
     * -1 means a new target is being created; any other value is the row being edited, and it
     * decides which controls onCreate shows and which branch saveTarget takes.
     */
    private int targetId;
    /**
     * The day passed in by startForDate, in the field form Calendar.set expects (month included as
     * given). It seeds the start, end and custom-pick dates for a new target.
     */
    private int initYear;
    private int initMonth;
    private int initDay;

    /**
     * Working copy that every picker edits. For a new target its time holds only the initial day
     * until saveTarget computes the real timestamps.
     */
    private TargetData target;
    /**
     * The time of day is kept apart from target.date and merged into every timestamp that
     * saveTarget writes.
     */
    private int hour;
    private int minute;
    /**
     * These are the bounds for the daily option; saveTarget widens the end to the last millisecond
     * of its day.
     */
    private int startYear;
    private int startMonth;
    private int startDay;
    private int endYear;
    private int endMonth;
    private int endDay;
    /**
     * The last day chosen for the custom list, so the next picker opens on it.
     */
    private int selectedYear;
    private int selectedDay;
    private int selectedMonth;

    private SortDialog sortDialog;
    private LAdapter<TargetTemplateData, TargetItemTemplateBinding> adapter;
    private LAdapter<Long, TargetItemDateBinding> dateAdapter;
    /**
     * Position in adapter of the highlighted template, or -1; lastIndex keeps the previous one so
     * both rows can be rebound.
     */
    private int selectedIndex;
    private int lastIndex;

    /**
     * A template change reloads the grid; a sort change refreshes the shown sort, and reloads the
     * dialog list only while the dialog is open.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.dalralor.timemanager.data.Constant.ACTION_TARGET_TEMPLATE_CHANGED".equals(action)) {
                loadTemplates();
            } else if ("com.dalralor.timemanager.data.Constant.ACTION_SORT_CHANGED".equals(action)) {
                refreshSort();
                if (sortDialog.isShowing()) {
                    loadSortList();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TargetActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        addStatusBarMargin(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);

        // Restore order is saved state first, then the intent extra; -1 marks that neither carried
        // an id.
        targetId = -1;
        if (savedInstanceState != null) {
            targetId = savedInstanceState.getInt("id", -1);
        }
        if (targetId == -1) {
            targetId = getIntent().getIntExtra("id", -1);
        }
        if (targetId == -1) {
            initYear = 0;
            if (savedInstanceState != null) {
                initYear = savedInstanceState.getInt("year", 0);
                initMonth = savedInstanceState.getInt("month", 0);
                initDay = savedInstanceState.getInt("dayOfMonth", 0);
            }
            // A year of 0 marks 'no date yet', so the intent extras are read only when saved state
            // held none.
            if (initYear == 0) {
                initYear = getIntent().getIntExtra("year", 0);
                initMonth = getIntent().getIntExtra("month", 0);
                initDay = getIntent().getIntExtra("dayOfMonth", 0);
            }
            target = new TargetData();
            target.sortId = FocusPrefs.getTargetSortId();
            target.minute = 10;
            // Calendar.set with only year, month and day keeps the current clock time, so a new
            // target defaults its hour and minute to now, on the given day.
            Calendar calendar = Calendar.getInstance();
            calendar.set(initYear, initMonth, initDay);
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
            target.date = calendar.getTimeInMillis();
        } else {
            // When editing, hour and minute are split out of the stored time so the time picker
            // can change them without touching the date.
            target = AppContainer.getInstance().getDatabase().targetDao().findTarget(targetId);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(target.date);
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
        }

        if (targetId == -1) {
            // ivDelete is shown only when editing; its click opens the delete confirmation.
            binding.ivDelete.setVisibility(View.GONE);
        } else {
            binding.ivDelete.setVisibility(View.VISIBLE);
        }
        binding.ivDelete.setOnClickListener(this::confirmDelete);
        binding.tvTemplate.setOnClickListener(this::openTemplates);

        lastIndex = -1;
        selectedIndex = -1;
        (adapter = new LAdapter<TargetTemplateData, TargetItemTemplateBinding>(this, TargetItemTemplateBinding.class) {
            @Override
            public void bindItem(Context context, TargetItemTemplateBinding binding, TargetTemplateData item, int position) {
                // A row counts as selected when its position equals selectedIndex; the row layout
                // reacts through setSelected.
                if (selectedIndex == position) {
                    binding.container.setSelected(true);
                } else {
                    binding.container.setSelected(false);
                }
                Glide.with(context).load("file:///android_asset/" + SortIcons.TARGET_IMAGES[item.imageIndex]).into(binding.ivImage);
                binding.tvTitle.setText(item.title);
            }
        }).setOnItemClickListener(this::selectTemplate);
        // With no item animator, the two notifyItemChanged calls in selectTemplate swap the
        // highlight without a change animation.
        binding.rvTemplate.setItemAnimator(null);
        binding.rvTemplate.setAdapter(this.adapter);
        binding.rvTemplate.setLayoutManager(new GridLayoutManager(this, 2));
        int padding = DateUtils.dpToPx(this, 20.0F);
        binding.rvTemplate.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The grid has two columns, so positions 0 and 1 form the first row. They get
                // padding above and below, and later items get it only below, which keeps one
                // padding between rows; with 20dp that is 20dp above the grid and 20dp between
                // rows.
                int position = parent.getChildAdapterPosition(view);
                // 第一行上下都留间距
                if (position < 2) {
                    outRect.set(0, padding, 0, padding);
                } else {
                    outRect.set(0, 0, 0, padding);
                }
            }
        });
        // First load; later reloads come from the receiver.
        loadTemplates();

        // Runs before sortDialog exists, which is fine because refreshSort only updates the labels
        // and never uses the dialog.
        refreshSort();
        sortDialog = new SortDialog(this, new SortDialog.SortListener() {
            @Override
            public void onAddRequested() {
                SortActivity.start(TargetActivity.this);
            }

            @Override
            public void onSortPicked(SortData sort) {
                // The pick is also stored in FocusPrefs, so the next new target starts with this
                // sort (see the sortId default above).
                FocusPrefs.setTargetSortId(sort.id);
                target.sortId = sort.id;
                refreshSort();
            }
        });
        binding.layoutSort.setOnClickListener(this::showSortDialog);

        binding.tvMinute.setText(target.minute + "分钟");
        binding.layoutMinute.setOnClickListener(this::pickDuration);

        binding.tvTime.setText(DateUtils.formatHourMinute(hour, minute));
        binding.layoutTime.setOnClickListener(this::pickTime);

        // When editing, the repeat choices and date controls are hidden: the target keeps its
        // single date, shown read-only, and only its time, duration, sort and template can change.
        if (targetId != -1) {
            binding.radioGroup.setVisibility(View.GONE);
            binding.layoutStartDate.setVisibility(View.GONE);
            binding.layoutEndDate.setVisibility(View.GONE);
            binding.rvDate.setVisibility(View.GONE);
            binding.tvAddDate.setVisibility(View.GONE);

            binding.layoutFinalDate.setVisibility(View.VISIBLE);
            binding.tvFinalDate.setText(DateUtils.formatDateTime(target.date, "yyyy年M月d日"));
        } else {
            binding.radioGroup.setVisibility(View.VISIBLE);
            binding.layoutFinalDate.setVisibility(View.GONE);

            binding.rbToday.setOnCheckedChangeListener(this::onTodayChecked);
            binding.rbTomorrow.setOnCheckedChangeListener(this::onTomorrowChecked);
            binding.rbRange.setOnCheckedChangeListener(this::onRangeChecked);
            binding.rbCustom.setOnCheckedChangeListener(this::onRepeatCustomChecked);

            // This is midnight today. It is used below to classify target.date, and the same
            // Calendar is also handed to the custom-date picker.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            long todayStart = calendar.getTimeInMillis();

            // All three dates start on the passed-in day.
            endYear = startYear = selectedYear = initYear;
            endMonth = startMonth = selectedMonth = initMonth;
            endDay = startDay = selectedDay = initDay;
            binding.tvStartDate.setText(DateUtils.formatFullDate(startYear, startMonth, startDay));
            binding.layoutStartDate.setOnClickListener(this::pickStartDate);
            binding.tvEndDate.setText(DateUtils.formatFullDate(endYear, endMonth, endDay));
            binding.layoutEndDate.setOnClickListener(this::pickEndDate);

            (dateAdapter = new LAdapter<Long, TargetItemDateBinding>(this, TargetItemDateBinding.class) {
                @Override
                public void bindItem(Context context, TargetItemDateBinding binding, Long item, int position) {
                    binding.tvDate.setText(DateUtils.formatDateTime(item, "yyyy年M月d日"));
                }
            }).setChildIds(R.id.iv_delete);
            dateAdapter.setOnItemChildClickListener(this::removeDate);
            binding.rvDate.setAdapter(dateAdapter);
            binding.rvDate.setLayoutManager(new LinearLayoutManager(this));
            // Every pick overwrites year, month, day and the time fields of the shared calendar
            // before its millis are read, so earlier picks leave nothing behind.
            binding.tvAddDate.setOnClickListener(v -> pickSelectedDate(calendar, v));

            // 不在今天时，按明天或自定义日期选中
            if (todayStart > target.date || target.date >= todayStart + 86400000L) {
                if (todayStart + 86400000L <= target.date && target.date < todayStart + 86400000L * 2) {
                    binding.rbTomorrow.setChecked(true);
                } else {
                    binding.rbCustom.setChecked(true);
                    dateAdapter.addItem(target.date);
                }
            }
        }

        binding.tvStart.setOnClickListener(this::saveTarget);

        // The receiver is registered last, after sortDialog exists, because onReceive calls
        // sortDialog.isShowing().
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dalralor.timemanager.data.Constant.ACTION_TARGET_TEMPLATE_CHANGED");
        filter.addAction("com.dalralor.timemanager.data.Constant.ACTION_SORT_CHANGED");
        // From API 33 an export flag must be given; RECEIVER_NOT_EXPORTED stops other apps from
        // delivering these actions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration at the end of onCreate, so the receiver does not
        // outlive the activity.
        unregisterReceiver(receiver);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the id and the initial day are kept; on recreation onCreate rebuilds the target
        // from them.
        outState.putInt("id", targetId);
        outState.putInt("year", initYear);
        outState.putInt("month", initMonth);
        outState.putInt("dayOfMonth", initDay);
    }

    private void refreshSort() {
        // Observable.just(1) only starts the chain, and getSortData ignores the value. The lookup
        // runs on IO and the labels update on the main thread, and the subscription is handed to
        // disposables.
        disposables.add(
                Observable.just(1)
                        .map(this::getSortData)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::showSortData)
        );
    }

    private void loadSortList() {
        disposables.add(
                Observable.just(1)
                        .map(TargetActivity::getSortList)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::updateSortDialog)
        );
    }

    /**
     * The mapper returns targetTemplateDao().listTemplates(); showTemplateList then works out the
     * highlight again.
     */
    private void loadTemplates() {
        disposables.add(
                Observable.just(1)
                        .map(TargetActivity::getTemplateList)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::showTemplateList)
        );
    }

    public static void startForId(Context context, int id) {
        Intent intent = new Intent(context, TargetActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * month is stored as given and later passed straight into Calendar.set.
     */
    public static void startForDate(Context context, int year, int month, int day) {
        Intent intent = new Intent(context, TargetActivity.class);
        intent.putExtra("year", year);
        intent.putExtra("month", month);
        intent.putExtra("dayOfMonth", day);
        context.startActivity(intent);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void confirmDelete(View v) {
        // Deletion happens only through the dialog callback, after the user confirms.
        new TipDialog(this, this::deleteTarget).showMessage("是否删除此数据？\n删除后不可恢复，请谨慎操作！", "删除");
    }

    private void deleteTarget() {
        // The broadcast goes out before finish so listening screens can reload.
        AppContainer.getInstance().getDatabase().targetDao().removeTarget(targetId);
        sendPackageBroadcast("com.dalralor.timemanager.data.Constant.ACTION_TARGET_CHANGED");
        finish();
    }

    /**
     * 今天
     */
    private void onTodayChecked(CompoundButton buttonView, boolean isChecked) {
        // Only the checked event changes visibility; the uncheck event of the toggle being left is
        // ignored.
        if (isChecked) {
            binding.layoutStartDate.setVisibility(View.GONE);
            binding.layoutEndDate.setVisibility(View.GONE);
            binding.rvDate.setVisibility(View.GONE);
            binding.tvAddDate.setVisibility(View.GONE);
        }
    }

    /**
     * 明天
     */
    private void onTomorrowChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            binding.layoutStartDate.setVisibility(View.GONE);
            binding.layoutEndDate.setVisibility(View.GONE);
            binding.rvDate.setVisibility(View.GONE);
            binding.tvAddDate.setVisibility(View.GONE);
        }
    }

    /**
     * 每日重复
     */
    private void onRangeChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Only the daily choice shows layoutStartDate and layoutEndDate, the views that open pickStartDate and
            // pickEndDate.
            binding.layoutStartDate.setVisibility(View.VISIBLE);
            binding.layoutEndDate.setVisibility(View.VISIBLE);
            binding.rvDate.setVisibility(View.GONE);
            binding.tvAddDate.setVisibility(View.GONE);
        }
    }

    /**
     * 自定义日期
     */
    private void onRepeatCustomChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            binding.layoutStartDate.setVisibility(View.GONE);
            binding.layoutEndDate.setVisibility(View.GONE);
            // The custom choice shows the date list rvDate and tvAddDate, which adds a day to it.
            binding.rvDate.setVisibility(View.VISIBLE);
            binding.tvAddDate.setVisibility(View.VISIBLE);
        }
    }

    private void pickStartDate(View v) {
        new DayDialog(this, this::setStartDate).showDate(startYear, startMonth, startDay);
    }

    /**
     * There is no check against the end date here; saveTarget rejects a start that falls after the
     * end.
     */
    private void setStartDate(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
        binding.tvStartDate.setText(DateUtils.formatFullDate(startYear, startMonth, startDay));
    }

    private void pickEndDate(View v) {
        new DayDialog(this, this::setEndDate).showDate(endYear, endMonth, endDay);
    }

    private void setEndDate(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
        binding.tvEndDate.setText(DateUtils.formatFullDate(endYear, endMonth, endDay));
    }

    private void removeDate(LAdapter<?, ?> adapter, View view, int position) {
        // Bound to the iv_delete child via setChildIds, so only that child removes its row.
        dateAdapter.removeItem(position);
    }

    private void pickSelectedDate(Calendar calendar, View v) {
        new DayDialog(this, (year, month, day) -> setSelectedDate(calendar, year, month, day)).showDate(selectedYear, selectedMonth, selectedDay);
    }

    /**
     * The day is stored as its midnight, and saveTarget adds hour and minute later. Picking the
     * same day twice adds two entries.
     */
    private void setSelectedDate(Calendar calendar, int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
        calendar.set(year, month, day, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        dateAdapter.addItem(calendar.getTimeInMillis());
    }

    private void saveTarget(View v) {
        // title is set only by selectTemplate, so saving requires a template to have been chosen.
        if (TextUtils.isEmpty(target.title)) {
            showToast("请选择一个目标！");
            return;
        }
        if (targetId != -1) {
            // 编辑
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(target.date);
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            target.date = calendar.getTimeInMillis();
            AppContainer.getInstance().getDatabase().targetDao().putTarget(target);
            sendPackageBroadcast("com.dalralor.timemanager.data.Constant.ACTION_TARGET_CHANGED");
            finish();
        } else {
            // The toggles are tested in order: rbToday, then rbTomorrow, then rbRange, with the custom list as the
            // fallback.
            if (binding.rbToday.isChecked()) {
                // 今天
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                target.date = calendar.getTimeInMillis();
                AppContainer.getInstance().getDatabase().targetDao().putTarget(target);
            } else if (binding.rbTomorrow.isChecked()) {
                // 明天
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, 1);
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                target.date = calendar.getTimeInMillis();
                AppContainer.getInstance().getDatabase().targetDao().putTarget(target);
            } else if (binding.rbRange.isChecked()) {
                // 每日
                Calendar calendar = Calendar.getInstance();
                calendar.set(startYear, startMonth, startDay, 0, 0, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                long startDate = calendar.getTimeInMillis();
                calendar.set(endYear, endMonth, endDay, 23, 59, 59);
                calendar.set(Calendar.MILLISECOND, 999);
                long endDate = calendar.getTimeInMillis();
                if (startDate <= endDate) {
                    // 从开始日期起每天同一时刻保存一条，直到结束日期
                    calendar.set(startYear, startMonth, startDay, hour, minute, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    long date = calendar.getTimeInMillis();
                    while (date < endDate) {
                        target.date = date;
                        AppContainer.getInstance().getDatabase().targetDao().putTarget(target);
                        // A calendar day, so the time of day holds across a daylight-saving change.
                        calendar.add(Calendar.DATE, 1);
                        date = calendar.getTimeInMillis();
                    }
                } else {
                    // Returning here skips the broadcast and finish, so the form stays open for
                    // correction.
                    showToast("开始日期不能晚于结束日期！");
                    return;
                }
            } else {
                // 自定义
                if (dateAdapter.getItemCount() == 0) {
                    showToast("请添加日期！");
                    return;
                }
                // Each stored midnight gets hour and minute applied. Seconds stay as each entry
                // held them: zero for picked days, or the initial target's own seconds for the
                // entry added in onCreate.
                List<Long> dates = dateAdapter.getItems();
                int count = dates.size();
                for (int i = 0; i < count; i++) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(dates.get(i));
                    calendar.set(Calendar.HOUR_OF_DAY, hour);
                    calendar.set(Calendar.MINUTE, minute);
                    target.date = calendar.getTimeInMillis();
                    AppContainer.getInstance().getDatabase().targetDao().putTarget(target);
                }
            }

            // Stamps the chosen template with the current time. selectedIndex refers to the
            // adapter's current contents, kept in step by showTemplateList.
            if (selectedIndex != -1) {
                TargetTemplateData template = adapter.getItem(selectedIndex);
                template.lastUsedTime = Calendar.getInstance().getTimeInMillis();
                AppContainer.getInstance().getDatabase().targetTemplateDao().update(template);
            }

            // Creation sends ACTION_TARGET_ADD, while editing and deleting send
            // ACTION_TARGET_CHANGED.
            sendPackageBroadcast("com.dalralor.timemanager.data.Constant.ACTION_TARGET_ADD");
            finish();
        }
    }

    private void openTemplates(View v) {
        TargetTemplateActivity.launch(this);
    }

    private void selectTemplate(LAdapter<?, ?> adapter, View view, int position) {
        // Only title, image and duration come from the template; sort and time are left as they
        // are.
        TargetTemplateData template = this.adapter.getItem(position);
        target.title = template.title;
        target.imageIndex = template.imageIndex;
        target.minute = template.minute;
        binding.tvMinute.setText(target.minute + "分钟");

        // Both the old and new rows are rebound, so only one stays highlighted.
        lastIndex = selectedIndex;
        selectedIndex = position;
        this.adapter.notifyItemChanged(lastIndex);
        this.adapter.notifyItemChanged(selectedIndex);
    }

    private void showSortDialog(View v) {
        // The dialog is shown first and filled when loadSortList's asynchronous result arrives.
        sortDialog.show();
        loadSortList();
    }

    private void pickDuration(View v) {
        // The allowed range is 5 to 120 minutes, and the dialog opens on the current duration (10
        // for a new target until a template changes it).
        new NumberDialog(this, this::setDuration).showNumber("时长", "分钟", 5, 120, target.minute);
    }

    private void setDuration(int number) {
        target.minute = number;
        binding.tvMinute.setText(target.minute + "分钟");
    }

    private void pickTime(View v) {
        new TimeDialog(this, this::setTime).showWithTime(hour, minute);
    }

    /**
     * This only stores the values; saveTarget merges them into the timestamps.
     */
    private void setTime(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
        binding.tvTime.setText(DateUtils.formatHourMinute(hour, minute));
    }

    private SortData getSortData(Integer type) {
        // An id of -1 is the marker for 'no sort', used when sortId matches no row.
        SortData sort = AppContainer.getInstance().getDatabase().sortDao().getById(target.sortId);
        if (sort == null) {
            sort = new SortData();
            sort.id = -1;
        }
        return sort;
    }

    private void showSortData(SortData sort) {
        // The marker case shows the placeholder image and a gray tint instead of sort data.
        if (sort.id == -1) {
            binding.tvSort.setText("无");
            Glide.with(this).load("file:///android_asset/sort/image/sort_default.png").into(binding.ivSort);
            binding.vSortColor.setBackgroundTintList(ColorStateList.valueOf(SortIcons.GRAY_COLOR));
        } else {
            binding.tvSort.setText(sort.title);
            Glide.with(this).load("file:///android_asset/" + SortIcons.SORT_IMAGES[sort.imageIndex]).into(binding.ivSort);
            binding.vSortColor.setBackgroundTintList(ColorStateList.valueOf(sort.color));
        }
        // vSortColor is made visible once sort data has arrived.
        binding.vSortColor.setVisibility(View.VISIBLE);
    }

    private static List<SortData> getSortList(Integer type) {
        return AppContainer.getInstance().getDatabase().sortDao().getAll();
    }

    private void updateSortDialog(List<SortData> sorts) {
        sortDialog.setSorts(sorts);
    }

    private static List<TargetTemplateData> getTemplateList(Integer type) {
        return AppContainer.getInstance().getDatabase().targetTemplateDao().listTemplates();
    }

    /**
     * selectedIndex is worked out again by matching titles, since positions can move when
     * templates change elsewhere. For example, if the chosen title is now third, selectedIndex
     * becomes 2, and with no match it stays -1. It is set before submitItems so bindItem sees the
     * new value.
     */
    private void showTemplateList(List<TargetTemplateData> templates) {
        selectedIndex = -1;
        int size = templates.size();
        for (int i = 0; i < size; i++) {
            if (templates.get(i).title.equals(target.title)) {
                selectedIndex = i;
                break;
            }
        }

        adapter.submitItems(templates);
        // tvEmpty is visible only while the template list is empty.
        if (templates.isEmpty()) {
            binding.tvEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.tvEmpty.setVisibility(View.GONE);
        }
    }
}
