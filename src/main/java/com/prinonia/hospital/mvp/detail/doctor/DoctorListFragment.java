/*
 * Shows the doctors that DoctorListPresenter hands over in a list. The presenter calls
 * showDoctors, and the fragment keeps one adapter across calls.
 */
package com.prinonia.hospital.mvp.detail.doctor;

import butterknife.BindView;

import app.base.BaseFragment;
import app.doctor.list.view.DoctorListView;

import com.hykj.pulltorefresh.XListView;
import com.prinonia.hospital.R;
import com.prinonia.hospital.R2;
import com.prinonia.hospital.bean.HospitalDetailModel;

import java.util.List;

public class DoctorListFragment extends BaseFragment<DoctorListView, DoctorListPresenter> implements DoctorListView {
    @BindView(R2.id.lv_doctor)
    public XListView lvDoctor;

    public DoctorAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.hospital_fragment_doctor;
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void initViews() {
        lvDoctor.setHeaderDividersEnabled(false);
    }

    @Override
    public void showDoctors(List<HospitalDetailModel.DoctorBean> doctors) {
        // The first call creates the adapter and attaches it to the list; later calls only replace
        // its items.
        if (adapter == null) {
            adapter = new DoctorAdapter(activity, doctors);
            lvDoctor.setAdapter(adapter);
        } else {
            adapter.setItems(doctors);
        }
    }
}
