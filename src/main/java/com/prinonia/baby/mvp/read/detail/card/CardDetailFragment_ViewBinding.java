/*
 * Links CardDetailFragment's annotated fields to views found under the given root, and routes taps
 * on the previous and next buttons to the fragment's onClick, which branches on the view id. The
 * two clickable views are kept in view19 and view21 so unbind can detach their listeners. unbind
 * clears the target and every bound field, and it may only be called once.
 */
package com.prinonia.baby.mvp.read.detail.card;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinonia.baby.R;
import com.prinonia.base.toolbar.ToolbarLayout;
import com.prinonia.base.widget.WaveView;

public class CardDetailFragment_ViewBinding implements Unbinder {
  public CardDetailFragment target;

  public View view19;

  public View view21;

  public CardDetailFragment_ViewBinding(final CardDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field when the layout lacks the id or
    // the view has a different type.
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'toolbarLayout'", ToolbarLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.draw_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.flPointContainer = Utils.findRequiredViewAsType(source, R.id.fl_point_container, "field 'flPointContainer'", FrameLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_card_logo, "field 'ivLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_previous, "field 'ivPrevious' and method 'onClick'");
    target.ivPrevious = Utils.castView(view, R.id.iv_previous, "field 'ivPrevious'", ImageView.class);
    view19 = view;
    // The debouncing wrapper drops taps that arrive in quick succession before passing the tapped
    // view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onClick'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    view21 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.waveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'waveView'", WaveView.class);
    target.lvDirectory = Utils.findRequiredViewAsType(source, R.id.lv_directory, "field 'lvDirectory'", ListView.class);
  }

  @Override
  public void unbind() {
    CardDetailFragment target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLayout = null;
    target.drawerLayout = null;
    target.flPointContainer = null;
    target.ivLogo = null;
    target.ivPrevious = null;
    target.ivNext = null;
    target.ivPlay = null;
    target.waveView = null;
    target.lvDirectory = null;

    // Removing the listeners drops their captured reference to the fragment.
    view19.setOnClickListener(null);
    view19 = null;
    view21.setOnClickListener(null);
    view21 = null;
  }
}
