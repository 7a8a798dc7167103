/*
 * Declares the storage calls for reusable check-in templates: insert, full and partial update,
 * delete by ids, lookup by title and two listing orders.
 */
package app.db.dao;

import java.util.List;

/**
 * The target-template DAO. queryAll's rows are TargetTemplateData.
 */
public interface TargetTemplateDao {

    void insert(TargetTemplateData... targetTemplateDataArr);

    List queryAll();

    void deleteByIds(List ids);

    void update(int id, String title, int imageIndex, int minute);

    TargetTemplateData findByName(String title);

    List<TargetTemplateData> listTemplates();

    void update(TargetTemplateData targetTemplateData);
}
