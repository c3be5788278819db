package app.counsel.view.reply;

import app.base.FinishableView;

/**
 * The login screen: startCountDown() starts the wait for the next verify code.
 */
public interface ReplyView extends FinishableView {

    void startCountDown();

}
