/*
 * Robolectric tests for the focus history screen, run against the app database with RxJava's io
 * and Android main schedulers replaced by trampoline so that queries and their results complete
 * inline. setUp inserts two sorts, and each test inserts records through focus() before it builds
 * the screen with open(). Each test calls settle() before it reads the adapter, and row() or
 * shownRow() turn adapter positions into views. The list shows one month at a time, newest first,
 * with a header row for each day followed by that day's records. The screen also has sort tabs,
 * paging and an edit mode for selecting and deleting records.
 */
package com.dalralor.timemanager.activity.focus;

import static com.dalralor.timemanager.ListDiffs.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.db.dao.AppDatabase;
import app.db.dao.AppContainer;
import app.db.dao.FocusData;
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Focus records of a month, by sort, page by page; select all and delete. */
@RunWith(RobolectricTestRunner.class)
public class FocusHistoryActivityTest {
    /**
     * Milliseconds in a minute; record durations are stored in milliseconds.
     */
    private static final long MINUTE = 60_000L;
    private AppDatabase db;
    private FocusHistoryActivity activity;

    @Before
    public void setUp() {
        // Trampoline runs each scheduled task on the calling thread, so a database query and its
        // main-thread delivery have both finished once the looper is idled.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // The database from the AppContainer singleton, which the screen under test reads too.
        db = AppContainer.getInstance().getDatabase();
        // The tests take these as sort ids 1 and 2 in insert order; a record with sort id -1
        // matches neither and shows as "无分类".
        db.sortDao().insert(sort("工作"), sort("学习"));
    }

    @After
    public void tearDown() {
        // Resetting the handlers keeps the trampoline schedulers from leaking into other test
        // classes.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private static SortData sort(String title) {
        SortData sort = new SortData();
        sort.title = title;
        return sort;
    }

    /** A record at a minute of a day in the current month, or monthOffset months away. */
    private void focus(int monthOffset, int day, int minuteOfDay, int sortId, String title, int finishCount, long finishMinutes) {
        Calendar cal = Calendar.getInstance();
        // Moving to day 1 before adding months makes the shift land in the intended month whatever
        // today's date is; the wanted day is set only afterwards.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.add(Calendar.MONTH, monthOffset);
        cal.set(Calendar.DAY_OF_MONTH, day);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        // Minutes are added to midnight, so 14 * 60 gives 14:00 on that day.
        cal.add(Calendar.MINUTE, minuteOfDay);
        FocusData data = new FocusData();
        data.sortId = sortId;
        data.title = title;
        // Every record plans two rounds of 25 minutes. The expected progress figures count earlier
        // rounds in full plus finishDuration in the current round: round 1 with 10 minutes gives
        // 10 of 50 (20%), and round 2 with 25 minutes gives 50 of 50 (100%).
        data.duration = 25 * MINUTE;
        data.count = 2;
        data.finishCount = finishCount;
        data.finishDuration = finishMinutes * MINUTE;
        data.date = cal.getTimeInMillis();
        db.focusDao().insert(data);
    }

