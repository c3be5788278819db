/*
 * Account screen callbacks, with reload handling inherited: a status result, payment and update
 * details, and phone binding info.
 */
package app.baby.mvp.account;

import app.reload.view.ReloadView;

public interface AccountView extends ReloadView {

    void onResult(int status, String message);

    void showPayInfo(String wxAccount, String alAccount, String version, String updateContent, boolean needBindPhone);

    void showBindInfo(String phone, String countDownEvent, String tipMessage);
}
