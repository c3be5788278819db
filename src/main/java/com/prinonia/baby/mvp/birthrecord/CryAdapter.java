/*
 * Shows a list of baby cry audio urls, giving each row a VoicePlayer for the url and a download
 * button. All players share one PlayExecutor supplied through setPlayExecutor. A tap on the button
 * downloads the url stored in the button's tag and reports the saved path or a failure as a toast.
 */
package com.prinonia.baby.mvp.birthrecord;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.prinonia.baby.R;
import com.prinonia.baby.widget.VoicePlayer;
import com.prinonia.base.adapter.listview.BaseListAdapter;
import com.prinonia.base.custom.CustomToast;

import app.network.UpdateDownloader;

import com.prinonia.base.adapter.listview.ListViewHolder;

import java.io.File;
import java.util.List;

public class CryAdapter extends BaseListAdapter<String> {
    public VoicePlayer.PlayExecutor playExecutor;
    public Activity activity;

    public CryAdapter(Context context, List<String> items) {
        super(context, items);
        // activity stays null for a context that is not an Activity, and in that case null is what
        // downloadCry passes to UpdateDownloader.
        if (context instanceof Activity) activity = (Activity) context;
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.baby_view_item_cry_voice;
    }

    @Override
    public View createItemView(Context context) {
        return null;
    }

    @Override
    public void bindViewHolder(final ListViewHolder viewHolder, final String item, int position) {
        // The player is reconfigured on every bind because rows are reused. playExecutor is copied
        // as it is at bind time, so setPlayExecutor only reaches rows bound after the call.
        VoicePlayer voicePlayer = (VoicePlayer) viewHolder.getView(R.id.cry_player);
        voicePlayer.setProgressBarBackground(Color.parseColor("#FC889E"));
        voicePlayer.setLabel(R.string.baby_label_play_cry);
        voicePlayer.setSource(item);
        voicePlayer.setPlayExecutor(playExecutor);

        ImageView download = (ImageView) viewHolder.getView(R.id.btn_download);
        // The url goes into the tag so the listener reads the row's current item from the tapped
        // view rather than from a captured value.
        download.setTag(item);
        download.setOnClickListener(v -> downloadCry(v));
    }

    private void downloadCry(View v) {
        String url = (String) v.getTag();
        UpdateDownloader.download(activity,
                url,
                true,
                true,
                new UpdateDownloader.DownloadCallback() {
                    @Override
                    public void onDownloaded(File file) {
                        CustomToast.showMessage(context, "文件已下载到" + file.getAbsolutePath());
                    }

                    @Override
                    public void onFailed() {
                        CustomToast.showMessage(context, "文件下载失败，请重试");
                    }
                });
    }

    /**
     * Has no effect on rows that are already bound until they are bound again.
     */
    public void setPlayExecutor(VoicePlayer.PlayExecutor playExecutor) {
        this.playExecutor = playExecutor;
    }
}
