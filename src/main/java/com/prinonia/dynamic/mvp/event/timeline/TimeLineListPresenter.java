/*
 * Holds the state behind the timeline screen: the babies from the local database, the selected
 * baby id, the accumulated events, the paging counters and any photo upload in progress. Each load
 * either replaces timeLines (page 1) or appends to it, then sends the whole list to
 * view.showDynamics. The selected baby id is stored in StringCache under "currentBabyId", and
 * requests send the "mobile" value from the same cache. Photos chosen in the gallery are uploaded
 * one after another and then published together as a comma-separated list of ids.
 */
package com.prinonia.dynamic.mvp.event.timeline;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.prinonia.base.base.BaseNetPresenter;
import com.prinonia.base.db.bean.BabyBean;
import com.prinonia.base.dialog.CustomProgressDialog;
import com.prinonia.base.net.BaseModel;
import com.prinonia.base.net.BaseObserver;
import com.prinonia.common.api.CommonApi;
import com.prinonia.common.bean.FileUploadModel;
import com.prinonia.dynamic.api.DynamicApi;
import com.prinonia.dynamic.bean.DynamicModel;
import com.bramerel.picker.entity.Photo;

import app.database.DatabaseManager;
import app.network.ServiceFactory;
import app.cache.StringCache;
import app.baby.dynamic.view.BabyDynamicView;
import photopicker.ui.PhotoPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 时间轴列表Presenter
 */
public class TimeLineListPresenter extends BaseNetPresenter<BabyDynamicView> {
    public List<BabyBean> babies;
    public List<DynamicModel.DynamicBean> timeLines;
    public String babyId;
    /**
     * page is the last page requested, counted from 1; while page < pageCount the view keeps
     * load-more on.
     */
    public int page = 1;
    public int pageCount = 1;
    public CustomProgressDialog progressDialog;
    /**
     * Together with uploadedIds this is the upload cursor: the next photo to upload is at index
     * uploadedIds.size().
     */
    public List<Photo> selectedPhotos;
    public List<String> uploadedIds;

    public void deleteTimeLine(final int position) {
        // The id is read before the request, and the success handler removes the entry by id, so
        // the right entry is removed even if the list changes before the reply.
        final String eventId = timeLines.get(position).getId();
        String mobile =  StringCache.getInstance().get("mobile");
        subscribe(ServiceFactory.createService(DynamicApi.class).deleteDynamic(babyId, mobile, eventId), new BaseObserver<BaseModel>(activity) {
            @Override
            public void onSuccess(BaseModel response) {
                for (int i = 0; i < timeLines.size(); i++) {
                    if (TextUtils.equals(eventId, timeLines.get(i).getId())) {
                        timeLines.remove(i);
                        break;
                    }
                }
                // isRefresh is false, so the view stops the load-more spinner.
                view.showDynamics(timeLines, page < pageCount, false);
            }
        });
    }

    public void removeTimeLine(String eventId) {
        for (int i = 0; i < timeLines.size(); i++) {
            // Only the first match is removed; if no entry has the id, the view is not updated.
            if (eventId.equals(timeLines.get(i).getId())) {
                timeLines.remove(i);
                view.showDynamics(timeLines, page < pageCount, page == 1);
                break;
            }
        }
    }

    public void loadNextPage() {
        // page is increased before the request; onFailure moves it back if the request fails.
        page++;
        loadTimeLines();
    }

    public void refresh() {
        page = 1;
        loadTimeLines();
    }

