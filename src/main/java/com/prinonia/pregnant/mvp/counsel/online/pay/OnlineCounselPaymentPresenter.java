/*
 * Collects a description and up to three photos, creates a consultation request, and opens a
 * payment order for it. submit checks the input. Without photos it creates the counsel directly.
 * With photos it uploads them one by one, joins their ids, and then creates the counsel. Either
 * way the returned ask id goes into createOrder. photos is the real selection, while displayPhotos
 * is the grid copy with an empty add cell. uploadedIds doubles as a cursor into photos and is
 * cleared whenever photos change. handleArguments must run first, to set doctorId, price and
 * displayPhotos.
 */
package com.prinonia.pregnant.mvp.counsel.online.pay;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.prinonia.base.base.BaseArgument;
import com.prinonia.base.custom.CustomToast;
import com.prinonia.base.dialog.CustomProgressDialog;
import com.prinonia.base.net.BaseModel;
import com.prinonia.base.net.BaseObserver;
import com.prinonia.common.api.CommonApi;
import com.prinonia.common.bean.FileUploadModel;
import com.prinonia.common.mvp.pay.BasePayPresenter;
import com.prinonia.common.popup.PhotoObtainPopup;
import com.prinonia.pregnant.R;
import com.prinonia.pregnant.api.PregnantApi;
import com.prinonia.pregnant.bean.CounselServerDetailModel;
import com.prinonia.pregnant.bean.CreateCounselResultModel;
import com.bramerel.picker.entity.Photo;

import app.network.ServiceFactory;
import app.base.navigation.RouteNavigator;
import app.base.channel.ImageUtils;
import app.counsel.chat.photo.PhotoPickView;
import app.cache.StringCache;
import photopicker.ui.PhotoPicker;

import java.util.ArrayList;
import java.util.List;

public class OnlineCounselPaymentPresenter extends BasePayPresenter<PhotoPickView> {

    public String doctorId;

    public String price;

    public List<Photo> photos;
    public List<Photo> displayPhotos;

    /**
     * Its size is the index of the next photo to upload. It is not cleared by submit, so after a
     * failed upload a new submit resumes with the first photo not yet uploaded.
     */
    public List<String> uploadedIds;
    public CustomProgressDialog progressDialog;

    /**
     * 因为相片回调时需要知道点击的是第几个相片，所以记录
     */
    public int photoIndex = -1;

    @Override
    public void onPayConfirmed() {
        // Opens the result screen first and then finishes this one after a short delay.
        openPayResult();
        view.finishDelayed(100);
    }

