/*
 * Drives a screen that shows a paged feed of posts for one selected baby, handles liking,
 * commenting, deleting and visibility changes on those posts, and uploads picked photos to publish
 * them as a new post. The baby list comes from the local database, and the chosen baby id is kept
 * in StringCache under "currentBabyId" so later loads reuse it. Feed paging state (page,
 * pageCount) and the dynamics list are shared by every callback, which edit the list in place and
 * then ask the view to redraw. loadBabies must set babyId before loadDynamics builds a query.
 * onActivityResult must fill photos and uploadedIds before uploadPhotos reads them.
 */
package com.prinonia.dynamic.mvp.event.dynamic;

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
import com.prinonia.dynamic.bean.CancelLikeResultModel;
import com.prinonia.dynamic.bean.DynamicModel;
import com.prinonia.dynamic.bean.LikeOrCommentResultModel;
import com.bramerel.picker.entity.Photo;

import app.database.DatabaseManager;
import app.cache.StringCache;
import app.network.ServiceFactory;
import app.pager.model.PagerState;
import app.baby.view.BabyListView;
import photopicker.ui.PhotoPicker;

import java.util.ArrayList;
import java.util.List;

public class DynamicListPresenter extends BaseNetPresenter<BabyListView>{

    /**
     * One-based number of the page last requested. loadNextPage raises it before the request, and
     * a failed request lowers it again.
     */
    public int page = 1;

    /**
     * Page total reported by the server. page < pageCount tells the view whether more can load;
     * for example, page 2 of 3 gives true.
     */
    public int pageCount = 1;

    /**
     * Set by loadBabies, selectBaby or setBabyId. It is sent with the feed query, with delete and
     * with publish.
     */
    public String babyId;

    public List<BabyBean> babyList;

    /**
     * Null until the first successful feed load creates it. Methods that index it by position
     * expect a loaded list.
     */
    public List<DynamicModel.DynamicBean> dynamics;

    /**
     * Its size doubles as the index of the next photo to upload. It is null outside an upload
     * batch.
     */
    public List<String> uploadedIds;

    public CustomProgressDialog progressDialog;

    public List<Photo> photos;


    /**
     * The position is read before the request, but the row is removed only after the server
     * confirms the delete.
     */
    public void deleteDynamic(final int position){
        String eventId = dynamics.get(position).getId();
        String mobile = StringCache.getInstance().get("mobile");
        subscribe(ServiceFactory.create(DynamicApi.class)
                .deleteDynamic(babyId, mobile, eventId),new BaseObserver<BaseModel>(activity){
            @Override
            public void onSuccess(BaseModel model) {
                dynamics.remove(position);
                view.showDynamics(dynamics, page < pageCount, false);
            }
        });
    }

    /**
     * Local removal only, with no request. Only the first matching id is removed; if none matches,
     * the view is not redrawn.
     */
    public void removeDynamicById(String dynamicId){
        for (int i = 0; i < dynamics.size(); i++) {
            if(dynamicId.equals(dynamics.get(i).getId())){
                dynamics.remove(i);
                view.showDynamics(dynamics, page < pageCount, page == 1);
                break;
            }
        }
    }

    /**
     * Type "2" marks a comment. On success the comment is built from the response's heartid and
     * name and appended to the local post, so the feed is not reloaded.
     */
    public void commentDynamic(final int position, final String comment){
        String dynamicId = dynamics.get(position).getId();
        String mobile = StringCache.getInstance().get("mobile");
        subscribe(ServiceFactory.create(DynamicApi.class)
                        .likeOrComment(dynamicId, comment, mobile, "2"),
                new BaseObserver<LikeOrCommentResultModel>(activity) {
                    @Override
                    public void onSuccess(LikeOrCommentResultModel model) {
                        view.hideLoading();
                        DynamicModel.DynamicBean.CommentBean commentBean = new DynamicModel.DynamicBean.CommentBean();
                        commentBean.setId(model.getHeartid());
                        commentBean.setText(comment);
                        commentBean.setName(model.getName());
                        dynamics.get(position).getComment().add(commentBean);
                        view.showBabyCount(position);
                    }
        });
    }

