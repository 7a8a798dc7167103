/*
 * Shows a cancelable grid of plan colors taken from SortIcons.PLAN_COLORS, laid out five to a row.
 * Tapping a swatch passes that color to the ColorSelectListener and then dismisses the dialog. The
 * close icon, Back and outside taps dismiss it without any callback. onCreate builds the adapter
 * that both the grid and the click handler read through the adapter field.
 */
package com.dalralor.timemanager.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalralor.timemanager.adapter.LAdapter;
import com.dalralor.timemanager.databinding.ColorDialogBinding;
import com.dalralor.timemanager.databinding.ColorDialogItemBinding;

import app.config.SortIcons;

import java.util.Arrays;

import util.DateUtils;

public class ColorDialog extends AppCompatDialog {
    public interface ColorSelectListener {
        void onColorSelected(int color);
    }

    private final ColorSelectListener listener;
    private ColorDialogBinding binding;
    /**
     * Set in onCreate and read again by onColorItemClick to look up the tapped color.
     */
    private LAdapter adapter;

    public ColorDialog(Context context, ColorSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Reads the color through the field by position, and the cast unboxes the Integer element.
     * Here the listener runs before dismiss, the opposite order from AgreementDialog.
     */
    private void onColorItemClick(LAdapter adapter,View view,int position) {
        final int color = (int) this.adapter.getItem(position);
        listener.onColorSelected(color);
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ColorDialogBinding.inflate(getLayoutInflater());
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

        binding.closeImage.setOnClickListener(this::onCancelClick);

        // The cast in bindItem needs each element of PLAN_COLORS to be an Integer; Arrays.asList
        // wraps that array as the adapter's item list.
        adapter = new LAdapter(getContext(), ColorDialogItemBinding.class, Arrays.asList(SortIcons.PLAN_COLORS)) {
            @Override
            public void bindItem(Context context, ViewBinding binding, Object item, int position) {
                bindColor(context, (ColorDialogItemBinding) binding, (Integer) item, position);
            }

            public void bindColor(Context context, ColorDialogItemBinding binding, Integer item, int position) {
                // A tint list colors the swatch's existing background drawable, so its shape from
                // the layout is kept.
                binding.colorView.setBackgroundTintList(ColorStateList.valueOf(item));
            }
        };
        adapter.setOnItemClickListener(this::onColorItemClick);
        binding.colorList.setAdapter(adapter);
        // The column count of 5 must agree with the currentPosition < 5 test in the decoration
        // below.
        binding.colorList.setLayoutManager(new GridLayoutManager(getContext(), 5));
        final int spacing = DateUtils.dpToPx(getContext(), 20f);
        binding.colorList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // With 12 colors, positions 0 to 4 get spacing above and below and positions 5 to
                // 11 only below. Each row is then separated by one gap, and the first row also has
                // one above it.
                int currentPosition = parent.getChildAdapterPosition(view);
                // the first row of the 5-column grid also gets top spacing
                if (currentPosition < 5) {
                    outRect.set(0, spacing, 0, spacing);
                } else {
                    outRect.set(0, 0, 0, spacing);
                }
            }
        });
    }
}
