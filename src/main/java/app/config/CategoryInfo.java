/*
 * Plain mutable record pairing a name string with a colour and count.
 */
package app.config;

public class CategoryInfo {

    /**
     * 类别字符串
     */
    public String name;

    /**
     * 颜色
     */
    public int color;

    /**
     * 计数
     */
    public int count;

}
