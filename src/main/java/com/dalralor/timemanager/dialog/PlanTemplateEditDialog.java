/*
 * Edit form for a plan template's title and info that hands the result to SaveListener. onCreate
 * sets up the window and the buttons. showWithData shows the dialog and then fills the fields.
 * Saving is refused with a toast while the title is empty.
 */
package com.dalralor.timemanager.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.dalralor.timemanager.databinding.PlanTemplateEditDialogBinding;

import util.DateUtils;

public class PlanTemplateEditDialog extends AppCompatDialog{

    private PlanTemplateEditDialogBinding binding;
    private final SaveListener listener;

    public interface SaveListener {
        void onSave(String title, String info);
    }

    public PlanTemplateEditDialog(Context context, SaveListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = PlanTemplateEditDialogBinding.inflate(getLayoutInflater());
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
        binding.tvDone.setOnClickListener(this::onSaveClick);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Only the title is checked; info may be empty and is then passed as the empty string. The
     * dialog closes only after the save callback has run.
     */
    private void onSaveClick(View view) {
        String title = binding.etTitle.getText().toString();
        if (TextUtils.isEmpty(title)) {
            DateUtils.showToast(getContext(), "请输入标题！");
            return;
        }
        listener.onSave(title, binding.etInfo.getText().toString());
        dismiss();
    }

    /**
     * super.show() must come first because the first show runs onCreate, which creates binding;
     * setting text before that would find binding null.
     */
    public void showWithData(String title, String info) {
        super.show();
        binding.etTitle.setText(title);
        binding.etInfo.setText(info);
    }

}
