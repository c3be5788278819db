/*
 * Binds a list of feed entries to two row layouts, an advert row and a post row, chosen per
 * position from the entry's type string. getItemViewType decides the type, getItemLayoutId maps it
 * to a layout, and bindViewHolder fills the row. A post row gets an avatar, the publisher, text,
 * one or several pictures or a video cover, a time label, owner actions, likers and a nested
 * comment list. Most clickable views carry the row position as a tag and share the one
 * clickListener set from outside, so that listener must read the tag to find the entry. Taps on
 * grid pictures come back to onItemClick, which opens the picture browser on the entry's full-size
 * urls.
 */
package com.prinonia.dynamic.mvp.event.dynamic.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import com.prinonia.base.adapter.listview.BaseListAdapter;
import com.prinonia.base.base.BaseArgument;
import com.prinonia.base.widget.NoScrollGridView;
import com.prinonia.base.widget.NoScrollListView;
import com.prinonia.common.mvp.browser.PictureBrowserActivity;
import com.prinonia.common.mvp.web.WebPageActivity;
import com.prinonia.dynamic.R;
import com.prinonia.dynamic.bean.DynamicModel;
import com.prinonia.dynamic.mvp.event.adapter.EventPictureAdapter;

import com.prinonia.base.adapter.listview.ListViewHolder;
import app.glide.CircleTransform;
import app.glide.GlideHelper;
import app.base.navigation.ActivityNavigator;
import app.base.channel.DateUtils;
import app.base.channel.DensityUtils;

import java.util.List;

public class DynamicAdapter extends BaseListAdapter<DynamicModel.DynamicBean> implements AdapterView.OnItemClickListener {


    /**
     * Shared handler for the tagged controls in post rows; it is read when each row is bound, so
     * it should be set before rows are bound.
     */
    public View.OnClickListener clickListener;

    public DynamicAdapter(final Context context, List<DynamicModel.DynamicBean> mDataList) {
        super(context, mDataList);
    }

    @Override
    public View createItemView(Context context) {
        return null;
    }

