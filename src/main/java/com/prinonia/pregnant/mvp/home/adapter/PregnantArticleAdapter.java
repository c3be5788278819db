/*
 * Binds each article bean into a list row: the cover image is loaded through Glide, and the title
 * and read count are set as text. The adapter supplies the row layout id and the per-row binding.
 */
package com.prinonia.pregnant.mvp.home.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.prinonia.base.adapter.listview.BaseListAdapter;
import com.prinonia.pregnant.R;
import com.prinonia.pregnant.bean.ArticleListModel;

import com.prinonia.base.adapter.listview.ListViewHolder;
import app.glide.GlideHelper;

import java.util.List;

/**
 * 孕期文章列表
 */

public class PregnantArticleAdapter extends BaseListAdapter<ArticleListModel.ArticleListBean> {

    public PregnantArticleAdapter(Context context, List<ArticleListModel.ArticleListBean> items) {
        super(context, items);
    }

    @Override
    public View createItemView(Context context) {
        return null;
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.pre_view_item_pregnant_article;
    }

    @Override
    public void bindViewHolder(ListViewHolder holder, ArticleListModel.ArticleListBean bean, int position) {
        // A solid dark colour fills the cover until the image arrives, so a reused row does not
        // keep showing an earlier article's cover while loading.
        GlideHelper.with(context)
                .load(bean.getImage())
                .placeholder(new ColorDrawable(ContextCompat.getColor(context, R.color.colorImageDefaultDark)))
                .into((ImageView) holder.getView(R.id.iv_article_cover));
        // The title view is filled from the bean's description.
        holder.setText(R.id.tv_article_title, bean.getDescription());
        // The hit count is joined with the suffix, e.g. 120 hits shows as "120阅读".
        holder.setText(R.id.tv_read_count, bean.getHits() + "阅读");
    }
}
