/*
 * Launches the photo preview screen. PreviewBuilder collects a photo list under "photos" and a
 * "show_operate" flag in a Bundle. start copies that Bundle into an intent for PhotoPagerActivity
 * and opens it for a result, only if PermissionUtils passes.
 */
package photopicker.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bramerel.picker.PhotoPagerActivity;
import com.bramerel.picker.entity.Photo;

import photopicker.ui.util.PermissionUtils;

import java.util.ArrayList;

/**
 * Creates preview builders; only an activity can be given here.
 */
public class PhotoPreview {


    /**
     * 创建PreviewBuilder对象
     * @param activity Activity
     * @return PhotoPreview.PreviewBuilder
     */
    public static PreviewBuilder from(Activity activity) {
        return new PreviewBuilder(activity);
    }


    /**
     * 预览构造类
     */
    public static class PreviewBuilder{


        public PreviewBuilder(Activity activity) {
            this.activity = activity;
            // The setters write straight into this Bundle, and createIntent copies it into the
            // intent.
            this.args = new Bundle();
        }

        public Activity activity;
        public Fragment fragment;
        public Bundle args;

        /**
         * 创建Intent
         *
         * @param context Context
         * @return Intent
         */
        public Intent createIntent(Context context) {
            Intent intent = new Intent();
            intent.setClass(context, PhotoPagerActivity.class);
            // The extras are copied when this runs, so later setter calls affect only later
            // intents.
            intent.putExtras(args);
            return intent;
        }

        public PreviewBuilder setPhotos(ArrayList<Photo> photos){
            // The same "photos" key that the picker result uses.
            args.putParcelableArrayList("photos", photos);
            return this;
        }

        public PreviewBuilder setShowOperate(boolean showOperate){
            args.putBoolean("show_operate", showOperate);
            return this;
        }


        /**
         * 开始预览
         *
         * @param requestCode 跳转请求代码
         */
        public void start(int requestCode) {
            //当前权限
            boolean hasPermission = PermissionUtils.hasPermission(this.activity);
            // Without permission nothing is launched and no result comes back.
            if (hasPermission) {
                if (fragment != null) {
                    fragment.startActivityForResult(this.createIntent(this.activity), requestCode);
                } else {
                    activity.startActivityForResult(this.createIntent(this.activity), requestCode);
                }
                // The enter and exit animations are applied to the activity right after the
                // launch.
                activity.overridePendingTransition(AnimIds.enterAnim, AnimIds.exitAnim);
            }
        }
    }


}
