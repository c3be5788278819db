/*
 * Displays a baby's birth record: four pictures (foot, hand, portrait, info), a cry recording with
 * a list of extra cry clips, a parent voice recording, a shipping line and a VIP prompt. The
 * presenter fills each section through a separate ReadingView callback, and the content stays
 * hidden until showReadingState arrives. Tapping an image stores a type code from 1 to 4 on the
 * presenter and opens a popup to view the image large or upload a new one; the same code later
 * chooses which view and URL to show. Every VoicePlayer plays through one MediaPlayer that this
 * activity owns, and the lifecycle callbacks pause, resume and release it.
 */
package com.prinonia.baby.mvp.birthrecord;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.prinonia.baby.R;
import com.prinonia.baby.R2;
import com.prinonia.baby.popup.ImageOperateChoosePopup;
import com.prinonia.baby.widget.VoicePlayer;
import com.prinonia.base.base.BaseActivity;
import com.prinonia.base.custom.CustomToast;
import com.prinonia.base.widget.NoScrollListView;
import com.prinonia.common.bean.TransPortModel;
import com.prinonia.common.mvp.browser.PictureBrowserActivity;
import com.prinonia.common.popup.AudioObtainPopup;
import com.prinonia.common.popup.PhotoObtainPopup;
import com.prinonia.common.popup.TransportPopup;

