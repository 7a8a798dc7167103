/*
 * Tests the check-in tab of `MainActivity`. Each test stores one sort and six check-ins spread
 * over yesterday, today and tomorrow, then opens the tab. It reads the titles from the three
 * day-part lists through `lists()`. The assertions fix the noon and 18:00 split of a day, the date
 * label and today button while stepping between days, and the extras sent to `TargetActivity`.
 * They also cover the date dialog and the success dialog shown after an add broadcast.
 */
package com.dalralor.timemanager.activity.main;

import static com.dalralor.timemanager.ListDiffs.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalralor.timemanager.R;
import com.dalralor.timemanager.activity.target.TargetActivity;
import com.dalralor.timemanager.db.SortData;
import com.dalralor.timemanager.dialog.DateDialog;
import com.dalralor.timemanager.dialog.SuccessDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import app.db.dao.TargetData;
import util.DateUtils;

/** A day's check-ins by morning, afternoon and evening, and stepping through the days. */
@RunWith(RobolectricTestRunner.class)
public class MainTargetFragmentTest extends MainScreenTestBase {

    /**
     * Every check-in is stored under sort id 1; the time of day in `date` decides which of the
     * three lists shows it.
     */
    private static void saveTarget(String title, int minute, long date) {
        TargetData target = new TargetData();
        target.title = title;
        target.minute = minute;
        target.sortId = 1;
        target.date = date;
        db().targetDao().putTarget(target);
    }

    private MainActivity activity;
    private View tab;

    private void openTargetTab() {
        SortData sort = new SortData();
        sort.title = "生活";
        sort.color = 0xff336699;
        // Data goes in before `startMain()`, so the tab's first load already sees it.
        db().sortDao().insert(sort);
        saveTarget("读书", 30, at(0, 9, 0));
        saveTarget("散步", 10, at(0, 12, 0));
        saveTarget("看电影", 120, at(0, 18, 0));
        // 23:59 is the last minute of today, so this one must still appear among today's evening
        // items.
        saveTarget("写日记", 30, at(0, 23, 59));
        saveTarget("健身", 45, at(-1, 10, 0));
        // Exactly midnight tomorrow, so it belongs to tomorrow's page and not today's.
        saveTarget("背单词", 20, at(1, 0, 0));
        activity = startMain();
        activity.findViewById(R.id.tv_target).performClick();
        idle();
        // Index 2 of the fragment manager's list is taken to be the fragment the `tv_target` click
        // showed.
        tab = activity.getSupportFragmentManager().getFragments().get(2).requireView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The titles of each part of the day, "-" where the part shows its empty picture. */
    private String lists() {
        StringBuilder out = new StringBuilder();
        int[] lists = {R.id.rv_morning, R.id.rv_afternoon, R.id.rv_evening};
        int[] empties = {R.id.iv_empty_morning, R.id.iv_empty_afternoon, R.id.iv_empty_evening};
        for (int i = 0; i < lists.length; i++) {
            RecyclerView list = tab.findViewById(lists[i]);
            int count = list.getAdapter().getItemCount();
            // The "-" marker goes before any titles, so a part that showed both its empty picture
            // and rows would read as "-title".
            out.append(tab.findViewById(empties[i]).getVisibility() == View.VISIBLE ? "-" : "");
            for (int j = 0; j < count; j++) {
                out.append(j == 0 ? "" : ",").append(text(row(list, j), R.id.tv_title));
            }
            // A "|" goes after the first two parts only, giving "a|b|c".
            out.append(i < 2 ? "|" : "");
        }
        return out.toString();
    }

    private static String label(int dayOffset) {
        Calendar day = day(dayOffset);
        return DateUtils.formatFullDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void aDaysCheckInsAreSplitAtNoonAndSixAndShowTheirTimes() {
        openTargetTab();
        // 09:00 lands in the morning, 12:00 starts the afternoon and 18:00 starts the evening; the
        // 10:00 check-in from yesterday and tomorrow's midnight one are absent.
        assertEquals("读书|散步|看电影,写日记", lists());
        View row = row(tab.findViewById(R.id.rv_morning), 0);
        assertEquals("30分钟", text(row, R.id.tv_minute));
        assertEquals("09:00", text(row, R.id.tv_date));
        assertEquals(label(0), text(tab, R.id.tv_date));
        // The today button stays hidden while today's page is shown.
        assertEquals(View.GONE, tab.findViewById(R.id.tv_today).getVisibility());

        row.performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(TargetActivity.class.getName(), edit.getComponent().getClassName());
        // The tapped row is the first check-in saved, expected to carry id 1.
        assertEquals(1, edit.getIntExtra("id", 0));
    }

    @Test
    public void stepsMoveOneDayAndTodayComesBack() {
        openTargetTab();
        tab.findViewById(R.id.iv_previous).performClick();
        settle();
        // Yesterday's single 10:00 check-in fills the morning, and the other two parts show their
        // empty pictures.
        assertEquals("健身|-|-", lists());
        assertEquals(label(-1), text(tab, R.id.tv_date));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_today).getVisibility());

        // Two steps forward from yesterday land on tomorrow, and `settle()` runs only after both.
        tab.findViewById(R.id.iv_next).performClick();
        tab.findViewById(R.id.iv_next).performClick();
        settle();
        // The check-in at 00:00 is counted as morning.
        assertEquals("背单词|-|-", lists());
        assertEquals(label(1), text(tab, R.id.tv_date));
        tab.findViewById(R.id.tv_start).performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        // The start button carries the day of month of the shown day, tomorrow here.
        assertEquals(day(1).get(Calendar.DAY_OF_MONTH), add.getIntExtra("dayOfMonth", 0));

        tab.findViewById(R.id.tv_today).performClick();
        settle();
        assertEquals("读书|散步|看电影,写日记", lists());
        assertEquals(View.GONE, tab.findViewById(R.id.tv_today).getVisibility());
    }

    @Test
    public void theDateDialogPicksADayAndAnAddedCheckInIsAnnounced() {
        openTargetTab();
        tab.findViewById(R.id.tv_date).performClick();
        DateDialog dialog = (DateDialog) ShadowDialog.getLatestDialog();
        Calendar picked = day(0);
        // Picks the 1st of this month, or the 2nd if today is the 1st, so the picked day always
        // differs from today.
        picked.set(Calendar.DAY_OF_MONTH, picked.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1);
        // Row index is the day minus one, so the dialog's day list is expected to hold day 1 at
        // position 0.
        row(dialog.findViewById(R.id.dv_rv_day), picked.get(Calendar.DAY_OF_MONTH) - 1).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(DateUtils.formatFullDate(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH)), text(tab, R.id.tv_date));

        // The broadcast names the app's own package, and `idle()` lets the receiver run on the
        // main looper before the dialog is read.
        activity.sendBroadcast(new Intent("com.dalralor.timemanager.data.Constant.ACTION_TARGET_ADD").setPackage(activity.getPackageName()));
        idle();
        SuccessDialog success = (SuccessDialog) ShadowDialog.getLatestDialog();
        assertEquals("打卡成功", text(success.getWindow().getDecorView(), R.id.tv_content));
    }
}
