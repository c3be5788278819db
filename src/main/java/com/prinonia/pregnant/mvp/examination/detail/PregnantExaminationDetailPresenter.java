/*
 * Loads an examination item and keeps its photo list in step with the server and the view.
 * handleArguments fetches the item and pads the list with an empty add tile. Photos from the
 * multi-select picker are uploaded one at a time and then linked to the item in a single request,
 * while a single photo from the other result code is uploaded and linked in one chain. deleteImage
 * removes a photo on the server. After each change the shared uploads list is edited in place,
 * uploadCount is updated and the view is asked to refresh; the list ends with the add tile while
 * it holds fewer than 8 photos, and past 8 items its last element is dropped.
 */
package com.prinonia.pregnant.mvp.examination.detail;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.prinonia.base.base.BaseNetPresenter;
import com.prinonia.base.dialog.CustomProgressDialog;
import com.prinonia.base.net.BaseModel;
import com.prinonia.base.net.BaseObserver;
import com.prinonia.common.api.CommonApi;
import com.prinonia.common.bean.FileUploadModel;
import com.prinonia.common.popup.PhotoObtainPopup;
import com.prinonia.pregnant.api.PregnantApi;
import com.prinonia.pregnant.bean.ExaminationUploadModel;
import com.prinonia.pregnant.bean.PregnantExaminationDetailModel;
import com.bramerel.picker.entity.Photo;

import app.network.ServiceFactory;
import app.base.channel.ImageUtils;
import app.cache.StringCache;
import app.modules.pregnant.mvp.examination.contract.PregnantExaminationDetailView;
import photopicker.ui.PhotoPicker;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;

public class PregnantExaminationDetailPresenter extends BaseNetPresenter<PregnantExaminationDetailView> {

    /**
     * Item id taken from the activity arguments and sent with every item request.
     */
    public String checkItemId;
    /**
     * Photo records shown in the grid, possibly ending with an empty add tile. They are edited in
     * place here, after which the view is only told which positions changed.
     */
    public List<PregnantExaminationDetailModel.UploadBean> uploads;
    /**
     * Created on the first multi-photo upload and reused afterwards.
     */
    public CustomProgressDialog progressDialog;
    /**
     * Photos chosen in the picker, in selection order.
     */
    public List<Photo> photos;
    /**
     * Server file ids for the photos uploaded so far. Its size is the index of the next photo to
     * upload, so it is reset before each batch.
     */
    public List<String> uploadedFileIds;
    /**
     * Number of real photos, excluding the add tile, shown in the count label.
     */
    public int uploadCount;

    @Override
    public void handleArguments(Object params) {
        // params must be the String item id, or this cast fails.
        this.checkItemId = (String) params;
        String mobile = StringCache.getInstance().get("mobile");
        String babyId = StringCache.getInstance().get("currentBabyId");
        // The mobile number and current baby id cached in StringCache identify the user for the
        // request.
        subscribe(ServiceFactory.createService(PregnantApi.class).getBodyCheckItem(mobile, babyId, checkItemId)
                .flatMap(this::ensureUploadList),
                new BaseObserver<PregnantExaminationDetailModel>(activity) {
                    @Override
                    public void onSuccess(PregnantExaminationDetailModel pregnantExaminationDetailModel) {
                        // The view gets the same padded list that ensureUploadList produced.
                        uploads = pregnantExaminationDetailModel.getUpload();
                        view.loadContentUrl(pregnantExaminationDetailModel.getContent_url());
                        view.showPhotos(uploadCount, uploads);
                    }
                });
    }

