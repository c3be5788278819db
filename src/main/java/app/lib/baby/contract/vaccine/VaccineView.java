package app.lib.baby.contract.vaccine;

import com.prinonia.baby.bean.VaccineModel;

import app.base.FinishableView;

import java.util.List;

public interface VaccineView extends FinishableView {

    void showPeriods(List<VaccineModel.PeriodBean> periods);

    /**
     * The vaccine at periodPosition has been marked done on the server.
     */
    void onVaccineSigned(int periodPosition);
}
