package app.db.dao;

import com.dalralor.timemanager.db.SortData;

import java.util.List;

/**
 * The sort DAO. getAll's rows are SortWithCounts.
 */
public interface SortDataDao {

    void insert(SortData... sortDataArr);

    List getAll();

    void delete(List ids);

    SortData getById(int id);
}