import app.base.Marker;
import app.glide.GlideHelper;
import app.network.ExpressTracker;
import app.network.UpdateDownloader;
import app.reading.view.ReadingView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BirthRecordActivity extends BaseActivity<ReadingView, BirthRecordPresenter>
        implements ReadingView, Marker, VoicePlayer.PlayExecutor {

    @BindView(R2.id.iv_portrait_image)
    public ImageView ivPortraitImage;
    @BindView(R2.id.tv_label_portrait_image)
    public TextView tvLabelPortraitImage;
    @BindView(R2.id.iv_foot_image)
    public ImageView ivFootImage;
    @BindView(R2.id.tv_label_foot_image)
    public TextView tvLabelFootImage;
    @BindView(R2.id.iv_hand_image)
    public ImageView ivHandImage;
    @BindView(R2.id.tv_label_hand_image)
    public TextView tvLabelHandImage;
    @BindView(R2.id.iv_info_image)
    public ImageView ivInfoImage;
    @BindView(R2.id.tv_label_info_image)
    public TextView tvLabelInfoImage;
    @BindView(R2.id.cry_player)
    public VoicePlayer cryPlayer;
    @BindView(R2.id.parent_say_player)
    public VoicePlayer parentSayPlayer;
    @BindView(R2.id.tv_transport)
    public TextView tvTransport;
    @BindView(R2.id.tv_line_transport)
    public TextView tvLineTransport;
    @BindView(R2.id.cry_list_view)
    public NoScrollListView cryListView;
    @BindView(R2.id.parent_say_download)
    public ImageView parentSayDownload;
    @BindView(R2.id.cry_sample_download)
    public ImageView crySampleDownload;
    @BindView(R2.id.scrollView)
    public ScrollView scrollView;
    @BindView(R2.id.tv_open_vip)
    public TextView tvOpenVip;

    /**
     * Built on the first image tap and reused afterwards; its listener reads presenter.imageType
     * at click time, so one instance serves all four images.
     */
    public ImageOperateChoosePopup imageChoosePopup;
    /**
     * One MediaPlayer shared by every VoicePlayer on the screen, created on first play in
     * playSource and released in onDestroy.
     */
    public MediaPlayer mediaPlayer;
    public PhotoObtainPopup photoObtainPopup;
    public TransportPopup transportPopup;

    /**
     * Created on the first waybill tap and cancelled in onDestroy.
     */
    public ExpressTracker trackingQuery;

    @Override
    public int getLayoutId() {
        return R.layout.baby_activity_birth_record2;
    }

    @Override
    public void initView() {
        // Hidden until showReadingState delivers the record.
        scrollView.setVisibility(View.GONE);

        // Both players send their play, pause and position calls here, because this activity owns
        // the MediaPlayer.
        cryPlayer.setPlayExecutor(this);
        parentSayPlayer.setPlayExecutor(this);
    }

    @Override
    public void showReadingState(String info, boolean isExample, boolean isVip) {
        scrollView.setVisibility(View.VISIBLE);
        // The VIP prompt is shown only to users who are not VIP.
        tvOpenVip.setVisibility(isVip ? View.GONE : View.VISIBLE);
        GlideHelper.with(this)
                .load(info)
                .placeholder(new ColorDrawable(ContextCompat.getColor(this, R.color.colorImageDefaultDark)))
                .error(new ColorDrawable(ContextCompat.getColor(this, R.color.colorImageDefaultDark)))
                .into(ivFootImage);
        // The label tells a sample picture apart from the user's own; the three other image
        // callbacks follow the same pattern.
        if (isExample) {
            tvLabelFootImage.setText(R.string.baby_label_foot_example);
        } else {
            tvLabelFootImage.setText(R.string.baby_label_foot_picture);
        }
    }

    @Override
    public void showReadingSaved(String imgUrl, boolean isExample) {
        GlideHelper.with(this)
                .load(imgUrl)
                .placeholder(new ColorDrawable(ContextCompat.getColor(this, R.color.colorImageDefaultDark)))
                .error(new ColorDrawable(ContextCompat.getColor(this, R.color.colorImageDefaultDark)))
                .into(ivPortraitImage);
        if (isExample) {
            tvLabelPortraitImage.setText(R.string.baby_label_portrait_example);
        } else {
            tvLabelPortraitImage.setText(R.string.baby_label_portrait_picture);
        }
    }

    @Override
    public void showReadingLoading(String imgUrl, boolean isExample) {
        GlideHelper.with(this)
                .load(imgUrl)
                .placeholder(new ColorDrawable(ContextCompat.getColor(this, R.color.colorImageDefaultDark)))
                .error(new ColorDrawable(ContextCompat.getColor(this, R.color.colorImageDefaultDark)))
                .into(ivHandImage);
        if (isExample) {
            tvLabelHandImage.setText(R.string.baby_label_hand_example);
        } else {
            tvLabelHandImage.setText(R.string.baby_label_hand_picture);
        }
    }

    @Override
    public void showReadingDownloaded(String imgUrl, boolean isExample) {
        GlideHelper.with(this)
                .load(imgUrl)
                .placeholder(new ColorDrawable(ContextCompat.getColor(this, R.color.colorImageDefaultDark)))
                .error(new ColorDrawable(ContextCompat.getColor(this, R.color.colorImageDefaultDark)))
                .into(ivInfoImage);
        if (isExample) {
            tvLabelInfoImage.setText(R.string.baby_label_info_example);
        } else {
            tvLabelInfoImage.setText(R.string.baby_label_info_picture);
        }
    }

    @Override
    public void showReadingList(List<String> cryUrls, String cryUrl, boolean isExample) {
        cryPlayer.setSource(cryUrl);
        // The URL is stored as the tag so the download tap can read it later; a null URL leaves
        // the tag null, and the tap then returns early.
        crySampleDownload.setTag(cryUrl);
        // Sample clips get a different bar colour and a sample label, which sets them apart from
        // the user's own recording.
        if (isExample) {
            cryPlayer.setProgressBarBackground(Color.parseColor("#cecfcf"));
            cryPlayer.setLabel(R.string.baby_label_voice_example);
        } else {
            cryPlayer.setProgressBarBackground(Color.parseColor("#FC889E"));
            cryPlayer.setLabel(R.string.baby_label_play_cry);
        }
        // The extra cry list is hidden when it is null or empty; otherwise a new CryAdapter also
        // sends its playback through this activity.
        if (cryUrls == null || cryUrls.isEmpty()) {
            cryListView.setVisibility(View.GONE);
        } else {
            cryListView.setVisibility(View.VISIBLE);
            CryAdapter adapter = new CryAdapter(this, cryUrls);
            adapter.setPlayExecutor(this);
            cryListView.setAdapter(adapter);
        }
    }

    @Override
    public void showReadingError(boolean isNext, String info) {
        // isNext shows or hides both the shipping line and its divider; the text is still set when
        // they are hidden.
        tvLineTransport.setVisibility(isNext ? View.VISIBLE : View.GONE);
        tvTransport.setVisibility(isNext ? View.VISIBLE : View.GONE);
        // Without waybill info, the label is filled with a waiting placeholder and is not
        // clickable.
        if (TextUtils.isEmpty(info)) {
            tvTransport.setText(getString(R.string.baby_label_transport, "请等待"));
        } else {
            String labelFormat = getString(R.string.baby_label_transport, info);
            SpannableString span = new SpannableString(labelFormat);
            // The clickable span runs from the first occurrence of info to the end of the label;
            // for a label "No. 12345" with info "12345", index is 4 and the span covers 4 to 9.
            int index = labelFormat.indexOf(info);
            span.setSpan(new WaybillSpan(this), index, labelFormat.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // A ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
            tvTransport.setMovementMethod(LinkMovementMethod.getInstance());
            tvTransport.setText(span);
        }
    }

    @Override
    public void showReadingProgress(String parentSayUrl, boolean isExample) {
        parentSayPlayer.setSource(parentSayUrl);
        parentSayDownload.setTag(parentSayUrl);
        // The listener reads the tag at tap time, so it always downloads the URL set by the latest
        // call.
        parentSayDownload.setOnClickListener(this::downloadVoiceFile);
        if (isExample) {
            parentSayPlayer.setProgressBarBackground(Color.parseColor("#cecfcf"));
            parentSayPlayer.setLabel(R.string.baby_label_voice_example);
            // The download button is hidden for sample recordings and shown only for the user's
            // own.
            parentSayDownload.setVisibility(View.GONE);
        } else {
            parentSayPlayer.setProgressBarBackground(Color.parseColor("#FC889E"));
            parentSayPlayer.setLabel(R.string.baby_label_play_parent_voice);
            parentSayDownload.setVisibility(View.VISIBLE);
        }
    }

    /**
     * All these taps go through one method that compares ids in turn; every branch returns, so at
     * most one action runs per tap.
     */
    @OnClick({R2.id.tv_open_vip, R2.id.iv_foot_image, R2.id.iv_hand_image, R2.id.iv_portrait_image, R2.id.iv_info_image,
            R2.id.tv_upload_parent_voice, R2.id.tv_upload_baby_cry, R2.id.cry_sample_download})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_open_vip) {
            presenter.openFootProduct();
            return;
        }
        if (view.getId() == R.id.iv_foot_image) {
            // The type codes are 1 foot, 2 hand, 3 portrait and 4 info; onBigImageClick maps them
            // back to the view and the record URL.
            presenter.imageType  = 1;
            showImageChooser();
            return;
        }
        if (view.getId() == R.id.iv_hand_image) {
            presenter.imageType = 2;
            showImageChooser();
            return;
        }
        if (view.getId() == R.id.iv_portrait_image) {
            presenter.imageType = 3;
            showImageChooser();
            return;
        }
        if (view.getId() == R.id.iv_info_image) {
            presenter.imageType = 4;
            showImageChooser();
            return;
        }
        if (view.getId() == R.id.tv_upload_parent_voice) {
            AudioObtainPopup audioObtainPopup = new AudioObtainPopup(this);
            audioObtainPopup.showAtBottom(parentSayPlayer);
            // cryUploadType tells the two audio uploads apart: 2 for the parent voice here and 1
            // for the baby cry below.
            presenter.cryUploadType = 2;
            return;
        }
        if (view.getId() == R.id.tv_upload_baby_cry) {
            AudioObtainPopup audioObtainPopup = new AudioObtainPopup(this);
            audioObtainPopup.showAtBottom(parentSayPlayer);
            presenter.cryUploadType = 1;
            return;
        }
        if (view.getId() == R.id.cry_sample_download) {
            // No URL has been set yet, so there is nothing to download.
            if (view.getTag() == null) {
                return;
            }
            // The result is reported in a toast, either with the saved file's absolute path or
            // with a failure message.
            UpdateDownloader.download(this, (String) view.getTag(), true, true, new UpdateDownloader.DownloadCallback() {
                @Override
                public void onDownloaded(File file) {
                    CustomToast.showMessage(BirthRecordActivity.this, "文件已下载到" + file.getAbsolutePath());
                }

                @Override
                public void onFailed() {
                    CustomToast.showMessage(BirthRecordActivity.this, "文件下载失败，请稍后重试");
                }
            });
        }
    }

    /**
     * Uses the same toast callbacks as the cry sample download; the URL comes from the tag set in
     * showReadingProgress.
     */
    private void downloadVoiceFile(View view) {
        UpdateDownloader.download(this, (String) view.getTag(), true, true, new UpdateDownloader.DownloadCallback() {
            @Override
            public void onDownloaded(File file) {
                CustomToast.showMessage(BirthRecordActivity.this, "文件已下载到" + file.getAbsolutePath());
            }

            @Override
            public void onFailed() {
                CustomToast.showMessage(BirthRecordActivity.this, "文件下载失败，请稍后重试");
            }
        });
    }

    public void showImageChooser() {
        // The popup is built once and reused on later taps.
        if (imageChoosePopup == null) {
            imageChoosePopup = new ImageOperateChoosePopup(this, new ImageOperateChoosePopup.ChooseListener() {
                @Override
                public void onBigImageClick() {
                    ImageView source;
                    String imageUrl;
                    // imageType is read when the user taps, so the image tapped last is the one
                    // browsed; any other value does nothing.
                    switch (presenter.imageType) {
                        case 1:
                            source = ivFootImage;
                            imageUrl = presenter.getBirthRecord().getFooturl();
                            break;
                        case 2:
                            source = ivHandImage;
                            imageUrl = presenter.getBirthRecord().getHand();
                            break;
                        case 3:
                            source = ivPortraitImage;
                            imageUrl = presenter.getBirthRecord().getFace();
                            break;
                        case 4:
                            source = ivInfoImage;
                            imageUrl = presenter.getBirthRecord().getInfo();
                            break;
                        default:
                            return;
                    }
                    ArrayList<String> images = new ArrayList<>();
                    images.add(imageUrl);
                    // Opens the browser on a one-item list at index 0, passing the tapped view as
                    // the source.
                    PictureBrowserActivity.start(BirthRecordActivity.this, source, images, 0);
                }

                @Override
                public void onUploadClick() {
                    if (photoObtainPopup == null) {
                        // Created once and reused for every image type.
                        photoObtainPopup = new PhotoObtainPopup(BirthRecordActivity.this, 1, false, true);
                    }
                    photoObtainPopup.showAtBottom(getToolbar());
                }
            });
        }
        imageChoosePopup.showAtBottom(getToolbar());
    }

    @Override
    public void playSource(VoicePlayer player, String parentSayUrl) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        // The listeners are rebound to the requesting player on every call, so prepared,
        // completion and error events reach the player that asked, even if another player used the
        // MediaPlayer before.
        mediaPlayer.setOnPreparedListener(player);
        mediaPlayer.setOnCompletionListener(player);
        mediaPlayer.setOnErrorListener(player);
        // reset returns the MediaPlayer to the idle state, whatever it was doing, so setDataSource
        // is allowed next.
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(parentSayUrl);
            // prepareAsync returns at once; the player hears that preparation finished through its
            // onPrepared listener.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            // As after a MediaPlayer error, completion follows, so the player leaves loading and
            // a tap tries again.
            player.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            player.onCompletion(mediaPlayer);
        }
    }

    @Override
    public float getPosition() {
        // MediaPlayer reports the position in milliseconds; before any playback the value is 0.
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void pause() {
        // The isPlaying check keeps pause from being called when nothing is playing.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void stop() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    @Override
    public void resume() {
        // start runs only when the player is not already playing, so a repeated resume changes
        // nothing.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    @Override
    public void onDestroy() {
        // The current VoicePlayer is stopped before the MediaPlayer it plays through is released;
        // then any pending tracking query is cancelled.
        VoicePlayer.stopCurrent();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (trackingQuery != null) {
            trackingQuery.cancel();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // These static calls act on whichever VoicePlayer is current, so playback pauses while the
        // screen is hidden and continues when it returns.
        VoicePlayer.pauseCurrent();
    }

    @Override
    public void onResume() {
        super.onResume();
        VoicePlayer.resumeCurrent();
    }

    // Clickable waybill number that queries the express tracking and shows it in a popup
    public class WaybillSpan extends ClickableSpan {

        /**
         * Used as the context for the popup, the tracker and the link colour.
         */
        public final Activity activity;

        public WaybillSpan(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View widget) {
            // With no waybill there is nothing to query, so the tap is ignored.
            if (TextUtils.isEmpty(presenter.getBirthRecord().getWaybill())) {
                return;
            }
            if (transportPopup == null) {
                transportPopup = new TransportPopup(activity);
            }
            if (trackingQuery == null) {
                trackingQuery = new ExpressTracker(activity);
            }
            // The query uses the record's waybill and express code; on success the JSON is parsed
            // into a TransPortModel, the carrier name from the record is added, and the popup
            // opens anchored at the shipping line.
            trackingQuery.query(presenter.getBirthRecord().getWaybill(),
                    presenter.getBirthRecord().getExpressCode(),
                    new ExpressTracker.ExpressCallback() {
                        @Override
                        public void onSuccess(String content) {
                            TransPortModel transPortModel = new Gson().fromJson(content, TransPortModel.class);
                            transPortModel.setComName(presenter.getBirthRecord().getExpress());
                            transportPopup.showTransport(transPortModel);
                            transportPopup.showAt(tvTransport);
                        }

                        @Override
                        public void onError(String error) {
                            // The error text from the callback is shown unchanged in a toast.
                            CustomToast.showMessage(BirthRecordActivity.this, error);
                        }
                    });
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The span is drawn in the primary colour and underlined so it reads as a link.
            ds.setColor(ContextCompat.getColor(activity, R.color.colorPrimary));
            ds.setUnderlineText(true);
        }
    }
}
