/*
 * View contract for a reading list screen: it shows the list with the baby's birthday, and updates
 * each item by id for download, progress, loading and saved states, plus a retry error message.
 */
package app.reading.view;

import app.base.FinishableView;

import java.util.List;

public interface ReadingView extends FinishableView {

    void showReadingState(String id, boolean isDownloaded, boolean collect);


    void showReadingProgress(String id, boolean visible);

    void showReadingList(List<String> list, String babyBirthday, boolean babyEmpty);

    //显示阅读文件错误时,重试按钮的显示和提示信息
    void showReadingError(boolean visible, String msg);

    //显示某个阅读项是否已经下载
    void showReadingDownloaded(String id, boolean isDownloaded);

    /**
     * 显示收藏控件
     */
    void showReadingSaved(String id, boolean isSelected);

    void showReadingLoading(String id, boolean showLoading);
}
