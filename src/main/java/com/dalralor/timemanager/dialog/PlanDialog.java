/*
 * Lists everything that falls in one hour of a day: plans, check-ins and focus sessions from a
 * ProgressData. The three kinds are turned into PlanItem rows, sorted by sortTime, and handed to
 * the adapter. showPlans is the entry point: it shows the dialog first, which builds the binding
 * and adapter in onCreate, and then fills the list. There is no listener; the close icon, Back or
 * an outside tap only dismiss the dialog.
 */
package com.dalralor.timemanager.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalralor.timemanager.adapter.LAdapter;
import com.dalralor.timemanager.databinding.PlanDialogBinding;
import com.dalralor.timemanager.databinding.PlanDialogItemBinding;

import app.config.ProgressData;
import app.db.dao.FocusProgress;
import app.db.dao.TargetDataWithSort;
import app.db.dao.TimeSlot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import util.DateUtils;

public class PlanDialog extends AppCompatDialog {
    /**
     * One row model shared by all three kinds; info is optional and hidden when empty, and
     * sortTime is the only ordering key.
     */
    private static class PlanItem {
        public String tag;
        public String time;
        public String title;
        public String info;
        public long sortTime;
    }

    private PlanDialogBinding binding;
    private LAdapter adapter;

    /**
     * No listener is taken because the dialog only displays items.
     */
    public PlanDialog(Context context) {
        super(context);

    }

    private void onCancelClick(View view) {
        dismiss();
    }


    public void showPlans(int hour, ProgressData progressData) {
        super.show();
        // The header shows the hour and the next hour, and 23 wraps to 0. For example, hour 9
        // reads "9时 - 10时" and hour 23 reads "23时 - 0时".
        if (hour == 23) {
            binding.tvTop.setText(hour + "时 - " + "0时");
        } else {
            binding.tvTop.setText(hour + "时 - " + (hour + 1) + "时");
        }
        List<PlanItem> plans = new ArrayList<>();
        // Each stripe holds a TimeSlot plan; its time text is the start and end hour:minute, each
        // formatted by DateUtils.formatHourMinute.
        for (int i = 0; i < progressData.stripes.size(); i++) {
            final TimeSlot data = progressData.stripes.get(i).plan;
            PlanItem planItem = new PlanItem();
            planItem.title = data.title;
            planItem.info = data.info;
            planItem.tag = "计划";
            planItem.time = DateUtils.formatHourMinute(data.getStartHour(), data.getStartMinute())
                    + " - " + DateUtils.formatHourMinute(data.getEndHour(), data.getEndMinute());
            // Plans sort by date plus startTime, while check-ins and focus sessions sort by
            // their date.
            planItem.sortTime = data.date + data.startTime;
            plans.add(planItem);
        }
        // Check-ins never set info, so their rows hide the info line; the time shown is the HH:mm
        // of their date.
        for (int i = 0; i < progressData.markers.size(); i++) {
            final TargetDataWithSort data = progressData.markers.get(i).target;
            PlanItem planItem = new PlanItem();
            planItem.title = data.title;
            planItem.tag = "打卡";
            planItem.time = DateUtils.formatDateTime(data.date, "HH:mm");
            planItem.sortTime = data.date;
            plans.add(planItem);
        }
        for (int i = 0; i < progressData.sections.size(); i++) {
            final FocusProgress data = progressData.sections.get(i).focus;
            PlanItem planItem = new PlanItem();
            // A focus row's title is its duration converted to minutes, and the session's own
            // title goes to info.
            planItem.title = DateUtils.millisToMinutes(data.duration) + "分钟";
            planItem.tag = "专注";
            planItem.info = data.title;
            planItem.time = DateUtils.formatDateTime(data.date, "HH:mm");
            planItem.sortTime = data.date;
            plans.add(planItem);
        }

        // Sorts all kinds together in ascending sortTime order, so the three lists are interleaved
        // rather than grouped.
        Collections.sort(plans, new Comparator<PlanItem>() {
            @Override
            public int compare(PlanItem o1, PlanItem o2) {
                return (int) (o1.sortTime - o2.sortTime);
            }
        });

        // The adapter exists here only because super.show() at the top has already run onCreate.
        this.adapter.submitItems(plans);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PlanDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getWindow().setBackgroundDrawable(null);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = 0.8f;
        params.width = DateUtils.getScreenWidth(getContext()) - DateUtils.dpToPx(getContext(),80f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        // The adapter starts with no items; rows come only from submitItems in showPlans.
        adapter = new LAdapter(getContext(), PlanDialogItemBinding.class) {
            @Override
            public void bindItem(Context context, ViewBinding binding, Object item, int position) {
                bindPlanItem(context, (PlanDialogItemBinding) binding, (PlanItem) item, position);
            }

            public void bindPlanItem(Context context, PlanDialogItemBinding binding, PlanItem item, int position) {
                binding.tvTitle.setText(item.title);
                binding.tvTime.setText(item.time);
                binding.tvTag.setText(item.tag);
                // TextUtils.isEmpty is true for null and "", so check-in rows hide the info line.
                // VISIBLE is set again in the other branch because a reused row may have been
                // hidden before.
                if (TextUtils.isEmpty(item.info)) {
                    binding.tvInfo.setVisibility(View.GONE);
                } else {
                    binding.tvInfo.setVisibility(View.VISIBLE);
                    binding.tvInfo.setText(item.info);
                }
            }
        };
        binding.rvItem.setAdapter(adapter);
        binding.rvItem.setLayoutManager(new LinearLayoutManager(getContext()));
        final int spacing = DateUtils.dpToPx(getContext(), 20f);
        binding.rvItem.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int currentPosition = parent.getChildAdapterPosition(view);
                // The first row gets spacing above and below and every later row only below, so
                // the list has one gap at the top and one between each pair of rows.
                if (currentPosition == 0) {
                    outRect.set(0, spacing, 0, spacing);
                } else {
                    outRect.set(0, 0, 0, spacing);
                }
            }
        });

        // The close icon only dismisses; nothing is reported back.
        binding.ivClose.setOnClickListener(this::onCancelClick);
    }
}
