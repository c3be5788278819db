/*
 * Offers taking a photo with the system camera or picking photos from an album picker. Each button
 * starts a permission request with a rationale. When granted, openCamera launches
 * ACTION_IMAGE_CAPTURE with request code 99, writing into a fresh timestamped JPEG whose path is
 * kept in the static photoPath. openAlbum instead starts PhotoPicker with request code 98, using
 * the configured count, preselection, crop and preview flags. Results arrive in the hosting
 * Activity, which must be the context passed in.
 */
package com.prinonia.common.popup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import butterknife.OnClick;

import com.prinonia.base.popup.BasePopup;
import com.prinonia.common.R;
import com.bramerel.picker.entity.Photo;

import app.base.channel.PermissionUtils;
import app.base.channel.StorageUtils;
import app.file.FileUriUtils;
import photopicker.ui.PhotoPicker;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PhotoObtainPopup extends BasePopup {
    /**
     * Static, so the result handler can read the target file path after this popup instance is
     * gone. Each camera launch overwrites it.
     */
    public static String photoPath;

    public int selectMode = 0;
    public int maxCount = 1;
    public boolean cropEnabled = false;
    public boolean previewEnabled = false;
    public ArrayList<Photo> selectedPhotos;

    /**
     * This constructor leaves selectedPhotos null.
     */
    public PhotoObtainPopup(Context context, int maxCount, boolean cropEnabled, boolean previewEnabled) {
        super(context);
        this.maxCount = maxCount;
        this.cropEnabled = cropEnabled;
        this.previewEnabled = previewEnabled;
    }

    /**
     * Use this constructor when earlier picks should be preselected; crop and preview stay false.
     */
    public PhotoObtainPopup(Context context, int maxCount, ArrayList<Photo> selectedPhotos) {
        super(context);
        this.maxCount = maxCount;
        this.selectedPhotos = selectedPhotos;
    }

    @Override
    public void initViews(View popupView) {
        popupView.setOnClickListener(this::onCancelClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.comm_popup_photo_obtain;
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void openAlbum(boolean granted) {
        if (granted) {
            PhotoPicker.from((Activity) context).
                    maxCount(maxCount).
                    selectedPhotos(selectedPhotos).
                    cropEnabled(cropEnabled).
                    previewEnabled(previewEnabled).
                    forResult(98);
        }
    }

    private void openCamera(boolean granted) {
        if (granted) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The "picture" subfolder under the storage directory is created on first use.
            File file = new File(StorageUtils.getStorageDir(context, true), "picture");
            if(!file.exists()){
                file.mkdirs();
            }
            // A capture at 14:05:09 gives a 14-digit name ending in 140509, followed by ".JPEG".
            File imageFile = new File(file, createImageName() + ".JPEG");
            // Stored before launch because, with EXTRA_OUTPUT set, the camera's result intent need
            // not carry the file location.
            photoPath = imageFile.getAbsolutePath();
            // FileUriUtils turns the file into the URI that the camera app writes the full image
            // to.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUriUtils.getUri(context, imageFile));
            ((Activity) context).startActivityForResult(intent, 99);
        }
    }

    public final String createImageName() {
        // The name has second resolution, so two captures within the same second produce the same
        // file name.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        return format.format(new Date());
    }

    @Override
    public void onBeforeShow() {
    }

    @OnClick({R.id.tv_btn_camera, R.id.tv_btn_album, R.id.tv_btn_cancel})
    public void onClick(View v) {
        if (v.getId() == R.id.tv_btn_camera) {
            requestCameraPermission();
        } else if (v.getId() == R.id.tv_btn_album) {
            PermissionUtils.requestPermissions((Activity) context, PermissionUtils.PermissionGroups.readStoragePermissions,
                    "示例应用将需要手机存储的访问权限，以便您能够选择手机上的照片或者视频",
                    this::openAlbum);
        }
        // Dismiss runs without waiting for the permission result. The cancel button has no branch
        // and only reaches this line.
        dismiss();
    }

    // Only the photo mode (0) opens the camera
    public final void requestCameraPermission() {
        if (selectMode == 0) {
            PermissionUtils.requestPermissions((Activity) context, PermissionUtils.PermissionGroups.cameraPermissions,
                    "示例应用将需要手机摄像头访问权限，以便您能够拍摄照片",
                    this::openCamera);
        }
    }
}
