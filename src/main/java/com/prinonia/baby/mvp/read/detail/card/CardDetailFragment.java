/*
 * Shows one point-reading chapter as a card: a logo image covered by tappable hotspots, a side
 * drawer listing the chapter's pages, and previous/next buttons. The presenter hands the chapter
 * to showChapter, which builds the DirectoryAdapter and shows page 0. showContent then draws that
 * page's hotspots, and updateNavButtons stores the page index in ivPlay's tag, which onClick reads
 * to step between pages. Tapping a hotspot passes its audio URL to playAudio, which reuses a
 * single MediaPlayer. The prepare, completion and lifecycle callbacks share the shouldResume flag
 * to decide whether audio restarts when the fragment resumes.
 */
package com.prinonia.baby.mvp.read.detail.card;

import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinonia.baby.R;
import com.prinonia.baby.bean.PointerReadDetailModel;
import com.prinonia.baby.mvp.read.detail.adapter.DirectoryAdapter;
import app.baby.mvp.reading.detail.chapter.ChapterView;
import app.base.BaseFragment;
import app.glide.GlideHelper;
import com.prinonia.base.toolbar.ToolbarLayout;
import com.prinonia.base.toolbar.ToolbarMenu;
import app.base.channel.LogUtils;
import com.prinonia.base.widget.WaveView;

import java.io.IOException;
import java.util.List;

