/*
 * Binds TimeLineListActivity's views and click handlers. The constructor looks up each required
 * view in source, assigns it to the activity's fields and keeps the three clickable views so that
 * unbind can detach their listeners. Every click goes through a DebouncingOnClickListener to
 * target.onClick. unbind can run only once; a second call throws.
 */
package com.prinonia.dynamic.mvp.event.timeline;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hykj.pulltorefresh.XListView;
import com.prinonia.dynamic.R;

public class TimeLineListActivity_ViewBinding implements Unbinder {
  public TimeLineListActivity target;

  public View babyNameView;

  public View layerView;

  public View backView;

  public TimeLineListActivity_ViewBinding(final TimeLineListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in source; the description string is used in that
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_baby_name, "field 'tvBaby' and method 'onClick'");
    target.tvBaby = Utils.castView(view, R.id.tv_baby_name, "field 'tvBaby'", TextView.class);
    babyNameView = view;
    // The debouncing listener ignores further clicks until a posted reset runs on the main thread,
    // so a quick double tap cannot toggle the strip twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_layer, "field 'vLayer' and method 'onClick'");
    target.vLayer = view;
    layerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flBaby = Utils.findRequiredViewAsType(source, R.id.fl_baby, "field 'flBaby'", FrameLayout.class);
    target.rvBaby = Utils.findRequiredViewAsType(source, R.id.rv_baby, "field 'rvBaby'", RecyclerView.class);
    target.lvTimeLine = Utils.findRequiredViewAsType(source, R.id.lv_time_line, "field 'lvTimeLine'", XListView.class);
    // The back button has no field on the activity, only a handler, so it is kept only in backView
    // for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TimeLineListActivity target = this.target;
    // target becomes null after the first unbind, and this check makes any later call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBaby = null;
    target.vLayer = null;
    target.flBaby = null;
    target.rvBaby = null;
    target.lvTimeLine = null;

    // Removing the listeners drops the anonymous handlers, which still hold a reference to the
    // activity.
    babyNameView.setOnClickListener(null);
    babyNameView = null;
    layerView.setOnClickListener(null);
    layerView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
