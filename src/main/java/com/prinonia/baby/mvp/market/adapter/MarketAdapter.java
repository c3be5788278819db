/*
 * Binds market products to list rows showing name, price and image. A row's divider is hidden only
 * on the last row, so the list ends without a trailing separator. The price is wrapped in a
 * sale-price label and currency suffix, and the image is loaded through the Glide helper with a
 * light default color while loading and on error.
 */
package com.prinonia.baby.mvp.market.adapter;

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
        return R.layout.baby_view_item_market;
    }

    @Override
    public void bindViewHolder(ListViewHolder viewHolder, MarketModel.MarketBean entity, int position) {
        // getCount() - 1 is the last index; with 3 items, position 2 hides the divider and
        // positions 0 and 1 show it. The else branch matters when a row view is reused, because a
        // view that was last bound as the final row must get its divider back.
        if (position == getCount() - 1) {
            viewHolder.setVisibility(R.id.tv_divider, View.INVISIBLE);
        } else {
            viewHolder.setVisibility(R.id.tv_divider, View.VISIBLE);
        }

        viewHolder.setText(R.id.tv_name, entity.getName());
        viewHolder.setText(R.id.tv_price, "售价：" + entity.getPrice_now() + "元");
        GlideHelper.with(context).load(entity.getImage()).placeholder(new ColorDrawable(ContextCompat.getColor(context, R.color.colorImageDefaultLight)))
                .error(new ColorDrawable(ContextCompat.getColor(context, R.color.colorImageDefaultLight)))
                .into((ImageView) viewHolder.getView(R.id.iv_image));
    }
}
