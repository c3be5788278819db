/*
 * Full-screen image viewer that pages through a list of image addresses passed in by start. start
 * puts the list and the starting index into the intent and, from Lollipop on, opens with a
 * shared-element transition. onCreate reads them back, closes at once when the list is missing or
 * empty, and fills a ViewPager whose adapter loads each page with Glide. Tapping a photo goes
 * back, and the download button saves the image on the current page.
 */
package com.prinonia.common.mvp.browser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.prinonia.base.custom.CustomToast;
import com.prinonia.common.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.bumptech.glide.Glide;
import com.rd.PageIndicatorView;

import app.network.UpdateDownloader;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * 图片预览
 */
public class PictureBrowserActivity extends AppCompatActivity implements View.OnClickListener {

    public ViewPager viewPager;
    public List<String> photoUrls;

    @Override
    public void onClick(View v) {
        onBackPressed();
    }

    public static void start(Activity activity, View sharedView, List<String> list, int index) {
        Intent intent = new Intent();
        // The cast throws ClassCastException if the caller's list is not Serializable; an
        // ArrayList works.
        intent.putExtra("argument", (Serializable) list);
        intent.putExtra("position", index);
        intent.setClass(activity, PictureBrowserActivity.class);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            activity.startActivity(intent);
        } else {
            // The comm_browser string is the transition name that the matching view in the browser
            // layout must carry for the shared element to animate into it.
            ActivityOptionsCompat transitionActivityOptions
                    = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedView, activity.getString(R.string.comm_browser));
            activity.startActivity(intent, transitionActivityOptions.toBundle());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comm_activity_picture_browser);
        setTransparentStatusBar();
        viewPager = findViewById(R.id.vp_photos);
        PageIndicatorView indicatorView = findViewById(R.id.indicator_view);
        int position = getIntent().getIntExtra("position", 0);
        photoUrls = (List<String>) getIntent().getSerializableExtra("argument");
        if (photoUrls == null || photoUrls.isEmpty()) {
            finish();
            return;
        }
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(this, photoUrls);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position, false);
        // The page indicator is hidden when only one photo is shown, since there is nothing to
        // page to.
        indicatorView.setVisibility(photoUrls.size() == 1 ? View.GONE : View.VISIBLE);
        findViewById(R.id.btn_download).setOnClickListener(this::downloadCurrentPhoto);
    }

    private void downloadCurrentPhoto(View view) {
        // The current page index maps directly onto photoUrls because the adapter was built from
        // the same list.
        int index = viewPager.getCurrentItem();
        UpdateDownloader.download(this, photoUrls.get(index), false, true,
                new UpdateDownloader.DownloadCallback() {
                    @Override
                    public void onDownloaded(File file) {
                        CustomToast.showMessage(PictureBrowserActivity.this, "图片已下载到相册");
                    }

                    // A failed download shows nothing to the user.
                    @Override
                    public void onFailed() {

                    }
                });
    }

    public void setTransparentStatusBar() {
        // Below KitKat the status bar is left as is, and KitKat gets a translucent status bar.
        // Lollipop and later instead draw the system bar backgrounds, with a fully transparent
        // status color and a translucent navigation bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Builds a fresh PhotoView for each page the ViewPager asks for, with no view reuse, and
     * removes it when the page is destroyed.
     */
    public class PhotoPagerAdapter extends PagerAdapter {

        public final List<String> urls;
        public final Context context;

        public PhotoPagerAdapter(Context context, List<String> urls) {
            this.urls = urls;
            this.context = context;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            // Each photo forwards taps to the activity, so tapping an image closes the browser.
            photoView.setOnClickListener(PictureBrowserActivity.this);
            Glide.with(context).load(urls.get(position)).into(photoView);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // An identity check works here because instantiateItem returns the page view itself as
            // the key object.
            return view == object;
        }
    }
}
