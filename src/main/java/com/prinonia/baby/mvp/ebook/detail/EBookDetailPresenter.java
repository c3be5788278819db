/*
 * Loads one e-book's details and drives how it is shown and downloaded. handleArguments takes the
 * tapped book, shows its name as the title and requests the details. The returned format then
 * picks either the web page path or the pdf download panel with the saved download state.
 * requestDownloadPermission asks for write permission and then starts the download, whose progress
 * and errors go to the view. onDetach cancels any transfer for the book's url.
 */
package com.prinonia.baby.mvp.ebook.detail;

import android.text.TextUtils;

import com.prinonia.baby.api.BabyApi;
import com.prinonia.baby.bean.EBookDetailModel;
import com.prinonia.baby.bean.EBookModel;
import com.prinonia.base.base.BaseNetPresenter;
import com.prinonia.base.net.BaseObserver;

import app.baby.mvp.view.PageView;
import app.base.channel.LogUtils;
import app.base.channel.PermissionUtils;
import app.cache.StringCache;
import app.download.DownloadManager;
import app.network.ServiceFactory;

public class EBookDetailPresenter extends BaseNetPresenter<PageView> {
    /**
     * Set by the detail response; downloadBook and onDetach use its url.
     */
    public EBookDetailModel detail;

    @Override
    public void handleArguments(Object arguments) {
        if (arguments == null) {
            // Without a book there is nothing to show, so the screen closes.
            activity.finish();
            return;
        }
        EBookModel.BookBean book = (EBookModel.BookBean) arguments;
        if (!TextUtils.isEmpty(book.getName())) {
            // The title drops whitespace around the name.
            view.showTitle(book.getName().trim());
        }
        String mobile = StringCache.getInstance().get("mobile");
        String babyId = StringCache.getInstance().get("currentBabyId");
        BabyApi service = ServiceFactory.createService(BabyApi.class);
        BaseObserver<EBookDetailModel> observer = new BaseObserver<EBookDetailModel>(activity) {
            @Override
            public void onSuccess(EBookDetailModel data) {
                detail = data;
                String format = data.getFormat();
                // Formats other than text, html and pdf show nothing besides the title.
                if ("text".equals(format) || "html".equals(format)) {
                    view.showWebPage(data.getUrl());
                } else if ("pdf".equals(format)) {
                    String url = detail.getUrl();
                    // The download state is read from the manager by url: whether the file is
                    // already downloaded, its local path and its saved progress.
                    view.showDownloadPanel(DownloadManager.getInstance().isDownloaded(activity, url), DownloadManager.getInstance().getFile(activity, url).getAbsolutePath(), DownloadManager.getInstance().getProgress(activity, url));
                }
            }
        };
        subscribe(service.getBookDetail(mobile, babyId, book.getId()), observer);
    }

    public void requestDownloadPermission() {
        // g tells whether permission was granted.
        PermissionUtils.requestPermissions(activity, PermissionUtils.PermissionGroups.storagePermissions, "医孕宝将需要手机存储的写入权限，以便保存您下载的电子书文件", g -> downloadBook(g));
    }

    @Override
    public void onDetach() {
        if (detail != null) {
            // Cancels by url, so leaving the screen mid-download stops the transfer.
            DownloadManager.getInstance().cancelTask(detail.getUrl());
        }
        super.onDetach();
    }

    private void downloadBook(boolean g) {
        // A refused permission starts nothing.
        if (g) {
            DownloadManager.getInstance().startDownload(activity, detail.getUrl(), new DownloadManager.DownloadListener() {
                @Override
                public void onProgress(int progress, boolean done) {
                    // Progress updates are dropped once the view is null.
                    if (view == null) return;
                    LogUtils.logInfo("Download", "progress=" + progress + "    finish=" + done);
                    if (done) {
                        // Only the finished callback carries the file path; in-progress updates
                        // pass an empty path.
                        view.showDownloadProgress(progress, done, DownloadManager.getInstance().getFile(activity, detail.getUrl()).getAbsolutePath());
                    } else {
                        view.showDownloadProgress(progress, done, "");
                    }
                }

                @Override
                public void onError(String error) {
                    if (view != null) view.onDownloadFailed();
                }
            });
        }
    }
}
