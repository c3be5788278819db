/*
 * Binds each course to an online-course row with title, description, publisher and a cover image
 * loaded by Glide from the course's image value; rows have no click handling here.
 */
package com.prinonia.pregnant.mvp.school.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.prinonia.base.adapter.listview.BaseListAdapter;
import com.prinonia.base.adapter.listview.ListViewHolder;
import com.prinonia.pregnant.R;
import com.prinonia.pregnant.bean.CourseModel;

import java.util.List;

public class OnlineCourseAdapter extends BaseListAdapter<CourseModel.CourseBean> {

    public OnlineCourseAdapter(Context context, List<CourseModel.CourseBean> courseBeenList) {
        super(context, courseBeenList);
    }

    @Override
    public View createItemView(Context context) {
        return null;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.pre_view_item_online_course;
    }

    @Override
    public void bindViewHolder(ListViewHolder holder, CourseModel.CourseBean item, int position) {
        holder.setText(R.id.tv_course_title, item.getCaption());
        holder.setText(R.id.tv_course_sub_title, item.getDescription());
        holder.setText(R.id.tv_course_hospital, item.getPublisher());
        // Glide loads the image asynchronously and sets it when ready; the cast requires iv_image
        // to be an ImageView in the row layout.
        Glide.with(context).load(item.getImage()).into((ImageView) holder.getView(R.id.iv_image));
    }

}