    public void submitCounsel(boolean noPhoto, final String description) {
        if (noPhoto) {
            String mobile = StringCache.getInstance().get("mobile");
            subscribe(ServiceFactory.createService(PregnantApi.class).createCounsel(
                    mobile, doctorId, "1", description, "", ""),
                    new BaseObserver<CreateCounselResultModel>(activity) {

                @Override
                public void onSuccess(CreateCounselResultModel model) {
                    // The new counsel's ask id is the product that gets paid for.
                    createOrder("", buildProductJson(model.getAskid(),
                            "SYS_在线咨询", "图片"), "", "", "");
                }
            });
            return;
        }

        if (uploadedIds == null) {
            uploadedIds = new ArrayList<>();
        }
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(activity);
            progressDialog.setMessage("请求中...");
        }
        progressDialog.show();
        uploadAndCreate(description);
    }

    /**
     * 提交
     * @param description 描述
     */
    public void submit(String description) {
        boolean noPhoto = photos == null || photos.isEmpty();
        // Either a description or at least one photo is enough. Only when both are empty is the
        // user prompted.
        if (TextUtils.isEmpty(description) && noPhoto) {
            CustomToast.showMessage(activity, "请输入描述内容或者选择照片");
            return;
        }
        submitCounsel(noPhoto, description);
    }

    /**
     * 显示支付结果
     */
    public final void openPayResult() {
        BaseArgument argument = BaseArgument.getInstance();
        argument.argInt(1)
                .argStr(activity.getString(R.string.pre_title_counsel_online))
                .argStr1(String.format(activity.getString(R.string.pre_pay_notice_online_counsel), price))
                .obj(BaseArgument.getInstance().argInt(6).argInt1(price.length() + 6));
        RouteNavigator.navigateWithArgument(activity, "/common/payResult", argument);
    }

    public final void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public final void refreshPhotoGrid() {
        // Rebuilt from photos each time. For example, 2 photos give 3 cells (the last is the add
        // cell), while 3 photos give exactly 3 cells.
        displayPhotos.clear();
        displayPhotos.addAll(photos);

        if (displayPhotos.size() < 3) {
            displayPhotos.add(new Photo());
        }
        view.showPhotos(displayPhotos);
    }

    public final void uploadAndCreate(final String description) {
        // Each call uploads at most one photo and re-enters on success. Only when every photo has
        // an id does it fall through to createCounsel.
        if (uploadedIds.size() < photos.size()) {
            Photo photo = photos.get(uploadedIds.size());
            subscribe(ServiceFactory.createService(CommonApi.class).uploadFile(createImagePart(photo.getPath())),
                    new BaseObserver<FileUploadModel>(activity, false) {

                        @Override
                        public void onSuccess(FileUploadModel model) {
                            uploadedIds.add(model.getId());
                            uploadAndCreate(description);
                        }

                        @Override
                        public void onFailure(BaseModel model) {
                            super.onFailure(model);
                            // The progress dialog shown by submitCounsel is closed on failure, and
                            // the ids already collected are kept.
                            dismissProgress();
                        }
                    });
            return;
        }

        String mobile = StringCache.getInstance().get("mobile");
        StringBuilder builder = new StringBuilder();
        // Ids are prefixed with commas, and the first comma is then removed. For example, ids a
        // and b become ",a,b" and then "a,b". This step is reached only with at least one photo,
        // so the builder is never empty here.
        for (String id : uploadedIds) {
            builder.append(",");
            builder.append(id);
        }
        builder.deleteCharAt(0);
        subscribe(ServiceFactory.createService(PregnantApi.class).createCounsel(
                mobile, doctorId, "1", description, "", builder.toString()),
                new BaseObserver<CreateCounselResultModel>(activity, false) {

                    @Override
                    public void onSuccess(CreateCounselResultModel model) {
                        dismissProgress();
                        createOrder("", buildProductJson(model.getAskid(),
                                "SYS_在线咨询", "图片"), "", "", "");
                    }

                    @Override
                    public void onFailure(BaseModel model) {
                        super.onFailure(model);
                        dismissProgress();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 98) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // A picker result replaces the whole selection, and clearing the ids forces every
                // photo to be uploaded again.
                photos = PhotoPicker.getSelectedPhotos(data);
                if (uploadedIds != null) {
                    uploadedIds.clear();
                }
                refreshPhotoGrid();
            }
        } else if (requestCode == 99) {
            if (resultCode != Activity.RESULT_OK) {
                // Clears the popup's stored capture path so a cancelled shot is not picked up
                // later.
                PhotoObtainPopup.photoPath = null;
                return;
            }
            String photoPath = "";
            if (data != null) {
                photoPath = data.getStringExtra("data");
            }
            if (TextUtils.isEmpty(photoPath)) {
                // Falls back to the path stored by the popup when the result carries no path
                // extra.
                photoPath = PhotoObtainPopup.photoPath;
            }
            ImageUtils.compressImage(photoPath, 480, 720, 800);
            Photo photo = new Photo();
            photo.setPath(photoPath);
            if (photos == null) {
                photos = new ArrayList<>();
            }
            // 拍照支持替换，保持照片顺序
            if (photoIndex != -1 && photoIndex < photos.size()) {
                photos.remove(photoIndex);
            }
            // Traces with photos [A,B]: index 0 removes A and inserts C at 0, giving [C,B]. Index
            // 1 removes B and appends C, giving [A,C]. Index 2, the add cell, removes nothing and
            // appends, giving [A,B,C].
            if (photoIndex < photos.size()) {
                photos.add(photoIndex, photo);
            } else {
                photos.add(photo);
            }
            // Positions changed, so earlier uploads no longer line up with photos and must be
            // redone.
            if (uploadedIds != null) {
                uploadedIds.clear();
            }
            refreshPhotoGrid();
        }
    }

    @Override
    public void handleArguments(Object obj) {
        super.handleArguments(obj);
        if (obj == null) {
            activity.finish();
            return;
        }

        CounselServerDetailModel model = (CounselServerDetailModel) obj;
        doctorId = model.getId();
        price = model.getPrice1();
        // The title and publisher are shown on two lines in the doctor info view.
        view.submitPhotos(model.getLogo(), model.getName(), model.getTitle() + "\n"
                + model.getPublisher(), model.getPrice1());

        displayPhotos = new ArrayList<>();

        // 刚进来时最后加一个按钮
        displayPhotos.add(new Photo());
        view.showPhotos(displayPhotos);
    }
}
