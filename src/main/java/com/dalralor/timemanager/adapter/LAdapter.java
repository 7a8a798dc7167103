/*
 * Base adapter for a flat RecyclerView list whose data lives in an AsyncListDiffer. Every edit
 * method copies the current list, changes the copy and submits it, and the differ then works out
 * and dispatches the row changes. Rows are inflated by reflection from the ViewBinding class given
 * to the constructor, and onBindViewHolder wires the shared item and child click listeners before
 * calling the subclass's bindItem. The position given to bindItem and to the listeners is the
 * plain index in the current list, so getItem(position) returns that row's data.
 */
package com.dalralor.timemanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import app.adapter.listener.ListChildClickListener;
import app.adapter.listener.ListItemClickListener;
import app.adapter.listener.ListItemLongClickListener;

/**
 * 普通 RecyclerView 的 adapter 基类。
 * <p>
 * 内部封装 {@link AsyncListDiffer} 提供子项更新、局部刷新、子控件点击等通用能力，
 * 通过反射在运行期创建子项 ViewBinding。
 * </p>
 *
 * @param <Data> 业务数据类型
 * @param <Item> 子项 ViewBinding 类型
 */
@SuppressWarnings({"unused", "rawtypes", "unchecked"})
public abstract class LAdapter<Data, Item extends ViewBinding> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Class bindingClass;//子控件的类型
    private final Context context;
    //差分处理，跟RecyclerView联动，会在后台自动执行
    protected final AsyncListDiffer differ;

    //itemView的子控件ID，在绑定时会自动处理监听
    private int[] childViewIds;
    //itemClick事件出现时，会回调接口
    private ListItemClickListener onItemClickListener;
    //childClick事件出现时，会回调接口
    private ListChildClickListener onItemChildClickListener;

    // The binding class must have a static inflate(LayoutInflater, ViewGroup, boolean) method;
    // this is only checked when the first row is created.
    @SuppressWarnings("unchecked")
    public LAdapter(final Context context, @NonNull final Class bindingClass) {
        this.context = context;
        this.bindingClass = bindingClass;
        // The differ's identity and content tests delegate to areItemsSame and areContentsSame, so
        // subclasses change diffing by overriding those.
        this.differ = new AsyncListDiffer(this, new DiffUtil.ItemCallback() {
            @Override
            public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
                return areItemsSame(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
                return areContentsSame(oldItem, newItem);
            }
        });
    }

    /**
     * 构造时直接提交一次完整数据，省去外部额外调用 {@link #submitItems(List)}。
     *
     * @param context      Android 上下文，用于创建 ViewBinding 和绑定子项
     * @param bindingClass 子项 ViewBinding 的 Class，会通过反射调用 {@code inflate(LayoutInflater, ViewGroup, boolean)}
     * @param listData     初始化列表数据；传 {@code null} 时按空列表处理
     */
    public LAdapter(final Context context, @NonNull final Class bindingClass, final List listData) {
        this(context, bindingClass);
        submitItems(listData);
    }

    // The tag holds the row's ViewHolder, set in onBindViewHolder; a view without such a tag is
    // ignored.
    private void onItemClick(View v) {
        if (v.getTag() instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) v.getTag();
            // A row being removed has no adapter position (NO_POSITION), so its tap is ignored.
            if (onItemClickListener != null && viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                // The reported position is the current adapter position.
                onItemClickListener.onItemClick(this, v, viewHolder.getAdapterPosition());
            }
        }
    }


    private boolean onItemLongClick(View v) {
        if (v.getTag() instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) v.getTag();
        }
        return false;
    }


    private void onChildClick(View v) {
        if (v.getTag() instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) v.getTag();
            // A missing listener or a row being removed ends the click here; otherwise the
            // listener gets the tapped child view, not the row.
            if (onItemChildClickListener != null && viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                onItemChildClickListener.onChildClick(this, v, viewHolder.getAdapterPosition());
            }
        }
    }

    /**
     * @param position 插入的位置
     * @param data     新的局部数据
     */
    public void insertItem(final int position, final Object data) {
        // AsyncListDiffer's current list cannot be modified and a resubmitted identical instance
        // is ignored, so each edit works on a new copy.
        List newList = new ArrayList<>(differ.getCurrentList());
        newList.add(position, data);
        differ.submitList(newList);
    }

    /**
     * @param item 需要更新的数据，末尾增加一个
     */
    public void addItem(final Object item) {
        // Appends by inserting at the current size; with 3 rows the new item lands at index 3.
        insertItem(differ.getCurrentList().size(), item);
    }

    // Both tests compare by reference, so a different object at a position, even one with equal
    // fields, shows as a removal and an insertion; subclasses that want in-place updates override
    // these.
    protected boolean areContentsSame(@NonNull Object oldItem, @NonNull Object newItem) {
        return oldItem == newItem;
    }

    protected boolean areItemsSame(@NonNull Object oldItem, @NonNull Object newItem) {
        return oldItem == newItem;
    }

    /**
     * @param position 获取指定位置的数据
     */
    public Data getItem(final int position) {
        // A position outside the current list throws IndexOutOfBoundsException.
        return (Data) differ.getCurrentList().get(position);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    /**
     * @return 获取全部原始数据
     */
    public List getItems() {
        // This is the differ's current list, which callers cannot modify; edits go through the
        // insert, set, remove and submit methods.
        return differ.getCurrentList();
    }

    //绑定动作
    public abstract void bindItem(final Context context, final Item binding, final Data data, final int position);

    /**
     * @param position 需要减少的数据，位置
     */
    public void removeItem(final int position) {
        // As in insertItem, the change is made on a copy, and a position outside the list throws
        // before anything is submitted.
        List newList = new ArrayList<>(differ.getCurrentList());
        newList.remove(position);
        differ.submitList(newList);
    }


    //ViewHolder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ViewBinding binding;

        public ViewHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    //itemView的点击事件监听
    private final View.OnClickListener itemClickListener = v -> onItemClick(v);
    //itemView的长点击事件监听
    private final View.OnLongClickListener itemLongClickListener = v -> onItemLongClick(v);
    //childView的点击事件监听
    private final View.OnClickListener childClickListener = v -> onChildClick(v);

    /**
     * @param ids 关联itemView上的子控件的ID，可以定义多个，当按下这些子ID的时候，会出现回调
     */
    public void setChildIds(final int... ids) {
        // The ids take effect the next time rows are bound; rows already bound keep their old
        // wiring until rebound.
        this.childViewIds = ids;
    }

    public void submitItems(List listData) {
        // A null list becomes an empty one, which clears every row.
        if (listData == null) listData = new ArrayList<>();
        differ.submitList(listData);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Rebinding a recycled holder replaces the tag and listeners, so they point at the holder
        // now showing this row.
        viewHolder.binding.getRoot().setTag(viewHolder);
        viewHolder.binding.getRoot().setOnClickListener(itemClickListener);
        viewHolder.binding.getRoot().setOnLongClickListener(itemLongClickListener);
        if (this.childViewIds != null) {
            for (int childViewId : this.childViewIds) {
                final View child = viewHolder.binding.getRoot().findViewById(childViewId);
                if (child != null) {
                    child.setTag(viewHolder);
                    child.setOnClickListener(this.childClickListener);
                }
            }
        }
        // The position passed on is the bind position, which is the index in the current list at
        // bind time.
        bindItem(context, (Item) viewHolder.binding, (Data) differ.getCurrentList().get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            // Every view type inflates the same binding class; an exception from reflection or
            // from inflate is rethrown unchecked.
            ViewBinding binding = (ViewBinding) bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class).invoke(null, LayoutInflater.from(context), parent, false);
            return new ViewHolder(binding);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    public void setItem(final int position, final Object data) {
        // Replaces the object at the position; because areItemsSame compares references, a new
        // object there is rebound as a new row.
        List newList = new ArrayList<>(differ.getCurrentList());
        newList.set(position, data);
        differ.submitList(newList);
    }

    public void setOnItemLongClickListener(ListItemLongClickListener listener) {

    }


    /**
     * 设置childView的点击事件回调接口
     */
    public void setOnItemChildClickListener(ListChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    /**
     * 设置itemView的点击事件回调接口
     */
    public void setOnItemClickListener(ListItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
