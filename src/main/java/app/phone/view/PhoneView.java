package app.phone.view;

import app.base.FinishableView;

/**
 * Contract for a finishable screen that displays one phone number string.
 */
public interface PhoneView extends FinishableView{

    void showPhone(String phone);

}
