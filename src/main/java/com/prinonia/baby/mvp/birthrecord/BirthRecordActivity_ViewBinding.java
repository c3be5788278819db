/*
 * Connects BirthRecordActivity to its layout. The constructor looks up each view by id in source,
 * stores it in the activity's fields, and routes clicks on eight of those views to target.onClick;
 * unbind later undoes all of this. The eight clickable views are also kept in this object's own
 * fields so unbind can detach their listeners, including the two upload buttons that have no
 * activity field. Calling unbind a second time throws IllegalStateException.
 */
package com.prinonia.baby.mvp.birthrecord;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinonia.baby.R;
import com.prinonia.baby.widget.VoicePlayer;
import com.prinonia.base.widget.NoScrollListView;

/**
 * @describe 视图绑定
 */
public class BirthRecordActivity_ViewBinding implements Unbinder {

    /**
     * The activity whose fields are filled. Unbind sets it to null, and that null is how a second
     * unbind is detected.
     */
    public BirthRecordActivity target;

    /**
     * These clickable views are held here only so unbind can remove their listeners. Each one is
     * assigned in the constructor, which unbind relies on when it dereferences them.
     */
    public View tvOpenVipView;
    public View ivFootImageView;
    public View ivHandImageView;
    public View ivPortraitImageView;
    public View ivInfoImageView;
    public View crySampleDownloadView;
    public View uploadBabyCryView;
    public View uploadParentVoiceView;


