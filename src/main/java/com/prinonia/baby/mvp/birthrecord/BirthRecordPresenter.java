/*
 * Loads and updates a baby's birth record and pushes each part of it to a ReadingView.
 * handleArguments chains a VIP check, the record fetch and, when the record's cry demo flag is
 * "1", a cry list fetch; it stores the results in record and isVip before drawing every section.
 * Uploads start in onActivityResult: the file goes to CommonApi.uploadFile, and the returned file
 * id is sent to the BabyApi update call chosen by imageType or cryUploadType. After that, only the
 * matching part of record and the view is refreshed. The caller must set imageType or
 * cryUploadType before the picker returns, and record must already be loaded, since the upload
 * callbacks write into it.
 */
package com.prinonia.baby.mvp.birthrecord;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dalravik.picker.AudioPicker;
import com.dalravik.picker.bean.AudioData;
import com.prinonia.baby.api.BabyApi;
import com.prinonia.baby.bean.BabyCryListModel;
import com.prinonia.baby.bean.BirthRecordModel;
import com.prinonia.baby.bean.BirthRecordUpdateModel;
import com.prinonia.baby.bean.CheckVipModel;
import com.prinonia.baby.bean.SpecialProductModel;
import com.prinonia.baby.mvp.market.detail.MarketDetailActivity;
import com.prinonia.base.base.BaseNetPresenter;
import com.prinonia.base.custom.CustomToast;
import com.prinonia.base.net.BaseObserver;
import com.prinonia.common.api.CommonApi;
import com.prinonia.common.bean.FileUploadModel;
import com.prinonia.common.popup.PhotoObtainPopup;

import app.reading.view.ReadingView;
import app.base.navigation.ActivityNavigator;
import app.network.ServiceFactory;
import app.base.channel.ImageUtils;
import app.base.channel.SpanUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import photopicker.ui.PhotoPicker;
import app.cache.StringCache;

import java.util.ArrayList;
import java.util.List;

public class BirthRecordPresenter extends BaseNetPresenter<ReadingView> {
    /**
     * Set in fetchBirthDemo and passed only to showReadingState.
     */
    public boolean isVip;
    /**
     * Shared by all the callbacks; it stays null until the chain in handleArguments reaches
     * loadRecord.
     */
    public BirthRecordModel record;
    // 1 foot, 2 hand, 3 face, 4 info
    public int imageType;
    // 1 uploads a baby cry, anything else a parent voice
    public int cryUploadType;

    public BirthRecordModel getBirthRecord() {
        return record;
    }

    /**
     * Asks for the product list under the key "vip_foot" and opens MarketDetailActivity with the
     * first entry's id. A null or empty list opens nothing.
     */
    public void openFootProduct() {
        subscribe(ServiceFactory.create(BabyApi.class)
                .getSystemProductUrl("vip_foot"), new BaseObserver<SpecialProductModel>(activity) {
            @Override
            public void onSuccess(SpecialProductModel data) {
                if (data == null
                        || data.getList() == null
                        || data.getList().isEmpty()) {
                    return;
                }
                ActivityNavigator.startWithArgument(activity, MarketDetailActivity.class, data.getList().get(0).getId());
            }
        });
    }

    /**
     * The upload result is passed to updateRecordImage, and that server response becomes data
     * here. imageType is read when the update request is chosen and again in onSuccess, so it must
     * not change while the request runs.
     */
    public void uploadImage(String imagePath) {
        subscribe(ServiceFactory.create(CommonApi.class)
                        .uploadFile(createImagePart(imagePath)).flatMap(model -> updateRecordImage(model))
                , new BaseObserver<BirthRecordUpdateModel>(activity) {
                    @Override
                    public void onSuccess(BirthRecordUpdateModel data) {
                        if (data == null
                                || TextUtils.isEmpty(data.getUrl())) {
                            return;
                        }
                        // Each case stores the new url, sets that part's demo flag to "1" and
                        // redraws it. Because the flag is now "1", the second argument passed to
                        // the view becomes false.
                        switch (imageType) {
                            case 1:
                                record.setFooturl(data.getUrl());
                                record.setFootdemo("1");
                                view.showReadingState(record.getFooturl(), !"1".equals(record.getFootdemo()), isVip);
                                break;
                            case 2:
                                record.setHand(data.getUrl());
                                record.setHanddemo("1");
                                view.showReadingLoading(record.getHand(), !"1".equals(record.getHanddemo()));
                                break;
                            case 3:
                                record.setFace(data.getUrl());
                                record.setFacedemo("1");
                                view.showReadingSaved(record.getFace(), !"1".equals(record.getFacedemo()));
                                break;
                            case 4:
                                record.setInfo(data.getUrl());
                                record.setInfodemo("1");
                                view.showReadingDownloaded(record.getInfo(), !"1".equals(record.getInfodemo()));
                                break;
                        }
                    }
                });
    }

