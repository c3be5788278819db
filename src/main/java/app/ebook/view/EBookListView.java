/*
 * View contract that shows a list of e-books along with a refreshable flag, and inherits reload
 * behavior.
 */
package app.ebook.view;

import com.prinonia.baby.bean.EBookModel;

import app.reload.view.ReloadView;

import java.util.List;

public interface EBookListView extends ReloadView {
    /**
     * 显示电子书列表
     *
     * @param eBooks 电子书列表
     */
    void showEBooks(List<EBookModel.BookBean> eBooks, boolean refreshable);
}
