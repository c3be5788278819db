/*
 * Connects the activity's views and click handling to an inflated layout, and later disconnects
 * them. The constructor looks up each view by id and casts it into the matching activity field.
 * For the seven clickable views it also keeps its own reference and installs a listener that
 * forwards to the activity's onClick. unbind may run at most once after construction; it clears
 * the activity's fields, removes every listener and drops the kept references.
 */
package com.prinonia.dynamic.mvp.invite;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinonia.base.widget.ClickItemView;
import com.prinonia.dynamic.R;

public class InviteFamilyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which also uses it to detect a second unbind.
   */
  public InviteFamilyActivity target;

  /**
   * Kept apart from the activity's fields because unbind clears those first and still needs these
   * views to remove their listeners.
   */
  public View viewItemMammy;

  public View viewItemDaddy;

  public View viewItemGrandpa;

  public View viewItemGrandma;

  public View viewItemGrandpaS;

  public View viewItemGrandmaS;

  public View viewTvInviteAll;

  public InviteFamilyActivity_ViewBinding(final InviteFamilyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.tvFamilyCount = Utils.findRequiredViewAsType(source, R.id.tv_family_count, "field 'tvFamilyCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_mammy, "field 'itemMammy' and method 'onClick'");
    target.itemMammy = Utils.castView(view, R.id.item_mammy, "field 'itemMammy'", ClickItemView.class);
    viewItemMammy = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // finished, so a fast double tap starts only one invite screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_daddy, "field 'itemDaddy' and method 'onClick'");
    target.itemDaddy = Utils.castView(view, R.id.item_daddy, "field 'itemDaddy'", ClickItemView.class);
    viewItemDaddy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_grandpa, "field 'itemGrandpa' and method 'onClick'");
    target.itemGrandpa = Utils.castView(view, R.id.item_grandpa, "field 'itemGrandpa'", ClickItemView.class);
    viewItemGrandpa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_grandma, "field 'itemGrandma' and method 'onClick'");
    target.itemGrandma = Utils.castView(view, R.id.item_grandma, "field 'itemGrandma'", ClickItemView.class);
    viewItemGrandma = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_grandpa_s, "field 'itemGrandpaS' and method 'onClick'");
    target.itemGrandpaS = Utils.castView(view, R.id.item_grandpa_s, "field 'itemGrandpaS'", ClickItemView.class);
    viewItemGrandpaS = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_grandma_s, "field 'itemGrandmaS' and method 'onClick'");
    target.itemGrandmaS = Utils.castView(view, R.id.item_grandma_s, "field 'itemGrandmaS'", ClickItemView.class);
    viewItemGrandmaS = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_all, "field 'tvInviteAll' and method 'onClick'");
    target.tvInviteAll = Utils.castView(view, R.id.tv_invite_all, "field 'tvInviteAll'", TextView.class);
    viewTvInviteAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InviteFamilyActivity target = this.target;
    // A second call fails here instead of working on views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFamilyCount = null;
    target.itemMammy = null;
    target.itemDaddy = null;
    target.itemGrandpa = null;
    target.itemGrandma = null;
    target.itemGrandpaS = null;
    target.itemGrandmaS = null;
    target.tvInviteAll = null;

    // Each anonymous listener captures the target parameter, so the views would keep the activity
    // reachable unless the listeners are removed.
    viewItemMammy.setOnClickListener(null);
    viewItemMammy = null;
    viewItemDaddy.setOnClickListener(null);
    viewItemDaddy = null;
    viewItemGrandpa.setOnClickListener(null);
    viewItemGrandpa = null;
    viewItemGrandma.setOnClickListener(null);
    viewItemGrandma = null;
    viewItemGrandpaS.setOnClickListener(null);
    viewItemGrandpaS = null;
    viewItemGrandmaS.setOnClickListener(null);
    viewItemGrandmaS = null;
    viewTvInviteAll.setOnClickListener(null);
    viewTvInviteAll = null;
  }
}
