/*
 * Dialog offering three ways to add content, wired by ButterKnife through its generated binding
 * class. A tap first dismisses the dialog. The write option then reports 0 at once. Camera and
 * album first ask for the runtime permissions they need, then report 1 or 2 only when those are
 * granted; a denial reports nothing.
 */
package com.prinonia.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.prinonia.common.R;

import app.base.channel.PermissionUtils;
import app.base.dialog.BaseDialog;

public class PublicTypeChooseDialog extends BaseDialog {

    public OnTypeChosenListener listener;
    public Activity activity;

    /**
     * The context is cast to Activity because the permission request needs one, so passing any
     * other Context throws ClassCastException.
     */
    public PublicTypeChooseDialog(Context context) {
        super(context, R.style.CustomDialogWithBackground);
        this.activity = (Activity) context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.comm_dialog_public_type_choose;
    }

    @Override
    public void prepare() {

    }

    /**
     * A tap outside or the back key closes the dialog without reporting any choice.
     */
    @Override
    public void onViewReady(View view) {
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    public void setListener(OnTypeChosenListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.tv_write, R.id.tv_camera, R.id.tv_album})
    public void onClick(View view) {
        dismiss();
        // Without a listener the dialog still closes, but no permission is requested.
        if (listener == null) return;
        if (view.getId() == R.id.tv_write) {
            listener.onTypeChosen(0);
        } else if (view.getId() == R.id.tv_camera) {
            PermissionUtils.requestPermissions(activity, PermissionUtils.PermissionGroups.cameraAudioStoragePermissions,
                    "母婴助手将需要手机摄像头，麦克风和存储的访问权限，以便您能够拍摄并保存照片或者视频",
                    this::handleCameraPermission);
        } else if (view.getId() == R.id.tv_album) {
            PermissionUtils.requestPermissions(activity, PermissionUtils.PermissionGroups.readStoragePermissions,
                    "母婴助手将需要手机存储的访问权限，以便您能够选择手机上的照片或者视频",
                    this::handleAlbumPermission);
        }
    }

    private void handleCameraPermission(boolean granted) {
        if (granted) listener.onTypeChosen(1);
    }

    private void handleAlbumPermission(boolean granted) {
        if (granted) listener.onTypeChosen(2);
    }

    public interface OnTypeChosenListener {
        void onTypeChosen(int type);
    }
}
