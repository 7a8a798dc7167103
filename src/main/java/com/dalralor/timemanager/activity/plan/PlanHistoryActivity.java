/*
 * Shows one month of past plans as a paged list with date headers, filtered by a sort tab and by
 * an all, marked or unmarked radio choice. The year, month and sortId fields and the radio state
 * are read by queryPlans on an IO thread, and queryPlans also sets pageCount. reloadPlans and
 * deletePlans reset page to 1 and replace the list, while onLoadMore raises page and loadNextPage
 * appends rows. Edit mode shows check boxes whose chosen indexes are kept in selectedPositions,
 * and every full replace of the list leaves edit mode and clears them. Emotion, mark and delete
 * changes are written through the plan DAO and announced with ACTION_PLAN_HISTORY_CHANGED, while
 * an incoming ACTION_PLAN_CHANGED triggers a reload.
 */
package com.dalralor.timemanager.activity.plan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.dalralor.timemanager.R;
import com.dalralor.timemanager.activity.BaseActivity;
import com.dalralor.timemanager.adapter.GAdapter;
import com.dalralor.timemanager.databinding.PlanHistoryActivityBinding;
import com.dalralor.timemanager.databinding.PlanHistoryItemDateBinding;
import com.dalralor.timemanager.databinding.PlanHistoryItemPlanBinding;
import com.dalralor.timemanager.db.SortData;
import com.dalralor.timemanager.dialog.EmotionDialog;
import com.dalralor.timemanager.dialog.MonthDialog;
import com.dalralor.timemanager.dialog.TipDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.db.dao.AppContainer;
import app.db.dao.TimeSlot;

import app.config.SortIcons;

import util.DateUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.schedulers.Schedulers;

