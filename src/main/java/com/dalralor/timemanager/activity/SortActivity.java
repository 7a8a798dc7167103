/*
 * Shows every sort category stored in the database as a list with its plan, target and focus
 * counts, and lets the user add, edit and delete categories. Every database action (load, insert,
 * save, delete) goes through runAsync, which hands the full list returned by the DAO to showSorts,
 * so the screen is always redrawn from a fresh getAll rather than patched. A select mode, toggled
 * by the edit icon, reuses the same list: selectedPositions holds adapter positions, and showSorts
 * always leaves select mode, which clears them before the new list arrives. After a change, a
 * package broadcast announces that sorts changed.
 */
package com.dalralor.timemanager.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import util.Callback;
import util.DateUtils;
import app.config.FocusPrefs;
import app.config.SortIcons;
import app.db.dao.AppContainer;
import app.db.dao.SortWithCounts;

import com.bumptech.glide.Glide;
import com.dalralor.timemanager.R;
import com.dalralor.timemanager.adapter.LAdapter;
import com.dalralor.timemanager.databinding.SortActivityBinding;
import com.dalralor.timemanager.databinding.SortItemBinding;
import com.dalralor.timemanager.db.SortData;
import com.dalralor.timemanager.dialog.SortEditDialog;
import com.dalralor.timemanager.dialog.TipDialog;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class SortActivity extends BaseActivity {

    private SortActivityBinding binding;
    private LAdapter adapter;
    /**
     * True while the list is in multi-select mode; item clicks then toggle selection instead of
     * opening the edit dialog.
     */
    private boolean selectMode;
    /**
     * Adapter positions (Integer) chosen in select mode, not sort ids; they are only valid for the
     * list currently shown, which is why every path that replaces the list clears them.
     */
    private Set selectedPositions;

    /**
     * Deletes the sorts whose ids are in list, then shows the list read back afterwards; callback
     * runs once that list is on screen.
     */
    private void deleteSorts(List list, Callback callback) {
        disposables.add(runAsync(
            Observable.just(1).map(__ -> removeSorts(list, __)),
            callback
        ));
    }

    /**
     * Shared tail for every database action: the given chain is tracked in disposables, and the
     * list it yields goes to showSorts together with callback, which may be null.
     */
    private Disposable runAsync(Observable observable, Callback callback) {
        return observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(__ -> showSorts(callback, (List) __));
    }

    /**
     * Initial read with no follow-up action, hence the null callback.
     */
    private void loadSorts() {
        disposables.add(runAsync(
            Observable.just(1).map(__ -> queryAllSorts(__)),
            null
        ));
    }

    /**
     * Builds a row without an id and inserts it, then returns the whole table so the caller
     * redraws everything, the new row included.
     */
    private static List insertSort(String title, int imageIndex, int color, Integer __) {
        SortData sortData = new SortData();
        sortData.title = title;
        sortData.imageIndex = imageIndex;
        sortData.color = color;
        AppContainer.getInstance().getDatabase().sortDao().insert(new SortData[]{sortData});
        return AppContainer.getInstance().getDatabase().sortDao().getAll();
    }

    /**
     * Besides deleting the rows, resets any stored focus, target or plan sort id that pointed at a
     * deleted sort to -1. For example, deleting ids [2, 4] while the focus sort id is 4 sets only
     * that one to -1. The table is read again after the delete, so the returned list no longer
     * holds the removed rows.
     */
    private static List removeSorts(List list, Integer __) {
        AppContainer.getInstance().getDatabase().sortDao().delete(list);
        if (list.contains(FocusPrefs.getFocusSortId())) {
            FocusPrefs.setFocusSortId(-1);
        }
        if (list.contains(FocusPrefs.getTargetSortId())) {
            FocusPrefs.setTargetSortId(-1);
        }
        if (list.contains(FocusPrefs.getPlanSortId())) {
            FocusPrefs.setPlanSortId(-1);
        }
        return AppContainer.getInstance().getDatabase().sortDao().getAll();
    }

    /**
     * Leaves select mode first, so positions chosen on the old list never carry over to the new
     * one, then swaps in the list. An empty list hides the edit icon, since there is nothing to
     * select, and shows the empty message. The callback runs last, after the screen reflects the
     * change.
     */
    private void showSorts(Callback callback, List sorts) {
        selectMode = false;
        refreshSelectMode();
        adapter.submitItems(sorts);
        if (sorts.isEmpty()) {
            binding.ivEdit.setVisibility(View.GONE);
            binding.tvEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.ivEdit.setVisibility(View.VISIBLE);
            binding.tvEmpty.setVisibility(View.GONE);
        }
        if (callback != null) {
            callback.run();
        }
    }

    private static List queryAllSorts(Integer __) {
        return AppContainer.getInstance().getDatabase().sortDao().getAll();
    }

    /**
     * Routes the toolbar arrow through onBackPressed so it also exits select mode before leaving.
     */
    private void onNavigationClick(View view) {
        onBackPressed();
    }

    private void broadcastSortChanged() {
        sendPackageBroadcast("com.dalralor.timemanager.data.Constant.ACTION_SORT_CHANGED");
    }

    /**
     * Maps each selected position to the sort id at that position in the adapter; positions come
     * from a HashSet, so the id order need not match the display order.
     */
    private void deleteSelectedSorts() {
        List list = new ArrayList();
        for (Iterator iterator = selectedPositions.iterator(); iterator.hasNext();) {
            list.add(Integer.valueOf(((SortWithCounts) adapter.getItem(((Integer) iterator.next()).intValue())).id));
        }
        deleteSorts(list, () -> notifySortRemoved());
    }

    /**
     * With nothing selected only a toast appears; otherwise deletion waits for the user to confirm
     * in the TipDialog.
     */
    private void confirmDelete(View view) {
        if (selectedPositions.isEmpty()) {
            showToast("请选择要删除的条目！");
        } else {
            new TipDialog(this, () -> deleteSelectedSorts())
                .showMessage("是否删除此数据？\n删除后不可恢复，请谨慎操作！", "删除");
        }
    }

    /**
     * The broadcast goes out only after the refreshed list is shown, through addSort's callback.
     */
    private void addSortFromDialog(String name, int imageIndex, int color) {
        addSort(name, imageIndex, color, () -> broadcastSortChanged());
    }

    private void showAddDialog(View view) {
        new SortEditDialog(this, (title, selectedImage, selectedColor) ->
            addSortFromDialog(title, selectedImage, selectedColor)
        ).show();
    }

    /**
     * Leaving select mode this way also clears the selection inside refreshSelectMode.
     */
    private void toggleSelectMode(View view) {
        selectMode = !selectMode;
        refreshSelectMode();
    }

    private void notifySortEdited() {
        sendPackageBroadcast("com.dalralor.timemanager.data.Constant.ACTION_SORT_CHANGED");
    }

    /**
     * Passes the item's existing id on, so the row saveSort writes carries the edited sort's key.
     */
    private void updateSort(SortWithCounts item, String newTitle, int newImage, int newColor) {
        editSort(item.id, newTitle, newImage, newColor, () -> notifySortEdited());
    }

    /**
     * In select mode a click flips that position's membership and rebinds only that row; outside
     * it, the row's current title, image and color prefill the edit dialog. Because
     * selectedPositions is a Set, remove(position) removes the boxed value, not an element at an
     * index.
     */
    private void onItemClick(LAdapter adapter, View view, int position) {
        if (selectMode) {
            if (selectedPositions.contains(position)) {
                selectedPositions.remove(position);
            } else {
                selectedPositions.add(position);
            }
            this.adapter.notifyItemChanged(position);
        } else {
            SortWithCounts item = (SortWithCounts) this.adapter.getItem(position);
            new SortEditDialog(this, (newTitle, newImage, newColor) ->
                updateSort(item, newTitle, newImage, newColor)
            ).showWithData(item.title, item.imageIndex, item.color);
        }
    }

    /**
     * Selects all when anything is unselected and clears all when everything is selected. With
     * three rows and {1} chosen, the loop adds 0, 1 and 2, giving size 3; the next tap sees 3 == 3
     * and clears. An empty list counts as fully selected and just clears.
     */
    private void toggleSelectAll(View view) {
        if (selectedPositions.size() == adapter.getItemCount()) {
            selectedPositions.clear();
        } else {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                selectedPositions.add(Integer.valueOf(i));
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Entry point for other screens; the activity reads no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SortActivity.class));
    }

    private void notifySortRemoved() {
        sendPackageBroadcast("com.dalralor.timemanager.data.Constant.ACTION_SORT_CHANGED");
    }

    /**
     * Same as insertSort except the id is set; note the argument order differs from editSort's,
     * with the image index before the title.
     */
    private static List saveSort(int id, int imageIndex, String title, int color, Integer __) {
        SortData sortData = new SortData();
        sortData.id = id;
        sortData.imageIndex = imageIndex;
        sortData.title = title;
        sortData.color = color;
        AppContainer.getInstance().getDatabase().sortDao().insert(new SortData[]{sortData});
        return AppContainer.getInstance().getDatabase().sortDao().getAll();
    }

    /**
     * callback runs after the refreshed list is displayed, not when the insert finishes.
     */
    public void addSort(String name, int imageIndex, int color, Callback callback) {
        disposables.add(runAsync(
            Observable.just(1).map(__ -> insertSort(name, imageIndex, color, __)),
            callback
        ));
    }

    /**
     * Same flow as addSort, but through saveSort so the existing id is kept.
     */
    public void editSort(int id, String title, int imageIndex, int color, Callback callback) {
        disposables.add(runAsync(
            Observable.just(1).map(__ -> saveSort(id, imageIndex, title, color, __)),
            callback
        ));
    }

    /**
     * Applies selectMode to the toolbar icon, add button and bottom bar. Leaving select mode
     * empties selectedPositions; notifyDataSetChanged then rebinds every row so check marks appear
     * or disappear together.
     */
    private void refreshSelectMode() {
        if (selectMode) {
            binding.ivEdit.setImageResource(R.mipmap.all_done);
            binding.ivAdd.setVisibility(View.GONE);
            binding.layoutBottom.setVisibility(View.VISIBLE);
        } else {
            binding.ivEdit.setImageResource(R.mipmap.all_edit);
            binding.ivAdd.setVisibility(View.VISIBLE);
            binding.layoutBottom.setVisibility(View.GONE);
            selectedPositions.clear();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves select mode and stays on the screen; only a press outside select mode
        // closes the activity.
        if (selectMode) {
            selectMode = false;
            refreshSelectMode();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SortActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        addStatusBarMargin(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(view ->
            onNavigationClick(view)
        );
        binding.ivAdd.setOnClickListener(view ->
            showAddDialog(view)
        );
        binding.ivEdit.setOnClickListener(view ->
            toggleSelectMode(view)
        );
        // Must exist before rows are bound and before loadSorts, since bindSortItem and showSorts
        // both read it.
        selectedPositions = new HashSet();
        (adapter = new LAdapter(this, SortItemBinding.class) {
            @Override
            public void bindItem(Context context, ViewBinding viewBinding, Object item, int position) {
                bindSortItem(context, (SortItemBinding) viewBinding, (SortWithCounts) item, position);
            }

            // Loads the icon from the app's assets through SortIcons.SORT_IMAGES[imageIndex], so
            // the index must lie within that array. The check mark is visible only in select mode,
            // and its selected state mirrors whether this position is in selectedPositions.
            public void bindSortItem(Context context, SortItemBinding binding, SortWithCounts item, int position) {
                Glide.with(context)
                    .load("file:///android_asset/" + SortIcons.SORT_IMAGES[item.imageIndex])
                    .into(binding.ivImage);
                binding.tvTitle.setText(item.title);
                binding.colorView.setBackgroundTintList(ColorStateList.valueOf(item.color));
                binding.tvPlanCount.setText("计划：" + item.planCount + "个");
                binding.tvTargetCount.setText("打卡：" + item.targetCount + "个");
                binding.tvFocusCount.setText("专注：" + item.focusCount + "个");
                if (selectMode) {
                    binding.ivCheck.setVisibility(View.VISIBLE);
                    if (selectedPositions.contains(position)) {
                        binding.ivCheck.setSelected(true);
                    } else {
                        binding.ivCheck.setSelected(false);
                    }
                } else {
                    binding.ivCheck.setVisibility(View.GONE);
                }
            }
        }).setOnItemClickListener((adapter, view, position) ->
            onItemClick(adapter, view, position)
        );
        // No item animator, so notifyItemChanged on a selection toggle redraws the row without the
        // default change animation.
        binding.rvSort.setItemAnimator(null);
        binding.rvSort.setAdapter(adapter);
        binding.rvSort.setLayoutManager(new LinearLayoutManager(this));
        // 20 dp in pixels; the first row gets this gap above and below, every other row only
        // below, so rows are evenly separated and the list has matching top and bottom margins.
        int spacing = DateUtils.dpToPx(this, 20.0f);
        binding.rvSort.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(0, spacing, 0, spacing);
                } else {
                    outRect.set(0, 0, 0, spacing);
                }
            }
        });
        binding.tvAll.setOnClickListener(view ->
            toggleSelectAll(view)
        );
        binding.tvDelete.setOnClickListener(view ->
            confirmDelete(view)
        );
        // The first load comes last, once the adapter and listeners exist, because showSorts uses
        // both.
        loadSorts();
    }
}
