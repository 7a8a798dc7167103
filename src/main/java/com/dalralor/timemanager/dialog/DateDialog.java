/*
 * Wraps a custom date view in a cancelable dialog that is wider than the others: screen width
 * minus 40dp. When the view reports a picked date, the dialog forwards year, month and day to the
 * DateSelectListener and then dismisses. showDate shows the dialog first and only then configures
 * the view.
 */
package com.dalralor.timemanager.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.dalralor.timemanager.databinding.DateDialogBinding;

import util.DateUtils;

public class DateDialog extends AppCompatDialog {
    public interface DateSelectListener {
        void onDateSelected(int year,int month,int day);
    }

    private final DateSelectListener listener;
    private DateDialogBinding binding;

    public DateDialog(Context context,DateSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onDateItemSelected(int year,int month,int day) {
        listener.onDateSelected(year, month, day);
        dismiss();
    }

    /**
     * super.show() comes first because the binding is made in onCreate, which runs on the first
     * show; touching dateView before that would hit a null binding.
     */
    public void showDate(int type, int year, int month) {
        super.show();
        binding.dateView.setType(1);
        binding.dateView.setDate(year, month);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DateDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getWindow().setBackgroundDrawable(null);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = 0.8f;
        params.width = DateUtils.getScreenWidth(getContext()) - DateUtils.dpToPx(getContext(),40f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        binding.closeImage.setOnClickListener(this::onCancelClick);
        // The date view's callback is bound to onDateItemSelected, which calls the listener before
        // dismissing.
        binding.dateView.setDateViewCallback(this::onDateItemSelected);
    }
}
