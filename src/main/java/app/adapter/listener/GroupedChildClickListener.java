package app.adapter.listener;

import android.view.View;

import com.dalralor.timemanager.adapter.GAdapter;

/**
 * Receives single clicks on child views within GAdapter items.
 */
public interface GroupedChildClickListener {

    /**
     * 子项单击事件
     *
     * @param adapter 适配器
     * @param view    视图
     * @param index   索引
     */
    void onChildClick(GAdapter adapter, View view, int index);

}
