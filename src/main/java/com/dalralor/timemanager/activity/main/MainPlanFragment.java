/*
 * Shows the plans of one chosen day in a list, with a date view for picking the day and a menu
 * that marks or deletes every plan shown. Picking a date, tapping today, or receiving a plan
 * broadcast all lead to reloadPlans, which queries that day's TimeSlot rows on an io thread and
 * passes them to showPlans on the main thread. Row taps open PlanActivity, while taps on a row's
 * emotion or priority icon change the in-memory TimeSlot, redraw that row and then write the
 * change through the plan DAO. The selected-date fields feed the label, the add button and the
 * query. The receiver registered in onViewCreated is unregistered in onDestroyView, so the two
 * must stay paired.
 */
package com.dalralor.timemanager.activity.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.dalralor.timemanager.R;
import com.dalralor.timemanager.activity.BaseFragment;
import com.dalralor.timemanager.activity.plan.PlanActivity;
import com.dalralor.timemanager.activity.plan.PlanHistoryActivity;
import com.dalralor.timemanager.activity.plan.PlanStatisticsActivity;
import com.dalralor.timemanager.activity.plan.PlanTemplateActivity;
import com.dalralor.timemanager.adapter.LAdapter;
import com.dalralor.timemanager.databinding.MainPlanFragmentBinding;
import com.dalralor.timemanager.databinding.MainPlanItemBinding;
import com.dalralor.timemanager.databinding.MainPlanMenuPopupBinding;
import com.dalralor.timemanager.dialog.EmotionDialog;
import com.dalralor.timemanager.dialog.SuccessDialog;
import com.dalralor.timemanager.dialog.TipDialog;

import app.db.dao.AppContainer;
import app.db.dao.TimeSlot;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import util.DateUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

