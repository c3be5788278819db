/*
 * Contract for a finishable screen that displays a hospital's doctors as DoctorBean entries.
 */
package app.doctor.list.view;

import com.prinonia.hospital.bean.HospitalDetailModel;

import app.base.FinishableView;

import java.util.List;

public interface DoctorListView extends FinishableView {

    void showDoctors(List<HospitalDetailModel.DoctorBean> doctors);

}
