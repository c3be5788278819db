package app.counsel.view.close;

import app.base.FinishableView;

/**
 * The register screen: startCountDown() starts the wait for the next verify code.
 */
public interface CloseView extends FinishableView {

    void startCountDown();

}
