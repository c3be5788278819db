/*
 * List adapter for the directory of content entries. Each row is built in code as a single
 * TextView instead of being inflated, and shows the entry's name. The row at selectedPosition is
 * drawn in the primary color and every other row in the title color. setSelectedPosition moves
 * that highlight and refreshes the list.
 */
package com.prinonia.baby.mvp.read.detail.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.prinonia.baby.R;
import com.prinonia.baby.bean.PointerReadDetailModel;
import com.prinonia.base.adapter.listview.BaseListAdapter;

import app.base.channel.DensityUtils;
import com.prinonia.base.adapter.listview.ListViewHolder;

import java.util.List;

public class DirectoryAdapter extends BaseListAdapter<PointerReadDetailModel.ContentBean> {

    /**
     * Starts at 0, so the first row is highlighted before any selection is made. The value is not
     * range-checked, so a position outside the list highlights no row.
     */
    public int selectedPosition = 0;

    public DirectoryAdapter(Context context, List<PointerReadDetailModel.ContentBean> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int type) {
        return 0;
    }

    @Override
    public View createItemView(Context context) {
        TextView textView = new TextView(context);
        textView.setTextColor(ContextCompat.getColor(context, R.color.colorTitle));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        // Each row is at least 42dp tall and has 30dp of padding on the left and right, with no
        // vertical padding.
        textView.setMinHeight(DensityUtils.dpToPx(context, 42));
        textView.setPadding(DensityUtils.dpToPx(context, 30), 0, DensityUtils.dpToPx(context, 30), 0);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // Rows placed in a ListView need AbsListView.LayoutParams. They span the full width and
        // grow in height to fit the wrapped name.
        textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        return textView;
    }

    @Override
    public void bindViewHolder(ListViewHolder h, PointerReadDetailModel.ContentBean data, int position) {
        TextView textView = (TextView) h.getView();
        textView.setText(data.getName());
        // Both branches set the color because row views are recycled. A reused row that was once
        // selected would otherwise keep the primary color.
        if (position == selectedPosition) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        } else {
            textView.setTextColor(ContextCompat.getColor(context, R.color.colorTitle));
        }
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Rebinds all visible rows so that the old row loses its highlight and the new one gains
        // it.
        notifyDataSetChanged();
    }
}
