/*
 * Wires PicturePreviewActivity's views. The constructor fills the image field and attaches
 * debounced click listeners to the cancel and ok views, both forwarding to the activity's single
 * onClick, and unbind undoes all of it. The two listener views are kept in fields so unbind can
 * detach them later.
 */
package com.prinonia.dynamic.mvp.issue.picture;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinonia.dynamic.R;

public class PicturePreviewActivity_ViewBinding implements Unbinder {
    public PicturePreviewActivity target;
    
    public View cancelView;
    
    public View okView;
    
    public PicturePreviewActivity_ViewBinding(final PicturePreviewActivity target, View source) {
        this.target = target;
        
        View view;
        // The findRequired* helpers throw when the layout lacks the id, so a layout missing
        // iv_picture, iv_cancel or iv_ok fails at bind time instead of on first use.
        target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'",
                ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onClick'");
        cancelView = view;
        // The debounced listener collapses rapid repeated taps, so a double tap on ok does not
        // publish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ok, "method 'onClick'");
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }
    
    @Override
    public void unbind() {
        PicturePreviewActivity target = this.target;
        // A second unbind throws here because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.ivPicture = null;
        
        cancelView.setOnClickListener(null);
        cancelView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
