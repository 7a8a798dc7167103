/*
 * Form for naming a category and choosing its icon and colour, which are returned through
 * SortEditListener. The chosen icon index and colour are kept in fields. show() sets them to
 * defaults and showWithData to the given values. The child SortImageDialog and ColorDialog change
 * them through updateImage and updateColor. Save refuses an empty title with a toast; otherwise it
 * passes the title with the two fields and closes.
 */
package com.dalralor.timemanager.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.bumptech.glide.Glide;
import com.dalralor.timemanager.databinding.SortEditDialogBinding;

import app.config.SortIcons;

import util.DateUtils;

public class SortEditDialog extends AppCompatDialog {

    private SortEditDialogBinding binding;
    /**
     * Index into SortIcons.SORT_IMAGES that is both displayed and saved; it stays 0 until show or
     * showWithData sets it.
     */
    private int imageIndex;
    /**
     * Colour int shown on vColor and passed to onSortSaved.
     */
    private int color;

    public interface SortEditListener {
        void onSortSaved(String title, int imageIndex, int color);
    }

    private final SortEditListener listener;

    public SortEditDialog(Context context, SortEditListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = SortEditDialogBinding.inflate(getLayoutInflater());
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
        binding.layoutImage.setOnClickListener(this::onImageClick);
        binding.layoutColor.setOnClickListener(this::onColorClick);
        binding.tvDone.setOnClickListener(this::onSaveClick);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Sets the field and the preview together, so the saved index matches the icon on screen.
     */
    private void updateImage(int index){
        imageIndex = index;
        Glide.with(getContext()).load("file:///android_asset/" + SortIcons.SORT_IMAGES[index])
                .into(binding.ivImage);
    }

    private void onImageClick(View view) {
        // The child dialog calls updateImage with the picked position, which is also the index
        // into SortIcons.SORT_IMAGES.
        new SortImageDialog(getContext(), this::updateImage).show();
    }

    private void updateColor(int color){
        this.color = color;
        binding.vColor.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    private void onColorClick(View view) {
        // ColorDialog reports its pick through updateColor, which stores the colour and retints
        // the swatch.
        new ColorDialog(getContext(), this::updateColor).show();
    }

    private void onSaveClick(View view) {
        String title = binding.etTitle.getText().toString();
        if (TextUtils.isEmpty(title)) {
            DateUtils.showToast(getContext(), "请输入分类名称！");
            return;
        }
        // The fields are saved as they stand, so a dialog closed without a new pick saves the
        // defaults or the values given to showWithData.
        listener.onSortSaved(title, imageIndex, color);
        dismiss();
    }

    /**
     * Each plain show resets the icon to index 0 and the colour to the first priority colour, but
     * not the title. This runs after super.show() because binding exists only once onCreate has
     * run.
     */
    @Override
    public void show() {
        super.show();
        updateImage(0);
        updateColor(SortIcons.PRIORITY_COLORS[0]);
    }

    /**
     * This calls super.show() rather than show(), so the defaults are not applied over the values
     * passed in; imageIndex must be within SORT_IMAGES.
     */
    public void showWithData(String title,int imageIndex,int color) {
        super.show();
        this.imageIndex = imageIndex;
        this.color = color;
        binding.etTitle.setText(title);
        Glide.with(getContext()).load("file:///android_asset/" + SortIcons.SORT_IMAGES[imageIndex])
                .into(binding.ivImage);
        binding.vColor.setBackgroundTintList(ColorStateList.valueOf(color));
    }

}
