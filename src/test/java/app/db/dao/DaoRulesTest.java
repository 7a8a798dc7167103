package app.db.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalralor.timemanager.db.PlanData;
import com.dalralor.timemanager.db.SortData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DaoRulesTest {
    private static final long DAY = 86400000L;
    private static final long D = 19700 * DAY;

    private final AppDatabase db = AppContainer.getInstance().getDatabase();

    private static TargetData target(int sortId, long date) {
        TargetData target = new TargetData();
        target.sortId = sortId;
        target.date = date;
        return target;
    }

    private static FocusData focus(int sortId, long date) {
        FocusData focus = new FocusData();
        focus.sortId = sortId;
        focus.date = date;
        return focus;
    }

    @Test
    public void targetRangesAreHalfOpen() {
        db.targetDao().putTarget(target(1, D), target(2, D + 1000), target(1, D + DAY));
        assertEquals(2, db.targetDao().countByDateRange(D, D + DAY));
        assertEquals(1, db.targetDao().countBySortAndDateRange(1, D, D + DAY));
        List<TargetDataWithSort> rows = db.targetDao().queryBetween(D, D + DAY);
        assertEquals(2, rows.size());
        assertEquals(D, rows.get(0).date);
    }

    @Test
    public void sortsCountTheirPlansTargetsAndFocusRows() {
        SortData work = new SortData();
        work.title = "工作";
        db.sortDao().insert(work, new SortData());
        PlanData plan = new PlanData();
        plan.sortId = 1;
        db.planDao().save(plan, plan);
        db.targetDao().putTarget(target(1, D));
        db.focusDao().insert(focus(2, D));

        List sorts = db.sortDao().getAll();
        SortWithCounts first = (SortWithCounts) sorts.get(0);
        SortWithCounts second = (SortWithCounts) sorts.get(1);
        assertEquals("工作", first.title);
        assertEquals(Arrays.asList(2, 1, 0), Arrays.asList(first.planCount, first.targetCount, first.focusCount));
        assertEquals(Arrays.asList(0, 0, 1), Arrays.asList(second.planCount, second.targetCount, second.focusCount));
        assertEquals("工作", db.sortDao().getById(1).title);
    }

    @Test
    public void templatesAreFoundByNameAndCategory() {
        TargetTemplateData reading = new TargetTemplateData();
        reading.title = "读书";
        reading.minute = 30;
        db.targetTemplateDao().insert(reading);
        assertEquals(30, db.targetTemplateDao().findByName("读书").minute);
        assertNull(db.targetTemplateDao().findByName("散步"));

        for (String sort : new String[]{"工作", "学习", "工作", "自定义", "生活"}) {
            PlanTemplateData template = new PlanTemplateData();
            template.sort = sort;
            db.planTemplateDao().insert(template);
        }
        List<String> sorts = db.planTemplateDao().getSorts();
        // The custom category leads, as the template dialog's first tab; the list can be added to.
        assertEquals(Arrays.asList("自定义", "工作", "学习", "生活"), sorts);
        sorts.add("其他");
        assertEquals(2, db.planTemplateDao().findByType("工作").size());
    }

    @Test
    public void focusUpdateFinishWritesProgress() {
        int id = (int) db.focusDao().insert(focus(1, D));
        db.focusDao().updateFinish(id, 600000L, 2);
        FocusProgress row = (FocusProgress) db.focusDao().queryBetween(D, D + 1).get(0);
        assertEquals(600000L, row.finishDuration);
        assertEquals(2, row.finishCount);
    }
}
