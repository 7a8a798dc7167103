/*
 * A time picker built from two NumberPickers, one for hour of day (0 to 23) and one for minute (0
 * to 59). show() presets both to the current time, and showWithTime presets a given time. Confirm
 * passes the picked hour and minute to the listener and closes; the close button just closes.
 */
package com.dalralor.timemanager.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.dalralor.timemanager.databinding.TimeDialogBinding;

import java.util.Calendar;

import util.DateUtils;

/**
 * 时间选择框
 */
public class TimeDialog extends AppCompatDialog {

    private final TimeSelectListener listener;
    private TimeDialogBinding binding;

    public TimeDialog(Context context,TimeSelectListener listener){
        super(context);
        this.listener = listener;
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onConfirmClicked(View view) {
        listener.onTimeSelected(binding.npHourOfDay.getValue(), binding.npMinute.getValue());
        dismiss();
    }

    public void showWithTime(int hour, int minute) {
        // This calls super.show() rather than this.show(), so the current-time preset never runs
        // and the given hour and minute are applied directly.
        super.show();
        binding.npHourOfDay.setValue(hour);
        binding.npMinute.setValue(minute);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TimeDialogBinding.inflate(getLayoutInflater());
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

        binding.ivClose.setOnClickListener(this::onCancelClicked);
        binding.tvDone.setOnClickListener(this::onConfirmClicked);

        // The ranges are set in onCreate, which runs during the first show, so they are in place
        // before either show method sets a value.
        binding.npHourOfDay.setMinValue(0);
        binding.npHourOfDay.setMaxValue(23);
        binding.npMinute.setMinValue(0);
        binding.npMinute.setMaxValue(59);
    }

    @Override
    public void show() {
        // super.show() runs onCreate on first use, so binding and the picker ranges exist before
        // the values are set.
        super.show();

        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY is on a 24-hour clock (0 to 23), which matches the hour picker's range.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        binding.npHourOfDay.setValue(hour);
        binding.npMinute.setValue(minute);
    }

    /**
     * 时间选择回调
     */
    public interface TimeSelectListener{
        void onTimeSelected(int hour,int minute);
    }
}
