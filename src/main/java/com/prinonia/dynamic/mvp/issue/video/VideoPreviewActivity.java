package com.prinonia.dynamic.mvp.issue.video;

import android.view.View;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinonia.base.base.BaseActivity;
import com.prinonia.dynamic.R;
import com.prinonia.dynamic.R2;

import app.address.view.AddressView;

/**
 * Plays the recorded video in a loop and lets the user either discard it or hand it to the
 * presenter to upload and publish.
 */
public class VideoPreviewActivity extends BaseActivity<AddressView, VideoPreviewPresenter>
        implements AddressView {

    @BindView(R2.id.video_view)
    public VideoView videoView;

    @Override
    public int getLayoutId() {
        return R.layout.dyna_activity_video_preview;
    }

    @Override
    public void initView() {
        setSkipExitAnimation(true);
    }

    @Override
    public void showAddress(String videoPath) {
        videoView.setVideoPath(videoPath);
        videoView.setOnCompletionListener(mediaPlayer -> videoView.start());
        videoView.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoView.start();
    }

    @OnClick
    public void onClick(View view) {
        // Cancel goes back to the camera; ok uploads and publishes.
        if (view.getId() == R.id.iv_cancel) {
            finish();
        } else if (view.getId() == R.id.iv_ok) {
            presenter.publishVideo();
        }
    }
}
