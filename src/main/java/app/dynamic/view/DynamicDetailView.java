/*
 * Contract for a finishable dynamic detail screen that receives the dynamic, its comments and its
 * likers, and hides loading.
 */
package app.dynamic.view;

import com.prinonia.dynamic.bean.DynamicModel;

import app.base.FinishableView;

import java.util.List;

public interface DynamicDetailView extends FinishableView {

    void showDynamic(DynamicModel.DynamicBean bean);

    void hideLoading();

    void showComments(List<DynamicModel.DynamicBean.CommentBean> commentBeans);

    void showLikers(List<DynamicModel.DynamicBean.LikerBean> bean);

}
