/*
 * Lets the user pick a category from a vertical list whose first row always stands for no
 * category, and reports the choice through SortListener. The owner fills the list through
 * setSorts, which inserts a placeholder SortData with id -1 at index 0. bindSort draws position 0
 * with a default asset and a gray tint, and every other row with its title, its icon from
 * SortIcons.SORT_IMAGES and its colour. Tapping any row passes that SortData and closes the
 * dialog. The edit icon asks the listener for a new category and leaves the dialog open.
 */
package com.dalralor.timemanager.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.dalralor.timemanager.adapter.LAdapter;
import com.dalralor.timemanager.databinding.SortDialogBinding;
import com.dalralor.timemanager.databinding.SortDialogItemBinding;
import com.dalralor.timemanager.db.SortData;

import app.config.SortIcons;

import java.util.List;

import util.DateUtils;

public class SortDialog extends AppCompatDialog {

    private SortDialogBinding binding;
    private LAdapter adapter;

    public interface SortListener {
        void onSortPicked(SortData data);

        void onAddRequested();
    }

    private final SortListener listener;

    public SortDialog(Context context, SortListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = SortDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getWindow().setBackgroundDrawable(null);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.dimAmount = 0.8F;
        layoutParams.width = DateUtils.getScreenWidth(getContext()) - DateUtils.dpToPx(getContext(),80);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;

        getWindow().setAttributes(layoutParams);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        adapter = new LAdapter(getContext(), SortDialogItemBinding.class) {
            @Override
            public void bindItem(Context context, ViewBinding binding, Object item, int position) {
                bindSort(context, (SortDialogItemBinding) binding, (SortData) item, position);
            }

            public void bindSort(Context context, SortDialogItemBinding binding, SortData item, int position) {
                // Position 0 is drawn from fixed values and ignores the item, matching the
                // placeholder setSorts inserts, whose title, image and colour fields are never
                // read.
                if (position == 0) {
                    binding.tvTitle.setText("无分类");
                    Glide.with(SortDialog.this.getContext()).load("file:///android_asset/sort/image/sort_default.png")
                            .into(binding.ivImage);
                    binding.vColor.setBackgroundTintList(ColorStateList.valueOf(SortIcons.GRAY_COLOR));
                } else {
                    binding.tvTitle.setText(item.title);
                    // item.imageIndex must be a valid index into SortIcons.SORT_IMAGES or this
                    // throws.
                    Glide.with(SortDialog.this.getContext()).load("file:///android_asset/" + SortIcons.SORT_IMAGES[item.imageIndex])
                            .into(binding.ivImage);
                    // The stored colour int is used directly as the tint of the colour swatch.
                    binding.vColor.setBackgroundTintList(ColorStateList.valueOf(item.color));
                }
            }
        };
        adapter.setOnItemClickListener(this::onSortItemClick);
        binding.rvSort.setItemAnimator(null);
        binding.rvSort.setAdapter(adapter);
        binding.rvSort.setLayoutManager(new LinearLayoutManager(getContext()));

        int spacing = DateUtils.dpToPx(getContext(), 20);
        binding.rvSort.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the first row also gets spacing above it; every row gets spacing below, so
                // rows are evenly separated with a gap at the top.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(0, spacing, 0, spacing);
                } else {
                    outRect.set(0, 0, 0, spacing);
                }
            }
        });

        binding.ivClose.setOnClickListener(this::onCancelClick);
        binding.ivEdit.setOnClickListener(this::onAddClick);
    }

    /**
     * Position 0 yields the placeholder with id -1, so a listener can tell the no-category choice
     * apart by that id.
     */
    private void onSortItemClick(LAdapter adapter, View view, int position) {
        listener.onSortPicked((SortData) this.adapter.getItem(position));
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Unlike picking a row, this leaves the dialog open.
     */
    private void onAddClick(View view) {
        listener.onAddRequested();
    }

    /**
     * Must be called after the dialog is shown, since binding and adapter are created in onCreate.
     * The list is changed in place, so it must allow add at index 0; a fixed-size list would
     * throw.
     */
    public void setSorts(List sorts) {
        // Emptiness is checked before the placeholder is added, so an empty input shows tvEmpty
        // alongside the single no-category row.
        if (sorts.isEmpty()) {
            binding.tvEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.tvEmpty.setVisibility(View.GONE);
        }
        SortData data = new SortData();
        data.id = -1;//无分类
        sorts.add(0, data);
        adapter.submitItems(sorts);
    }

}
