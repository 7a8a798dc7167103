/*
 * Takes SortActivity through adding, editing and deleting a sort. Each UI step is followed by
 * settle(), so async list diffs are applied before the rows are read. It checks the stored sort
 * rows, the list text, the plan, check-in and focus counts per sort, and the ACTION_SORT_CHANGED
 * broadcast. It also checks that preferences pointing at a deleted sort go back to -1 while the
 * others stay. Helpers not declared here, such as rxNow, dialog, clickRow, sort and target, come
 * from the static TargetTestSupport import.
 */
package com.dalralor.timemanager.activity;

import static com.dalralor.timemanager.ListDiffs.settle;
import static com.dalralor.timemanager.activity.target.TargetTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalralor.timemanager.R;
import com.dalralor.timemanager.db.PlanData;
import com.dalralor.timemanager.db.SortData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.config.FocusPrefs;
import app.config.SortIcons;
import app.db.dao.FocusData;
import app.db.dao.SortWithCounts;

@RunWith(RobolectricTestRunner.class)
public class SortActivityTest {

    @Before
    public void setUp() {
        rxNow();
    }

    @After
    public void tearDown() {
        rxReset();
    }

    private static SortActivity open() {
        SortActivity activity = Robolectric.buildActivity(SortActivity.class).setup().get();
        // Settling after setup lets the first list load and its diff reach the RecyclerView.
        settle();
        return activity;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition is null for a row that is not laid out, so this helper
        // works only on rows on screen.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void addsAndEditsASortWithItsImageAndColour() {
        SortActivity activity = open();
        // With no sorts stored, the empty view is shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_empty).getVisibility());

        activity.findViewById(R.id.iv_add).performClick();
        // edit keeps a reference to the edit dialog, because each later dialog() call returns
        // whichever dialog was opened most recently, such as the image or colour picker.
        Dialog edit = dialog();
        ((EditText) edit.findViewById(R.id.et_title)).setText("运动");
        edit.findViewById(R.id.layout_image).performClick();
        RecyclerView images = dialog().findViewById(R.id.rv_image);
        // The picker's adapter is filled only after the diff settles, so the item count is read
        // afterwards.
        settle();
        assertEquals(SortIcons.SORT_IMAGES.length, images.getAdapter().getItemCount());
        // Picking row 6 and colour row 2 must be stored as imageIndex 6 and PLAN_COLORS[2].
        clickRow(images, 6);
        edit.findViewById(R.id.layout_color).performClick();
        clickRow(dialog().findViewById(R.id.rv_color), 2);
        edit.findViewById(R.id.tv_done).performClick();
        settle();

        SortData added = (SortData) db().sortDao().getAll().get(0);
        assertEquals("运动", added.title);
        assertEquals(6, added.imageIndex);
        assertEquals((int) SortIcons.PLAN_COLORS[2], added.color);
        assertTrue(broadcasts().contains("ACTION_SORT_CHANGED"));
        RecyclerView list = activity.findViewById(R.id.rv_sort);
        assertEquals("运动", rowText(list, 0, R.id.tv_title));

        // Outside edit mode, tapping a row opens the edit dialog filled with that sort's values.
        clickRow(list, 0);
        EditText title = dialog().findViewById(R.id.et_title);
        assertEquals("运动", title.getText().toString());
        title.setText("健身");
        dialog().findViewById(R.id.tv_done).performClick();
        settle();
        List all = db().sortDao().getAll();
        assertEquals(1, all.size());
        // The same id with a new title shows the edit updated the row instead of adding one, and
        // the image index was kept.
        assertEquals(added.id, ((SortData) all.get(0)).id);
        assertEquals("健身", ((SortData) all.get(0)).title);
        assertEquals(6, ((SortData) all.get(0)).imageIndex);
        assertEquals("健身", rowText(list, 0, R.id.tv_title));
    }

    @Test
    public void showsCountsAndDeletingResetsTheSortsInUse() {
        // work is created first and is expected as row 0, with rest as row 1.
        SortData work = sort("工作", 1, 0xff112233);
        SortData rest = sort("休息", 2, 0xff445566);
        PlanData plan = new PlanData();
        plan.sortId = work.id;
        db().planDao().save(plan);
        target("读书", 30, 1000L, work.id);
        target("跑步", 20, 2000L, work.id);
        FocusData focus = new FocusData();
        focus.sortId = work.id;
        db().focusDao().insert(focus);
        // Focus and target point at work while plan points at rest, so the delete must reset only
        // the first two.
        FocusPrefs.setFocusSortId(work.id);
        FocusPrefs.setTargetSortId(work.id);
        FocusPrefs.setPlanSortId(rest.id);
        SortActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_sort);

        assertEquals("计划：1个", rowText(list, 0, R.id.tv_plan_count));
        assertEquals("打卡：2个", rowText(list, 0, R.id.tv_target_count));
        assertEquals("专注：1个", rowText(list, 0, R.id.tv_focus_count));
        assertEquals("打卡：0个", rowText(list, 1, R.id.tv_target_count));

        // In edit mode, tapping row 0 selects the work sort, tv_delete asks for confirmation and
        // tv_agree confirms.
        activity.findViewById(R.id.iv_edit).performClick();
        clickRow(list, 0);
        activity.findViewById(R.id.tv_delete).performClick();
        dialog().findViewById(R.id.tv_agree).performClick();
        settle();

        List<SortWithCounts> left = db().sortDao().getAll();
        assertEquals(1, left.size());
        assertEquals("休息", left.get(0).title);
        // -1 is the value left once the chosen sort has been deleted.
        assertEquals(-1, FocusPrefs.getFocusSortId());
        assertEquals(-1, FocusPrefs.getTargetSortId());
        assertEquals(rest.id, FocusPrefs.getPlanSortId());
        assertTrue(broadcasts().contains("ACTION_SORT_CHANGED"));
    }
}