public class MainPlanFragment extends BaseFragment {
    /**
     * Set in onCreateView and used by every view update below, including the broadcast receiver,
     * so it must exist before any callback runs.
     */
    private  MainPlanFragmentBinding binding;
    /**
     * Holds the rows currently shown; mark-all, delete and the icon handlers all read their items
     * from it rather than from the database.
     */
    private LAdapter adapter;
    /**
     * The day whose plans are shown. The month is 0-based because it comes from Calendar.MONTH,
     * and the same values go straight to Calendar.set in queryPlansForDate and to
     * PlanActivity.startForDate.
     */
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    /**
     * Today's date is captured once in onViewCreated and compared against the selected date by
     * updateDateLabel and onTodayClick.
     */
    private int todayYear;
    private int todayMonth;
    private int todayDay;
    /**
     * The subscription of the latest day query, kept so the next reload can remove it from
     * disposables first.
     */
    private Disposable loadTask;
    /**
     * Listens for plan broadcasts while the view exists; it touches binding, so it is only
     * registered between onViewCreated and onDestroyView.
     */
    private final BroadcastReceiver planChangeReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // All three actions reload the day list and refresh the date view;
                    // ACTION_PLAN_ADD also shows a success message. This fragment's own
                    // updateEmotion and onDeleteDone send ACTION_PLAN_HISTORY_CHANGED, so they end
                    // up here too.
                    String action = intent.getAction();
                    if ("com.dalralor.timemanager.data.Constant.ACTION_PLAN_CHANGED".equals(action)
                            || "com.dalralor.timemanager.data.Constant.ACTION_PLAN_HISTORY_CHANGED".equals(action)) {
                        reloadPlans();
                        binding.dateView.refresh();
                    } else if ("com.dalralor.timemanager.data.Constant.ACTION_PLAN_ADD".equals(action))
                    {
                    // 综合处理：刷新当天计划列表、刷新日期视图、给出弹窗提示
                        reloadPlans();
                        binding.dateView.refresh();
                        new SuccessDialog(requireContext()).showMessage("计划已添加");
                    }
                }
            };
    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay.
     */
    public MainPlanFragment() {
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // attachToRoot is false because the framework attaches the returned root to the container
        // itself.
        binding = MainPlanFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registerReceiver call in onViewCreated; unregistering a receiver that was
        // never registered throws IllegalArgumentException, so the two must change together.
        requireActivity().unregisterReceiver(planChangeReceiver);
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // addStatusBarMargin is inherited and pushes the top bar clear of the status bar.
        addStatusBarMargin(binding.tvTop);

        // 事件监听
        binding.ivHistory.setOnClickListener(v->
                onHistoryClick(v));
        binding.ivStatistics.setOnClickListener(v->
                onStatisticsClick(v));
        binding.tvToday.setOnClickListener(v->
                onTodayClick(v));
        binding.ivPlanTemplate.setOnClickListener(v->
                onTemplateClick(v));
        //时间
        Calendar calendar = Calendar.getInstance();
        // Selected and today start equal, so the first label reads as today and the today button
        // starts hidden.
        selectedYear = todayYear = calendar.get(Calendar.YEAR);
        selectedMonth = todayMonth = calendar.get(Calendar.MONTH);
        selectedDay = todayDay = calendar.get(Calendar.DAY_OF_MONTH);
        updateDateLabel();
        binding.dateView.setType(2);
        // The date view reports the tapped day here, which stores it and reloads the list.
        binding.dateView.setDateViewCallback((year, month, day) ->
                setSelectedDate(year, month, day));
        binding.ivMenu.setOnClickListener(v->
                onMenuClick(v));
        binding.ivAdd.setOnClickListener(v->
                onAddClick(v));
        // Items are cast to MainPlanItemBinding and TimeSlot in bindItem, so the adapter must only
        // ever receive TimeSlot lists, as showPlans and onDeleteConfirmed give it.
        adapter = new LAdapter(requireContext(), MainPlanItemBinding.class) {

            @Override
            public void bindItem(
                    Context context,
                    ViewBinding itemBinding,
                    Object item,
                    int position
            ) {
                bind(
                        context,
                        (MainPlanItemBinding) itemBinding,
                        (TimeSlot) item,
                        position
                );
            }

            public void bind(
                    Context context,
                    MainPlanItemBinding binding,
                    TimeSlot item,
                    int position
            ) {

                //背景色
                int color = Color.argb(
                        50,
                        Color.red(item.color),
                        Color.green(item.color),
                        Color.blue(item.color)
                );

                GradientDrawable bg = new GradientDrawable();

                bg.setColor(color);

                bg.setCornerRadius(
                        MainPlanFragment.this.getResources().getDimension(R.dimen.radius)
                );

                binding.layout.setBackground(bg);

                //优先级
                binding.ivPriority.setImageTintList(
                        ColorStateList.valueOf(item.getPriorityColor())
                );

                if(item.mark == 1)
                {
                    binding.ivPriority.setImageResource(
                            R.mipmap.main_plan_item_priority_checked
                    );
                }
                else
                {
                    binding.ivPriority.setImageResource(
                            R.mipmap.main_plan_item_priority_normal
                    );
                }

                //标题
                binding.tvPriorityTitle.setText(item.getPriorityTitle());
                binding.tvPriorityTitle.setTextColor(item.getPriorityColor());

                //分类

                if(item.sortId == -1)
                {
                    Glide.with(context)
                            .load("file:///android_asset/sort/image/sort_default.png")
                            .into(binding.ivSort);

                    binding.tvSort.setText("无分类");
                }
                else
                {
                    Glide.with(context)
                            .load(
                                    "file:///android_asset/" +
                                            app.config.SortIcons.SORT_IMAGES[item.sortImageIndex]
                            )
                            .into(binding.ivSort);

                    binding.tvSort.setText(item.sortTitle);
                }

                //时间
                binding.tvTime.setText(
                        DateUtils.formatTime(item.startTime) +
                                " - " +
                                DateUtils.formatTime(item.endTime)
                );

                //心情
                if(item.emotion > 0)
                {
                    binding.ivEmotion.setImageResource(
                            R.mipmap.plan_emotion_good_checked
                    );
                }
                else if(item.emotion == 0)
                {
                    binding.ivEmotion.setImageResource(
                            R.mipmap.plan_emotion_normal_checked
                    );
                }
                else
                {
                    binding.ivEmotion.setImageResource(
                            R.mipmap.plan_emotion_bad_checked
                    );
                }

                //标题
                binding.tvTitle.setText(item.title);

                //备注
                binding.tvInfo.setText(item.info);

                // An empty or null info hides the line entirely instead of leaving a blank gap in
                // the row.
                if(TextUtils.isEmpty(item.info))
                {
                    binding.tvInfo.setVisibility(View.GONE);
                }
                else
                {
                    binding.tvInfo.setVisibility(View.VISIBLE);
                }
            }

        };

        // Row taps go to onItemClick, while taps on the two child ids registered next go to
        // onItemChildClick instead.
        adapter.setOnItemClickListener((rv,v,p)->onItemClick(rv,v,p));
        adapter.setChildIds(
                R.id.iv_emotion,
                R.id.iv_priority
        );

        adapter.setOnItemChildClickListener((rv,v,p)->onItemChildClick(rv,v,p));
        // With no item animator, the notifyItemChanged calls from the icon handlers redraw rows at
        // once instead of cross-fading them.
        binding.rvPlan.setItemAnimator(null);
        binding.rvPlan.setAdapter(adapter);

        binding.rvPlan.setLayoutManager(
                new LinearLayoutManager(requireContext())
        );
        // Converted once from 20 dp and captured by the decoration. The first row gets this gap
        // above and below, every other row only below, so three rows show 20 dp at the top and 20
        // dp after each row.
        final int offset=DateUtils.dpToPx(requireContext(), 20.0f);
        binding.rvPlan.addItemDecoration(
                new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(
                            @NonNull Rect outRect,
                            @NonNull View view,
                            @NonNull RecyclerView parent,
                            @NonNull RecyclerView.State state
                    ) {

                        super.getItemOffsets(
                                outRect,
                                view,
                                parent,
                                state
                        );

                        // Views being removed can report NO_POSITION; they fall to the else branch
                        // and get only the bottom gap.
                        int pos = parent.getChildAdapterPosition(view);

                        if (pos == 0) {

                            outRect.set(
                                    0,
                                    offset,
                                    0,
                                    offset
                            );

                        } else {

                            outRect.set(
                                    0,
                                    0,
                                    0,
                                    offset
                            );

                        }
                    }
                }
        );
          // Runs after the adapter is attached so showPlans has somewhere to submit the first
          // result.
          reloadPlans();
