/*
 * Lists stored focus records for one calendar month in pages of 20, optionally filtered by a sort
 * category chosen from tabs. The fields year, month, selectedSortId, pageIndex and pageCount are
 * shared state read by the query methods. Every change of month or tab goes through
 * reloadFirstPage, which resets to page 1, counts the matching records to derive pageCount and
 * replaces the list; onLoadMore appends later pages. GAdapter groups records under one date header
 * per day. Edit mode adds check icons; selected positions are mapped to focus ids, deleted, and
 * the first page is reloaded with a package broadcast.
 */
package com.dalralor.timemanager.activity.focus;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.dalralor.timemanager.R;
import com.dalralor.timemanager.activity.BaseActivity;
import com.dalralor.timemanager.adapter.GAdapter;
import com.dalralor.timemanager.databinding.FocusHistoryActivityBinding;
import com.dalralor.timemanager.databinding.FocusHistoryItemDateBinding;
import com.dalralor.timemanager.databinding.FocusHistoryItemFocusBinding;
import com.dalralor.timemanager.db.SortData;
import com.dalralor.timemanager.dialog.MonthDialog;
import com.dalralor.timemanager.dialog.TipDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.config.SortIcons;
import app.db.dao.AppContainer;
import app.db.dao.FocusProgress;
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
import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.schedulers.Schedulers;

public class FocusHistoryActivity extends BaseActivity {

    private FocusHistoryActivityBinding binding;
    /**
     * month is zero-based as in Calendar (0 to 11), which is how onCreate reads it and how the
     * query methods pass it to Calendar.set.
     */
    private int year, month;
    /**
     * -1 is the id given to the prepended tab in loadSortTabs, and the queries treat it as no
     * category filter.
     */
    private int selectedSortId;
    private GAdapter adapter;
    private boolean editMode;
    /**
     * pageIndex is the 1-based page last requested; pageCount is the number of 20-record pages
     * derived from the last count query.
     */
    private int pageIndex, pageCount;
    /**
     * The next-page load in flight; a delete or reload drops it, so its rows of the old month,
     * tab or page are never appended to the new list.
     */
    private Disposable pageTask;
    /**
     * Holds adapter positions (boxed Integer), not record ids. updateEditMode clears it whenever
     * edit mode ends, which also happens every time the list is replaced.
     */
    private Set selectedPositions;

    /**
     * December wraps to January of the next year: month 11 becomes 0 and year grows by one. The
     * header is updated and page 1 of the new month reloaded.
     */
    private void nextMonth(View view) {
        if(month<11){
            month++;
        }else{
            year++;
            month=0;
        }
        binding.tvDate.setText(DateUtils.formatYearMonth(year,month));
        reloadFirstPage();
    }

    /**
     * January wraps back to December of the previous year: month 0 becomes 11 and year drops by
     * one.
     */
    private void previousMonth(View view) {
        if(month>0){
            month--;
        }else{
            year--;
            month=11;
        }
        binding.tvDate.setText(DateUtils.formatYearMonth(year,month));
        reloadFirstPage();
    }

    private void setMonth(int year, int month) {
        this.year=year;
        this.month=month;
        binding.tvDate.setText(DateUtils.formatYearMonth(year,month));
        reloadFirstPage();
    }

