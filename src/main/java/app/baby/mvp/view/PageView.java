package app.baby.mvp.view;

import app.base.FinishableView;

/**
 * Callbacks a presenter uses to report page status, errors and per-item results.
 */
public interface PageView extends FinishableView {

    void showMessage(String message);

    void showStatus(int status, boolean success, String message);

    void showError(String message);

    void updateItem(boolean success, String message, int index);

    void hideLoading();
}
