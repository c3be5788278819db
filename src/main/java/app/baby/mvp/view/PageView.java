package app.baby.mvp.view;

import app.base.FinishableView;

/**
 * Callbacks of the e-book detail screen: its title, a web page, and a PDF's download panel,
 * progress and failure.
 */
public interface PageView extends FinishableView {

    void showWebPage(String url);

    void showDownloadProgress(int percent, boolean finished, String path);

    void showTitle(String title);

    void showDownloadPanel(boolean downloaded, String path, int progress);

    void onDownloadFailed();
}
