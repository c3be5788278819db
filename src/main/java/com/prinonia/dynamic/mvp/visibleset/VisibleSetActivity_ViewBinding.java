/*
 * Wires VisibleSetActivity's views with ButterKnife. The constructor looks up the roles list, the
 * back icon and the save text in the given source view, and stores the list in the activity. It
 * routes list taps to onItemClick and both clicks to onClick. It keeps its own references to these
 * views so unbind can detach their listeners and clear the activity's field, and unbind may run
 * only once.
 */
package com.prinonia.dynamic.mvp.visibleset;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinonia.dynamic.R;

public class VisibleSetActivity_ViewBinding implements Unbinder {
  public VisibleSetActivity target;

  public View lvRolesView;

  public View ivBackView;

  public View tvSaveView;

  public VisibleSetActivity_ViewBinding(final VisibleSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this field and method when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.lv_roles, "field 'lvRoles' and method 'onItemClick'");
    target.lvRoles = Utils.castView(view, R.id.lv_roles, "field 'lvRoles'", ListView.class);
    lvRolesView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has moved
    // past the current one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VisibleSetActivity target = this.target;
    // A second call throws here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvRoles = null;

    ((AdapterView<?>) lvRolesView).setOnItemClickListener(null);
    lvRolesView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
