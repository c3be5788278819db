/*
 * Binds PublicTextIssueActivity's views. The edit field and the publish text view are assigned to
 * the activity's fields, and the publish and back views get debounced click listeners that both
 * call the activity's onClick. unbind clears the fields and detaches both listeners.
 */
package com.prinonia.dynamic.mvp.issue.text;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinonia.dynamic.R;

public class PublicTextIssueActivity_ViewBinding implements Unbinder {
    public PublicTextIssueActivity target;
    
    public View publicView;
    
    public View backView;
    
    public PublicTextIssueActivity_ViewBinding(final PublicTextIssueActivity target,
                                               View source) {
        this.target = target;
        
        View view;
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'",
                EditText.class);
        // tv_public is both a field and a click target, so it is looked up once, cast for the
        // field, and then given the listener.
        view = Utils.findRequiredView(source, R.id.tv_public, "field 'tvPublic' and method 'onClick'");
        target.tvPublic = Utils.castView(view, R.id.tv_public, "field 'tvPublic'",
                TextView.class);
        publicView = view;
        // Debouncing collapses rapid repeated taps, so one burst of taps sends only one publish
        // request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Like the other lookups, this throws at bind time if the layout has no iv_back.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }
    
    @Override
    public void unbind() {
        PublicTextIssueActivity target = this.target;
        // Guards against a second unbind, which would otherwise call setOnClickListener on views
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.etContent = null;
        target.tvPublic = null;
        
        publicView.setOnClickListener(null);
        publicView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
