/*
 * Loads one dynamic by the id passed as the screen argument and keeps its bean, likers and
 * comments. Like, unlike and comment requests update these lists in place once the server confirms
 * them, and then the view is given the same list again. The user's mobile and baby id are read
 * from StringCache on every request. Every method after handleArguments reads state that only
 * handleArguments' successful load fills in, so that load must finish first.
 */
package com.prinonia.dynamic.mvp.detail;

import com.prinonia.base.base.BaseNetPresenter;
import com.prinonia.base.net.BaseModel;
import com.prinonia.base.net.BaseObserver;
import com.prinonia.dynamic.api.DynamicApi;
import com.prinonia.dynamic.bean.CancelLikeResultModel;
import com.prinonia.dynamic.bean.DynamicModel;
import com.prinonia.dynamic.bean.LikeOrCommentResultModel;
import com.prinonia.dynamic.eventbus.EventDeleteEvent;
import com.prinonia.dynamic.mvp.browse.PictureVideoBrowseActivity;

import app.base.ActivityStack;
import app.cache.StringCache;
import app.network.ServiceFactory;
import app.pager.model.PagerState;
import app.dynamic.view.DynamicDetailView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class DynamicItemDetailPresenter extends BaseNetPresenter<DynamicDetailView>{
    public DynamicModel.DynamicBean dynamicBean;
    public String dynamicId;

    public List<DynamicModel.DynamicBean.LikerBean> likers;
    public List<DynamicModel.DynamicBean.CommentBean> comments;

    @Override
    public void handleArguments(Object args) {
        // With no argument there is nothing to show, so the screen closes and the return keeps the
        // null id from being used.
        if (args == null) {
            activity.finish();
            return;
        }
        // The argument is taken to be the dynamic id string, and a value of any other type throws
        // here.
        dynamicId = (String) args;
        String mobile = StringCache.getInstance().get("mobile");
        String babyId = StringCache.getInstance().get("currentBabyId");
        DynamicApi api = ServiceFactory.createService(DynamicApi.class);
        subscribe(api.queryDynamic(babyId,mobile,1,1,dynamicId), new BaseObserver<DynamicModel>(activity,false){
            @Override
            public void onSuccess(DynamicModel model) {
                if (model==null){
                    return;
                }
                // Only the first event of the response is shown, and it is cast to the bean type.
                dynamicBean = (DynamicModel.DynamicBean) model.getEvents().get(0);
                view.showDynamic(dynamicBean);
                // These lists are kept by reference, so later adds and removes change the same
                // lists the view was given.
                likers = dynamicBean.getHeart();
                view.showLikers(likers);
                comments = dynamicBean.getComment();
                view.showComments(comments);


            }
        });
    }

    // Applies a visibility change only if it targets the shown dynamic and actually differs
    public void onPublicChanged(PagerState update) {
        // PagerState's fields are reused here: url carries the dynamic id and path carries the new
        // ispublic value.
        if (!dynamicId.equals(update.url)) {
            return;
        }
        if (update.path.equals(dynamicBean.getIspublic())) {
            return;
        }
        dynamicBean.setIspublic(update.path);
        view.showDynamic(dynamicBean);
    }

    public DynamicModel.DynamicBean getDynamic(){
        return dynamicBean;
    }



    /**
     * A hearted value of "0" means the dynamic is not yet liked and sends a like. Any other value,
     * null included, sends cancelLike.
     */
    public void toggleLike() {

        String mobile = StringCache.getInstance().get("mobile");
        if ("0".equals(dynamicBean.getHearted())){
            subscribe(ServiceFactory.createService(DynamicApi.class).
                    likeOrComment(dynamicBean.getId(),"1",mobile,"1"), new BaseObserver<LikeOrCommentResultModel>(activity) {
                @Override
                public void onSuccess(LikeOrCommentResultModel model) {
                    dynamicBean.setHearted("1");
                    DynamicModel.DynamicBean.LikerBean liker = new DynamicModel.DynamicBean.LikerBean();
                    liker.setName(model.getName());
                    // The server's heartid becomes the liker's id, and the returned name is how an
                    // unlike later finds this entry.
                    liker.setId(model.getHeartid());
                    likers.add(liker);
                    view.showLikers(likers);
                }
            });
        }else {
            subscribe(ServiceFactory.createService(DynamicApi.class).
                    cancelLike(dynamicBean.getId(),mobile), new BaseObserver<CancelLikeResultModel>(activity) {
                @Override
                public void onSuccess(CancelLikeResultModel model) {
                    dynamicBean.setHearted("0");

                    // The liker whose name equals the response title is removed. The break stops
                    // the loop before the iterator advances, so removing during the for-each does
                    // not throw. With no match the list stays as it was, but hearted is still set
                    // to "0".
                    for (DynamicModel.DynamicBean.LikerBean bean:likers){
                        if (model.getTitle().equals(bean.getName())){
                            likers.remove(bean);
                            break;
                        }
                    }
                    view.showLikers(likers);
                }
            });
        }
    }

    /**
     * msg is final so the observer can put the sent text into the new comment.
     */
    public void comment(final String msg) {

        String mobile = StringCache.getInstance().get("mobile");
        subscribe(ServiceFactory.createService(DynamicApi.class).
                likeOrComment(dynamicId,msg,mobile,"2"), new BaseObserver<LikeOrCommentResultModel>(activity) {
            @Override
            public void onSuccess(LikeOrCommentResultModel model) {
                view.hideLoading();
                DynamicModel.DynamicBean.CommentBean comment = new DynamicModel.DynamicBean.CommentBean();
                // The comment's id comes from heartid, and its text is the local message, not a
                // server echo.
                comment.setId(model.getHeartid());
                comment.setText(msg);
                comment.setLogo(model.getLogo());
                comment.setCreatetime(model.getCreatetime());
                comment.setName(model.getName());
                comments.add(comment);
                view.showComments(comments);
            }
        });

    }

    public void deleteDynamic() {
        String mobile = StringCache.getInstance().get("mobile");
        String babyId = StringCache.getInstance().get("currentBabyId");
        DynamicApi api = ServiceFactory.createService(DynamicApi.class);
        subscribe(api.deleteDynamic(babyId, mobile, dynamicId), new BaseObserver<BaseModel>(activity) {
            @Override
            public void onSuccess(BaseModel modelData) {
                // The delete event is posted before any screen closes, so subscribers hear about
                // it while this activity still exists.
                EventBus.getDefault().post(new EventDeleteEvent(dynamicId));
                // Open picture/video browse screens are closed as well, then this screen finishes.
                ActivityStack.getInstance().finishAllOfClass(PictureVideoBrowseActivity.class);
                activity.finish();
            }
        });
    }
}