    public final void loadTimeLines() {
        String mobile =  StringCache.getInstance().get("mobile");
        subscribe(ServiceFactory.createService(DynamicApi.class).queryDynamic(babyId, mobile, page, 2, ""), new BaseObserver<DynamicModel>(activity, false) {
            @Override
            public void onSuccess(DynamicModel response) {
                if (response == null) {
                    return;
                }

                if (timeLines == null) {
                    timeLines = new ArrayList<>();
                }
                // Page 1 replaces the list and later pages append to it; for example, refresh
                // after three loaded pages clears everything and shows only the new first page.
                if (page == 1) {
                    timeLines.clear();
                }
                try {
                    // If pagecount cannot be parsed, the previous pageCount stays, which is 1 at
                    // first, so load-more turns off.
                    pageCount = Integer.parseInt(response.getPagecount());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                if (response.getEvents() != null) {
                    timeLines.addAll(response.getEvents());
                }
                view.showDynamics(timeLines, page < pageCount, page == 1);
            }

            @Override
            public void onFailure(BaseModel model) {
                super.onFailure(model);
                // Read before the decrement: a failed page 2 moves page back to 1 but still
                // reports false, so the view stops the load-more spinner, not the refresh one.
                boolean refreshing = page == 1;
                // A failed next page is asked for again by the next load-more.
                if (page > 1) {
                    page--;
                }
                view.showDynamics(timeLines, page < pageCount, refreshing);
            }
        });
    }

    public void selectBaby(int position) {
        // With no babies nothing changes; handleArguments falls back to position 0.
        if (babies == null || babies.isEmpty()) {
            return;
        }
        this.babyId = babies.get(position).getId();
        // Stored so that a later handleArguments can restore this baby.
        StringCache.getInstance().put("currentBabyId", this.babyId);
        view.showBabyName(babies.get(position).getName());
        refresh();
    }

    public final void uploadNextPhotoFile() {
        // Each successful upload adds its id and calls this method again, so the uploads run one
        // at a time in order; three photos mean three uploads and then the publish branch. A
        // failure ends the chain and closes the progress dialog.
        if (uploadedIds.size() < selectedPhotos.size()) {
            Photo photo = selectedPhotos.get(uploadedIds.size());
            subscribe(ServiceFactory.createService(CommonApi.class).uploadFile(createImagePart(photo.getPath())), new BaseObserver<FileUploadModel>(activity, false) {
                @Override
                public void onSuccess(FileUploadModel response) {
                    uploadedIds.add(response.getId());
                    uploadNextPhotoFile();
                }

                @Override
                public void onFailure(BaseModel model) {
                    super.onFailure(model);
                    dismissProgress();
                }
            });
        } else {
            // 上传得到图片id之后，开始发布动态
            String mobile =  StringCache.getInstance().get("mobile");
            // Builds "a,b,c" by putting a comma before each id and then deleting the first
            // character.
            StringBuilder imgs = new StringBuilder();
            for (String id : uploadedIds) {
                imgs.append(",").append(id);
            }
            imgs.deleteCharAt(0);

            subscribe(ServiceFactory.createService(DynamicApi.class).publicPicture(babyId, imgs.toString(), mobile),new BaseObserver<BaseModel>(activity, false) {
                @Override
                public void onSuccess(BaseModel response) {
                    dismissProgress();
                    // Clearing both fields ends the batch, and refresh reloads page 1 so the new
                    // event appears.
                    selectedPhotos = null;
                    uploadedIds = null;
                    refresh();
                }

                @Override
                public void onFailure(BaseModel model) {
                    super.onFailure(model);
                    dismissProgress();
                }
            });
        }
    }

    /** Closes the upload progress dialog, if it shows, and lets the next batch make a new one. */
    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 11 is the one the activity passes to PhotoPicker.start.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK && data != null) {
            selectedPhotos = PhotoPicker.getSelectedPhotos(data);
            uploadedIds = new ArrayList<>(selectedPhotos.size());
            uploadNextPhotoFile();
            // A dialog left from an earlier batch is reused, because dismissProgress clears the
            // field only when it closes a dialog that is showing.
            if (progressDialog == null) {
                progressDialog = new CustomProgressDialog(activity);
                progressDialog.setMessage("请求中...");
            }
            progressDialog.show();
        }
    }

    @Override
    public void handleArguments(Object arguments) {
        // Rebuilt from every BabyBean row each time arguments are handled.
        babies = new ArrayList<>();
        babies.addAll(DatabaseManager.getInstance().getDaoSession().getBabyBeanDao().loadAll());
        view.showBabies(babies);
        babyId = StringCache.getInstance().get("currentBabyId");

        // A stored id with no matching row in the database falls back to the first baby.
        if (!TextUtils.isEmpty(babyId)) {
            BabyBean babyBean = DatabaseManager.getInstance().getDaoSession().getBabyBeanDao().load(babyId);
            if (babyBean == null) {
                selectBaby(0);
            } else {
                view.showBabyName(babyBean.getName());
            }
        } else {
            selectBaby(0);
        }
        // Loads page 1 for the restored baby; on the fallback paths selectBaby has already
        // requested it once through refresh.
        loadTimeLines();
    }
}
