package app.modules.pregnant.mvp.examination.contract;

import com.prinonia.pregnant.bean.PregnantExaminationDetailModel;

import app.base.FinishableView;

import java.util.List;

/**
 * One check-up item: its content page and the grid of report photos.
 */
public interface PregnantExaminationDetailView extends FinishableView {

    void loadContentUrl(String contentUrl);

    void showPhotos(int count, List<PregnantExaminationDetailModel.UploadBean> uploads);

    void onItemsInserted(int positionStart, int itemCount);

    void onItemRemoved(int position);
}
