/*
 * Checks the check-in history list: it shows one month, filters by a sort tab, pages twenty
 * check-ins at a time with load-more, opens a row for editing and deletes everything in edit mode.
 * Rows are counted through the adapter's view types, where type 0 is a check-in and other types
 * are day headers. year and month are read when the test instance is created, and all data is
 * placed relative to them.
 */
package com.dalralor.timemanager.activity.target;

import static com.dalralor.timemanager.ListDiffs.settle;
import static com.dalralor.timemanager.activity.target.TargetTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalralor.timemanager.R;
import com.dalralor.timemanager.db.SortData;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class TargetHistoryActivityTest {
    /**
     * Read once per test instance; the months used below are derived from it.
     */
    private final Calendar now = Calendar.getInstance();
    private final int year = now.get(Calendar.YEAR);
    private final int month = now.get(Calendar.MONTH);

    @Before
    public void setUp() {
        rxNow();
    }

    @After
    public void tearDown() {
        rxReset();
    }

    private static TargetHistoryActivity open() {
        TargetHistoryActivity activity = Robolectric.buildActivity(TargetHistoryActivity.class).setup().get();
        settle();
        return activity;
    }

    /** Check-in rows shown, leaving out the day headers. */
    private static int shownRows(TargetHistoryActivity activity) {
        RecyclerView.Adapter adapter = ((RecyclerView) activity.findViewById(R.id.rv_target)).getAdapter();
        int rows = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            rows += adapter.getItemViewType(i) == 0 ? 1 : 0;
        }
        return rows;
    }

    @Test
    public void browsesAMonthBySortTwentyAtATime() {
        SortData work = sort("工作", 1, 0xff112233);
        SortData rest = sort("休息", 2, 0xff445566);
        // 22 work rows, one per day from the 1st to the 22nd; minute i keeps each time distinct.
        for (int i = 0; i < 22; i++) {
            target("读书" + i, 30, millis(year, month, 1 + i % 28, 8, i), work.id);
        }
        // One rest row this month and one in the previous month, which this month's list must
        // leave out.
        target("跑步", 20, millis(year, month, 2, 18, 0), rest.id);
        target("跑步", 20, millis(year, month - 1, 5, 18, 0), rest.id);
        TargetHistoryActivity activity = open();

        TabLayout tabs = activity.findViewById(R.id.tl_sort);
        // One "全部" tab plus one per sort.
        assertEquals(3, tabs.getTabCount());
        assertEquals("全部", tabs.getTabAt(0).getText().toString());
        // 23 check-ins this month, of which the first page shows 20.
        assertEquals(20, shownRows(activity));
        ((SmartRefreshLayout) activity.findViewById(R.id.layout_refresh)).autoLoadMore();
        // Advances the main looper two seconds so the delayed load-more work runs before settling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
        assertEquals(23, shownRows(activity));

        // Tab 2 filters to the rest sort, one row this month and one in the previous month.
        tabs.getTabAt(2).select();
        settle();
        assertEquals(1, shownRows(activity));
        activity.findViewById(R.id.iv_previous).performClick();
        settle();
        // Calendar is lenient, so month - 1 in January rolls to December of the year before,
        // matching the label.
        Calendar previous = Calendar.getInstance();
        previous.set(year, month - 1, 1);
        assertEquals(previous.get(Calendar.YEAR) + "年" + (previous.get(Calendar.MONTH) + 1) + "月",
                ((TextView) activity.findViewById(R.id.tv_date)).getText().toString());
        assertEquals(1, shownRows(activity));

        // Position 1 is the lone check-in after its day header; tapping it starts TargetActivity
        // with the row id under "id".
        clickRow(activity.findViewById(R.id.rv_target), 1);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(TargetActivity.class.getName(), edit.getComponent().getClassName());
        // The only row before the start of this month is the previous month's rest row.
        assertEquals(db().targetDao().queryBetween(0, millis(year, month, 1, 0, 0)).get(0).id, edit.getIntExtra("id", 0));
    }

    @Test
    public void selectAllDeletesEveryShownCheckIn() {
        target("读书", 30, millis(year, month, 1, 8, 0), -1);
        target("跑步", 20, millis(year, month, 1, 18, 0), -1);
        target("写日记", 10, millis(year, month, 2, 21, 0), -1);
        TargetHistoryActivity activity = open();
        assertEquals(3, shownRows(activity));

        // Edit mode, select all, delete and confirm.
        activity.findViewById(R.id.iv_edit).performClick();
        activity.findViewById(R.id.tv_all).performClick();
        activity.findViewById(R.id.tv_delete).performClick();
        dialog().findViewById(R.id.tv_agree).performClick();
        settle();

        // All three rows are gone, the empty view shows and the history-changed broadcast was
        // sent.
        assertEquals(0, db().targetDao().count());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_empty).getVisibility());
        assertTrue(broadcasts().contains("ACTION_TARGET_HISTORY_CHANGED"));
    }
}
