/*
 * Plays one audio source per view with a tap-to-toggle control, handing the actual playback to a
 * PlayExecutor. The static current field holds a single current player, and play stops that player
 * before taking over. A tap in idle starts loading through play, the MediaPlayer callbacks move
 * the view to playing through onPrepared and resume, and further taps pause and resume. While
 * playing, a main-looper Runnable copies the executor's position into the progress bar every 100
 * ms. pause and stop remove that Runnable, and completion returns the view to idle through stop.
 */
package com.prinonia.baby.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinonia.baby.R;

import app.base.channel.LogUtils;

/**
 * 播放录音(音频)
 */
public class VoicePlayer extends FrameLayout implements View.OnClickListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    /**
     * The player started most recently and not yet stopped; the static helpers act on it.
     */
    public static VoicePlayer current;

    public VoicePlayProgressbar progressBar;
    public ImageView playIcon;
    public FrameLayout loadingView;
    public TextView labelView;

    public PlayExecutor playExecutor;

    public String source;

    /**
     * The numeric order matters: resume proceeds only from PREPARE or a later value (PREPARE,
     * PLAYING, STOPPED).
     */
    public int state = PlayState.NON;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public VoicePlayer(Context context) {
        super(context);
        initView(context);
    }

    public static void stopCurrent() {
        if (current != null) {
            current.stop();
        }

        current = null;
    }

    public static void pauseCurrent() {
        if (current != null) {
            current.pause();
        }
    }

    public static void resumeCurrent() {
        if (current != null) {
            current.resume();
        }
    }

    public VoicePlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VoicePlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.baby_view_voice_player, this);
        progressBar = findViewById(R.id.progress_bar);
        playIcon = findViewById(R.id.iv_play);
        loadingView = findViewById(R.id.fl_loading);
        labelView = findViewById(R.id.tv_label_voice_example);

        setOnClickListener(this);
    }

    public void setMaxProgress(float maxProgress) {
        progressBar.setMaxProgress(maxProgress);
    }

    public void setProgress(float progress) {
        progressBar.setProgress(progress);
    }

    public void setProgressBarBackground(int color) {
        progressBar.setBarBackground(color);
    }

    public void pause() {
        // A pause is recorded as STOPPED. onClick maps that state back to resume, and onPrepared
        // reads it as a pause that came during loading.
        state = PlayState.STOPPED;
        if (playExecutor != null) {
            playExecutor.pause();
        }

        handler.removeCallbacks(progressUpdater);
    }

    public void resume() {
        // Returns at once for NON and LOADING, so resumeCurrent does nothing before preparation
        // finishes.
        if (state < PlayState.PREPARE) {
            return;
        }
        state = PlayState.PLAYING;

        if (playExecutor != null) {
            playExecutor.resume();
        }

        // Starts the 100 ms progress poll, which pause and stop cancel.
        handler.postDelayed(progressUpdater, 100);
    }

    public final void play() {
        // Stopping the previous player resets its UI and executor. stop also clears current, so
        // the assignment below is what marks this view as current.
        if (current != null) {
            current.stop();
        }
        current = this;

        state = PlayState.LOADING;
        playIcon.setVisibility(GONE);
        loadingView.setVisibility(VISIBLE);

        if (this.playExecutor != null) {
            // With no executor set, the view stays in LOADING, which onClick ignores.
            this.playExecutor.playSource(this, source);
        }
    }

    public void stop() {
        state = PlayState.NON;
        // Clears current even when another view is the current one.
        current = null;
        if (this.playExecutor != null) {
            this.playExecutor.stop();
        }

        progressBar.setProgress(0);
        playIcon.setVisibility(VISIBLE);
        loadingView.setVisibility(GONE);

        handler.removeCallbacks(progressUpdater);
    }

    @Override
    public void onClick(View v) {
        switch (state) {
            case PlayState.NON:
                play();
                break;
            case PlayState.PLAYING:
                pause();
                break;
            case PlayState.STOPPED:
                resume();
                break;
            case PlayState.LOADING:
            default:
                break;
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        LogUtils.logInfo("mediaPlayer", "what=" + what + "/extra=" + extra);
        // Resets only the icons; state and current are left as they were.
        playIcon.setVisibility(VISIBLE);
        loadingView.setVisibility(GONE);
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // A tap cannot change state while loading, because onClick ignores LOADING. So STOPPED
        // here means pause ran before preparation finished, for example through pauseCurrent, and
        // playback is then not started.
        boolean paused = state == PlayState.STOPPED;
        if (!paused) {
            state = PlayState.PREPARE;
        }
        playIcon.setVisibility(VISIBLE);
        loadingView.setVisibility(GONE);

        // MediaPlayer reports the duration in milliseconds, so the positions that progressUpdater
        // reads from the executor must use the same scale.
        progressBar.setMaxProgress(mp.getDuration());
        progressBar.setProgress(0);
        if (!paused) {
            resume();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        stop();
    }

    public void setPlayExecutor(PlayExecutor playExecutor) {
        this.playExecutor = playExecutor;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setLabel(String label) {
        if (labelView != null) {
            labelView.setText(label);
        }
    }

    public void setLabel(int labelRes) {
        if (labelView != null) {
            labelView.setText(labelRes);
        }
    }

    private static class PlayState {
        private static final int NON = 0;
        private static final int LOADING = 1;
        private static final int PREPARE = 2;
        private static final int PLAYING = 3;
        private static final int STOPPED = 4;
    }

    /**
     * Reposts itself every 100 ms while running; when the executor is null it returns without
     * reposting, which ends the poll.
     */
    public final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (playExecutor == null) {
                return;
            }

            progressBar.setProgress(playExecutor.getPosition());
            handler.postDelayed(this, 100);
        }
    };

    public interface PlayExecutor {
        void pause();

        void stop();

        void playSource(VoicePlayer player, String source);

        void resume();

        float getPosition();
    }
}