    public void toggleLike(final int position){
        String mobile = StringCache.getInstance().get("mobile");
        // Any value other than "0", including null, takes the cancel branch.
        if("0".equals(dynamics.get(position).getHearted())){ //没有点过赞
            subscribe(ServiceFactory.create(DynamicApi.class)
                    .likeOrComment(dynamics.get(position).getId(), "1", mobile, "1"),
                    new BaseObserver<LikeOrCommentResultModel>(activity) {
                @Override
                public void onSuccess(LikeOrCommentResultModel model) {
                    dynamics.get(position).setHearted("1");
                    DynamicModel.DynamicBean.LikerBean liker = new DynamicModel.DynamicBean.LikerBean();
                    liker.setName(model.getName());
                    liker.setId(model.getHeartid());
                    dynamics.get(position).getHeart().add(liker);
                    view.showBabyCount(position);
                }
            });
        }else{
            subscribe(ServiceFactory.create(DynamicApi.class)
                    .cancelLike(dynamics.get(position).getId(), mobile),
                    new BaseObserver<CancelLikeResultModel>(activity) {
                @Override
                public void onSuccess(CancelLikeResultModel model) {
                    dynamics.get(position).setHearted("0");
                    List<DynamicModel.DynamicBean.LikerBean> heartList =
                            dynamics.get(position).getHeart();
                    // The break is required: continuing a for-each after removing from the list
                    // would throw ConcurrentModificationException. Only the first liker whose name
                    // equals the response title is removed.
                    for (DynamicModel.DynamicBean.LikerBean likerBean : heartList) {
                        if(model.getTitle().equals(likerBean.getName())){
                            dynamics.get(position).getHeart().remove(likerBean);
                            break;
                        }
                    }
                    view.showBabyCount(position);
                }
            });
        }
    }

    /**
     * Falls back to the first baby when no id is cached or the cached id is missing from the
     * database. selectBaby(0) does nothing if the database has no babies.
     */
    public void loadBabies() {
        babyList = new ArrayList<>();
        //数据库操作
        babyList.addAll(DatabaseManager.getInstance().getDaoSession()
                .getBabyBeanDao().loadAll());
        view.showBabies(babyList);
        babyId = StringCache.getInstance().get("currentBabyId");
        if(!TextUtils.isEmpty(babyId)){
            BabyBean baby = DatabaseManager.getInstance().getDaoSession()
                    .getBabyBeanDao().load(babyId);
            if(baby != null){
                view.showBabyName(baby.getName());
            }else{
                // babyId still holds the stale cached id here, so selectBaby's same-id check does
                // not skip the switch.
                selectBaby(0);
            }
        }else{
            selectBaby(0);
        }
    }


    public void loadNextPage() {
        page++;
        loadDynamics();
    }

    public void refresh() {
        page = 1;
        loadDynamics();
    }

    /**
     * state.index is the post's position; -1 means the post is looked up by id in state.url.
     * state.path carries the new ispublic value. For example, index -1 with a url matching the
     * fourth post gives removePosition 3.
     */
    public void updatePublicStatus(PagerState state) {
        int position = state.index;
        int removePosition = position;
        if(position == -1){
            for (int i = 0; i < dynamics.size(); i++) {
                if(state.url.equals(dynamics.get(i).getId())){
                    removePosition = i;
                    break;
                }
            }
        }
        // Stays -1 when the lookup by id finds nothing, and then nothing changes.
        if(removePosition == -1) return;
        String path = state.path;
        // An unchanged value returns early, so the view is not redrawn for nothing.
        if(path.equals(dynamics.get(removePosition).getIspublic()))
            return;
        dynamics.get(removePosition).setIspublic(path);
        view.showBabyCount(removePosition);
    }

