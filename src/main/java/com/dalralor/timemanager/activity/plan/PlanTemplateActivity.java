/*
 * Shows the user's custom plan templates in a list and lets them add, edit and bulk-delete them.
 * Every database operation is wrapped in an Observable that runs on the IO scheduler, returns the
 * refreshed template list and hands it to onTemplatesLoaded on the main thread. That method resets
 * select mode, resubmits the list to the adapter and then runs an optional callback, which for
 * add, edit and delete sends the template-changed broadcast. Selection is tracked as adapter
 * positions in selectedPositions, which the item binder reads to draw checkmarks.
 */
package com.dalralor.timemanager.activity.plan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalralor.timemanager.R;
import com.dalralor.timemanager.activity.BaseActivity;
import com.dalralor.timemanager.adapter.LAdapter;
import com.dalralor.timemanager.databinding.PlanTemplateActivityBinding;
import com.dalralor.timemanager.databinding.PlanTemplateItemBinding;
import com.dalralor.timemanager.dialog.PlanTemplateEditDialog;
import com.dalralor.timemanager.dialog.TipDialog;

import app.db.dao.AppContainer;
import app.db.dao.PlanTemplateData;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import util.Callback;
import util.DateUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.schedulers.Schedulers;

public class PlanTemplateActivity extends BaseActivity {

    private PlanTemplateActivityBinding binding;

    /**
     * Toggled by the edit icon. It switches item clicks between toggling a selection and opening
     * the edit dialog.
     */
    private boolean inSelectMode;
    private LAdapter adapter;
    /**
     * Holds boxed Integer adapter positions, not template ids. They are only valid for the list
     * currently shown, so every reload clears them.
     */
    private Set selectedPositions;

    /**
     * Receives template ids rather than positions. The callback runs only after the reloaded list
     * has been applied to the adapter.
     */
    private void deleteItems(List list, Callback callback) {
        disposables.add(subscribeTask(
                Observable.just(1).map(i ->
                        removeTemplates(list, i)), callback));
    }

    // Runs the database task in the background and applies the refreshed list on the main thread.
    private Disposable subscribeTask(Observable observable, Callback callback) {
        // Callers add the returned Disposable to disposables. The cast assumes every wrapped task
        // emits the List returned by the DAO's findByType query.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> onTemplatesLoaded(callback, (List) o));
    }

    /**
     * Passes no callback: the initial load changes nothing, so no broadcast is sent.
     */
    private void loadTemplates() {
        disposables.add(subscribeTask(
                Observable.just(1).map(i ->
                        queryTemplates(i)), null));
    }

    /**
     * Runs on an IO thread. New templates always get the fixed custom type string, so the
     * findByType query that follows returns them together with the existing ones.
     */
    private static List addTemplate(String planTemplateTitle, String info, Integer value) {
        PlanTemplateData entity = new PlanTemplateData();
        entity.title = planTemplateTitle;
        entity.info = info;
        entity.sort = "自定义";
        entity.createTime = Calendar.getInstance().getTimeInMillis();
        AppContainer.getInstance().getDatabase().planTemplateDao().insert(entity);
        return AppContainer.getInstance().getDatabase().planTemplateDao().findByType("自定义");
    }


    /**
     * Deletes by id and then re-queries, so the caller gets the list as it stands after the
     * deletion.
     */
    private static List removeTemplates(List list, Integer value) {
        AppContainer.getInstance().getDatabase().planTemplateDao().deleteByIds(list);
        return AppContainer.getInstance().getDatabase().planTemplateDao().findByType("自定义");
    }

    /**
     * Leaving select mode here clears selectedPositions through refreshSelectMode. This matters
     * because positions chosen before a delete would point at the wrong rows in the new list.
     */
    private void onTemplatesLoaded(Callback callback, List list) {
        inSelectMode = false;
        refreshSelectMode();
        adapter.submitItems(list);
        // The edit icon is hidden on an empty list, so select mode cannot be entered when there is
        // nothing to select.
        if (list.isEmpty()) {
            binding.ivEdit.setVisibility(View.GONE);
            binding.tvEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.ivEdit.setVisibility(View.VISIBLE);
            binding.tvEmpty.setVisibility(View.GONE);
        }

        if (callback != null) callback.run();
    }