// 注册所有需要监听的广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dalralor.timemanager.data.Constant.ACTION_PLAN_CHANGED");
        filter.addAction("com.dalralor.timemanager.data.Constant.ACTION_PLAN_HISTORY_CHANGED");
        filter.addAction("com.dalralor.timemanager.data.Constant.ACTION_PLAN_ADD");
        // From API 33 (TIRAMISU) a runtime receiver must declare whether it is exported;
        // RECEIVER_NOT_EXPORTED keeps other apps' broadcasts out. Older versions take no flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(
                    planChangeReceiver,
                    filter,
                    Context.RECEIVER_NOT_EXPORTED
            );
        } else {
            requireActivity().registerReceiver(planChangeReceiver, filter);
        }
    }
    //事件
    private void onHistoryClick(View v)
    {

        PlanHistoryActivity.start(
                requireContext()
        );
    }
    private void onStatisticsClick(View v)
    {
        PlanStatisticsActivity.start(
                requireContext()
        );
    }
    private void onItemClick(
            LAdapter adapter,
            View v,
            int position
    )
    {
        // The listener's adapter argument is not used; the item is read through the field by
        // position and its id passed to PlanActivity.
        TimeSlot item = (TimeSlot) this.adapter.getItem(position);
        PlanActivity.start(
                requireContext(),
                item.id
        );
    }

    private void onItemChildClick(
            LAdapter adapter,
            View v,
            int position
    )
    {
        // Only the two ids passed to setChildIds reach this method, so any other view id does
        // nothing.
        int id = v.getId();
        if(id == R.id.iv_emotion)
        {
            // The dialog reports the chosen level, and updateEmotion applies it to the row at the
            // position captured when the icon was tapped.
            new EmotionDialog(
                    requireContext(),
                    level ->
                            updateEmotion(position, level)
            ).show();
        }
        else if(id == R.id.iv_priority)
        {
           // mark toggles between 1 and 0: a 1 becomes 0, and any other value becomes 1.
           TimeSlot item = (TimeSlot) this.adapter.getItem(position);
            if(item.mark==1)
            {
                item.mark=0;
            }
            else
            {
                //优先级高
                item.mark=1;}

// 刷新单个 item
            this.adapter.notifyItemChanged(position);
            // The row is redrawn before this write, and the write runs on the calling thread.
            AppContainer
                    .getInstance()
                    .getDatabase()
                    .planDao()
                    .setPriority(
                            item.id,
                            item.mark
                    );
        }
    }

    private void onTodayClick(View v) {
        // The date view is moved only when the year or month differs; within the same month only
        // the day and list change.
        if (
                selectedYear != todayYear
                        || selectedMonth != todayMonth
        ) {
            selectedYear = todayYear;
            selectedMonth = todayMonth;

            binding.dateView.setDate(
                    todayYear,
                    todayMonth
            );
        }
        // The day is always reset, even when the month did not change, so tapping from another day
        // of this month still returns to today.
        selectedDay = todayDay;
        reloadPlans();
        updateDateLabel();
    }

    private void onTemplateClick(View v)
    {
        // Only opens the template screen; any list refresh afterwards depends on the receiver's
        // broadcasts.
        PlanTemplateActivity.start(
                requireContext()
        );
    }
    private void setSelectedDate(int year,int month,int day)
    {
        // All three fields change before reloadPlans, since queryPlansForDate reads them when it
        // runs on the io thread.
        selectedYear=year;
        selectedMonth=month;
        selectedDay=day;
        reloadPlans();
        updateDateLabel();
    }
    private void onMarkAllClick(
            PopupWindow popupWindow,
            View v
    ) {

        // Covers every row currently in the adapter, that is the whole selected day. An empty list
        // marks nothing, though the menu is hidden then anyway.
        List<Integer> ids = new ArrayList<>();

        List<TimeSlot> items = adapter.getItems();

        for(int i = 0; i < items.size(); i++)
        {
            TimeSlot item = items.get(i);

            ids.add(item.id);

            // 页面立刻显示优先
            item.mark = 1;
        }

        // The database write runs on an io thread, after the in-memory marks above already show
        // the change.
        markPrioritized(ids);

        // A full refresh is used because every row changed.
        adapter.notifyDataSetChanged();

        popupWindow.dismiss();
    }
    private void onDeleteClick(
            PopupWindow popupWindow,
            View v
    ) {

        // onDeleteConfirmed runs only if the dialog is confirmed; the popup is dismissed either
        // way.
        new TipDialog(
                requireContext(),
                this::onDeleteConfirmed
        ).showMessage(
                "是否删除此数据？\n删除后不可恢复，请谨慎操作！",
                "删除"
        );

        popupWindow.dismiss();
    }
    private void onMenuClick(View v)
    {
        // A new binding and popup are made on each tap. w is captured by both listeners, so each
        // action dismisses the popup it came from.
        MainPlanMenuPopupBinding menu = MainPlanMenuPopupBinding.inflate(getLayoutInflater());
        // Making it focusable and outside-touchable lets a tap
        // outside or the back key dismiss it.
        final PopupWindow w = new PopupWindow(menu.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        w.setFocusable(true);
        w.setOutsideTouchable(true);
        w.showAsDropDown(v, 0, 0);
        menu.tvMark.setOnClickListener((View v1)->{ onMarkAllClick(w, v1);});
        menu.tvClear.setOnClickListener((View v2)->{ onDeleteClick(w, v2);});
    }

    /**
     * Stores the level chosen in EmotionDialog in emotion, which bind() maps to good for a
     * value above 0, normal for 0 and bad for a value below 0. The DAO write runs on the calling
     * thread.
     */
    private void updateEmotion(
            int position,
            int level
    ) {

        // The item is updated in memory and redrawn before the database write, so the icon changes
        // at once.
        TimeSlot item =
                (TimeSlot) adapter.getItem(position);

        item.emotion = level;

        adapter.notifyItemChanged(position);

        AppContainer
                .getInstance()
                .getDatabase()
                .planDao()
                .updateEmotion(
                        item.id,
                        item.emotion
                );

        // This broadcast also reaches this fragment's own receiver, which reloads the day list and
        // refreshes the date view.
        sendPackageBroadcast("com.dalralor.timemanager.data.Constant.ACTION_PLAN_HISTORY_CHANGED");
    }
    private void onAddClick(View v)
    {
        // The new plan is opened for the selected day, not today. When ACTION_PLAN_ADD later
        // arrives, the receiver reloads and shows the success message.
        PlanActivity.startForDate(
                requireContext(),
                selectedYear,
                selectedMonth,
                selectedDay
        );
    }
    /**
     * The Integer is the trigger value from reloadPlans' chain; the day comes from the selected
     * fields.
     */
    private List<TimeSlot> queryPlansForDate(Integer value)
    {
        Calendar calendar = Calendar.getInstance();

        // Midnight of the selected day with milliseconds cleared gives the start of the window;
        // without clearing them the bound would carry the current instant's milliseconds.
        calendar.set(
                selectedYear,
                selectedMonth,
                selectedDay,
                0,
                0,
                0
        );

        calendar.set(
                Calendar.MILLISECOND,
                0
        );

        long startTime =
                calendar.getTimeInMillis();

        // Calendar.add rolls over month and year ends, so the last day of a month ends at midnight
        // of the first day of the next month.
        calendar.add(
                Calendar.DAY_OF_MONTH,
                1
        );

        long endTime =
                calendar.getTimeInMillis();

        // Runs on the io thread set by reloadPlans; the end bound is the next midnight.
        return AppContainer
                .getInstance()
                .getDatabase()
                .planDao()
                .queryBetween(
                        startTime,
                        endTime
                );
    }

    private void showPlans(List<TimeSlot> list)
    {
        // An empty list shows the empty text and hides the menu, since both menu actions work on
        // the rows shown.
        adapter.submitItems(list);

        if(list.isEmpty())
        {
            binding.tvEmpty.setVisibility(View.VISIBLE);
            binding.ivMenu.setVisibility(View.GONE);
        }
        else
        {
            binding.tvEmpty.setVisibility(View.GONE);
            binding.ivMenu.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on an io thread and writes mark 1 for each id, one DAO call per id; the trigger value
     * is ignored.
     */
    private static void markPriority(
            List<Integer> ids,
            Integer value
    )
    {

        for(int i = 0; i < ids.size(); i++)
        {
            AppContainer
                    .getInstance()
                    .getDatabase()
                    .planDao()
                    .setPriority(
                            ids.get(i),
                            1
                    );
        }
    }

    private static void onPrioritiesMarked(Integer value)
    {
    }
    /**
     * Collects the id of every row shown, so all plans of the selected day are deleted, not one
     * row.
     */
    private void onDeleteConfirmed()
    {

        List<Integer> ids = new ArrayList<>();

        List<TimeSlot> items = adapter.getItems();

        for(int i = 0; i < items.size(); i++)
        {
            ids.add(items.get(i).id);
        }

        deletePlans(ids);

        // The list is cleared at once while the delete runs on an io thread; onDeleteDone's
        // broadcast then causes a fresh reload.
        adapter.submitItems(new ArrayList<>());

        binding.tvEmpty.setVisibility(View.VISIBLE);

        binding.ivMenu.setVisibility(View.GONE);
    }

    /**
     * Runs on an io thread with a single deleteByIds call for all collected ids.
     */
    private static void deleteFromDb(
            List<Integer> ids,
            Integer value
    )
    {
        AppContainer
                .getInstance()
                .getDatabase()
                .planDao()
                .deleteByIds(ids);
    }

    /**
     * Runs on the main thread after the delete, so a reload triggered by this broadcast sees the
     * rows already gone.
     */
    private void onDeleteDone(Integer value)
    {
        sendPackageBroadcast("com.dalralor.timemanager.data.Constant.ACTION_PLAN_HISTORY_CHANGED");
    }

    private void updateDateLabel()
    {

        // formatFullDate receives the 0-based month as stored.
        binding.tvDay.setText(
                DateUtils.formatFullDate(
                        selectedYear,
                        selectedMonth,
                        selectedDay
                )
        );

        // When the label shows today it gets a today suffix and the today button is hidden, since
        // tapping it would change nothing.
        if(
                selectedYear == todayYear
                        && selectedMonth == todayMonth
                        && selectedDay == todayDay
        )
        {

            binding.tvDay.append(
                    "（今天）"
            );

            binding.tvToday.setVisibility(
                    View.GONE
            );
        }
        else
        {

            binding.tvToday.setVisibility(
                    View.VISIBLE
            );
        }
    }

    /**
     * Runs the day query off the main thread and hands the list to showPlans on the main thread.
     * The chain is held by disposables, and Observable.just(1) only serves as a trigger for
     * the map. A new reload drops the one before it, so an earlier day's list never arrives last.
     */
    private void reloadPlans()
    {

        if (loadTask != null) disposables.remove(loadTask);
        disposables.add(loadTask =

                Observable.just(
                        1
                )

                        .map(
                                this::queryPlansForDate
                        )

                        .subscribeOn(
                                Schedulers.io()
                        )

                        .observeOn(
                                AndroidSchedulers.mainThread()
                        )

                        .subscribe(
                                this::showPlans
                        )
        );
    }

    /**
     * The ids list is read on the io thread, so it must not change after this call; onMarkAllClick
     * builds a new list each time.
     */
    private void markPrioritized(
            List<Integer> ids
    )
    {

        // doOnNext does the write as a side effect and the trigger then passes on, so the
        // main-thread subscriber only runs after every id is written.
        disposables.add(

                Observable.just(
                        1
                )

                        .doOnNext(
                                value ->
                                        markPriority(
                                                ids,
                                                value
                                        )
                        )

                        .subscribeOn(
                                Schedulers.io()
                        )

                        .observeOn(
                                AndroidSchedulers.mainThread()
                        )

                        .subscribe(
                                MainPlanFragment::onPrioritiesMarked
                        )
        );
    }

    /**
     * Same pattern as markPrioritized: the ids are deleted on an io thread and onDeleteDone then
     * runs on the main thread.
     */
    private void deletePlans(
            List<Integer> ids
    )
    {

        // Added to disposables like the other chains.
        disposables.add(

                Observable.just(
                        1
                )

                        .doOnNext(
                                value ->
                                        deleteFromDb(
                                                ids,
                                                value
                                        )
                        )

                        .subscribeOn(
                                Schedulers.io()
                        )

                        .observeOn(
                                AndroidSchedulers.mainThread()
                        )

                        .subscribe(
                                this::onDeleteDone
                        )
        );
    }
}
