/*
 * Shows the invitation state of six family roles for the current baby and opens invite screens.
 * The presenter loads the relations, then calls showStatus once and showRelation once per
 * relation; showRelation picks the row by the relation's title and updateItemView restyles it by
 * status. Every invite screen is started with request code 10, which the presenter checks when a
 * result comes back and turns into further showRelation calls.
 */
package com.prinonia.dynamic.mvp.invite;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.Marker;
import app.base.navigation.ActivityNavigator;
import app.relation.view.SocialRelationView;

import com.prinonia.base.base.BaseActivity;
import com.prinonia.base.toolbar.ToolbarMenu;
import com.prinonia.base.widget.ClickItemView;
import com.prinonia.dynamic.R;
import com.prinonia.dynamic.R2;
import com.prinonia.dynamic.bean.BabySocialRelationModel;
import com.prinonia.dynamic.mvp.invite.all.InviteAllFamilyActivity;
import com.prinonia.dynamic.mvp.invite.someone.InviteSomeOneActivity;

import androidx.core.content.ContextCompat;

public class InviteFamilyActivity extends BaseActivity<SocialRelationView, InviteFamilyPresenter> implements SocialRelationView, Marker {


    /**
     * Fields stay public and non-final because InviteFamilyActivity_ViewBinding assigns them
     * directly and nulls them again on unbind.
     */
    @BindView(R2.id.tv_family_count)
    public TextView tvFamilyCount;
    @BindView(R2.id.item_mammy)
    public ClickItemView itemMammy;
    @BindView(R2.id.item_daddy)
    public ClickItemView itemDaddy;
    @BindView(R2.id.item_grandpa)
    public ClickItemView itemGrandpa;
    @BindView(R2.id.item_grandma)
    public ClickItemView itemGrandma;
    @BindView(R2.id.item_grandpa_s)
    public ClickItemView itemGrandpaS;
    @BindView(R2.id.item_grandma_s)
    public ClickItemView itemGrandmaS;
    @BindView(R2.id.tv_invite_all)
    public TextView tvInviteAll;

    @Override
    public int getLayoutId() {
        return R.layout.dyna_activity_invite_family;
    }


    @Override
    public void initView() {
        ToolbarMenu menu = new ToolbarMenu(this);
        // The toolbar entry opens the invite screen without a preselected role, unlike the row
        // clicks handled in onClick.
        menu.setTitleRes(R.string.dyna_nav_menu_invite_more).setOnClickListener(this::openInviteSomeOne);
        getToolbar().addMenus(menu);
    }


    private void openInviteSomeOne(View view) {
        // Request code 10 must match the check in InviteFamilyPresenter.onActivityResult, or the
        // returned relation is never shown.
        ActivityNavigator.startForResult(this, InviteSomeOneActivity.class, 10);
    }

    @Override
    public void showRelation(BabySocialRelationModel.BabySocialRelationBean bean) {
        // The title must equal one of the six exact role strings; any other title leaves every row
        // unchanged, and a null title throws because a switch on a String dereferences it.
        switch (bean.getTitle()) {
            case "妈妈":
                updateItemView(itemMammy, bean);
                break;
            case "爸爸":
                updateItemView(itemDaddy, bean);
                break;
            case "外公":
                updateItemView(itemGrandpaS, bean);
                break;
            case "外婆":
                updateItemView(itemGrandmaS, bean);
                break;
            case "爷爷":
                updateItemView(itemGrandpa, bean);
                break;
            case "奶奶":
                updateItemView(itemGrandma, bean);
                break;
            default:
                break;
        }
    }