    public final void loadDynamics(){
        String mobile = StringCache.getInstance().get("mobile");
        subscribe(ServiceFactory.create(DynamicApi.class)
                .queryDynamic(babyId, mobile, page, 1, ""),
                new BaseObserver<DynamicModel>(activity,false) {
            @Override
            public void onSuccess(DynamicModel model) {
                if(model == null) return;
                // Created lazily on the first response. Later responses reuse the same list
                // object.
                if(dynamics == null){
                    dynamics = new ArrayList<>();
                }
                // If the count cannot be parsed, the previous pageCount is kept.
                try {
                    pageCount = Integer.parseInt(model.getPagecount());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // Page 1 replaces the list; any later page is appended to it.
                if(page == 1){
                    dynamics.clear();
                }
                if(model.getEvents() != null){
                    dynamics.addAll(model.getEvents());
                }
                view.showDynamics(dynamics, page < pageCount, page == 1);
            }

            @Override
            public void onFailure(BaseModel model) {
                super.onFailure(model);
                // Undoing the increment means the next loadNextPage asks for the same page again.
                // For example, if page 3 fails, page goes back to 2, and the retry requests 3.
                boolean refreshing = page == 1;
                if(page > 1){
                    page--;
                }
                view.showDynamics(dynamics, page < pageCount, refreshing);
            }
        });
    }

    public void setBabyId(String babyId) {
        this.babyId = babyId;
    }

    /**
     * Sends no request; it only saves and shows the choice. Choosing the baby already selected
     * returns early, and position must be within babyList.
     */
    public void selectBaby(int position) {
        if(babyList == null || babyList.isEmpty())
            return;
        String selectBabyId = babyList.get(position).getId();
        if(selectBabyId.equals(babyId))
            return;
        babyId = selectBabyId;
        StringCache.getInstance().put("currentBabyId", babyId);
        view.showBabyName(babyList.get(position).getName());
    }

    // Uploads the picked photos one at a time, then publishes all uploaded ids together
    public final void uploadPhotos(){
        if(uploadedIds.size() < photos.size()) {
            // The next photo is picked by the uploaded count. For example, with 3 photos and 1 id
            // stored, index 1 is uploaded.
            Photo photo = photos.get(uploadedIds.size());
            subscribe(ServiceFactory.create(CommonApi.class)
                    .uploadFile(createImagePart(photo.getPath())),
                    new BaseObserver<FileUploadModel>(activity,false) {
                        @Override
                        public void onSuccess(FileUploadModel model) {
                            uploadedIds.add(model.getId());
                            // Calling itself only after a success keeps the uploads in order, one
                            // after another. A failure stops the chain.
                            uploadPhotos();
                        }

                        @Override
                        public void onFailure(BaseModel model) {
                            super.onFailure(model);
                            dismissProgress();
                        }
                    });
        }else{
            String mobile = StringCache.getInstance().get("mobile");
            // Ids "a" and "b" first build ",a,b"; deleting the leading comma gives "a,b".
            StringBuilder ids = new StringBuilder();
            for (String uploadedId : uploadedIds) {
                ids.append(",").append(uploadedId);
            }
            ids.deleteCharAt(0);
            subscribe(ServiceFactory.create(DynamicApi.class)
                    .publicPicture(babyId, ids.toString(), mobile),
                    new BaseObserver<BaseModel>(activity,false) {
                @Override
                public void onSuccess(BaseModel model) {
                    // The dialog is shown after the first upload starts and is dismissed here
                    // once publishing has succeeded, or when an upload or the publish fails.
                    dismissProgress();
                    // Clearing both lists ends the batch, and refresh reloads page 1 so the new
                    // post appears.
                    photos = null;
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
        // Only the photo picker result with request code 11 that was confirmed and carries data
        // starts an upload.
        if(requestCode == 11
                && resultCode == Activity.RESULT_OK
                && data != null){
            photos = PhotoPicker.getSelectedPhotos(data);
            uploadedIds = new ArrayList<>(photos.size());
            uploadPhotos();
            // An existing dialog is reused. dismissProgress nulls the field, so each new batch
            // after a dismissal builds a new dialog.
            if(progressDialog == null){
                progressDialog = new CustomProgressDialog(activity);
                progressDialog.setMessage("请求中...");
            }
            progressDialog.show();
        }
    }

    @Override
    public void handleArguments(Object data) {
        // The argument itself is ignored. Only the baby list and the selected baby are loaded
        // here.
        loadBabies();
    }
}
