/*
 * View that shows the list of pregnancy examinations and can be finished.
 */
package app.exam.list;

import com.prinonia.pregnant.bean.PregnantExaminationModel;

import app.base.FinishableView;

import java.util.List;

public interface ExaminationListView extends FinishableView {

    void showExaminations(List<PregnantExaminationModel.PregnantExaminationBean> list);

}
