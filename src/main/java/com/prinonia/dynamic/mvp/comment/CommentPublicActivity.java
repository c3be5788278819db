/*
 * Screen for writing a comment on a dynamic. The send view is enabled only while the text box
 * holds text, a click on it passes that text to the presenter, and the back view leaves the
 * screen.
 */
package com.prinonia.dynamic.mvp.comment;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinonia.base.base.BaseActivity;
import com.prinonia.dynamic.R;
import com.prinonia.dynamic.R2;

import app.core.base.text.SimpleTextWatcher;
import app.base.channel.StatusBarUtils;
import app.base.FinishableView;

public class CommentPublicActivity extends BaseActivity<FinishableView, CommentPublicPresenter> {

    @BindView(R2.id.et_comment)
    public EditText etComment;
    @BindView(R2.id.tv_public)
    public TextView tvPublic;

    @Override
    public int getLayoutId() {
        return R.layout.dyna_activity_comment_public;
    }

    @Override
    public void initView() {
        // The same dark color is used for the status bar and the navigation bar.
        StatusBarUtils.applyStatusBarColor(this, Color.parseColor("#3c3d3d"));
        StatusBarUtils.applyNavigationBarColor(this, Color.parseColor("#3c3d3d"));

        etComment.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // This is checked after every edit, so deleting all the text disables send again
                // and an empty comment cannot be sent from the button.
                tvPublic.setEnabled(!TextUtils.isEmpty(s.toString()));
            }
        });
    }

    /**
     * One handler serves both clickable views; the bindings forward back and send clicks here, and
     * the view id picks the action.
     */
    @OnClick
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (view.getId() == R.id.tv_public) {
            presenter.submitComment(etComment.getText().toString());
        }
    }
}
