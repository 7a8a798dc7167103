package app.db.dao;

import java.util.List;

/**
 * The focus DAO (rows of FocusData; list rows are FocusProgress). Ranges are [startDate, endDate).
 */
public interface FocusDao {

    void deleteByIds(List list);

    List queryBetween(long startDate, long endDate);

    long count();

    long countBySort(int sortId, long startDate, long endDate);

    List queryByDate(long startDate, long endDate, int page, int pageSize);

    List queryBySort(int sortId, long startDate, long endDate, int page, int pageSize);

    long countByDate(long startDate, long endDate);

    void updateFinish(int id, long finishDuration, int finishCount);

    long insert(FocusData focusData);
}