    private void open() {
        // setup() takes the activity through create, start and resume; idling the main looper then
        // runs the work it posted.
        activity = Robolectric.buildActivity(FocusHistoryActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView.Adapter adapter() {
        return ((RecyclerView) activity.findViewById(R.id.rv_focus)).getAdapter();
    }

    /** Binds the row at the adapter position as the list would and returns its view. */
    private View row(int position) {
        // Each call creates and binds a fresh holder, so its views reflect the adapter's current
        // state for that position without a layout pass.
        RecyclerView rv = activity.findViewById(R.id.rv_focus);
        RecyclerView.ViewHolder holder = adapter().createViewHolder(rv, adapter().getItemViewType(position));
        adapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The row's view as laid out in the list, for clicks. */
    private View shownRow(int position) {
        RecyclerView rv = activity.findViewById(R.id.rv_focus);
        // A fixed 1080 by 4000 pixel layout attaches holders for the first rows.
        // findViewHolderForAdapterPosition returns null for a position that was not laid out, and
        // the click goes to a row view the list itself bound.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        // Idling after the click lets any reload it started deliver its results.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheMonthsRecordsUnderDayHeaders() {
        // Two records fall on day 3 and one on day 5 of this month, and one on day 20 of last
        // month; sort id -1 has no sort.
        focus(0, 3, 9 * 60, 1, null, 2, 25);
        focus(0, 3, 14 * 60, 2, "背单词", 1, 10);
        focus(0, 5, 8 * 60, -1, null, 1, 5);
        focus(-1, 20, 8 * 60, 1, null, 2, 25);
        open();

        // Newest first: day 5 header, its record, day 3 header, its two records.
        settle();
        // Two day headers plus three records; last month's record is left out.
        assertEquals(5, adapter().getItemCount());
        // View type 1 is a day header, here the one for day 5.
        assertEquals(1, adapter().getItemViewType(0));
        assertEquals("无分类", text(row(1), R.id.tv_sort));
        assertEquals(1, adapter().getItemViewType(2));
        View studied = row(3);
        assertEquals("学习", text(studied, R.id.tv_sort));
        assertEquals("背单词", text(studied, R.id.tv_title));
        // The duration shows one round's length, and the count shows finished rounds over planned
        // rounds.
        assertEquals("时长：25m", text(studied, R.id.tv_duration));
        assertEquals("轮数：1/2", text(studied, R.id.tv_count));
        assertEquals("20%", text(studied, R.id.tv_progress));
        assertEquals("100%", text(row(4), R.id.tv_progress));
        // The record inserted with a null title hides its title view.
        assertEquals(View.GONE, row(4).findViewById(R.id.tv_title).getVisibility());

        click(R.id.iv_previous);
        settle();
        // Last month holds one header and one record.
        assertEquals(2, adapter().getItemCount());
        click(R.id.iv_next);
        // The first step returns to this month and the second goes on to next month, which has no
        // records.
        click(R.id.iv_next);
        settle();
        assertEquals(0, adapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_empty).getVisibility());
        // With nothing listed, the empty text shows and the edit button is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.iv_edit).getVisibility());
    }

    @Test
    public void sortTabsFilterTheRecords() {
        focus(0, 3, 9 * 60, 1, null, 2, 25);
        focus(0, 3, 14 * 60, 2, "背单词", 1, 10);
        // Day 4 gets a third record, so the full list has two headers and three records.
        focus(0, 4, 14 * 60, 2, "听力", 1, 10);
        open();
        settle();
        assertEquals(5, adapter().getItemCount());

        TabLayout tabs = activity.findViewById(R.id.tl_sort);
        // One "全部" tab plus one tab for each inserted sort.
        assertEquals(3, tabs.getTabCount());
        assertEquals("全部", tabs.getTabAt(0).getText().toString());
        tabs.getTabAt(2).select();
        settle();
        // Tab 2 keeps the two "学习" records, on days 4 and 3, each under its own header, with day 4
        // first.
        assertEquals(4, adapter().getItemCount());
        assertEquals("听力", text(row(1), R.id.tv_title));
        assertEquals("背单词", text(row(3), R.id.tv_title));
        tabs.getTabAt(1).select();
        settle();
        // Tab 1 keeps the single "工作" record and its header.
        assertEquals(2, adapter().getItemCount());
        assertEquals("工作", text(row(1), R.id.tv_sort));
    }

    @Test
    public void loadMoreAppendsPagesOfTwenty() {
        // 45 records at minutes 0 to 44 of day 2, so every record falls under one header.
        for (int i = 0; i < 45; i++) focus(0, 2, i, 1, "第" + i + "次", 2, 25);
        open();
        SmartRefreshLayout refresh = activity.findViewById(R.id.layout_refresh);

        settle();
        // The first page holds 20 records after the header.
        assertEquals(1 + 20, adapter().getItemCount());
        refresh.autoLoadMore();
        // Two seconds of looper time let the refresh layout run its load-more callback and finish.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        settle();
        assertEquals(1 + 40, adapter().getItemCount());
        refresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        settle();
        // The third page holds only the 5 records left over, 45 - 40.
        assertEquals(1 + 45, adapter().getItemCount());
        // No fourth page: load-more is off.
        assertFalse(refresh.autoLoadMore());
    }

    @Test
    public void selectAllAndDeleteRemovesTheRecordsAndTellsTheHomeTab() {
        focus(0, 3, 9 * 60, 1, null, 2, 25);
        focus(0, 3, 14 * 60, 2, "背单词", 1, 10);
        focus(0, 5, 8 * 60, -1, null, 1, 5);
        focus(-1, 20, 8 * 60, 1, null, 2, 25);
        // Collects the action of each broadcast the receiver gets.
        List<String> heard = new ArrayList<>();
        BroadcastReceiver home = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getAction());
            }
        };
        // The action MainHomeFragment and MainOtherFragment listen for.
        RuntimeEnvironment.getApplication().registerReceiver(home,
                new IntentFilter("com.dalralor.timemanager.data.Constant.ACTION_FOCUS_HISTORY_CHANGED"),
                Context.RECEIVER_NOT_EXPORTED);
        open();
        settle();
        // Two headers and three records from this month.
        assertEquals(5, adapter().getItemCount());

        click(R.id.iv_edit);
        // Entering edit mode shows the bottom bar with select-all and delete.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_bottom).getVisibility());
        click(R.id.tv_all);
        // Select all marks the record rows, checked here at the first and last record.
        assertTrue(row(1).findViewById(R.id.iv_chk).isSelected());
        assertTrue(row(4).findViewById(R.id.iv_chk).isSelected());
        click(R.id.tv_delete);
        // Delete asks for confirmation first; the dialog's agree button confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        settle();
        assertEquals(0, adapter().getItemCount());
        // Only last month's record stays in the database, since the selection covered the shown
        // month.
        assertEquals(1, db.focusDao().count());
        // One broadcast is sent for the whole deletion, not one per record.
        assertEquals(1, heard.size());
        // A finished deletion leaves edit mode.
        assertEquals(View.GONE, activity.findViewById(R.id.layout_bottom).getVisibility());
    }

    @Test
    public void selectionFollowsClicksAndSelectAllToggles() {
        focus(0, 3, 9 * 60, 1, null, 2, 25);
        focus(0, 5, 8 * 60, -1, null, 1, 5);
        open();
        settle();
        // Two headers and two records.
        assertEquals(4, adapter().getItemCount());

        click(R.id.iv_edit);
        click(R.id.tv_delete);
        // Delete with nothing selected shows a toast asking for a selection.
        assertEquals("请选择要删除的条目！", ShadowToast.getTextOfLatestToast());
        // The click goes to the laid-out row, so the list's own handler toggles that row's
        // selection.
        shownRow(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(row(1).findViewById(R.id.iv_chk).isSelected());
        assertFalse(row(3).findViewById(R.id.iv_chk).isSelected());
        // One of two selected: select all selects both; again: clears.
        click(R.id.tv_all);
        assertTrue(row(3).findViewById(R.id.iv_chk).isSelected());
        click(R.id.tv_all);
        assertFalse(row(1).findViewById(R.id.iv_chk).isSelected());
        // Back leaves edit mode first and keeps the screen open.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.layout_bottom).getVisibility());
        assertFalse(activity.isFinishing());
    }
}
