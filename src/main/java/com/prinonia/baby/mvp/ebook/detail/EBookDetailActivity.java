/*
 * Shows one e-book in one of two ways, as chosen by the presenter: showWebPage embeds a web view
 * for text or html books, and showDownloadPanel inflates a download area for pdf books. For a pdf,
 * the download button leads through the presenter's storage-permission request and download and
 * back into showDownloadProgress. When the download finishes, that method asks for read permission
 * and opens the file in the pdf viewer. onDownloadFailed turns the progress label into a retry
 * button. Pause, resume and destroy are passed on to the web view when one exists.
 */
package com.prinonia.baby.mvp.ebook.detail;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.PreAgentWeb;
import com.prinonia.baby.R;
import com.prinonia.baby.R2;
import com.prinonia.baby.widget.DownloadProgressbar;
import com.prinonia.base.base.BaseActivity;

import app.base.Marker;
import app.baby.mvp.view.PageView;
import app.base.channel.PermissionUtils;

import java.io.File;

public class EBookDetailActivity extends BaseActivity<PageView, EBookDetailPresenter> implements PageView, Marker {
    /**
     * The container that the web view is added into.
     */
    @BindView(R2.id.fl_container)
    public FrameLayout flContainer;
    /**
     * Stays null unless showWebPage has run, which is why the lifecycle methods check it.
     */
    public AgentWeb agentWeb;
    /**
     * Replaced by the download panel on the first showDownloadPanel call.
     */
    @BindView(R2.id.vs_download)
    public ViewStub vsDownload;
    /**
     * This view and the next three exist only after showDownloadPanel has inflated the stub; the
     * progress, error and pdf methods rely on that.
     */
    public TextView labelView;
    public TextView progressText;
    public DownloadProgressbar progressBar;
    public PDFView pdfView;

    @Override
    public void initView() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.baby_activity_ebook_detail;
    }

    @Override
    public void showWebPage(String url) {
        // A url ending in htm or html keeps the default text size; any other url gets the enlarged
        // text zoom set in DetailWebSettings.
        PreAgentWeb preAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(flContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setAgentWebWebSettings(new DetailWebSettings(url.endsWith("htm") || url.endsWith("html")))
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready();
        // go loads the url and returns the AgentWeb whose lifecycle this activity drives.
        agentWeb = preAgentWeb.go(url);
    }

    @Override
    public void showDownloadProgress(int percent, boolean finished, String path) {
        // percent runs from 0 to 100.
        progressText.setText(percent + "%");
        progressBar.setProgress(percent);
        // Once finished, path is the local file path. Storage read permission must be granted
        // before the file is opened.
        if (finished) {
            // The callback receives whether permission was granted; a refusal leaves the finished
            // bar and label on screen.
            PermissionUtils.requestPermissions(this, PermissionUtils.PermissionGroups.readStoragePermissions, "医孕宝将需要手机存储的读取权限，以便读取您下载的电子书文件", g -> showPdfAfterPermission(path, g));
        } else {
            // While the download runs, the label can't be tapped, so it can't start a second
            // download.
            progressText.setClickable(false);
        }
    }

    /**
     * Used when the pdf is already on disk. Unlike showPdfAfterPermission it doesn't set pdfView
     * visible; on this path showDownloadPanel never hides it.
     */
    private void showDownloadedPdf(boolean g, String tag) {
        if (g) {
            labelView.setVisibility(View.GONE);
            progressText.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            // tag holds the local file path.
            pdfView.fromFile(new File(tag)).load();
        }
    }

    @Override
    public void showTitle(String title) {
        setTitle(title);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The web view is torn down after the activity's own cleanup.
        if (agentWeb != null) agentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public void onPause() {
        // The web view is paused before the activity.
        if (agentWeb != null) agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        if (agentWeb != null) agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    private void onDownloadClick(View view) {
        // Starts the download through the presenter, which asks for storage write permission
        // first.
        presenter.requestDownloadPermission();
    }

    private void showDownloadError() {
        progressText.setText(R.string.baby_label_download_error);
        // Turns the error label into a retry button that uses the same handler as the first
        // download.
        progressText.setOnClickListener(this::onDownloadClick);
    }

    @SuppressLint("CheckResult")
    @Override
    public void showDownloadPanel(boolean downloaded, String path, int progress) {
        // ViewStub.inflate works only once, because the stub leaves its parent. A second
        // showDownloadPanel call would throw here.
        ConstraintLayout layout = (ConstraintLayout) this.vsDownload.inflate();
        labelView = layout.findViewById(R.id.tv_label);
        progressText = layout.findViewById(R.id.tv_progress);
        progressBar = layout.findViewById(R.id.progress_bar);
        pdfView = layout.findViewById(R.id.pdfView);
        // If the file is already on disk, the panel goes straight to read permission and display.
        // Otherwise it shows the saved progress, for example 40 from an earlier partial download,
        // and a download button.
        if (downloaded) {
            PermissionUtils.requestPermissions(this, PermissionUtils.PermissionGroups.readStoragePermissions, "医孕宝将需要手机存储的读取权限，以便读取您下载的电子书文件", g -> showDownloadedPdf(g, path));
        } else {
            progressText.setText(R.string.baby_btn_download);
            progressBar.setProgress(progress);
            // Stays hidden until a download finishes and showPdfAfterPermission shows it.
            pdfView.setVisibility(View.GONE);
            progressText.setOnClickListener(this::onDownloadClick);
        }
    }

    private void showPdfAfterPermission(String path, boolean hasPermission) {
        if (hasPermission) {
            labelView.setVisibility(View.GONE);
            progressText.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            pdfView.fromFile(new File(path)).load();
            pdfView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDownloadFailed() {
        // runOnUiThread moves the label change onto the main thread, whichever thread reports the
        // failure.
        runOnUiThread(this::showDownloadError);
    }

    /**
     * Web settings for showWebPage; with keepTextSize false, a 350 percent text zoom is applied.
     */
    public static class DetailWebSettings extends AbsAgentWebSettings {
        public boolean keepTextSize;

        public DetailWebSettings(boolean keepTextSize) {
            this.keepTextSize = keepTextSize;
        }

        /**
         * Left empty, so no extra AgentWeb support is attached.
         */
        @Override
        public void bindAgentWebSupport(AgentWeb agentWeb) {

        }

        @Override
        public IAgentWebSettings toSetting(WebView webView) {
            // The base settings are applied first, so the lines below override them.
            super.toSetting(webView);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(false);
            webView.getSettings().setAllowContentAccess(true);// 是否可访问Content Provider的资源
            webView.getSettings().setDatabaseEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setAppCacheEnabled(true);
            webView.getSettings().setSavePassword(false);
            webView.getSettings().setSaveFormData(false);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setBlockNetworkImage(false);
            webView.getSettings().setAllowFileAccess(false);
            // The two file-URL restrictions are set only on API level 16 and above.
            if (Build.VERSION.SDK_INT >= 16) {
                webView.getSettings().setAllowFileAccessFromFileURLs(false);
                webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            }
            webView.getSettings().setNeedInitialFocus(true);
            // Pages that declare no charset are decoded as gb2312.
            webView.getSettings().setDefaultTextEncodingName("gb2312");
            // A text zoom of 350 shows text at 3.5 times its normal size.
            if (!keepTextSize) webView.getSettings().setTextZoom(350);
            webView.getSettings().setGeolocationEnabled(false);
            return this;
        }
    }
}
