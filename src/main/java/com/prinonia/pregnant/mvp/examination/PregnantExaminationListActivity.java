/*
 * Shows the user's prenatal examination schedule in a list with pull-to-refresh and load-more both
 * turned off. The presenter delivers items through showExaminations. The first delivery creates
 * the adapter, and later deliveries replace its items. Tapping a row opens the detail activity
 * with that item's id.
 */
package com.prinonia.pregnant.mvp.examination;

import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.hykj.pulltorefresh.XListView;
import com.prinonia.base.base.BaseActivity;
import com.prinonia.pregnant.R;
import com.prinonia.pregnant.bean.PregnantExaminationModel;
import com.prinonia.pregnant.mvp.examination.adapter.PregnantExaminationAdapter;
import com.prinonia.pregnant.mvp.examination.detail.PregnantExaminationDetailActivity;

import app.base.Marker;
import app.base.navigation.ActivityNavigator;
import app.exam.list.ExaminationListView;

import java.util.List;

public class PregnantExaminationListActivity
        extends BaseActivity<ExaminationListView, PregnantExaminationListPresenter>
        implements ExaminationListView, Marker, AdapterView.OnItemClickListener {

    @BindView(R.id.lv_examination)
    XListView lvExamination;

    private PregnantExaminationAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.pre_activity_pregnant_examination_list;
    }

    @Override
    public void initView() {
        // Divider settings are made once here, before any adapter is attached.
        lvExamination.setHeaderDividersEnabled(true);
        lvExamination.setFooterDividersEnabled(true);
        lvExamination.setPullRefreshEnable(false);
        lvExamination.setPullLoadEnable(false);
        lvExamination.setOnItemClickListener(this);
    }

    @Override
    public void showExaminations(List<PregnantExaminationModel.PregnantExaminationBean> examinations) {
        // The adapter is created lazily, so repeated deliveries reuse it instead of resetting the
        // list.
        if (adapter == null) {
            lvExamination.setAdapter(adapter = new PregnantExaminationAdapter(this, examinations));
        } else {
            adapter.setItems(examinations);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The item's id is the only argument the detail screen receives.
        ActivityNavigator.startWithArgument(
                this, PregnantExaminationDetailActivity.class, adapter.getItem(position).getId());
    }
}
