/*
 * Checks the range rules of DayDialog and MonthDialog. A shown year outside the range is clamped,
 * and the month picker then shows 1. The day picker's maximum follows the chosen month and year.
 * Pressing done hands the picked values to the callback, which the tests collect in order into one
 * list.
 */
package com.dalralor.timemanager.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.NumberPicker;

import androidx.appcompat.app.AppCompatActivity;

import com.dalralor.timemanager.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** The range rules of the pickers the plan screens open. */
@RunWith(RobolectricTestRunner.class)
public class PickerDialogRulesTest {
    private AppCompatActivity activity;
    private final List<Integer> picked = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** Turns a picker the way a user's swipe does: the value changes and the listener hears it. */
    private static void turn(NumberPicker picker, int value) throws Exception {
        // setValueInternal with notify set to true is used because the public setValue does not
        // call the OnValueChangeListener, so the dialog's listeners would not run.
        Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        set.setAccessible(true);
        set.invoke(picker, value, true);
    }

    @Test
    public void dayDialogClampsTheYearAndFitsTheDayToTheMonth() throws Exception {
        DayDialog dialog = new DayDialog(activity, (y, m, d) -> {
            picked.add(y);
            picked.add(m);
            picked.add(d);
        });
        // 1990 is below the range, so the year shows 2000 and the month picker shows 1, while the
        // day keeps 15.
        dialog.showDate(1990, 5, 15);
        NumberPicker year = dialog.findViewById(R.id.np_year);
        NumberPicker month = dialog.findViewById(R.id.np_month);
        NumberPicker day = dialog.findViewById(R.id.np_day_of_month);
        assertEquals(2000, year.getValue());
        assertEquals(1, month.getValue());
        assertEquals(15, day.getValue());

        // The month picker counts from 1. Turning it to 2 in 2024 caps the day at 29 and pulls 31
        // down to 29; turning the year to 2023 then pulls the day down to 28.
        dialog.showDate(2024, 0, 31);
        turn(month, 2);
        assertEquals(29, day.getMaxValue());
        assertEquals(29, day.getValue());
        turn(year, 2023);
        assertEquals(28, day.getValue());
        dialog.findViewById(R.id.tv_done).performClick();
        // The callback gets a zero-based month: picker value 2 arrives as 1.
        assertEquals(List.of(2023, 1, 28), picked);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void monthDialogClampsTheYearAndReportsAZeroBasedMonth() {
        MonthDialog dialog = new MonthDialog(activity, (y, m) -> {
            picked.add(y);
            picked.add(m);
        });
        // 2051 is above the range, so the year shows 2050 and the month picker shows 1. For an
        // in-range year, the zero-based month 11 shows as 12 and is reported back as 11.
        dialog.show(2051, 6);
        assertEquals(2050, ((NumberPicker) dialog.findViewById(R.id.np_year)).getValue());
        assertEquals(1, ((NumberPicker) dialog.findViewById(R.id.np_month)).getValue());
        dialog.show(2024, 11);
        assertEquals(12, ((NumberPicker) dialog.findViewById(R.id.np_month)).getValue());
        dialog.findViewById(R.id.tv_done).performClick();
        assertEquals(List.of(2024, 11), picked);
    }
}
