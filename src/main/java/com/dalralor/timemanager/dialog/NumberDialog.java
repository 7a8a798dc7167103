/*
 * Shows a reusable single-number picker whose title, unit label, range and starting value come
 * from each showNumber call. The done button passes the picker's value to the NumberSelectListener
 * and then dismisses. The close icon, Back and outside taps dismiss it without a callback.
 */
package com.dalralor.timemanager.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.dalralor.timemanager.databinding.NumberDialogBinding;

import util.DateUtils;

public class NumberDialog extends AppCompatDialog {
    public interface NumberSelectListener {
        void onNumberSelected(int number);
    }

    private final NumberSelectListener listener;
    private NumberDialogBinding binding;

    public NumberDialog(Context context, NumberSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Reports whatever the picker shows when done is tapped; no range check happens here.
     */
    private void onConfirmClick(View view) {
        listener.onNumberSelected(binding.npValue.getValue());
        dismiss();
    }

    public void showNumber(String title,String unit, int minValue,int maxValue,int value) {
        // super.show() runs onCreate on the first show, so the binding exists before the views are
        // filled in.
        super.show();
        binding.tvTop.setText(title);
        binding.tvUnit.setText(unit);
        // The range is set before the value so the value is placed inside the new bounds. For
        // example, min 1, max 60 and value 25 opens on 25.
        binding.npValue.setMinValue(minValue);
        binding.npValue.setMaxValue(maxValue);
        binding.npValue.setValue(value);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NumberDialogBinding.inflate(getLayoutInflater());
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
        binding.ivClose.setOnClickListener(this::onCancelClick);
        binding.tvDone.setOnClickListener(this::onConfirmClick);
    }
}
