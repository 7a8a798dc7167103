package com.dalralor.timemanager.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalralor.timemanager.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.config.SortIcons;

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
        dialog.showDate(1990, 5, 15);
        NumberPicker year = dialog.findViewById(R.id.np_year);
        NumberPicker month = dialog.findViewById(R.id.np_month);
        NumberPicker day = dialog.findViewById(R.id.np_day_of_month);
        assertEquals(2000, year.getValue());
        assertEquals(1, month.getValue());
        assertEquals(15, day.getValue());

        dialog.showDate(2024, 0, 31);
        turn(month, 2);
        assertEquals(29, day.getMaxValue());
        assertEquals(29, day.getValue());
        turn(year, 2023);
        assertEquals(28, day.getValue());
        dialog.findViewById(R.id.tv_done).performClick();
        assertEquals(List.of(2023, 1, 28), picked);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void monthDialogClampsTheYearAndReportsAZeroBasedMonth() {
        MonthDialog dialog = new MonthDialog(activity, (y, m) -> {
            picked.add(y);
            picked.add(m);
        });
        dialog.show(2051, 6);
        assertEquals(2050, ((NumberPicker) dialog.findViewById(R.id.np_year)).getValue());
        assertEquals(1, ((NumberPicker) dialog.findViewById(R.id.np_month)).getValue());
        dialog.show(2024, 11);
        assertEquals(12, ((NumberPicker) dialog.findViewById(R.id.np_month)).getValue());
        dialog.findViewById(R.id.tv_done).performClick();
        assertEquals(List.of(2024, 11), picked);
    }

    @Test
    public void numberDialogTakesItsRangeFromTheCaller() throws Exception {
        NumberDialog dialog = new NumberDialog(activity, picked::add);
        dialog.showNumber("选择日期", "年", 2000, 2050, 2024);
        NumberPicker value = dialog.findViewById(R.id.np_value);
        assertEquals(2000, value.getMinValue());
        assertEquals(2050, value.getMaxValue());
        assertEquals("年", ((TextView) dialog.findViewById(R.id.tv_unit)).getText().toString());
        turn(value, 2030);
        dialog.findViewById(R.id.tv_done).performClick();
        assertEquals(List.of(2030), picked);
    }

    @Test
    public void priorityDialogOffersTheFiveLevelsAndReportsTheOnePicked() {
        PriorityDialog dialog = new PriorityDialog(activity, picked::add);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = dialog.findViewById(R.id.rv_sort);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(5, list.getAdapter().getItemCount());
        TextView third = list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_title);
        assertEquals(SortIcons.LEVEL_NAMES[3], third.getText().toString());
        assertEquals((int) SortIcons.FOCUS_COLORS[3], third.getCurrentTextColor());
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(List.of(3), picked);
        assertFalse(dialog.isShowing());
    }
}
