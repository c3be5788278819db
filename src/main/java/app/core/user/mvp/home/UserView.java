package app.core.user.mvp.home;

import app.base.FinishableView;

/**
 * The "me" page: the account's nickname and avatar, and leaving the account.
 */
public interface UserView extends FinishableView {

    void showUserInfo(String name, String logo);

    void logout();
}
