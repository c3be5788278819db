/*
 * Drives the portrait screen. handleArguments shows an initial portrait URL, and onActivityResult
 * finds a photo path for one of two request codes. uploadPortrait sends the file, then links the
 * returned file id to the cached mobile number. It then shows the new URL and posts it on EventBus
 * so other screens can refresh. Request 99 falls back to the static path held in PhotoObtainPopup
 * and clears that path when the result is not OK.
 */
package com.prinonia.user.mvp.information;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.prinonia.base.base.BaseNetPresenter;
import com.prinonia.base.net.BaseObserver;
import com.prinonia.common.api.CommonApi;
import com.prinonia.common.bean.FileUploadModel;
import com.prinonia.common.popup.PhotoObtainPopup;
import com.prinonia.user.api.UserApi;
import com.prinonia.user.bean.UserLogoUpdateModel;
import com.prinonia.user.eventbus.UserInfoUpdateEvent;

import app.network.ServiceFactory;
import app.base.channel.ImageUtils;
import app.base.channel.LogUtils;
import app.cache.StringCache;
import app.core.user.mvp.information.UserInformationView;
import photopicker.ui.PhotoPicker;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class UserInformationPresenter extends BaseNetPresenter<UserInformationView> {


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 98 reads its path through PhotoPicker, while 99 reads the "data" extra or the path
        // stored by the popup.
        if (requestCode == 98) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Nothing is uploaded on a non-OK result or null data; the path comes from the
                // photo PhotoPicker reads out of the result Intent.
                uploadPortrait(PhotoPicker.getSelectedPhoto(data).getPath());
            }
        } else if (requestCode == 99) {
            // Clearing the shared static path here means a later result cannot fall back to a
            // photo the user backed out of.
            if (resultCode != Activity.RESULT_OK) {
                PhotoObtainPopup.photoPath = null;
                return;
            }
            String photoPath;
            if (data != null) {
                photoPath = data.getStringExtra("data");
            } else {
                photoPath = "";
            }
            // A null Intent yields "", and an empty or absent "data" extra takes the same route,
            // falling back to PhotoObtainPopup.photoPath.
            if (TextUtils.isEmpty(photoPath)) {
                photoPath = PhotoObtainPopup.photoPath;
            }
            ImageUtils.compressImage(photoPath, 480, 720, 800);
            uploadPortrait(photoPath);
        }
    }

    @Override
    public void handleArguments(Object arguments) {
        // When present, the argument must be a String, since any other type fails the cast; an
        // empty URL leaves the image view unchanged.
        if (arguments != null) {
            String url = (String) arguments;
            if (!TextUtils.isEmpty(url)) {
                view.showPortrait(url);
            }
        }
    }

    public final void uploadPortrait(String photoPath) {
        LogUtils.logInfo("upload","upload");
        // Chains two requests, and flatMap starts the logo update only after the upload emits its
        // model. A failed upload never reaches updateUserLogo, and its error goes on to the
        // observer.
        subscribe(ServiceFactory.createService(CommonApi.class).uploadFile(createImagePart(photoPath)).flatMap(new Function<FileUploadModel, ObservableSource<UserLogoUpdateModel>>() {
            @Override
            public ObservableSource<UserLogoUpdateModel> apply(FileUploadModel fileUploadModel) {
                // The mobile number is read inside apply, so it is taken when the upload finishes,
                // not when uploadPortrait is called.
                String mobile = StringCache.getInstance().get("mobile");
                return ServiceFactory.createService(UserApi.class).updateUserLogo(mobile, fileUploadModel.getId());
            }
        }), new BaseObserver<UserLogoUpdateModel>(activity) {
            @Override
            public void onSuccess(UserLogoUpdateModel model) {
                // Updates this screen first, then posts the same URL for subscribers elsewhere.
                view.showPortrait(model.getUrl());
                EventBus.getDefault().post(new UserInfoUpdateEvent(model.getUrl()));
            }
        });
    }
}
