/*
 * Chapter screen callback receiving the card name together with its content list in one call.
 */
package app.baby.mvp.reading.detail.chapter;

import com.prinonia.baby.bean.PointerReadDetailModel.ContentBean;

import app.base.FinishableView;

import java.util.List;

public interface ChapterView extends FinishableView {

    void showChapter(String cardName, List<ContentBean> contentList);
}
