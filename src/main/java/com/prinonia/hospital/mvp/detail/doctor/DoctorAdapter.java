/*
 * Fills each doctor row of a list from a doctor record: the logo image, a line that joins name and
 * title, the description and the work dates. Rows come from the layout returned by
 * getItemLayoutId, and bindViewHolder fills one row for one item.
 */
package com.prinonia.hospital.mvp.detail.doctor;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.prinonia.base.adapter.listview.ListViewHolder;
import app.glide.GlideHelper;
import app.base.channel.DensityUtils;
import app.base.channel.SpanUtils;

import com.prinonia.base.adapter.listview.BaseListAdapter;
import com.prinonia.hospital.R;
import com.prinonia.hospital.bean.HospitalDetailModel;

import java.util.List;

public class DoctorAdapter extends BaseListAdapter<HospitalDetailModel.DoctorBean> {
    public DoctorAdapter(Context context, List<HospitalDetailModel.DoctorBean> doctors) {
        super(context, doctors);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.hospital_view_item_doctor_list;
    }

    @Override
    public View createItemView(Context context) {
        return null;
    }

    @Override
    public void bindViewHolder(ListViewHolder viewHolder, HospitalDetailModel.DoctorBean item, int position) {
        // Loads the doctor's logo into the row image, with a bundled head image as the
        // placeholder.
        GlideHelper.with(context)
                .load(item.getLogo())
                .placeholder(R.mipmap.hospital_introduction_doctor_head_image)
                .into((ImageView) viewHolder.getView(R.id.iv_doctor));
        // Joins name and title with two spaces and gives the name's length to both span helpers as
        // the boundary; for name "Li" and title "Chief" the text is "Li  Chief" with boundary 2. A
        // null name throws here.
        SpannableString name = SpanUtils.foregroundColor(item.getName() + "  " + item.getTitle(),
                ContextCompat.getColor(context, R.color.colorContent), item.getName().length());
        name = SpanUtils.absoluteSize(name, DensityUtils.dpToPx(context, 11), item.getName().length());
        viewHolder.setText(R.id.tv_name, name);
        viewHolder.setText(R.id.tv_speciality, item.getDescription());
        viewHolder.setText(R.id.tv_time, item.getWorkdate());
    }
}
