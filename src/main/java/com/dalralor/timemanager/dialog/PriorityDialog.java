/*
 * Lists five priority levels vertically and reports the tapped one through PriorityListener before
 * closing. onCreate sets up the dimmed window and builds the fixed list 0 to 4. Each entry is
 * bound by its own value to a name and a text colour from SortIcons.
 */
package com.dalralor.timemanager.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.dalralor.timemanager.adapter.LAdapter;
import com.dalralor.timemanager.databinding.PriorityDialogBinding;
import com.dalralor.timemanager.databinding.PriorityDialogItemBinding;

import app.config.SortIcons;

import java.util.ArrayList;
import java.util.List;

import util.DateUtils;

public class PriorityDialog extends AppCompatDialog {

    private PriorityDialogBinding binding;
    private LAdapter adapter;

    public interface PriorityListener {
        void onPriorityPicked(int priority);
    }

    private final PriorityListener listener;

    public PriorityDialog(Context context, PriorityListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = PriorityDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getWindow().setBackgroundDrawable(null);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.dimAmount = 0.8F;
        // Same sizing as the other dialogs: screen width less dpToPx(80), centred.
        layoutParams.width = DateUtils.getScreenWidth(getContext()) - DateUtils.dpToPx(getContext(),80);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;

        getWindow().setAttributes(layoutParams);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        List<Integer> data = new ArrayList<>();
        // Priorities 0 to 4 are used as indexes into SortIcons.LEVEL_NAMES and PRIORITY_COLORS,
        // so both arrays need at least five entries.
        for (int i = 0; i < 5; i++) {
            data.add(i);
        }
        // The list is passed at construction, so the items exist as soon as the adapter is
        // attached and no later submit is needed.
        adapter = new LAdapter(getContext(), PriorityDialogItemBinding.class, data) {
            @Override
            public void bindItem(Context context, ViewBinding binding, Object item, int position) {
                bindPriority(context, (PriorityDialogItemBinding) binding, (Integer) item, position);
            }

            // The item value, not the position, indexes both arrays; the two are equal here
            // because the list holds 0 to 4 in order.
            public void bindPriority(Context context, PriorityDialogItemBinding binding, Integer item, int position) {
                binding.tvTitle.setText(SortIcons.LEVEL_NAMES[item]);
                binding.tvTitle.setTextColor(SortIcons.PRIORITY_COLORS[item]);
            }
        };
        adapter.setOnItemClickListener(this::onPriorityItemClick);
        // With no item animator, item updates are drawn without change animations.
        binding.rvSort.setItemAnimator(null);
        binding.rvSort.setAdapter(adapter);
        binding.rvSort.setLayoutManager(new LinearLayoutManager(getContext()));

        binding.ivClose.setOnClickListener(this::onCancelClick);
    }

    /**
     * The clicked item is the priority itself, e.g. the third row gives 2; the callback runs
     * before the dialog is dismissed.
     */
    private void onPriorityItemClick(LAdapter adapter, View view, int position) {
        listener.onPriorityPicked((Integer) this.adapter.getItem(position));
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }
}
