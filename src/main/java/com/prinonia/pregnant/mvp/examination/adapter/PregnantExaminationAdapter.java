/*
 * Renders each prenatal examination row from one layout. Each row gets a colored bar image chosen
 * by position, plus the item's name, usual check time, focus points and hospital.
 */
package com.prinonia.pregnant.mvp.examination.adapter;

import android.content.Context;
import android.view.View;

import com.prinonia.base.adapter.listview.BaseListAdapter;
import com.prinonia.pregnant.R;
import com.prinonia.pregnant.bean.PregnantExaminationModel;

import com.prinonia.base.adapter.listview.ListViewHolder;

import java.util.List;

public class PregnantExaminationAdapter extends BaseListAdapter<PregnantExaminationModel.PregnantExaminationBean> {

    public PregnantExaminationAdapter(Context context, List<PregnantExaminationModel.PregnantExaminationBean> items) {
        super(context, items);
    }

    @Override
    public View createItemView(Context context) {
        return null;
    }

    @Override
    public int getItemLayoutId(int type) {
        // Every view type uses this same row layout.
        return R.layout.pre_view_item_pregnant_examination;
    }

    @Override
    public void bindViewHolder(ListViewHolder holder, PregnantExaminationModel.PregnantExaminationBean item, int position) {
        // Cycle through six color bar images by row position
        switch (position % 6) {
            case 0:
                holder.setImageResource(R.id.iv_color_bar, R.mipmap.pre_wcjc_1);
                break;
            case 1:
                holder.setImageResource(R.id.iv_color_bar, R.mipmap.pre_wcjc_2);
                break;
            case 2:
                holder.setImageResource(R.id.iv_color_bar, R.mipmap.pre_wcjc_3);
                break;
            case 3:
                holder.setImageResource(R.id.iv_color_bar, R.mipmap.pre_wcjc_4);
                break;
            case 4:
                holder.setImageResource(R.id.iv_color_bar, R.mipmap.pre_wcjc_5);
                break;
            // The default covers remainder 5, so rows 5, 11, 17 and so on get the sixth bar; for
            // example, row 7 gives 7 % 6 = 1 and uses the second bar.
            default:
                holder.setImageResource(R.id.iv_color_bar, R.mipmap.pre_wcjc_6);
        }

        holder.setText(R.id.tv_examination_name, item.getDescription());
        // The time and focus fields get fixed labels in front of their values, while the name and
        // hospital are shown bare.
        holder.setText(R.id.tv_normal_examination_time, "正常产检时间:" + item.getNormaldate());
        holder.setText(R.id.tv_examination_point, "产检重点:" + item.getContent());
        holder.setText(R.id.tv_examination_hospital, item.getHospitalname());
    }
}
