/*
 * Plan queries and writes over the PlanData table. List methods return untyped lists, and counts
 * come back as long.
 */
package app.db.dao;

import com.dalralor.timemanager.db.PlanData;

import java.util.List;

public interface PlanDao {

    void deleteByIds(List list);

    List queryBetween(long startDate, long endDate);

    long count();

    long countBySort(int sortId, long startDate, long endDate);

    /**
     * page and pageSize select one slice of the results; PlanDataDaoImpl treats page as 1-based.
     */
    List queryInRange(long startDate, long endDate, int page, int pageSize);

    List queryBySort(int sortId, long startDate, long endDate, int page, int pageSize);

    long countInRange(long startDate, long endDate);

    PlanData getById(int id);

    void deleteById(int id);

    void updateEmotion(int id, int emotion);

    /**
     * The mark parameter filters on the mark column, as it does in the other priority methods.
     */
    long countBySortAndPriority(int sortId, int mark, long startDate, long endDate);

    void save(PlanData... planDataArr);

    List queryBySortAndPriority(int sortId, int mark, long startDate, long endDate, int page, int pageSize);

    List queryOverlapping(long startDate, long endDate);

    List queryByPriority(int mark, long startDate, long endDate, int page, int pageSize);

    void setPriority(int id, int mark);

    long countByPriority(int mark, long startDate, long endDate);
}
