/*
 * Shows vaccination periods, each with its own nested list of vaccines, and lets the user mark a
 * vaccine as done. The presenter loads the periods and calls showPeriods, which builds the period
 * adapter and registers this activity as the check listener. A tap on a check icon comes back
 * through onVaccineChecked to the presenter. Once the server confirms, onVaccineSigned redraws
 * only that period's row and shows a toast.
 */
package com.prinonia.baby.mvp.vaccine;

import android.view.View;

import butterknife.BindView;

import com.hykj.pulltorefresh.XListView;
import com.prinonia.baby.R;
import com.prinonia.baby.R2;
import com.prinonia.baby.bean.VaccineModel;
import com.prinonia.baby.mvp.vaccine.adapter.VaccineItemAdapter;
import com.prinonia.baby.mvp.vaccine.adapter.VaccinePeriodAdapter;
import com.prinonia.base.base.BaseActivity;
import com.prinonia.base.custom.CustomToast;

import app.base.Marker;
import app.lib.baby.contract.vaccine.VaccineView;

import java.util.List;

public class VaccineActivity extends BaseActivity<VaccineView, VaccinePresenter> implements VaccineView, Marker,
        VaccineItemAdapter.OnItemCheckListener {

    @BindView(R2.id.lv_vaccine)
    public XListView lvVaccine;

    public VaccinePeriodAdapter periodAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.baby_activity_vaccine;
    }

    @Override
    public void initView() {
        lvVaccine.setPullRefreshEnable(false);
        lvVaccine.setHeaderDividersEnabled(false);
    }

    @Override
    public void showPeriods(List<VaccineModel.PeriodBean> periods) {
        periodAdapter = new VaccinePeriodAdapter(this, periods);
        lvVaccine.setAdapter(periodAdapter);
        periodAdapter.setOnItemCheckListener(this);
    }

    @Override
    public void onVaccineChecked(int periodPosition, int itemPosition) {
        presenter.signVaccine(periodPosition, itemPosition);
    }

    @Override
    public void onVaccineSigned(int periodPosition) {
        //局部刷新
        if (periodAdapter != null && periodPosition < periodAdapter.getCount()) {
            // Converts the adapter position to a child index among the rows on screen. For
            // example, period 5 with first visible position 3 and one header gives child 3.
            int position = periodPosition - lvVaccine.getFirstVisiblePosition() + lvVaccine.getHeaderViewsCount();
            View convertView = lvVaccine.getChildAt(position);
            // The returned view is discarded, so the refresh depends on the adapter rebinding the
            // passed child in place. If the row is off screen, getChildAt gives null and nothing
            // visible changes.
            periodAdapter.getView(periodPosition, convertView, lvVaccine);
        }
        CustomToast.showMessage(this, "恭喜您，完成一个疫苗!");
    }
}
