/*
 * Screen for writing a text-only dynamic. The publish button stays disabled while the input is
 * empty, the input is capped at 400 characters, and tapping publish hands the current text to the
 * presenter.
 */
package com.prinonia.dynamic.mvp.issue.text;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinonia.base.base.BaseActivity;
import app.base.FinishableView;
import app.core.base.text.SimpleTextWatcher;
import com.prinonia.dynamic.R;
import com.prinonia.dynamic.R2;

public class PublicTextIssueActivity extends BaseActivity<FinishableView, PublicTextIssuePresenter>
        implements FinishableView {
    
    @BindView(R2.id.et_content)
    public EditText etContent;
    @BindView(R2.id.tv_public)
    public TextView tvPublic;
    
    @Override
    public int getLayoutId() {
        return R.layout.dyna_activity_public_text_dynamic;
    }
    
    @Override
    public void initView() {
        // Starts disabled because the field begins empty; the watcher below turns it back on as
        // soon as any text is present.
        tvPublic.setEnabled(false);
        tvPublic.setClickable(false);
        etContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String content = editable.toString();
                tvPublic.setEnabled(!TextUtils.isEmpty(content));
                tvPublic.setClickable(!TextUtils.isEmpty(content));
                // cap the content at 400 characters
                if (!TextUtils.isEmpty(editable.toString())
                        && editable.toString().length() > 400) {
                    // Replacing the text runs this watcher again, now with exactly 400 characters,
                    // so the check fails and it stops after one round. For example, pasting 450
                    // characters keeps the first 400.
                    etContent.setText(editable.toString().subSequence(0, 400));
                }
            }
        });
    }
    
    @OnClick
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            // Back goes through onBackPressed rather than finish, so the activity's normal back
            // handling still applies.
            onBackPressed();
        } else if (view.getId() == R.id.tv_public) {
            presenter.publicText(etContent.getText().toString());
        }
    }
}
