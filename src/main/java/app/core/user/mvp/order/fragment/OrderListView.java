package app.core.user.mvp.order.fragment;

import com.prinonia.user.bean.OrderListModel;

import app.reload.view.ReloadView;

import java.util.List;

public interface OrderListView extends ReloadView {

    /**
     * Shows the orders loaded so far; isRefresh tells a first page from a further one.
     */
    void showOrders(List<OrderListModel.OrderBean> orders, boolean isRefresh, boolean hasMore);

    /**
     * Redraws the row of the order at this index.
     */
    void refreshItem(int index, OrderListModel.OrderBean order);
}
