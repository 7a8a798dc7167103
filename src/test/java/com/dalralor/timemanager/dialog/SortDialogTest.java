/*
 * Opens the target screen for a given date, with a stored sort preselected in FocusPrefs, and then
 * checks the sort dialog. Its list holds the no-sort row first, followed by the one stored sort,
 * and its edit icon starts SortActivity. Picking the first row changes the screen's sort label and
 * stores -1 as the chosen sort id.
 */
package com.dalralor.timemanager.dialog;

import static com.dalralor.timemanager.ListDiffs.settle;
import static com.dalralor.timemanager.activity.target.TargetTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalralor.timemanager.R;
import com.dalralor.timemanager.activity.SortActivity;
import com.dalralor.timemanager.activity.target.TargetActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.FocusPrefs;

@RunWith(RobolectricTestRunner.class)
public class SortDialogTest {

    @Before
    public void setUp() {
        rxNow();
    }

    @After
    public void tearDown() {
        rxReset();
    }

    @Test
    public void listsNoSortFirstAndAsksForSortManagement() {
        // The seeded sort's id is written to FocusPrefs before the activity starts, so the screen
        // opens showing that sort's title.
        FocusPrefs.setTargetSortId(sort("工作", 1, 0xff112233).id);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TargetActivity.class)
                .putExtra("year", 2030).putExtra("month", 2).putExtra("dayOfMonth", 10);
        TargetActivity activity = Robolectric.buildActivity(TargetActivity.class, intent).setup().get();
        settle();
        assertEquals("工作", ((TextView) activity.findViewById(R.id.tv_sort)).getText().toString());

        activity.findViewById(R.id.layout_sort).performClick();
        settle();
        RecyclerView sorts = dialog().findViewById(R.id.rv_sort);
        // One stored sort gives two rows, because row 0 is the no-sort entry; with rows present,
        // the empty view stays hidden.
        assertEquals(2, sorts.getAdapter().getItemCount());
        assertEquals(View.GONE, dialog().findViewById(R.id.tv_empty).getVisibility());
        assertEquals("无分类", ((TextView) sorts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
        dialog().findViewById(R.id.iv_edit).performClick();
        // Robolectric records the started intent instead of launching it, so only the target class
        // name is checked.
        assertEquals(SortActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        clickRow(sorts, 0);
        assertEquals("无", ((TextView) activity.findViewById(R.id.tv_sort)).getText().toString());
        // -1 is the id stored when the no-sort row is picked.
        assertEquals(-1, FocusPrefs.getTargetSortId());
    }
}
