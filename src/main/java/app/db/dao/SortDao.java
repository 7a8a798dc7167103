package app.db.dao;

import java.util.List;

/**
 * Access to sort rows by id and name.
 */
public interface SortDao {

    void deleteAll(List list);

    List getSorts();

    List findByType(String name);

    void updateTemplate(int id, String title, String info);

    void insert(PlanTemplateData... planTemplateDataArr);

    void update(PlanTemplateData planTemplateData);
}
