package app.adapter.listener;

import android.view.View;

import com.dalralor.timemanager.adapter.GAdapter;

/**
 * Receives long clicks on items of an GAdapter.
 */
public interface GroupedItemLongClickListener {

    /**
     * 项目长按事件
     *
     * @param adapter 适配器
     * @param view    视图
     * @param index   索引
     */
    void onItemLongClick(GAdapter adapter, View view, int index);
}
