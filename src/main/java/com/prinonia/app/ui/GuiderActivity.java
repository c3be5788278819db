/*
 * Shows a swipeable first-run guide: the activity binds its ViewPager and gives it a GuideAdapter
 * over the four guide images. The adapter builds each page on demand. Every page but the last is a
 * plain full-screen image, and the last is an inflated layout with an enter button. Tapping that
 * button stores the current version code under "version", which LoadingActivity reads to skip the
 * guide later. It then routes to login or the main screen depending on the stored token.
 */
package com.prinonia.app.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.prinonia.app.R;
import com.prinonia.app.home.MainActivity;
import com.prinonia.base.base.BaseActivity;

import app.glide.GlideHelper;
import app.base.channel.AppInfo;
import app.base.navigation.ActivityNavigator;
import app.base.navigation.RouteNavigator;
import app.database.DatabaseManager;

/**
 * 功能描述：用户引导页面
 */
public class GuiderActivity extends BaseActivity {

    @BindView(R.id.viewPager) public ViewPager viewPager;

    /**
     * Array order sets page order, and the last entry becomes the background of the enter page
     * rather than a plain image.
     */
    public final int[] pageImageIds = new int[]{
            R.mipmap.guide_1,
            R.mipmap.guide_2,
            R.mipmap.guide_3,
            R.mipmap.guide_4
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView() {
        // With four pages, a limit of 3 keeps every page alive once created, so none is destroyed
        // and rebuilt while swiping.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new GuideAdapter(this, pageImageIds));
    }

    /**
     * Left empty without calling super, so the back key does nothing and the guide can only be
     * left through the enter button.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
        viewPager.removeAllViews();
        viewPager = null;
        super.onDestroy();
    }

    public static class GuideAdapter extends PagerAdapter {

        public int[] imageIds;
        public GuiderActivity activity;

        public GuideAdapter(GuiderActivity activity, int[] imageIds) {
            this.activity = activity;
            this.imageIds = imageIds;
        }

        @Override
        public int getCount() {
            return imageIds.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The identity check works because instantiateItem returns the page view itself as the
            // key object.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View pageView;
            // Example with four ids: positions 0 to 2 become ImageViews and position 3 becomes the
            // enter page.
            if (position < getCount() - 1) {
                ImageView imageView = new ImageView(activity);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                GlideHelper.with(activity).load(imageIds[position]).into(imageView);
                pageView = imageView;
            } else {
                // Inflated with no parent, so the root's own layout params are dropped; the
                // addView below supplies MATCH_PARENT for both kinds of page.
                FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.guide_page_final, null);
                ImageButton button = frameLayout.findViewById(R.id.btnEnter);
                button.setOnClickListener(this::enterApp);
                frameLayout.setBackgroundResource(imageIds[position]);
                pageView = frameLayout;
            }
            container.addView(pageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return pageView;
        }

        private void enterApp(View view) {
            int versionCode = AppInfo.getVersionCode(activity);
            // Saving the version code here marks the guide as seen; without it LoadingActivity
            // keeps opening the guide on every launch.
            DatabaseManager.getInstance().putValue("version", "" + versionCode);
            String token = DatabaseManager.getInstance().getValue("token");
            if (TextUtils.isEmpty(token)) {
                // 没有登录
                RouteNavigator.navigate(activity, "/login/login");
            } else {
                ActivityNavigator.startWithAnimation(activity, MainActivity.class, null, android.R.anim.fade_in, android.R.anim.fade_out);
            }
            activity.finishDelayed(2000);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
