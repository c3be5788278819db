/*
 * Edit screen callback taking receiver name, phone, chosen area and detailed address.
 */
package app.baby.mvp.address.edit;

import app.base.FinishableView;

public interface AddressEditView extends FinishableView {

    void saveAddress(String receiverName, String receiverTel, String selectedArea, String detailAddress);
}
