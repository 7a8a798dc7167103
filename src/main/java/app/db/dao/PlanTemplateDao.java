/*
 * Contract for reading, inserting, updating and deleting template rows; the raw List parameters
 * and results leave element types unchecked at compile time.
 */
package app.db.dao;

import java.util.List;

/**
 * The plan-template DAO (rows of PlanTemplateData).
 */
public interface PlanTemplateDao {

    void deleteByIds(List ids);

    List getSorts();

    List findByType(String name);

    void updateTemplate(int id, String title, String info);

    void insert(PlanTemplateData... planTemplateDataArr);

    void update(PlanTemplateData planTemplateData);
}
