/*
 * Shows a popup with three buttons and hands the first two choices to a ChooseListener. It closes
 * after any button and after a tap on the popup's root view. The generated binding class wires the
 * three button ids to onClick, and initViews sets the root-view listener separately.
 */
package com.prinonia.baby.popup;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.prinonia.baby.R;
import com.prinonia.base.popup.BasePopup;

public class ImageOperateChoosePopup extends BasePopup {
    /**
     * May be null; onClick then dismisses without any callback.
     */
    public ChooseListener listener;

    public ImageOperateChoosePopup(Context context, ChooseListener listener) {
        super(context);

        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.baby_popup_image_operate_choose;
    }

    @Override
    public void initViews(View popupView) {
        popupView.setOnClickListener(view -> onDismissClick(view));
    }

    private void onDismissClick(View view) {
        dismiss();
    }

    /**
     * Cancel has no branch of its own: it reaches the same dismiss that the other two buttons run
     * after their callback.
     */
    @OnClick({R.id.tv_btn_big_image, R.id.tv_btn_upload, R.id.tv_btn_cancel})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_btn_big_image) {
            if (listener != null) {
                listener.onBigImageClick();
            }
        } else if (view.getId() == R.id.tv_btn_upload) {
            if (listener != null) {
                listener.onUploadClick();
            }
        }

        dismiss();
    }

    public interface ChooseListener {
        void onBigImageClick();

        void onUploadClick();
    }

    @Override
    public void onBeforeShow() {
    }
}
