/*
 * Offers three mood icons, each mapped to a fixed value: 1 for good, 0 for normal, -1 for bad. A
 * tap passes that value to the EmotionSelectListener and then dismisses the dialog. The close
 * icon, Back and outside taps dismiss it without calling the listener.
 */
package com.dalralor.timemanager.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.dalralor.timemanager.databinding.EmotionDialogBinding;

import util.DateUtils;

public class EmotionDialog extends AppCompatDialog {
    public interface EmotionSelectListener {
        void onEmotionSelected(int emotionValue);
    }
    private final EmotionSelectListener listener;
    private EmotionDialogBinding binding;

    public EmotionDialog(Context context, EmotionSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    private void onCancelClick(View view) {
        dismiss();
    }
    /**
     * Each of the three handlers reports its value before dismissing, so the listener runs while
     * the dialog is still showing.
     */
    private void onPositiveClick(View view) {
        listener.onEmotionSelected(1);
        dismiss();
    }

    private void onNeutralClick(View view) {
        listener.onEmotionSelected(0);
        dismiss();
    }

    private void onNegativeClick(View view) {
        listener.onEmotionSelected(-1);
        dismiss();
    }


    /**
     * The binding is created here, on the first show, before any icon can be tapped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EmotionDialogBinding.inflate(getLayoutInflater());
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

        // Icon-to-value mapping: ivGood gives 1, ivNormal gives 0, ivBad gives -1, and ivClose
        // gives no value.
        binding.ivClose.setOnClickListener(this::onCancelClick);
        binding.ivGood.setOnClickListener(this::onPositiveClick);
        binding.ivNormal.setOnClickListener(this::onNeutralClick);
        binding.ivBad.setOnClickListener(this::onNegativeClick);
    }
}
