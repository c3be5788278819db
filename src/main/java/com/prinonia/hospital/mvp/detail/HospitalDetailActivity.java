/*
 * Shows one hospital: its name as the title, its logo, and a two-page pager with an introduction
 * page and a doctor list, switched by two tab labels. The presenter fetches the details and calls
 * showDoctor, which builds both pages. onClick keeps the labels' selected state and the pager's
 * page in step. Page order matters, because onClick expects the introduction at index 0 and the
 * doctors at index 1.
 */
package com.prinonia.hospital.mvp.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinonia.base.base.BaseActivity;
import com.prinonia.base.widget.NoScrollViewPager;
import com.prinonia.hospital.R;
import com.prinonia.hospital.R2;
import com.prinonia.hospital.mvp.detail.doctor.DoctorListFragment;
import com.prinonia.hospital.mvp.detail.hospital.HospitalIntroductionFragment;

import app.core.base.adapter.pager.TabPagerAdapter;
import app.glide.GlideHelper;
import app.base.Marker;
import app.doctor.view.DoctorView;

import java.util.ArrayList;
import java.util.List;

public class HospitalDetailActivity extends BaseActivity<DoctorView, HospitalDetailPresenter> implements DoctorView, Marker {

    @BindView(R2.id.iv_hospital)
    public ImageView ivHospital;
    @BindView(R2.id.tv_tag_hospital)
    public TextView tvHospitalTag;
    @BindView(R2.id.tv_tag_doctor)
    public TextView tvDoctorTag;
    @BindView(R2.id.view_pager)
    public NoScrollViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.hospital_activity_hospital_detail;
    }

    @Override
    public void initView() {

    }

    @Override
    public void showDoctor(String name, String logo, String introduction, ArrayList doctors) {
        setTitle(name);
        // Glide loads the logo into the header image and shows the hospital placeholder image
        // while the load is pending.
        GlideHelper.with(this)
                .load(logo)
                .placeholder(R.mipmap.hospital_introduction_hospital_image)
                .into(ivHospital);

        List<Fragment> fragments = new ArrayList<>();

        // Each page receives its data in its arguments bundle under the same key, "argument".
        final Fragment introductionFragment = new HospitalIntroductionFragment();
        Bundle introductionBundle = new Bundle();
        // The presenter passes the model's url here: the introduction page loads it.
        introductionBundle.putSerializable("argument", introduction);
        introductionFragment.setArguments(introductionBundle);
        fragments.add(introductionFragment);

        final Fragment doctorFragment = new DoctorListFragment();
        Bundle doctorListBundle = new Bundle();
        // doctors goes in as a raw ArrayList, which putSerializable accepts because ArrayList is
        // Serializable.
        doctorListBundle.putSerializable("argument", doctors);
        doctorFragment.setArguments(doctorListBundle);
        fragments.add(doctorFragment);


        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(tabPagerAdapter);


        // Only the hospital label is marked, matching page 0, which the pager shows first.
        tvHospitalTag.setSelected(true);
    }

    @OnClick({R2.id.tv_tag_hospital, R2.id.tv_tag_doctor})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_tag_hospital) {
            // Both labels are set so that exactly one looks active. The true flag animates the
            // page change.
            tvHospitalTag.setSelected(true);
            tvDoctorTag.setSelected(false);
            viewPager.setCurrentItem(0, true);
        } else if (view.getId() == R.id.tv_tag_doctor) {
            tvHospitalTag.setSelected(false);
            tvDoctorTag.setSelected(true);
            viewPager.setCurrentItem(1, true);
        }
    }
}
