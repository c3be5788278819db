/*
 * Renders the vaccination periods. Each row has a caption with a small coloured square on its left
 * and a nested list of that period's vaccines. Every bind creates a fresh VaccineItemAdapter,
 * hands it the check listener and the period index, and tags the nested list with that index.
 * Clicks take two routes. A check icon goes to the item listener, which signs the vaccine, while a
 * tap elsewhere in a vaccine row reaches onItemClick here and opens a web page. The listener is
 * copied into each item adapter at bind time, so rows bound before it is set keep the old value.
 */
package com.prinonia.baby.mvp.vaccine.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.prinonia.baby.R;
import com.prinonia.baby.bean.VaccineModel;
import com.prinonia.base.adapter.listview.BaseListAdapter;
import com.prinonia.base.base.BaseArgument;
import com.prinonia.base.widget.NoScrollListView;

import app.base.channel.DensityUtils;
import app.base.channel.DrawableUtils;
import app.base.navigation.RouteNavigator;
import com.prinonia.base.adapter.listview.ListViewHolder;

import java.util.List;

public class VaccinePeriodAdapter extends BaseListAdapter<VaccineModel.PeriodBean> implements
        AdapterView.OnItemClickListener {
    public VaccineItemAdapter.OnItemCheckListener itemCheckListener;

    public VaccinePeriodAdapter(Context context, List<VaccineModel.PeriodBean> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int itemType) {
        return R.layout.baby_view_item_vaccine_period;
    }

    @Override
    public View createItemView(Context context) {
        return null;
    }

    @Override
    public void bindViewHolder(ListViewHolder holder, VaccineModel.PeriodBean data, int position) {
        // The square is 4dp by 4dp in the title colour.
        Drawable left = DrawableUtils.createColorDrawable(ContextCompat.getColor(context, R.color.colorTitle),
                DensityUtils.dp2px(context, 4), DensityUtils.dp2px(context, 4), context.getResources());
        TextView tvPeriodName = (TextView) holder.getView(R.id.tv_period_name);
        tvPeriodName.setCompoundDrawables(left, null, null, null);
        tvPeriodName.setText(data.getCaption());

        ListView lvVaccine = (NoScrollListView) holder.getView(R.id.lv_vaccine_item);
        // With null or empty items, the nested list is hidden and gets no adapter or listener.
        if (data.getItems() == null || data.getItems().isEmpty()) {
            lvVaccine.setVisibility(View.GONE);
        } else {
            lvVaccine.setVisibility(View.VISIBLE);
            lvVaccine.setOnItemClickListener(this);
            // the period position is read back in onItemClick
            lvVaccine.setTag(position);
            VaccineItemAdapter itemAdapter = new VaccineItemAdapter(context, data.getItems());
            itemAdapter.setOnItemCheckListener(itemCheckListener);
            // Gives the item adapter the period index so its check callbacks can report which
            // period they belong to.
            itemAdapter.setSelectedPosition(position);
            lvVaccine.setAdapter(itemAdapter);
        }
    }

    public void setOnItemCheckListener(VaccineItemAdapter.OnItemCheckListener itemCheckListener) {
        this.itemCheckListener = itemCheckListener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position argument is the vaccine's index within the nested list, while the period
        // index comes from the tag set in bindViewHolder.
        int periodPosition = (Integer) parent.getTag();
        VaccineModel.PeriodBean data = getItem(periodPosition);
        // argStr carries the vaccine name and argStr1 its url for the web page route.
        BaseArgument arguments = BaseArgument.getInstance()
                .argStr(data.getItems().get(position).getName())
                .argStr1(data.getItems().get(position).getUrl());
        RouteNavigator.navigateWithArgument(context, "/common/webPage", arguments);
    }
}
