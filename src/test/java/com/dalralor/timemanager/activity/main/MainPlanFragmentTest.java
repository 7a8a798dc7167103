/*
 * Robolectric tests for the Plan tab. They cover listing a day's plans in time order, choosing
 * another day from the date strip, setting a plan's mood, toggling marks, and clearing the day.
 * Plans go straight into the database before the tab opens, and their ids come from the row count
 * after each save. State is checked both in the database and on screen, with settle letting list
 * updates apply.
 */
package com.dalralor.timemanager.activity.main;

import static com.dalralor.timemanager.ListDiffs.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalralor.timemanager.R;
import com.dalralor.timemanager.db.PlanData;
import com.dalralor.timemanager.db.SortData;
import com.dalralor.timemanager.dialog.EmotionDialog;
import com.dalralor.timemanager.dialog.SuccessDialog;
import com.dalralor.timemanager.dialog.TipDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import util.DateUtils;

/** A day's plans on the Plan tab: the list, picking a day, moods, marks and clearing the day. */
@RunWith(RobolectricTestRunner.class)
public class MainPlanFragmentTest extends MainScreenTestBase {
    private static final long HOUR = 3600000L;

    /**
     * Saves a one-hour plan on the given day, with start in milliseconds since midnight. It
     * returns the row count after saving, which the tests use as the new plan's id.
     */
    private static int savePlan(Calendar day, String title, String info, long start, int priority) {
        PlanData plan = new PlanData();
        plan.title = title;
        plan.info = info;
        plan.date = day.getTimeInMillis();
        plan.startTime = start;
        plan.endTime = start + HOUR;
        plan.priority = priority;
        plan.color = 0xff59c3fc;
        plan.sortId = 1;
        db().planDao().save(plan);
        return (int) db().planDao().count();
    }

    private View planTab;
    private RecyclerView list;

    private void openPlanTab() {
        SortData sort = new SortData();
        sort.title = "学习";
        // Opening the tab first stores sort 1, which every saved plan refers to, so rows can show
        // its title.
        sort.imageIndex = 18;
        db().sortDao().insert(sort);
        MainActivity activity = startMain();
        activity.findViewById(R.id.tv_plan).performClick();
        idle();
        // Index 1 in the fragment manager is the Plan page.
        planTab = activity.getSupportFragmentManager().getFragments().get(1).requireView();
        list = planTab.findViewById(R.id.rv_plan);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private int emotion(int id) {
        return db().planDao().getById(id).emotion;
    }

    private int mark(int id) {
        return db().planDao().getById(id).mark;
    }

    /**
     * Opens the overflow popup and clicks an item inside the popup Robolectric last saw shown.
     */
    private void menu(int item) {
        planTab.findViewById(R.id.iv_menu).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(item).performClick();
    }

    @Test
    public void todaysPlansAreListedInTimeOrderWithTheirDetails() {
        savePlan(day(0), "背单词", null, 14 * HOUR, 1);
        savePlan(day(0), "写周报", "本周总结", 9 * HOUR, 3);
        savePlan(day(1), "明天的计划", null, 9 * HOUR, 1);
        openPlanTab();
        // Tomorrow's plan is left out, and the 9:00 plan comes before the 14:00 one even though it
        // was saved second.
        assertEquals(2, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("写周报", text(first, R.id.tv_title));
        assertEquals("本周总结", text(first, R.id.tv_info));
        assertEquals("09:00 - 10:00", text(first, R.id.tv_time));
        // Priority 3 shows the label expected here, and a plan with no info hides its info line.
        assertEquals("重要", text(first, R.id.tv_priority_title));
        assertEquals("学习", text(first, R.id.tv_sort));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_info).getVisibility());
        assertEquals(View.GONE, planTab.findViewById(R.id.tv_empty).getVisibility());
        assertTrue(text(planTab, R.id.tv_day).endsWith("（今天）"));

        // A plan added in the plan form is announced and listed.
        savePlan(day(0), "新计划", null, 20 * HOUR, 1);
        // The plan-added broadcast both refreshes the list and opens the success dialog.
        planTab.getContext().sendBroadcast(new Intent("com.dalralor.timemanager.data.Constant.ACTION_PLAN_ADD").setPackage(planTab.getContext().getPackageName()));
        settle();
        assertEquals(3, list.getAdapter().getItemCount());
        SuccessDialog success = (SuccessDialog) ShadowDialog.getLatestDialog();
        assertEquals("计划已添加", text(success.getWindow().getDecorView(), R.id.tv_content));
    }

