package app.counsel.view.reply;

import app.base.FinishableView;

/**
 * Counsel reply screen; reply() is its only callback besides finishing.
 */
public interface ReplyView extends FinishableView {

    void reply();

}
