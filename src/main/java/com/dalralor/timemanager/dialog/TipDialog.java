/*
 * A confirmation box with a message and a confirm button whose label the caller sets through
 * showMessage. Only the confirm button calls the listener. Close, cancel and a touch outside all
 * dismiss the dialog without any callback.
 */
package com.dalralor.timemanager.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.dalralor.timemanager.databinding.TipDialogBinding;

import util.DateUtils;

public class TipDialog extends AppCompatDialog {
    private TipDialogBinding binding;
    private final TipConfirmListener listener;

    public TipDialog(Context context, TipConfirmListener listener) {
        super(context);
        this.listener = listener;
    }

    private void onCloseClicked(View view) {
       dismiss();
    }

    /**
     * Behaves the same as close: it dismisses without notifying the listener.
     */
    private void onSecondaryClicked(View view) {
        dismiss();
    }

    private void onConfirmClicked(View view) {
       // The listener runs before the dialog is dismissed.
       listener.onConfirm();
       dismiss();
    }

    public void showMessage(String content,String confirm) {
        // super.show() comes first so that onCreate has assigned binding before the two texts are
        // set.
        super.show();
        binding.tvContent.setText(content);
        binding.tvAgree.setText(confirm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TipDialogBinding.inflate(getLayoutInflater());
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
        binding.tvCancel.setOnClickListener(this::onSecondaryClicked);
        binding.tvAgree.setOnClickListener(this::onConfirmClicked);
    }

    public interface TipConfirmListener{
        void onConfirm();
    }
}
