/*
 * Declares the storage calls for check-in rows: saving, lookup by id, deletion, counts and
 * date-range listing, with paged variants that take a page number and a page size.
 */
package app.db.dao;

import java.util.List;

/**
 * The target (check-in) DAO. Ranges are [startDate, endDate); list rows are TargetDataWithSort.
 */
public interface TargetDao {

    void putTarget(TargetData... targetDataArr);

    TargetData findTarget(int id);

    void removeTarget(int id);

    void deleteByIds(List ids);

    long count();

    long countByDateRange(long startDate, long endDate);

    long countBySortAndDateRange(int sortId, long startDate, long endDate);

    List<TargetDataWithSort> queryBetween(long startDate, long endDate);

    /**
     * In TargetDaoImpl pages start at 1, rows come newest date first, and at most pageSize rows
     * are returned.
     */
    List queryByDateRange(long startDate, long endDate, int page, int pageSize);

    List queryBySortAndDateRange(int sortId, long startDate, long endDate, int page, int pageSize);
}
