/*
 * Base adapter that turns a flat data list into RecyclerView rows, with a header row in front of
 * each run of items that the subclass's isSameGroup puts together. submitItems and appendItems
 * rebuild the whole row list with buildRows and hand it to an AsyncListDiffer, which computes the
 * change and updates the view. Reads such as getItem and getDataCount rebuild the data list from
 * the current rows by dropping the headers. Each ListRow carries a type (0 for an item, 1 for a
 * header), the data object and the data index, and bindItem and the click listeners receive that
 * data index, not the row index. Row views are inflated by reflection from the two ViewBinding
 * classes given to the constructor.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.listener.GroupedChildClickListener;
import app.adapter.listener.GroupedItemClickListener;
import app.adapter.listener.GroupedItemLongClickListener;
import app.adapter.listener.ListRow;

/**
 * 分组 RecyclerView 的 adapter 基类。
 * <p>
 * 负责基于 {@link AsyncListDiffer} 构建"插入分组 → 转换成行列表 → 差分刷新"的管线，
 * 并通过反射统一处理 itemView / groupView 两种 ViewBinding 的实例化。
 * </p>
 *
 * @param <Data>  业务数据类型
 * @param <Item>  子项 ViewBinding 类型
 * @param <Group> 分组头 ViewBinding 类型
 */
