/*
 * Shows one dynamic's pictures in a pager or its video full screen, with a toolbar above and a
 * bottom bar of like and comment counts. The presenter drives it through the PictureView
 * callbacks. showPictures and showVideo each inflate their ViewStub once and hide the other panel,
 * while showCounts and showLiked fill the bottom bar. Tapping a picture or the video slides both
 * bars out or back in together. The bar's buttons either toggle the like through the presenter or
 * open the comment or detail screen with the presenter's dynamic id. Video loops, stops on pause
 * and restarts from the beginning on resume.
 */
package com.prinonia.dynamic.mvp.browse;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.prinonia.base.base.BaseActivity;
import com.prinonia.dynamic.R;
import com.prinonia.dynamic.R2;
import com.prinonia.dynamic.mvp.comment.CommentPublicActivity;
import com.prinonia.dynamic.mvp.detail.DynamicItemDetailActivity;
import com.rd.PageIndicatorView;

import app.base.Marker;
import app.base.navigation.ActivityNavigator;
import app.base.channel.StatusBarUtils;
import app.base.channel.StorageUtils;
import app.picture.view.PicturePagerAdapter;
import app.picture.view.PictureView;

import java.io.File;
import java.util.List;

public class PictureVideoBrowseActivity extends BaseActivity<PictureView, PictureVideoBrowsePresenter> implements PictureView, Marker {

    @BindView(R2.id.vs_picture)
    ViewStub vsPicture;
    @BindView(R2.id.vs_video)
    ViewStub vsVideo;
    @BindView(R2.id.fl_toolbar)
    FrameLayout flToolbar;
    @BindView(R2.id.ll_bottom_bar)
    LinearLayout llBottomBar;
    @BindView(R2.id.tv_like)
    TextView tvLike;
    @BindView(R2.id.tv_like_count)
    TextView tvLikeCount;
    @BindView(R2.id.tv_comment_count)
    TextView tvCommentCount;

    /**
     * These stay null until their ViewStub is inflated; a ViewStub can be inflated only once, so
     * later calls reuse these panels.
     */
    private FrameLayout picturePanel;
    private FrameLayout videoPanel;
    private ImageView thumbView;
    private FrameLayout loadingView;
    /**
     * Stays null until showVideo runs, which is why onPause and onResume check it.
     */
    private VideoView videoView;

    private Animation showToolbarAnim;
    private Animation hideToolbarAnim;
    private Animation showBottomBarAnim;
    private Animation hideBottomBarAnim;

    @Override
    public int getLayoutId() {
        return R.layout.dyna_activity_picture_video_browse;
    }

    @Override
    public void initView() {
        StatusBarUtils.setTransparent(this);
        // Makes the status bar transparent, fits the toolbar below it and gives both the same
        // colour.
        StatusBarUtils.setTitleBarPadding(this, getToolbar());
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#3c3d3d"));
        getToolbar().setBackgroundColor(Color.parseColor("#3c3d3d"));

        initAnimations();
    }

    @Override
    public void showCounts(String likeCount, String commentCount) {
        tvLikeCount.setText(likeCount);
        tvCommentCount.setText(commentCount);
    }

