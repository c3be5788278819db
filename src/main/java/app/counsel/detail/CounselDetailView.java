/*
 * View for a counsel service's detail: it shows the loaded detail model and sets the favorite
 * status.
 */
package app.counsel.detail;

import com.prinonia.pregnant.bean.CounselServerDetailModel;

import app.base.FinishableView;

public interface CounselDetailView extends FinishableView {

    void showCounselDetail(CounselServerDetailModel model);

    void setFavorite(int status, boolean isCollection);

}
