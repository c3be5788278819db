package app.message.view;

import app.base.FinishableView;

/**
 * Contract for a finishable screen that shows a message with a code, title and styled text.
 */
public interface MessageView extends FinishableView {
    void showMessage(int code, String title, CharSequence message);
}
