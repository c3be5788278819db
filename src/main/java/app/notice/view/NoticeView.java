package app.notice.view;

import app.base.FinishableView;

/**
 * Contract for a finishable screen that displays one notice string.
 */
public interface NoticeView extends FinishableView {
    void showNotice(String notice);
}
