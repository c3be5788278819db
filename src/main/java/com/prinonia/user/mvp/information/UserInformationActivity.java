/*
 * Shows the user's portrait and lets the user replace it. The presenter calls showPortrait with an
 * image URL, both from the screen's opening arguments and after a successful upload. Tapping the
 * portrait row opens a PhotoObtainPopup anchored at the portrait image, and the presenter's
 * onActivityResult then reads the chosen photo and uploads it.
 */
package com.prinonia.user.mvp.information;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinonia.base.base.BaseActivity;
import com.prinonia.common.popup.PhotoObtainPopup;
import com.prinonia.user.R;
import com.prinonia.user.R2;

import app.glide.GlideHelper;
import app.glide.ImageLoadListener;
import app.base.Marker;
import app.base.channel.DensityUtils;
import app.core.user.mvp.information.UserInformationView;

public class UserInformationActivity extends BaseActivity<UserInformationView, UserInformationPresenter> implements
        UserInformationView, Marker {
    @BindView(R2.id.iv_portrait)
    public ImageView ivPortrait;

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_user_information;
    }

    @Override
    public void initView() {
    }

    @Override
    public void showPortrait(String url) {
        // Loads the image at 33 dp square, converted to pixels for this screen's density, and
        // shows a local placeholder until the load finishes.
        GlideHelper.with(this).load(url).listener(new ImageLoadListener(this)).override(DensityUtils.dp2px(this, 33), DensityUtils.dp2px(this, 33)).placeholder(R.mipmap.user_porfile_header).into(ivPortrait);
    }

    @OnClick({R2.id.ll_user_portrait})
    public void onClick(View view) {
        new PhotoObtainPopup(this, 1, true, true).showAtBottom(ivPortrait);
    }
}
