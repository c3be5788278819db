/*
 * A small like/comment action popup shown beside an anchor view for one list item. The caller sets
 * a listener and the item position, optionally updates the like label with setLikeState, then
 * calls show(anchor). A tap on either action dismisses the popup and reports type 1 for like or 2
 * for comment, together with the stored position. Both labels are text whose leading "icon"
 * placeholder carries an image span.
 */
package com.prinonia.common.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinonia.base.popup.BasePopup;
import com.prinonia.common.R;
import com.prinonia.common.R2;

import app.base.channel.DensityUtils;
import app.base.channel.SpanUtils;
import app.span.CenteredImageSpan;

public class DynamicItemOperatePopup extends BasePopup {
    @BindView(R2.id.tv_like)
    public TextView tvLike;
    @BindView(R2.id.tv_comment)
    public TextView tvComment;

    /**
     * May stay null; onClick then only dismisses.
     */
    public OperateListener operateListener;
    /**
     * Stays -1 until setPosition is called, and is passed to the listener unchanged.
     */
    public int position = -1;

    public DynamicItemOperatePopup(Context context) {
        super(context);
    }

    @Override
    public void initViews(View popupView) {
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The range 0 to 4 covers the four characters of the "icon" placeholder, which the
        // CenteredImageSpan draws as the icon.
        tvLike.setText(SpanUtils.applyImageSpan("icon 赞", new CenteredImageSpan(context, R.mipmap.comm_like), 0, 4));
        tvComment.setText(SpanUtils.applyImageSpan("icon 评论", new CenteredImageSpan(context, R.mipmap.comm_comment), 0, 4));
    }

    @Override
    public int getLayoutId() {
        return R.layout.comm_popup_dynamic_item_like_comment;
    }

    @Override
    public void onBeforeShow() {

    }

    @OnClick({R2.id.tv_like, R2.id.tv_comment})
    public void onClick(View v) {
        // Dismiss happens before the listener check, so the popup closes even when no listener is
        // set.
        dismiss();
        if (operateListener == null) {
            return;
        }
        if(v.getId() == R.id.tv_like){
            operateListener.onOperate(1, position);
        } else if(v.getId() == R.id.tv_comment){
            operateListener.onOperate(2, position);
        }
    }

    public void setLikeState(boolean isLiked) {
        if (!isLiked) {
            tvLike.setText(SpanUtils.applyImageSpan("icon 赞", new CenteredImageSpan(context, R.mipmap.comm_like), 0, 4));
        } else {
            // Only the text after the icon changes; both states use the same like icon.
            tvLike.setText(SpanUtils.applyImageSpan("icon 取消", new CenteredImageSpan(context, R.mipmap.comm_like), 0, 4));
        }
    }

    public void setOperateListener(OperateListener operateListener) {
        this.operateListener = operateListener;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void show(View v) {
        setAnimationStyle(R.style.commScaleFromRight);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        int[] location = new int[2];
        // location receives the anchor's left x and top y in screen pixels. For an anchor at
        // x=900px on a density-3 screen, 126dp is 378px, so the popup's left edge lands at x=522,
        // with y equal to the anchor's top.
        v.getLocationOnScreen(location);
        // Shown 126dp to the left of the anchor, on the same line
        showAtLocation(v, Gravity.NO_GRAVITY, location[0] - DensityUtils.dpToPx(context, 126), location[1]);
    }

    public interface OperateListener {
        void onOperate(int type, int position);
    }
}