@SuppressWarnings({"unused", "rawtypes", "unchecked"})
public abstract class GAdapter<Data, Item extends ViewBinding, Group extends ViewBinding>
    extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Class groupClass;//组控件的类型
    private final Class itemClass;//子控件的类型
    private final Context context;
    //差分处理，跟RecyclerView联动，会在后台自动执行
    protected AsyncListDiffer differ;

    //itemView的子控件ID，在绑定时会自动处理监听
    private int[] childViewIds;
    //itemView的子控件的点击事件回调
    private GroupedChildClickListener onItemChildClickListener;
    //itemView的点击事件回调
    private GroupedItemClickListener onItemClickListener;
    //position映射关系 真实位置 -> 差分的位置
    private final Map positionMap;

    // Both binding classes must have a static inflate(LayoutInflater, ViewGroup, boolean) method;
    // this is only checked when onCreateViewHolder first creates each row type.
    public GAdapter(@NonNull final Context context, @NonNull final Class itemClass, @NonNull final Class groupClass) {
        this.context = context;
        this.itemClass = itemClass;
        this.groupClass = groupClass;
        //后台处理
        differ = new AsyncListDiffer(this, new DiffUtil.ItemCallback<ListRow>() {
            @Override
            public boolean areItemsTheSame(@NonNull ListRow oldItem, @NonNull ListRow newItem) {
                return areItemsEqual(oldItem, newItem);
            }
            @Override
            public boolean areContentsTheSame(@NonNull ListRow oldItem, @NonNull ListRow newItem) {
                return areContentsEqual(oldItem, newItem);
            }
        });
        // buildRows fills the map and notifyItemChangedAt reads it.
        positionMap = new HashMap();
    }

    /**
     * 判断两个数据项是否位于同一个分组，用于决定是否额外插入分组行。
     * <p>
     * 实现方需要保证 {@code listRows} 是按分组排序过的数据，
     * 否则会出现不连续或重复结构（比如 listRows 是 ABCA，这样会出现4个分组）。
     * </p>
     *
     * @param data         当前待插入的数据项
     * @param previousData 列表中的上一条数据项
     * @return {@code true} 表示应归为同一分组；{@code false} 表示需在两者之间插入新分组
     */
    public abstract boolean isSameGroup(Data data, Data previousData);

    //创建分组
    private List buildRows(final List listRows) {
        // The map is rebuilt from scratch on each build, so it describes the newest submitted rows
        // even before the differ has applied them.
        positionMap.clear();
        List rows = null;
        // A null or empty list yields an empty row list, which clears the view.
        if (listRows != null && !listRows.isEmpty()) {
            rows = new ArrayList();
            for (int i = 0; i < listRows.size(); i++) {
                Object group = listRows.get(i);
                // A header goes before index 0 and before any item that isSameGroup does not place
                // with the previous one. For data [A1, A2, B1], where A2 matches A1 but B1 does
                // not match A2, the rows are [header A1, A1, A2, header B1, B1] and positionMap
                // becomes {0→1, 1→2, 2→4}.
                if (i == 0 || !isSameGroup((Data) group, (Data) listRows.get(i - 1))) {
                    ListRow header = new ListRow();
                    header.type = 1;
                    header.item = group;
                    // A header carries the same data object and index as the first item of its
                    // group, and bindGroup receives that object.
                    header.position = i;
                    rows.add(header);
                }
                ListRow row = new ListRow();
                row.type = 0;
                row.item = group;
                row.position = i;
                // Here rows.size() is the row index this item is about to take.
                positionMap.put(i, rows.size());//绑定差分和实际项的关系
                rows.add(row);
            }
        } else {
            rows = new ArrayList();
        }
        return rows;
    }

    //重新整理列表，剔除分组
    private List extractItems(List rows) {
        if (rows == null) {
            return new ArrayList();
        }
        List items = new ArrayList();
        for (int j = 0; j < rows.size(); j++) {
            ListRow row = (ListRow) rows.get(j);
            // Only type 0 rows are kept, so the result is the data in the order it was submitted.
            if (row.type == 0) {
                items.add(row.item);
            }
        }
        return items;
    }

    // The new items go after the existing data and the whole row list is rebuilt, so isSameGroup
    // against the last existing item decides whether the first appended item opens a new group.
    public void appendItems(final List listRows) {
        List items = extractItems(differ.getCurrentList());
        items.addAll(listRows);
        List rows = buildRows(items);
        differ.submitList(rows);
    }

    // Rows compare by type, data index and data object identity, so an object that moves to
    // another index counts as a different row and is removed and inserted rather than moved.
    protected boolean areContentsEqual(@NonNull ListRow oldItem, @NonNull ListRow newItem) {
        return oldItem.type == newItem.type
            && oldItem.position == newItem.position
            && oldItem.item == newItem.item;
    }

    // This is the same test as areContentsEqual, so two rows that count as the same item always
    // count as unchanged; a replaced data object shows up as a removal plus an insertion.
    protected boolean areItemsEqual(@NonNull ListRow oldItem, @NonNull ListRow newItem) {
        return oldItem.type == newItem.type
            && oldItem.position == newItem.position
            && oldItem.item == newItem.item;
    }

    // The position is a data index, as passed to bindItem and the click listeners, not a row
    // index; each call rebuilds the data list from all rows.
    public Data getItem(int position) {
        return (Data) extractItems(differ.getCurrentList()).get(position);
    }

    // The number of data items, which is the item count less the group header rows.
    public int getDataCount() {
        return extractItems(differ.getCurrentList()).size();
    }

    @Override
    public int getItemCount() {
        // Headers and items are counted together, since RecyclerView works on rows.
        return differ.getCurrentList().size();
    }


    @Override
    public int getItemViewType(int position) {
        //type == 0，简单的子项，不带有任何修饰
        //type == 1，分组头部
        return ((ListRow) differ.getCurrentList().get(position)).type;
    }

    // Converts a data index to its row index before notifying; with the map above,
    // notifyItemChangedAt(2) refreshes row 4. A data index missing from the map makes unboxing the
    // null value throw a NullPointerException.
    public void notifyItemChangedAt(int position) {
        notifyItemChanged((int) positionMap.get(position));
    }

    // Receives the data object of the first item in the group, as stored in its header row.
    public abstract void bindGroup(Context context, Group binding, Data object);
    // The position passed in is the data index, so it matches getItem(position).
    public abstract void bindItem(Context context, Item binding, Data object, int position);

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private final ViewBinding binding;

        public ItemViewHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        private final ViewBinding binding;

        public GroupViewHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Item rows get their click wiring on every bind, with the holder stored as the view's tag
        // so the shared listeners can find it.
        if (holder instanceof GAdapter.ItemViewHolder) {
            final ItemViewHolder viewHolder = (ItemViewHolder) holder;
            viewHolder.binding.getRoot().setTag(viewHolder);
            viewHolder.binding.getRoot().setOnClickListener(itemClickListener);
            viewHolder.binding.getRoot().setOnLongClickListener(itemLongClickListener);
            // Each configured child id found in the row gets the holder as its tag and the shared
            // child listener; ids absent from this layout are skipped.
            if (this.childViewIds != null) {
                for (int childViewId : this.childViewIds) {
                    final View child = viewHolder.binding.getRoot().findViewById(childViewId);
                    if (child != null) {
                        child.setTag(viewHolder);
                        child.setOnClickListener(childClickListener);
                    }
                }
            }
            final ListRow item = (ListRow) differ.getCurrentList().get(position);
            bindItem(context, (Item) viewHolder.binding, (Data) item.item, item.position);
        } else {
            final GroupViewHolder viewHolder = (GroupViewHolder) holder;
            final ListRow item = (ListRow) differ.getCurrentList().get(position);
            bindGroup(context, (Group) viewHolder.binding, (Data) item.item);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            if (viewType == 0) {
                // Rows of type 0 inflate itemClass and any other type inflates groupClass,
                // matching the types returned by getItemViewType.
                ViewBinding binding = (ViewBinding) itemClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class).invoke(null, LayoutInflater.from(context), parent, false);
                return new ItemViewHolder(binding);
            } else {
                ViewBinding binding = (ViewBinding) groupClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class).invoke(null, LayoutInflater.from(context), parent, false);
                return new GroupViewHolder(binding);
            }
        } catch (NoSuchMethodException e) {
            // Reflection failures, including an exception thrown inside inflate, are rethrown
            // unchecked, so a wrong binding class crashes at row creation.
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    // One listener of each kind serves all rows; the row is found through the tag set in
    // onBindViewHolder.
    private final View.OnClickListener itemClickListener = v -> onItemClick(v);
    private final View.OnLongClickListener itemLongClickListener = v -> onItemLongClick(v);
    private final View.OnClickListener childClickListener = v -> onChildClick(v);

    public void setChildIds(final int... ids) {
        this.childViewIds = ids;
    }


    private void onItemClick(View v) {
        if (v.getTag() instanceof ItemViewHolder) {
            final ItemViewHolder viewHolder = (ItemViewHolder) v.getTag();
            // A row being removed has no adapter position (NO_POSITION), so its tap is ignored.
            if (onItemClickListener != null && viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                // The adapter position is a row index; the listener gets the row's stored data
                // index instead, so headers never shift the reported position.
                final ListRow item = (ListRow) differ.getCurrentList().get(viewHolder.getAdapterPosition());
                onItemClickListener.onItemClick(this, v, item.position);
            }
        }
    }


    private boolean onItemLongClick(View v) {
        if (v.getTag() instanceof ItemViewHolder) {
            final ItemViewHolder viewHolder = (ItemViewHolder) v.getTag();
        }
        return false;
    }


    public void setOnItemLongClickListener(GroupedItemLongClickListener listener) {
    }


    // Works like onItemClick but reports to the child click listener, passing the tapped child
    // view and the row's data index.
    private void onChildClick(View v) {
        if (v.getTag() instanceof ItemViewHolder) {
            final ItemViewHolder viewHolder = (ItemViewHolder) v.getTag();
            if (onItemChildClickListener != null && viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                final ListRow item = (ListRow) differ.getCurrentList().get(viewHolder.getAdapterPosition());
                onItemChildClickListener.onChildClick(this, v, item.position);
            }
        }
    }

    // Replaces all data; the grouping and positionMap are rebuilt from the given list.
    public void submitItems(final List listRows) {
        List rows = buildRows(listRows);
        differ.submitList(rows);
    }

    public void setOnItemChildClickListener(GroupedChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    public void setOnItemClickListener(GroupedItemClickListener listener) {
        this.onItemClickListener = listener;
    }


}
