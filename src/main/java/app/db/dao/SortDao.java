package app.db.dao;

import java.util.List;

/**
 * Access to sort rows by id and name.
 */
public interface SortDao {

    void deleteByIds(List list);

    List getAll();

    List getByName(String name);

    void updateSort(int id, String first, String second);

    void insertAll(PlanTemplateData... planTemplateDataArr);
}
