/*
 * Connects AudioDetailActivity's view fields to the views in its layout and sends clicks on the
 * previous, next and play buttons to the activity's onClick. The constructor looks up each
 * required view by id and fails with the given field description if the view is missing or of the
 * wrong type. The three clickable views are kept in fields so that unbind can detach their
 * listeners. unbind also clears every bound field and may run only once.
 */
package com.prinonia.baby.mvp.read.detail.audio;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinonia.baby.R;
import com.prinonia.base.widget.WaveView;

public class AudioDetailActivity_ViewBinding implements Unbinder {
    public AudioDetailActivity target;

    /**
     * Holds the previous button so that unbind can remove its click listener.
     */
    public View view2131231119;

    /**
     * Holds the next button so that unbind can remove its click listener.
     */
    public View view2131231126;

    /**
     * Holds the play button so that unbind can remove its click listener.
     */
    public View view2131231125;

    public AudioDetailActivity_ViewBinding(final AudioDetailActivity target, View source) {
        this.target = target;

        View view;
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.draw_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.flLoadView = Utils.findRequiredViewAsType(source, R.id.fl_load_view, "field 'flLoadView'", FrameLayout.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_card_logo, "field 'ivLogo'", ImageView.class);
        // The lookup and the cast are done as separate steps, so the same View can be both stored
        // for unbinding and given a listener. The description names the field and the method for
        // the error message.
        view = Utils.findRequiredView(source, R.id.iv_previous, "field 'ivPrevious' and method 'onClick'");
        target.ivPrevious = Utils.castView(view, R.id.iv_previous, "field 'ivPrevious'", ImageView.class);
        view2131231119 = view;
        // Butterknife's debouncing listener drops rapid repeated clicks before passing one on to
        // the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onClick'");
        target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
        view2131231126 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onClick'");
        target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        view2131231125 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.waveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'waveView'", WaveView.class);
        target.lvDirectory = Utils.findRequiredViewAsType(source, R.id.lv_directory, "field 'lvDirectory'", ListView.class);
    }

    @Override
    public void unbind() {
        AudioDetailActivity target = this.target;
        // A second call to unbind fails here, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.drawerLayout = null;
        target.flLoadView = null;
        target.ivLogo = null;
        target.ivPrevious = null;
        target.ivNext = null;
        target.ivPlay = null;
        target.waveView = null;
        target.lvDirectory = null;

        // Detaching the listeners stops these views from keeping the activity reachable through
        // the anonymous listener objects.
        view2131231119.setOnClickListener(null);
        view2131231119 = null;
        view2131231126.setOnClickListener(null);
        view2131231126 = null;
        view2131231125.setOnClickListener(null);
        view2131231125 = null;
    }
}
