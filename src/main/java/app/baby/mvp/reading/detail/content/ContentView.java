/*
 * Content screen callbacks: one delivers the content list and the other the title, each in its own
 * call.
 */
package app.baby.mvp.reading.detail.content;

import com.prinonia.baby.bean.PointerReadDetailModel.ContentBean;

import app.base.FinishableView;

import java.util.List;

public interface ContentView extends FinishableView {

    void showContents(List<ContentBean> contentList);

    void showTitle(String title);
}
