/*
 * Adapter for the default article row that inflates a fixed layout, reports exactly three rows
 * whatever list it was given, and binds no data into them.
 */
package com.prinonia.pregnant.mvp.home.adapter;

import android.content.Context;
import android.view.View;

import com.prinonia.base.adapter.listview.BaseListAdapter;
import com.prinonia.pregnant.R;

import com.prinonia.base.adapter.listview.ListViewHolder;

import java.util.List;

public class ArticleDefaultAdapter extends BaseListAdapter {
    public ArticleDefaultAdapter(Context context, List items) {
        super(context, items);
    }

    @Override
    public View createItemView(Context context) {
        return null;
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.pre_view_item_pregnant_article_default;
    }

    @Override
    public void bindViewHolder(ListViewHolder holder, Object o, int position) {

    }

    @Override
    public int getCount() {
        // Fixed at three, so the list shows three rows even when items is empty or longer.
        return 3;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }
}
