package app.adapter.listener;

import android.view.View;

import com.dalralor.timemanager.adapter.LAdapter;

/**
 * Receives single clicks on items of an LAdapter.
 */
public interface ListItemClickListener {

    /**
     * 项目单击事件
     *
     * @param adapter 适配器
     * @param view    视图
     * @param index   索引
     */
    void onItemClick(LAdapter adapter, View view, int index);
}
