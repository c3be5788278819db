/*
 * Wires VideoPreviewActivity's views. The constructor assigns the video view field and attaches
 * debounced click listeners to the cancel and ok views, both forwarding to the activity's onClick.
 * unbind clears the field and detaches both listeners, and it may run only once.
 */
package com.prinonia.dynamic.mvp.issue.video;

import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinonia.dynamic.R;

public class VideoPreviewActivity_ViewBinding implements Unbinder {
    public VideoPreviewActivity target;
    
    public View cancelView;
    
    public View okView;
    
    public VideoPreviewActivity_ViewBinding(final VideoPreviewActivity target, View source) {
        this.target = target;
        
        View view;
        // The findRequired* helpers throw when the id is missing, so a layout lacking video_view,
        // iv_cancel or iv_ok fails here at bind time.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'",
                VideoView.class);
        view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onClick'");
        cancelView = view;
        // Debouncing collapses rapid repeated taps, so a quick double tap on ok triggers only one
        // onClick.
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
        VideoPreviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled first, so a repeated unbind hits the check above instead of touching
        // released views.
        this.target = null;
        
        target.videoView = null;
        
        cancelView.setOnClickListener(null);
        cancelView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
