/*
 * Fills a ListView with comment rows, each showing the commenter's round avatar, name, time and
 * comment text. The base adapter holds the list and calls getItemLayoutId and bindViewHolder for
 * each row.
 */
package com.prinonia.dynamic.mvp.detail.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.prinonia.base.adapter.listview.BaseListAdapter;
import com.prinonia.dynamic.R;
import com.prinonia.dynamic.bean.DynamicModel;

import app.glide.CircleTransform;
import app.glide.GlideHelper;
import com.prinonia.base.adapter.listview.ListViewHolder;

import java.util.List;

public class CommentListAdapter extends BaseListAdapter<DynamicModel.DynamicBean.CommentBean>{


    public CommentListAdapter(Context context, List<DynamicModel.DynamicBean.CommentBean> objects) {
        super(context, objects);
    }



    @Override
    public int getItemLayoutId(int viewType) {
        // Every view type uses the same comment row layout.
        return R.layout.dyna_view_item_comment;
    }

    @Override
    public void bindViewHolder(ListViewHolder holder, DynamicModel.DynamicBean.CommentBean objBean, int position) {
        // The avatar is cropped to a circle, and the default head image is shown both while
        // loading and when the logo fails to load.
        GlideHelper.with(context).load(objBean.getLogo())
                .transform(new CircleTransform(context))
                .placeholderRes(R.mipmap.dyna_head_image)
                .errorRes(R.mipmap.dyna_head_image)
                .transform(new CircleTransform(context))
                .into((ImageView) holder.getView(R.id.iv_comment_portrait));

        // 用户名
        holder.setText(R.id.tv_name, objBean.getName());
        // 时间
        holder.setText(R.id.tv_time, objBean.getCreatetime());
        // 评论内容
        holder.setText(R.id.tv_content, objBean.getText());

    }

    @Override
    public View createItemView(Context context) {
        return null;
    }
}
