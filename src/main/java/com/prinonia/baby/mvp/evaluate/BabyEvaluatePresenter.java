/*
 * Supplies the fixed questionnaire that the evaluation screen shows. The constructor builds ten
 * questions, each with three answers scored 0, 1 and 3, into the questions list, and
 * handleArguments hands that list to the view. The list is built once per presenter, so each
 * handleArguments call passes the same bean instances, and scores the pager adapter writes onto
 * them are visible through this field.
 */
package com.prinonia.baby.mvp.evaluate;

import com.prinonia.baby.mvp.evaluate.bean.EvaluateQuestionBean;
import com.prinonia.base.base.BaseNetPresenter;

import app.baby.mvp.evaluate.EvaluateView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 健康评估 Presenter
 */
public class BabyEvaluatePresenter extends BaseNetPresenter<EvaluateView> {
    /**
     * Filled by the constructor; handleArguments passes this list itself, not a copy, to the view.
     */
    public List<EvaluateQuestionBean> questions = new ArrayList<>();

    /**
     * Builds the whole list eagerly, so it is complete before any handleArguments call.
     */
    public BabyEvaluatePresenter() {
        // Each question is its own bean because the adapter stores the chosen score on the
        // question bean; a single shared bean would merge the answers of different pages.
        EvaluateQuestionBean evaluateQuestionBean1 = new EvaluateQuestionBean();
        evaluateQuestionBean1.setQuestionName("肌张力(肌肉紧张性)");
        // Answer order sets tab order: tab 0 scores 0, tab 1 scores 1 and tab 2 scores 3, and tab
        // 0 is selected by default when a page is first built.
        List<EvaluateQuestionBean.AnswerBean> answerBeans1 = new ArrayList<>();
        answerBeans1.add(new EvaluateQuestionBean.AnswerBean(0, "无力；不动"));
        answerBeans1.add(new EvaluateQuestionBean.AnswerBean(1, "四肢略呈弯曲"));
        answerBeans1.add(new EvaluateQuestionBean.AnswerBean(3, "四肢屈曲；动作活跃"));
        evaluateQuestionBean1.setAnswerBeanList(answerBeans1);
        // The position this question takes in the list, index 0 here, becomes the tag on its tabs
        // and its key in the adapter's selectedTabs.
        questions.add(evaluateQuestionBean1);

        // Second question, index 1. Like every later one, it is built the same way as the first,
        // with its own bean and a freshly created answer list.
        EvaluateQuestionBean evaluateQuestionBean2 = new EvaluateQuestionBean();
        evaluateQuestionBean2.setQuestionName("肌张力(肌肉紧张性)");
        List<EvaluateQuestionBean.AnswerBean> answerBeans2 = new ArrayList<>();
        // A new answer list per question means no two questions share AnswerBean objects.
        answerBeans2.add(new EvaluateQuestionBean.AnswerBean(0, "无力；不动"));
        answerBeans2.add(new EvaluateQuestionBean.AnswerBean(1, "四肢略呈弯曲"));
        answerBeans2.add(new EvaluateQuestionBean.AnswerBean(3, "四肢屈曲；动作活跃"));
        evaluateQuestionBean2.setAnswerBeanList(answerBeans2);
        questions.add(evaluateQuestionBean2);

        EvaluateQuestionBean evaluateQuestionBean3 = new EvaluateQuestionBean();
        evaluateQuestionBean3.setQuestionName("肌张力(肌肉紧张性)");
        List<EvaluateQuestionBean.AnswerBean> answerBeans3 = new ArrayList<>();
        answerBeans3.add(new EvaluateQuestionBean.AnswerBean(0, "无力；不动"));
        answerBeans3.add(new EvaluateQuestionBean.AnswerBean(1, "四肢略呈弯曲"));
        answerBeans3.add(new EvaluateQuestionBean.AnswerBean(3, "四肢屈曲；动作活跃"));
        evaluateQuestionBean3.setAnswerBeanList(answerBeans3);
        questions.add(evaluateQuestionBean3);

        EvaluateQuestionBean evaluateQuestionBean4 = new EvaluateQuestionBean();
        evaluateQuestionBean4.setQuestionName("肌张力(肌肉紧张性)");
        List<EvaluateQuestionBean.AnswerBean> answerBeans4 = new ArrayList<>();
        answerBeans4.add(new EvaluateQuestionBean.AnswerBean(0, "无力；不动"));
        answerBeans4.add(new EvaluateQuestionBean.AnswerBean(1, "四肢略呈弯曲"));
        answerBeans4.add(new EvaluateQuestionBean.AnswerBean(3, "四肢屈曲；动作活跃"));
        evaluateQuestionBean4.setAnswerBeanList(answerBeans4);
        questions.add(evaluateQuestionBean4);

        EvaluateQuestionBean evaluateQuestionBean5 = new EvaluateQuestionBean();
        evaluateQuestionBean5.setQuestionName("肌张力(肌肉紧张性)");
        List<EvaluateQuestionBean.AnswerBean> answerBeans5 = new ArrayList<>();
        answerBeans5.add(new EvaluateQuestionBean.AnswerBean(0, "无力；不动"));
        answerBeans5.add(new EvaluateQuestionBean.AnswerBean(1, "四肢略呈弯曲"));
        answerBeans5.add(new EvaluateQuestionBean.AnswerBean(3, "四肢屈曲；动作活跃"));
        evaluateQuestionBean5.setAnswerBeanList(answerBeans5);
        questions.add(evaluateQuestionBean5);

        EvaluateQuestionBean evaluateQuestionBean6 = new EvaluateQuestionBean();
        evaluateQuestionBean6.setQuestionName("肌张力(肌肉紧张性)");
        List<EvaluateQuestionBean.AnswerBean> answerBeans6 = new ArrayList<>();
        answerBeans6.add(new EvaluateQuestionBean.AnswerBean(0, "无力；不动"));
        answerBeans6.add(new EvaluateQuestionBean.AnswerBean(1, "四肢略呈弯曲"));
        answerBeans6.add(new EvaluateQuestionBean.AnswerBean(3, "四肢屈曲；动作活跃"));
        evaluateQuestionBean6.setAnswerBeanList(answerBeans6);
        questions.add(evaluateQuestionBean6);

        EvaluateQuestionBean evaluateQuestionBean7 = new EvaluateQuestionBean();
        evaluateQuestionBean7.setQuestionName("肌张力(肌肉紧张性)");
        List<EvaluateQuestionBean.AnswerBean> answerBeans7 = new ArrayList<>();
        answerBeans7.add(new EvaluateQuestionBean.AnswerBean(0, "无力；不动"));
        answerBeans7.add(new EvaluateQuestionBean.AnswerBean(1, "四肢略呈弯曲"));
        answerBeans7.add(new EvaluateQuestionBean.AnswerBean(3, "四肢屈曲；动作活跃"));
        evaluateQuestionBean7.setAnswerBeanList(answerBeans7);
        questions.add(evaluateQuestionBean7);

        EvaluateQuestionBean evaluateQuestionBean8 = new EvaluateQuestionBean();
        evaluateQuestionBean8.setQuestionName("肌张力(肌肉紧张性)");
        List<EvaluateQuestionBean.AnswerBean> answerBeans8 = new ArrayList<>();
        answerBeans8.add(new EvaluateQuestionBean.AnswerBean(0, "无力；不动"));
        answerBeans8.add(new EvaluateQuestionBean.AnswerBean(1, "四肢略呈弯曲"));
        answerBeans8.add(new EvaluateQuestionBean.AnswerBean(3, "四肢屈曲；动作活跃"));
        evaluateQuestionBean8.setAnswerBeanList(answerBeans8);
        questions.add(evaluateQuestionBean8);

        EvaluateQuestionBean evaluateQuestionBean9 = new EvaluateQuestionBean();
        evaluateQuestionBean9.setQuestionName("肌张力(肌肉紧张性)");
        List<EvaluateQuestionBean.AnswerBean> answerBeans9 = new ArrayList<>();
        answerBeans9.add(new EvaluateQuestionBean.AnswerBean(0, "无力；不动"));
        answerBeans9.add(new EvaluateQuestionBean.AnswerBean(1, "四肢略呈弯曲"));
        answerBeans9.add(new EvaluateQuestionBean.AnswerBean(3, "四肢屈曲；动作活跃"));
        evaluateQuestionBean9.setAnswerBeanList(answerBeans9);
        questions.add(evaluateQuestionBean9);

        // Tenth and last question, index 9; its page is where the next button becomes the result
        // button.
        EvaluateQuestionBean evaluateQuestionBean10 = new EvaluateQuestionBean();
        evaluateQuestionBean10.setQuestionName("肌张力(肌肉紧张性)");
        List<EvaluateQuestionBean.AnswerBean> answerBeans10 = new ArrayList<>();
        answerBeans10.add(new EvaluateQuestionBean.AnswerBean(0, "无力；不动"));
        answerBeans10.add(new EvaluateQuestionBean.AnswerBean(1, "四肢略呈弯曲"));
        answerBeans10.add(new EvaluateQuestionBean.AnswerBean(3, "四肢屈曲；动作活跃"));
        evaluateQuestionBean10.setAnswerBeanList(answerBeans10);
        // With every question at its top answer the total is 10 × 3 = 30, and with every question
        // at its lowest answer it is 0.
        questions.add(evaluateQuestionBean10);
    }

    @Override
    public void handleArguments(Object extras) {
        // extras is not read; the view is sent the prebuilt list, which the activity wraps in its
        // pager adapter.
        view.showEvaluateQuestions(questions);
    }
}
