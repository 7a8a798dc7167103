/*
 * Lets the user pick a year and a month with two NumberPickers, years 2000 to 2050 and months
 * shown 1 to 12. The confirm button reports the year and a 0-based month to the
 * MonthSelectListener and then dismisses. show(int, int) preselects a given month and show()
 * preselects the current one. Both call super.show() first so onCreate has bound the pickers
 * before their values are set.
 */
package com.dalralor.timemanager.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.dalralor.timemanager.databinding.MonthDialogBinding;

import java.util.Calendar;

import util.DateUtils;

public class MonthDialog extends AppCompatDialog {
    public interface MonthSelectListener {
        void onMonthSelected(int year, int month);
    }

    private final MonthSelectListener listener;
    private MonthDialogBinding binding;

    public MonthDialog(Context context, MonthSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    private void onCancelClick(View view) {
        dismiss();
    }
    private void onConfirmClick(View view) {
        // Converts the month back to 0-based, e.g. December shows as 12 and is reported as 11.
        listener.onMonthSelected(binding.npYear.getValue(), binding.npMonth.getValue() - 1);
        dismiss();
    }

    /**
     * Takes a 0-based month, the same convention the listener receives.
     */
    public void show(int year,int month) {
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
            break;
        }
        binding.npYear.setValue(year);
        // Shifts the 0-based month to the picker's 1-based range, e.g. 0 shows as 1.
        binding.npMonth.setValue(month + 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MonthDialogBinding.inflate(getLayoutInflater());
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

        // These bounds match the 2000..2050 clamp in show(int, int) and show().
        binding.npYear.setMinValue(2000);
        binding.npYear.setMaxValue(2050);

        binding.npMonth.setMinValue(1);
        binding.npMonth.setMaxValue(12);
    }

    /**
     * Preselects the current year and month, clamped the same way as in show(int, int).
     */
    @Override
    public void show() {
        super.show();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is already 0-based, so the +1 below applies as in show(int, int).
        int month = calendar.get(Calendar.MONTH);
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
    }
}
