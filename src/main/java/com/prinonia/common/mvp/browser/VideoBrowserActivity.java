/*
 * Full-screen video viewer started with a BaseArgument whose argStr is the video path or address
 * and whose argStr1 is a thumbnail address. If a file with the same name already sits in the app
 * storage "video" folder, it plays that copy and hides the download button. Otherwise it streams
 * the address, shows the thumbnail and offers a download. The overlay container stays up until the
 * player is prepared, playback loops on completion, and the screen closes itself whenever it is
 * paused.
 */
package com.prinonia.common.mvp.browser;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.prinonia.base.base.BaseArgument;
import com.prinonia.base.custom.CustomToast;
import com.prinonia.common.R;
import com.bumptech.glide.Glide;

import app.base.channel.StorageUtils;
import app.network.UpdateDownloader;

import java.io.File;

/**
 * 视频预览
 */
public class VideoBrowserActivity extends AppCompatActivity
        implements View.OnClickListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener {

    public VideoView videoView;
    public FrameLayout container;
    public ImageView thumbView;
    public FrameLayout loadView;

    @Override
    public void onClick(View v) {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comm_activity_video_browser);
        setTransparentStatusBar();
        videoView = findViewById(R.id.video_view);
        videoView.setOnCompletionListener(this);
        videoView.setOnPreparedListener(this);
        videoView.setOnClickListener(this);
        container = findViewById(R.id.fl_container);
        container.setOnClickListener(this);
        thumbView = findViewById(R.id.iv_thumb);
        loadView = findViewById(R.id.fl_load_view);
        ImageView ivDownload = findViewById(R.id.btn_download);
        BaseArgument param = (BaseArgument) getIntent().getSerializableExtra("argument");
        String path = param.argStr;
        String thumbUrl = param.argStr1;
        // A missing or empty path closes the screen before playback is set up.
        if (path == null || path.isEmpty()) {
            finish();
            return;
        }
        // 本地视频
        File file = new File(new File(StorageUtils.getStorageDir(this, true), "video"),
                path.substring(path.lastIndexOf("/") + 1));
        if (file.exists()) {
            videoView.setVideoPath(file.getAbsolutePath());
            ivDownload.setVisibility(View.GONE);
        } else {
            videoView.setVideoURI(Uri.parse(path));
            Glide.with(this).load(thumbUrl).into(thumbView);
            ivDownload.setVisibility(View.VISIBLE);
        }
        videoView.start();
        videoView.setVisibility(View.VISIBLE);
        // The download button receives the original path, and it is only visible when no local
        // copy was found.
        ivDownload.setOnClickListener(v -> downloadVideo(path, v));
    }

    /**
     * 下载视频
     */
    private void downloadVideo(String url, View view) {
        UpdateDownloader.download(this, url, false, true,
                new UpdateDownloader.DownloadCallback() {
                    @Override
                    public void onDownloaded(File file) {
                        CustomToast.showMessage(VideoBrowserActivity.this, "视频已下载到相册");
                    }

                    @Override
                    public void onFailed() {

                    }
                });
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Hides the container overlay once the player is ready to show frames.
        container.setVisibility(View.GONE);
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Restarting on completion makes the video loop until the screen closes.
        if (!videoView.isPlaying()) videoView.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Finishing on pause means that leaving the screen, even briefly, ends playback and
        // discards this activity instead of resuming it later.
        finish();
    }

    public void setTransparentStatusBar() {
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

    @Override
    public void finish() {
        // Replaces the default close animation with scale_center_exit for the leaving screen.
        super.finish();
        // 关闭Activity的动画
        overridePendingTransition(R.anim.anim_null, R.anim.scale_center_exit);
    }
}
