/*
 * Edits one plan in a form. When launched with a plan id, it loads that plan from the plan DAO and
 * saves it back in place. Otherwise it builds a new PlanData with defaults and can save copies of
 * it on today, on tomorrow, on every day of a range or on a hand-picked list of days. Dialog
 * callbacks write straight into the shared plan field and refresh the matching view, so plan
 * always holds what savePlan will store. Sort and template lists are loaded through chains built
 * in refreshSort, refreshSortDialog and refreshTemplates, and are reloaded when broadcasts
 * announce changes. After saving or deleting, a package broadcast is sent and the activity
 * finishes.
 */
package com.dalralor.timemanager.activity.plan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import app.config.FocusPrefs;
import app.config.SortIcons;
import app.db.dao.AppContainer;
import util.DateUtils;

import com.bumptech.glide.Glide;
import com.dalralor.timemanager.R;
import com.dalralor.timemanager.activity.BaseActivity;
import com.dalralor.timemanager.activity.SortActivity;
import com.dalralor.timemanager.adapter.LAdapter;
import com.dalralor.timemanager.databinding.PlanActivityBinding;
import com.dalralor.timemanager.databinding.PlanItemBinding;
import com.dalralor.timemanager.db.PlanData;
import com.dalralor.timemanager.db.SortData;
import com.dalralor.timemanager.dialog.ColorDialog;
import com.dalralor.timemanager.dialog.DayDialog;
import com.dalralor.timemanager.dialog.PlanTemplateDialog;
import com.dalralor.timemanager.dialog.PriorityDialog;
import com.dalralor.timemanager.dialog.SortDialog;
import com.dalralor.timemanager.dialog.TimeDialog;
import com.dalralor.timemanager.dialog.TipDialog;

