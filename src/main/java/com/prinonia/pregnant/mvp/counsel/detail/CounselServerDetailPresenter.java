/*
 * Loads one counsel provider's detail for the activity and tracks its like state. handleArguments
 * fetches the model using the cached mobile value and stores it. toggleLike and getDetailModel
 * read that stored model afterwards.
 */
package com.prinonia.pregnant.mvp.counsel.detail;

import com.prinonia.base.base.BaseNetPresenter;
import com.prinonia.base.net.BaseModel;
import com.prinonia.base.net.BaseObserver;
import com.prinonia.pregnant.api.PregnantApi;
import com.prinonia.pregnant.bean.CounselServerDetailModel;
import com.prinonia.pregnant.bean.LikeOrCommentResultModel;

import app.network.ServiceFactory;
import app.cache.StringCache;
import app.counsel.detail.CounselDetailView;

public class CounselServerDetailPresenter extends BaseNetPresenter<CounselDetailView> {
  public int heartCount;
  public String counselId;
  public CounselServerDetailModel detailModel;

  /**
   * The argument must be the counsel id as a String; null closes the screen, and any other type
   * fails the cast.
   */
  @Override public void handleArguments(Object arguments) {
    if(arguments == null){
      activity.finish();
      return;
    }
    this.counselId = (String)arguments;
    String mobile = StringCache.getInstance().get("mobile");
    subscribe(ServiceFactory.createService(PregnantApi.class).queryCounselServerDetail(mobile, ((String)arguments)), new BaseObserver<CounselServerDetailModel>(activity) {
      @Override public void onSuccess(CounselServerDetailModel detailModel) {
        if(detailModel == null){
          return;
        }
        CounselServerDetailPresenter.this.detailModel = detailModel;
        // A non-numeric heart value leaves heartCount unchanged, which is 0 on the first load.
        try{
          heartCount = Integer.parseInt(detailModel.getHeart());
        }catch (NumberFormatException e){
          e.printStackTrace();
        }
        view.showCounselDetail(detailModel);
        // Liked state is the string "1"; any other value, including null, shows as not liked.
        view.setFavorite(heartCount, "1".equals(detailModel.getHearted()));
      }
    });
  }

  /**
   * Requires a loaded model, since detailModel is read directly. The count and flag flip locally
   * and the view refreshes at once rather than after the request returns, so liked with 5 hearts
   * becomes unliked with 4.
   */
  public void toggleLike() {
    String mobile = StringCache.getInstance().get("mobile");
    if("1".equals(detailModel.getHearted())){
      heartCount--;
      detailModel.setHearted("0");
      subscribe(ServiceFactory.createService(PregnantApi.class).cancelLike(counselId, mobile), new BaseObserver<BaseModel>(activity, false) {
        @Override public void onSuccess(BaseModel baseModel) {

        }
      });
    }else {
      heartCount++;
      detailModel.setHearted("1");
      subscribe(ServiceFactory.createService(PregnantApi.class).likeOrComment(counselId, "1", mobile, "1"), new BaseObserver<LikeOrCommentResultModel>(activity, false) {
        @Override public void onSuccess(LikeOrCommentResultModel likeOrCommentResultModel) {

        }
      });
    }
    view.setFavorite(heartCount, "1".equals(detailModel.getHearted()));
  }

  public CounselServerDetailModel getDetailModel() {
    return detailModel;
  }
}