    /**
     * source is the root view searched for every id. A missing id makes Utils.findRequiredView
     * throw an IllegalStateException whose message includes the quoted field and method
     * description, and a view of the wrong class fails the cast in the same way.
     */
    public BirthRecordActivity_ViewBinding(final BirthRecordActivity target, View source) {
        this.target = target;

        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        // The view is found untyped first so the same View can be cast into the TextView field and
        // also kept here for the listener and for unbind.
        View tv_open_vip__view = Utils.findRequiredView(source, R.id.tv_open_vip, "field 'tvOpenVip' and method 'onClick'");
        target.tvOpenVip = Utils.castView(tv_open_vip__view, R.id.tv_open_vip, "field 'tvOpenVip'", TextView.class);
        this.tvOpenVipView = tv_open_vip__view;
        // DebouncingOnClickListener drops a click that arrives before the main thread has finished
        // with the previous one, so a double tap reaches onClick once. Every clickable view calls
        // the same target.onClick, which receives the tapped view to tell them apart.
        tv_open_vip__view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View iv_foot_image_view = Utils.findRequiredView(source, R.id.iv_foot_image, "field 'ivFootImage' and method 'onClick'");
        target.ivFootImage = Utils.castView(iv_foot_image_view, R.id.iv_foot_image, "field 'ivFootImage'", ImageView.class);
        this.ivFootImageView = iv_foot_image_view;
        iv_foot_image_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Label views are only assigned and get no listener, so unbind just clears their fields.
        target.tvLabelFootImage = Utils.findRequiredViewAsType(source, R.id.tv_label_foot_image, "field 'tvLabelFootImage'", TextView.class);

        View iv_hand_image_view = Utils.findRequiredView(source, R.id.iv_hand_image, "field 'ivHandImage' and method 'onClick'");
        target.ivHandImage = Utils.castView(iv_hand_image_view, R.id.iv_hand_image, "field 'ivHandImage'", ImageView.class);
        this.ivHandImageView = iv_hand_image_view;
        iv_hand_image_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.tvLabelHandImage = Utils.findRequiredViewAsType(source, R.id.tv_label_hand_image, "field 'tvLabelHandImage'", TextView.class);
        View iv_portrait_image_view = Utils.findRequiredView(source, R.id.iv_portrait_image, "field 'ivPortraitImage' and method 'onClick'");
        target.ivPortraitImage = Utils.castView(iv_portrait_image_view, R.id.iv_portrait_image, "field 'ivPortraitImage'", ImageView.class);
        this.ivPortraitImageView = iv_portrait_image_view;
        iv_portrait_image_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.tvLabelPortraitImage = Utils.findRequiredViewAsType(source, R.id.tv_label_portrait_image, "field 'tvLabelPortraitImage'", TextView.class);

        View iv_info_image_view = Utils.findRequiredView(source, R.id.iv_info_image, "field 'ivInfoImage' and method 'onClick'");
        target.ivInfoImage = Utils.castView(iv_info_image_view, R.id.iv_info_image, "field 'ivInfoImage'", ImageView.class);
        this.ivInfoImageView = iv_info_image_view;
        iv_info_image_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.tvLabelInfoImage = Utils.findRequiredViewAsType(source, R.id.tv_label_info_image, "field 'tvLabelInfoImage'", TextView.class);
        target.tvLineTransport = Utils.findRequiredViewAsType(source, R.id.tv_line_transport, "field 'tvLineTransport'", TextView.class);
        target.tvTransport = Utils.findRequiredViewAsType(source, R.id.tv_transport, "field 'tvTransport'", TextView.class);
        // The cry list and cry player are bound as required, so the layout must contain both ids
        // or binding throws.
        target.cryListView = Utils.findRequiredViewAsType(source, R.id.cry_list_view, "field 'cryListView'", NoScrollListView.class);
        target.cryPlayer = Utils.findRequiredViewAsType(source, R.id.cry_player, "field 'cryPlayer'", VoicePlayer.class);

        View cry_sample_download_view = Utils.findRequiredView(source, R.id.cry_sample_download, "field 'crySampleDownload' and method 'onClick'");
        target.crySampleDownload = Utils.castView(cry_sample_download_view, R.id.cry_sample_download, "field 'crySampleDownload'", ImageView.class);
        this.crySampleDownloadView = cry_sample_download_view;
        cry_sample_download_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.parentSayPlayer = Utils.findRequiredViewAsType(source, R.id.parent_say_player, "field 'parentSayPlayer'", VoicePlayer.class);
        // Unlike crySampleDownload, parentSayDownload gets only its field; this binding attaches
        // no click listener to it.
        target.parentSayDownload = Utils.findRequiredViewAsType(source, R.id.parent_say_download, "field 'parentSayDownload'", ImageView.class);

        // The upload buttons have no activity field and are stored only here, so the description
        // string names just the method for the error message.
        this.uploadBabyCryView = Utils.findRequiredView(source, R.id.tv_upload_baby_cry, "method 'onClick'");
        this.uploadBabyCryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        this.uploadParentVoiceView = Utils.findRequiredView(source, R.id.tv_upload_parent_voice, "method 'onClick'");
        this.uploadParentVoiceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    @Override
    public void unbind() {
        // Copying this.target and then nulling it before any clearing makes a repeated call hit
        // the exception instead of clearing the fields twice.
        BirthRecordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the activity's view fields drops its references into the layout.
        target.scrollView = null;
        target.tvOpenVip = null;
        target.ivFootImage = null;
        target.tvLabelFootImage = null;
        target.ivHandImage = null;
        target.tvLabelHandImage = null;
        target.ivPortraitImage = null;
        target.tvLabelPortraitImage = null;
        target.ivInfoImage = null;
        target.tvLabelInfoImage = null;
        target.tvLineTransport = null;
        target.tvTransport = null;
        target.cryListView = null;
        target.cryPlayer = null;
        target.crySampleDownload = null;
        target.parentSayPlayer = null;
        target.parentSayDownload = null;

        // Each anonymous listener holds target, so removing the listener keeps a view that
        // outlives unbind from keeping the activity reachable.
        this.tvOpenVipView.setOnClickListener(null);
        this.tvOpenVipView = null;
        this.ivFootImageView.setOnClickListener(null);
        this.ivFootImageView = null;
        this.ivHandImageView.setOnClickListener(null);
        this.ivHandImageView = null;
        this.ivPortraitImageView.setOnClickListener(null);
        this.ivPortraitImageView = null;
        this.ivInfoImageView.setOnClickListener(null);
        this.ivInfoImageView = null;
        this.crySampleDownloadView.setOnClickListener(null);
        this.crySampleDownloadView = null;
        this.uploadBabyCryView.setOnClickListener(null);
        this.uploadBabyCryView = null;
        this.uploadParentVoiceView.setOnClickListener(null);
        this.uploadParentVoiceView = null;
    }

}