    /**
     * Uses the same two-step chain as uploadImage, with cryUploadType choosing both the update
     * request and which part of record changes.
     */
    public final void uploadAudio(final String path) {
        subscribe(ServiceFactory.create(CommonApi.class)
                        .uploadFile(createAudioPart(path)).flatMap(model -> updateVoiceRecord(model))
                , new BaseObserver<BirthRecordUpdateModel>(activity) {
                    @Override
                    public void onSuccess(BirthRecordUpdateModel data) {
                        if (1 == cryUploadType) {
                            // A cry upload replaces the whole list with the one new url, so a
                            // record that showed [a, b] shows only [c] afterwards. The third
                            // argument is false whatever crydemo holds.
                            if (record.getCryList() == null) {
                                record.setCryList(new ArrayList<>());
                            }
                            record.getCryList().clear();
                            record.getCryList().add(data.getUrl());
                            view.showReadingList(record.getCryList(), record.getCryurl(), false);
                            CustomToast.showSuccess(activity, "宝宝哭声上传成功");
                        } else {
                            record.setSay(data.getUrl());
                            record.setSaydemo("1");
                            view.showReadingProgress(record.getSay(), !"1".equals(record.getSaydemo()));
                            CustomToast.showSuccess(activity, "父母感言上传成功");
                        }
                    }
                });
    }

    /**
     * babyId and mobile are read from StringCache when the file upload has finished, not when the
     * upload was started.
     */
    private ObservableSource updateVoiceRecord(FileUploadModel model) throws Exception {
        String babyId = StringCache.getInstance().get("currentBabyId");
        String mobile = StringCache.getInstance().get("mobile");
        if (1 == cryUploadType) {
            return ServiceFactory.create(BabyApi.class).updateCry(babyId, mobile, model.getId());
        }
        return ServiceFactory.create(BabyApi.class).updateParentSay(babyId, mobile, model.getId());
    }

    private ObservableSource updateRecordImage(FileUploadModel model) throws Exception {
        String mobile = StringCache.getInstance().get("mobile");
        String babyId = StringCache.getInstance().get("currentBabyId");
        switch (imageType) {
            case 1:
                return ServiceFactory.create(BabyApi.class).updateFoot(babyId, mobile, model.getId());
            case 2:
                return ServiceFactory.create(BabyApi.class).updateHand(babyId, mobile, model.getId());
            case 3:
                return ServiceFactory.create(BabyApi.class).updateFace(babyId, mobile, model.getId());
            case 4:
                return ServiceFactory.create(BabyApi.class).updateInfo(babyId, mobile, model.getId());
            // Any imageType outside 1 to 4 skips the server and emits a new BirthRecordUpdateModel
            // so the chain still completes; onSuccess then matches no case and changes nothing.
            default:
                return Observable.create(e -> {
                    e.onNext(new BirthRecordUpdateModel());
                    e.onComplete();
                });
        }
    }

