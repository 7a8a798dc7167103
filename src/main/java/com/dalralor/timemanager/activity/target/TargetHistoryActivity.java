/*
 * Shows one month of recorded targets under per-day date headers, filtered by a sort tab, with
 * paged loading and multi-select deletion. Month arrows, the month picker, tab selection, a change
 * broadcast and deletion all lead to a background query. That query counts the month's matching
 * rows, fetches page 1 of 20 rows and sets pageCount. Back on the main thread the adapter's items
 * are replaced, and load-more is switched on again only while page is below pageCount. Pulling up
 * fetches later pages with the same month and sort and appends them; selections are cleared
 * whenever edit mode ends or the list is replaced.
 */
package com.dalralor.timemanager.activity.target;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.dalralor.timemanager.R;
import com.dalralor.timemanager.activity.BaseActivity;
import com.dalralor.timemanager.adapter.GAdapter;
import com.dalralor.timemanager.databinding.TargetHistoryActivityBinding;
import com.dalralor.timemanager.databinding.TargetHistoryItemDateBinding;
import com.dalralor.timemanager.databinding.TargetHistoryItemTargetBinding;
import com.dalralor.timemanager.db.SortData;
import com.dalralor.timemanager.dialog.MonthDialog;
import com.dalralor.timemanager.dialog.TipDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.db.dao.AppContainer;
import app.db.dao.TargetDataWithSort;

import app.config.SortIcons;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import util.DateUtils;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 记录历史：目标列表查询
 */
public class TargetHistoryActivity extends BaseActivity {

    private TargetHistoryActivityBinding binding;
    private GAdapter adapter;

    /**
     * page is the last loaded 1-based page and pageCount is the page total from the latest count
     * query. month is a Calendar month (0–11), and a sortId of -1 means every sort.
     */
    private int page, pageCount, year, month, sortId;
    /**
     * The next-page load in flight; a delete or reload drops it, so its rows of the old month,
     * sort or page are never appended to the new list.
     */
    private Disposable pageTask;
    private boolean editMode;

    /**
     * Holds boxed Integer adapter positions, not record ids; deleteSelected turns them into ids at
     * deletion time.
     */
    private Set selectedPositions;

