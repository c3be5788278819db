/*
 * Drives the video preview screen. handleArguments receives the video file path, stores it and
 * passes it to the view's showAddress. publishVideo uploads that file and then, through flatMap,
 * publishes a dynamic that references the uploaded id. On success the user sees a toast, EventBus
 * subscribers get a DynamicPublishedEvent, and this screen and any camera screens close.
 */
package com.prinonia.dynamic.mvp.issue.video;

import app.base.ActivityStack;
import com.prinonia.base.base.BaseNetPresenter;
import com.prinonia.base.custom.CustomToast;
import com.prinonia.base.net.BaseModel;
import com.prinonia.base.net.BaseObserver;
import app.network.ServiceFactory;
import com.prinonia.common.api.CommonApi;
import com.prinonia.common.bean.FileUploadModel;
import app.cache.StringCache;
import app.address.view.AddressView;
import app.core.common.event.DynamicPublishedEvent;
import com.prinonia.dynamic.api.DynamicApi;
import com.prinonia.dynamic.mvp.issue.camera.Camera2Activity;

import org.greenrobot.eventbus.EventBus;

public class VideoPreviewPresenter extends BaseNetPresenter<AddressView> {
    
    public String videoPath;
    
    @Override
    public void handleArguments(Object object) {
        // A missing path means there is nothing to play, so the screen closes immediately.
        if (object == null) {
            activity.finish();
            return;
        }
        videoPath = (String) object;
        view.showAddress(videoPath);
    }
    
    public void publishVideo() {
        // Read once before the request chain starts; videoPath must already be set by
        // handleArguments.
        String id = StringCache.getInstance().get("currentBabyId");
        String mobile = StringCache.getInstance().get("mobile");
        subscribe(ServiceFactory.createService(CommonApi.class)
                .uploadFile(createVideoPart(videoPath))
                .flatMap((FileUploadModel fileUploadModel) -> {
                    String videoId = fileUploadModel.getId();
                    return ServiceFactory.createService(DynamicApi.class)
                            .publicVideo(id, mobile, videoId, "mp4");
                }), new BaseObserver<BaseModel
                >(activity) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                CustomToast.showSuccess(mContext, "发布成功");
                EventBus.getDefault().post(new DynamicPublishedEvent());
                // Finishing every Camera2Activity takes the user past the capture flow rather than
                // back to the camera.
                ActivityStack.getInstance().finishAllOfClass(Camera2Activity.class);
                VideoPreviewPresenter.this.activity.finish();
            }
        });
    }
}
