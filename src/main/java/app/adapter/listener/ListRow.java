package app.adapter.listener;

/**
 * 行
 */
public class ListRow {

    /**
     * 行号
     */
    public int type;

    /**
     * 列号
     */
    public int position;

    /**
     * 标签值
     */
    public Object item;

}
