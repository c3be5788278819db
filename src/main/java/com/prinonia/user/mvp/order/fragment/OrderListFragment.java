/*
 * Shows one page of orders in a pull-to-refresh list and keeps it in step with outside changes.
 * Pull-to-refresh, auto-load and the page becoming visible lead to presenter refresh or load-more
 * calls, and the presenter answers through showOrders, reload and refreshItem. Order status and
 * pay status events arrive on the main thread through EventBus, and a pay-success broadcast makes
 * the presenter reload the orders. Both subscriptions are held from onViewCreated until
 * onDestroyView.
 */
package com.prinonia.user.mvp.order.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import butterknife.BindView;

import com.hykj.pulltorefresh.XListView;
import com.prinonia.user.R;
import com.prinonia.user.R2;
import com.prinonia.user.bean.OrderListModel;

import app.base.BaseFragment;
import app.network.ExpressTracker;
import app.core.user.event.OrderPayStatusEvent;
import app.core.user.event.OrderStatusEvent;
import app.core.user.mvp.order.fragment.OrderListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

public class OrderListFragment extends BaseFragment<OrderListView, OrderListPresenter> implements
        OrderListView, XListView.OnLoadListener {
    @BindView(R2.id.lv_order)
    public XListView lvOrder;
    public OrderAdapter orderAdapter;
    public ExpressTracker expressTracker;


    @Override
    public int getLayoutId() {
        return R.layout.user_fragment_order_list;
    }

    @Override
    public void initViews() {
        lvOrder.setAutoLoadEnable(true);//自动加载
        lvOrder.setXListViewListener(this);//设置刷新
        // A new tracker is made for each view; it is handed to the adapter when the adapter is
        // first built and cancelled in onDestroyView.
        expressTracker = new ExpressTracker(activity);//物流
    }

    @Override
    public void onUserVisible() {
        // The delayed autoRefresh is skipped while the presenter is already refreshing; otherwise
        // the list refreshes 200 ms after the page becomes visible.
        if (!presenter.refreshing) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    lvOrder.autoRefresh();//刷新
                }
            }, 200);
        }
    }

    @Override
    public void showOrders(List<OrderListModel.OrderBean> data, boolean isRefresh, boolean hasMore) {
        // The adapter is built on the first data and wired with the presenter and tracker, and
        // later calls only replace its items. onDestroyView nulls it, so a rebuilt view gets a new
        // adapter attached to the new list.
        if (orderAdapter == null) {
            orderAdapter = new OrderAdapter(activity, data);
            orderAdapter.setPresenter(presenter);
            orderAdapter.setExpressTracker(expressTracker);
            lvOrder.setAdapter(orderAdapter);
        } else {
            orderAdapter.setItems(data);
        }
        lvOrder.setPullLoadEnable(hasMore);
        // isRefresh picks which loading indicator to stop, and hasMore above enables or disables
        // pull-to-load.
        if (isRefresh) {
            lvOrder.stopRefresh();
        } else {
            lvOrder.stopLoadMore();
        }
        // The no-more footer appears only when paging has ended and at least one order is shown,
        // so an empty first page gets no footer.
        if (!hasMore && !orderAdapter.isEmpty()) {
            lvOrder.showNoMoreData();
        }
    }

    @Override
    public void reload() {
        lvOrder.autoRefresh();
    }

    @Override
    public void refreshItem(int index, OrderListModel.OrderBean item) {
        // Redraws one row in place. Adapter index is mapped to a child of the list: with
        // firstVisible 5 and one header, index 7 gives child 7 - 5 + 1 = 3. getView then rebinds
        // that child, and an index at or past the adapter's count is ignored.
        if (orderAdapter != null && index < orderAdapter.getCount()) {
            int firstVisible = lvOrder.getFirstVisiblePosition();
            int headerCount = lvOrder.getHeaderViewsCount();
            int listIndex = index - firstVisible + headerCount;
            View view = lvOrder.getChildAt(listIndex);
            orderAdapter.getView(index, view, lvOrder);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This must stay paired with the unregister in onDestroyView, because EventBus throws when the same
        // subscriber registers twice. The pager may destroy and rebuild the view of a kept page.
        EventBus.getDefault().register(this);
        payReceiver = new PayStatusReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.wechat.pay.success");
        // This is unregistered in onDestroyView, and the two calls must stay paired.
        activity.registerReceiver(payReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        orderAdapter = null;
        activity.unregisterReceiver(payReceiver);
        EventBus.getDefault().unregister(this);
        if (expressTracker != null) {
            expressTracker.cancel();
        }
    }


    @Override
    public void onRefresh() {
        presenter.refreshOrders();
    }

    @Override
    public void onLoadMore() {
        presenter.loadMoreOrders();
    }

    //orderStatusChange
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderStatusChange(OrderStatusEvent event) {
        presenter.updateOrderStatus(event);
    }

    //支付状态
    public PayStatusReceiver payReceiver;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderPayStatusChange(OrderPayStatusEvent event) {
        presenter.updatePayStatus(event);
    }

    public class PayStatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the pay-success action is acted on, and the reaction is a full reload of the
            // orders through the presenter.
            if ("com.wechat.pay.success".equals(intent.getAction())) {
                presenter.reloadOrders();
            }
        }
    }
}
