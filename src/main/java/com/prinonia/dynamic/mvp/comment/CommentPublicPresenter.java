/*
 * Posts a comment on one dynamic, whose id arrives as the screen argument. On success it opens
 * that dynamic's detail page and closes this screen a second later.
 */
package com.prinonia.dynamic.mvp.comment;

import com.prinonia.base.base.BaseNetPresenter;
import com.prinonia.base.net.BaseObserver;
import com.prinonia.dynamic.api.DynamicApi;
import com.prinonia.dynamic.bean.LikeOrCommentResultModel;
import com.prinonia.dynamic.mvp.detail.DynamicItemDetailActivity;

import app.base.navigation.ActivityNavigator;
import app.network.ServiceFactory;
import app.base.FinishableView;
import app.cache.StringCache;

public class CommentPublicPresenter extends BaseNetPresenter<FinishableView> {

    public String dynamicId;

    @Override
    public void handleArguments(Object obj) {
        // Without an id there is nothing to comment on, so the screen closes before dynamicId is
        // set.
        if (null == obj) {
            activity.finish();
            return;
        }
        dynamicId = (String) obj;
    }

    public void submitComment(String content) {
        String mobile = StringCache.getInstance().get("mobile");

        // Uses the same request as a like, but passes the comment text where a like passes "1" and
        // passes "2" where a like passes "1" as the last argument.
        subscribe(ServiceFactory.createService(DynamicApi.class)
                .likeOrComment(dynamicId, content, mobile, "2"), new BaseObserver<LikeOrCommentResultModel>(activity) {
            @Override
            public void onSuccess(LikeOrCommentResultModel model) {
                // 打开动态详情页
                ActivityNavigator.startWithArgument(activity, DynamicItemDetailActivity.class, dynamicId);

                // This screen finishes 1000 ms after the detail page has been started, not at
                // once.
                view.finishDelayed(1000);
            }
        });
    }
}