    @Override
    public int getItemLayoutId(final int index) {
        // Type 0 (advert) selects the advert layout and any other type, in practice 1, selects the
        // post layout.
        if (getItemViewType(index) != 0) {
            return R.layout.dyna_view_item_dynamic;
        } else {
            return R.layout.dyna_view_item_advise;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Two view types, 0 and 1, so the list never hands a recycled row of one layout to the
        // other.
        return 2;
    }

    public void setClickListener(final View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemViewType(final int position) {
        // Only the exact string "ad" marks an advert; a null or any other type is a post, e.g.
        // "text" gives 1.
        if ("ad".equals(getItem(position).getType())) {
            return 0;// 0 为 广告
        }
        return 1;// 1 为动态
    }

    @Override
    public void bindViewHolder(ListViewHolder holder, final DynamicModel.DynamicBean item, final int position) {
        // The type is recomputed here so the branch always matches the layout chosen for this
        // position.
        int itemViewType = getItemViewType(position);
        if (itemViewType != 0) {
            //设置头像
            GlideHelper.with(context)
                    .load(item.getLogo())
                    .error(R.mipmap.dyna_head_image)
                    .transform(new CircleTransform(context))
                    .into((ImageView) holder.getView(R.id.iv_portrait));
            //设置名字，身份
            holder.setText(R.id.tv_owner_role, item.getPublisher());
            //内容控件，默认隐藏
            holder.setVisibility(R.id.tv_content, View.GONE);
            // All three content containers are hidden first because a recycled row may still show
            // another post type; only the branch for this entry's type turns one back on, and an
            // unknown type leaves all three hidden.
            holder.setVisibility(R.id.fl_picture, View.GONE);
            holder.setVisibility(R.id.fl_video, View.GONE);
            if ("text".equals(item.getType())) {
                //文本类型
                holder.setVisibility(R.id.tv_content, View.VISIBLE);
                holder.setText(R.id.tv_content, item.getText());
            } else if ("image".equals(item.getType())) {
                //图片类型
                holder.setVisibility(R.id.fl_picture, View.VISIBLE);
                List<String> thumbUrl = item.getThumburl();
                // Exactly one thumbnail uses the single image view; zero or several go to the
                // grid, e.g. three urls build a grid of three cells.
                if (thumbUrl.size() == 1) {
                    Glide.with(context)
                            .load(thumbUrl.get(0))
                            .into((ImageView) holder.getView(R.id.iv_single_picture));
                    holder.setOnClickListener(R.id.iv_single_picture, clickListener);
                    holder.setVisibility(R.id.iv_single_picture, View.VISIBLE);
                    // The row position is stored on the picture frame for the shared listener.
                    holder.setTag(R.id.fl_picture, position);
                    //单图时隐藏GirdView
                    holder.setVisibility(R.id.gv_picture, View.GONE);
                } else {
                    //多图
                    NoScrollGridView gridView = holder.getView(R.id.gv_picture);
                    // A new grid adapter is built on each bind, so a recycled grid does not keep
                    // another row's pictures.
                    EventPictureAdapter pictureAdapter = new EventPictureAdapter(context, thumbUrl);
                    gridView.setAdapter(pictureAdapter);
                    gridView.setVisibility(View.VISIBLE);
                    //GirdView 的item点击处理
                    holder.setTag(R.id.gv_picture, position);
                    // Cell taps reach onItemClick, which reads the row position from the grid tag
                    // set just above.
                    gridView.setOnItemClickListener(this);
                    //隐藏单图
                    holder.setVisibility(R.id.iv_single_picture, View.GONE);
                }
            } else if ("video".equals(item.getType())) {
                //视频类型
                Glide.with(context)
                        .load(item.getThumburl().get(0))
                        .into((ImageView) holder.getView(R.id.iv_thumb));
                // Only the first thumbnail is used as the video cover, and the frame carries the
                // row position for the shared listener.
                holder.setVisibility(R.id.fl_video, View.VISIBLE);
                //视频点击
                holder.setTag(R.id.fl_video, position);
                holder.setOnClickListener(R.id.fl_video, clickListener);
            }

            //时间
            String datatime = item.getDatetime();
            // A non-empty label is shown with the "HH:mm" clock time, as in "<label> 08:30"; an
            // empty label falls back to the full "yyyy/MM/dd HH:mm" form.
            String day = DateUtils.getRelativeDayLabel(datatime, "yyyy/MM/dd HH:mm:ss");
            TextView tvTime = holder.getView(R.id.tv_time);
            if (!TextUtils.isEmpty(day)) {
                String hoursAndMinutes = DateUtils.convertDateFormat(datatime, "yyyy/MM/dd HH:mm:ss", "HH:mm");
                tvTime.setText(day + " " + hoursAndMinutes);
            } else {
                String dayAndMinute = DateUtils.convertDateFormat(datatime, "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm");
                tvTime.setText(dayAndMinute);
            }
            //是否可见标记
            if ("0".equals(item.getIspublic())) {
                // When the entry is not public, a 10dp icon is drawn right of the time; setBounds
                // is needed because setCompoundDrawables draws with the drawable's own bounds, and
                // without it the icon has no size.
                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.dyna_invisible_icon);
                drawable.setBounds(0, 0, DensityUtils.dp2px(context, 10), DensityUtils.dp2px(context, 10));
                tvTime.setCompoundDrawables(null, null, drawable, null);
                tvTime.setCompoundDrawablePadding(DensityUtils.dp2px(context, 10));
            } else {
                // The icon and padding are cleared for public entries so a recycled row does not
                // keep them.
                tvTime.setCompoundDrawables(null, null, null, null);
                tvTime.setCompoundDrawablePadding(0);
            }
            //是否是我的动态
            if ("1".equals(item.getOwner())) {
                // Owner "1" shows the visibility and delete actions tagged with the row position;
                // for others they become INVISIBLE rather than GONE, so they still hold their
                // space in the layout.
                holder.setTag(R.id.tv_visible_to_who, position);
                holder.setOnClickListener(R.id.tv_visible_to_who, clickListener);
                holder.setTag(R.id.tv_delete, position);
                holder.setOnClickListener(R.id.tv_delete, clickListener);
                holder.setVisibility(R.id.tv_visible_to_who, View.VISIBLE);
                holder.setVisibility(R.id.tv_delete, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.tv_visible_to_who, View.INVISIBLE);
                holder.setVisibility(R.id.tv_delete, View.INVISIBLE);
            }
            //点赞评论
            holder.setTag(R.id.iv_operate, position);
            // The like/comment button always gets the row position and the shared listener.
            holder.setOnClickListener(R.id.iv_operate, clickListener);
            //点赞列表数据初始化
            boolean isLiker = false;
            // Likers count as present only for a non-null, non-empty list.
            if (item.getHeart() != null && !item.getHeart().isEmpty()) {
                isLiker = true;
            }
            if (isLiker) {
                holder.setVisibility(R.id.iv_like_icon, View.VISIBLE);
                holder.setVisibility(R.id.tv_liker, View.VISIBLE);
                StringBuilder heartsBuilder = new StringBuilder();
                for (DynamicModel.DynamicBean.LikerBean heart : item.getHeart()) {
                    heartsBuilder.append(",").append(heart.getName());
                }
                // Each name was prefixed with a comma, so dropping the first character leaves a
                // comma-joined list, e.g. names A and B build ",A,B" and then "A,B"; the list is
                // non-empty here, so that first comma always exists.
                heartsBuilder.deleteCharAt(0);
                holder.setText(R.id.tv_liker, heartsBuilder.toString());
            } else {
                holder.setVisibility(R.id.iv_like_icon, View.GONE);
                holder.setVisibility(R.id.tv_liker, View.GONE);
            }
            //评论列表数据初始化
            boolean isComment = item.getComment() != null && !item.getComment().isEmpty();
            NoScrollListView lvComment = holder.getView(R.id.lv_comment);
            if (isComment) {
                // A fresh comment adapter per bind, and the list's own tag holds the row position.
                lvComment.setAdapter(new DynamicCommentAdapter(context, item.getComment()));
                lvComment.setVisibility(View.VISIBLE);
                lvComment.setTag(position);
            } else {
                lvComment.setVisibility(View.GONE);
            }
            //如果点赞列表和评论列表都有数据才显示两者之间的线。
            holder.setVisibility(R.id.v_line, (isLiker && isComment) ? View.VISIBLE : View.GONE);
            //只要点赞列表和评论列表有一个有数据，就显示点赞评论列表
            holder.setVisibility(R.id.cl_likes_and_comments, (isLiker || isComment) ? View.VISIBLE : View.GONE);
        } else {
            //广告
            GlideHelper.with(context)
                    .load(item.getThumburl().get(0))
                    .placeholder(new ColorDrawable(ContextCompat.getColor(context, R.color.colorImageDefaultLight)))
                    .error(new ColorDrawable(ContextCompat.getColor(context, R.color.colorImageDefaultLight)))
                    .into((ImageView) holder.getView(R.id.iv_advise));

            /**
             * 点击查看广告详情
             */
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry is looked up again through getItem(position) when tapped; its text
                    // and first url are passed to the web page as arguments.
                    ActivityNavigator.startWithArgument(
                            context,
                            WebPageActivity.class,
                            BaseArgument.getInstance()
                                    .argStr(getItem(position).getText())
                                    .argStr1(getItem(position).getUrl().get(0)));
                }
            });
        }
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // The grid tag holds the row position set in bindViewHolder, while the cell position picks
        // which image the browser opens first; the images come from getUrl rather than the
        // thumbnails, and context must be an Activity for the cast to succeed.
        int parentPosition = (int) parent.getTag();
        DynamicModel.DynamicBean dynamicItem = getItem(parentPosition);
        PictureBrowserActivity.start((Activity) context, view, dynamicItem.getUrl(), position);
    }

}