    /**
     * Reloads the current month and sort whenever target data changes elsewhere in the app, so the
     * list never shows deleted or edited rows.
     */
    private final BroadcastReceiver targetChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.dalralor.timemanager.data.Constant.ACTION_TARGET_CHANGED".equals(intent.getAction())) {
                reloadList();
            }
        }
    };

    public static void start(Context context) {
        context.startActivity(new Intent(context, TargetHistoryActivity.class));
    }

    /**
     * In edit mode, back only leaves edit mode (which also clears the selection); otherwise it
     * closes the screen as usual.
     */
    @Override
    public void onBackPressed() {
        if (editMode) {
            editMode = false;
            updateEditMode();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TargetHistoryActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        addStatusBarMargin(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::goBack);

        selectedPositions = new HashSet();

        // Starts on the current month; the list itself is not queried here but when the first sort
        // tab gets selected.
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);

        binding.tvDate.setText(DateUtils.formatYearMonth(year, month));
        binding.ivNext.setOnClickListener(this::nextMonth);
        binding.ivPrevious.setOnClickListener(this::previousMonth);
        binding.tvDate.setOnClickListener(this::showMonthPicker);
        binding.ivEdit.setOnClickListener(this::toggleEditMode);
        binding.tlSort.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag is the SortData id set in buildSortTabs, so the synthetic "全部" tab
                // yields -1 and queries every sort.
                sortId = (int) tab.getTag();
                reloadList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // Items are TargetDataWithSort rows; the adapter inserts a date header whenever
        // isSameGroup reports a new day.
        adapter = new GAdapter<TargetDataWithSort, TargetHistoryItemTargetBinding, TargetHistoryItemDateBinding>(this, TargetHistoryItemTargetBinding.class, TargetHistoryItemDateBinding.class) {

            @Override
            public boolean isSameGroup(TargetDataWithSort newItem, TargetDataWithSort curItem) {
                // Two rows share a header when year, month and day match in the device's default
                // time zone; the time of day is ignored.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(newItem.date);
                int newYear = calendar.get(Calendar.YEAR);
                int newMonth = calendar.get(Calendar.MONTH);
                int newDay = calendar.get(Calendar.DAY_OF_MONTH);
                calendar.setTimeInMillis(curItem.date);
                int curYear = calendar.get(Calendar.YEAR);
                int curMonth = calendar.get(Calendar.MONTH);
                int curDay = calendar.get(Calendar.DAY_OF_MONTH);
                return newYear == curYear && newMonth == curMonth && newDay == curDay;
            }

            @Override
            public void bindGroup(Context context, TargetHistoryItemDateBinding groupBinding, TargetDataWithSort data) {
                groupBinding.tvDate.setText(DateUtils.formatDateTime(data.date, "M月d日"));
            }

            @Override
            public void bindItem(Context context, TargetHistoryItemTargetBinding itemBinding, TargetDataWithSort data, int pos) {
                // A sortId of -1 marks a target with no sort, which gets the default asset icon
                // and the "无分类" label instead of the sort's own image and title.
                if (data.sortId == -1) {
                    Glide.with(context).load("file:///android_asset/sort/image/sort_default.png").into(itemBinding.ivSort);
                    itemBinding.tvSort.setText("无分类");
                } else {
                    Glide.with(context).load("file:///android_asset/" + SortIcons.SORT_IMAGES[data.sortImageIndex]).into(itemBinding.ivSort);
                    itemBinding.tvSort.setText(data.sortTitle);
                }
                Glide.with(context).load("file:///android_asset/" + SortIcons.TARGET_IMAGES[data.imageIndex]).into(itemBinding.ivImage);
                itemBinding.tvTitle.setText(data.title);
                itemBinding.tvMinute.setText(data.minute + "分钟");
                itemBinding.tvDate.setText(DateUtils.formatDateTime(data.date, "HH:mm"));
                // The check mark is shown only in edit mode, and it is selected when this position
                // is in selectedPositions.
                if (editMode) {
                    itemBinding.ivChk.setVisibility(View.VISIBLE);
                    if (selectedPositions.contains(pos)) {
                        itemBinding.ivChk.setSelected(true);
                    } else {
                        itemBinding.ivChk.setSelected(false);
                    }
                } else {
                    itemBinding.ivChk.setVisibility(View.GONE);
                }

            }
        };
        adapter.setOnItemClickListener(this::onItemClick);
        binding.rvTarget.setItemAnimator(null);
        binding.rvTarget.setAdapter(adapter);
        binding.rvTarget.setLayoutManager(new LinearLayoutManager(this));

        // With margin = 20dp, the first row gets 20dp above and below it and every later row only
        // 20dp below, so rows never get a double gap between them.
        int margin = DateUtils.dpToPx(this, 20);
        binding.rvTarget.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(0, margin, 0, margin);
                } else {
                    outRect.set(0, 0, 0, margin);
                }
            }
        });

        // Load-more stays off until a query shows there is more than one page.
        binding.layoutRefresh.setRefreshFooter(new ClassicsFooter(this));
        binding.layoutRefresh.setOnLoadMoreListener(this::onLoadMore);

        binding.tvAll.setOnClickListener(this::toggleSelectAll);
        binding.tvDelete.setOnClickListener(this::confirmDelete);

        // TabLayout selects the first tab added to an empty layout, so adding the tabs fires
        // onTabSelected on the "全部" tab, and that triggers the first reloadList.
        loadTabs();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dalralor.timemanager.data.Constant.ACTION_TARGET_CHANGED");
        // From Android 13 a runtime receiver must declare whether it is exported; not exported
        // means only this app's broadcasts reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(targetChangedReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(targetChangedReceiver, intentFilter);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the registration in onCreate; a leftover receiver would call
        // reloadList on a destroyed activity.
        binding.tlSort.clearOnTabSelectedListeners();
        unregisterReceiver(targetChangedReceiver);
    }

    private void goBack(View view) {
        onBackPressed();
    }

    private void nextMonth(View view) {

        // Moving past December goes to January of
        // the next year.
        if (month < Calendar.DECEMBER) {
            month++;
        } else {
            year++;
            month = Calendar.JANUARY;
        }

        binding.tvDate.setText(DateUtils.formatYearMonth(year, month));
        reloadList();
    }

    private void previousMonth(View view) {

        // January steps back to December of the previous year, the mirror of nextMonth.
        if (month > Calendar.JANUARY) {
            month--;
        } else {
            year--;
            month = Calendar.DECEMBER;
        }

        binding.tvDate.setText(DateUtils.formatYearMonth(year, month));
        reloadList();
    }

    private void showMonthPicker(View view) {
        new MonthDialog(this, this::setMonth).show(year, month);
    }

    private void setMonth(int year, int month) {
        this.year = year;
        this.month = month;
        binding.tvDate.setText(DateUtils.formatYearMonth(year, month));
        reloadList();
    }

    private void toggleEditMode(View view) {
        editMode = !editMode;
        updateEditMode();
    }

    private void updateEditMode() {
        if (editMode) {
            binding.ivEdit.setImageResource(R.mipmap.all_done);
            binding.layoutBottom.setVisibility(View.VISIBLE);
        } else {
            binding.ivEdit.setImageResource(R.mipmap.all_edit);
            binding.layoutBottom.setVisibility(View.GONE);
            selectedPositions.clear();
        }

        // A full rebind is needed because every visible row must show or hide its check mark.
        adapter.notifyDataSetChanged();
    }

    private void onItemClick(GAdapter clickedAdapter, View view, int pos) {
        if (editMode) {
            if (selectedPositions.contains(pos)) {
                // Set only has remove(Object), so pos is boxed to Integer and the element is
                // removed, not an index.
                selectedPositions.remove(pos);
            } else {
                selectedPositions.add(pos);
            }

            // Only the clicked row is rebound to flip its check mark.
            adapter.notifyItemChangedAt(pos);
        } else {
            // Outside edit mode a tap opens the target's detail screen by its database id.
            TargetActivity.startForId(this, ((TargetDataWithSort) adapter.getItem(pos)).id);
        }
    }

    private void onLoadMore(RefreshLayout pullRefreshLayout) {
        // The footer is closed after 200 ms whether or not another page exists.
        binding.layoutRefresh.finishLoadMore(200);
        // Example: 45 rows gives pageCount 3, so pull-ups load page 2, then page 3, and after that
        // they only close the footer.
        if (page < pageCount) {
            page++;
            loadNextPage();
        }
    }

    private void toggleSelectAll(View view) {
        int count = adapter.getDataCount();
        // Acts as a toggle: with 5 rows and {1, 3} selected, the sizes differ (2 ≠ 5), so 0–4 are
        // all added; a second tap with all 5 selected clears them.
        if (selectedPositions.size() == count) {
            selectedPositions.clear();
        } else {
            for (int i = 0; i < count; i++) {
                selectedPositions.add(i);
            }
        }

        adapter.notifyDataSetChanged();
    }

    private void confirmDelete(View view) {
        // An empty selection only shows a toast; no dialog and no database work.
        if (selectedPositions.isEmpty()) {
            showToast("请选择要删除的条目！");
            return;
        }

        // deleteSelected runs only as the dialog's confirm callback.
        new TipDialog(this, this::deleteSelected).showMessage("是否删除此数据？\n删除后不可恢复，请谨慎操作！", "删除");
    }

    private void deleteSelected() {
        List ids = new ArrayList();
        // Positions are read against the adapter's current items, so the ids must be gathered
        // before the list is replaced.
        for (Object pos : selectedPositions) {

            TargetDataWithSort data = ((TargetDataWithSort) adapter.getItem((int) pos));
            ids.add(data.id);
        }

        deleteRecords(ids);
    }

    /**
     * 读取Tab标签
     */
    private void loadTabs() {
        // Sort rows are read and icons decoded on the io scheduler; the tabs are added on the main
        // thread, where selecting the first one starts loading.
        disposables.add(Observable.just(1)
                .map(integer -> buildSortTabs(integer))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> addTabs(list)));
    }

    /**
     * 重新加载数据
     */
    private void reloadList() {
        // Load-more is off while the reload runs and is switched back on by applyPage only if more
        // pages remain.
        binding.layoutRefresh.setEnableLoadMore(false);
        page = 1;
        if (pageTask != null) disposables.remove(pageTask);
        disposables.add(Observable.just(1)
                .map(integer -> queryPage(integer))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> applyPage(list)));
    }

    private void loadNextPage() {
        binding.layoutRefresh.setEnableLoadMore(false);
        // Reuses the year, month, sortId and pageCount already in place; no count is taken here.
        disposables.add(pageTask = Observable.just(1)
                .map(integer -> queryPageRecords(integer))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> appendPage(list)));
    }

    private void deleteRecords(List ids) {
        binding.layoutRefresh.setEnableLoadMore(false);
        page = 1;
        if (pageTask != null) disposables.remove(pageTask);

        disposables.add(Observable.just(1)
                .map(integer -> deleteAndQueryPage(ids, integer))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> onRecordsDeleted(list)));
    }

    /**
     * Deletion, recount and page-1 query run in one background task, so the returned rows and
     * pageCount already leave out the deleted records.
     */
    private List deleteAndQueryPage(List ids, Integer integer) {
        AppContainer.getInstance().getDatabase().targetDao().deleteByIds(ids);

        Calendar start = Calendar.getInstance();
        start.set(year, month, 1, 0, 0, 0);
        start.set(Calendar.MILLISECOND, 0);
        long from = start.getTimeInMillis();
        // The lenient Calendar rolls month + 1 past December, so for month 11 the end becomes
        // January 1 of the next year; the range is from inclusive to the next month's start.
        start.set(Calendar.MONTH, month + 1);
        long to = start.getTimeInMillis();

        List list;
        long count;
        if (sortId == -1) {

            count = AppContainer.getInstance().getDatabase().targetDao().countByDateRange(from, to);

            list = AppContainer.getInstance().getDatabase().targetDao().queryByDateRange(from, to, page, 20);
        } else {

            count = AppContainer.getInstance().getDatabase().targetDao().countBySortAndDateRange(sortId, from, to);
            list = AppContainer.getInstance().getDatabase().targetDao().queryBySortAndDateRange(sortId, from, to, page, 20);
        }
        // Example: 41 rows gives 41 / 20f = 2.05, rounded up to 3 pages; 0 rows gives 0 pages, so
        // load-more stays off.
        pageCount = (int) Math.ceil(count / 20f);
        return list;
    }

    /**
     * Ends edit mode, which also clears the now stale positions, before the new rows replace the
     * old ones.
     */
    private void onRecordsDeleted(List list) {
        editMode=false;
        updateEditMode();

        adapter.submitItems(list);
        if (list.isEmpty()) {
            binding.ivEdit.setVisibility(View.GONE);
            binding.tvEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.ivEdit.setVisibility(View.VISIBLE);
            binding.tvEmpty.setVisibility(View.GONE);
        }
        if (page < pageCount) {
            binding.layoutRefresh.setEnableLoadMore(true);
        }

        // Lets other screens in the app know that history records were removed.
        sendPackageBroadcast("com.dalralor.timemanager.data.Constant.ACTION_TARGET_HISTORY_CHANGED");
    }

    private List buildSortTabs(Integer integer) throws IOException {
        List list = AppContainer.getInstance().getDatabase().sortDao().getAll();
        // A synthetic first entry with id -1 becomes the "全部" tab, and its tag later makes the
        // queries ignore sort.
        SortData sort = new SortData();
        sort.title = "全部";
        sort.id = -1;
        list.add(0, sort);

        List tabs = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            sort = (SortData) list.get(i);

            InputStream inputStream;
            // Index 0 is the synthetic entry with no image index, so it uses the default sort
            // icon; each other tab takes its icon from SortIcons by imageIndex.
            if (i == 0) {
                inputStream = getAssets().open("sort/image/sort_default.png");
            } else {
                inputStream = getAssets().open(SortIcons.SORT_IMAGES[sort.imageIndex]);
            }
            // The stream is closed as soon as the drawable has been decoded from it.
            Drawable drawable = Drawable.createFromStream(inputStream, null);
            inputStream.close();
            TabLayout.Tab tab = binding.tlSort.newTab();
            tab.setTag(sort.id);
            tab.setText(sort.title);
            tab.setIcon(drawable);
            tabs.add(tab);
        }

        return tabs;
    }

    /**
     * Tabs are added in list order, so the "全部" tab comes first and is the one auto-selected.
     */
    private void addTabs(List list) {
        for (int i = 0; i < list.size(); i++) {
            binding.tlSort.addTab((TabLayout.Tab) list.get(i));
        }
    }

    /**
     * Computes the month range the same way as deleteAndQueryPage and always reads the current
     * page, which reloadList sets to 1.
     */
    private List queryPage(Integer integer) {

        Calendar start = Calendar.getInstance();
        start.set(year, month, 1, 0, 0, 0);
        start.set(Calendar.MILLISECOND, 0);
        long from = start.getTimeInMillis();
        start.set(Calendar.MONTH, month + 1);
        long to = start.getTimeInMillis();

        List list;
        long count;
        if (sortId == -1) {
            count = AppContainer.getInstance().getDatabase().targetDao().countByDateRange(from, to);

            list = AppContainer.getInstance().getDatabase().targetDao().queryByDateRange(from, to, page, 20);
        } else {

            count = AppContainer.getInstance().getDatabase().targetDao().countBySortAndDateRange(sortId, from, to);

            list = AppContainer.getInstance().getDatabase().targetDao().queryBySortAndDateRange(sortId, from, to, page, 20);
        }

        // pageCount is refreshed only here and in deleteAndQueryPage, and later page loads rely on
        // it.
        pageCount = (int) Math.ceil(count / 20f);
        return list;
    }

    private void applyPage(List list) {
        // Leaving edit mode clears the selection, because positions from the previous list would
        // point at other rows.
        editMode=false;
        updateEditMode();

        adapter.submitItems(list);
        if (list.isEmpty()) {
            binding.ivEdit.setVisibility(View.GONE);
            binding.tvEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.ivEdit.setVisibility(View.VISIBLE);
            binding.tvEmpty.setVisibility(View.GONE);
        }
        // An empty list hides the edit button and shows the empty text; load-more returns only if
        // more pages remain.
        if (page < pageCount) {
            binding.layoutRefresh.setEnableLoadMore(true);
        }
    }

    /**
     * Fetches just the rows for the already incremented page, without counting again, over the
     * same month range.
     */
    private List queryPageRecords(Integer integer) {
        Calendar start = Calendar.getInstance();
        start.set(year, month, 1, 0, 0, 0);
        start.set(Calendar.MILLISECOND, 0);
        long from = start.getTimeInMillis();
        start.set(Calendar.MONTH, month + 1);
        long to = start.getTimeInMillis();

        List list;
        if (sortId == -1) {

            list = AppContainer.getInstance().getDatabase().targetDao().queryByDateRange(from, to, page, 20);
        } else {

            list = AppContainer.getInstance().getDatabase().targetDao().queryBySortAndDateRange(sortId, from, to, page, 20);
        }

        return list;
    }

    /**
     * Appends to the existing rows; load-more is switched back on unless this was the last page.
     */
    private void appendPage(List list) {
        adapter.appendItems(list);
        if (page < pageCount) {
            binding.layoutRefresh.setEnableLoadMore(true);
        }
    }
}
