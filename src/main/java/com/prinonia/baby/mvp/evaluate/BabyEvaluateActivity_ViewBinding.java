/*
 * Connects BabyEvaluateActivity to its inflated layout. The constructor looks up each required
 * view by id, casts it into the activity's field, and attaches listeners that forward page
 * selections to onPageSelected and clicks on previous, next and evaluate-again to onClick. The
 * views that carry listeners are kept in fields so that unbind can detach those listeners and null
 * every bound activity field, after which the binding cannot be used again.
 */
package com.prinonia.baby.mvp.evaluate;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinonia.baby.R;
import com.prinonia.base.widget.NoScrollViewPager;

public class BabyEvaluateActivity_ViewBinding implements Unbinder {
  public BabyEvaluateActivity target;

  public View viewPagerView;
  public ViewPager.OnPageChangeListener pageListener;
  public View previousView;
  public View nextView;
  public View againView;

  public BabyEvaluateActivity_ViewBinding(final BabyEvaluateActivity target,
      View source) {
    this.target = target;

    View view;
    // If the id is absent, findRequiredView throws an IllegalStateException built from the quoted
    // description, and castView does the same when the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.vp_question, "field 'viewPager' and method 'onPageSelected'");
    target.viewPager = Utils.castView(view, R.id.vp_question, "field 'viewPager'", NoScrollViewPager.class);
    viewPagerView = view;
    // Only page selection is forwarded; scroll events are ignored.
    pageListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset,
          int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        target.onPageSelected(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(pageListener);
    view = Utils.findRequiredView(source, R.id.tv_previous, "field 'tvPrevious' and method 'onClick'");
    target.tvPrevious = Utils.castView(view, R.id.tv_previous, "field 'tvPrevious'", TextView.class);
    previousView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one's reset has
    // run on the main thread, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tvCount, flResult and tvResult get no listeners, so they are found and cast in one step and
    // not kept here.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.flResult = Utils.findRequiredViewAsType(source, R.id.fl_result, "field 'flResult'", FrameLayout.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    // The evaluate-again view has no field in the activity; it is held only here so that its
    // listener can be removed.
    view = Utils.findRequiredView(source, R.id.tv_evaluate_again, "method 'onClick'");
    againView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BabyEvaluateActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvPrevious = null;
    target.tvCount = null;
    target.tvNext = null;
    target.flResult = null;
    target.tvResult = null;

    ((ViewPager) viewPagerView).removeOnPageChangeListener(pageListener);
    pageListener = null;
    viewPagerView = null;
    // Clearing the click listeners releases the anonymous listeners, each of which captures
    // target.
    previousView.setOnClickListener(null);
    previousView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    againView.setOnClickListener(null);
    againView = null;
  }
}
