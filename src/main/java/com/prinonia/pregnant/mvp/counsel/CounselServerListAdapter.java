/*
 * Fills each doctor row of the counsel list from one service item. The row holds a circular
 * portrait loaded through Glide, and a name line in which the title is lighter and smaller and
 * sits after an image gap. It also shows the online and telephone prices, the publisher, the
 * description and an online marker.
 */
package com.prinonia.pregnant.mvp.counsel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.prinonia.base.adapter.listview.BaseListAdapter;
import com.prinonia.pregnant.R;
import com.prinonia.pregnant.bean.CounselServerListModel;

import com.prinonia.base.adapter.listview.ListViewHolder;
import app.glide.CircleTransform;
import app.glide.GlideHelper;
import app.base.channel.DensityUtils;
import app.base.channel.DrawableUtils;
import app.base.channel.SpanUtils;

import java.util.List;

/**
 * 咨询医生列表适配器
 */

public class CounselServerListAdapter extends BaseListAdapter<CounselServerListModel.CounselServerListBean> {

    public CounselServerListAdapter(Context context, List<CounselServerListModel.CounselServerListBean> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int itemViewType) {
        return R.layout.pre_view_item_counsel_doctor;
    }

    @Override
    public View createItemView(Context context) {
        return null;
    }

    @Override
    public void bindViewHolder(ListViewHolder holder, CounselServerListModel.CounselServerListBean item, int position) {
        // The placeholder image shows until the logo loads, and CircleTransform crops the portrait
        // into a circle.
        GlideHelper.with(context)
                .load(item.getLogo())
                .transform(new CircleTransform(context))
                .placeholder(R.mipmap.pre_chat_doctor)
                .into((ImageView) holder.getView(R.id.iv_doctor_portrait));

        // 名字和职称之间的 "space" 替换为图片
        SpannableString nameText = SpanUtils.setTextSize(
                SpanUtils.setForegroundColor(new StringBuilder().append(item.getName()).append("space").append(item.getTitle()),
                        ContextCompat.getColor(context, R.color.colorContentLight), item.getName().length()),
                DensityUtils.dp2px(context, 10), item.getName().length());
        Drawable drawable = DrawableUtils.createDrawable(0, DensityUtils.dp2px(context, 7), 1, context.getResources());
        // The ImageSpan covers indexes name length to name length + 5, which are exactly the five
        // characters of "space". For a 3-character name it covers 3 to 8, and the title text
        // starts at index 8. The two styling calls above also start at the name length.
        SpannableString spannableString = SpanUtils.setSpan(nameText, new ImageSpan(drawable), item.getName().length(),
                item.getName().length() + 5);
        holder.setText(R.id.tv_doctor_name, spannableString);
        // price1 fills the online price view and price2 fills the telephone price view, and each
        // gets the same per-time unit appended.
        holder.setText(R.id.tv_online_price, item.getPrice1() + "元/次");
        holder.setText(R.id.tv_telephone_price, item.getPrice2() + "元/次");
        holder.setText(R.id.tv_doctor_hospital, item.getPublisher());
        holder.setText(R.id.tv_doctor_description, item.getDescription());
        //online = 1 在线状态
        holder.setVisibility(R.id.tv_online_state, "1".equals(item.getOnline()) ? View.VISIBLE : View.INVISIBLE);
    }
}