public class PlanHistoryActivity extends BaseActivity {
    private PlanHistoryActivityBinding binding;
    private GAdapter adapter;
    /**
     * Holds boxed Integer indexes of checked plans. It is cleared whenever edit mode ends, so the
     * indexes never outlive the list they were taken from.
     */
    private Set selectedPositions;
    private boolean editMode;      // 判断当前是否处于编辑状态
    /**
     * Holds -1 for the "全部" tab or a sort id. It stays 0 until the first tab is selected.
     */
    private int sortId;             // 标签id
    private int year;              // 当前年份
    private int month;             // 当前月份 从0开始
    /**
     * Set by queryPlans as ceil(count / 20). With 0 plans it is 0, so page 1 is never below it and
     * load-more stays off.
     */
    private int pageCount;         // 总页数
    /**
     * Counts from 1. Each full load resets it to 1, and onLoadMore raises it only while it is
     * below pageCount.
     */
    private int page;              // 页码
    /**
     * Reloads the current month when another screen reports a plan change. It listens for
     * ACTION_PLAN_CHANGED, while this screen sends ACTION_PLAN_HISTORY_CHANGED, so its own
     * broadcasts do not make it reload again.
     */
    private final BroadcastReceiver planChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.dalralor.timemanager.data.Constant.ACTION_PLAN_CHANGED".equals(intent.getAction())) {
                reloadPlans();
            }
        }
    };

    public static void start(Context context) {
        context.startActivity(new Intent(context, PlanHistoryActivity.class));
    }

    @Override
    public void onBackPressed() {
        // In edit mode Back only leaves edit mode, which also clears the selection. It does not
        // close the screen.
        if (editMode) {
            editMode = false;
            updateEditUi();
        } else {
            super.onBackPressed(); // 返回上一级
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PlanHistoryActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        addStatusBarMargin(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> onBackClick(v));
        // 当前年月
        Calendar calendar = Calendar.getInstance();
        // The screen opens on the current month. month is 0-based, so the fields match
        // Calendar.MONTH and the Calendar.DECEMBER and Calendar.JANUARY bounds used below.
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        binding.tvDate.setText(DateUtils.formatYearMonth(year, month));
        binding.ivNext.setOnClickListener(v -> nextMonth(v));
        binding.ivPrevious.setOnClickListener(v -> previousMonth(v));
        binding.tvDate.setOnClickListener(v -> showMonthPicker(v));
        binding.ivEdit.setOnClickListener(v -> toggleEditMode(v));
        // 是否有标签改变
        binding.tlSort.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag is the SortData id set in buildSortTabs, with -1 for "全部". Re-selecting
                // the same tab fires nothing, so there is no reload.
                sortId = (Integer) tab.getTag();
                reloadPlans();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Switching between all, marked and unmarked reloads from page 1. queryPlans reads the
        // checked button directly rather than taking it as a parameter.
        binding.rgGroup.setOnCheckedChangeListener((group, checkedId) -> onFilterChanged(group, checkedId));
        selectedPositions = new HashSet<>(); // 存储选择计划的索引，删除多个
        (adapter = new GAdapter(this, PlanHistoryItemPlanBinding.class, PlanHistoryItemDateBinding.class) {
            @Override
            public boolean isSameGroup(Object item, Object other) {
                return isSameDay((TimeSlot) item, (TimeSlot) other);
            }

            @Override
            public void bindGroup(Context c, ViewBinding ib, Object o) {
                bindDate(c, (PlanHistoryItemDateBinding) ib, (TimeSlot) o);
            }

            @Override
            public void bindItem(Context c, ViewBinding ib, Object o, int p) {
                bindPlanItem(c, (PlanHistoryItemPlanBinding) ib, (TimeSlot) o, p);
            }

            // Compares year, month and day in the device's default time zone. For example, 09:00
            // and 23:30 on one day give true, while 23:59 and 00:01 on the next day give false.
            public boolean isSameDay(TimeSlot first, TimeSlot second) {
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(first.date);
                int year1 = cal.get(Calendar.YEAR);
                int month1 = cal.get(Calendar.MONTH);
                int day1 = cal.get(Calendar.DAY_OF_MONTH);
                cal.setTimeInMillis(second.date);
                int year2 = cal.get(Calendar.YEAR);
                int month2 = cal.get(Calendar.MONTH);
                int day2 = cal.get(Calendar.DAY_OF_MONTH);
                return year1 == year2 && month1 == month2 && day1 == day2;
            }

            public void bindDate(Context c, PlanHistoryItemDateBinding b, TimeSlot o) {
                b.tvDate.setText(DateUtils.formatDateTime(o.date, "M月d日"));
            }

            // Fills one plan row. The check mark reflects selectedPositions only while editMode is
            // on, which is why updateEditUi and toggleSelectAll redraw every row.
            public void bindPlanItem(Context c,PlanHistoryItemPlanBinding b, TimeSlot o,int p){
                b.ivPriority.setImageTintList(ColorStateList.valueOf(o.getPriorityColor()));
                // A mark of 1 shows the checked priority icon, and any other value shows the
                // normal one. The tint always comes from getPriorityColor.
                if (o.mark == 1) {
                    b.ivPriority.setImageResource(R.mipmap.main_plan_item_priority_checked);
                } else {
                    b.ivPriority.setImageResource(R.mipmap.main_plan_item_priority_normal);
                }
                b.tvPriorityTitle.setText(o.getPriorityTitle());
                b.tvPriorityTitle.setTextColor(o.getPriorityColor());
                // A sortId of -1 shows the default icon and "无分类". Any other value indexes
                // SortIcons.SORT_IMAGES with sortImageIndex, which must stay within that array.
                if (o.sortId == -1) {
                    Glide.with(c)
                            .load("file:///android_asset/" + "sort/image/sort_default.png")
                            .into(b.ivSort);
                    b.tvSort.setText("无分类");
                } else {
                    Glide.with(c)
                            .load("file:///android_asset/" + SortIcons.SORT_IMAGES[o.sortImageIndex])
                            .into(b.ivSort);
                    b.tvSort.setText(o.sortTitle);
                }
                b.tvTime.setText(DateUtils.formatTime(o.startTime)
                        + " - " + DateUtils.formatTime(o.endTime));

                // The sign of emotion picks the emotion icon: positive means good, zero means
                // normal, and negative means bad. setEmotion writes the same field.
                if (o.emotion > 0) {
                    b.ivEmotion.setImageResource(R.mipmap.plan_emotion_good_checked);
                } else if (o.emotion == 0) {
                    b.ivEmotion.setImageResource(R.mipmap.plan_emotion_normal_checked);
                } else {
                    b.ivEmotion.setImageResource(R.mipmap.plan_emotion_bad_checked);
                }
                b.tvTitle.setText(o.title);
                b.tvInfo.setText(o.info);
                if (TextUtils.isEmpty(o.info)) {
                    b.tvInfo.setVisibility(View.GONE);
                } else {
                    b.tvInfo.setVisibility(View.VISIBLE);
                }
                if (editMode) {
                    b.ivChk.setVisibility(View.VISIBLE);
                    // selectedPositions holds data indexes as Integer, so it is looked up
                    // with the position given to bindItem.
                    if (selectedPositions.contains(p)) { // 选中
                        b.ivChk.setSelected(true);
                    } else {
                        b.ivChk.setSelected(false);
                    }
                } else {
                    b.ivChk.setVisibility(View.GONE);
                }
            }
        }).setOnItemClickListener((a, v, p) -> onItemClick(a, v, p));
        // Clicks on these two child views go to onItemChildClick instead of onItemClick.
        adapter.setChildIds(R.id.iv_emotion, R.id.iv_priority);
        adapter.setOnItemChildClickListener((a, v, p) -> onItemChildClick(a, v, p));
        // RecyclerView
        binding.rvPlan.setItemAnimator(null);
        binding.rvPlan.setAdapter(adapter);
        binding.rvPlan.setLayoutManager(new LinearLayoutManager(this));
        // The 20 dp gap is converted to pixels once and captured by the decoration below.
        int padding = DateUtils.dpToPx(this, 20.0F);
        binding.rvPlan.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                // Only the first row gets a top gap. Every row gets the same bottom gap, so rows
                // are spaced evenly with a margin above the list.
                if (position == 0) {
                    outRect.set(0, padding, 0, padding);
                } else {
                    outRect.set(0, 0, 0, padding);
                }
            }
        });
        binding.layoutRefresh.setRefreshFooter(new ClassicsFooter(this));
        // Load-more is off until a load finds more pages. Each load callback turns it back on only
        // when page is below pageCount.
        binding.layoutRefresh.setOnLoadMoreListener(l -> onLoadMore(l));

        binding.tvAll.setOnClickListener(v -> toggleSelectAll(v));
        binding.tvDelete.setOnClickListener(v -> onDeleteClick(v));
        // Adding the first tab to the empty TabLayout selects it. That fires onTabSelected with
        // tag -1, so this call also starts the first plan load.
        initSortTabs();
        // 动态注册广播接收者
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dalralor.timemanager.data.Constant.ACTION_PLAN_CHANGED");
        // From Android 13 a receiver registered at runtime must say whether it is exported.
        // NOT_EXPORTED limits it to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 及以上版本使用 RECEIVER_NOT_EXPORTED
            registerReceiver(planChangedReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(planChangedReceiver, filter);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the tab listener and the receiver registered in onCreate, so neither one calls
        // back into this destroyed activity.
        binding.tlSort.clearOnTabSelectedListeners();
        unregisterReceiver(planChangedReceiver);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void nextMonth(View v) {
        // Rolls the year over. From month 11 (December) this moves to month 0 of the next year,
        // and the label is updated before the reload reads the new fields.
        if (month < Calendar.DECEMBER) {
            month++;
        } else {
            year++;
            month = Calendar.JANUARY;
        }
        binding.tvDate.setText(DateUtils.formatYearMonth(year, month));
        reloadPlans();
    }

    private void previousMonth(View v) {
        // Mirror of nextMonth. From month 0 this moves to month 11 of the previous year.
        if (month > Calendar.JANUARY) {
            month--;
        } else {
            year--;
            month = Calendar.DECEMBER;
        }
        binding.tvDate.setText(DateUtils.formatYearMonth(year, month));
        reloadPlans();
    }

    private void setMonth(int y, int m) {
        year = y;
        month = m;
        binding.tvDate.setText(DateUtils.formatYearMonth(y, m));
        reloadPlans();
    }

    private void showMonthPicker(View v) {
        // The picker opens on the shown month. Its callback sets both fields at once, then
        // reloads.
        new MonthDialog(this, (y, m) -> setMonth(y, m)).show(year, month);
    }

    private void toggleEditMode(View v) {
        editMode = !editMode;
        updateEditUi();
    }

    private void onFilterChanged(RadioGroup group, int checkedId) {
        reloadPlans();
    }
    private void onLoadMore(RefreshLayout l) {
        // Ends the footer's loading state after 200 ms. When there are no more pages the method
        // does nothing else.
        binding.layoutRefresh.finishLoadMore(200);
        // Example: with 45 plans pageCount is 3, so load-more fetches page 2, then page 3, and
        // then stops.
        if (page < pageCount) {
            page = page + 1;
            loadNextPage();
        }
    }

    // 更新页面，改变视图
    private void updateEditUi() {
        if (editMode) {
            binding.ivEdit.setImageResource(R.mipmap.all_done);
            binding.layoutBottom.setVisibility(View.VISIBLE);
        } else {
            binding.ivEdit.setImageResource(R.mipmap.all_edit);
            binding.layoutBottom.setVisibility(View.GONE);
            selectedPositions.clear(); // 变成不可编辑时，清除选中计划的索引
        }
        // Every row is rebound so all check boxes appear or hide together.
        adapter.notifyDataSetChanged();
    }

    private void onItemClick(GAdapter a, View v, int p) {
        if (editMode) {
            // selectedPositions is a Set, so contains and remove box p and act on that value. They
            // do not act on an index into the set.
            if (selectedPositions.contains(p)) {
                // 如果已经选中则不选中
                selectedPositions.remove(p);
            } else {
                // 未被选中则选中
                selectedPositions.add(p);
            }
            adapter.notifyItemChangedAt(p);// 刷新item
        } else { // 非编辑状态下，点击item打开计划详情
            // Outside edit mode, a tap opens the plan's detail page by its id.
            PlanActivity.start(this, ((TimeSlot) adapter.getItem(p)).id);
        }
    }

    /**
     * Updates the plan object in the adapter and redraws its row at once, then persists the
     * emotion with updateEmotion.
     */
    private void setEmotion(int p, int e) {
        TimeSlot o = (TimeSlot) adapter.getItem(p);
        o.emotion = e;
        adapter.notifyItemChangedAt(p);
        AppContainer.getInstance().getDatabase().planDao()
                .updateEmotion(o.id, o.emotion);
        // Other screens listening for history changes are told about the new emotion.
        sendPackageBroadcast("com.dalralor.timemanager.data.Constant.ACTION_PLAN_HISTORY_CHANGED");
    }

    private void onItemChildClick(GAdapter a, View v, int p) {
        int vid = v.getId();
        if (vid == R.id.iv_emotion) {
            // The dialog returns the chosen emotion value, which setEmotion stores and shows.
            new EmotionDialog(this, e -> setEmotion(p, e)).show();
        } else if (vid == R.id.iv_priority) {
            TimeSlot o = (TimeSlot) adapter.getItem(p);
            // Toggles the mark between 1 and 0, and any other value becomes 1. The row is redrawn
            // first and then the value is saved with setPriority.
            if (o.mark == 1) {
                o.mark = 0;
            } else {
                o.mark = 1;
            }
            adapter.notifyItemChangedAt(p);
            AppContainer.getInstance().getDatabase().planDao().setPriority(o.id, o.mark);
            sendPackageBroadcast("com.dalralor.timemanager.data.Constant.ACTION_PLAN_HISTORY_CHANGED");
        }
    }

    // 全选与全不选
    private void toggleSelectAll(View v) { // 全选逻辑：把每条计划的数据位置添加到 selectedPositions
        // 判断当前是否全选
        // The selection holds data indexes, so only the plan rows count, not the day headers.
        int planCount = adapter.getDataCount();
        // Select-all works as a toggle. Example: with 3 plans and 1 checked, indexes 0, 1 and 2
        // are added. A second tap finds 3 of 3 and clears them.
        if (selectedPositions.size() == planCount) {
            selectedPositions.clear();
        } else {
            for (int i = 0; i < planCount; i++) {
                selectedPositions.add(i);
            }
        }
        adapter.notifyDataSetChanged();
    }

    // 删除选中计划
    private void deleteSelected() {
        List deletedId = new ArrayList(); // 存储选中计划的id
        // Each checked index is turned into the plan id at that adapter index. This must run
        // before the list is replaced, while the indexes still match.
        for (Integer i : (Set<Integer>) selectedPositions) { // 遍历
            deletedId.add(
                    ((TimeSlot) adapter.getItem(i)).id);
        }
        deletePlans(deletedId);
    }

    private void onDeleteClick(View v) {
        // An empty selection only shows a toast, so no dialog opens and nothing is deleted.
        if (selectedPositions.isEmpty()) {
            showToast("请选择要删除的条目！");
            return;
        }
        // Deletion runs only after the user confirms in the dialog.
        new TipDialog(this, () -> deleteSelected())
                .showMessage("是否删除此数据？\n删除后不可恢复，请谨慎操作！", "删除");
    }

    // 删除调用
    private void deletePlans(List ids) {
        // Load-more is turned off while the delete and re-query run, so a page cannot be appended
        // onto the list that is about to be replaced.
        binding.layoutRefresh.setEnableLoadMore(false);
        page = 1;
        // The delete and the query of page 1 both run on the IO scheduler, and the result is shown
        // on the main thread. Adding the subscription to disposables ties it to this screen.
        disposables.add(Observable.just(1)
                .map(x -> deleteAndQueryPage(ids, x))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(d -> onPlansLoaded(d)));
    }

    // 刷新调用
    private void reloadPlans() {
        binding.layoutRefresh.setEnableLoadMore(false);
        page = 1;
        disposables.add(Observable.just(1)
                .map(x -> queryPlanPage(x))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(d -> onPlansReloaded(d)));
    }

    private void initSortTabs() {
        // Sort tabs are built off the main thread because they read the database and asset images,
        // and they are added to the TabLayout on the main thread.
        disposables.add(Observable.just(1)
                .map(x -> buildSortTabs(x))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(d -> addTabs((List<TabLayout.Tab>) d)));
    }

    private List buildSortTabs(Integer x) throws IOException {
        List<SortData> sorts = AppContainer.getInstance().getDatabase().sortDao().getAll(); // 获得数据库里面的标签
        // A placeholder sort with id -1 and title "全部" is put first, so the first tab shows plans
        // of every sort.
        SortData s = new SortData();
        s.title = "全部";
        s.id = -1;
        sorts.add(0, s);
        InputStream ins;
        List<TabLayout.Tab> list = new ArrayList<>();
        for (int i = 0; i < sorts.size(); i++) {
            SortData o = sorts.get(i);
            // The first tab uses the default asset icon. The others index SortIcons.SORT_IMAGES
            // with their imageIndex, which must be a valid index.
            if (i == 0) {
                ins = getAssets().open("sort/image/sort_default.png");
            } else {
                ins = getAssets().open(SortIcons.SORT_IMAGES[o.imageIndex]);
            }
            // Each icon stream is decoded into a Drawable and then closed before the next asset is
            // opened.
            Drawable d = Drawable.createFromStream(ins, null);
            ins.close();
            list.add(binding.tlSort.newTab()
                    .setTag(o.id).setText(o.title).setIcon(d));
        }
        return list;
    }

    private void addTabs(List<TabLayout.Tab> list) {
        for (int i = 0; i < list.size(); i++) {
            // Tabs are added in database order after the "全部" tab.
            binding.tlSort.addTab(list.get(i));// 添加标签
        }
    }

    // 设置计划回调
    private void onPlansLoaded(List f) {
        // A new list makes old selection indexes meaningless, so edit mode ends, which clears
        // selectedPositions before the items are replaced.
        editMode = false;
        updateEditUi();
        adapter.submitItems(f);
        // With no plans, the edit button is hidden and the empty view is shown, so edit mode
        // cannot be entered on an empty list.
        if (f.isEmpty()) {
            binding.ivEdit.setVisibility(View.GONE);
            binding.tvEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.ivEdit.setVisibility(View.VISIBLE);
            binding.tvEmpty.setVisibility(View.GONE);
        }
        if (page < pageCount) {
            binding.layoutRefresh.setEnableLoadMore(true);
        }
        // Only the delete path reaches this callback, so the broadcast tells other screens that
        // plans were removed.
        sendPackageBroadcast("com.dalralor.timemanager.data.Constant.ACTION_PLAN_HISTORY_CHANGED");
    }

    // 设置计划回调
    private void onPlansReloaded(List f) {
        // Same handling as onPlansLoaded, but it sends no broadcast, because a plain reload
        // changes no data.
        editMode = false;
        updateEditUi();
        adapter.submitItems(f);
        if (f.isEmpty()) {
            binding.ivEdit.setVisibility(View.GONE);
            binding.tvEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.ivEdit.setVisibility(View.VISIBLE);
            binding.tvEmpty.setVisibility(View.GONE);
        }
        if (page < pageCount) {
            binding.layoutRefresh.setEnableLoadMore(true);
        }
    }

    /**
     * New rows are appended after the current ones. Existing selection indexes are kept because
     * earlier rows do not move.
     */
    private void appendPlans(List l) {
        adapter.appendItems(l); // 新增条目
        if (page < pageCount) {
            binding.layoutRefresh.setEnableLoadMore(true);
        }
    }

    /**
     * Runs on the IO thread. The delete finishes before page 1 is queried, so the new count and
     * pageCount no longer include the removed plans.
     */
    private List deleteAndQueryPage(List ids, Integer x) {
        AppContainer.getInstance().getDatabase().planDao().deleteByIds(ids); // 删除id为ids 的计划
        return queryPlans(x);
    }

    private List queryPlanPage(Integer x) {
        return queryPlans(x);
    }

    private List queryPlans(Integer x) { // 参数 x 未使用
        Calendar cal = Calendar.getInstance();
        // Builds midnight on the 1st of the shown month. The MILLISECOND field is cleared on the
        // next line because set(...) leaves it from the current time.
        cal.set(year, month, 1, 0, 0, 0);
        cal.set(Calendar.MILLISECOND, 0);
        long firstDay = cal.getTimeInMillis();
        // Month 11 becomes 12, which the lenient Calendar rolls into January of the next year. So
        // this value is always the start of the following month.
        cal.set(Calendar.MONTH, month + 1);
        long lastDayStart = cal.getTimeInMillis();
        List list;
        long count;
        // 判断是否选中标签
        if (sortId == -1) { // 处于全部状态
            // Of the three radio choices, rbAll applies no mark filter, rbMark asks for priority
            // 1, and the remaining choice asks for priority 0. Each page holds 20 rows.
            if (binding.rbAll.isChecked()) {
                count = AppContainer.getInstance().getDatabase().planDao().countInRange(firstDay, lastDayStart);
                list = AppContainer.getInstance().getDatabase().planDao().queryInRange(firstDay, lastDayStart, page, 20);
            } else if (binding.rbMark.isChecked()) {
                count = AppContainer.getInstance().getDatabase().planDao().countByPriority(
                        1, firstDay, lastDayStart);
                list = AppContainer.getInstance().getDatabase().planDao().queryByPriority(
                        1, firstDay, lastDayStart, page, 20);
            } else {
                count = AppContainer.getInstance().getDatabase().planDao().countByPriority(
                        0, firstDay, lastDayStart);
                list = AppContainer.getInstance().getDatabase().planDao().queryByPriority(
                        0, firstDay, lastDayStart, page, 20);
            }
        } else { // 选中某标签
            if (binding.rbAll.isChecked()) {
                count = AppContainer.getInstance().getDatabase().planDao().countBySort(
                        sortId, firstDay, lastDayStart);
                list = AppContainer.getInstance().getDatabase().planDao().queryBySort(
                        sortId, firstDay, lastDayStart, page, 20);
            } else if (binding.rbMark.isChecked()) {
                count = AppContainer.getInstance().getDatabase().planDao().countBySortAndPriority(
                        sortId, 1, firstDay, lastDayStart);
                list = AppContainer.getInstance().getDatabase().planDao().queryBySortAndPriority(
                        sortId, 1, firstDay, lastDayStart, page, 20);
            } else {
                count = AppContainer.getInstance().getDatabase().planDao().countBySortAndPriority(
                        sortId, 0, firstDay, lastDayStart);
                list = AppContainer.getInstance().getDatabase().planDao().queryBySortAndPriority(
                        sortId, 0, firstDay, lastDayStart, page, 20);
            }
        }
        // Example: a count of 41 gives 41 / 20.0 = 2.05, which rounds up to 3 pages. A count of 0
        // gives 0.
        pageCount = (int) Math.ceil(count / 20.0F);
        return list;
    }

    // 加载更多，只查询当前页，不重新计算总页数
    private List queryNextPage(Integer x) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, 1, 0, 0, 0);
        cal.set(Calendar.MILLISECOND, 0);
        long firstDay = cal.getTimeInMillis();
        cal.set(Calendar.MONTH, month + 1);
        long lastDayStart = cal.getTimeInMillis();
        if (sortId == -1) {
            if (binding.rbAll.isChecked()) {
                return AppContainer.getInstance().getDatabase().planDao().queryInRange(firstDay, lastDayStart, page, 20);
            } else if (binding.rbMark.isChecked()) {
                return AppContainer.getInstance().getDatabase().planDao().queryByPriority(
                        1, firstDay, lastDayStart, page, 20);
            } else {
                return AppContainer.getInstance().getDatabase().planDao().queryByPriority(
                        0, firstDay, lastDayStart, page, 20);
            }
        } else {
            if (binding.rbAll.isChecked()) {
                return AppContainer.getInstance().getDatabase().planDao().queryBySort(
                        sortId, firstDay, lastDayStart, page, 20);
            } else if (binding.rbMark.isChecked()) {
                return AppContainer.getInstance().getDatabase().planDao().queryBySortAndPriority(
                        sortId, 1, firstDay, lastDayStart, page, 20);
            } else {
                return AppContainer.getInstance().getDatabase().planDao().queryBySortAndPriority(
                        sortId, 0, firstDay, lastDayStart, page, 20);
            }
        }
    }

    /**
     * Turns load-more off until appendPlans runs. This stops a second request for the same page
     * while the query runs on the IO thread.
     */
    private void loadNextPage() {
        binding.layoutRefresh.setEnableLoadMore(false);
        disposables.add(Observable.just(1)
                .map(x -> queryNextPage(x))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(d -> appendPlans(d)));
    }
}
