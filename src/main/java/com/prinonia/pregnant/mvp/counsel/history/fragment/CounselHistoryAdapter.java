/*
 * Binds one consultation history entry into a list row inflated from the layout given by
 * getItemLayoutId. The row shows a round doctor portrait, an online badge, the start time, the
 * consultation type with its icon, colour and per-visit price, a status label, and the doctor's
 * name and title in one styled line. createItemView returns null.
 */
package com.prinonia.pregnant.mvp.counsel.history.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.prinonia.base.adapter.listview.BaseListAdapter;
import com.prinonia.pregnant.R;
import com.prinonia.pregnant.bean.CounselHistoryModel;

import com.prinonia.base.adapter.listview.ListViewHolder;
import app.glide.CircleTransform;
import app.glide.GlideHelper;
import app.base.channel.DensityUtils;
import app.base.channel.DrawableUtils;
import app.base.channel.SpanUtils;

import java.util.List;

public class CounselHistoryAdapter extends BaseListAdapter<CounselHistoryModel.CounselHistoryBean> {

	public CounselHistoryAdapter(Context context, List<CounselHistoryModel.CounselHistoryBean> items) {
		super(context, items);
	}

	@Override
	public View createItemView(Context context) {
		return null;
	}

	@Override
	public int getItemLayoutId(int viewType) {
		return R.layout.pre_view_item_counsel_history;
	}

	@Override
	public void bindViewHolder(ListViewHolder holder, CounselHistoryModel.CounselHistoryBean item, int position) {
		GlideHelper.with(context).load(item.getLogo())
				.transform(new CircleTransform(context))
				.placeholder(R.mipmap.pre_chat_doctor)
				.into((ImageView) holder.getView(R.id.iv_doctor_portrait));

		// Only the value "1" shows the badge. INVISIBLE rather than GONE keeps the badge's space,
		// so the row layout does not shift.
		holder.setVisibility(R.id.tv_online_state, "1".equals(item.getOnline()) ? View.VISIBLE : View.INVISIBLE);
		holder.setText(R.id.tv_counsel_begin_time, item.getCreatetime());

		TextView tvType = (TextView) holder.getView(R.id.tv_counsel_type);
		tvType.setTextColor(Color.parseColor("#76CE30"));
		// The online type is the default: green text, the online icon and price1. Only type "2"
		// switches to the telephone icon, blue text and price2, so any other type value shows as
		// online.
		Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.pre_counsel_online);
		String price = item.getPrice1();
		if ("2".equals(item.getType())) {
			drawable = ContextCompat.getDrawable(context, R.mipmap.pre_counsel_telephone);
			tvType.setTextColor(Color.parseColor("#73A8D5"));
			price = item.getPrice2();
		}
		// setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set
		// to its intrinsic size first.
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		tvType.setCompoundDrawables(drawable, null, null, null);
		// A price of "30" is shown as "30元/次".
		tvType.setText(price + "元/次");

		// Statuses "0" and "2" share the dim colour and "1" uses the primary colour. Any other
		// value leaves the label as it was last set.
		String status = item.getStatus();
		switch (status) {
			case "0":
				holder.setTextColor(R.id.tv_counsel_state, ContextCompat.getColor(context, R.color.colorImageDefaultDark));
				holder.setText(R.id.tv_counsel_state, "已取消");
				break;

			case "1":
				holder.setTextColor(R.id.tv_counsel_state, ContextCompat.getColor(context, R.color.colorPrimary));
				holder.setText(R.id.tv_counsel_state, "咨询中");
				break;

			case "2":
				holder.setTextColor(R.id.tv_counsel_state, ContextCompat.getColor(context, R.color.colorImageDefaultDark));
				holder.setText(R.id.tv_counsel_state, "已过期");
				break;
		}

		StringBuilder builder = new StringBuilder();
		String name = item.getName();
		String title = item.getTitle();
		// The literal "space" is five characters long. The image span below covers exactly those
		// five characters, so its range name.length() to name.length() + 5 depends on this
		// literal.
		builder.append(name).append("space").append(title);
		// The light colour and the 10dp size are applied using name.length() as the split index
		// into name + "space" + title.
		SpannableString span = SpanUtils.setForegroundColor(builder, ContextCompat.getColor(context, R.color.colorContentLight), name.length());
		span = SpanUtils.setTextSize(span, DensityUtils.dp2px(context, 10), name.length());

		// the "space" placeholder between name and title is replaced by a blank image as a gap
		Drawable imgDrawable = DrawableUtils.createShapeDrawable(Color.TRANSPARENT, DensityUtils.dp2px(context, 7), 1, context.getResources());
		ImageSpan imgSpan = new ImageSpan(imgDrawable);
		// For a name of 3 characters the span covers indices 3 to 8, which is the "space"
		// placeholder.
		span = SpanUtils.setSpan(span, imgSpan, name.length(), name.length() + 5);

		holder.setText(R.id.tv_doctor_name, span);
		holder.setText(R.id.tv_doctor_hospital, item.getPublisher());
	}
}