    /**
     * Replaces a missing list with an empty one, records the real photo count, then appends the
     * add tile; e.g. 5 photos give uploadCount 5 and a list of 6, while 8 photos get no tile.
     */
    private ObservableSource ensureUploadList(PregnantExaminationDetailModel it) throws Exception {
        List<PregnantExaminationDetailModel.UploadBean> uploads = it.getUpload();
        if(uploads == null){
            uploads = new ArrayList<>();
        }

        uploadCount = uploads.size();
        // The grid ends with the empty "add" tile while fewer than 8 photos are in it.
        if(uploads.size() < 8){
            uploads.add(new PregnantExaminationDetailModel.UploadBean());
        }
        it.setUpload(uploads);

        return Observable.just(it);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result from the multi-select picker: the chosen photos are uploaded in sequence behind a
        // progress dialog.
        if(requestCode == 98 && resultCode == Activity.RESULT_OK
                && data != null){
            photos = PhotoPicker.getSelectedPhotos(data);
            uploadedFileIds = new ArrayList<>(photos.size());
            uploadNextPhoto();

            // The dialog is created once and reused. The final submit or a failed step dismisses it.
            if (progressDialog == null) {
                progressDialog = new CustomProgressDialog(activity);
                progressDialog.setMessage("请求中...");
            }
            progressDialog.show();
        }else if(requestCode == 99){
            // A cancelled capture clears the path stored on PhotoObtainPopup, since the success
            // path falls back to that stored path when the result carries none.
            if (!(resultCode == Activity.RESULT_OK)) {
                PhotoObtainPopup.photoPath = null;
                return;
            }
            // The path comes from the result's "data" extra, or from PhotoObtainPopup when the
            // extra is absent or empty.
            String photoPath = "";
            if (data != null) {
                photoPath = data.getStringExtra("data");
            }
            if (TextUtils.isEmpty(photoPath)) {
                photoPath = PhotoObtainPopup.photoPath;
            }
            // Compressed before the same path is uploaded.
            ImageUtils.compressImage(photoPath, 480, 720, 800);
            final String path = photoPath;
            String mobile = StringCache.getInstance().get("mobile");
            // Uploading the file and linking its id to the item run as one chain, and only the
            // linked record reaches onSuccess.
            subscribe(ServiceFactory.createService(CommonApi.class).uploadFile(createImagePart(photoPath))
                    .flatMap(it -> {
                        return submitUploadedFile(mobile, it);
                    }), new BaseObserver<ExaminationUploadModel>(activity) {
                @Override
                public void onSuccess(ExaminationUploadModel model) {
                    // An empty response leaves the list untouched.
                    if(model == null || model.getIds() == null || model.getIds().isEmpty()){
                        return;
                    }

                    PregnantExaminationDetailModel.UploadBean uploadBean = new PregnantExaminationDetailModel.UploadBean();
                    uploadBean.setThumburl(path);
                    uploadBean.setUrl(path);
                    // The first returned id becomes the record id that deleteImage later sends.
                    uploadBean.setId(model.getIds().get(0).getId());
                    uploadBean.setType("image");
                    // Inserted before the last element, which is the add tile while fewer than 8
                    // photos are shown.
                    uploads.add(uploads.size() - 1, uploadBean);
                    // more than 8 items: drop the trailing one
                    if(uploads.size() > 8){
                        // The element dropped is the add tile, leaving 8 photos, and the whole
                        // list is redrawn.
                        uploads.remove(uploads.size() - 1);
                        uploadCount = uploads.size();
                        view.showPhotos(uploadCount, uploads);
                    }else {
                        // E.g. 3 photos and the tile (4 items) become 5 items, so uploadCount is 4
                        // and the view inserts at position 3.
                        uploadCount = uploads.size() - 1;
                        view.onItemsInserted(uploadCount - 1, 1);
                    }
                }
            });
        }
    }

    /**
     * Links one uploaded file id to the current item and baby, returning the server's record ids.
     */
    private ObservableSource submitUploadedFile(String mobile, FileUploadModel it) throws Exception {
        String babyId = StringCache.getInstance().get("currentBabyId");
        return ServiceFactory.createService(PregnantApi.class).upLoadBodyCheck(mobile, checkItemId, babyId, it.getId());
    }

