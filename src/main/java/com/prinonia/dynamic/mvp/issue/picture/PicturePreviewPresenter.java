/*
 * Drives the picture preview screen. handleArguments receives the file path, stores it and
 * displays it, and publishPicture later uploads that same file. The upload and the publish request
 * are chained with flatMap, so publishing runs only after the upload returns and uses the upload's
 * id. On success the user sees a toast, EventBus subscribers get a DynamicPublishedEvent, and this
 * screen and any camera screens close.
 */
package com.prinonia.dynamic.mvp.issue.picture;

import app.base.ActivityStack;
import com.prinonia.base.base.BaseNetPresenter;
import com.prinonia.base.custom.CustomToast;
import com.prinonia.base.net.BaseModel;
import com.prinonia.base.net.BaseObserver;
import app.network.ServiceFactory;
import com.prinonia.common.api.CommonApi;
import com.prinonia.common.bean.FileUploadModel;
import app.cache.StringCache;
import app.phone.view.PhoneView;
import app.core.common.event.DynamicPublishedEvent;
import com.prinonia.dynamic.api.DynamicApi;
import com.prinonia.dynamic.mvp.issue.camera.Camera2Activity;

import org.greenrobot.eventbus.EventBus;

public class PicturePreviewPresenter extends BaseNetPresenter<PhoneView> {
    
    public String picturePath;
    
    @Override
    public void handleArguments(Object object) {
        // Without a path there is nothing to preview, so the screen closes at once.
        if (object == null) {
            activity.finish();
            return;
        }
        picturePath = (String) object;
        view.showPhone(picturePath);
    }
    
    public void publishPicture() {
        // These values are read once when publishing starts, not inside the chained call, and
        // picturePath must already be set by handleArguments.
        String currentBabyId = StringCache.getInstance().get("currentBabyId");
        String mobile = StringCache.getInstance().get("mobile");
        subscribe(ServiceFactory.createService(CommonApi.class)
                .uploadFile(createImagePart(picturePath))
                .flatMap((FileUploadModel fileUploadModel) -> {
                    String id = fileUploadModel.getId();
                    return ServiceFactory.createService(DynamicApi.class)
                            .publicPicture(currentBabyId, id, mobile);
                }), new BaseObserver<BaseModel>(activity) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                CustomToast.showSuccess(mContext, "发布成功");
                EventBus.getDefault().post(new DynamicPublishedEvent());
                // Finishing every open Camera2Activity skips the user past the capture screens
                // instead of returning them to the camera.
                ActivityStack.getInstance().finishAllOfClass(Camera2Activity.class);
                PicturePreviewPresenter.this.activity.finish();
            }
        });
    }
}
