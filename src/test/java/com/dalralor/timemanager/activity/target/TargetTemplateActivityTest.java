/*
 * Drives the template screen under Robolectric against the app database. One test adds a template
 * through the title, image and minute dialogs, then edits its title and deletes it, checking the
 * stored rows after each step. The other seeds two templates and checks that an empty or
 * already-used title is refused with a toast while the dialog stays open. The shared support
 * helpers make Rx run on the test thread before each test and clear that afterwards. Every click
 * is followed by settle() before the list or the stored rows are read.
 */
package com.dalralor.timemanager.activity.target;

import static com.dalralor.timemanager.ListDiffs.settle;
import static com.dalralor.timemanager.activity.target.TargetTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalralor.timemanager.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.db.dao.TargetTemplateData;

@RunWith(RobolectricTestRunner.class)
public class TargetTemplateActivityTest {

    @Before
    public void setUp() {
        // Replaces the Rx schedulers with trampoline, so any Rx work the screen schedules finishes
        // inside the click that started it and the assertions that follow can see its result.
        rxNow();
    }

    @After
    public void tearDown() {
        // Clears the scheduler hooks so they do not stay in force for other test classes run in
        // the same JVM.
        rxReset();
    }

    /**
     * setup() takes the activity through create, start and resume; the settle() after it lets the
     * list bind its rows before a test clicks them.
     */
    private static TargetTemplateActivity open() {
        TargetTemplateActivity activity = Robolectric.buildActivity(TargetTemplateActivity.class).setup().get();
        settle();
        return activity;
    }

    private static List<TargetTemplateData> templates() {
        return db().targetTemplateDao().queryAll();
    }

    @Test
    public void addsEditsAndDeletesTemplates() {
        TargetTemplateActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_template);

        activity.findViewById(R.id.iv_add).performClick();
        // dialog() returns the most recently shown dialog, so the edit dialog is kept here before
        // the image and minute pickers open on top of it and become the latest.
        Dialog edit = dialog();
        ((EditText) edit.findViewById(R.id.et_title)).setText("冥想");
        edit.findViewById(R.id.layout_image).performClick();
        RecyclerView images = dialog().findViewById(R.id.rv_image);
        settle();
        // The image picker offers 30 images. Position 27 is scrolled into view first because
        // findViewHolderForAdapterPosition, used by clickRow, gives null for rows that are not
        // laid out.
        assertEquals(30, images.getAdapter().getItemCount());
        images.scrollToPosition(27);
        clickRow(images, 27);
        edit.findViewById(R.id.layout_minute).performClick();
        ((NumberPicker) dialog().findViewById(R.id.np_value)).setValue(25);
        dialog().findViewById(R.id.tv_done).performClick();
        // The edit dialog is reached through the saved reference, since dialog() now returns the
        // minute picker.
        edit.findViewById(R.id.tv_done).performClick();
        settle();
        // With one template stored, get(0) is the one just added, and its image index equals the
        // clicked position, 27.
        TargetTemplateData added = templates().get(0);
        assertEquals("冥想", added.title);
        assertEquals(27, added.imageIndex);
        assertEquals(25, added.minute);
        assertTrue(added.createTime > 0);
        assertEquals("25分钟", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_minute)).getText().toString());
        // broadcasts() strips the constant prefix, so the bare action name is compared here.
        assertTrue(broadcasts().contains("ACTION_TARGET_TEMPLATE_CHANGED"));

        // Clicking the row reopens the dialog with the stored title. After saving, the count still
        // being 1 and the image index still being 27 show that the edit updated the row rather
        // than adding one.
        clickRow(list, 0);
        EditText title = dialog().findViewById(R.id.et_title);
        assertEquals("冥想", title.getText().toString());
        title.setText("静坐");
        dialog().findViewById(R.id.tv_done).performClick();
        settle();
        assertEquals("静坐", templates().get(0).title);
        assertEquals(27, templates().get(0).imageIndex);
        assertEquals(1, templates().size());

        // Deleting takes four steps: the iv_edit toggle, a row click, tv_delete, and then the
        // confirmation dialog's tv_agree. The row is gone only after that last click and settle().
        activity.findViewById(R.id.iv_edit).performClick();
        clickRow(list, 0);
        activity.findViewById(R.id.tv_delete).performClick();
        dialog().findViewById(R.id.tv_agree).performClick();
        settle();
        assertEquals(0, templates().size());
    }

    @Test
    public void refusesAnEmptyOrTakenName() {
        // Seeded through the DAO before the activity opens. The test later relies on row 1 of the
        // list and index 1 of queryAll both being the second seed.
        template("读书", 2, 30);
        template("跑步", 5, 20);
        TargetTemplateActivity activity = open();

        activity.findViewById(R.id.iv_add).performClick();
        // Pressing done with no title gives the first toast; a title equal to a seed gives the
        // second toast, and the dialog stays shown.
        dialog().findViewById(R.id.tv_done).performClick();
        assertEquals("请输入目标名称！", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog().findViewById(R.id.et_title)).setText("读书");
        dialog().findViewById(R.id.tv_done).performClick();
        assertEquals("目标名称重复！", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog().isShowing());
        // Dismissing without saving must leave both seeds as they were.
        dialog().dismiss();
        settle();
        assertEquals(2, templates().size());

        // Editing may keep the template's own name, but not take another one's.
        clickRow(activity.findViewById(R.id.rv_template), 1);
        // Taking the other seed's title is refused, but setting the row's own title is accepted
        // and closes the dialog. So the duplicate check leaves out the template being edited.
        EditText title = dialog().findViewById(R.id.et_title);
        title.setText("读书");
        dialog().findViewById(R.id.tv_done).performClick();
        assertEquals("目标名称重复！", ShadowToast.getTextOfLatestToast());
        title.setText("跑步");
        dialog().findViewById(R.id.tv_done).performClick();
        settle();
        assertTrue(!dialog().isShowing());
        assertEquals("跑步", templates().get(1).title);
    }
}
