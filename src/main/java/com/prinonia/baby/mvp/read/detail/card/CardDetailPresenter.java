/*
 * Casts the arguments to the chapter model, keeps it in model, and passes its name and contents to
 * the view's showChapter, which shows the first page.
 */
package com.prinonia.baby.mvp.read.detail.card;

import com.prinonia.baby.bean.PointerReadDetailModel;
import com.prinonia.base.base.BaseNetPresenter;

import app.baby.mvp.reading.detail.chapter.ChapterView;

public class CardDetailPresenter extends BaseNetPresenter<ChapterView> {
    public PointerReadDetailModel model;

    @Override
    public void handleArguments(Object args) {
        model = (PointerReadDetailModel) args;
        view.showChapter(model.getName(), model.getContents());
    }
}
