/*
 * Shows each comment of a post as one code-built TextView, with the commenter's name coloured blue
 * before a colon and the comment text. createItemView supplies the view and bindViewHolder sets
 * its styled text; DynamicAdapter creates one of these for each post row's nested comment list.
 */
package com.prinonia.dynamic.mvp.event.dynamic.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.prinonia.base.adapter.listview.BaseListAdapter;
import com.prinonia.dynamic.R;
import com.prinonia.dynamic.bean.DynamicModel;

import com.prinonia.base.adapter.listview.ListViewHolder;
import app.base.channel.DensityUtils;
import app.base.channel.SpanUtils;

import java.util.List;

/**
 * 类描述：评论列表适配器
 */
public class DynamicCommentAdapter extends BaseListAdapter<DynamicModel.DynamicBean.CommentBean> {

    public DynamicCommentAdapter(Context context, List<DynamicModel.DynamicBean.CommentBean> mDataList) {
        super(context, mDataList);
    }

    @Override
    public View createItemView(Context context) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        textView.setTextColor(ContextCompat.getColor(context, R.color.colorTitle));
        // AbsListView.LayoutParams are used because the view is a direct child of a list: full
        // width, with height wrapping the text.
        textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        textView.setPadding(DensityUtils.dp2px(context, 5), DensityUtils.dp2px(context, 6), DensityUtils.dp2px(context, 5), DensityUtils.dp2px(context, 6));
        return textView;
    }

    @Override
    public int getItemLayoutId(int index) {
        return 0;
    }

    @Override
    public void bindViewHolder(ListViewHolder holder, DynamicModel.DynamicBean.CommentBean item, int position) {
        String name = item.getName();
        // The colour span runs from 0 to name.length(), so only the name is coloured, e.g. name
        // "Li" and text "ok" give "Li:ok" with "Li" blue.
        SpannableString spannableString = SpanUtils.applyForegroundColor(name + ":" + item.getText(),
                ContextCompat.getColor(context, R.color.colorBlue), 0, name.length());
        ((TextView) holder.getConvertView()).setText(spannableString);
    }

}
