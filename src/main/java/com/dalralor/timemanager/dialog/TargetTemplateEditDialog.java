/*
 * Edits a target template: a name, an image index into SortIcons.TARGET_IMAGES and a duration in
 * minutes. show() starts a new template with image 0 and 10 minutes, while showTemplate fills in
 * an existing one and remembers its name. The image comes from TargetImageDialog through
 * updateImage, and the duration comes from NumberDialog through updateDuration. Save requires a
 * non-empty name and looks it up through targetTemplateDao to reject duplicates, then passes all
 * three values to the listener.
 */
package com.dalralor.timemanager.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.bumptech.glide.Glide;
import com.dalralor.timemanager.databinding.TargetTemplateEditDialogBinding;

import app.config.SortIcons;
import app.db.dao.AppContainer;
import util.DateUtils;

public class TargetTemplateEditDialog extends AppCompatDialog {

    private final TemplateSaveListener listener;
    private TargetTemplateEditDialogBinding binding;

    /**
     * imageIndex and duration are what onSave reports. They are set by show, by showTemplate or by
     * the two pickers.
     */
    private int imageIndex;//图片索引
    private int duration;//时长

    /**
     * Set only by showTemplate. It holds the name being edited, so that saving under the same name
     * skips the duplicate lookup.
     */
    private String name;


    public TargetTemplateEditDialog(Context context, TemplateSaveListener listener) {
        super(context);
        this.listener = listener;
    }


    private void onCloseClicked(View view) {
        dismiss();
    }

    /**
     * The index must be valid in SortIcons.TARGET_IMAGES, which holds because TargetImageDialog
     * passes a grid position.
     */
    private void updateImage(int imageIndex) {
        // The index is stored so that a later save reports the picked image, not just the one
        // displayed.
        this.imageIndex = imageIndex;
        Glide
                .with(getContext())
                .load("file:///android_asset/" + SortIcons.TARGET_IMAGES[imageIndex])
                .into(binding.ivImage);
    }

    private void onPickImageClicked(View view) {
        // A new picker opens each time, and its selection comes back through updateImage.
        new TargetImageDialog(getContext(), this::updateImage).show();
    }

    private void updateDuration(int duration) {
        this.duration = duration;
        binding.tvMinute.setText(this.duration + "分钟");
    }

    //设置时长
    private void onPickDurationClicked(View view) {
        // The current duration is passed in, and the chosen value comes back through
        // updateDuration.
        new NumberDialog(getContext(), this::updateDuration)
                .showNumber("时长", "分钟", 5, 120, duration);
    }

    private void onSaveClicked(View view) {
        // This local name is the text typed in the field. The field this.name is the template's
        // original name.
        String name = binding.etTitle.getText().toString();
        if (TextUtils.isEmpty(name)) {
            DateUtils.showToast(getContext(), "请输入目标名称！");
            return;
        }

        // A new template (no remembered name) always checks for duplicates. An edited one checks
        // only when the name has changed. For example, editing "Read" and keeping "Read" skips the
        // lookup, so the template does not clash with itself, while renaming it to an existing
        // "Run" shows the duplicate toast.
        if (TextUtils.isEmpty(this.name)) {
            if (AppContainer.getInstance().getDatabase().targetTemplateDao().findByName(name) != null) {
                DateUtils.showToast(getContext(), "目标名称重复！");
                return;
            }
        } else {
            if (!name.equals(this.name)) {
                if (AppContainer.getInstance().getDatabase().targetTemplateDao().findByName(name) != null) {
                    DateUtils.showToast(getContext(), "目标名称重复！");
                    return;
                }
            }

        }

        // The listener gets the trimmed-free typed text together with whatever image and duration
        // are currently held.
        listener.onSave(name, imageIndex, duration);
        dismiss();
    }

    public void showTemplate(String name,int image, int minute) {
        // super.show() comes first so that onCreate has assigned binding before the fields are
        // filled. The image must be a valid TARGET_IMAGES index.
        super.show();
        imageIndex = image;
        duration = minute;
        this.name = name;

        binding.etTitle.setText(name);
        Glide
                .with(getContext())
                .load("file:///android_asset/" + SortIcons.TARGET_IMAGES[image])
                .into(binding.ivImage);
        binding.tvMinute.setText(minute + "分钟");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TargetTemplateEditDialogBinding.inflate(getLayoutInflater());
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
        binding.layoutImage.setOnClickListener(this::onPickImageClicked);
        binding.layoutMinute.setOnClickListener(this::onPickDurationClicked);
        binding.tvDone.setOnClickListener(this::onSaveClicked);
    }

    @Override
    public void show() {
        super.show();
        // show() resets the image and duration to their defaults (index 0, 10 minutes) but does
        // not touch the title field or this.name.
        imageIndex = 0;
        duration = 10;
        Glide
                .with(getContext())
                .load("file:///android_asset/" + SortIcons.TARGET_IMAGES[0])
                .into(binding.ivImage);
        binding.tvMinute.setText(duration + "分钟");
    }


    public interface TemplateSaveListener {
        //保存
        void onSave(String name, int imageIndex, int duration);
    }

}
