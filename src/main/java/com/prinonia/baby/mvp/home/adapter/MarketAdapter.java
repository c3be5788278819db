/*
 * Binds a list of market items to rows that show only each item's image, loaded by the Glide
 * helper into the iv_image view, with a light default color shown while loading and when loading
 * fails.
 */
package com.prinonia.baby.mvp.home.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import com.prinonia.base.adapter.listview.ListViewHolder;
import app.glide.GlideHelper;

import androidx.core.content.ContextCompat;

import com.prinonia.baby.R;
import com.prinonia.baby.bean.MarketModel;
import com.prinonia.base.adapter.listview.BaseListAdapter;

import java.util.List;

public class MarketAdapter extends BaseListAdapter<MarketModel.MarketBean> {

    public MarketAdapter(Context context, List<MarketModel.MarketBean> items) {
        super(context, items);
    }

    @Override
    public View createItemView(Context context) {
        return null;
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.baby_view_item_baby_record;
    }

    @Override
    public void bindViewHolder(ListViewHolder viewHolder, MarketModel.MarketBean entity, int position) {
        // Placeholder and error use the same default color, so a row whose image fails to load
        // looks the same as one that is still loading.
        GlideHelper.with(context).load(entity.getImage()).placeholder(new ColorDrawable(ContextCompat.getColor(context, R.color.colorImageDefaultLight)))
                .error(new ColorDrawable(ContextCompat.getColor(context, R.color.colorImageDefaultLight)))
                .into((ImageView) viewHolder.getView(R.id.iv_image));
    }
}
