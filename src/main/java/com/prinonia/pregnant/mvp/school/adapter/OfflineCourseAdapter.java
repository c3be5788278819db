/*
 * Binds each course to an offline-course row: name, teacher, start time and publisher text, plus
 * an appoint icon whose visibility and image depend on the course's status and sign. The listener
 * given to setAppointClickListener is attached to that icon, and the row's position is stored as
 * the icon's tag so the listener can tell which course was tapped.
 */
package com.prinonia.pregnant.mvp.school.adapter;

import android.content.Context;
import android.view.View;

import com.prinonia.base.adapter.listview.BaseListAdapter;
import com.prinonia.base.adapter.listview.ListViewHolder;
import com.prinonia.pregnant.R;
import com.prinonia.pregnant.bean.CourseModel;

import java.util.List;

public class OfflineCourseAdapter extends BaseListAdapter<CourseModel.CourseBean> {

    /**
     * Read at bind time, so it must be set before rows are bound; rows bound earlier keep whatever
     * value it had then.
     */
    public View.OnClickListener appointClickListener;

    public OfflineCourseAdapter(Context context, List<CourseModel.CourseBean> courseBeenList) {
        super(context, courseBeenList);
    }

    @Override
    public View createItemView(Context context) {
        return null;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.pre_view_item_offline_course;
    }

    @Override
    public void bindViewHolder(ListViewHolder holder, CourseModel.CourseBean item, int position) {
        holder.setText(R.id.tv_course_name, item.getCaption());
        holder.setText(R.id.tv_course_teacher, item.getTeacher());
        holder.setText(R.id.tv_course_time, item.getBegindatetime());
        holder.setText(R.id.tv_course_hospital, item.getPublisher());

        // Status "0" hides the appoint button; otherwise it shows the current sign state
        if ("0".equals(item.getStatus())) {
            // INVISIBLE rather than GONE keeps the icon's space, so rows line up whatever their
            // status.
            holder.setVisibility(R.id.iv_appoint, View.INVISIBLE);
        } else {
            holder.setVisibility(R.id.iv_appoint, View.VISIBLE);
            // Only sign "0" shows the not-yet-appointed image; any other value, null included,
            // shows the appointed one.
            if ("0".equals(item.getSign())) {
                holder.setImageResource(R.id.iv_appoint, R.mipmap.pre_appoint);
            } else {
                holder.setImageResource(R.id.iv_appoint, R.mipmap.pre_appointed);
            }
            holder.setOnClickListener(R.id.iv_appoint, appointClickListener);
            // The position is stored as an Integer, which the click handler casts back to int to
            // pick the course.
            holder.setTag(R.id.iv_appoint, position);
        }
    }

    public void setAppointClickListener(View.OnClickListener appointClickListener) {
        this.appointClickListener = appointClickListener;
    }

}
