/*
 * Contract for a finishable screen that displays a single address string.
 */
package app.address.view;

import app.base.FinishableView;

public interface AddressView extends FinishableView {

    void showAddress(String address);

}
