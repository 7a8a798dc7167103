/*
 * A centred, dimmed message box whose done button closes it. Use showMessage to open it, because
 * the binding only exists once show has run onCreate.
 */
package com.dalralor.timemanager.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.dalralor.timemanager.databinding.SuccessDialogBinding;

import util.DateUtils;

public class SuccessDialog extends AppCompatDialog {
    private SuccessDialogBinding binding;


    public SuccessDialog(Context context) {
        super(context);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    /**
     * The text is set after super.show() because the first show is what runs onCreate and assigns
     * binding. Setting it before would fail on a fresh dialog.
     */
    public void showMessage(String message) {
        super.show();
        binding.tvContent.setText(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SuccessDialogBinding.inflate(getLayoutInflater());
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
        // The done button only dismisses and reports nothing back.
        binding.tvDone.setOnClickListener(this::onCloseClicked);
    }
}
