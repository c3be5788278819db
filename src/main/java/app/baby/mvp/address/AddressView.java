/*
 * Address list callbacks: show the whole list with a string, then update, replace, insert or
 * remove single rows by position, plus finishing from FinishableView.
 */
package app.baby.mvp.address;

import com.prinonia.baby.bean.ReceiverModel.ReceiverBean;

import app.base.FinishableView;

import java.util.List;

public interface AddressView extends FinishableView {

    void showAddresses(List<ReceiverBean> dataList, String str);

    void updateAddress(int position, ReceiverBean data);

    void replaceAddress(int newPosition, ReceiverBean newAddress, int oldPosition, ReceiverBean oldAddress);

    void insertAddress(int position);

    void removeAddress(int position);
}
