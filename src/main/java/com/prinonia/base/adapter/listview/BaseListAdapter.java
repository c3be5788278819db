/*
 * Serves as the base adapter for list widgets: it holds the item list, recycles row views, and
 * leaves view creation and data binding to subclasses. getView makes a ListViewHolder the first
 * time a row is needed, from createItemView or else from getItemLayoutId. It stores that holder as
 * the row's tag and passes it with the item to bindViewHolder. notifyDataSetChanged also reports
 * the new count to an optional listener, so setItems both refreshes the list and fires that
 * callback.
 */
package com.prinonia.base.adapter.listview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表基类Adapter
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    /**
     * Holds the caller's list itself, not a copy, so changes made to it show once
     * notifyDataSetChanged runs.
     */
    public List<T> items;
    public Context context;

    //数据变化监听回调
    public ItemCountListener countListener;

    /**
     * 构造函数
     *
     * @param context Activity
     * @param items   集合
     */
    public BaseListAdapter(Context context, List<T> items) {
        this.items = items == null ? new ArrayList<>() : items;
        this.context = context;
    }

    /**
     * 设置列表数据
     *
     * @param items List<T> 数据
     */
    public void setItems(List<T> items) {
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        if (null == items) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids move when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ListViewHolder holder;
        // The layout is chosen only when no recycled row exists; a recycled row keeps the layout
        // it was built with, whatever position it now shows.
        if (convertView == null) {
            //1. 复用
            //创建ViewHolder
            View view = createItemView(context);
            if (view != null) {
                holder = ListViewHolder.fromView(context, view);
            } else {
                holder = ListViewHolder.fromLayout(context, parent, getItemLayoutId(position));
            }
            convertView = holder.getConvertView();
            convertView.setTag(holder);
        } else {
            holder = (ListViewHolder) convertView.getTag();
        }
        //2. 绑定数据
        bindViewHolder(holder, getItem(position), position);
        return convertView;
    }

    /**
     * 创建Item视图，返回null时使用{@link #getItemLayoutId}
     *
     * @param context Context
     * @return View
     */
    public abstract View createItemView(Context context);

    /**
     * 返回Item布局的layoutId
     *
     * @param position 索引
     * @return Item布局id
     */
    public abstract int getItemLayoutId(int position);

    /**
     * 填充数据到Item中
     *
     * @param holder   复用ViewHolder
     * @param t        数据
     * @param position 索引
     */
    public abstract void bindViewHolder(ListViewHolder holder, T t, int position);


    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Runs after the base notification, so the listener sees the count the list now shows;
        // with items set to null it receives 0.
        if (countListener != null) {
            countListener.onCountChanged(getCount());
        }
    }

    /**
     * ItemCount数听监听回调
     */
    public interface ItemCountListener {
        /**
         * 当前列表数据个数变化时回调
         *
         * @param count 当前列表总数
         */
        void onCountChanged(int count);
    }

}
