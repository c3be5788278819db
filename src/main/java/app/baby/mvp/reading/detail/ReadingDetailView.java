/*
 * Detail screen callback that receives the whole reading detail model at once.
 */
package app.baby.mvp.reading.detail;

import com.prinonia.baby.bean.PointerReadDetailModel;

import app.base.FinishableView;

public interface ReadingDetailView extends FinishableView {

    void showDetail(PointerReadDetailModel detailModel);
}
