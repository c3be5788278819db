/*
 * Contract for a finishable hospital list screen, with the same two methods as HospitalView.
 */
package app.hospital.view;

import com.prinonia.common.bean.HospitalModel;

import app.base.FinishableView;

import java.util.List;

public interface HospitalListView extends FinishableView{

    void showHospitals(List<HospitalModel.HospitalBean> list, boolean refresh, boolean hasHospitals);
    void hideLoading();

}
