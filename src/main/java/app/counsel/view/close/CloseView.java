package app.counsel.view.close;

import app.base.FinishableView;

/**
 * Counsel close screen; close() is its only callback besides finishing.
 */
public interface CloseView extends FinishableView {

    void close();

}
