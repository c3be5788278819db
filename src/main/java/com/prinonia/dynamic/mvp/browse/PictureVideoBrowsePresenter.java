/*
 * Shows one dynamic entry's pictures or video with its like and comment counts, and lets the user
 * like or unlike it over the network. handleArguments must run first: it stores the entry and sets
 * likeCount and commentCount. toggleLike then adjusts those counts after each successful request
 * and keeps the entry's liked flag and liker list in step with them. A count of zero is passed to
 * the view as an empty string, so no number is shown.
 */
package com.prinonia.dynamic.mvp.browse;

import com.prinonia.base.base.BaseNetPresenter;
import com.prinonia.base.net.BaseObserver;
import com.prinonia.dynamic.api.DynamicApi;
import com.prinonia.dynamic.bean.CancelLikeResultModel;
import com.prinonia.dynamic.bean.DynamicModel;
import com.prinonia.dynamic.bean.LikeOrCommentResultModel;

import app.network.ServiceFactory;
import app.cache.StringCache;
import app.picture.view.PictureView;

/**
 * 图片/视频页
 */
public class PictureVideoBrowsePresenter extends BaseNetPresenter<PictureView> {

    /**
     * The entry being browsed; like and unlike change its liked flag and liker list in place.
     */
    public DynamicModel.DynamicBean dynamicBean;
    public int commentCount;
    public int likeCount;
    public String dynamicId;

    @Override
    public void handleArguments(Object obj) {
        // With no argument there is nothing to show, so the page closes, and the return keeps the
        // cast below from running on null.
        if (null == obj) {
            activity.finish();
            return;
        }
        dynamicBean = (DynamicModel.DynamicBean) obj;
        dynamicId = dynamicBean.getId();
        // Types other than "image" and "video" show no media but still get the like state and
        // counts below.
        if ("image".equals(dynamicBean.getType())) {
            view.showPictures(dynamicBean.getUrl());
        } else if ("video".equals(dynamicBean.getType())) {
            // A video uses only the first thumbnail and the first URL, so both lists need at least
            // one element.
            view.showVideo(dynamicBean.getThumburl().get(0),
                    dynamicBean.getUrl().get(0));
        }

        // Only the string "1" counts as liked; any other value, including null, shows as not
        // liked.
        view.showLiked("1".equals(dynamicBean.getHearted()));

        // Counts are list sizes, and a null list counts as zero; for example, three likers and no
        // comment list give the labels "3" and "".
        likeCount = null == dynamicBean.getHeart() ? 0 : dynamicBean.getHeart().size();
        commentCount = null == dynamicBean.getComment() ? 0 : dynamicBean.getComment().size();
        view.showCounts(likeCount == 0 ? "" : likeCount + "", commentCount == 0 ? "" : commentCount + "");
    }


    public void toggleLike() {
        String mobile = StringCache.getInstance().get("mobile");
        // Only "0" sends a like; any other value, including null, takes the unlike branch.
        if ("0".equals(dynamicBean.getHearted())) {
            subscribe(ServiceFactory.createService(DynamicApi.class)
                    .likeOrComment(dynamicBean.getId(), "1", mobile, "1"), new BaseObserver<LikeOrCommentResultModel>(activity) {
                @Override
                public void onSuccess(LikeOrCommentResultModel model) {
                    dynamicBean.setHearted("1");
                    view.showLiked(true);

                    // The count is changed locally instead of being fetched again, so it stays
                    // correct only while each request succeeds once.
                    likeCount += 1;
                    view.showCounts(likeCount == 0 ? "" : likeCount + "",
                            commentCount == 0 ? "" : commentCount + "");

                    DynamicModel.DynamicBean.LikerBean likerBean = new DynamicModel.DynamicBean.LikerBean();
                    likerBean.setName(model.getName());
                    likerBean.setId(model.getHeartid());
                    // Appends the new liker so the list grows with likeCount; this relies on
                    // getHeart() returning a list.
                    dynamicBean.getHeart().add(likerBean);
                }
            });
        } else {
            subscribe(ServiceFactory.createService(DynamicApi.class)
                    .cancelLike(dynamicBean.getId(), mobile), new BaseObserver<CancelLikeResultModel>(activity) {
                @Override
                public void onSuccess(CancelLikeResultModel model) {
                    dynamicBean.setHearted("0");
                    likeCount -= 1;
                    view.showCounts(likeCount == 0 ? "" : likeCount + "",
                            commentCount == 0 ? "" : commentCount + "");
                    view.showLiked(false);

                    // Removes the first liker whose name equals the title the server returned, and
                    // the break stops iterating as soon as the list has changed.
                    for (DynamicModel.DynamicBean.LikerBean likerBean : dynamicBean.getHeart()) {
                        if (model.getTitle().equals(likerBean.getName())) {
                            dynamicBean.getHeart().remove(likerBean);
                            break;
                        }
                    }
                }
            });
        }
    }

    public String getDynamicId() {
        return dynamicId;
    }
}
