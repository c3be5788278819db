/*
 * Contract for a finishable screen that receives hospital pages with refresh and hasHospitals
 * flags, and hides loading.
 */
package app.hospital.list;

import com.prinonia.common.bean.HospitalModel;

import app.base.FinishableView;

import java.util.List;

public interface HospitalView extends FinishableView{

    void showHospitals(List<HospitalModel.HospitalBean> list, boolean refresh, boolean hasHospitals);

    void hideLoading();

}
