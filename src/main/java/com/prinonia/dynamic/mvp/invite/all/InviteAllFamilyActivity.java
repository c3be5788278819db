/*
 * Shows six phone-number inputs, one per family relation, and passes what was typed to the
 * presenter when the create button is tapped. The presenter calls onRelationChanged once for each
 * relation it receives. That call shows or hides the matching input and fills it with the
 * relation's stored mobile. The tap handler later reads all six inputs back in a fixed order,
 * which must match the parameter order of sendInvitations.
 */
package com.prinonia.dynamic.mvp.invite.all;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinonia.base.base.BaseActivity;
import com.prinonia.base.widget.InputItemView;
import com.prinonia.dynamic.R;
import com.prinonia.dynamic.R2;
import com.prinonia.dynamic.bean.BabySocialRelationModel;

import app.base.Marker;
import app.base.channel.SpanUtils;
import app.relation.action.RelationActionView;

public class InviteAllFamilyActivity extends BaseActivity<RelationActionView, InviteAllFamilyPresenter> implements RelationActionView, Marker {

    /**
     * These fields are assigned by the binding class once the layout exists. Their order here
     * matches the argument order used in onClick.
     */
    @BindView(R2.id.item_mammy)
    public InputItemView itemMammy;
    @BindView(R2.id.item_daddy)
    public InputItemView itemDaddy;
    @BindView(R2.id.item_grandpa)
    public InputItemView itemGrandpa;
    @BindView(R2.id.item_grandma)
    public InputItemView itemGrandma;
    @BindView(R2.id.item_grandpa_s)
    public InputItemView itemGrandpaS;
    @BindView(R2.id.item_grandma_s)
    public InputItemView itemGrandmaS;

    @Override
    public int getLayoutId() {
        return R.layout.dyna_activity_invite_all_family;
    }

    @Override
    public void initView() {

    }

    @OnClick({R2.id.tv_create})
    public void onClick(View view) {
        int id = view.getId();
        // Only tv_create is wired to this handler. The id check still lets more buttons share it
        // later without changing the existing path.
        if (id == R.id.tv_create) {
            String mammyMobile = itemMammy.getContent();
            String daddyMobile = itemDaddy.getContent();
            String grandpaMobile = itemGrandpa.getContent();
            String grandmaMobile = itemGrandma.getContent();
            String grandpaRMobile = itemGrandpaS.getContent();
            String grandmaRMobile = itemGrandmaS.getContent();
            // The order is itemMammy, itemDaddy, itemGrandpa, itemGrandma, itemGrandpaS,
            // itemGrandmaS. Swapping two arguments would send a number under the wrong relation
            // title.
            presenter.sendInvitations(mammyMobile, daddyMobile, grandpaMobile, grandmaMobile, grandpaRMobile, grandmaRMobile);
        }
    }

    @Override
    public void onRelationChanged(String type, boolean isInviting, BabySocialRelationModel.BabySocialRelationBean model) {
        // type is the relation title. A title that matches none of the six cases changes no input.
        // isInviting is true when the relation's status is "0", so only relations still waiting
        // for an invite get a visible input.
        switch (type) {
            case "妈妈":
                itemMammy.setVisibility(isInviting ? View.VISIBLE : View.GONE);
                // The input is filled even when it is hidden, so it keeps whatever mobile the
                // model held.
                itemMammy.setContent(SpanUtils.defaultIfEmpty(model.getMobile(), ""));
                break;
            case "爸爸":
                itemDaddy.setVisibility(isInviting ? View.VISIBLE : View.GONE);
                itemDaddy.setContent(SpanUtils.defaultIfEmpty(model.getMobile(), ""));
                break;
            case "爷爷":
                itemGrandpa.setVisibility(isInviting ? View.VISIBLE : View.GONE);
                itemGrandpa.setContent(SpanUtils.defaultIfEmpty(model.getMobile(), ""));
                break;
            case "奶奶":
                itemGrandma.setVisibility(isInviting ? View.VISIBLE : View.GONE);
                itemGrandma.setContent(SpanUtils.defaultIfEmpty(model.getMobile(), ""));
                break;
            case "外公":
                itemGrandpaS.setVisibility(isInviting ? View.VISIBLE : View.GONE);
                itemGrandpaS.setContent(SpanUtils.defaultIfEmpty(model.getMobile(), ""));
                break;
            case "外婆":
                itemGrandmaS.setVisibility(isInviting ? View.VISIBLE : View.GONE);
                itemGrandmaS.setContent(SpanUtils.defaultIfEmpty(model.getMobile(), ""));
                break;
        }
    }

}
