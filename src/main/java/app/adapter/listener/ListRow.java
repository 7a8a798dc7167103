package app.adapter.listener;

/**
 * 行
 */
public class ListRow {

    /**
     * 行号
     */
    public int row;

    /**
     * 列号
     */
    public int column;

    /**
     * 标签值
     */
    public Object tag;

}
