/*
 * Robolectric tests for the Home tab. They cover today's plan, check-in and focus counts, the mood
 * icon, the 24 hourly rows with their bars and markers, the popup listing an hour's entries, and
 * the editor for per-hour state icons. Data goes straight into the database through the base
 * class's helpers before the screen starts. Each test then triggers the shared timer and idles the
 * looper so Home finishes its load before anything is read.
 */
package com.dalralor.timemanager.activity.main;

import static com.dalralor.timemanager.ListDiffs.settle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalralor.timemanager.R;
import com.dalralor.timemanager.adapter.LAdapter;
import com.dalralor.timemanager.db.PlanData;
import com.dalralor.timemanager.db.SortData;
import com.dalralor.timemanager.dialog.PlanDialog;
import com.dalralor.timemanager.dialog.StateImageEditDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.config.FocusPrefs;
import app.config.ProgressData;
import app.config.SortIcons;
import app.db.dao.FocusData;
import app.db.dao.TargetData;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

/** Today's overview, the hour detail popup and the hourly state icons. */
@RunWith(RobolectricTestRunner.class)
public class MainHomeFragmentTest extends MainScreenTestBase {
    private static final long HOUR = 3600000L;

    /**
     * Saves a plan on today's date with start and end given as milliseconds since midnight, in
     * sort 1 and priority 1.
     */
    private static void savePlan(String title, long start, long end, int emotion) {
        PlanData plan = new PlanData();
        plan.title = title;
        plan.date = day(0).getTimeInMillis();
        plan.startTime = start;
        plan.endTime = end;
        plan.emotion = emotion;
        plan.priority = 1;
        plan.color = 0xff59c3fc;
        plan.sortId = 1;
        db().planDao().save(plan);
    }

    /** Two plans, one check-in and one focus session in today's 9 o'clock hour. */
    private static void seedNineOClock() {
        SortData sort = new SortData();
        sort.title = "工作";
        sort.color = 0xff112233;
        db().sortDao().insert(sort);
        // The meeting starts at 9:40 and runs on to 10:30, so it covers parts of two hourly rows.
        savePlan("整理本周工作计划", 9 * HOUR, 10 * HOUR, 1);
        savePlan("开会", 9 * HOUR + 40 * 60000L, 10 * HOUR + 30 * 60000L, 0);
        TargetData target = new TargetData();
        target.title = "读书";
        target.minute = 30;
        target.sortId = 1;
        target.date = at(0, 9, 15);
        db().targetDao().putTarget(target);
        FocusData focus = new FocusData();
        focus.title = "背单词";
        focus.sortId = 1;
        focus.duration = 25 * 60000L;
        focus.count = 1;
        focus.date = at(0, 9, 30);
        db().focusDao().insert(focus);
    }