public class CardDetailFragment extends BaseFragment<ChapterView, CardDetailPresenter>
        implements ChapterView, AdapterView.OnItemClickListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    @BindView(R.id.nav_bar)
    public ToolbarLayout toolbarLayout;
    @BindView(R.id.draw_layout)
    public DrawerLayout drawerLayout;
    @BindView(R.id.fl_point_container)
    public FrameLayout flPointContainer;
    @BindView(R.id.iv_card_logo)
    public ImageView ivLogo;
    @BindView(R.id.iv_previous)
    public ImageView ivPrevious;
    @BindView(R.id.iv_next)
    public ImageView ivNext;
    @BindView(R.id.iv_play)
    public ImageView ivPlay;
    @BindView(R.id.wave_view)
    public WaveView waveView;
    @BindView(R.id.lv_directory)
    public ListView lvDirectory;

    /**
     * Replaced by each showChapter call; showContent, updateNavButtons and the nav buttons read
     * pages and the page count from it, so showChapter must run first.
     */
    public DirectoryAdapter directoryAdapter;
    /**
     * Created by the first playAudio call and then reused for every hotspot; it stays null until a
     * hotspot is tapped, hence the null checks in the lifecycle methods.
     */
    public MediaPlayer mediaPlayer;
    /**
     * True from onPrepared until onCompletion; onPause leaves it set, so audio paused by the
     * lifecycle restarts in onResume, but audio that already finished does not.
     */
    public boolean shouldResume = false;

    @Override
    public int getLayoutId() {
        return R.layout.baby_fragment_point_read_detail_card;
    }

    @Override
    public void initViews() {
        // Locked closed so a swipe cannot open the drawer; onDirectoryClick still opens it
        // programmatically from the toolbar menu.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        toolbarLayout.setNavigation(R.mipmap.nav_back_white, v -> onBackClick(v));
        lvDirectory.setOnItemClickListener(this);
    }

    @Override
    public void showChapter(String title, List<PointerReadDetailModel.ContentBean> contents) {
        toolbarLayout.setTitle(title);
        directoryAdapter = new DirectoryAdapter(activity, contents);
        lvDirectory.setAdapter(directoryAdapter);
        // With an empty list no page is shown, ivPlay keeps a null tag and onClick ignores the nav
        // buttons.
        if (directoryAdapter.getCount() > 0) {
            showContent(0);
        }
        // The directory menu is only added when there is more than one page to choose from.
        if (directoryAdapter.getCount() > 1) {
            ToolbarMenu menu = new ToolbarMenu(activity);
            menu.setTitleRes(R.string.baby_label_directory)
                    .setOnClickListener(v -> onDirectoryClick(v));
            toolbarLayout.addMenus(menu);
        }
    }

    @OnClick({R.id.iv_previous, R.id.iv_next})
    public void onClick(View v) {
        // The tag holds the current page index and is null until showContent has run once.
        if (ivPlay.getTag() == null) {
            return;
        }
        // Stepping past either end is prevented by updateNavButtons making the button unclickable
        // on the first or last page.
        if (v.getId() == R.id.iv_previous) {
            showContent((int) ivPlay.getTag() - 1);
        } else if (v.getId() == R.id.iv_next) {
            showContent((int) ivPlay.getTag() + 1);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (waveView.isRunning()) {
            waveView.stop();
        }
        shouldResume = false;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        LogUtils.logInfo("mediaPlayer", "what=" + what + "/extra=" + extra);
        // Returning false lets MediaPlayer go on to call onCompletion, which stops the wave view
        // and clears shouldResume.
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        showContent(position);
        drawerLayout.closeDrawer(GravityCompat.END);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        shouldResume = true;
        mediaPlayer.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isPlaying check is needed because shouldResume is also true while audio is already
        // playing.
        if (mediaPlayer != null && !mediaPlayer.isPlaying() && shouldResume) {
            mediaPlayer.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    public final void playAudio(String urlString) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnCompletionListener(this);
        }
        // A playing clip is stopped before the player is reset for the new URL.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        try {
            // reset returns the player to the idle state that setDataSource requires, whether the
            // player is new, finished or stopped.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(urlString);
            // Prepares in the background, and onPrepared starts playback; if setDataSource throws
            // IOException, the trace is printed and nothing plays.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void showContent(int index) {
        // Callers must pass an index within the adapter's range; the nav buttons and the directory
        // list keep it there.
        PointerReadDetailModel.ContentBean contentBean = directoryAdapter.getItem(index);
        GlideHelper.with(this)
                .load(contentBean.getLogo())
                .error(new ColorDrawable(ContextCompat.getColor(activity, R.color.colorImageDefaultDark)))
                .into(ivLogo);
        updateNavButtons(index);

        // Old hotspots are cleared so the previous page's hotspots do not stay on top of the new
        // logo.
        flPointContainer.removeAllViews();
        for (PointerReadDetailModel.ContentBean.PointBean pointBean : contentBean.getPoint()) {
            ImageView imageView = new ImageView(activity);
            // Size and position are strings parsed as pixels, so a non-numeric value throws
            // NumberFormatException; e.g. w "80", h "80", x "120", y "40" gives an 80x80 px
            // hotspot 120 px from the container's left edge and 40 px from its top.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    Integer.parseInt(pointBean.getW()),
                    Integer.parseInt(pointBean.getH()));
            layoutParams.leftMargin = Integer.parseInt(pointBean.getX());
            layoutParams.topMargin = Integer.parseInt(pointBean.getY());
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(R.mipmap.baby_ddj_highlightbtn);
            imageView.setClickable(true);
            // The audio URL is carried on the view's tag and read back by onPointClick.
            imageView.setTag(pointBean.getUrl());
            imageView.setOnClickListener(v -> onPointClick(v));
            flPointContainer.addView(imageView);
        }
    }

    public final void updateNavButtons(int index) {
        directoryAdapter.setSelectedPosition(index);
        ivPlay.setTag(index);
        boolean hasPrevious = index != 0;
        ivPrevious.setClickable(hasPrevious);
        ivPrevious.setAlpha(hasPrevious ? 1.0f : 0.5f);

        // E.g. with 4 pages, index 2 gives 2 < 3, so next stays enabled; at index 3 it is
        // disabled. With one page, both buttons are disabled.
        boolean hasNext = directoryAdapter.getCount() > 1 && index < directoryAdapter.getCount() - 1;
        ivNext.setClickable(hasNext);
        ivNext.setAlpha(hasNext ? 1.0f : 0.5f);
    }

    private void onBackClick(View v) {
        activity.onBackPressed();
    }

    private void onDirectoryClick(View v) {
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
        } else {
            drawerLayout.openDrawer(GravityCompat.END);
        }
    }

    private void onPointClick(View v) {
        playAudio((String) v.getTag());
    }
}
