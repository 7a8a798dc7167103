package app.db.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalralor.timemanager.db.PlanData;
import com.dalralor.timemanager.db.SortData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlanDataDaoTest {
    private static final long HOUR = 3600000L;
    private static final long DAY = 24 * HOUR;
    private static final long D = 19700 * DAY;

    private final PlanDao2 dao = AppContainer.getInstance().getDatabase().planDao();

    private static PlanData plan(long date, long startTime, long endTime, int sortId) {
        PlanData plan = new PlanData();
        plan.title = "p";
        plan.date = date;
        plan.startTime = startTime;
        plan.endTime = endTime;
        plan.sortId = sortId;
        return plan;
    }

    @Test
    public void rangesAreHalfOpenAndPagesRunNewestFirst() {
        for (int i = 0; i < 25; i++) {
            dao.save(plan(D + i * 1000L, 0, HOUR, -1));
        }
        dao.save(plan(D + DAY, 0, HOUR, -1));
        assertEquals(25, dao.countInRange(D, D + DAY));
        assertEquals(26, dao.count());
        List page1 = dao.queryInRange(D, D + DAY, 1, 20);
        List page2 = dao.queryInRange(D, D + DAY, 2, 20);
        assertEquals(20, page1.size());
        assertEquals(5, page2.size());
        assertEquals(D + 24000L, ((TimeSlot) page1.get(0)).createdAt);
        assertEquals(D, ((TimeSlot) page2.get(4)).createdAt);
    }

    @Test
    public void queryBetweenMapsThePlanAndItsSort() {
        SortData sort = new SortData();
        sort.title = "工作";
        sort.imageIndex = 7;
        sort.color = 0xff112233;
        AppContainer.getInstance().getDatabase().sortDao().insert(sort);
        PlanData p = plan(D, 9 * HOUR, 10 * HOUR, 1);
        p.info = "info";
        p.priority = 3;
        p.emotion = -1;
        p.color = 0xff00ff00;
        p.mark = 1;
        dao.save(p, plan(D, 11 * HOUR, 12 * HOUR, -1));

        List slots = dao.queryBetween(D, D + DAY);
        TimeSlot slot = (TimeSlot) slots.get(0);
        assertEquals("p", slot.title);
        assertEquals("info", slot.note);
        assertEquals(9 * HOUR, slot.startTime);
        assertEquals(10 * HOUR, slot.endTime);
        assertEquals(D, slot.createdAt);
        assertEquals(0xff00ff00, slot.priority);
        assertEquals(3, slot.startMinuteOfDay);
        assertEquals(0, slot.colorIndex);
        assertEquals(-1, slot.repeatType);
        assertEquals(1, slot.sortOrder);
        assertEquals(1, slot.status);
        assertEquals("工作", slot.label);
        assertEquals(7, slot.endMinuteOfDay);
        assertEquals(0xff112233, slot.sortColor);
        assertNull(((TimeSlot) slots.get(1)).label);
        slots.add(0, slot);
    }

    @Test
    public void queryOverlappingFindsPlansCrossingIntoTheHour() {
        dao.save(plan(D, 9 * HOUR + HOUR / 2, 10 * HOUR + HOUR / 4, -1), // 9:30-10:15
                plan(D - DAY, 23 * HOUR, 10 * HOUR + HOUR / 2, -1),    // 23:00 yesterday-10:30
                plan(D, 11 * HOUR, 12 * HOUR, -1),                      // after the hour
                plan(D, 8 * HOUR, 10 * HOUR, -1));                      // ends as it starts
        List slots = dao.queryOverlapping(D + 10 * HOUR, D + 11 * HOUR);
        assertEquals(2, slots.size());
        assertEquals(2, ((TimeSlot) slots.get(0)).id);
        assertEquals(1, ((TimeSlot) slots.get(1)).id);
    }

    @Test
    public void saveInsertsForIdZeroAndReplacesAnExistingId() {
        PlanData p = plan(D, 0, HOUR, -1);
        dao.save(p);
        dao.save(p);
        assertEquals(2, dao.count());
        PlanData stored = dao.getById(1);
        stored.title = "changed";
        stored.mark = 1;
        dao.save(stored);
        assertEquals(2, dao.count());
        assertEquals("changed", dao.getById(1).title);
        assertEquals(1, dao.countByPriority(1, D, D + DAY));
        assertNull(dao.getById(9));
    }
}
