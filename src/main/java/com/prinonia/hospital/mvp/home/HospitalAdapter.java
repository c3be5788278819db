/*
 * Binds each hospital record to a list row: its logo image and its name, level and address texts,
 * using the layout from getItemLayoutId.
 */
package com.prinonia.hospital.mvp.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.prinonia.base.adapter.listview.ListViewHolder;
import app.glide.GlideHelper;

import com.prinonia.base.adapter.listview.BaseListAdapter;
import com.prinonia.common.bean.HospitalModel;
import com.prinonia.hospital.R;

import java.util.List;

public class HospitalAdapter extends BaseListAdapter<HospitalModel.HospitalBean> {

    public HospitalAdapter(Context context, List<HospitalModel.HospitalBean> hospitals) {
        super(context, hospitals);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.hospital_view_item_hospital_list;
    }

    /**
     * No view is built in code here; rows are defined by the item layout id.
     */
    @Override
    public View createItemView(Context context) {
        return null;
    }

    @Override
    public void bindViewHolder(ListViewHolder viewHolder, HospitalModel.HospitalBean item, int position) {
        // The logo loads into the row image with a bundled hospital picture as the placeholder.
        GlideHelper.with(context)
                .load(item.getLogo())
                .placeholder(R.mipmap.hospital_image)
                .into((ImageView) viewHolder.getView(R.id.iv_hospital));

        // Texts are set by view id, so the item layout must contain tv_name, tv_level and
        // tv_location.
        viewHolder.setText(R.id.tv_name, item.getName());
        viewHolder.setText(R.id.tv_level, item.getLayername());
        viewHolder.setText(R.id.tv_location, item.getAddress());
    }
}
