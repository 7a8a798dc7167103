package app.adapter.listener;

import android.view.View;

import com.dalralor.timemanager.adapter.GAdapter;

/**
 * Receives single clicks on items of a GAdapter.
 */
public interface GroupedItemClickListener {

    /**
     * 项目单击事件
     *
     * @param adapter 适配器
     * @param view    视图
     * @param index   索引
     */
    void onItemClick(GAdapter adapter, View view, int index);

}
