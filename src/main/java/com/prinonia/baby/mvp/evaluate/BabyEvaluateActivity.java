/*
 * Runs a paged questionnaire. The presenter's question list arrives through showEvaluateQuestions,
 * which wraps it in QuestionPagerAdapter and shows the first page. Each page builds a row of
 * answer tabs, and the adapter, acting as tab listener, writes the chosen answer's score onto the
 * question bean and remembers the tab index for that question. The previous and next buttons move
 * the pager, and onPageSelected keeps the counter and button states in step. Pressing next on the
 * last page sums the question scores into a rated result panel, and the evaluate-again button
 * rebinds the same adapter so earlier choices come back preselected.
 */
package com.prinonia.baby.mvp.evaluate;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.google.android.material.tabs.TabLayout;
import com.prinonia.baby.R;
import com.prinonia.baby.R2;
import com.prinonia.baby.mvp.evaluate.bean.EvaluateQuestionBean;
import com.prinonia.base.base.BaseActivity;
import com.prinonia.base.widget.NoScrollViewPager;

import app.base.Marker;
import app.baby.mvp.evaluate.EvaluateView;

import java.util.List;

/**
 * Description: 测评页面
 */
public class BabyEvaluateActivity extends BaseActivity<EvaluateView, BabyEvaluatePresenter> implements EvaluateView, Marker {
    /**
     * Pager with one page per question; its page-selected events drive onPageSelected.
     */
    @BindView(R2.id.vp_question)
    public NoScrollViewPager viewPager;
    @BindView(R2.id.tv_previous)
    public TextView tvPrevious;
    @BindView(R2.id.tv_count)
    public TextView tvCount;
    @BindView(R2.id.tv_next)
    public TextView tvNext;
    @BindView(R2.id.fl_result)
    public FrameLayout flResult;
    @BindView(R2.id.tv_result)
    public TextView tvResult;
    /**
     * Created only in showEvaluateQuestions, and onClick and onPageSelected both read it, so they
     * depend on that call having happened first.
     */
    public QuestionPagerAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.baby_activity_baby_evaluate;
    }

    @Override
    public void initView() {
        // The result panel starts hidden and is shown only after next is pressed on the last
        // question.
        flResult.setVisibility(View.GONE);
    }

    @Override
    public void showEvaluateQuestions(List<EvaluateQuestionBean> questions) {
        // The adapter keeps the list it is given, so the scores it writes land on the same
        // question beans the presenter built.
        adapter = new QuestionPagerAdapter(this, questions);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
    }

    @OnClick({R2.id.tv_previous, R2.id.tv_next, R2.id.tv_evaluate_again})
    public void onClick(View view) {
        // The three buttons share one handler and are told apart by view id.
        if (view.getId() == R.id.tv_previous) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
        } else if (view.getId() == R.id.tv_next) {
            // Before the last page, next just advances; on the last page, index getCount() - 1
            // (for example 9 of 10), it computes the result instead.
            if (viewPager.getCurrentItem() < adapter.getCount() - 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            } else {
                int score = 0;
                // Sums each question's current score, which is set whenever one of that question's
                // answer tabs is selected; a question whose page was never built keeps whatever
                // score its bean already held.
                for (int i = 0; i < adapter.getCount(); i++) {
                    score += adapter.getQuestion(i).getScore();
                }
                StringBuilder sb = new StringBuilder();
                sb.append("您的宝宝获得了").append(score).append("分，您的宝宝的健康评价是");
                // Each band is an exclusive lower bound: 91 and up gets the first rating, 81 to 90
                // the second, 61 to 80 the third, and 60 or less the last, so 85 lands in the
                // second.
                if (score > 90) {
                    sb.append("优秀");
                } else if (score > 80) {
                    sb.append("良好");
                } else if (score > 60) {
                    sb.append("一般");
                } else {
                    sb.append("不太好");
                }
                tvResult.setText(sb);
                flResult.setVisibility(View.VISIBLE);
                // Hides the pager and all three navigation controls so that only the result panel
                // remains.
                viewPager.setVisibility(View.GONE);
                tvPrevious.setVisibility(View.GONE);
                tvCount.setVisibility(View.GONE);
                tvNext.setVisibility(View.GONE);
            }
        } else if (view.getId() == R.id.tv_evaluate_again) {
            // Rebinding the same adapter rebuilds the pages, and because selectedTabs lives in the
            // adapter, each question reopens with its earlier answer selected and its score kept.
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(0, false);
            flResult.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            // Sets the first-page button state directly, the same state onPageSelected gives
            // position 0: previous disabled and greyed, next labelled as next, and the counter at
            // 1.
            tvPrevious.setClickable(false);
            tvPrevious.setTextColor(ContextCompat.getColor(this, R.color.colorImageDefaultDark));
            tvPrevious.setVisibility(View.VISIBLE);
            tvCount.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.VISIBLE);
            tvNext.setText(R.string.baby_btn_next);
            tvCount.setText("1/" + adapter.getCount());
        }
    }

    @OnPageChange(value = R2.id.vp_question, callback = OnPageChange.Callback.PAGE_SELECTED)
    public void onPageSelected(int position) {
        // Starts from the middle-page state, then adjusts below for the first and last pages.
        tvPrevious.setVisibility(View.VISIBLE);
        tvCount.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.VISIBLE);
        tvPrevious.setClickable(true);
        tvPrevious.setTextColor(ContextCompat.getColor(this, R.color.colorTitle));
        tvNext.setText(R.string.baby_btn_next);
        // Evaluated left to right, so position + 1 is added as numbers before the string join:
        // position 0 of 10 gives 1/10.
        tvCount.setText(position + 1 + "/" + adapter.getCount());
        if (position == 0) {
            tvPrevious.setClickable(false);
            tvPrevious.setTextColor(ContextCompat.getColor(this, R.color.colorImageDefaultDark));
        } else if (position == adapter.getCount() - 1) {
            // On the last page, next is relabelled as the result button, matching onClick, which
            // shows the result from there.
            tvNext.setText(R.string.baby_btn_result);
        }
    }

    /**
     * Builds one page per question and, as the tab listener for every page's answer tabs, records
     * which answer was picked.
     */
    public static class QuestionPagerAdapter extends PagerAdapter implements TabLayout.OnTabSelectedListener {
        public Context context;
        public List<EvaluateQuestionBean> questions;
        public LayoutInflater inflater;
        /**
         * Maps a question index to its chosen tab position. It outlives destroyed pages, so
         * rebuilt pages restore the choice, and a missing entry means tab 0.
         */
        private final SparseIntArray selectedTabs = new SparseIntArray();

        public QuestionPagerAdapter(Context context, List<EvaluateQuestionBean> questions) {
            this.context = context;
            this.questions = questions;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // the tab's tag holds the index of its question
            int questionIndex = (int) tab.getTag();
            // Stores the tab index for this question and copies the matching answer's score onto
            // the question bean; for example, tab 2 of an answer list scored 0, 1, 3 sets the
            // score to 3.
            selectedTabs.put(questionIndex, tab.getPosition());
            questions.get(questionIndex).setScore(questions.get(questionIndex).getAnswerBeanList().get(tab.getPosition()).getScore());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }

        public EvaluateQuestionBean getQuestion(int position) {
            if (questions == null) {
                return null;
            }
            return questions.get(position);
        }

        @Override
        public int getCount() {
            // A null list yields zero pages rather than an exception.
            return questions == null ? 0 : questions.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the view is enough to discard a page, since the chosen answer is kept in
            // selectedTabs and the score on the bean, not in the view.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent; the layout params are supplied when the view is added to
            // the container below.
            FrameLayout view = (FrameLayout) inflater.inflate(R.layout.baby_view_item_evaluate_question, null);
            TextView tvQuestion = view.findViewById(R.id.tv_question_name);
            TextView tvAnswersDes = view.findViewById(R.id.tv_answers_description);

            tvQuestion.setText(questions.get(position).getQuestionName());
            TabLayout tabAnswers = view.findViewById(R.id.tab_answer);
            // The listener is registered before the tabs are added, so selecting the previously
            // chosen tab (the first one by default) also stores that answer's score.
            tabAnswers.addOnTabSelectedListener(this);

            StringBuilder answersDes = new StringBuilder();
            for (EvaluateQuestionBean.AnswerBean answerBean : questions.get(position).getAnswerBeanList()) {
                answersDes.append(answerBean.getScore()).append("分").append("----").append(answerBean.getDescription()).append("\n");
                // Every tab on the page is tagged with the question index, which onTabSelected
                // reads back.
                TabLayout.Tab tab = tabAnswers.newTab();
                tab.setText(answerBean.getScore() + "分");
                tab.setTag(position);
                // Selects the new tab only when its index, the tab count before it is added,
                // equals the stored choice for this question, or 0 if there is none; with a stored
                // choice of 2, the third tab is selected.
                tabAnswers.addTab(tab, tabAnswers.getTabCount() == selectedTabs.get(position, 0));
            }
            // Drops the newline after the last answer line. This needs at least one answer,
            // because an empty builder would give index -1 and throw
            // StringIndexOutOfBoundsException.
            answersDes.deleteCharAt(answersDes.length() - 1);
            tvAnswersDes.setText(answersDes);
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            return view;
        }
    }
}
