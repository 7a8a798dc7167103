package app.adapter.listener;

import android.view.View;

import com.dalralor.timemanager.adapter.LAdapter;

/**
 * Receives single clicks on child views within LAdapter items.
 */
public interface ListChildClickListener {

    /**
     * 子项单击事件
     *
     * @param adapter 适配器
     * @param view    视图
     * @param index   索引
     */
    void onChildClick(LAdapter adapter, View view, int index);
}
