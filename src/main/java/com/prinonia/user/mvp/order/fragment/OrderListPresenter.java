package com.prinonia.user.mvp.order.fragment;

import com.prinonia.base.net.BaseModel;
import com.prinonia.base.net.BaseObserver;
import com.prinonia.common.mvp.pay.BasePayPresenter;
import com.prinonia.user.api.UserApi;
import com.prinonia.user.bean.OrderListModel;

import app.cache.StringCache;
import app.core.user.event.OrderPayStatusEvent;
import app.core.user.event.OrderStatusEvent;
import app.core.user.mvp.order.fragment.OrderListView;
import app.network.ServiceFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the user's orders of one status filter ("100" all, "0" unpaid, "1" paid) and
 * changes or pays an order. Positions from the adapter index directly into {@link #orders}.
 */
public class OrderListPresenter extends BasePayPresenter<OrderListView> {
    /**
     * True while a first-page request is in flight.
     */
    public boolean refreshing;
    public String orderStatus;
    public final List<OrderListModel.OrderBean> orders = new ArrayList<>();
    public int pageNo = 1;
    /**
     * Taken from the server's pagecount. More pages remain while pageNo < pageCount.
     */
    public int pageCount = 1;

    @Override
    public void handleArguments(Object arguments) {
        super.handleArguments(arguments);
        // The first page is asked for by the list's refresh once the page is shown.
        orderStatus = (String) arguments;
    }

    public void refreshOrders() {
        refreshing = true;
        pageNo = 1;
        loadOrders();
    }

    public void loadMoreOrders() {
        pageNo++;
        loadOrders();
    }

    /**
     * Loads the list again from the first page after a payment, and checks the payment this list
     * started, if any.
     */
    public void reloadOrders() {
        refreshOrders();
        if (orderId != null) {
            queryPayStatus();
        }
    }

    /**
     * Pays the order at this position: the server's pay parameters go to WeChat.
     */
    public void payOrder(String payType, String ipAddress, int position) {
        orderId = orders.get(position).getId();
        payOrder(payType, ipAddress);
    }

    @Override
    public void onPayConfirmed() {
        EventBus.getDefault().post(new OrderPayStatusEvent(orderId, "1"));
        orderId = null;
    }

    public final void loadOrders() {
        final boolean firstPage = pageNo == 1;
        String mobile = StringCache.getInstance().get("mobile");
        subscribe(ServiceFactory.createService(UserApi.class).getOrderList(mobile, orderStatus, pageNo), new BaseObserver<OrderListModel>(activity, false) {
            @Override
            public void onSuccess(OrderListModel model) {
                try {
                    pageCount = Integer.parseInt(model.getPagecount());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                if (firstPage) {
                    orders.clear();
                    refreshing = false;
                }
                if (model.getList() != null) {
                    orders.addAll(model.getList());
                }
                view.showOrders(orders, firstPage, pageNo < pageCount);
            }

            @Override
            public void onFailure(BaseModel model) {
                super.onFailure(model);
                // A failed page is asked for again by the next load-more.
                if (firstPage) {
                    refreshing = false;
                } else {
                    pageNo--;
                }
                view.showOrders(orders, firstPage, pageNo < pageCount);
            }
        });
    }

    /**
     * Sends the new status ("2" cancel, "3" delete) of the order at this position; on success
     * the row is redrawn and the other order lists are told.
     */
    public void changeOrderStatus(final int position, final String status) {
        final OrderListModel.OrderBean order = orders.get(position);
        subscribe(ServiceFactory.createService(UserApi.class).updateOrderStatus(order.getId(), status), new BaseObserver<BaseModel>(activity) {
            @Override
            public void onSuccess(BaseModel model) {
                order.setBillstatus(status);
                view.refreshItem(position, order);
                EventBus.getDefault().post(new OrderStatusEvent(order.getId(), status));
            }
        });
    }

    public void updateOrderStatus(OrderStatusEvent event) {
        for (int i = 0; i < orders.size(); i++) {
            OrderListModel.OrderBean order = orders.get(i);
            if (order.getId().equals(event.orderId)) {
                order.setBillstatus(event.status);
                view.refreshItem(i, order);
            }
        }
    }

    public void updatePayStatus(OrderPayStatusEvent event) {
        for (int i = 0; i < orders.size(); i++) {
            OrderListModel.OrderBean order = orders.get(i);
            if (order.getId().equals(event.orderId)) {
                order.setPaystatus(event.payStatus);
                view.refreshItem(i, order);
            }
        }
    }
}
