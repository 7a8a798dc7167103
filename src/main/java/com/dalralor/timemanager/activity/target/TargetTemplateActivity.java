/*
 * Shows the saved target templates in a list and lets the user add, edit and delete them. Every
 * database change goes through runAsync: a DAO call on the io scheduler that ends in queryAll,
 * whose full result comes back on the main thread to showTemplates. showTemplates resubmits the
 * list, leaves edit mode and then runs the optional callback that sends the change broadcast. The
 * click handlers and the row binder share editMode and selectedItems: rows show a checkbox only in
 * edit mode, and a click in edit mode toggles a position in the set instead of opening the edit
 * dialog.
 */
package com.dalralor.timemanager.activity.target;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.dalralor.timemanager.R;
import com.dalralor.timemanager.activity.BaseActivity;
import com.dalralor.timemanager.adapter.LAdapter;
import com.dalralor.timemanager.databinding.TargetTemplateActivityBinding;
import com.dalralor.timemanager.databinding.TargetTemplateItemBinding;
import com.dalralor.timemanager.dialog.TargetTemplateEditDialog;
import com.dalralor.timemanager.dialog.TipDialog;

import app.config.SortIcons;

import app.db.dao.AppContainer;
import app.db.dao.TargetTemplateData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import util.Callback;
import util.DateUtils;

/**
 * 目标模板页面 Activity。
 * <p>
 * 负责模板列表展示、新增、编辑、删除和批量选择。
 * </p>
 */
public class TargetTemplateActivity extends BaseActivity {

    private TargetTemplateActivityBinding binding;
    private LAdapter adapter;
    /**
     * True while the list is in multi-select mode; every list refresh and a back press in edit
     * mode reset it to false.
     */
    private boolean editMode;
    /**
     * Holds adapter positions, not template ids, of the checked rows; they only hold for the list
     * shown when they were picked, which is why showTemplates clears them on each reload.
     */
    private Set<Integer> selectedItems;

    /**
     * 启动模板页面。
     *
     * @param context Android 上下文，用于跳转模板页面
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, TargetTemplateActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TargetTemplateActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        addStatusBarMargin(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
        binding.ivAdd.setOnClickListener(v -> showAddDialog(v));
        binding.ivEdit.setOnClickListener(v -> toggleEditMode(v));
        // The set is created before loadTemplates fills the list, since bindTemplate reads it
        // whenever edit mode is on.
        selectedItems = new HashSet<>();
        (adapter = new LAdapter(this, TargetTemplateItemBinding.class) {

            // Fills one row with the title and the minutes plus the 分钟 suffix. In edit mode the
            // checkbox's selected state mirrors whether this position is in selectedItems; outside
            // edit mode the checkbox is GONE and takes no layout space.
            public void bindTemplate(Context context, final TargetTemplateItemBinding binding, final TargetTemplateData data, int position) {
                // The icon index selects a file name under the app assets; an index outside
                // SortIcons.TARGET_IMAGES throws here during binding.
                Glide.with(context).load("file:///android_asset/" + SortIcons.TARGET_IMAGES[data.imageIndex]).into(binding.ivImage);
                binding.tvTitle.setText(data.title);
                binding.tvMinute.setText(data.minute + "分钟");
                if (editMode) {
                    binding.ivChk.setVisibility(View.VISIBLE);
                    if (selectedItems.contains(position)) {
                        binding.ivChk.setSelected(true);
                    } else {
                        binding.ivChk.setSelected(false);
                    }
                } else {
                    binding.ivChk.setVisibility(View.GONE);
                }
            }

            @Override
            public void bindItem(Context context, final ViewBinding binding, final Object item, int position) {
                // LAdapter only calls the generic bindItem, so this override casts the row binding
                // and the data and forwards them to bindTemplate.
                bindTemplate(context, (TargetTemplateItemBinding) binding, (TargetTemplateData) item, position);
            }
        }).setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        // With no item animator, the notifyItemChanged made on each checkbox toggle redraws the
        // row at once instead of running the default change animation.
        binding.rvTemplate.setItemAnimator(null);
        binding.rvTemplate.setAdapter(adapter);
        binding.rvTemplate.setLayoutManager(new LinearLayoutManager(this));
        // The row gap in pixels is computed once and captured by the decoration below.
        final int offset = DateUtils.dpToPx(this, 20f);
        binding.rvTemplate.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first row gets the gap above and below, every other row only below, so the
                // list starts with one gap and each pair of rows is separated by exactly one;
                // three rows give gap, row, gap, row, gap, row, gap.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(0, offset, 0, offset);
                } else {
                    outRect.set(0, 0, 0, offset);
                }
            }
        });
        binding.tvAll.setOnClickListener(v -> toggleSelectAll(v));
        binding.tvDelete.setOnClickListener(v -> confirmDelete(v));
        // This is the initial fill; through showTemplates it also hides the edit button and shows
        // the empty text when there are no templates.
        loadTemplates();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves edit mode and drops the selection; only a back press outside edit mode
        // closes the page.
        if (editMode) {
            editMode = false;
            updateEditModeUi();
        } else {
            super.onBackPressed();
        }
    }

    private void loadTemplates() {
        // The emitted 1 is only a trigger that queryTemplates ignores; no callback is passed, so
        // the initial load sends no broadcast.
        disposables.add(runAsync(
                Observable.just(1)
                        .map(given -> queryTemplates(given)),
                null
        ));
    }

    /**
     * Deletes the templates whose ids are in ids and then reloads
     * the full list.
     */
    private void deleteTemplatesAsync(final List ids, final Callback finishCallback) {
        disposables.add(runAsync(
                Observable.just(1)
                        .map(given -> deleteTemplates(ids, given)),
                finishCallback));
    }

