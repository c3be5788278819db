/*
 * Entry point for launching the photo picker and reading its result. from() makes a PickerBuilder
 * bound to an activity or fragment. Its setters collect options in a PickerConfig.Builder; start
 * builds that config into the intent under "config" and opens PhotoPickerActivity for a result,
 * but only after PermissionUtils passes. The static helpers read the chosen photos back from the
 * result intent's "photos" list. Several builder methods are aliases that call the setter of the
 * same option.
 */
package photopicker.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.bramerel.picker.PhotoPickerActivity;
import com.bramerel.picker.PickerConfig;
import com.bramerel.picker.entity.Photo;

import photopicker.ui.util.PermissionUtils;

import java.util.ArrayList;

/**
 * 照片选择入口类
 */
public class PhotoPicker {


    /**
     * 创建PickerBuilder对象
     *
     * @param activity Activity
     * @return PhotoPicker.PickerBuilder
     */
    public static PhotoPicker.PickerBuilder from(Activity activity) {
        return new PhotoPicker.PickerBuilder(activity);
    }

    /**
     * 创建PickerBuilder对象
     *
     * @param fragment Fragment
     * @return PhotoPicker.PickerBuilder
     */
    public static PhotoPicker.PickerBuilder from(Fragment fragment) {
        return new PhotoPicker.PickerBuilder(fragment);
    }


    /**
     * 获得单张图片数据， 用于单选模式下
     *
     * @param data Intent
     * @return Photo
     */
    public static Photo getSelectedPhoto(Intent data) {
        // A null result intent, for example from a cancelled pick, gives null.
        if (data == null) {
            return null;
        }
        ArrayList<Photo> photos = data.getParcelableArrayListExtra("photos");
        if (photos != null && !photos.isEmpty()) {
            // Returns only the first photo; any others in the list are ignored.
            return photos.get(0);
        } else {
            return null;
        }
    }


    /**
     * 获得所选图片数据
     *
     * @param data Intent
     * @return ArrayList
     */
    public static ArrayList<Photo> getSelectedPhotos(Intent data) {
        if (data == null) {
            return null;
        }
        // Null if the intent carries no "photos" extra.
        return data.getParcelableArrayListExtra("photos");
    }


    /**
     * 选择器构造类
     */
    public static class PickerBuilder {

        /**
         * fragment stays null, so start launches from the activity.
         */
        public PickerBuilder(Activity activity) {
            this.activity = activity;
            this.config = PickerConfig.newBuilder();
        }

        public PickerBuilder(Fragment fragment) {
            this.fragment = fragment;
            // The activity is taken from the fragment here, so the builder should be made while
            // the fragment is attached.
            this.activity = fragment.getActivity();
            this.config = PickerConfig.newBuilder();
        }

        public Activity activity;
        public Fragment fragment;
        public PickerConfig.Builder config;

        /**
         * 是否显示拍照按钮
         *
         * @param isShow boolean
         */
        public PickerBuilder setShowCamera(boolean isShow) {
            config.setShowCamera(isShow);
            return this;
        }

        /**
         * 最大选择数量
         *
         * @param maxNum int
         */
        public PickerBuilder setMaxCount(int maxNum) {
            config.setMaxCount(maxNum);
            return this;
        }

        /**
         * 列数
         *
         * @param column int
         */
        public PickerBuilder setColumnCount(int column) {
            config.setColumnCount(column);
            return this;
        }

        /**
         * 已选择过的图片
         *
         * @param photos ArrayList
         */
        public PickerBuilder setSelectedPhotos(ArrayList<Photo> photos) {
            config.setSelectedPhotos(photos);
            return this;
        }

        /**
         * 多选或单选模式
         *
         * @param isMulti boolean
         */
        public PickerBuilder setMultiSelect(boolean isMulti) {
            config.setMultiSelect(isMulti);
            return this;
        }


        /**
         * Alias of setColumnCount.
         */
        public PickerBuilder setGridColumnCount(int column) {
            return setColumnCount(column);
        }

        /**
         * Alias of setMaxCount.
         */
        public PickerBuilder maxCount(int maxNum) {
            return setMaxCount(maxNum);
        }

        /**
         * Alias of setShowCamera.
         */
        public PickerBuilder showCamera(boolean isShow) {
            return setShowCamera(isShow);
        }

        /**
         * Alias of setSelectedPhotos.
         */
        public PickerBuilder selectedPhotos(ArrayList<Photo> photos) {
            return setSelectedPhotos(photos);
        }

        /**
         * 是否显示GIF图片
         */
        public PickerBuilder setShowGif(boolean isShow) {
            config.setShowGif(isShow);
            return this;
        }

        /**
         * Alias of setShowGif.
         */
        public PickerBuilder showGif(boolean isShow) {
            return setShowGif(isShow);
        }

        /**
         * 单张图片返回前裁剪为正方形
         */
        public PickerBuilder cropEnabled(boolean enabled) {
            config.setCrop(enabled);
            return this;
        }

        /**
         * 是否可预览所选图片
         */
        public PickerBuilder previewEnabled(boolean enabled) {
            config.setPreview(enabled);
            return this;
        }

        /**
         * 创建Intent
         *
         * @param context Context
         * @return Intent
         */
        public Intent createIntent(Context context) {
            Intent intent = new Intent();
            intent.setClass(context, PhotoPickerActivity.class);
            // The config is built on each call, so options set after an earlier createIntent still
            // appear in later intents.
            intent.putExtra("config", config.build());
            return intent;
        }


        /**
         * 开始选择
         *
         * @param requestCode 跳转请求代码
         */
        public void start(int requestCode) {
            //当前权限
            boolean hasPermission = PermissionUtils.hasPermission(this.activity);
            // Without permission nothing is launched and the caller receives no result.
            if (hasPermission) {
                if (fragment != null) {
                    // Launching through the fragment sends the result to the fragment's
                    // onActivityResult with the same requestCode.
                    fragment.startActivityForResult(this.createIntent(this.activity), requestCode);
                } else {
                    activity.startActivityForResult(this.createIntent(this.activity), requestCode);
                }
                // The transition is set on the activity in both branches, right after the launch.
                activity.overridePendingTransition(AnimIds.enterAnim, AnimIds.exitAnim);
            }
        }

        /**
         * Alias of start.
         */
        public void forResult(int requestCode) {
            start(requestCode);
        }
    }

}
