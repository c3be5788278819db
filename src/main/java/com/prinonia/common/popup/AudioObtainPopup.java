/*
 * Offers two ways to get audio: recording it or picking an existing file. A tap on the record or
 * select button asks for a permission group and shows a rationale message. The callback starts the
 * recorder screen with request code 101, or the audio picker with request code 100, only when the
 * permission is granted. The hosting Activity's onActivityResult therefore receives the outcome.
 * The popup dismisses itself after any button tap.
 */
package com.prinonia.common.popup;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.prinonia.base.popup.BasePopup;
import com.prinonia.common.R;
import com.prinonia.common.mvp.audiorecord.AudioRecordActivity;

import com.dalravik.picker.AudioPicker;
import app.base.channel.PermissionUtils;
import app.base.navigation.ActivityNavigator;

public class AudioObtainPopup extends BasePopup {

    public AudioObtainPopup(Context context) {
        super(context);
    }

    @Override
    public void initViews(View popupView) {
        // Taps on the root view itself, outside the buttons, close the popup.
        popupView.setOnClickListener(this::onCloseClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.comm_popup_audio_obtain;
    }

    private void onCloseClick(View v){
        dismiss();
    }

    private void openRecord(boolean granted){
        if (granted){
            // The context is cast to Activity, so the popup must be built with an Activity context
            // or this cast throws ClassCastException.
            ActivityNavigator.startForResult((Activity) context, AudioRecordActivity.class, 101);
        }
    }

    private void openAudioSelect(boolean granted){
        if (granted){
            AudioPicker.from((Activity) context).forResult(100);
        }
    }

    @Override
    public void onBeforeShow() {
    }

    @OnClick({R.id.tv_btn_record, R.id.tv_btn_select, R.id.tv_btn_cancel})
    public void onClick(View v) {
        if (v.getId() == R.id.tv_btn_record){
            PermissionUtils.requestPermissions((Activity) context, PermissionUtils.PermissionGroups.audioStoragePermissions,
                    "示例应用将需要手机麦克风和存储的访问权限，以便您能够录音并保存",
                    this::openRecord);
        } else if (v.getId() == R.id.tv_btn_select){
            PermissionUtils.requestPermissions((Activity) context, PermissionUtils.PermissionGroups.readStoragePermissions,
                    "示例应用将需要手机存储的访问权限，以便您能够选择手机上的音频文件",
                    this::openAudioSelect);
        }
        // Dismiss runs right after the permission request is issued, without waiting for its
        // callback. It also serves the cancel button, which has no branch of its own.
        dismiss();
    }
}
