/*
 * Exercises the user's template list screen: adding through the title/info dialog, editing by
 * tapping a row, and deleting selected or all rows in edit mode. Results are read back through
 * PlanTemplateDao rows of type "自定义", the empty view's visibility and the last broadcast the
 * application sent. Rx io and main-thread work runs on trampoline, and settle() is called after
 * each change so list updates reach the RecyclerView before rows are inspected.
 */
package com.dalralor.timemanager.activity.plan;

import static com.dalralor.timemanager.ListDiffs.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalralor.timemanager.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.db.dao.AppContainer;
import app.db.dao.PlanTemplateData;
import app.db.dao.PlanTemplateDao;
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The user's own plan templates: add, edit and delete. */
@RunWith(RobolectricTestRunner.class)
public class PlanTemplateActivityTest {
    /**
     * DAO used to read back what the screen saved, independent of the list.
     */
    private final PlanTemplateDao templates = AppContainer.getInstance().getDatabase().planTemplateDao();

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Fills the most recently shown dialog, presses done and settles so the saved row reaches the
     * list.
     */
    private static void fill(String title, String info) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.et_info)).setText(info);
        dialog.findViewById(R.id.tv_done).performClick();
        settle();
    }

    /**
     * Measures and lays the list out in a 1000×5000 area so view holders exist; without a layout,
     * findViewHolderForAdapterPosition finds none.
     */
    private static View row(PlanTemplateActivity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.rv_template);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Action of the newest broadcast the application has sent; assumes at least one was sent.
     */
    private static String lastBroadcast() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        return sent.get(sent.size() - 1).getAction();
    }

    @Test
    public void addsEditsAndDeletesTemplates() {
        PlanTemplateActivity screen = Robolectric.buildActivity(PlanTemplateActivity.class).setup().get();
        settle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_empty).getVisibility());

        screen.findViewById(R.id.iv_add).performClick();
        // Empty info is accepted; only the title is required.
        fill("晨跑", "");
        screen.findViewById(R.id.iv_add).performClick();
        fill("读书", "一章");
        List list = templates.findByType("自定义");
        assertEquals(2, list.size());
        assertTrue(((PlanTemplateData) list.get(0)).createTime > 0);
        // Each save sends this broadcast action.
        assertEquals("com.dalralor.timemanager.data.Constant.ACTION_PLAN_TEMPLATE_CHANGED", lastBroadcast());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_empty).getVisibility());

        // Row 0's title is read instead of assumed, so the check does not depend on list order.
        View first = row(screen, 0);
        String title = ((TextView) first.findViewById(R.id.tv_title)).getText().toString();
        first.performClick();
        // Tapping a row outside edit mode opens the dialog pre-filled with that template.
        assertEquals(title, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_title)).getText().toString());
        fill(title + "2", "改");
        PlanTemplateData edited = (PlanTemplateData) templates.findByType("自定义").stream()
                .filter(t -> ((PlanTemplateData) t).title.equals(title + "2")).findFirst().get();
        assertEquals("改", edited.info);

        // In edit mode a tap selects the row instead of opening it, and delete asks for
        // confirmation through tv_agree.
        screen.findViewById(R.id.iv_edit).performClick();
        row(screen, 0).performClick();
        screen.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        settle();
        assertEquals(1, templates.findByType("自定义").size());

        screen.findViewById(R.id.iv_edit).performClick();
        // tv_all selects every remaining row before the delete.
        screen.findViewById(R.id.tv_all).performClick();
        screen.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        settle();
        assertEquals(0, templates.findByType("自定义").size());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void aTemplateNeedsATitleAndDeletingNeedsASelection() {
        // One stored template lets the count checks show that nothing was added or removed.
        PlanTemplateData kept = new PlanTemplateData();
        kept.title = "留";
        kept.sort = "自定义";
        templates.insert(kept);
        PlanTemplateActivity screen = Robolectric.buildActivity(PlanTemplateActivity.class).setup().get();
        screen.findViewById(R.id.iv_add).performClick();
        // A blank title raises a toast, leaves the dialog open and saves nothing.
        fill("", "无标题");
        assertEquals("请输入标题！", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, templates.findByType("自定义").size());

        screen.findViewById(R.id.iv_edit).performClick();
        // Delete with nothing selected only shows a toast.
        screen.findViewById(R.id.tv_delete).performClick();
        assertEquals("请选择要删除的条目！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, templates.findByType("自定义").size());
    }
}
