/*
 * Drives an online consultation chat: it loads the conversation, sends text and photo messages,
 * and reacts to payment. handleArguments must run first, because it fills counselId and mobile,
 * which every later request uses, and it sets chatList, which each successful send appends to
 * before telling the view the new index. Photos from the gallery picker (request 98) or the camera
 * (request 99) are queued in pendingPhotos. uploadNextPhoto then drains that queue one photo at a
 * time: it uploads the file and posts it as a chat message.
 */
package com.prinonia.pregnant.mvp.counsel.online;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.prinonia.base.net.BaseModel;
import com.prinonia.base.net.BaseObserver;
import com.prinonia.common.api.CommonApi;
import com.prinonia.common.bean.FileUploadModel;
import com.prinonia.common.mvp.pay.BasePayPresenter;
import com.prinonia.pregnant.api.PregnantApi;
import com.prinonia.pregnant.bean.ChatSendResultModel;
import com.prinonia.pregnant.bean.CounselDetailModel;
import com.bramerel.picker.entity.Photo;

import app.file.FileUriUtils;
import app.network.ServiceFactory;
import app.base.channel.ImageUtils;
import app.base.channel.StorageUtils;
import app.counsel.chat.CounselDetailContract;
import app.cache.StringCache;
import photopicker.ui.PhotoPicker;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ConsultingPresenter extends BasePayPresenter<CounselDetailContract> {

    /**
     * Loaded from openCounsel. Sends append to it, so a new message's index is always the list
     * size minus one.
     */
    public List<CounselDetailModel.ChatBean> chatList;

    public List<String> imagePaths;

    public String counselId;
    /**
     * Queue of photos still to send. uploadNextPhoto removes from the front, so photos go out in
     * selection order.
     */
    public List<Photo> pendingPhotos;
    /**
     * Destination file of the latest camera capture, kept so the camera result can be found when
     * the returned Intent has no path.
     */
    public String photoPath;
    public String mobile;

    @Override
    public void onPayConfirmed() {
        // Sending is unlocked as soon as payment is confirmed, without waiting for the activeAsk
        // call below.
        view.setSendEnabled(true);

        subscribe(ServiceFactory.createService(PregnantApi.class).activeAsk(mobile, counselId),
                new BaseObserver<BaseModel>(activity) {

                    @Override
                    public void onSuccess(BaseModel model) {
                    }

                    // A failure triggers one extra activeAsk attempt whose result and error are
                    // both ignored, so no further retries follow.
                    @Override
                    public void onFailure(BaseModel model) {
                        // 失败重试
                        ServiceFactory.createService(PregnantApi.class)
                                .activeAsk(mobile, counselId)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(result -> { }, error -> { });
                    }
                });
    }

    /**
     * Starts a paid order for this counsel, using the same product JSON the payment screen builds
     * from a new ask id.
     */
    public void sendImageNotice() {
        createOrder("", buildProductJson(counselId,
                "SYS_在线咨询", "图片"), "", "", "");
    }

    /**
     * Sends one photo per call. On success it calls itself again, so a batch of N photos becomes N
     * sequential upload-then-post chains rather than parallel requests.
     */
    public final void uploadNextPhoto() {
        if (pendingPhotos.size() == 0) {
            return;
        }
        Photo photo = pendingPhotos.remove(0);
        // The upload's returned file id feeds straight into addchat with empty text, so the chat
        // message carries only the image.
        subscribe(ServiceFactory.createService(CommonApi.class)
                .uploadFile(createImagePart(photo.getPath()))
                .flatMap(new Function<FileUploadModel, ObservableSource<ChatSendResultModel>>() {
                    @Override
                    public ObservableSource<ChatSendResultModel> apply(FileUploadModel model) {
                        return ServiceFactory.createService(PregnantApi.class)
                                .addchat(mobile, counselId, model.getId(), "");
                    }
                }), new BaseObserver<ChatSendResultModel>(activity, true) {

            @Override
            public void onSuccess(ChatSendResultModel model) {
                // The send result is copied field by field into a ChatBean, so it renders like the
                // messages loaded by openCounsel.
                CounselDetailModel.ChatBean bean = new CounselDetailModel.ChatBean();
                bean.setCreatetime(model.getCreatetime());
                bean.setImageurl(model.getImageurl());
                bean.setLogo(model.getLogo());
                bean.setMobile(model.getMobile());
                bean.setNickname(model.getNickname());
                bean.setText(model.getText());
                bean.setThumburl(model.getThumburl());

                chatList.add(bean);
                view.updateChat(chatList.size() - 1, bean);
                // 如果有多张图片分步处理
                if (pendingPhotos.size() > 0) {
                    uploadNextPhoto();
                }
            }
        });
    }

    /**
     * Posts a text-only message: the image id argument is empty. The server's echo is appended
     * just as uploaded photos are.
     */
    public void sendTextMessage(String text) {
        subscribe(ServiceFactory.createService(PregnantApi.class).addchat(mobile, counselId, "", text),
                new BaseObserver<ChatSendResultModel>(activity, false) {

                    @Override
                    public void onSuccess(ChatSendResultModel model) {
                        CounselDetailModel.ChatBean bean = new CounselDetailModel.ChatBean();
                        bean.setCreatetime(model.getCreatetime());
                        bean.setImageurl(model.getImageurl());
                        bean.setLogo(model.getLogo());
                        bean.setMobile(model.getMobile());
                        bean.setNickname(model.getNickname());
                        bean.setText(model.getText());
                        bean.setThumburl(model.getThumburl());

                        chatList.add(bean);
                        view.updateChat(chatList.size() - 1, bean);
                    }
                });
    }

    public List<String> getImagePaths() {
        return imagePaths;
    }

    public void takePhoto() {
        Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Captures go into a "picture" folder under the app storage directory. The folder is
        // created on first use.
        File tempFile = new File(StorageUtils.getStorageDir(activity, true), "picture");
        if (!tempFile.exists()) {
            tempFile.mkdirs();
        }
        // Names are a timestamp down to the second, so two captures in the same second would share
        // a file name.
        File file = new File(tempFile, new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".JPEG");
        photoPath = file.getAbsolutePath();
        Uri uri = FileUriUtils.getUriForFile(activity, file);
        imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Request code 99 is matched by the camera branch of onActivityResult.
        activity.startActivityForResult(imageCaptureIntent, 99);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 98) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The picker's selection replaces the queue, and sending starts immediately.
                pendingPhotos = PhotoPicker.getSelectedPhotos(data);
                uploadNextPhoto();
            }
        } else if (requestCode == 99) {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            if (data != null) {
                // A non-empty "data" extra in the result overrides the path chosen in takePhoto;
                // otherwise that stored path is used.
                String resultPath = data.getStringExtra("data");
                if (!TextUtils.isEmpty(resultPath)) {
                    photoPath = resultPath;
                }
            }
            if (TextUtils.isEmpty(photoPath)) {
                return;
            }
            Photo photo = new Photo();
            photo.setPath(photoPath);
            // The compressed copy is recorded on the photo, while uploadNextPhoto uploads the file
            // at getPath().
            photo.setCompressPath(ImageUtils.compressImage(photoPath, 480, 720, 800));
            // A camera shot may arrive before any picker result, so the queue is created here if
            // needed.
            if (pendingPhotos == null) {
                pendingPhotos = new ArrayList<>();
            }
            pendingPhotos.add(photo);
            uploadNextPhoto();
        }
    }

    @Override
    public void handleArguments(Object obj) {
        super.handleArguments(obj);
        // The screen cannot work without a counsel id, so it closes instead.
        if (obj == null) {
            activity.finish();
            return;
        }

        counselId = (String) obj;
        mobile = StringCache.getInstance().get("mobile");
        subscribe(ServiceFactory.createService(PregnantApi.class).openCounsel(mobile, counselId),
                new BaseObserver<CounselDetailModel>(activity) {

            @Override
            public void onSuccess(CounselDetailModel model) {
                chatList = model.getChat();
                view.showChats(chatList);
                imagePaths = model.getHeadimage();
                view.showImages(model.getPrice1(), model.getDescription(), model.getHeadthumburl());

                // Input is enabled only when the server reports status "1". onPayConfirmed can
                // enable it later.
                view.setSendEnabled("1".equals(model.getStatus()));
            }
        });
    }
}
