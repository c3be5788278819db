/*
 * Binds feed entries to a single timeline row layout, using the same time label and content-type
 * rules as the feed adapter. Every clickable part gets the row position as its tag and the one
 * shared clickListener, so the caller handles each tap by reading that tag. This covers text,
 * picture frame, grid overlay, video frame and the delete button when the layout has one. The
 * divider line is hidden on the last row.
 */
package com.prinonia.dynamic.mvp.event.timeline;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.prinonia.base.adapter.listview.BaseListAdapter;
import com.prinonia.base.widget.NoScrollTouchGridView;
import com.prinonia.dynamic.R;
import com.prinonia.dynamic.bean.DynamicModel;
import com.prinonia.dynamic.mvp.event.adapter.EventPictureAdapter;

import com.prinonia.base.adapter.listview.ListViewHolder;
import app.base.channel.DateUtils;

import java.util.List;

public class TimeLineAdapter extends BaseListAdapter<DynamicModel.DynamicBean> {

    /**
     * Shared handler for all tagged controls; its value is read at bind time, so it should be set
     * before rows are bound.
     */
    public View.OnClickListener clickListener;

    public TimeLineAdapter(Context context, List<DynamicModel.DynamicBean> mDataList) {
        super(context, mDataList);
    }

    @Override
    public View createItemView(Context context) {
        return null;
    }

    @Override
    public int getItemLayoutId(int index) {
        return R.layout.dyna_view_item_time_line;
    }

    @Override
    public void bindViewHolder(ListViewHolder holder, DynamicModel.DynamicBean item, int position) {
        //时间
        String datatime = item.getDatetime();
        // A non-empty day label is shown with "HH:mm", otherwise the full "yyyy/MM/dd HH:mm" form.
        String day = DateUtils.getRelativeDayLabel(datatime, "yyyy/MM/dd HH:mm:ss");
        if (!TextUtils.isEmpty(day)) {
            String hoursAndMinutes = DateUtils.convertDateFormat(datatime, "yyyy/MM/dd HH:mm:ss", "HH:mm");
            holder.setText(R.id.tv_time, day + " " + hoursAndMinutes);
        } else {
            String dayAndMinute = DateUtils.convertDateFormat(datatime, "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm");
            holder.setText(R.id.tv_time, dayAndMinute);
        }
        //内容控件，默认隐藏
        holder.setVisibility(R.id.tv_content, View.GONE);
        // All content containers are hidden first so a recycled row does not show the previous
        // entry's type; an unknown type leaves all three hidden.
        holder.setVisibility(R.id.fl_picture, View.GONE);
        holder.setVisibility(R.id.fl_video, View.GONE);
        if ("text".equals(item.getType())) {
            //文本类型
            holder.setVisibility(R.id.tv_content, View.VISIBLE);
            holder.setText(R.id.tv_content, item.getText());
            // Unlike the feed rows, text here is clickable and carries the row position.
            holder.setTag(R.id.tv_content, position);
            holder.setOnClickListener(R.id.tv_content, clickListener);
        } else if ("image".equals(item.getType())) {
            //图片类型
            holder.setVisibility(R.id.fl_picture, View.VISIBLE);
            List<String> thumbUrl = item.getThumburl();
            // Exactly one thumbnail uses the single image and its frame takes the click; zero or
            // several go to the grid.
            if (thumbUrl.size() == 1) {
                Glide.with(context)
                        .load(thumbUrl.get(0))
                        .into((ImageView) holder.getView(R.id.iv_single_picture));
                holder.setVisibility(R.id.iv_single_picture, View.VISIBLE);
                holder.setTag(R.id.fl_picture, position);
                holder.setOnClickListener(R.id.fl_picture, clickListener);
                //单图时隐藏GirdView
                holder.setVisibility(R.id.gv_picture, View.GONE);
            } else {
                //多图
                NoScrollTouchGridView gridView = holder.getView(R.id.gv_picture);
                // A new grid adapter per bind; grid taps are caught by click_view, so the listener
                // receives the row position but not which cell was touched.
                EventPictureAdapter pictureAdapter = new EventPictureAdapter(context, thumbUrl);
                gridView.setAdapter(pictureAdapter);
                gridView.setVisibility(View.VISIBLE);
                //GirdView 的item点击处理
                holder.setTag(R.id.click_view, position);
                holder.setOnClickListener(R.id.click_view, clickListener);
                //隐藏单图
                holder.setVisibility(R.id.iv_single_picture, View.GONE);
            }
        } else if ("video".equals(item.getType())) {
            //视频类型
            Glide.with(context)
                    .load(item.getThumburl().get(0))
                    .into((ImageView) holder.getView(R.id.iv_thumb));
            // Only the first thumbnail is used as the video cover.
            holder.setVisibility(R.id.fl_video, View.VISIBLE);
            //视频点击
            holder.setTag(R.id.fl_video, position);
            holder.setOnClickListener(R.id.fl_video, clickListener);
        }
        //布局中有删除按钮时才设置其点击
        if (holder.getView(R.id.tv_delete) != null) {
            holder.setTag(R.id.tv_delete, position);
            holder.setOnClickListener(R.id.tv_delete, clickListener);
        }

        //是否是最后一个item
        if (position == getCount() - 1) {
            // The last row is the one at getCount() - 1, e.g. with 4 entries position 3 hides the
            // line; the other rows show it again because a recycled view may have it hidden.
            holder.setVisibility(R.id.tv_line, View.GONE);
        } else {
            holder.setVisibility(R.id.tv_line, View.VISIBLE);
        }
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