    @Override
    public void handleArguments(Object arguments) {
        String babyId = StringCache.getInstance().get("currentBabyId");
        String mobile = StringCache.getInstance().get("mobile");
        // Each step runs after the previous one emits: fetchBirthDemo sets isVip and loadRecord
        // stores the record. onSuccess reads record rather than data, and both are the same
        // object.
        subscribe(ServiceFactory.create(BabyApi.class)
                        .isVip(mobile).flatMap(model -> fetchBirthDemo(babyId, mobile, model)).flatMap(model -> loadRecord(babyId, model))
                , new BaseObserver<BirthRecordModel>(activity) {
                    @Override
                    public void onSuccess(BirthRecordModel data) {
                        // Each section's second argument is true whenever its demo flag is
                        // anything other than "1", null included.
                        view.showReadingState(record.getFooturl(), !"1".equals(record.getFootdemo()), isVip);
                        view.showReadingLoading(record.getHand(), !"1".equals(record.getHanddemo()));
                        view.showReadingSaved(record.getFace(), !"1".equals(record.getFacedemo()));
                        view.showReadingDownloaded(record.getInfo(), !"1".equals(record.getInfodemo()));
                        view.showReadingList(record.getCryList(), record.getCryurl(), !"1".equals(record.getCrydemo()));
                        view.showReadingProgress(record.getSay(), !"1".equals(record.getSaydemo()));
                        // The first argument is true when isfoot is non-empty and not "0": for
                        // example, "1" gives true, while "" or "0" give false.
                        view.showReadingError(!TextUtils.isEmpty(record.getIsfoot()) && !"0".equals(record.getIsfoot()),
                                SpanUtils.defaultIfEmpty(record.getWaybill(), ""));
                    }
                });
    }

    /**
     * record is assigned before any cry request so keepLatestCry can write into it. When crydemo
     * is anything other than "1", the record is emitted unchanged.
     */
    private ObservableSource loadRecord(String babyId, BirthRecordModel model) throws Exception {
        this.record = model;
        if ("1".equals(model.getCrydemo())) {
            return ServiceFactory.create(BabyApi.class)
                    .getCryList(babyId)
                    .flatMap(babyCryListModel -> keepLatestCry(babyCryListModel));
        }
        return Observable.just(record);
    }

    // only the last cry of the list is kept
    private ObservableSource keepLatestCry(BabyCryListModel babyCryListModel) throws Exception {
        // For a fetched list [a, b, c], the record's cry list becomes [c]. A null or empty list
        // leaves the record's existing cry list in place.
        List list = babyCryListModel.getList();
        if (list != null
                && list.size() > 0) {
            record.setCryList(new ArrayList<>(1));
            ((List) record.getCryList()).add(list.get(list.size() - 1));
        }
        return Observable.just(record);
    }

    private ObservableSource<BirthRecordModel> fetchBirthDemo(String babyId, String mobile, CheckVipModel model) throws Exception {
        // Only the exact string "0" means not VIP; null, "1" or any other value sets isVip to
        // true.
        isVip = "0".equals(model.getVip()) ? false : true;
        return ServiceFactory.create(BabyApi.class)
                .getBirthDemo(babyId, mobile);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 98 returns a picked photo. Request 99 returns a photo whose path comes from the
        // "data" extra or, failing that, from the static PhotoObtainPopup.photoPath.
        if (requestCode == 98 && resultCode == Activity.RESULT_OK && data != null) {
            uploadImage(PhotoPicker.getSelectedPhoto(data).getPath());
            return;
        }

        if (requestCode == 99) {
            if (resultCode != Activity.RESULT_OK) {
                // A cancelled capture clears the shared static path so a later result cannot reuse
                // it.
                PhotoObtainPopup.photoPath = null;
                return;
            }
            String photoPath = null;
            if (data != null) {
                photoPath = data.getStringExtra("data");
            }
            if (TextUtils.isEmpty(photoPath)) {
                photoPath = PhotoObtainPopup.photoPath;
            }
            // compressImage is called before uploadImage, so whatever it does to the file is
            // finished before the upload reads it.
            ImageUtils.compressImage(photoPath, 480, 720, 800);
            uploadImage(photoPath);
            return;
        }
        // Request 101 carries a recorded file path in the "audio" extra, and request 100 an
        // AudioPicker result whose label is used as the path. The request codes differ, so at most
        // one of these branches runs.
        if (requestCode == 101
                && resultCode == Activity.RESULT_OK
                && data != null) {
            String filePath = data.getStringExtra("audio");
            uploadAudio(filePath);
        }
        if (requestCode == 100
                && resultCode == Activity.RESULT_OK
                && data != null) {
            final AudioData audioData = AudioPicker.obtainAudio(data);
            if (audioData == null) {
                return;
            }
            final String filePath = audioData.getLabel();
            uploadAudio(filePath);
        }

    }
}
