/*
 * Renders the vaccines of one period, each as a check icon, a name and a required marker. Each
 * check icon carries its item index as a tag and sends its clicks to this adapter. The adapter
 * then reports the pair of period index and item index to the listener. The period index comes
 * from selectedPosition, which the period adapter sets when it creates this adapter.
 */
package com.prinonia.baby.mvp.vaccine.adapter;

import android.content.Context;
import android.view.View;

import com.prinonia.baby.R;
import com.prinonia.baby.bean.VaccineModel;
import com.prinonia.base.adapter.listview.BaseListAdapter;

import com.prinonia.base.adapter.listview.ListViewHolder;

import java.util.List;

public class VaccineItemAdapter extends BaseListAdapter<VaccineModel.PeriodBean.VaccineItemBean> implements
        View.OnClickListener {
    public OnItemCheckListener listener;
    /**
     * Holds the index of the owning period rather than a selection; it stays -1 until
     * setSelectedPosition is called.
     */
    public int selectedPosition = -1;

    public VaccineItemAdapter(Context context, List<VaccineModel.PeriodBean.VaccineItemBean> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int itemType) {
        return R.layout.baby_view_item_vaccine;
    }

    @Override
    public View createItemView(Context context) {
        return null;
    }

    @Override
    public void bindViewHolder(ListViewHolder holder, VaccineModel.PeriodBean.VaccineItemBean data, int position) {
        // Only the exact string "0" shows the unchecked icon; any other value, including null,
        // shows the checked one.
        if ("0".equals(data.getExists())) {
            holder.setImageResource(R.id.iv_check, R.mipmap.baby_normal);
        } else {
            holder.setImageResource(R.id.iv_check, R.mipmap.baby_selected);
        }
        holder.setTag(R.id.iv_check, position);
        holder.setOnClickListener(R.id.iv_check, this);
        holder.setText(R.id.tv_vaccine_name, data.getName());
        // The required marker is shown only when must equals "1".
        holder.setVisibility(R.id.tv_necessary, "1".equals(data.getMust()) ? View.VISIBLE : View.GONE);
    }

    public void setOnItemCheckListener(OnItemCheckListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The tag was stored as an Integer in bindViewHolder, so this cast holds for icons
            // bound here.
            listener.onVaccineChecked(selectedPosition, (Integer) v.getTag());
        }
    }

    public interface OnItemCheckListener {
        void onVaccineChecked(int periodPosition, int itemPosition);
    }
}