import java.util.Calendar;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class PlanActivity extends BaseActivity {
    private PlanActivityBinding binding;
    /**
     * The plan being edited. Every setter below mutates it, and savePlan fills title and info from
     * the text fields just before storing it.
     */
    private PlanData plan;

    private PlanTemplateDialog templateDialog;
    private SortDialog sortDialog;

    /**
     * Category chosen in the template dialog. queryTemplates filters by it, and it stays null
     * until a category is picked.
     */
    private String templateCategory;

    /**
     * Inclusive bounds used by the range mode, kept as Calendar fields with a zero-based month.
     * Both start as today.
     */
    private int startYear, startMonth, startDay;
    private int endYear, endMonth, endDay;
    private LAdapter dateAdapter;

    /**
     * Date the activity was opened for, from the startForDate extras. It only chooses the default
     * date and time of a new plan, and it is kept across recreation through onSaveInstanceState.
     */
    private int year, month, dayOfMonth;
    /**
     * Date the add-date dialog opens on. It moves to the last day added, so consecutive picks
     * start from there.
     */
    private int selectedYear, selectedMonth, selectedDay = 0;

    /**
     * -1 marks a new plan; any other value is the id of the stored plan being edited.
     */
    private int planId;

    /**
     * Opens the form on an existing plan; onCreate reads the id extra.
     */
    public static void start(Context context, int planId) {
        Intent intent = new Intent(context, PlanActivity.class);
        intent.putExtra("id", planId);
        context.startActivity(intent);
    }

    /**
     * Opens the form for a new plan on the given day. month follows Calendar's zero-based
     * numbering, since onCreate compares it with Calendar.MONTH.
     */
    public static void startForDate(Context context, int year, int month, int dayOfMonth) {
        Intent intent = new Intent(context, PlanActivity.class);
        intent.putExtra("year", year);
        intent.putExtra("month", month);
        intent.putExtra("dayOfMonth", dayOfMonth);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PlanActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        addStatusBarMargin(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);
        // Saved state wins over the intent, so a recreated activity keeps editing the same plan.
        // -1 from both means a new plan.
        planId = -1;
        if (savedInstanceState != null) {
            planId = savedInstanceState.getInt("id", -1);
        }
        if (planId == -1) {
            planId = getIntent().getIntExtra("id", -1);
        }
        if (planId == -1) {
            // A year of 0 signals that no date was saved, so the intent extras are read next.
            year = 0;
            if (savedInstanceState != null) {
                year = savedInstanceState.getInt("year", 0);
                month = savedInstanceState.getInt("month", 0);
                dayOfMonth = savedInstanceState.getInt("dayOfMonth", 0);
            }
            if (year == 0) {
                year = getIntent().getIntExtra("year", 0);
                month = getIntent().getIntExtra("month", 0);
                dayOfMonth = getIntent().getIntExtra("dayOfMonth", 0);
            }
            // Defaults for a new plan are the last used color and sort from FocusPrefs, with
            // priority 1.
            plan = new PlanData();
            plan.color = FocusPrefs.getPlanColor();
            plan.priority = 1;
            plan.sortId = FocusPrefs.getPlanSortId();
            Calendar calendar = Calendar.getInstance();
            int cYear = calendar.get(Calendar.YEAR);
            int cMonth = calendar.get(Calendar.MONTH);
            int cDay = calendar.get(Calendar.DATE);
            // For today the plan starts at the next full hour and lasts one hour. At 14:35, hour
            // is 14, so startTime is 15 * 3600 * 1000 = 54000000 ms and endTime is 16:00; date is
            // today's midnight.
            if (year == cYear && month == cMonth && dayOfMonth == cDay) {
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                // Below 21, hour + 2 reaches at most 22, so both times stay within the day.
                if (hour < 21) {
                    plan.startTime = (hour + 1) * 3600 * 1000L;
                    plan.endTime = (hour + 2) * 3600 * 1000L;
                    plan.date = calendar.getTimeInMillis();
                } else {
                    // from 21:00 on, default to 9:00-10:00 tomorrow
                    plan.startTime = 32400000L;
                    plan.endTime = 36000000L;
                    plan.date = calendar.getTimeInMillis() + 86400000L;
                }
            } else {
                // Any other day opens at 9:00-10:00 on that day's local midnight.
                plan.startTime = 32400000L;
                plan.endTime = 36000000L;
                calendar.set(year, month, dayOfMonth, 0, 0, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                plan.date = calendar.getTimeInMillis();
            }
        } else {
            // An edited plan comes straight from the DAO by its id, with its stored date, times
            // and fields.
            plan = AppContainer.getInstance().getDatabase().planDao().getById(planId);
        }
        // Delete is offered only for stored plans.
        if (planId == -1) {
            binding.ivDelete.setVisibility(View.GONE);
        } else {
            binding.ivDelete.setVisibility(View.VISIBLE);
        }
        binding.ivDelete.setOnClickListener(this::confirmDelete);
        if (planId != -1) {
            binding.etTitle.setText(plan.title);
            binding.etInfo.setText(plan.info);
        }
        // Choosing a category reloads the template list; choosing a template overwrites both text
        // fields.
        templateDialog = new PlanTemplateDialog(this, new PlanTemplateDialog.TemplateListener() {
            @Override
            public void onCustomRequested() {
                PlanTemplateActivity.start(PlanActivity.this);
            }

            @Override
            public void onCategoryChanged(String category) {
                templateCategory = category;
                refreshTemplates();
            }

            @Override
            public void onTemplatePicked(String title, String info) {
                binding.etTitle.setText(title);
                binding.etInfo.setText(info);
            }
        });
        binding.tvTemplate.setOnClickListener(this::showTemplateDialog);
        // The sort row is filled before its dialog is created; the chain only needs binding and
        // plan, and both are already set.
        refreshSort();
        // A chosen sort is remembered in FocusPrefs, so the next new plan defaults to it.
        sortDialog = new SortDialog(this, new SortDialog.SortListener() {
            @Override
            public void onAddRequested() {
                SortActivity.start(PlanActivity.this);
            }

            @Override
            public void onSortPicked(SortData sort) {
                FocusPrefs.setPlanSortId(sort.id);
                plan.sortId = sort.id;
                refreshSort();
            }
        });
        binding.layoutSort.setOnClickListener(this::showSortDialog);
        binding.tvPriority.setText(plan.getPriorityTitle());
        binding.tvPriority.setTextColor(plan.getPriorityColor());
        binding.layoutPriority.setOnClickListener(this::showPriorityDialog);
        // startTime and endTime are offsets in ms from midnight, shown through formatTime.
        binding.tvStartTime.setText(DateUtils.formatTime(plan.startTime));
        binding.layoutStartTime.setOnClickListener(this::showStartTimeDialog);
        binding.tvEndTime.setText(DateUtils.formatTime(plan.endTime));
        // The tip shows whenever the end is not after the start, for example 9:00 to 9:00 or 23:00
        // to 1:00.
        binding.tvEndTimeTip.setVisibility(plan.endTime <= plan.startTime ? View.VISIBLE : View.GONE);
        binding.layoutEndTime.setOnClickListener(this::showEndTimeDialog);
        binding.vColor.setBackgroundTintList(ColorStateList.valueOf(plan.color));
        binding.vColor.setVisibility(View.VISIBLE);
        binding.layoutColor.setOnClickListener(this::showColorDialog);
        updateEmotion();
        binding.ivEmotionGood.setOnClickListener(this::setEmotionGood);
        binding.ivEmotionNormal.setOnClickListener(this::setEmotionNormal);
        binding.ivEmotionBad.setOnClickListener(this::setEmotionBad);
        // An edited plan keeps its single date, shown read-only; the date-mode choices exist only
        // for new plans.
        if (planId != -1) {
            binding.radioGroup1.setVisibility(View.GONE);
            binding.layoutStartDate.setVisibility(View.GONE);
            binding.layoutEndDate.setVisibility(View.GONE);
            binding.rvDate.setVisibility(View.GONE);
            binding.tvAddDate.setVisibility(View.GONE);
            binding.layoutFinalDate.setVisibility(View.VISIBLE);
            binding.tvFinalDate.setText(DateUtils.formatDateTime(plan.date, "yyyy年M月d日"));
        } else {
            binding.radioGroup1.setVisibility(View.VISIBLE);
            binding.layoutFinalDate.setVisibility(View.GONE);
            binding.rbToday.setOnCheckedChangeListener(this::onTodayChecked);
            binding.rbTomorrow.setOnCheckedChangeListener(this::onTomorrowChecked);
            binding.rbRange.setOnCheckedChangeListener(this::onRangeChecked);
            binding.rbCustom.setOnCheckedChangeListener(this::onMultiDateChecked);
            // Midnight today. It is reused below both for the range check on plan.date and as the
            // scratch calendar for added dates.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            // Both range ends and the add-date dialog start on today.
            selectedYear = endYear = startYear = calendar.get(Calendar.YEAR);
            selectedMonth = endMonth = startMonth = calendar.get(Calendar.MONTH);
            selectedDay = endDay = startDay = calendar.get(Calendar.DATE);
            long timeMillis = calendar.getTimeInMillis();
            binding.tvStartDate.setText(DateUtils.formatFullDate(startYear, startMonth, startDay));
            binding.layoutStartDate.setOnClickListener(this::showStartDateDialog);
            binding.tvEndDate.setText(DateUtils.formatFullDate(endYear, endMonth, endDay));
            binding.layoutEndDate.setOnClickListener(this::showEndDateDialog);
            (dateAdapter = new LAdapter(this, PlanItemBinding.class) {

                // Items are day starts in ms, each formatted as a full date.
                @Override
                public void bindItem(Context context, ViewBinding binding, Object item, int position) {
                    bindDate(context, (PlanItemBinding) binding, (Long) item, position);
                }

                public void bindDate(Context context, PlanItemBinding binding, Long item, int position) {
                    binding.tvDate.setText(DateUtils.formatDateTime(item, "yyyy年M月d日"));
                }
            }).setChildIds(R.id.iv_delete);
            // The delete icon of a row removes that row by its position.
            dateAdapter.setOnItemChildClickListener(this::removeDate);
            binding.rvDate.setAdapter(dateAdapter);
            binding.rvDate.setLayoutManager(new LinearLayoutManager(this));
            binding.tvAddDate.setOnClickListener(v -> showAddDateDialog(calendar, v));
            // Picks the initial mode from plan.date. A date within today leaves the radio group as
            // laid out, tomorrow checks rbTomorrow, and anything else checks rbCustom with that
            // day pre-added. Opened at 22:00 for today, plan.date was moved to tomorrow, so
            // rbTomorrow is checked.
            if (timeMillis <= plan.date && plan.date < timeMillis + 86400000L) {
            } else if (timeMillis + 86400000L <= plan.date && plan.date < timeMillis + 172800000L) {
                binding.rbTomorrow.setChecked(true);
            } else {
                binding.rbCustom.setChecked(true);
                dateAdapter.addItem(plan.date);
            }
        }
        // tvStart saves; savePlan decides per mode how many plans are stored.
        binding.tvStart.setOnClickListener(this::savePlan);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dalralor.timemanager.data.Constant.ACTION_PLAN_TEMPLATE_CHANGED");
        filter.addAction("com.dalralor.timemanager.data.Constant.ACTION_SORT_CHANGED");
        // From Android 13, a receiver registered at run time must state whether other apps may
        // reach it. Not exported limits it to broadcasts from this app and the system.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    /**
     * Template changes matter only while that dialog is open. Sort changes also refresh the sort
     * row, since the plan's chosen sort may have been edited or removed.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.dalralor.timemanager.data.Constant.ACTION_PLAN_TEMPLATE_CHANGED".equals(action)) {
                if (templateDialog.isShowing()) {
                    refreshTemplates();
                }
            } else if ("com.dalralor.timemanager.data.Constant.ACTION_SORT_CHANGED".equals(action)) {
                refreshSort();
                if (sortDialog.isShowing()) {
                    refreshSortDialog();
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration at the end of onCreate.
        unregisterReceiver(receiver);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void confirmDelete(View view) {
        // deletePlan is passed as this dialog's callback and is referenced nowhere else.
        new TipDialog(this, this::deletePlan)
                .showMessage("是否删除此数据？\n删除后不可恢复，请谨慎操作！", "删除");
    }

    private void deletePlan() {
        // Reached only for a stored plan, since the delete icon is hidden when planId is -1. Other
        // screens learn of the removal through the broadcast.
        AppContainer.getInstance().getDatabase().planDao().deleteById(planId);
        sendPackageBroadcast("com.dalralor.timemanager.data.Constant.ACTION_PLAN_CHANGED");
        finish();
    }

    private void showTemplateDialog(View view) {
        templateDialog.show();
    }

    /**
     * The Integer argument only matches the chain's signature and is ignored; the query filters by
     * templateCategory.
     */
    private List queryTemplates(Integer i) {
        return AppContainer.getInstance().getDatabase().planTemplateDao().findByType(templateCategory);
    }

    private void updateTemplateDialog(List templates) {
        templateDialog.setTemplates(templates);
    }

    private void refreshTemplates() {
        // Each of these chains starts from the constant 1 and is built from a query method and an
        // update method. The result of building it is handed to disposables.
        disposables.add(Observable.just(1)
                .map(this::queryTemplates)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateTemplateDialog));
    }

    private void showSortDialog(View view) {
        // The list is reloaded every time the dialog opens, so it reflects sorts changed
        // elsewhere.
        sortDialog.show();
        refreshSortDialog();
    }

    private SortData querySort(Integer i) {
        // A missing sort, such as one removed after it was chosen, yields a placeholder with id -1
        // instead of null, so showSort always gets an object.
        SortData sort = AppContainer.getInstance().getDatabase().sortDao().getById(plan.sortId);
        if (sort == null) {
            sort = new SortData();
            sort.id = -1;
        }
        return sort;
    }

    private void showSort(SortData sort) {
        // An id of -1 shows the no-sort text, the default icon and gray. Otherwise imageIndex
        // selects the asset path from SORT_IMAGES and must lie within its bounds.
        if (sort.id == -1) {
            binding.tvSort.setText("无");
            Glide.with(this).load("file:///android_asset/sort/image/sort_default.png").into(binding.ivSort);
            binding.vSortColor.setBackgroundTintList(ColorStateList.valueOf(SortIcons.GRAY_COLOR));
        } else {
            binding.tvSort.setText(sort.title);
            Glide.with(this).load("file:///android_asset/" + SortIcons.SORT_IMAGES[sort.imageIndex]).into(binding.ivSort);
            binding.vSortColor.setBackgroundTintList(ColorStateList.valueOf(sort.color));
        }
        binding.vSortColor.setVisibility(View.VISIBLE);
    }

    private void refreshSort() {
        disposables.add(Observable.just(1)
                .map(this::querySort)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showSort));
    }

    private void refreshSortDialog() {
        disposables.add(Observable.just(1)
                .map(PlanActivity::querySortList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateSortDialog));
    }

    /**
     * Static because it needs no activity state; it returns every sort regardless of the plan.
     */
    private static List querySortList(Integer i) {
        return AppContainer.getInstance().getDatabase().sortDao().getAll();
    }

    private void updateSortDialog(List sorts) {
        sortDialog.setSorts(sorts);
    }

    private void setPriority(int priority) {
        // Priority is kept on the plan only; unlike color and sort, it is not stored as a default.
        plan.priority = priority;
        binding.tvPriority.setText(plan.getPriorityTitle());
        binding.tvPriority.setTextColor(plan.getPriorityColor());
    }

    private void showPriorityDialog(View view) {
        new PriorityDialog(this, this::setPriority).show();
    }

    private void setStartTime(int h, int m) {
        // Hours and minutes become ms since midnight: 8:30 gives 8 * 3600000 + 30 * 60000 =
        // 30600000.
        plan.startTime = h * 3600 * 1000L + m * 60 * 1000L;
        binding.tvStartTime.setText(DateUtils.formatTime(plan.startTime));
        // Both time setters recheck the tip, because either change can flip the
        // end-not-after-start state.
        binding.tvEndTimeTip.setVisibility(plan.endTime <= plan.startTime ? View.VISIBLE : View.GONE);
    }

    private void showStartTimeDialog(View view) {
        // The dialog opens on the current start time, read back from the plan's ms value.
        new TimeDialog(this, this::setStartTime).showWithTime(plan.getStartHourOfDay(), plan.getStartMinute());
    }

    private void setEndTime(int h, int m) {
        plan.endTime = h * 3600 * 1000L + m * 60 * 1000L;
        binding.tvEndTime.setText(DateUtils.formatTime(plan.endTime));
        binding.tvEndTimeTip.setVisibility(plan.endTime <= plan.startTime ? View.VISIBLE : View.GONE);
    }

    private void showEndTimeDialog(View view) {
        new TimeDialog(this, this::setEndTime).showWithTime(plan.getEndHourOfDay(), plan.getEndMinute());
    }

    private void setColor(int color) {
        // Remembered as the default color for later new plans.
        FocusPrefs.setPlanColor(color);
        plan.color = color;
        binding.vColor.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    private void showColorDialog(View view) {
        new ColorDialog(this, this::setColor).show();
    }

    private void updateEmotion() {
        // Any positive emotion counts as good and any negative one as bad, so exactly one icon
        // shows its checked image.
        if (plan.emotion > 0) {
            binding.ivEmotionGood.setImageResource(R.mipmap.plan_emotion_good_checked);
            binding.ivEmotionNormal.setImageResource(R.mipmap.plan_emotion_normal_normal);
            binding.ivEmotionBad.setImageResource(R.mipmap.plan_emotion_bad_normal);
        } else if (plan.emotion == 0) {
            binding.ivEmotionGood.setImageResource(R.mipmap.plan_emotion_good_normal);
            binding.ivEmotionNormal.setImageResource(R.mipmap.plan_emotion_normal_checked);
            binding.ivEmotionBad.setImageResource(R.mipmap.plan_emotion_bad_normal);
        } else {
            binding.ivEmotionGood.setImageResource(R.mipmap.plan_emotion_good_normal);
            binding.ivEmotionNormal.setImageResource(R.mipmap.plan_emotion_normal_normal);
            binding.ivEmotionBad.setImageResource(R.mipmap.plan_emotion_bad_checked);
        }
    }

    private void setEmotionGood(View v) {
        plan.emotion = 1;
        updateEmotion();
    }

    private void setEmotionNormal(View v) {
        plan.emotion = 0;
        updateEmotion();
    }

    private void setEmotionBad(View v) {
        plan.emotion = -1;
        updateEmotion();
    }

    /**
     * Each mode listener acts only when its own button becomes checked. Today and Tomorrow hide
     * every date input, since their date is computed at save time.
     */
    private void onTodayChecked(CompoundButton compoundButton, boolean b) {
        if (b) {
            binding.layoutStartDate.setVisibility(View.GONE);
            binding.layoutEndDate.setVisibility(View.GONE);
            binding.rvDate.setVisibility(View.GONE);
            binding.tvAddDate.setVisibility(View.GONE);
        }
    }

    private void onTomorrowChecked(CompoundButton compoundButton, boolean b) {
        if (b) {
            binding.layoutStartDate.setVisibility(View.GONE);
            binding.layoutEndDate.setVisibility(View.GONE);
            binding.rvDate.setVisibility(View.GONE);
            binding.tvAddDate.setVisibility(View.GONE);
        }
    }

    /**
     * Range shows the two date rows and keeps the day list hidden.
     */
    private void onRangeChecked(CompoundButton compoundButton, boolean b) {
        if (b) {
            binding.layoutStartDate.setVisibility(View.VISIBLE);
            binding.layoutEndDate.setVisibility(View.VISIBLE);
            binding.rvDate.setVisibility(View.GONE);
            binding.tvAddDate.setVisibility(View.GONE);
        }
    }

    /**
     * Custom shows the day list and its add button and hides the range rows.
     */
    private void onMultiDateChecked(CompoundButton compoundButton, boolean b) {
        if (b) {
            binding.layoutStartDate.setVisibility(View.GONE);
            binding.layoutEndDate.setVisibility(View.GONE);
            binding.rvDate.setVisibility(View.VISIBLE);
            binding.tvAddDate.setVisibility(View.VISIBLE);
        }
    }

    private void setStartDate(int y, int m, int d) {
        // Only stores the bound; savePlan checks its order against the end date.
        startYear = y;
        startMonth = m;
        startDay = d;
        binding.tvStartDate.setText(DateUtils.formatFullDate(y, m, d));
    }

    private void showStartDateDialog(View view) {
        new DayDialog(this, this::setStartDate).showDate(startYear, startMonth, startDay);
    }

    private void setEndDate(int y, int m, int d) {
        endYear = y;
        endMonth = m;
        endDay = d;
        binding.tvEndDate.setText(DateUtils.formatFullDate(y, m, d));
    }

    private void showEndDateDialog(View view) {
        new DayDialog(this, this::setEndDate).showDate(endYear, endMonth, endDay);
    }

    /**
     * The shared calendar is reset to the chosen day's midnight before its time is read, so every
     * item is a day start like plan.date.
     */
    private void addSelectedDate(Calendar calendar, int y, int m, int d) {
        selectedYear = y;
        selectedMonth = m;
        selectedDay = d;
        calendar.set(y, m, d, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        dateAdapter.addItem(calendar.getTimeInMillis());
    }

    private void showAddDateDialog(Calendar calendar, View view) {
        // The dialog starts on the last added day, or on today before anything is added.
        new DayDialog(this, (y, m, d) -> {
            addSelectedDate(calendar, y, m, d);
        }).showDate(selectedYear, selectedMonth, selectedDay);
    }

    private void removeDate(LAdapter adapter, View view, int position) {
        dateAdapter.removeItem(position);
    }

    /**
     * A blank title stops the save with a toast. Otherwise a new plan is stored once per date of
     * the selected mode, and an edited plan is stored once in place.
     */
    private void savePlan(View view) {
        plan.title = binding.etTitle.getText().toString();
        plan.info = binding.etInfo.getText().toString();
        if (TextUtils.isEmpty(plan.title)) {
            showToast("请输入标题！");
        } else {
            if (planId == -1) {
                if (binding.rbToday.isChecked()) {
                    // Today and Tomorrow use the date at save time, not at open time, so a form
                    // left open past midnight saves on the new day.
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    plan.date = calendar.getTimeInMillis();
                    AppContainer.getInstance().getDatabase().planDao().save(plan);
                } else if (binding.rbTomorrow.isChecked()) {
                    Calendar calendar = Calendar.getInstance();
                    // The day is advanced before the time is cleared, which gives tomorrow's
                    // midnight.
                    calendar.add(Calendar.DATE, 1);
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    plan.date = calendar.getTimeInMillis();
                    AppContainer.getInstance().getDatabase().planDao().save(plan);
                } else if (binding.rbRange.isChecked()) {
                    Calendar startCalendar = Calendar.getInstance();
                    startCalendar.set(startYear, startMonth, startDay, 0, 0, 0);
                    startCalendar.set(Calendar.MILLISECOND, 0);
                    long start = startCalendar.getTimeInMillis();
                    // The end is the last ms of the end day, so the range includes that day.
                    startCalendar.set(endYear, endMonth, endDay, 23, 59, 59);
                    startCalendar.set(Calendar.MILLISECOND, 999);
                    long end = startCalendar.getTimeInMillis();
                    // An end day before the start day makes start greater than end; nothing is
                    // saved and the form stays open.
                    if (start > end) {
                        showToast("开始日期不能晚于结束日期！");
                        return;
                    }

                    // one plan per day of the range
                    long date = start;
                    startCalendar.setTimeInMillis(start);
                    // Steps one calendar day from the start midnight while below the end, so each
                    // date stays a midnight across a daylight-saving change. For the 1st to the
                    // 3rd it saves the 1st, 2nd and 3rd, and stops because the 4th's midnight is
                    // past the end. A single day saves once.
                    while (date < end) {
                        plan.date = date;
                        AppContainer.getInstance().getDatabase().planDao().save(plan);
                        startCalendar.add(Calendar.DATE, 1);
                        date = startCalendar.getTimeInMillis();
                    }
                } else {
                    // Custom mode needs at least one day; an empty list shows a toast and keeps
                    // the form open.
                    if (dateAdapter.getItemCount() == 0) {
                        showToast("请添加日期！");
                        return;
                    } else {
                        List<Long> dates = dateAdapter.getItems();
                        // The same plan object is saved once per listed day, in list order, with
                        // only date changed between saves.
                        for (int i = 0; i < dates.size(); i++) {
                            plan.date = dates.get(i);
                            AppContainer.getInstance().getDatabase().planDao().save(plan);
                        }
                    }
                }
                // New plans announce ACTION_PLAN_ADD once, however many were saved.
                sendPackageBroadcast("com.dalralor.timemanager.data.Constant.ACTION_PLAN_ADD");
                finish();
            } else {
                // Edits keep the loaded date and write the plan back under its id.
                AppContainer.getInstance().getDatabase().planDao().save(plan);
                sendPackageBroadcast("com.dalralor.timemanager.data.Constant.ACTION_PLAN_CHANGED");
                finish();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the id and the opening date are saved; onCreate reads them before the intent
        // extras.
        outState.putInt("id", planId);
        outState.putInt("year", year);
        outState.putInt("month", month);
        outState.putInt("dayOfMonth", dayOfMonth);
    }
}
