/*
 * Shows a full-screen photo browser: onCreate reads the photo list, start index and two flags from
 * the launching intent, then builds the screen. A ViewPager shows the large images and a
 * horizontal thumbnail strip below stays in step with it. Tapping a thumbnail moves the pager, and
 * each selected page highlights and scrolls to its thumbnail. When operations are shown, the user
 * can toggle the original flag and submit, which returns the flag and the photo list to the
 * caller.
 */
package com.bramerel.picker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bramerel.picker.entity.Photo;

import com.bumptech.glide.Glide;

import photopicker.adapter.PhotoPagerAdapter;
import photopicker.adapter.ThumbnailAdapter;
import photopicker.ui.listener.OnItemClickListener;
import photopicker.ui.AnimIds;
import photopicker.ui.HorizontalSpacingItemDecoration;
import photopicker.ui.LayoutIds;
import photopicker.ui.ViewIds;
import app.base.channel.StatusBarUtils;

import java.util.ArrayList;

public class PhotoPagerActivity extends AppCompatActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Start page index, taken from the "current_item" extra and defaulting to 0.
     */
    public int currentItem = 0;
    public ArrayList<Photo> photos;
    public ViewPager viewPager;
    public RecyclerView thumbnailList;
    public TextView originalView;
    public TextView submitView;
    public FrameLayout bottomBar;
    public PhotoPagerAdapter pagerAdapter;
    public ThumbnailAdapter thumbnailAdapter;
    /**
     * When false, the submit button and bottom bar are hidden, leaving a view-only browser.
     */
    public boolean showOperate;
    public boolean original = false;

    public final void initPagers() {
        viewPager = findViewById(ViewIds.viewPager);
        // The pager and the thumbnail adapter are built from the same photos list.
        pagerAdapter = new PhotoPagerAdapter(Glide.with(this), photos);
        viewPager.setAdapter(pagerAdapter);
        // The jump to the start page happens before this activity is added as a listener, so this
        // initial move never reaches onPageSelected.
        viewPager.setCurrentItem(currentItem);
        // Keeps up to five pages on each side of the current one alive, so nearby images need not
        // be rebuilt while swiping.
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(this);

        thumbnailList = findViewById(ViewIds.thumbnailList);
        thumbnailList.addItemDecoration(new HorizontalSpacingItemDecoration(this));
        thumbnailList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        thumbnailAdapter = new ThumbnailAdapter(this, photos);
        thumbnailAdapter.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Moving the pager raises onPageSelected, which then updates the thumbnail
                // highlight, so both views stay in step.
                getViewPager(PhotoPagerActivity.this).setCurrentItem(position);
            }
        });

        thumbnailList.setAdapter(thumbnailAdapter);
    }

    public final void initViews() {
        submitView = findViewById(ViewIds.submitView);
        originalView = findViewById(ViewIds.originalView);
        submitView.setOnClickListener(this);
        originalView.setOnClickListener(this);
        // Restores the toggle state passed in by the caller.
        originalView.setSelected(original);
        bottomBar = findViewById(ViewIds.bottomBar);
        if (!showOperate) {
            submitView.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
        }
        ((ImageView) findViewById(ViewIds.back)).setOnClickListener(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after every finish, whether from back or submit, so both exits use the same
        // animation.
        overridePendingTransition(AnimIds.enterAnim, AnimIds.exitAnim);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.back) {
            onBackPressed();
        } else if (v.getId() == ViewIds.submitView) {
            Intent intent = new Intent();
            // The caller receives the current original flag and the photos list under the same
            // keys it passed in.
            intent.putExtra("original", original);
            intent.putParcelableArrayListExtra("photos", photos);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (v.getId() == ViewIds.originalView) {
            // Each tap flips the flag, and the selected state of the view mirrors it.
            original = !original;
            originalView.setSelected(original);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.photoPager);

        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#3c3d3d"));
        StatusBarUtils.setNavigationBarColor(this, Color.parseColor("#3c3d3d"));

        // The extras must be read before initViews and initPagers, which use currentItem, photos,
        // showOperate and original.
        currentItem = getIntent().getIntExtra("current_item", 0);
        photos = getIntent().getParcelableArrayListExtra("photos");
        showOperate = getIntent().getBooleanExtra("show_operate", false);
        original = getIntent().getBooleanExtra("original", false);

        initViews();
        initPagers();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        photos.clear();
        photos = null;
        // Detaching the adapter releases the pager's pages.
        if (viewPager != null) {
            viewPager.setAdapter(null);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // For example, swiping to page 3 selects thumbnail 3 and smoothly scrolls the strip until
        // it is visible.
        thumbnailAdapter.setSelectedPosition(position);
        thumbnailList.smoothScrollToPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 获取图片浏览器
     *
     * @return ViewPager
     */
    public static ViewPager getViewPager(PhotoPagerActivity activity) {
        // Used by the thumbnail click listener to reach the pager.
        return activity.viewPager;
    }
}
