/*
 * Holds the purchase state behind GoodPurchaseActivity and submits the order. handleArguments
 * receives the product, tells the view what to show and loads the user's default receiver.
 * onActivityResult fills in either a receiver picked from the list or a photo for the slot in
 * imageIndex. buy validates the input and, when the product asks for photos, uploads each pending
 * photo before calling submitOrder with the joined upload ids.
 */
package com.prinonia.baby.mvp.market.purchase;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.prinonia.baby.api.BabyApi;
import com.prinonia.baby.bean.MarketDetailModel;
import com.prinonia.baby.bean.ReceiverDefaultModel;
import com.prinonia.baby.bean.ReceiverModel;
import com.prinonia.baby.mvp.market.detail.MarketDetailActivity;
import com.prinonia.base.custom.CustomToast;
import com.prinonia.base.net.BaseModel;
import com.prinonia.base.net.BaseObserver;
import com.prinonia.common.api.CommonApi;
import com.prinonia.common.bean.FileUploadModel;
import com.prinonia.common.mvp.pay.BasePayPresenter;
import com.prinonia.common.popup.PhotoObtainPopup;
import com.bramerel.picker.entity.Photo;

import app.baby.mvp.account.AccountView;
import app.base.ActivityStack;
import app.network.ServiceFactory;
import app.base.channel.ImageUtils;
import app.cache.StringCache;
import photopicker.ui.PhotoPicker;

public class GoodPurchasePresenter extends BasePayPresenter<AccountView> {

    /**
     * Empty until a receiver is loaded or picked; it is passed as the argument when the receiver
     * list opens.
     */
    public String receiverId = "";
    private String orderCode;
    /**
     * Photo slot 1 to 4 (hand, foot, face, info), set by the activity before the photo popup opens
     * and read when the photo result comes back.
     */
    public int imageIndex;
    /**
     * Set from the product in handleArguments; it decides whether buy requires photos and uploads
     * them.
     */
    boolean needUpload = false;
    MarketDetailModel marketDetail;
    private String handImagePath;
    private String footImagePath;
    private String facePath;
    private String infoImagePath;
    /**
     * A non-empty id means the photo at the matching path has been uploaded; onActivityResult
     * clears it whenever it stores a new path, so only changed photos are uploaded again.
     */
    private String handImageId;
    private String footImageId;
    private String faceImageId;
    private String infoImageId;
    private String address;
    private String receiverName;
    private String receiverTel;

    public GoodPurchasePresenter(){
        // Made once, then reused both for the displayed order number and for every submit attempt
        // from this screen.
        orderCode = generateBillCode();
    }

    /**
     * The checks run in order: an address must be set first; then, only for products that need
     * photos, at least a hand or foot photo is required. Products without photos submit at once
     * with an empty upload list.
     */
    public void buy(){
        if(TextUtils.isEmpty(address)){
            CustomToast.showMessage(activity, "请选择收货地址");
        }
        else{
            if(!needUpload){
                submitOrder("", buildProductJson(marketDetail.getId(), marketDetail.getName(), marketDetail.getModel()),
                        orderCode, address, receiverName, receiverTel);
            }
            else {
                if(TextUtils.isEmpty(handImagePath) && TextUtils.isEmpty(footImagePath)) {
                    CustomToast.showMessage(activity, "请添加宝宝照片");
                }
                else {
                    uploadImagesAndSubmit();
                }
            }
        }
    }

    // Uploads one pending photo per call and calls itself again until all are uploaded, then submits the order.
    private void  uploadImagesAndSubmit(){
        // Slots are checked in a fixed order (hand, foot, face, info), and the first slot that has
        // a path but no id is uploaded.
        String imagePath = "";
        if(!TextUtils.isEmpty(handImagePath) && TextUtils.isEmpty(handImageId)){
            imagePath = handImagePath;
        }
        else if(!TextUtils.isEmpty(footImagePath) && TextUtils.isEmpty(footImageId)){
            imagePath = footImagePath;
        }
        else if(!TextUtils.isEmpty(facePath) && TextUtils.isEmpty(faceImageId)){
            imagePath = facePath;
        }
        else if(!TextUtils.isEmpty(infoImagePath) && TextUtils.isEmpty(infoImageId)){
            imagePath = infoImagePath;
        }

        if(!TextUtils.isEmpty(imagePath)){
            final String currentPath = imagePath;
            // currentPath is captured because the path fields can change while the upload runs; on
            // success the returned id goes to every slot whose path still equals it.
            subscribe(ServiceFactory.createService(CommonApi.class).uploadFile(createImagePart(imagePath))
                    , new BaseObserver<FileUploadModel>(activity){
                        @Override
                        public void onSuccess(FileUploadModel result) {
                            if(currentPath.equals(handImagePath)){
                                handImageId = result.getId();
                            }
                            if(currentPath.equals(footImagePath)){
                                footImageId = result.getId();
                            }
                            if(currentPath.equals(facePath)){
                                faceImageId = result.getId();
                            }
                            if(currentPath.equals(infoImagePath)){
                                infoImageId = result.getId();
                            }
                            // The recursion happens only on success, so a failed upload ends the
                            // chain. Ids already stored are kept, and the next buy uploads only
                            // the remaining photos.
                            uploadImagesAndSubmit();
                        }
                    });
        }
        else{
            String uploadUrls = "";
            if(needUpload){
                StringBuilder builder = new StringBuilder();
                if(!TextUtils.isEmpty(handImageId)){
                    builder.append(",").append(handImageId);
                }
                if(!TextUtils.isEmpty(footImageId)){
                    builder.append(",").append(footImageId);
                }
                if(!TextUtils.isEmpty(faceImageId)){
                    builder.append(",").append(faceImageId);
                }
                if(!TextUtils.isEmpty(infoImageId)){
                    builder.append(",").append(infoImageId);
                }
                // Each id is prefixed with a comma and then the first comma is removed; for
                // example, ids a and c give ",a,c" and then "a,c".
                uploadUrls = builder.deleteCharAt(0).toString();
            }
            submitOrder(uploadUrls, buildProductJson(marketDetail.getId(), marketDetail.getName(), marketDetail.getModel()),
                    orderCode, address, receiverName, receiverTel);
        }

    }

