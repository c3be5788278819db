/*
 * Plays a chapter's videos one after another, with a drawer listing them and previous, play/pause
 * and next buttons. showContents builds the DirectoryAdapter and calls playItem(0). playItem shows
 * the loading overlay with the item's thumbnail, stores the index in ivPlay's tag and sets the
 * video URI; onPrepared then starts playback and sizes the VideoView, and onCompletion schedules
 * the next item. The playing flag is shared by the button handler, the callbacks and onResume to
 * decide whether to restart after a pause. In landscape, a MediaController replaces the toolbar
 * and controls, and each configuration change recomputes the container ratio that
 * updateVideoLayout compares with the video's.
 */
package com.prinonia.baby.mvp.read.detail.video;

import android.annotation.TargetApi;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.prinonia.baby.R;
import com.prinonia.baby.bean.PointerReadDetailModel;
import com.prinonia.baby.mvp.read.detail.adapter.DirectoryAdapter;
import com.prinonia.base.base.BaseActivity;
import app.baby.mvp.reading.detail.content.ContentView;
import app.base.Marker;
import com.prinonia.base.toolbar.ToolbarMenu;

import java.util.List;

public class VideoDetailActivity extends BaseActivity<ContentView, VideoDetailPresenter>
        implements ContentView, AdapterView.OnItemClickListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, Marker {
    @BindView(R.id.draw_layout)
    public DrawerLayout drawerLayout;
    @BindView(R.id.cl_control)
    public ConstraintLayout clControl;
    @BindView(R.id.fl_video_container)
    public FrameLayout flVideoContainer;
    @BindView(R.id.video_view)
    public VideoView videoView;
    @BindView(R.id.fl_load_view)
    public FrameLayout flLoadView;
    @BindView(R.id.iv_thumb)
    public ImageView ivThumb;
    @BindView(R.id.iv_previous)
    public ImageView ivPrevious;
    @BindView(R.id.iv_next)
    public ImageView ivNext;
    @BindView(R.id.iv_play)
    public ImageView ivPlay;
    @BindView(R.id.lv_directory)
    public ListView lvDirectory;

    /**
     * Replaced by each showContents call; playItem reads item URLs, thumbnails and the count from
     * it.
     */
    public DirectoryAdapter directoryAdapter;
    public MediaController mediaController;
    /**
     * Width divided by height of the current video, set in onPrepared.
     */
    public float videoAspectRatio;
    /**
     * Width divided by height of flVideoContainer, set after the first layout and again after each
     * configuration change.
     */
    public float containerRatio;
    /**
     * True while playback is wanted: set on prepare and on play, and cleared on pause, completion
     * and item switch. onPause leaves it unchanged so onResume can restart.
     */
    public boolean playing = false;

    @Override
    public int getLayoutId() {
        return R.layout.baby_activity_point_read_detail_video;
    }

    @Override
    public void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The sensor may rotate the screen, and onConfigurationChanged adapts the layout to each
        // orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        lvDirectory.setOnItemClickListener(this);
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        // The buttons stay unclickable until playItem or onPrepared enables them for the current
        // item.
        ivPlay.setClickable(false);
        ivNext.setClickable(false);
        ivPrevious.setClickable(false);
        mediaController = new MediaController(this);
        // The first listener is the MediaController's next action and the second its previous
        // action; both go through onClick, so they share the index logic of the on-screen buttons.
        mediaController.setPrevNextListeners(v -> onNextClick(v), v -> onPreviousClick(v));

        ViewTreeObserver vto = flVideoContainer.getViewTreeObserver();
        if (vto != null) {
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @TargetApi(16)
                @Override
                public void onGlobalLayout() {
                    // Runs once after the container is first laid out, then the listener removes
                    // itself; before API 16, only the older removeGlobalOnLayoutListener name
                    // exists.
                    containerRatio = (float) flVideoContainer.getWidth() / flVideoContainer.getHeight();
                    ViewTreeObserver vto = flVideoContainer.getViewTreeObserver();
                    if (vto != null) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            vto.removeGlobalOnLayoutListener(this);
                        } else {
                            vto.removeOnGlobalLayoutListener(this);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only if playback was wanted before onPause paused it.
        if (videoView != null && playing && !videoView.isPlaying()) {
            videoView.start();// 开始播放视频
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    public void showTitle(String title) {
        setTitle(title);
    }

    @Override
    public void showContents(List<PointerReadDetailModel.ContentBean> files) {
        directoryAdapter = new DirectoryAdapter(this, files);
        lvDirectory.setAdapter(directoryAdapter);
        if (directoryAdapter.getCount() > 0) {
            playItem(0);
        }

        if (directoryAdapter.getCount() > 1) {
            ToolbarMenu menu = new ToolbarMenu(this);
            menu.setTitleRes(R.string.baby_label_directory)
                    .setOnClickListener(v -> onDirectoryClick(v));
            getToolbar().addMenus(menu);
        }
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        videoView.start();// 开始播放视频
        flLoadView.setVisibility(View.GONE);

        // The play button becomes usable only once a video is prepared.
        ivPlay.setClickable(true);
        ivPlay.setImageResource(R.mipmap.baby_btn_pause);

        if (player != null) {
            // E.g. a 1920x1080 video gives about 1.78, which updateVideoLayout compares with the
            // container ratio.
            videoAspectRatio = (float) player.getVideoWidth() / player.getVideoHeight();
            updateVideoLayout();
        }
        playing = true;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        ivPlay.setImageResource(R.mipmap.baby_btn_play);
        flLoadView.setVisibility(View.GONE);
        playing = false;
        // The next item starts after a 50 ms post; at the last item, playItem's range check
        // ignores the step, so playback stops there.
        ivPlay.postDelayed(() -> playNext(), 50);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // In landscape, the MediaController replaces the toolbar and control bar and the container
        // turns black; portrait restores them.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            videoView.setMediaController(mediaController);
            getToolbar().setVisibility(View.GONE);
            clControl.setVisibility(View.GONE);
            flVideoContainer.setBackgroundColor(Color.BLACK);
        } else {
            videoView.setMediaController(null);
            getToolbar().setVisibility(View.VISIBLE);
            clControl.setVisibility(View.VISIBLE);
            flVideoContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBackground));
        }
        // The container ratio is read 200 ms later so the container has been laid out at its new
        // size.
        new Handler().postDelayed(() -> updateVideoRatio(), 200);
    }

    @OnClick({R.id.iv_previous, R.id.iv_next, R.id.iv_play})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_play) {
            // Play/pause toggle; the icon shows the action the next tap will take.
            if (videoView.isPlaying()) {
                ivPlay.setImageResource(R.mipmap.baby_btn_play);
                videoView.pause();
                playing = false;
            } else {
                ivPlay.setImageResource(R.mipmap.baby_btn_pause);
                videoView.start();
                playing = true;
            }
        } else if (v.getId() == R.id.iv_previous) {
            // The tag is the index last set by playItem, and out-of-range results are ignored
            // there.
            playItem((int) ivPlay.getTag() - 1);
        } else if (v.getId() == R.id.iv_next) {
            playItem((int) ivPlay.getTag() + 1);
        }
    }

    private void onNextClick(View v) {
        onClick(ivNext);
    }

    private void onPreviousClick(View v) {
        onClick(ivPrevious);
    }

    private void onDirectoryClick(View v) {
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            drawerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    private void playNext() {
        onClick(ivNext);
    }

    public final void playItem(int index) {
        // Indexes outside the list are ignored, which stops next at the last item and previous at
        // the first, including steps from the MediaController and auto-advance.
        if (index >= 0 && index < directoryAdapter.getCount()) {
            // The loading overlay with the item's thumbnail covers the video until onPrepared
            // hides it.
            if (flLoadView.getVisibility() != View.VISIBLE) {
                flLoadView.setVisibility(View.VISIBLE);
            }
            Glide.with(this)
                    .load(directoryAdapter.getItem(index).getLogo())
                    .into(ivThumb);
            ivPlay.setClickable(false);
            ivPlay.setTag(index);
            directoryAdapter.setSelectedPosition(index);
            boolean hasPrevious = index != 0;
            ivPrevious.setClickable(hasPrevious);
            ivPrevious.setAlpha(hasPrevious ? 1.0f : 0.5f);

            // E.g. with 3 items, index 1 gives 1 < 2, so next is enabled; at index 2 it is dimmed
            // and disabled.
            boolean hasNext = directoryAdapter.getCount() > 1 && index < directoryAdapter.getCount() - 1;
            ivNext.setClickable(hasNext);
            ivNext.setAlpha(hasNext ? 1.0f : 0.5f);

            if (videoView.isPlaying()) {
                // 停止播放
                videoView.stopPlayback();
            }
            // playing stays false until onPrepared, so onResume does not start a video that is
            // still loading.
            playing = false;
            // 设置视频路径
            videoView.setVideoURI(Uri.parse(directoryAdapter.getItem(index).getUrl()));
        }
    }

    private void updateVideoRatio() {
        // The delayed call from onConfigurationChanged may run after unbind has set this field to
        // null.
        if (flVideoContainer == null) {
            return;
        }
        containerRatio = (float) flVideoContainer.getWidth() / flVideoContainer.getHeight();
        updateVideoLayout();
    }

    public final void updateVideoLayout() {
        FrameLayout.LayoutParams videoParams = (FrameLayout.LayoutParams) videoView.getLayoutParams();
        // A video relatively wider than the container fills its width; otherwise it fills its
        // height. E.g. a 1.78 video in a 0.9 portrait container gets full width and wrapped
        // height, while in a 2.0 landscape container it fills the height.
        if (videoAspectRatio > containerRatio) {
            videoParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            videoParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            videoParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            videoParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        videoView.setLayoutParams(videoParams);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        playItem(position);
        drawerLayout.closeDrawer(Gravity.RIGHT);
    }
}