    @Test
    public void pickingADayOnTheStripShowsThatDaysPlans() {
        savePlan(day(0), "今天的计划", null, 9 * HOUR, 1);
        openPlanTab();
        RecyclerView days = planTab.findViewById(R.id.dv_rv_day);
        // Picks day 1 of the month, or day 2 when today is the 1st, so the chosen day is never
        // today. The strip row at picked - 1 is checked to carry that number before it is used.
        int picked = day(0).get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1;
        View other = row(days, picked - 1);
        assertEquals(String.valueOf(picked), text(other, R.id.dv_tv_day));
        Calendar pickedDay = day(0);
        pickedDay.set(Calendar.DAY_OF_MONTH, picked);
        savePlan(pickedDay, "那天的计划", null, 10 * HOUR, 1);
        other.performClick();
        settle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("那天的计划", text(row(list, 0), R.id.tv_title));
        assertEquals(DateUtils.formatFullDate(pickedDay.get(Calendar.YEAR), pickedDay.get(Calendar.MONTH), picked), text(planTab, R.id.tv_day));
        // The back-to-today button shows only while another day is on screen, and hides again once
        // today is restored.
        assertEquals(View.VISIBLE, planTab.findViewById(R.id.tv_today).getVisibility());

        planTab.findViewById(R.id.tv_today).performClick();
        settle();
        assertEquals("今天的计划", text(row(list, 0), R.id.tv_title));
        assertEquals(View.GONE, planTab.findViewById(R.id.tv_today).getVisibility());
    }

    @Test
    public void moodIsChosenInTheMoodDialogAndStored() {
        int id = savePlan(day(0), "写周报", null, 9 * HOUR, 1);
        openPlanTab();
        row(list, 0).findViewById(R.id.iv_emotion).performClick();
        EmotionDialog dialog = (EmotionDialog) ShadowDialog.getLatestDialog();
        // The bad face stores -1 and the good face stores 1, and the row's icon follows the stored
        // mood.
        dialog.findViewById(R.id.iv_bad).performClick();
        assertEquals(-1, emotion(id));
        ImageView icon = row(list, 0).findViewById(R.id.iv_emotion);
        assertEquals(R.mipmap.plan_emotion_bad_checked, shadowOf(icon.getDrawable()).getCreatedFromResId());
        row(list, 0).findViewById(R.id.iv_emotion).performClick();
        ((EmotionDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.iv_good).performClick();
        assertEquals(1, emotion(id));
    }

    @Test
    public void markTogglesOneAndMarkAllMarksTheWholeDay() {
        int a = savePlan(day(0), "a", null, 9 * HOUR, 1);
        int b = savePlan(day(0), "b", null, 10 * HOUR, 1);
        int other = savePlan(day(-1), "c", null, 9 * HOUR, 1);
        openPlanTab();
        // Each tap on the flag toggles the mark between 1 and 0.
        row(list, 0).findViewById(R.id.iv_priority).performClick();
        assertEquals(1, mark(a));
        row(list, 0).findViewById(R.id.iv_priority).performClick();
        assertEquals(0, mark(a));

        // Mark-all sets every plan of the shown day; yesterday's plan keeps 0.
        menu(R.id.tv_mark);
        assertEquals(1, mark(a));
        assertEquals(1, mark(b));
        assertEquals(0, mark(other));
        ImageView flag = row(list, 1).findViewById(R.id.iv_priority);
        assertEquals(R.mipmap.main_plan_item_priority_checked, shadowOf(flag.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void deleteRemovesEveryPlanOfTheDayAfterConfirming() {
        int a = savePlan(day(0), "a", null, 9 * HOUR, 1);
        int b = savePlan(day(0), "b", null, 10 * HOUR, 1);
        int other = savePlan(day(1), "c", null, 9 * HOUR, 1);
        openPlanTab();
        // Runs the timer's pending work so Home has loaded today's count of 2 before the delete.
        timer.triggerActions();
        View home = ((MainActivity) planTab.getContext()).getSupportFragmentManager().getFragments().get(0).requireView();
        assertEquals("2", text(home, R.id.tv_plan_count));
        menu(R.id.tv_clear);
        TipDialog tip = (TipDialog) ShadowDialog.getLatestDialog();
        // Cancelling the confirm dialog deletes nothing.
        tip.findViewById(R.id.tv_cancel).performClick();
        assertNotNull(db().planDao().getById(a));

        menu(R.id.tv_clear);
        ((TipDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.tv_agree).performClick();
        assertNull(db().planDao().getById(a));
        assertNull(db().planDao().getById(b));
        // Only the shown day's plans are removed; tomorrow's plan stays.
        assertNotNull(db().planDao().getById(other));
        settle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, planTab.findViewById(R.id.tv_empty).getVisibility());
        // An empty day shows the empty label and hides the menu.
        assertEquals(View.GONE, planTab.findViewById(R.id.iv_menu).getVisibility());
        // Home hears of it and counts no plan for today.
        assertEquals("0", text(home, R.id.tv_plan_count));
    }
}