    private static List queryTemplates(Integer value) {
        return AppContainer.getInstance().getDatabase().planTemplateDao().findByType("自定义");
    }


    private void onNavigateBack(View v) {
        onBackPressed();
    }

    private void broadcastChangeAfterCreate() {
        sendPackageBroadcast("com.dalralor.timemanager.data.Constant.ACTION_PLAN_TEMPLATE_CHANGED");
    }

    /**
     * Converts each selected position to its template id, using the list as it is shown now,
     * before the asynchronous delete changes it.
     */
    private void deleteSelected() {
        List list = new ArrayList<>();
        for (Object a : selectedPositions) {
            list.add(((PlanTemplateData) adapter.getItem((int) a)).id);
        }
        deleteItems(list, () -> broadcastChangeAfterDelete());
    }

    /**
     * Returns early with a toast when nothing is selected. Otherwise nothing is deleted until the
     * user confirms in the TipDialog.
     */
    private void onDeleteClick(View v) {
        if (selectedPositions.isEmpty()) {
            showToast("请选择要删除的条目！");
            return;
        }
        new TipDialog(this, () -> deleteSelected())
                .showMessage("是否删除此数据？\n删除后不可恢复，请谨慎操作！", "删除");
    }

    private void onTemplateCreated(String title, String info) {
        createTemplate(title, info, () -> broadcastChangeAfterCreate());
    }

    private void onAddClick(View v) {
        new PlanTemplateEditDialog(this, (title, info) -> onTemplateCreated(title, info))
                .show();
    }

    /**
     * Toggling off also clears the selection, because refreshSelectMode clears it whenever select
     * mode is off.
     */
    private void onSelectModeClick(View v) {
        inSelectMode = !inSelectMode;
        refreshSelectMode();
    }

    private void broadcastChangeAfterUpdate() {
        sendPackageBroadcast("com.dalralor.timemanager.data.Constant.ACTION_PLAN_TEMPLATE_CHANGED");
    }

    private void onTemplateUpdated(PlanTemplateData entity, String title, String info) {
        updateTemplate(entity.id, title, info, () -> broadcastChangeAfterUpdate());
    }

    /**
     * The position is boxed to Integer for contains, remove and add, matching how onSelectAllClick
     * stores entries. Only the changed row is rebound.
     */
    private void onItemClick(LAdapter adapter, View view, int pos) {
        if (inSelectMode) {
            if (selectedPositions.contains(pos)) {
                selectedPositions.remove(pos);
            } else {
                selectedPositions.add(pos);
            }

            this.adapter.notifyItemChanged(pos);
        } else {
            // The item is captured now, so the update later uses this entity's id even if the
            // dialog stays open.
            PlanTemplateData item = (PlanTemplateData) this.adapter.getItem(pos);
            new PlanTemplateEditDialog(this, (title, info) -> onTemplateUpdated(item, title, info))
                    .showWithData(item.title, item.info);
        }
    }