    public final void updateItemView(ClickItemView itemView, BabySocialRelationModel.BabySocialRelationBean bean) {
        /**
         * 状态，0：未添加；1：已添加；2：已加入
         */
        String status = bean.getStatus();
        // Statuses 1 and 2 make the row unclickable and show the title followed by six
        // non-breaking spaces and the mobile number in grey. Status 0 sets only the label and the
        // invite text and does not make the row clickable again. Unknown statuses leave the row as
        // it was, and a null status throws.
        switch (status) {
            case "0":
                itemView.setLabel(bean.getTitle());
                itemView.setContent(getString(R.string.dyna_label_invite));
                itemView.setContentColor(ContextCompat.getColor(this, R.color.colorTitle));
                itemView.setArrowVisible(View.VISIBLE);
                break;
            case "1":
                itemView.setClickable(false);
                itemView.setLabel(Html.fromHtml(String.format("%s&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<span style='color:#cecfcf'>%s</span>", bean.getTitle(), bean.getMobile())));
                itemView.setContent(getString(R.string.dyna_label_invited));
                itemView.setContentColor(ContextCompat.getColor(this, R.color.colorImageDefaultDark));
                itemView.setArrowVisible(View.GONE);
                break;
            case "2":
                itemView.setClickable(false);
                itemView.setLabel(Html.fromHtml(String.format("%s&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<span style='color:#cecfcf'>%s</span>", bean.getTitle(), bean.getMobile())));
                itemView.setContent(getString(R.string.dyna_label_joined));
                itemView.setContentColor(ContextCompat.getColor(this, R.color.colorImageDefaultDark));
                itemView.setArrowVisible(View.GONE);
                break;
            default:
                break;
        }

    }


    @Override
    public void showStatus(String memberCount, boolean hasInvited) {
        // The text is the label resource, then memberCount (the joined count from the presenter),
        // then a fixed suffix; a null count is appended as the text null.
        tvFamilyCount.setText(getString(R.string.dyna_label_family_count) + memberCount + "人");
        // The invite-all link is shown only when the presenter's hasInvited rule holds.
        tvInviteAll.setVisibility(hasInvited ? View.VISIBLE : View.GONE);
    }

    /**
     * The annotation uses R2 ids for ButterKnife, while the comparisons below use R.id; the
     * binding class registers this handler on all seven views.
     */
    @OnClick({R2.id.item_mammy, R2.id.item_daddy, R2.id.item_grandma, R2.id.item_grandpa, R2.id.item_grandpa_s, R2.id.item_grandma_s, R2.id.tv_invite_all})
    public void onClick(View view) {
        if (view.getId() == R.id.item_mammy) {
            // Each role row passes its own role label as the argument, so the invite screen opens
            // for that role.
            ActivityNavigator.startForResultWithArgument(this, InviteSomeOneActivity.class, getString(R.string.dyna_label_mammy), 10);
        } else if (view.getId() == R.id.item_daddy) {
            ActivityNavigator.startForResultWithArgument(this, InviteSomeOneActivity.class, getString(R.string.dyna_label_daddy), 10);
        } else if (view.getId() == R.id.item_grandpa) {
            ActivityNavigator.startForResultWithArgument(this, InviteSomeOneActivity.class, getString(R.string.dyna_label_grandpa), 10);
        } else if (view.getId() == R.id.item_grandma) {
            ActivityNavigator.startForResultWithArgument(this, InviteSomeOneActivity.class, getString(R.string.dyna_label_grandma), 10);
        } else if (view.getId() == R.id.item_grandpa_s) {
            ActivityNavigator.startForResultWithArgument(this, InviteSomeOneActivity.class, getString(R.string.dyna_label_grandpa_s), 10);
        } else if (view.getId() == R.id.item_grandma_s) {
            ActivityNavigator.startForResultWithArgument(this, InviteSomeOneActivity.class, getString(R.string.dyna_label_grandma_s), 10);
        } else if (view.getId() == R.id.tv_invite_all) {
            // Passes the presenter's relation list, which stays null until the first query
            // succeeds.
            ActivityNavigator.startForResultWithArgument(this, InviteAllFamilyActivity.class, presenter.relationBeans, 10);
        }
    }
}
