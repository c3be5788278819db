/*
 * Connects the activity's view fields to views in the inflated layout and sends taps on the create
 * button to the activity's onClick through a DebouncedClickListener. The constructor must run
 * after the layout exists. unbind reverses every assignment, and the two calls pair one to one: a
 * second unbind throws.
 */
package com.prinonia.dynamic.mvp.invite.all;

import android.view.View;

import butterknife.Unbinder;

import app.click.DebouncedClickListener;
import butterknife.internal.Utils;

import com.prinonia.base.widget.InputItemView;
import com.prinonia.dynamic.R;

public class InviteAllFamilyActivity_ViewBinding implements Unbinder {
  public InviteAllFamilyActivity target;

  public View tvCreate;

  public InviteAllFamilyActivity_ViewBinding(final InviteAllFamilyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is missing or the view is of
    // another type. A layout change that drops an input therefore fails here, not later in
    // onClick.
    target.itemMammy = Utils.findRequiredViewAsType(source, R.id.item_mammy, "field 'itemMammy'", InputItemView.class);
    target.itemDaddy = Utils.findRequiredViewAsType(source, R.id.item_daddy, "field 'itemDaddy'", InputItemView.class);
    target.itemGrandpa = Utils.findRequiredViewAsType(source, R.id.item_grandpa, "field 'itemGrandpa'", InputItemView.class);
    target.itemGrandma = Utils.findRequiredViewAsType(source, R.id.item_grandma, "field 'itemGrandma'", InputItemView.class);
    target.itemGrandpaS = Utils.findRequiredViewAsType(source, R.id.item_grandpa_s, "field 'itemGrandpaS'", InputItemView.class);
    target.itemGrandmaS = Utils.findRequiredViewAsType(source, R.id.item_grandma_s, "field 'itemGrandmaS'", InputItemView.class);
    view = Utils.findRequiredView(source, R.id.tv_create, "method 'onClick'");
    tvCreate = view;
    // Taps reach onClick only through onDebouncedClick, so this listener decides which taps are
    // forwarded.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteAllFamilyActivity target = this.target;
    // Clearing target before the fields makes any later unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemMammy = null;
    target.itemDaddy = null;
    target.itemGrandpa = null;
    target.itemGrandma = null;
    target.itemGrandpaS = null;
    target.itemGrandmaS = null;

    // Removing the listener drops the anonymous callback's reference to the activity.
    tvCreate.setOnClickListener(null);
    tvCreate = null;
  }
}