    /**
     * Acts as a toggle: with 3 items and 1 selected, the size 1 differs from 3, so positions 0, 1
     * and 2 are added. A second tap sees 3 == 3 and clears them.
     */
    private void onSelectAllClick(View v) {
        if (selectedPositions.size() == adapter.getItemCount()) {
            selectedPositions.clear();
        } else {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                selectedPositions.add(i);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void broadcastChangeAfterDelete() {
        sendPackageBroadcast("com.dalralor.timemanager.data.Constant.ACTION_PLAN_TEMPLATE_CHANGED");
    }

    /**
     * Updates in place by id and returns the refreshed custom list for onTemplatesLoaded.
     */
    private static List saveTemplateUpdate(int id, String title, String info, Integer value) {
        AppContainer.getInstance().getDatabase().planTemplateDao().updateTemplate(id, title, info);
        return AppContainer.getInstance().getDatabase().planTemplateDao().findByType("自定义");
    }


    /**
     * Swaps the edit icon and shows the bottom bar with select-all and delete. A full rebind is
     * needed because every row's checkmark visibility depends on inSelectMode.
     */
    private void refreshSelectMode() {
        if (inSelectMode) {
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

    /**
     * Convenience launcher. It adds no extras, because the screen loads everything itself.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, PlanTemplateActivity.class));
    }

    /**
     * The description is stored in the entity's info field. The callback runs after the refreshed
     * list is shown.
     */
    public void createTemplate(String title, String description, Callback callback) {
        disposables.add(subscribeTask(
                Observable.just(1).map(i ->
                        addTemplate(title, description, i)), callback));

    }

    /**
     * Goes through the same subscribeTask path as create and delete, so an edit also resets select
     * mode and reloads the list.
     */
    public void updateTemplate(int id, String title, String description, Callback callback) {
        disposables.add(subscribeTask(
                Observable.just(1).map(i ->
                        saveTemplateUpdate(id, title, description, i)), callback));
    }

    @Override
    public void onBackPressed() {
        // Back first leaves select mode, and only leaves the screen when select mode is already
        // off.
        if (inSelectMode) {
            inSelectMode = false;
            refreshSelectMode();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PlanTemplateActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        addStatusBarMargin(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> onNavigateBack(v));
        binding.ivAdd.setOnClickListener(v -> onAddClick(v));
        binding.ivEdit.setOnClickListener(v -> onSelectModeClick(v));

        // Must exist before loadTemplates runs, since onTemplatesLoaded calls refreshSelectMode,
        // which clears this set.
        selectedPositions = new HashSet();
        (adapter = new LAdapter(this, PlanTemplateItemBinding.class) {
            @Override
            public void bindItem(Context context, ViewBinding binding, Object item, int position) {
                bindTemplate(context, (PlanTemplateItemBinding) binding, (PlanTemplateData) item, position);
            }

            public void bindTemplate(Context context, PlanTemplateItemBinding binding, PlanTemplateData item, int position) {
                binding.tvTitle.setText(item.title);
                // An empty or null info value shows a fixed placeholder text instead of a blank
                // line.
                if (TextUtils.isEmpty(item.info)) {
                    binding.tvInfo.setText("详情：无");
                } else {
                    binding.tvInfo.setText(item.info);
                }
                // Checkmark state is read from selectedPositions by adapter position on every
                // bind. This is why selection changes call notifyItemChanged or
                // notifyDataSetChanged.
                if (inSelectMode) {
                    binding.ivChk.setVisibility(View.VISIBLE);
                    if (selectedPositions.contains(position)) {
                        binding.ivChk.setSelected(true);
                    } else {
                        binding.ivChk.setSelected(false);
                    }
                } else {
                    binding.ivChk.setVisibility(View.GONE);
                }
            }
        }).setOnItemClickListener((itemAdapter, view, position) -> onItemClick(itemAdapter, view, position));
        // With no item animator, the rebinds triggered by selection toggles redraw without change
        // animations.
        binding.rvTemplate.setItemAnimator(null);
        binding.rvTemplate.setAdapter(adapter);
        binding.rvTemplate.setLayoutManager(new LinearLayoutManager(this));
        // Converted once so that the decoration below reuses the pixel value for every item.
        int dp20 = DateUtils.dpToPx(this, 20.0F);
        binding.rvTemplate.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);

                // The first row gets 20dp above and below it, and every other row only 20dp below.
                // This gives an even 20dp gap at the top and between all rows.
                if (position == 0) {
                    outRect.set(0, dp20, 0, dp20);
                } else {
                    outRect.set(0, 0, 0, dp20);
                }
            }
        });
        binding.tvAll.setOnClickListener(v -> onSelectAllClick(v));
        binding.tvDelete.setOnClickListener(v -> onDeleteClick(v));
        // Called last, after the adapter and bindings it updates on completion have been set up.
        loadTemplates();
    }
}
