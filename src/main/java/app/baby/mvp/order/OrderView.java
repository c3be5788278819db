/*
 * Order callback receiving sn, a prepay id, order strings and pay price.
 */
package app.baby.mvp.order;

import app.base.FinishableView;

import java.util.List;

public interface OrderView extends FinishableView {

    void submitOrder(String sn, String prepayId, List<String> orders, String payPrice);
}