    /**
     * 新增模板并异步刷新。
     *
     * @param title 模板标题
     * @param position 模板图标索引
     * @param minute 默认分钟数
     * @param finishCallback 模板新增完成后的主线程回调
     */
    public void createTemplateAsync(final String title, final int position, final int minute, final Callback finishCallback) {
        disposables.add(runAsync(
                Observable.just(1)
                        .map(given -> createTemplate(title, position, minute, given)),
                finishCallback
        ));
    }

    /**
     * 更新模板并异步刷新。
     *
     * @param id 模板 id
     * @param title 新标题
     * @param position 新图标索引
     * @param minute 新默认分钟数
     * @param finishCallback 模板更新完成后的主线程回调
     */
    public void updateTemplateAsync(final int id, final String title, final int position, final int minute, final Callback finishCallback) {
        disposables.add(runAsync(
                Observable.just(1)
                        .map(given -> updateTemplate(id, title, position, minute, given)),
                finishCallback
        ));
    }

    /**
     * The DAO work runs on the io scheduler and the returned list is delivered on the main thread,
     * where showTemplates may touch views; each caller keeps the returned Disposable in
     * disposables.
     */
    private Disposable runAsync(final Observable observable, final Callback finishCallback) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(given -> showTemplates(finishCallback, (List) given));
    }

    /**
     * The Integer parameter only receives the trigger value, and the last parameter of the three
     * write helpers below works the same way.
     */
    private static List queryTemplates(final Integer worker) {
        return AppContainer.getInstance().getDatabase().targetTemplateDao().queryAll();
    }

    /**
     * Each write helper ends with a fresh queryAll, so the list the caller gets already reflects
     * the change and no separate reload step is needed.
     */
    private static List deleteTemplates(final List ids, final Integer integer) {
        AppContainer.getInstance().getDatabase().targetTemplateDao().deleteByIds(ids);
        return AppContainer.getInstance().getDatabase().targetTemplateDao().queryAll();
    }

    private static List createTemplate(final String title, final int position, final int minute, final Integer integer) {
        final TargetTemplateData target = new TargetTemplateData();
        target.title = title;
        target.imageIndex = position;
        target.minute = minute;
        // The creation time is the current time in milliseconds since the epoch.
        target.createTime = Calendar.getInstance().getTimeInMillis();
        AppContainer.getInstance().getDatabase().targetTemplateDao().insert(new TargetTemplateData[]{target});
        return AppContainer.getInstance().getDatabase().targetTemplateDao().queryAll();
    }

    private static List updateTemplate(final int id, final String title, final int position, final int minute, final Integer integer) {
        AppContainer.getInstance().getDatabase().targetTemplateDao().update(id, title, position, minute);
        return AppContainer.getInstance().getDatabase().targetTemplateDao().queryAll();
    }

    /**
     * Order matters here: edit mode is left and the selection cleared before the new list is
     * submitted, so no old position carries over into the new list. The callback runs last, after
     * the new data has been handed to the adapter.
     */
    private void showTemplates(final Callback finishCallback, final List templateList) {
        editMode = false;
        updateEditModeUi();
        adapter.submitItems(templateList);
        // With an empty list the edit button is hidden, and since that button is the only way into
        // edit mode, nothing can be selected.
        if (templateList.isEmpty()) {
            binding.ivEdit.setVisibility(View.GONE);
            binding.tvEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.ivEdit.setVisibility(View.VISIBLE);
            binding.tvEmpty.setVisibility(View.GONE);
        }
        if (finishCallback != null) {
            finishCallback.run();
        }
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    /**
     * broadcastTemplateChanged, broadcastTemplateUpdated and broadcastTemplateRemoved all send the
     * same action string, so receivers get the same signal for an add, an edit or a delete.
     */
    private void broadcastTemplateChanged() {
        sendPackageBroadcast("com.dalralor.timemanager.data.Constant.ACTION_TARGET_TEMPLATE_CHANGED");
    }

    private void deleteSelected() {
        List ids = new ArrayList();
        // Each selected position is mapped to its template's id through the adapter's current
        // list; the set is a HashSet, so the ids come out in no fixed order.
        for (int position : selectedItems) {
            ids.add(((TargetTemplateData) adapter.getItem(position)).id);
        }
        deleteTemplatesAsync(ids, () -> broadcastTemplateRemoved());
    }

    private void confirmDelete(View view) {
        // With nothing selected only a toast is shown; otherwise the delete runs only after the
        // user confirms in TipDialog.
        if (selectedItems.isEmpty()) {
            showToast("请选择要删除的条目！");
            return;
        }
        new TipDialog(this, () -> deleteSelected()).showMessage("是否删除此数据？\n删除后不可恢复，请谨慎操作！", "删除");
    }

    private void addTemplate(final String title, final int position, final int minute) {
        createTemplateAsync(title, position, minute, () -> broadcastTemplateChanged());
    }

    private void showAddDialog(View view) {
        // The dialog reports the chosen title, icon index and minutes; the template is inserted,
        // and the change broadcast is sent once the refreshed list is shown.
        new TargetTemplateEditDialog(this, (title, position, minute) -> addTemplate(title, position, minute)).show();
    }

    private void toggleEditMode(View view) {
        // Turning edit mode off through updateEditModeUi also clears the selection, so entering
        // edit mode again starts with no rows checked.
        editMode = !editMode;
        updateEditModeUi();
    }

    private void broadcastTemplateUpdated() {
        sendPackageBroadcast("com.dalralor.timemanager.data.Constant.ACTION_TARGET_TEMPLATE_CHANGED");
    }

    private void onTemplateEdited(final TargetTemplateData template, final String title, final int position, final int minute) {
        // The update uses the id captured from the clicked row, so it targets that template even
        // though the list is replaced afterwards.
        updateTemplateAsync(template.id, title, position, minute, () -> broadcastTemplateUpdated());
    }

    private void onItemClick(LAdapter adapter, View view, int position) {
        // In edit mode a tap toggles the row's position in selectedItems and rebinds only that
        // row; Set has no remove(int), so the position is boxed and removed as an element.
        if (editMode) {
            if (selectedItems.contains(position)) {
                selectedItems.remove(position);
            } else {
                selectedItems.add(position);
            }
            this.adapter.notifyItemChanged(position);
        } else {
            // Outside edit mode, the edit dialog opens pre-filled with the row's current title,
            // icon index and minutes.
            final TargetTemplateData item = (TargetTemplateData) this.adapter.getItem(position);
            new TargetTemplateEditDialog(this, (title, pos, minute) -> onTemplateEdited(item, title, pos, minute)).showTemplate(item.title, item.imageIndex, item.minute);
        }
    }

    private void toggleSelectAll(View view) {
        // Select-all works as a toggle: if every row is already checked it clears the set,
        // otherwise it adds every position. With 3 rows and {1} checked, the first tap gives {0,
        // 1, 2} and the second tap clears it.
        if (selectedItems.size() == adapter.getItemCount()) {
            selectedItems.clear();
        } else {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                selectedItems.add(i);
            }
        }
        // Any row's checkbox may change, so the whole list is rebound.
        adapter.notifyDataSetChanged();
    }

    private void broadcastTemplateRemoved() {
        sendPackageBroadcast("com.dalralor.timemanager.data.Constant.ACTION_TARGET_TEMPLATE_CHANGED");
    }

    /**
     * Edit mode swaps the edit icon for the done icon, hides the add button and shows the bottom
     * bar with select-all and delete; leaving edit mode reverses this and clears the selection.
     */
    private void updateEditModeUi() {
        if (editMode) {
            binding.ivEdit.setImageResource(R.mipmap.all_done);
            binding.ivAdd.setVisibility(View.GONE);
            binding.layoutBottom.setVisibility(View.VISIBLE);
        } else {
            binding.ivEdit.setImageResource(R.mipmap.all_edit);
            binding.ivAdd.setVisibility(View.VISIBLE);
            binding.layoutBottom.setVisibility(View.GONE);
            selectedItems.clear();
        }
        // All rows are rebound because each one shows or hides its checkbox depending on editMode.
        adapter.notifyDataSetChanged();
    }
}
