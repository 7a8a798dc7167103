package app.db.dao;

import com.dalralor.timemanager.db.PlanData;

import java.util.List;

public interface PlanDao2 {

    void deleteByIds(List list);

    List getBetween(long startDate, long endDate);

    long count();

    long countBySort(int sortId, long startDate, long endDate);

    List getPage(long startDate, long endDate, int page, int pageSize);

    List getSortPage(int sortId, long startDate, long endDate, int page, int pageSize);

    long countInRange(long startDate, long endDate);

    PlanData getPlan(int id);

    void deletePlan(int id);

    void movePlan(int first, int second);

    long countPlans(int first, int second, long startDate, long endDate);

    void insertPlans(PlanData... planDataArr);

    List getPlanPage(int first, int second, long startDate, long endDate, int page, int pageSize);

    List getPlansBetween(long startDate, long endDate);

    List getPlanSortPage(int sortId, long startDate, long endDate, int page, int pageSize);

    void swapPlanOrder(int first, int second);

    long countPlansBySort(int sortId, long startDate, long endDate);
}
