package app.core.user.mvp.information;

import app.base.FinishableView;

public interface UserInformationView extends FinishableView {

    /**
     * Shows the portrait at this URL.
     */
    void showPortrait(String url);
}
