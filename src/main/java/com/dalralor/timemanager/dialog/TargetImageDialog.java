/*
 * Shows every entry of SortIcons.TARGET_IMAGES in a five-column grid, loading each one from the
 * app's assets with Glide. Tapping a cell passes that cell's position to the listener as the image
 * index and closes the dialog. A plain show() is enough here, because the list is fixed when the
 * adapter is built in onCreate.
 */
package com.dalralor.timemanager.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalralor.timemanager.adapter.LAdapter;
import com.dalralor.timemanager.databinding.TargetImageDialogBinding;
import com.dalralor.timemanager.databinding.TargetImageDialogItemBinding;

import app.config.SortIcons;

import java.util.Arrays;

import util.DateUtils;

public class TargetImageDialog extends AppCompatDialog {

    private TargetImageDialogBinding binding;
    private LAdapter adapter;
    private final TargetImageSelectListener listener;

    public TargetImageDialog(Context context, TargetImageSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    /**
     * The grid position is passed on as the image index, so it matches an index in
     * SortIcons.TARGET_IMAGES.
     */
    private void onItemClicked(LAdapter adapter, View view, int position) {
        listener.onSelected(position);
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TargetImageDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawable(null);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.dimAmount = 0.8f;
        attributes.width = DateUtils.getScreenWidth(getContext()) - DateUtils.dpToPx(getContext(), 80f);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        getWindow().setAttributes(attributes);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        binding.ivClose.setOnClickListener(this::onCloseClicked);
        (adapter = new LAdapter<String, TargetImageDialogItemBinding>(getContext(), TargetImageDialogItemBinding.class, Arrays.asList(SortIcons.TARGET_IMAGES)) {
            @Override
            public void bindItem(Context context, TargetImageDialogItemBinding binding, String item, int position) {
                loadImage(context, binding, item, position);
            }

            public void loadImage(Context context, TargetImageDialogItemBinding binding, String item, int position) {
                Glide
                        .with(context)
                        .load("file:///android_asset/" + item)
                        .into(binding.ivImage);
            }
        }).setOnItemClickListener(this::onItemClicked);

        binding.rvImage.setAdapter(adapter);
        // Five columns, which matches the first-row test of position < 5 in the decoration.
        binding.rvImage.setLayoutManager(new GridLayoutManager(getContext(), 5));

        int spacing = DateUtils.dpToPx(getContext(), 20);

        binding.rvImage.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int adapterPosition = parent.getChildAdapterPosition(view);
                // Cells in the first row get spacing above and below, and every later cell gets
                // spacing only below, so each gap between rows is one spacing (20dp). A view with
                // no adapter position (-1) also takes the first branch.
                if (adapterPosition < 5) {
                    //第一排
                    outRect.set(0, spacing, 0, spacing);
                } else {
                    outRect.set(0, 0, 0, spacing);
                }
            }
        });
    }

    public interface TargetImageSelectListener {

        /**
         * imageIndex is a position in SortIcons.TARGET_IMAGES.
         */
        void onSelected(int imageIndex);
    }
}
