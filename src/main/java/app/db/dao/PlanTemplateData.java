package app.db.dao;

/**
 * A plan template; sort is the category name it is listed under (e.g. "自定义").
 */
public class PlanTemplateData {

    public int id;

    public String title;

    public String info;

    public String sort;

    public long createTime;

    public long lastUseDate;
}