    // uploads the selected photos one by one, then submits all file ids together
    public final void uploadNextPhoto(){
        // The next index is the number of ids collected so far; each successful upload adds one id
        // and calls back here, so the uploads run strictly one after another.
        if(uploadedFileIds.size() < photos.size()){
            Photo photo = photos.get(uploadedFileIds.size());
            subscribe(ServiceFactory.createService(CommonApi.class).uploadFile(createImagePart(photo.getPath())),
                    new BaseObserver<FileUploadModel>(activity, false){
                        @Override
                        public void onSuccess(FileUploadModel o) {
                            uploadedFileIds.add(o.getId());
                            uploadNextPhoto();
                        }

                        @Override
                        public void onFailure(BaseModel baseModel) {
                            super.onFailure(baseModel);
                            // A failed upload ends the chain and hides the dialog, and the ids
                            // collected so far are not submitted.
                            dismissProgress();
                        }
                    });
        }else {
            String mobile = StringCache.getInstance().get("mobile");
            // Each id is written with a leading comma and the first comma is then removed, so ids
            // a and b become "a,b".
            StringBuilder stringBuilder = new StringBuilder();
            for(String s : uploadedFileIds){
                stringBuilder.append(",").append(s);
            }
            stringBuilder.deleteCharAt(0);
            String babyId = StringCache.getInstance().get("currentBabyId");
            subscribe(ServiceFactory.createService(PregnantApi.class).upLoadBodyCheck(mobile, checkItemId, babyId, stringBuilder.toString()),
                    new BaseObserver<ExaminationUploadModel>(activity, false) {
                        @Override
                        public void onSuccess(ExaminationUploadModel examinationUploadModel) {
                            // The dialog closes as soon as the submit answers, even when the
                            // response holds no ids.
                            dismissProgress();
                            if (examinationUploadModel == null) {
                                return;
                            }
                            List<ExaminationUploadModel.FileIdBean> ids = examinationUploadModel.getIds();
                            if(examinationUploadModel.getIds() == null || examinationUploadModel.getIds().isEmpty()){
                                return;
                            }
                            int added = 0;
                            // Each selected photo is matched to its record by comparing its
                            // uploaded file id with fileid in the response. A matched entry is
                            // removed from ids, so a repeated file id pairs with the next record,
                            // and photos with no match are left out.
                            for(int i = 0; i < photos.size(); i ++){
                                String imageId = null;
                                for(ExaminationUploadModel.FileIdBean item : ids){
                                    if(uploadedFileIds.get(i).equals(item.getFileid())){
                                        imageId = item.getId();
                                        ids.remove(item);
                                        break;
                                    }
                                }
                                if(!TextUtils.isEmpty(imageId)){
                                    PregnantExaminationDetailModel.UploadBean upload = new PregnantExaminationDetailModel.UploadBean();
                                    upload.setThumburl(photos.get(i).getPath());
                                    upload.setUrl(photos.get(i).getPath());
                                    upload.setType("image");
                                    upload.setId(imageId);
                                    // New photos go before the trailing add tile in selection
                                    // order, and added counts them.
                                    uploads.add(uploads.size() - 1, upload);
                                    added++;
                                }
                            }
                            // Past 8 items the last element is dropped and the grid is redrawn in
                            // full. Otherwise the view inserts the added range; e.g. 2 photos and
                            // the tile (3 items) plus 3 new ones give 6 items, uploadCount 5 and
                            // an insert of 3 items at position 2.
                            if(uploads.size() > 8 ){

                                uploads.remove(uploads.size() - 1);
                                uploadCount = uploads.size();
                                view.showPhotos(uploadCount, uploads);
                            }else {
                                uploadCount = uploads.size() - 1;
                                view.onItemsInserted(uploadCount - added, added);
                            }
                        }

                        @Override
                        public void onFailure(BaseModel baseModel) {
                            super.onFailure(baseModel);
                            dismissProgress();
                        }
                    });
        }
    }

    /**
     * Does nothing when no dialog exists or it is already hidden, so both the success and failure
     * paths can call it.
     */
    public final void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The position refers to the current uploads list. The server deletes by that record's id, and
     * the local list changes only after success.
     */
    public void deleteImage(final int position) {
        String mobile = StringCache.getInstance().get("mobile");
        subscribe(ServiceFactory.createService(PregnantApi.class).deleteBodyCheck(mobile, uploads.get(position).getId()),
                new BaseObserver<BaseModel>(activity) {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        uploads.remove(position);
                        view.onItemRemoved(position);
                        // append an empty item when below 8 and the last one has an id
                        if(uploads.size() < 8 && !TextUtils.isEmpty(uploads.get(uploads.size() - 1).getId())) {
                            // This re-creates the add tile that a full grid of 8 lacks; e.g.
                            // deleting one of 8 photos leaves 7 with ids, so a tile is added at
                            // position 7.
                            uploads.add(new PregnantExaminationDetailModel.UploadBean());
                            view.onItemsInserted(uploads.size() - 1, 1);
                        }
                    }
                });
    }
}