    @Override
    public void onPayConfirmed() {
        // Finishes every MarketDetailActivity tracked by ActivityStack, then this screen.
        ActivityStack.getInstance().finishAllOfClass(MarketDetailActivity.class);
        activity.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This branch takes the photo from the picker result; a result that is not OK or has no
        // data changes nothing here.
        if(requestCode == 98 && resultCode == Activity.RESULT_OK && data != null){
            Photo photo = PhotoPicker.getSelectedPhoto(data);
            if(imageIndex == 1){
                handImagePath = photo.getPath();
                handImageId = null;
            }
            else if(imageIndex == 2){
                footImagePath = photo.getPath();
                footImageId = null;
            }
            else if(imageIndex == 3){
                facePath = photo.getPath();
                faceImageId = null;
            }
            else if(imageIndex == 4){
                infoImagePath = photo.getPath();
                infoImageId = null;
            }
            view.onResult(imageIndex, photo.getPath());
        }
        else if(requestCode == 99){
            if(resultCode != Activity.RESULT_OK){
                // On a result that is not OK, the popup's pending photo path is cleared so a later
                // result cannot reuse it.
                PhotoObtainPopup.photoPath = null;
                return;
            }
            String filePath = null;
            if(data!=null){
                filePath = data.getStringExtra("data");
            }
            // When the result carries no "data" path, the path held by PhotoObtainPopup is used
            // instead; it goes through ImageUtils.compressImage before being stored in the slot.
            if(TextUtils.isEmpty(filePath))
                filePath = PhotoObtainPopup.photoPath;
            ImageUtils.compressImage(
                    filePath,
                    480,
                    720, 800);
            if(imageIndex == 1){
                handImagePath = filePath;
                handImageId = null;
            }
            else if(imageIndex == 2){
                footImagePath = filePath;
                footImageId = null;
            }
            else if(imageIndex == 3){
                facePath = filePath;
                faceImageId = null;
            }
            else if(imageIndex == 4){
                infoImagePath = filePath;
                infoImageId = null;
            }
            view.onResult(imageIndex, filePath);
        }
        else if(resultCode == Activity.RESULT_OK && requestCode == 1){
            if(data != null){
                ReceiverModel.ReceiverBean model = (ReceiverModel.ReceiverBean) data.getSerializableExtra("address");
                receiverId = model.getId();
                StringBuilder builder = new StringBuilder();
                // The address joins province, city, county (if present) and street with no
                // separators; handleArguments builds it the same way.
                builder.append(model.getProvince()).append(model.getCity())
                        .append(TextUtils.isEmpty(model.getCounty()) ? "" : model.getCounty())
                        .append(model.getAddress());
                this.address = builder.toString();
                this.receiverName = model.getName();
                receiverTel = model.getTel();
                view.showBindInfo(receiverName, receiverTel, this.address);
            }
            else {
                receiverId = "";
                this.address = "";
                this.receiverName = "";
                receiverTel = "";
                view.showBindInfo("", "", "");
            }
        }
    }

    @Override
    public void handleArguments(Object arguments) {
        super.handleArguments(arguments);
        marketDetail = (MarketDetailModel)arguments;

        // Any value other than "0", including null, turns photo upload on; for example, "0" gives
        // false and "1" gives true.
        needUpload = !"0".equals(marketDetail.getNeedupload());
        view.showPayInfo("订单编号：" + orderCode, marketDetail.getName(), marketDetail.getLogo(), marketDetail.getPrice_now(), needUpload);

        // The default address is looked up with the phone cached under "mobile"; on success the
        // receiver fields are filled just as they are after a manual pick.
        String phone = StringCache.getInstance().get("mobile");
        subscribe(ServiceFactory.createService(BabyApi.class).getDefaultAddress(phone)
                , new BaseObserver<ReceiverDefaultModel>(activity) {
                    @Override
                    public void onSuccess(ReceiverDefaultModel model) {
                        receiverId = model.getId();
                        StringBuilder builder = new StringBuilder();
                        builder.append(model.getProvince()).append(model.getCity())
                                .append(TextUtils.isEmpty(model.getCounty()) ? "" : model.getCounty())
                                .append(model.getAddress());
                        address = builder.toString();
                        receiverName = model.getName();
                        receiverTel = model.getTel();
                        view.showBindInfo(receiverName, receiverTel, address);
                    }

                    // No default address: keep the empty receiver silently.
                    @Override
                    public void onFailure(BaseModel model) {}
                });
    }
}
