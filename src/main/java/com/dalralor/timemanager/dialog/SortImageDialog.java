/*
 * Shows every category icon from SortIcons.SORT_IMAGES in a five-column grid and returns the
 * tapped position to ImageListener before closing. The adapter is built over the array in order,
 * so a position and an array index are the same number. Each cell loads its asset path through
 * Glide. The item decoration uses the same column count of five to give the first row extra top
 * spacing.
 */
package com.dalralor.timemanager.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.dalralor.timemanager.adapter.LAdapter;
import com.dalralor.timemanager.databinding.SortImageDialogBinding;
import com.dalralor.timemanager.databinding.SortImageDialogItemBinding;

import app.config.SortIcons;

import java.util.Arrays;

import util.DateUtils;

/**
 * Grid of every category icon, five per row; the picked position is reported as an index into
 * SortIcons.SORT_IMAGES.
 */
public class SortImageDialog extends AppCompatDialog {

    /**
     * Created in onCreate on the first show.
     */
    private SortImageDialogBinding binding;
    private LAdapter adapter;

    public interface ImageListener {
        void onImagePicked(int index);
    }

    /**
     * SortEditDialog passes its updateImage here, so the picked index becomes the category's icon
     * and preview.
     */
    private final ImageListener listener;

    public SortImageDialog(Context context, ImageListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = SortImageDialogBinding.inflate(getLayoutInflater());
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

        binding.ivClose.setOnClickListener(this::onCancelClick);
        // The items are the icon paths in array order, so each adapter position equals its
        // SORT_IMAGES index.
        adapter = new LAdapter(getContext(), SortImageDialogItemBinding.class, Arrays.asList(SortIcons.SORT_IMAGES)) {
            @Override
            public void bindItem(Context context, ViewBinding binding, Object item, int position) {
                bindImage(context, (SortImageDialogItemBinding) binding, (String) item, position);
            }

            public void bindImage(Context context, SortImageDialogItemBinding binding, String item, int position) {
                Glide.with(context).load("file:///android_asset/" + item)
                        .into(binding.ivImage);
            }
        };
        adapter.setOnItemClickListener(this::onImageItemClick);
        binding.rvImage.setAdapter(adapter);
        // The column count 5 must match the threshold in the decoration below, or the wrong cells
        // get top spacing.
        binding.rvImage.setLayoutManager(new GridLayoutManager(getContext(),5));

        int spacing = DateUtils.dpToPx(getContext(), 20);
        binding.rvImage.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Positions 0 to 4 fill the first row and get spacing above and below; e.g.
                // position 5 starts the second row and gets only bottom spacing.
                if (parent.getChildAdapterPosition(view) < 5){
                    outRect.set(0,spacing,0,spacing);
                }else {
                    outRect.set(0,0,0,spacing);
                }
            }
        });
    }

    private void onImageItemClick(LAdapter adapter, View view, int position) {
        // The position itself is returned, relying on the items matching SORT_IMAGES order one to
        // one.
        listener.onImagePicked(position);
        // Dismissing after the callback lets the parent update its preview while this grid closes;
        // the parent dialog stays open.
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

}
