/*
 * Plays a list of audio entries one after another on a single MediaPlayer. The presenter delivers
 * the entries to showContents, which fills the directory list, starts the first entry and, when
 * there are two or more entries, adds a toolbar menu that opens the directory drawer. playItem
 * resets the player, loads the entry's logo and url, and prepares the audio asynchronously behind
 * a loading overlay. onPrepared then starts playback through the play button's onClick path, and
 * onCompletion moves on to the next entry. The current index is stored in ivPlay's tag, and the
 * playing flag decides whether onResume starts playback again.
 */
package com.prinonia.baby.mvp.read.detail.audio;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinonia.baby.R;
import com.prinonia.baby.R2;
import com.prinonia.baby.bean.PointerReadDetailModel;
import com.prinonia.baby.mvp.read.detail.adapter.DirectoryAdapter;
import com.prinonia.base.base.BaseActivity;
import com.prinonia.base.toolbar.ToolbarMenu;
import com.prinonia.base.widget.WaveView;

import app.baby.mvp.reading.detail.content.ContentView;
import app.base.Marker;
import app.base.channel.LogUtils;
import app.glide.GlideHelper;

import java.io.IOException;
import java.util.List;

public class AudioDetailActivity extends BaseActivity<ContentView, AudioDetailPresenter>
        implements ContentView, Marker, AdapterView.OnItemClickListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    @BindView(R2.id.draw_layout)
    public DrawerLayout drawerLayout;
    @BindView(R2.id.fl_load_view)
    public FrameLayout flLoadView;
    @BindView(R2.id.iv_card_logo)
    public ImageView ivLogo;
    @BindView(R2.id.iv_previous)
    public ImageView ivPrevious;
    @BindView(R2.id.iv_next)
    public ImageView ivNext;
    @BindView(R2.id.iv_play)
    public ImageView ivPlay;
    @BindView(R2.id.wave_view)
    public WaveView waveView;
    @BindView(R2.id.lv_directory)
    public ListView lvDirectory;
    public DirectoryAdapter directoryAdapter;
    public MediaPlayer mediaPlayer;
    /**
     * Set true once playback starts. It is set false when the user pauses, when an entry finishes
     * and before each new source is loaded.
     */
    public boolean playing = false;

    @Override
    public int getLayoutId() {
        return R.layout.baby_activity_point_read_detail_audio;
    }

    @Override
    public void initView() {
        // Swiping cannot open the drawer. It opens only through the toggleDrawer menu and closes
        // when a directory item is clicked.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        lvDirectory.setOnItemClickListener(this);
        flLoadView.setVisibility(View.GONE);
    }

    // Opens or closes the directory drawer on the end side
    private void toggleDrawer(View view) {
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
        } else {
            drawerLayout.openDrawer(Gravity.END);
        }
    }

    @Override
    public void showContents(List<PointerReadDetailModel.ContentBean> contents) {
        directoryAdapter = new DirectoryAdapter(this, contents);
        lvDirectory.setAdapter(directoryAdapter);
        // If the list is empty, nothing plays and ivPlay's tag stays null, so the previous and
        // next buttons do nothing.
        if (directoryAdapter.getCount() > 0) {
            playItem(0);
        }

        // The directory menu is added only when there is more than one entry to choose from.
        if (directoryAdapter.getCount() > 1) {
            ToolbarMenu menu = new ToolbarMenu(this);
            menu.setTitleRes(R.string.baby_label_directory).setOnClickListener(this::toggleDrawer);
            getToolbar().addMenus(menu);
        }
    }

    public final void playItem(int position) {
        // Positions outside the list are ignored without any change.
        if (position >= 0 && position < directoryAdapter.getCount()) {
            updateSelection(position);
            GlideHelper.with(this).load(directoryAdapter.getItem(position).getLogo()).placeholder(new ColorDrawable(Color.WHITE)).into(ivLogo);
            // The player is created on first use and then reused for every entry, so its listeners
            // are attached only once.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setOnPreparedListener(this);
                mediaPlayer.setOnCompletionListener(this);
                mediaPlayer.setOnErrorListener(this);
            }
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // setDataSource is only valid on an idle player. reset puts the player in that state
            // whether it was stopped, paused or finished.
            mediaPlayer.reset();
            try {
                // While the player is preparing, playing stays false so that an onPause/onResume
                // cycle does not call start on a player that is not ready.
                playing = false;
                mediaPlayer.setDataSource(directoryAdapter.getItem(position).getUrl());
                mediaPlayer.prepareAsync();
                // The loading overlay stays visible until onPrepared hides it.
                flLoadView.setVisibility(View.VISIBLE);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    // Stores the current index in the play button's tag and updates the previous/next buttons
    public final void updateSelection(int position) {
        // The play button is disabled until onPrepared, so the user cannot start an unprepared
        // player.
        ivPlay.setClickable(false);
        ivPlay.setTag(position);
        directoryAdapter.setSelectedPosition(position);
        boolean previousEnabled = position != 0;
        ivPrevious.setClickable(previousEnabled);
        ivPrevious.setAlpha(previousEnabled ? 1F : 0.5F);

        // Example with 3 entries at position 2: the previous button is enabled, but the next
        // button is not, because 2 < 2 is false. With a single entry, both buttons are dimmed to
        // 0.5 alpha.
        boolean nextEnabled = directoryAdapter.getCount() > 1 && position < directoryAdapter.getCount() - 1;
        ivNext.setClickable(nextEnabled);
        ivNext.setAlpha(nextEnabled ? 1F : 0.5F);
        lvDirectory.smoothScrollToPosition(position);
    }

    @Override
    public void showTitle(String title) {
        setTitle(title);
    }

    @OnClick({R2.id.iv_play, R2.id.iv_previous, R2.id.iv_next})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_play) {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    playing = false;
                    mediaPlayer.pause();
                    waveView.stop();
                } else {
                    playing = true;
                    mediaPlayer.start();
                    waveView.start();
                }
            }
        } else if (view.getId() == R.id.iv_previous && ivPlay.getTag() != null) {
            // Plays the neighbouring index. If it falls out of range, playItem ignores it.
            playItem((Integer) ivPlay.getTag() - 1);
        } else if (view.getId() == R.id.iv_next && ivPlay.getTag() != null) {
            playItem((Integer) ivPlay.getTag() + 1);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        playing = true;
        ivPlay.setClickable(true);
        flLoadView.setVisibility(View.GONE);
        // The player is prepared but not yet playing, so onClick takes its start branch and starts
        // both the audio and the wave animation.
        onClick(ivPlay);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (waveView.isRunning()) {
            waveView.stop();
        }
        flLoadView.setVisibility(View.GONE);
        playing = false;
        // Advance to the next item automatically if there is one
        if (ivNext.isClickable()) {
            // The next entry is posted instead of started directly, so it begins 50 ms after this
            // completion callback has returned.
            ivPlay.postDelayed(this::playNext, 50);
        }
    }

    private void playNext() {
        // Goes through the next button's handler, so the same tag + 1 path and range check apply.
        onClick(ivNext);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check is needed because the player exists only after an entry has been played.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        LogUtils.logInfo("mediaPlayer", "what=" + what + "/extra=" + extra);
        // Returning false makes MediaPlayer call onCompletion after the error, so a failed entry
        // moves on to the next one just like a finished one.
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        drawerLayout.closeDrawer(Gravity.END);
        playItem(position);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The playing flag is kept so onResume can start playback again.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback restarts only if it was running before the pause. A pause made by the user left
        // playing false and stays paused.
        if (mediaPlayer != null && !mediaPlayer.isPlaying() && playing) {
            mediaPlayer.start();
        }
    }

}
