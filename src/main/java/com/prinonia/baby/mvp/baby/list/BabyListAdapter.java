/*
 * Draws each baby as one text row built in code rather than inflated from a layout. The row shows
 * the baby's name with an icon on its right. createItemView makes the row and bindViewHolder fills
 * in the name for a given item.
 */
package com.prinonia.baby.mvp.baby.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.prinonia.baby.R;
import com.prinonia.base.adapter.listview.BaseListAdapter;
import com.prinonia.base.db.bean.BabyBean;

import app.base.channel.DensityUtils;
import com.prinonia.base.adapter.listview.ListViewHolder;

import java.util.List;

public class BabyListAdapter extends BaseListAdapter<BabyBean> {

    public BabyListAdapter(Context context, List<BabyBean> items) {
        super(context, items);
    }

    @Override
    public int getItemLayoutId(int position) {
        // No layout resource is used; createItemView builds the row instead.
        return 0;
    }

    @Override
    public View createItemView(Context context) {
        TextView textView = new TextView(context);
        textView.setTextColor(ContextCompat.getColor(context, R.color.colorTitle));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // Sizes are given in dp and turned into pixels through DensityUtils, so the 58 dp minimum
        // height keeps its size on screens of different density.
        textView.setMinHeight(DensityUtils.dpToPx(context, 58));
        Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.baby_more);
        // setCompoundDrawables draws a drawable only if its bounds are set, so the bounds are set
        // here to the icon's intrinsic size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
        textView.setCompoundDrawablePadding(DensityUtils.dpToPx(context, 6));
        textView.setPadding(DensityUtils.dpToPx(context, 23),
                0,
                DensityUtils.dpToPx(context, 15),
                0);
        return textView;
    }

    @Override
    public void bindViewHolder(ListViewHolder holder, BabyBean item, int position) {
        // The cast depends on the row view being the TextView that createItemView builds.
        TextView textView = (TextView) holder.getView();
        textView.setText(item.getName());
    }
}
