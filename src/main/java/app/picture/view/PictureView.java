package app.picture.view;

import app.base.FinishableView;

import java.util.List;

public interface PictureView extends FinishableView {
    /**
     * Entries may be remote URLs or local file paths.
     */
    void showPictures(List<String> pictures);
    void showToast(String title, String message);
    void showError(String title, String message);
    void setLoading(boolean loading);
}
