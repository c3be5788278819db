/*
 * Wires the detail activity's view fields and click handling from a source view, and undoes that
 * wiring on unbind. The constructor looks up each view by id, stores it in a field of the
 * activity, and gives four views a debouncing click listener that forwards to the activity's
 * onClick. Those four views are also kept in this object's fields so unbind can detach their
 * listeners later. unbind clears every field and listener it set, and it may run only once.
 */
package com.prinonia.dynamic.mvp.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinonia.base.flowlayout.TagFlowLayout;
import com.prinonia.base.widget.NoScrollListView;
import com.prinonia.dynamic.R;

public class DynamicItemDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a second unbind call is detected.
     */
    public DynamicItemDetailActivity target;

    /**
     * Kept here only so unbind can remove this view's click listener.
     */
    public View viewTvSend;

    public View viewTvVisibleToWho;

    public View viewTvDelete;

    public View viewIvOperate;

    public DynamicItemDetailActivity_ViewBinding(DynamicItemDetailActivity target, View source) {
        this.target = target;

        View view;
        // Throws if no view has this id or if the view is not a ScrollView; the quoted text names
        // the field in that error message.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
        // tv_send is both a field and a click source, so it is looked up once as a plain View and
        // then cast.
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        viewTvSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four listeners call the same onClick and pass the clicked view, so that one
                // handler serves all of them.
                target.onClick(v);
            }
        });
        target.clLikesAndComments = Utils.findRequiredViewAsType(source, R.id.cl_likes_and_comments, "field 'clLikesAndComments'", ConstraintLayout.class);
        target.ivLikeIcon = Utils.findRequiredViewAsType(source, R.id.iv_like_icon, "field 'ivLikeIcon'", ImageView.class);
        target.tflLiker = Utils.findRequiredViewAsType(source, R.id.tfl_liker_portrait, "field 'tflLiker'", TagFlowLayout.class);
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target.ivCommentIcon = Utils.findRequiredViewAsType(source, R.id.iv_comment_icon, "field 'ivCommentIcon'", ImageView.class);
        target.lvComment = Utils.findRequiredViewAsType(source, R.id.lv_comment, "field 'lvComment'", NoScrollListView.class);
        // tv_visible_to_who is only a click source, so no field on the activity receives it.
        view = Utils.findRequiredView(source, R.id.tv_visible_to_who, "method 'onClick'");
        viewTvVisibleToWho = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
        viewTvDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_operate, "method 'onClick'");
        viewIvOperate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy is taken before the field is nulled, so the clearing below still has a
        // target to work on.
        DynamicItemDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");}
        this.target = null;

        target.scrollView = null;
        target.etComment = null;
        target.tvSend = null;
        target.clLikesAndComments = null;
        target.ivLikeIcon = null;
        target.tflLiker = null;
        target.vLine = null;
        target.ivCommentIcon = null;
        target.lvComment = null;

        // The listeners are anonymous classes that capture the activity, so each is removed to
        // drop those references.
        viewTvSend.setOnClickListener(null);
        viewTvSend = null;
        viewTvVisibleToWho.setOnClickListener(null);
        viewTvVisibleToWho = null;
        viewTvDelete.setOnClickListener(null);
        viewTvDelete = null;
        viewIvOperate.setOnClickListener(null);
        viewIvOperate = null;
    }


}