    @Override
    public void showLiked(boolean isLiked) {
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.dyna_unlike);
        if (isLiked) {
            drawable = ContextCompat.getDrawable(this, R.mipmap.dyna_like);
        }
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its intrinsic size first.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        tvLike.setCompoundDrawables(drawable, null, null, null);
    }

    private void initAnimations() {
        showToolbarAnim = AnimationUtils.loadAnimation(this, R.anim.slide_down_in);

        hideToolbarAnim = AnimationUtils.loadAnimation(this, R.anim.slide_up_out);
        // The toolbar is set GONE only when the slide-out ends, so it stays visible while it
        // animates away.
        hideToolbarAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                flToolbar.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        showBottomBarAnim = AnimationUtils.loadAnimation(this, R.anim.picker_slide_up_in);
        hideBottomBarAnim = AnimationUtils.loadAnimation(this, R.anim.slide_down_out);
        hideBottomBarAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                llBottomBar.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Decides from the toolbar alone and moves the bottom bar in step; showing sets both VISIBLE
     * before animating so that the slide-in can be seen.
     */
    private void toggleToolbar() {
        if (flToolbar.getVisibility() == View.VISIBLE) {
            flToolbar.startAnimation(hideToolbarAnim);
            llBottomBar.startAnimation(hideBottomBarAnim);
        } else {
            flToolbar.setVisibility(View.VISIBLE);
            llBottomBar.setVisibility(View.VISIBLE);
            flToolbar.startAnimation(showToolbarAnim);
            llBottomBar.startAnimation(showBottomBarAnim);
        }
    }

    @Override
    public void showPictures(List<String> pictures) {
        if (videoPanel != null) {
            videoPanel.setVisibility(View.GONE);
        }
        if (picturePanel == null) {
            picturePanel = (FrameLayout) vsPicture.inflate();
        }
        ViewPager viewPager = picturePanel.findViewById(R.id.vp_photos);
        PageIndicatorView indicatorView = picturePanel.findViewById(R.id.indicator_view);
        // A new adapter is built on every call and replaces any earlier pages.
        PicturePagerAdapter adapter = new PicturePagerAdapter(pictures);
        adapter.setClickListener(this::onPictureContainerClick);

        viewPager.setAdapter(adapter);
        // The page indicator shows only for two or more pictures; null, empty or a single picture
        // hides it.
        indicatorView.setVisibility(pictures == null || pictures.size() <= 1 ? View.GONE : View.VISIBLE);
    }

    private void onPictureContainerClick(View view) {
        toggleToolbar();
    }

    @Override
    public void showVideo(String picture, String videoUrl) {
        if (picturePanel != null) {
            picturePanel.setVisibility(View.GONE);
        }
        if (videoPanel == null) {
            videoPanel = (FrameLayout) vsVideo.inflate();
        }
        videoView = videoPanel.findViewById(com.prinonia.common.R.id.video_view);
        videoView.setOnCompletionListener(this::onVideoCompletion);
        videoView.setOnPreparedListener(this::onVideoPrepared);

        videoPanel.findViewById(com.prinonia.common.R.id.fl_container).setOnClickListener(this::onVideoContainerClick);
        thumbView = videoPanel.findViewById(com.prinonia.common.R.id.iv_thumb);
        loadingView = videoPanel.findViewById(com.prinonia.common.R.id.fl_load_view);

        // play the downloaded copy if there is one, otherwise stream it
        File file = new File(StorageUtils.getExternalDir(this, true), "video");
        // The local name is the part after the last '/', so a videoUrl ending in a/b/clip.mp4
        // looks for clip.mp4 in the "video" folder; videoUrl must not be null.
        File videoFile = new File(file, videoUrl.substring(videoUrl.lastIndexOf("/") + 1));
        if (videoFile.exists()) {
            videoView.setVideoPath(videoFile.getAbsolutePath());
        } else {
            videoView.setVideoURI(Uri.parse(videoUrl));
            // The thumbnail is loaded only when streaming, and it covers the wait until
            // onVideoPrepared hides it.
            Glide.with(this).load(picture).into(thumbView);
        }
        // start may be called before preparation; VideoView begins playback once the player is
        // prepared.
        videoView.start();
        videoView.setVisibility(View.VISIBLE);
    }

    private void onVideoContainerClick(View view) {
        toggleToolbar();
    }

    private void onVideoPrepared(MediaPlayer mediaPlayer) {
        // INVISIBLE keeps the overlays' space in the layout while uncovering the video.
        thumbView.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.INVISIBLE);
    }

    private void onVideoCompletion(MediaPlayer mediaPlayer) {
        // Restarting on completion makes the video loop.
        if (!videoView.isPlaying()) {
            videoView.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null && videoView.isPlaying()) {
            // stopPlayback releases the player instead of pausing it.
            videoView.stopPlayback();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback resumes from the start rather than from the pause point, since the player was
        // stopped.
        if (videoView != null && !videoView.isPlaying()) {
            videoView.seekTo(0);
            videoView.start();
        }
    }

    @OnClick({R2.id.tv_like, R2.id.tv_comment, R2.id.ll_count})
    void onClick(View view) {
        // Like goes to the presenter, while comment and the count row open their activities with
        // the presenter's dynamic id.
        if (view.getId() == R.id.tv_like) {
            presenter.toggleLike();
        } else if (view.getId() == R.id.tv_comment) {
            ActivityNavigator.startWithArgument(PictureVideoBrowseActivity.this, CommentPublicActivity.class, presenter.getDynamicId());
        } else if (view.getId() == R.id.ll_count) {
            ActivityNavigator.startWithArgument(this, DynamicItemDetailActivity.class, presenter.getDynamicId());
        }
    }

}
