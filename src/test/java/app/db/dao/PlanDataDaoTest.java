/*
 * Saves four plans around the window from 10:00 to 11:00 on day D and checks that queryOverlapping
 * returns only the two plans that overlap it.
 */
package app.db.dao;

import static org.junit.Assert.assertEquals;

import com.dalralor.timemanager.db.PlanData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlanDataDaoTest {
    private static final long HOUR = 3600000L;
    private static final long DAY = 24 * HOUR;
    /**
     * D is a midnight, a whole number of days after the epoch, so adding hours to it gives clock
     * times on that day.
     */
    private static final long D = 19700 * DAY;

    private final PlanDao dao = AppContainer.getInstance().getDatabase().planDao();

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
    public void queryOverlappingFindsPlansCrossingIntoTheHour() {
        // The ids are expected to follow save order, 1 to 4. Plans 3 and 4 only touch the window's
        // edges, at 11:00 and 10:00, and are left out, so an end time equal to the start does not
        // count as overlap.
        dao.save(plan(D, 9 * HOUR + HOUR / 2, 10 * HOUR + HOUR / 4, -1), // 9:30-10:15
                plan(D - DAY, 23 * HOUR, 10 * HOUR + HOUR / 2, -1),    // 23:00 yesterday-10:30
                plan(D, 11 * HOUR, 12 * HOUR, -1),                      // after the hour
                plan(D, 8 * HOUR, 10 * HOUR, -1));                      // ends as it starts
        // The expected result lists the plan that began the day before (id 2) ahead of id 1.
        List slots = dao.queryOverlapping(D + 10 * HOUR, D + 11 * HOUR);
        assertEquals(2, slots.size());
        assertEquals(2, ((TimeSlot) slots.get(0)).id);
        assertEquals(1, ((TimeSlot) slots.get(1)).id);
    }
}