    private void onMonthClick(View v) {
        // The dialog opens on the currently shown year and month; the picked pair goes through
        // setMonth, which reloads the list.
        new MonthDialog(this,(year, month) ->{
            setMonth(year,month);
        }).show(this.year,this.month);
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    private void toggleEditMode(View view) {
        editMode=!editMode;
        updateEditMode();
    }

    /**
     * Only acts in edit mode. It toggles the row's position in the selection and redraws just that
     * row so its check icon updates.
     */
    private void onItemClick(GAdapter adapter, View view, int position) {
        if (editMode){
            if(selectedPositions.contains(position)){
                selectedPositions.remove(position);
            }else{
                selectedPositions.add(position);
            }
            this.adapter.notifyItemChangedAt(position);
        }
    }

    private void onSelectAllClick(View view) {
        // Works as a toggle. If every row is already selected, the selection is cleared; otherwise
        // every record (not the date headers) is added. For example, 5 rows with 2 selected become 5
        // selected.
        int count = adapter.getDataCount();
        if(selectedPositions.size()==count){
            selectedPositions.clear();
        }else{
            for (int i = 0; i < count; i++) {
                selectedPositions.add(i);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void onDeleteClick(View view) {
        // With nothing selected, only a toast is shown and no confirmation dialog opens.
        int size = selectedPositions.size();
        if(size==0){
            showToast("请选择要删除的条目！");
            return;
        }
        new TipDialog(this,this::deleteSelected)
                .showMessage("是否删除此数据？\n删除后不可恢复，请谨慎操作！","删除");
    }

    private void deleteSelected() {
        // Positions are resolved to focusId through the adapter's current items, so this must run
        // before the list is replaced. The unordered set iteration does not matter because only
        // the ids are collected.
        List<Integer> ids = new ArrayList<>();
        for (Object p : selectedPositions) {
            FocusProgress progress = (FocusProgress) adapter.getItem((int) p);
            ids.add(progress.focusId);
        }
        deleteRecords(ids);
    }

    /**
     * Load-more is switched off and the page reset to 1 before the chain runs. queryAfterDelete
     * deletes the ids and re-reads the first page, and onRecordsLoaded shows the result.
     */
    private void deleteRecords(List<Integer> ids) {
        binding.layoutRefresh.setEnableLoadMore(false);
        pageIndex = 1;
        if (pageTask != null) disposables.remove(pageTask);
        disposables.add(Observable
                .just(pageIndex)
                .map((p)->queryAfterDelete(ids,p))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRecordsLoaded));
    }

    /**
     * Used for every month and tab change. pageIndex is reset to 1 before the chain runs because
     * queryFirstPage reads the field; load-more stays off until onFirstPageLoaded decides whether
     * more pages exist.
     */
    private void reloadFirstPage() {
        binding.layoutRefresh.setEnableLoadMore(false);
        pageIndex = 1;
        if (pageTask != null) disposables.remove(pageTask);
        disposables.add(Observable
                .just(1)
                .map(this::queryFirstPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFirstPageLoaded));
    }

    private List queryAfterDelete(List<Integer> ids,Integer page) {
        AppContainer.getInstance().getDatabase()
                .focusDao()
                .deleteByIds(ids);
        // The range starts at midnight on the 1st of the selected month. The end comes from
        // setting MONTH to month+1 on the same calendar; lenient Calendar rolls 12 into January of
        // the next year, so month 11 ends on January 1 of year+1.
        Calendar calendar=Calendar.getInstance();
        calendar.set(year,month,1,0,0,0);
        calendar.set(Calendar.MILLISECOND,0);
        long startDate=calendar.getTimeInMillis();
        calendar.set(Calendar.MONTH,month+1);
        long endDate=calendar.getTimeInMillis();
        long count;
        List items;
        if(selectedSortId==-1){
            count=AppContainer.getInstance().getDatabase().focusDao()
                    .countByDate(startDate,endDate);
            items=AppContainer.getInstance().getDatabase().focusDao()
                    .queryByDate(startDate,endDate,pageIndex,20);
        }else{
            count=AppContainer.getInstance().getDatabase().focusDao()
                    .countBySort(selectedSortId,startDate,endDate);
            items=AppContainer.getInstance().getDatabase().focusDao()
                    .queryBySort(selectedSortId,startDate,endDate, pageIndex,20);
        }
        // The float division keeps the last partial page: 41 records give 41/20f = 2.05, which
        // rounds up to 3 pages, whereas integer division would give 2. With 0 records pageCount is
        // 0, so load-more stays off.
        pageCount= (int) Math.ceil(count/20f);
        return items;
    }

    /**
     * Replaces the list and leaves edit mode, which clears the now stale selection. It shows
     * either the empty text or the edit button, and re-enables load-more only when pageIndex is
     * below pageCount.
     */
    private void onRecordsLoaded(List records) {
        editMode=false;
        updateEditMode();
        adapter.submitItems(records);
        if(records.isEmpty()){
            binding.ivEdit.setVisibility(View.GONE);
            binding.tvEmpty.setVisibility(View.VISIBLE);
        }else{
            binding.ivEdit.setVisibility(View.VISIBLE);
            binding.tvEmpty.setVisibility(View.GONE);
        }
        if(pageIndex<pageCount){
            binding.layoutRefresh.setEnableLoadMore(true);
        }
        // Sent only after a delete; the plain reload in onFirstPageLoaded sends no broadcast.
        sendPackageBroadcast("com.dalralor.timemanager.data.Constant.ACTION_FOCUS_HISTORY_CHANGED");
    }

    private List queryFirstPage(Integer integer) {
        Calendar calendar=Calendar.getInstance();
        calendar.set(year,month,1,0,0,0);
        calendar.set(Calendar.MILLISECOND,0);
        long startDate=calendar.getTimeInMillis();
        calendar.set(Calendar.MONTH,month+1);
        long endDate=calendar.getTimeInMillis();
        long count;
        List items;
        if(selectedSortId==-1){
            count=AppContainer.getInstance().getDatabase().focusDao()
                    .countByDate(startDate,endDate);
            items=AppContainer.getInstance().getDatabase().focusDao()
                    .queryByDate(startDate,endDate,pageIndex,20);
        }else{
            count=AppContainer.getInstance().getDatabase().focusDao()
                    .countBySort(selectedSortId,startDate,endDate);
            items=AppContainer.getInstance().getDatabase().focusDao()
                    .queryBySort(selectedSortId,startDate,endDate, pageIndex,20);
        }
        pageCount= (int) Math.ceil(count/20f);
        return items;
    }

    /**
     * Same handling as onRecordsLoaded, but without the broadcast, since no data changed.
     */
    private void onFirstPageLoaded(List records) {
        editMode=false;
        updateEditMode();
        adapter.submitItems(records);
        if(records.isEmpty()){
            binding.ivEdit.setVisibility(View.GONE);
            binding.tvEmpty.setVisibility(View.VISIBLE);
        }else{
            binding.ivEdit.setVisibility(View.VISIBLE);
            binding.tvEmpty.setVisibility(View.GONE);
        }
        if(pageIndex<pageCount){
            binding.layoutRefresh.setEnableLoadMore(true);
        }
    }

    /**
     * finishLoadMore(200) ends the footer's loading state after 200 ms. The page advances only
     * while pages remain: with pageIndex 3 and pageCount 3, nothing is fetched.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        binding.layoutRefresh.finishLoadMore(200);
        if(pageIndex<pageCount){
            pageIndex++;
            loadNextPage();
        }
    }

    /**
     * Load-more is off while the page is fetched, so another scroll to the bottom cannot request a
     * page before this one arrives. queryPage reads the already incremented pageIndex.
     */
    private void loadNextPage() {
        binding.layoutRefresh.setEnableLoadMore(false);
        disposables.add(pageTask = Observable
                .just(1)
                .map(this::queryPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMoreLoaded));
    }

    /**
     * Uses the same month range and category filter as queryFirstPage but runs no count query, so
     * pageCount stays as the first page computed it.
     */
    private List queryPage(Integer integer) {
        Calendar calendar=Calendar.getInstance();
        calendar.set(year,month,1,0,0,0);
        calendar.set(Calendar.MILLISECOND,0);
        long startDate=calendar.getTimeInMillis();
        calendar.set(Calendar.MONTH,month+1);
        long endDate=calendar.getTimeInMillis();
        List items;
        if(selectedSortId==-1){
            items=AppContainer.getInstance().getDatabase()
                    .focusDao().queryByDate(startDate,endDate,pageIndex,20);
        }else{
            items=AppContainer.getInstance().getDatabase()
                    .focusDao().queryBySort(selectedSortId,startDate,endDate, pageIndex,20);
        }
        return items;
    }

    /**
     * Appends rather than replaces, so rows already shown keep their positions.
     */
    private void onMoreLoaded(List records) {
        adapter.appendItems(records);
        if(pageIndex<pageCount){
            binding.layoutRefresh.setEnableLoadMore(true);
        }
    }

    private void initTabs() {
        disposables.add(Observable
                .just(1)
                .map(this::loadSortTabs)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::addTabs));
    }

    /**
     * Prepends an entry with id -1 to the stored sorts and builds one tab per entry, tagged with
     * its id for onTabSelected. Each icon is decoded from an asset stream, which is closed after
     * decoding. A missing asset throws IOException.
     */
    private List<TabLayout.Tab> loadSortTabs(Integer i) throws IOException {
        List<SortData> sortDataList=AppContainer.getInstance().getDatabase().sortDao().getAll();
        SortData all=new SortData();
        all.title="全部";
        all.id=-1;
        sortDataList.add(0,all);
        List<TabLayout.Tab> tabs=new ArrayList<>();
        for (int j = 0; j < sortDataList.size(); j++) {
            SortData sd=sortDataList.get(j);
            InputStream inputStream;
            // Index 0 is the prepended entry, which has no imageIndex of its own, so it gets the
            // default icon.
            if(j==0){
                inputStream=getAssets().open("sort/image/sort_default.png");
            }else{
                inputStream=getAssets().open(SortIcons.SORT_IMAGES[sd.imageIndex]);
            }
            Drawable drawable=Drawable.createFromStream(inputStream,null);
            inputStream.close();
            tabs.add(binding.tlSort.newTab()
                    .setTag(sd.id)
                    .setText(sd.title)
                    .setIcon(drawable));
        }
        return tabs;
    }

    /**
     * TabLayout selects the first tab added to an empty layout, which fires onTabSelected with id
     * -1 and triggers the first reloadFirstPage; onCreate does not load the list itself.
     */
    private void addTabs(List<TabLayout.Tab> tabs){
        for (int i = 0; i < tabs.size(); i++) {
            binding.tlSort.addTab(tabs.get(i));
        }
    }

    /**
     * Leaving edit mode clears the selection. A full redraw is needed because every row shows or
     * hides its check icon in bindFocus.
     */
    private void updateEditMode(){
        if(editMode){
            binding.ivEdit.setImageResource(R.mipmap.all_done);
            binding.layoutBottom.setVisibility(View.VISIBLE);
        }else{
            binding.ivEdit.setImageResource(R.mipmap.all_edit);
            binding.layoutBottom.setVisibility(View.GONE);
            selectedPositions.clear();
        }
        adapter.notifyDataSetChanged();
    }

    public static void start(Context context){
        Intent intent=new Intent(context,FocusHistoryActivity.class);
        context.startActivity(intent);
    }

    /**
     * Back first leaves edit mode and closes the screen only when not editing.
     */
    @Override
    public void onBackPressed() {
        if(editMode){
            editMode=false;
            updateEditMode();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding= FocusHistoryActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        addStatusBarMargin(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
        Calendar calendar=Calendar.getInstance();
        this.year=calendar.get(Calendar.YEAR);
        this.month=calendar.get(Calendar.MONTH);
        binding.tvDate.setText(DateUtils.formatYearMonth(year,month));
        binding.ivNext.setOnClickListener(this::nextMonth);
        binding.ivPrevious.setOnClickListener(this::previousMonth);
        binding.tvDate.setOnClickListener(this::onMonthClick);
        binding.ivEdit.setOnClickListener(this::toggleEditMode);
        binding.tlSort.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag set in loadSortTabs is a boxed sort id, unboxed here into the filter
                // used by the queries.
                selectedSortId= (int) tab.getTag();
                reloadFirstPage();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        selectedPositions=new HashSet();
        // GAdapter is given the row binding and the date-header binding; isSameGroup decides where
        // a new date header starts between adjacent records.
        this.adapter=new GAdapter(this,FocusHistoryItemFocusBinding.class, FocusHistoryItemDateBinding.class){

            @Override
            public boolean isSameGroup(Object item0, Object item1) {
                return isSameDay((FocusProgress) item0,(FocusProgress) item1);
            }

            @Override
            public void bindGroup(Context context, ViewBinding bindingGroup, Object group) {
                bindDate(context, (FocusHistoryItemDateBinding) bindingGroup,(FocusProgress) group);
            }

            @Override
            public void bindItem(Context context, ViewBinding bindingItem, Object item, int position) {
                bindFocus(context, (FocusHistoryItemFocusBinding) bindingItem,(FocusProgress) item,position);
            }


            // Compares year, month and day-of-month in the calendar's default time zone, so the
            // same day number in different months counts as different groups.
            public boolean isSameDay(FocusProgress p0, FocusProgress p1){
                Calendar calendar=Calendar.getInstance();
                calendar.setTimeInMillis(p0.date);
                int y0 = calendar.get(Calendar.YEAR);
                int m0 = calendar.get(Calendar.MONTH);
                int d0 = calendar.get(Calendar.DAY_OF_MONTH);
                calendar.setTimeInMillis(p1.date);
                int y1 = calendar.get(Calendar.YEAR);
                int m1 = calendar.get(Calendar.MONTH);
                int d1 = calendar.get(Calendar.DAY_OF_MONTH);
                return y0 == y1 && m0 == m1 && d0 == d1;
            }

            public void bindDate(Context context, FocusHistoryItemDateBinding binding, FocusProgress p){
                binding.tvDate.setText(DateUtils.formatDateTime(p.date,"M月d日"));
            }

            public void bindFocus(Context context, FocusHistoryItemFocusBinding binding, FocusProgress p,int position){
                // Records with sortId -1 show the default icon and the uncategorized label; others
                // take their icon from SortIcons by sortImageIndex, plus their sort title.
                if(p.sortId==-1){
                    Glide.with(context)
                            .load("file:///android_asset/sort/image/sort_default.png")
                            .into(binding.ivImage);
                    binding.tvSort.setText("无分类");
                }else{
                    Glide.with(context)
                            .load("file:///android_asset/"+SortIcons.SORT_IMAGES[p.sortImageIndex])
                            .into(binding.ivImage);
                    binding.tvSort.setText(p.sortTitle);
                }
                binding.tvDuration.setText("时长："+ DateUtils.millisToMinutes(p.duration)+"m");
                binding.tvCount.setText("轮数："+ p.finishCount+"/"+p.count);
                if(TextUtils.isEmpty(p.title)){
                    binding.titleText.setVisibility(View.GONE);
                }else{
                    binding.titleText.setText(p.title);
                    binding.titleText.setVisibility(View.VISIBLE);
                }
                binding.tvDate.setText(DateUtils.formatDateTime(p.date,"HH:mm"));
                int percent=p.progressPercent();
                binding.progressText.setText(percent+"%");
                // Only exactly 100 percent gets the first color; any lower value gets the second.
                if(percent==100){
                    binding.progressText.setTextColor(Color.parseColor("#59c3fc"));
                }else{
                    binding.progressText.setTextColor(Color.parseColor("#bd1531"));
                }
                // The check state is read from selectedPositions by adapter position, so a row
                // keeps its selection when it is rebound while scrolling.
                if(editMode){
                    binding.checkIcon.setVisibility(View.VISIBLE);
                    if(selectedPositions.contains(position)){
                        binding.checkIcon.setSelected(true);
                    }else{
                        binding.checkIcon.setSelected(false);
                    }
                }else{
                    binding.checkIcon.setVisibility(View.GONE);
                }
            }
        };
        adapter.setOnItemClickListener(this::onItemClick);
        // With no item animator, notifyItemChangedAt redraws a toggled row without a change
        // animation.
        binding.rvFocus.setItemAnimator(null);
        binding.rvFocus.setAdapter(adapter);
        binding.rvFocus.setLayoutManager(new LinearLayoutManager(this));
        int padding= DateUtils.dpToPx(this,20.0F);
        binding.rvFocus.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first row gets 20 dp above and below, and every other row only below, so the
                // gap is the same at the top edge and between rows.
                int itemPosition=parent.getChildAdapterPosition(view);
                if(itemPosition==0){
                    outRect.set(0,padding,0,padding);
                }else{
                    outRect.set(0,0,0,padding);
                }
            }
        });
        binding.layoutRefresh.setRefreshFooter(new ClassicsFooter(this));
        binding.layoutRefresh.setOnLoadMoreListener(this::onLoadMore);
        binding.tvAll.setOnClickListener(this::onSelectAllClick);
        binding.tvDelete.setOnClickListener(this::onDeleteClick);
        // The list itself is loaded only when addTabs adds the first tab and its selection fires.
        initTabs();
    }

    @Override
    protected void onDestroy() {
        // Removes the tab listeners so tab selection can no longer call reloadFirstPage once the
        // activity is being destroyed.
        binding.tlSort.clearOnTabSelectedListeners();
        super.onDestroy();
    }
}
