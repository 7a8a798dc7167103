package app.adapter.listener;

/**
 * 行
 */
public class ListRow {

    /**
     * 类型：0 为数据项，1 为分组头部
     */
    public int type;

    /**
     * 数据项在原始列表中的索引
     */
    public int position;

    /**
     * 标签值
     */
    public Object item;

}
