/*
 * Connects an EBookDetailActivity to its two layout views. The constructor stores the web
 * container and the download stub into the activity, and unbind sets them and the stored activity
 * to null, failing if it is called a second time.
 */
package com.prinonia.baby.mvp.ebook.detail;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.prinonia.baby.R;

public class EBookDetailActivity_ViewBinding implements Unbinder {
    public EBookDetailActivity target;

    public EBookDetailActivity_ViewBinding(EBookDetailActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails if the layout lacks the view or the view has another type.
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
        target.vsDownload = Utils.findRequiredViewAsType(source, R.id.vs_download, "field 'vsDownload'", ViewStub.class);
    }

    @Override
    public void unbind() {
        EBookDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.flContainer = null;
        target.vsDownload = null;
    }
}
