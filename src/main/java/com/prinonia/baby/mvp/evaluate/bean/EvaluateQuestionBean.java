/*
 * Holds one evaluation question and its answer choices. Each answer is a fixed pair of score and
 * description set by its constructor. The question's own score starts at 0, the int default, and
 * changes only through setScore. Nothing here ties that score to one of the answers, so the caller
 * has to keep the two in step.
 */
package com.prinonia.baby.mvp.evaluate.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One question of the health evaluation, built locally by the presenter; score holds the
 * score of the chosen answer.
 */
public class EvaluateQuestionBean implements Serializable {
    private String questionName;
    private int score;
    private List<AnswerBean> answerBeanList;

    public List<AnswerBean> getAnswerBeanList() {
        return answerBeanList;
    }

    public String getQuestionName() {
        return questionName;
    }

    public int getScore() {
        return score;
    }

    public void setAnswerBeanList(List<AnswerBean> answerBeanList) {
        this.answerBeanList = answerBeanList;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public static class AnswerBean implements Serializable {
        private int score;
        private String description;

        /**
         * An answer cannot change after construction; to change its score or text, build a new
         * one.
         */
        public AnswerBean(int score, String description) {
            this.score = score;
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        public int getScore() {
            return score;
        }
    }
}
