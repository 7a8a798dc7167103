/*
 * Robolectric tests for `PlanHistoryActivity`, which lists one month's plans under day headers.
 * `setUp` finds midnight on the 1st of the current month, and each test stores plans relative to
 * it through `planDao` before opening the activity. They check the sort tabs, a first page of 20
 * plans and loading the rest, the mark filters and stepping back a month. They also cover setting
 * a plan's mood and mark, and deleting selected plans or all of them in edit mode, including the
 * broadcast and empty state that follow.
 */
package com.dalralor.timemanager.activity.plan;

import static com.dalralor.timemanager.ListDiffs.settle;
import static com.dalralor.timemanager.activity.plan.PlanActivityTest.DAY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalralor.timemanager.R;
import com.dalralor.timemanager.db.PlanData;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import app.db.dao.AppContainer;
import app.db.dao.AppDatabase;
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Plan history: month pages by sort and mark, mood and mark edits, and deleting a selection. */
@RunWith(RobolectricTestRunner.class)
public class PlanHistoryActivityTest {
    private final AppDatabase db = AppContainer.getInstance().getDatabase();
    private long firstOfMonth;

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(PlanActivityTest.midnight(0));
        // Only the day changes, so the value stays at local midnight, now on the 1st.
        c.set(Calendar.DATE, 1);
        firstOfMonth = c.getTimeInMillis();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private void addPlans(int count, long date, int sortId, int mark) {
        for (int i = 0; i < count; i++) {
            PlanData plan = new PlanData();
            plan.title = "p" + i;
            plan.date = date;
            // Start times one minute apart keep the plans of one day in a fixed order.
            plan.startTime = i * 60000L;
            plan.sortId = sortId;
            plan.mark = mark;
            db.planDao().save(plan);
        }
    }

    private PlanHistoryActivity open() {
        PlanHistoryActivity history = Robolectric.buildActivity(PlanHistoryActivity.class).setup().get();
        settle();
        return history;
    }

    /** The rows of the list, laid out; day headers count as rows. */
    private static RecyclerView rows(PlanHistoryActivity history) {
        RecyclerView list = history.findViewById(R.id.rv_plan);
        list.measure(0, 0);
        // A 100000-pixel-tall layout gives every row, headers included, a view holder.
        list.layout(0, 0, 1000, 100000);
        return list;
    }

    private static int plansShown(PlanHistoryActivity history) {
        RecyclerView.Adapter adapter = rows(history).getAdapter();
        int plans = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Only view type 0 is counted as a plan; header rows have another type.
            if (adapter.getItemViewType(i) == 0) plans++;
        }
        return plans;
    }

    private static void click(PlanHistoryActivity history, int row, int viewId) {
        View item = rows(history).findViewHolderForAdapterPosition(row).itemView;
        (viewId == 0 ? item : item.findViewById(viewId)).performClick();
        settle();
    }

    @Test
    public void browsesAMonthBySortAndMarkAPageAtATime() {
        int sortId = PlanActivityTest.addSort(db, "工作", 0xff336699);
        // Three days of the current month get 19 + 3 + 2 = 24 plans, the 2 without a sort; one
        // more falls on the last day of the previous month.
        addPlans(19, firstOfMonth + 2 * DAY, sortId, 0);
        addPlans(3, firstOfMonth + 3 * DAY, sortId, 1);
        addPlans(2, firstOfMonth + 4 * DAY, -1, 0);
        addPlans(1, firstOfMonth - DAY, sortId, 0);

        PlanHistoryActivity history = open();
        TabLayout tabs = history.findViewById(R.id.tl_sort);
        // Only "全部" and the one sort get tabs; plans with sort id -1 add none.
        assertEquals(2, tabs.getTabCount());
        assertEquals("全部", tabs.getTabAt(0).getText().toString());
        assertEquals("工作", tabs.getTabAt(1).getText().toString());
        // The first page stops at 20 of the month's 24 plans.
        assertEquals(20, plansShown(history));
        ((SmartRefreshLayout) history.findViewById(R.id.layout_refresh)).autoLoadMore();
        // Advances the main looper by three seconds so the load-more work posted with a delay
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        settle();
        assertEquals(24, plansShown(history));

        tabs.getTabAt(1).select();
        settle();
        history.findViewById(R.id.rb_mark).performClick();
        settle();
        // Within the sort, only the 3 plans stored with mark 1 remain.
        assertEquals(3, plansShown(history));
        history.findViewById(R.id.rb_not_mark).performClick();
        settle();
        // Unmarked plans of the sort are the 19; the 2 without a sort stay out.
        assertEquals(19, plansShown(history));
        history.findViewById(R.id.iv_previous).performClick();
        settle();
        // The month step keeps the sort and mark filters, so only the one plan from the previous
        // month shows.
        assertEquals(1, plansShown(history));
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(firstOfMonth - DAY);
        // The header shows the year and the 1-based month, as "<year>年<month>月".
        assertEquals(c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月",
                ((TextView) history.findViewById(R.id.tv_date)).getText().toString());
    }

    @Test
    public void setsTheMoodAndTheMarkOfAPlan() {
        addPlans(1, firstOfMonth, -1, 0);
        int id = ((app.db.dao.TimeSlot) db.planDao().queryBetween(firstOfMonth, firstOfMonth + DAY).get(0)).id;
        PlanHistoryActivity history = open();

        // Row 0 is the day header, so the single plan is at row 1.
        click(history, 1, R.id.iv_emotion);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_bad).performClick();
        assertEquals(-1, db.planDao().getById(id).emotion);
        // The priority icon flips the mark, first to 1 and then back to 0.
        click(history, 1, R.id.iv_priority);
        assertEquals(1, db.planDao().getById(id).mark);
        click(history, 1, R.id.iv_priority);
        assertEquals(0, db.planDao().getById(id).mark);
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast recorded is the history-changed action.
        assertEquals("com.dalralor.timemanager.data.Constant.ACTION_PLAN_HISTORY_CHANGED", sent.get(sent.size() - 1).getAction());
    }

    @Test
    public void deletesAPickedPlanAndThenAllThatAreLeft() {
        addPlans(2, firstOfMonth, -1, 0);
        addPlans(2, firstOfMonth + DAY, -1, 0);
        PlanHistoryActivity history = open();

        // `iv_edit` switches to selection mode; the row's view is kept so it can be tapped after
        // its plan is removed.
        history.findViewById(R.id.iv_edit).performClick();
        View removed = rows(history).findViewHolderForAdapterPosition(1).itemView;
        // In selection mode a tap on the row selects its plan instead of opening it.
        click(history, 1, 0);
        history.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        settle();
        // Taps on the removed row, which has no adapter position now, do nothing.
        removed.performClick();
        removed.findViewById(R.id.iv_emotion).performClick();
        assertNull(shadowOf(history).getNextStartedActivity());
        // Deleting one of the four plans leaves 3 in the database and 3 on screen.
        assertEquals(3, db.planDao().count());
        assertEquals(3, plansShown(history));

        history.findViewById(R.id.iv_edit).performClick();
        // `tv_all` selects every remaining plan before the delete.
        history.findViewById(R.id.tv_all).performClick();
        history.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        settle();
        assertEquals(0, db.planDao().count());
        // With nothing left the empty view shows and the bottom bar is no longer visible.
        assertEquals(View.VISIBLE, history.findViewById(R.id.tv_empty).getVisibility());
        assertTrue(history.findViewById(R.id.layout_bottom).getVisibility() != View.VISIBLE);
    }
}
