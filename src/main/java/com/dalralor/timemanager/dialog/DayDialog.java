/*
 * Lets the user pick a date with three NumberPickers: year 2000 to 2050, month 1 to 12, and day
 * from 1 to the length of the selected month. The pickers show months 1-based, while showDate,
 * DateUtils.getDaysInMonth and the listener use 0-based months, so each crossing adds or subtracts
 * 1. Changing the year or month resets the day picker's maximum. show() preselects today and
 * showDate preselects a given date; both call super.show() first so onCreate has bound the
 * pickers.
 */
package com.dalralor.timemanager.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.NumberPicker;

import androidx.appcompat.app.AppCompatDialog;

import com.dalralor.timemanager.databinding.DayDialogBinding;

import java.util.Calendar;

import util.DateUtils;

public class DayDialog extends AppCompatDialog {
    public interface DaySelectListener {
        void onDaySelected(int year, int month, int day);
    }
    private final DaySelectListener listener;
    private DayDialogBinding binding;

    public DayDialog(Context context, DaySelectListener listener) {
        super(context);
        this.listener = listener;
    }

    private void onCancelClick(View view) {
        dismiss();
    }
    private void onConfirmClick(View view) {
        // Converts the month back to 0-based for the listener, e.g. picker value 3 becomes 2.
        listener.onDaySelected(binding.npYear.getValue(), binding.npMonth.getValue() - 1, binding.npDayOfMonth.getValue());
        dismiss();
    }

    /**
     * Both handlers ignore newVal and read both pickers, so the same body works for a year or a
     * month change. The day maximum then follows getDaysInMonth for the new pair.
     */
    private void onYearChanged(NumberPicker picker, int oldVal, int newVal) {
        binding.npDayOfMonth.setMaxValue(DateUtils.getDaysInMonth(binding.npYear.getValue(),binding.npMonth.getValue() - 1));
    }

    private void onMonthChanged(NumberPicker picker, int oldVal, int newVal) {
        binding.npDayOfMonth.setMaxValue(DateUtils.getDaysInMonth(binding.npYear.getValue(),binding.npMonth.getValue() - 1));
    }

    public void showDate(int year,int month,int dayOfMonth) {
        super.show();
        // years outside 2000..2050 are clamped and the month reset to January
        while (true) {
            if (year < 2000) {
                year = 2000;
                month = 0;
                break;
            }
            if (year > 2050) {
                year = 2050;
                month = 0;
                break;
            }
            // The loop body runs once; each break only ends the checks, so a year already in range
            // keeps its month.
            break;
        }
        binding.npYear.setValue(year);
        // The picker holds 1-based months, so month 0 shows as 1.
        binding.npMonth.setValue(month + 1);
        // The day maximum is set before the day value, so a day up to that month's length can be
        // selected rather than being held to the old maximum.
        binding.npDayOfMonth.setMaxValue(DateUtils.getDaysInMonth(year, month));
        binding.npDayOfMonth.setValue(dayOfMonth);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DayDialogBinding.inflate(getLayoutInflater());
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

        // These year bounds are the same 2000 to 2050 range that showDate and show() clamp to.
        binding.npYear.setMinValue(2000);
        binding.npYear.setMaxValue(2050);
        binding.npYear.setOnValueChangedListener(this::onYearChanged);

        binding.npMonth.setMinValue(1);
        binding.npMonth.setMaxValue(12);
        binding.npMonth.setOnValueChangedListener(this::onMonthChanged);

        // Only the day minimum is fixed here; the maximum depends on year and month and is set in
        // showDate, show() and the change handlers.
        binding.npDayOfMonth.setMinValue(1);
    }

    @Override
    public void show() {
        // The first show runs onCreate, so the binding exists for the steps that follow.
        super.show();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, the same convention showDate takes, so the clamp and the +1
        // below apply unchanged.
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        while (true) {
            if (year < 2000) {
                year = 2000;
                month = 0;
                break;
            }
            if (year > 2050) {
                year = 2050;
                month = 0;
                break;
            }
            break;
        }
        binding.npYear.setValue(year);
        binding.npMonth.setValue(month + 1);
        binding.npDayOfMonth.setMaxValue(DateUtils.getDaysInMonth(year, month));
        binding.npDayOfMonth.setValue(dayOfMonth);
    }
}
