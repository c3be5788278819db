/*
 * Evaluation screen callback that receives the list of questions to display, with finishing
 * inherited.
 */
package app.baby.mvp.evaluate;

import com.prinonia.baby.mvp.evaluate.bean.EvaluateQuestionBean;

import app.base.FinishableView;

import java.util.List;

public interface EvaluateView extends FinishableView {

    void showEvaluateQuestions(List<EvaluateQuestionBean> evaluateQuestions);
}
