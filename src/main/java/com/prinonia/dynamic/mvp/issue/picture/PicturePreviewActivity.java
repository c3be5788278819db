/*
 * Full-screen preview of a captured picture: the presenter passes the file path to showPhone,
 * which loads it into the bound image view. The cancel button closes the screen, and the ok button
 * asks the presenter to upload and publish the picture.
 */
package com.prinonia.dynamic.mvp.issue.picture;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinonia.base.base.BaseActivity;
import app.glide.GlideHelper;
import app.phone.view.PhoneView;
import com.prinonia.dynamic.R;
import com.prinonia.dynamic.R2;

import java.io.File;

public class PicturePreviewActivity extends BaseActivity<PhoneView, PicturePreviewPresenter>
        implements PhoneView {
    
    @BindView(R2.id.iv_picture)
    public ImageView ivPicture;
    
    @Override
    public int getLayoutId() {
        return R.layout.dyna_activity_picture_preview;
    }
    
    @Override
    public void initView() {
        setSkipExitAnimation(true);
    }
    
    @Override
    public void showPhone(String picturePath) {
        // Loads from the local file rather than a URL, and the black placeholder fills the view
        // until the image is decoded.
        GlideHelper.with(this).load(new File(picturePath))
                .placeholder(new ColorDrawable(Color.BLACK)).into(ivPicture);
    }
    
    @OnClick
    public void onClick(View view) {
        // Both bound buttons arrive at this one method, so the view id decides the action; cancel
        // leaves without any upload.
        if (view.getId() == R.id.iv_cancel) {
            finish();
        } else if (view.getId() == R.id.iv_ok) {
            presenter.publishPicture();
        }
    }
}
