/*
 * Adapts hospital records to plain text rows for the hospital list; each row is a padded TextView
 * built in code that shows the hospital's name.
 */
package com.prinonia.common.mvp.hospital;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.base.channel.DensityUtils;
import com.prinonia.base.adapter.listview.ListViewHolder;

import com.prinonia.base.adapter.listview.BaseListAdapter;
import com.prinonia.common.R;
import com.prinonia.common.bean.HospitalModel;

import java.util.List;

public class HospitalChooseAdapter extends BaseListAdapter<HospitalModel.HospitalBean> {
    public HospitalChooseAdapter(Context context, List<HospitalModel.HospitalBean> items) {
        super(context, items);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Returns 0 instead of a layout id, because the rows are built in createItemView.
        return 0;
    }

    @Override
    public View createItemView(Context context) {
        TextView textView = new TextView(context);
        // Full-width rows as tall as their text.
        textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        textView.setTextColor(ContextCompat.getColor(context, R.color.colorTitle));
        // The size is in dp, so the user's font scale does not apply.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
        // The padding is 32 dp at the sides and 20 dp at the top and bottom, converted to pixels
        // for this screen's density.
        int dp32 = DensityUtils.dpToPx(context, 32);
        int dp20 = DensityUtils.dpToPx(context, 20);
        textView.setPadding(dp32, dp20, dp32, dp20);
        return textView;
    }

    /**
     * The cast holds because createItemView builds every row as a TextView.
     */
    @Override
    public void bindViewHolder(ListViewHolder viewHolder, HospitalModel.HospitalBean item, int position) {
        ((TextView) viewHolder.getItemView()).setText(item.getName());
    }
}