    /**
     * Fires the timer's pending work and idles the looper so Home has built its rows. It returns
     * the fragment at index 0, which is the Home page.
     */
    private MainHomeFragment home(MainActivity activity) {
        timer.triggerActions();
        idle();
        return (MainHomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int imageRes(View root, int id) {
        // Reads the resource id a drawable was inflated from, so icons are compared by resource
        // instead of by pixels.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void todayShowsItsCountsMoodAndOneRowPerHour() {
        seedNineOClock();
        View view = home(startMain()).requireView();
        assertEquals("2", text(view, R.id.tv_plan_count));
        assertEquals("1", text(view, R.id.tv_target_count));
        assertEquals("1", text(view, R.id.tv_focus_count));
        // The two plans carry emotions 1 and 0, which is expected to give the good mood icon.
        assertEquals(R.mipmap.plan_emotion_good_checked, imageRes(view, R.id.iv_emotion));

        LAdapter rows = (LAdapter) ((RecyclerView) view.findViewById(R.id.rv_home)).getAdapter();
        assertEquals(24, rows.getItemCount());
        ProgressData nine = (ProgressData) rows.getItem(9);
        // The check-in at 9:15 sits a quarter into the 9 o'clock hour, giving a marker offset of
        // 15 / 60 = 0.25. The focus session starting at 9:30 gives a section ratio of 0.5.
        assertEquals(0.25f, nine.markers.get(0).offset, 1e-4);
        assertEquals(0.5f, nine.sections.get(0).ratio, 1e-4);
        assertEquals(2, nine.stripes.size());
        // The first plan spans the whole hour from 9:00 to 10:00, so its stripe runs from 0 to 1.
        assertEquals(0f, nine.stripes.get(0).start, 1e-4);
        assertEquals(1f, nine.stripes.get(0).end, 1e-4);
        // The meeting runs on into 10 o'clock, where its bar carries no second title.
        ProgressData ten = (ProgressData) rows.getItem(10);
        assertEquals(1, ten.stripes.size());
        // The meeting's part in hour 10 ends at 10:30, which is 0.5 of that hour.
        assertEquals(0.5f, ten.stripes.get(0).end, 1e-4);
        assertFalse(ten.stripes.get(0).visible);
        assertTrue(((ProgressData) rows.getItem(8)).stripes.isEmpty());

        View nineRow = row(view.findViewById(R.id.rv_home), 9);
        assertEquals("9", text(nineRow, R.id.tv_hour_of_day));
        String titles = "";
        ViewGroup bars = nineRow.findViewById(R.id.layout_plan);
        for (int i = 0; i < bars.getChildCount(); i++) {
            View child = bars.getChildAt(i);
            if (child instanceof TextView) {
                titles += ((TextView) child).getText() + "|";
            }
        }
        // Long titles are cut to five characters plus "...", while the short meeting title is
        // shown whole.
        assertEquals("整理本周工...|开会|", titles);
    }

    @Test
    public void moodIconTurnsBadBelowMinusAThirdAndGoodAboveAThird() {
        MainActivity activity = startMain();
        View view = home(activity).requireView();
        assertEquals(R.mipmap.plan_emotion_normal_checked, imageRes(view, R.id.iv_emotion));
        // Plans accumulate across rounds, so the emotions total -1 over 3 plans, then -1 over 4,
        // then 3 over 8. Each round is expected to give, in order, the bad, normal and good icon.
        int[][] steps = {{-1, 0, 0}, {0}, {1, 1, 1, 1}};
        int[] icons = {R.mipmap.plan_emotion_bad_checked, R.mipmap.plan_emotion_normal_checked, R.mipmap.plan_emotion_good_checked};
        for (int i = 0; i < steps.length; i++) {
            for (int emotion : steps[i]) {
                savePlan("p", 8 * HOUR, 9 * HOUR, emotion);
            }
            // The plan-changed broadcast is what makes Home reload its mood and counts.
            activity.sendBroadcast(new Intent("com.dalralor.timemanager.data.Constant.ACTION_PLAN_CHANGED").setPackage(activity.getPackageName()));
            idle();
            assertEquals(icons[i], imageRes(view, R.id.iv_emotion));
        }
    }

    @Test
    public void twoQuickRefreshesBuildOneDayOfRows() {
        savePlan("p", 8 * HOUR, 9 * HOUR, 1);
        MainActivity activity = startMain();
        View view = home(activity).requireView();
        // Io and single work is queued on a scheduler that only runs when triggered, so both
        // refreshes are pending at the same time.
        TestScheduler queued = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(s -> queued);
        RxJavaPlugins.setSingleSchedulerHandler(s -> queued);
        // Two changes arrive before either refresh has run.
        for (int i = 0; i < 2; i++) {
            activity.sendBroadcast(new Intent("com.dalralor.timemanager.data.Constant.ACTION_PLAN_CHANGED").setPackage(activity.getPackageName()));
        }
        idle();
        queued.triggerActions();
        settle();
        // Even with two refreshes run back to back, the list holds one day's 24 rows and the plan
        // counted once.
        assertEquals(24, ((RecyclerView) view.findViewById(R.id.rv_home)).getAdapter().getItemCount());
        assertEquals("1", text(view, R.id.tv_plan_count));
    }

    @Test
    public void anHourWithEntriesOpensThemSortedByTimeAndAnEmptyHourNothing() {
        seedNineOClock();
        View view = home(startMain()).requireView();
        RecyclerView list = view.findViewById(R.id.rv_home);
        // Hour 3 has no entries, so tapping it opens no hour popup.
        row(list, 3).performClick();
        assertFalse(ShadowDialog.getLatestDialog() instanceof PlanDialog);

        row(list, 9).performClick();
        PlanDialog dialog = (PlanDialog) ShadowDialog.getLatestDialog();
        assertEquals("9时 - 10时", ((TextView) dialog.findViewById(R.id.tv_top)).getText().toString());
        RecyclerView items = dialog.findViewById(R.id.rv_item);
        // Entries of every kind are merged and ordered by start time. A focus row shows its length
        // as its title and its task name as its info, and the meeting keeps its full time range
        // past 10:00.
        String[] expected = {"计划 整理本周工作计划 09:00 - 10:00", "打卡 读书 09:15", "专注 25分钟 09:30", "计划 开会 09:40 - 10:30"};
        assertEquals(expected.length, items.getAdapter().getItemCount());
        for (int i = 0; i < expected.length; i++) {
            View item = row(items, i);
            assertEquals(expected[i], text(item, R.id.tv_tag) + " " + text(item, R.id.tv_title) + " " + text(item, R.id.tv_time));
        }
        assertEquals("背单词", text(row(items, 2), R.id.tv_info));
    }

    @Test
    public void editedStateIconsAreSavedAndShownOnTheirHours() {
        View view = home(startMain()).requireView();
        view.findViewById(R.id.iv_edit).performClick();
        StateImageEditDialog dialog = (StateImageEditDialog) ShadowDialog.getLatestDialog();
        RecyclerView grid = dialog.findViewById(R.id.rv_state);
        assertEquals(24, grid.getAdapter().getItemCount());
        // Choosing a category first, then tapping an hour, assigns that category's icon index to
        // the hour; the sleep category stores index 2.
        dialog.findViewById(R.id.tv_sleep).performClick();
        assertTrue(dialog.findViewById(R.id.tv_sleep).isSelected());
        assertFalse(dialog.findViewById(R.id.tv_work).isSelected());
        row(grid, 13).performClick();
        settle();
        assertEquals(Integer.valueOf(2), ((LAdapter) grid.getAdapter()).getItem(13));
        dialog.findViewById(R.id.tv_done).performClick();

        // Only hour 13 differs from the default state indexes once the edit is saved.
        int[] expected = SortIcons.STATE_INDEXES.clone();
        expected[13] = 2;
        assertArrayEquals(expected, FocusPrefs.getStateImageIndexes());
        RecyclerView rows = view.findViewById(R.id.rv_home);
        settle();
        // Saving closes the dialog and Home's hour 13 row shows the icon for index 2.
        assertEquals(SortIcons.STATE_IMAGES[2], imageRes(row(rows, 13), R.id.iv_image));
        assertFalse(dialog.isShowing());
    }
}
