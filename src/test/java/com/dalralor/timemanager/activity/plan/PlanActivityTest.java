/*
 * Robolectric tests for `PlanActivity`, the form that adds or edits plans. They work the form only
 * through its views and check the rows stored through `planDao`, the toasts shown and the
 * broadcasts sent. With Rx IO and main-thread work on trampoline, a save completes inside the
 * click, before the test reads the database. The tests add plans on today, tomorrow, a date range
 * and picked days. They also edit and delete a stored plan by id, fill the form from a template,
 * and show when the end-time tip appears and when a save is refused. `DAY`, `midnight` and
 * `addSort` are shared with `PlanHistoryActivityTest`.
 */
package com.dalralor.timemanager.activity.plan;

import static com.dalralor.timemanager.ListDiffs.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalralor.timemanager.R;
import com.dalralor.timemanager.db.PlanData;
import com.dalralor.timemanager.db.SortData;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import app.config.FocusPrefs;
import app.config.SortIcons;
import app.db.dao.AppContainer;
import app.db.dao.AppDatabase;
import app.db.dao.PlanTemplateData;
import app.db.dao.TimeSlot;
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import util.DateUtils;

/** The plan form: adding a day's plans, editing, deleting, and picking a template. */
@RunWith(RobolectricTestRunner.class)
public class PlanActivityTest {
    /**
     * Milliseconds in 24 hours (24 × 60 × 60 × 1000); used as the length of a day, which a day
     * with a clock change does not exactly match.
     */
    static final long DAY = 86400000L;
    private final AppDatabase db = AppContainer.getInstance().getDatabase();
    private final Application app = RuntimeEnvironment.getApplication();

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
     * Returns today's local midnight shifted by whole days as epoch milliseconds; `midnight(1)` is
     * tomorrow at 00:00.
     */
    static long midnight(int daysFromToday) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DATE, daysFromToday);
        return c.getTimeInMillis();
    }

    private PlanActivity openNew(long day) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(day);
        // `month` is the 0-based `Calendar` month; with no `id` extra the form starts a new plan.
        Intent intent = new Intent(app, PlanActivity.class)
                .putExtra("year", c.get(Calendar.YEAR)).putExtra("month", c.get(Calendar.MONTH))
                .putExtra("dayOfMonth", c.get(Calendar.DATE));
        return Robolectric.buildActivity(PlanActivity.class, intent).setup().get();
    }

    private void save(PlanActivity form, String title) {
        ((TextView) form.findViewById(R.id.et_title)).setText(title);
        // `tv_start` is the save button; `settle()` follows so the test checks the state after the
        // save.
        form.findViewById(R.id.tv_start).performClick();
        settle();
    }

    private List<TimeSlot> plansOn(long day) {
        // Reads plans from that midnight up to one `DAY` later, so `plansOn(midnight(5))` covers
        // the sixth day from today.
        return db.planDao().queryBetween(day, day + DAY);
    }

    /** Picks a date in the DayDialog the click opened. */
    private static void pickDay(long day) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(day);
        // The month picker counts from 1, hence the +1. The day picker's maximum is raised to 31
        // before setting the day, so a shorter month the dialog had shown cannot cut the value
        // down.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.np_year)).setValue(c.get(Calendar.YEAR));
        ((NumberPicker) dialog.findViewById(R.id.np_month)).setValue(c.get(Calendar.MONTH) + 1);
        ((NumberPicker) dialog.findViewById(R.id.np_day_of_month)).setMaxValue(31);
        ((NumberPicker) dialog.findViewById(R.id.np_day_of_month)).setValue(c.get(Calendar.DATE));
        dialog.findViewById(R.id.tv_done).performClick();
    }

    /**
     * The sort's id comes from the last row of `getAll()`, which is expected to be the one just
     * inserted.
     */
    static int addSort(AppDatabase db, String title, int color) {
        SortData sort = new SortData();
        sort.title = title;
        sort.color = color;
        sort.imageIndex = 2;
        db.sortDao().insert(sort);
        List all = db.sortDao().getAll();
        return ((SortData) all.get(all.size() - 1)).id;
    }

    @Test
    public void addsTodaysPlanWithTheDefaults() {
        int sortId = addSort(db, "学习", 0xff123456);
        // The colour and sort are stored in `FocusPrefs` before the form opens, because a new form
        // reads its defaults from there.
        FocusPrefs.setPlanColor(SortIcons.PLAN_COLORS[7]);
        FocusPrefs.setPlanSortId(sortId);
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Default start is the next whole hour before 21:00, else 9:00, as milliseconds after
        // midnight. At 14:35 the hour is 14, so the start is 15 × 3600000 = 54000000 (15:00) and
        // the end is 16:00; at 21:10 it is 9:00 to 10:00.
        long start = hour < 21 ? (hour + 1) * 3600000L : 9 * 3600000L;

        PlanActivity form = openNew(midnight(0));
        assertEquals(DateUtils.formatTime(start), ((TextView) form.findViewById(R.id.tv_start_time)).getText().toString());
        assertEquals(DateUtils.formatTime(start + 3600000L), ((TextView) form.findViewById(R.id.tv_end_time)).getText().toString());
        assertEquals("学习", ((TextView) form.findViewById(R.id.tv_sort)).getText().toString());
        form.findViewById(R.id.rb_today).performClick();
        save(form, "读书");

        List<TimeSlot> plans = plansOn(midnight(0));
        assertEquals(1, plans.size());
        TimeSlot plan = plans.get(0);
        assertEquals("读书", plan.title);
        assertEquals(start, plan.startTime);
        assertEquals(start + 3600000L, plan.endTime);
        assertEquals((int) SortIcons.PLAN_COLORS[7], plan.color);
        assertEquals(sortId, plan.sortId);
        // A new plan gets priority 1 by default.
        assertEquals(1, plan.priority);
        // Index 0 is the first broadcast the application recorded, the add sent by this save.
        assertEquals("com.dalralor.timemanager.data.Constant.ACTION_PLAN_ADD",
                shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertTrue(form.isFinishing());
    }

    @Test
    public void addsOnTomorrowOnARangeAndOnPickedDays() {
        PlanActivity form = openNew(midnight(0));
        form.findViewById(R.id.rb_tomorrow).performClick();
        save(form, "明天");
        assertEquals("明天", plansOn(midnight(1)).get(0).title);

        // Each add uses a new form, because a save finishes the form that made it.
        form = openNew(midnight(0));
        form.findViewById(R.id.rb_range).performClick();
        form.findViewById(R.id.layout_start_date).performClick();
        pickDay(midnight(3));
        form.findViewById(R.id.layout_end_date).performClick();
        pickDay(midnight(5));
        save(form, "范围");
        // The range holds days 3, 4 and 5, each inclusive, so counting from midnight of day 3 to
        // midnight of day 6 gives three plans.
        assertEquals(3, db.planDao().countInRange(midnight(3), midnight(6)));
        assertEquals("范围", plansOn(midnight(5)).get(0).title);

        form = openNew(midnight(0));
        form.findViewById(R.id.rb_custom).performClick();
        form.findViewById(R.id.tv_add_date).performClick();
        pickDay(midnight(10));
        form.findViewById(R.id.tv_add_date).performClick();
        pickDay(midnight(12));
        // Settles before reading the list so both picked dates are in its adapter.
        settle();
        assertEquals(2, ((RecyclerView) form.findViewById(R.id.rv_date)).getAdapter().getItemCount());
        save(form, "自选");
        assertEquals(1, plansOn(midnight(10)).size());
        assertEquals(0, plansOn(midnight(11)).size());
        assertEquals(1, plansOn(midnight(12)).size());
        // 1 on tomorrow, 3 in the range and 2 picked days make 6.
        assertEquals(6, db.planDao().count());
    }

    private int storedPlan() {
        PlanData plan = new PlanData();
        plan.title = "旧";
        plan.info = "细节";
        plan.date = midnight(2);
        // Start and end are milliseconds after midnight, 08:00 to 09:00, while `date` holds the
        // day's midnight.
        plan.startTime = 8 * 3600000L;
        plan.endTime = 9 * 3600000L;
        plan.sortId = -1;
        db.planDao().save(plan);
        // The id is read back through `queryBetween` because `save` does not return it here.
        return plansOn(midnight(2)).get(0).id;
    }

    @Test
    public void editsAPlanInPlace() {
        int id = storedPlan();
        // An `id` extra opens the stored plan for editing, not a new one.
        PlanActivity form = Robolectric.buildActivity(PlanActivity.class,
                new Intent(app, PlanActivity.class).putExtra("id", id)).setup().get();
        assertEquals("细节", ((TextView) form.findViewById(R.id.et_info)).getText().toString());
        // Editing shows the plan's own date row and hides the radio group that picks the days for
        // a new plan.
        assertEquals(View.VISIBLE, form.findViewById(R.id.layout_final_date).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.rg_1).getVisibility());
        form.findViewById(R.id.layout_priority).performClick();
        settle();
        RecyclerView levels = ShadowDialog.getLatestDialog().findViewById(R.id.rv_sort);
        // `measure(0, 0)` is an UNSPECIFIED spec, and the tall layout gives positions 4 and 9 a
        // view holder to click.
        levels.measure(0, 0);
        levels.layout(0, 0, 1000, 2000);
        levels.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals(SortIcons.LEVEL_NAMES[4], ((TextView) form.findViewById(R.id.tv_priority)).getText().toString());
        form.findViewById(R.id.layout_color).performClick();
        RecyclerView colours = ShadowDialog.getLatestDialog().findViewById(R.id.rv_color);
        colours.measure(0, 0);
        colours.layout(0, 0, 1000, 5000);
        colours.findViewHolderForAdapterPosition(9).itemView.performClick();
        form.findViewById(R.id.iv_emotion_good).performClick();
        save(form, "新");

        PlanData plan = db.planDao().getById(id);
        assertEquals("新", plan.title);
        // Priority 4 matches `LEVEL_NAMES[4]` shown above, and the good-mood icon stores emotion
        // 1.
        assertEquals(4, plan.priority);
        assertEquals(1, plan.emotion);
        assertEquals((int) SortIcons.PLAN_COLORS[9], plan.color);
        // The chosen colour is also kept in `FocusPrefs` as the next default.
        assertEquals((int) SortIcons.PLAN_COLORS[9], FocusPrefs.getPlanColor());
        assertEquals(midnight(2), plan.date);
        // One row in total with the old date shows the plan was changed in place, not copied.
        assertEquals(1, db.planDao().count());
        // An edit sends the changed action, not the add action.
        assertEquals("com.dalralor.timemanager.data.Constant.ACTION_PLAN_CHANGED",
                shadowOf(app).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void deletesAPlanFromTheForm() {
        int id = storedPlan();
        ActivityController<PlanActivity> controller = Robolectric.buildActivity(PlanActivity.class,
                new Intent(app, PlanActivity.class).putExtra("id", id)).setup();
        controller.get().findViewById(R.id.iv_delete).performClick();
        // `tv_agree` confirms the delete in the dialog the delete icon opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        assertNull(db.planDao().getById(id));
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void pickingATemplateFillsTheFormAndStampsIt() {
        PlanTemplateData template = new PlanTemplateData();
        template.title = "背单词";
        template.info = "30 个";
        template.sort = "学习";
        db.planTemplateDao().insert(template);
        PlanActivity form = openNew(midnight(0));
        form.findViewById(R.id.tv_template).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TabLayout tabs = dialog.findViewById(R.id.tl_type);
        // Tab 0 is the custom tab; tab 1 is where the stored template is expected at position 0.
        assertEquals("自定义", tabs.getTabAt(0).getText().toString());
        tabs.getTabAt(1).select();
        settle();
        RecyclerView list = dialog.findViewById(R.id.rv_template);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertEquals("背单词", ((TextView) form.findViewById(R.id.et_title)).getText().toString());
        assertEquals("30 个", ((TextView) form.findViewById(R.id.et_info)).getText().toString());
        // Picking a template records a last-use time greater than 0 on it.
        assertTrue(((PlanTemplateData) db.planTemplateDao().findByType("学习").get(0)).lastUseDate > 0);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void endTimeTipShowsWhileTheEndIsNotAfterTheStart() {
        PlanActivity form = openNew(midnight(3));
        TextView tip = form.findViewById(R.id.tv_end_time_tip);
        assertEquals(View.GONE, tip.getVisibility());
        form.findViewById(R.id.layout_end_time).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // On a new form for a day other than today, the end picker starts at hour 10, one hour
        // after the 9:00 default start.
        assertEquals(10, ((NumberPicker) dialog.findViewById(R.id.np_hour_of_day)).getValue());
        ((NumberPicker) dialog.findViewById(R.id.np_hour_of_day)).setValue(8);
        // An end at 08:00 is before the 09:00 start, so the tip must show.
        dialog.findViewById(R.id.tv_done).performClick();
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("08:00", ((TextView) form.findViewById(R.id.tv_end_time)).getText().toString());
        // Moving the start to 07:00 puts the 08:00 end after it again, which hides the tip.
        form.findViewById(R.id.layout_start_time).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.np_hour_of_day)).setValue(7);
        dialog.findViewById(R.id.tv_done).performClick();
        assertEquals(View.GONE, tip.getVisibility());
    }

    @Test
    public void savingIsRefusedWithoutTitleWithAReversedRangeOrWithNoPickedDay() {
        PlanActivity form = openNew(midnight(0));
        // A blank title stops the save with a toast.
        save(form, "");
        assertEquals("请输入标题！", ShadowToast.getTextOfLatestToast());

        // Start on day 4 and end on day 2 gives a reversed range.
        form.findViewById(R.id.rb_range).performClick();
        form.findViewById(R.id.layout_start_date).performClick();
        pickDay(midnight(4));
        form.findViewById(R.id.layout_end_date).performClick();
        pickDay(midnight(2));
        save(form, "范围");
        assertEquals("开始日期不能晚于结束日期！", ShadowToast.getTextOfLatestToast());

        // Custom mode with no picked day is refused as well.
        form.findViewById(R.id.rb_custom).performClick();
        save(form, "自选");
        assertEquals("请添加日期！", ShadowToast.getTextOfLatestToast());
        // After the three refusals the form is still open and nothing was stored.
        assertFalse(form.isFinishing());
        assertEquals(0, db.planDao().count());
    }
}
