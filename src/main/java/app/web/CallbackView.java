package app.web;

import app.base.FinishableView;

/**
 * Contract for a finishable view that receives a result as a title and a page URL.
 */
public interface CallbackView extends FinishableView {
    void onResult(String title, String pageUrl);
}
