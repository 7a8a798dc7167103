/*
 * Plain row object for TargetTemplateData, filled by TargetTemplateDaoImpl.read and bound by its
 * bindAll.
 */
package app.db.dao;

public class TargetTemplateData {

    public int id;

    public String title;

    public int imageIndex;

    public int minute;

    public long createTime;

    public long lastUsedTime;
}
