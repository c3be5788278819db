/*
 * Renders each order row and turns the order's state into actions. bindViewHolder picks the labels
 * and buttons from the order's bill status and pay status, and stores the row position as each
 * button's tag. The click listeners read that tag back and pass the position to the presenter to
 * change status or pay, or query shipment tracking through the ExpressTracker. setPresenter and
 * setExpressTracker must be called before any button is tapped, since the listeners use both
 * fields without null checks.
 */
package com.prinonia.user.mvp.order.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.prinonia.base.adapter.listview.BaseListAdapter;
import com.prinonia.base.custom.CustomToast;
import com.prinonia.common.bean.TransPortModel;
import com.prinonia.common.popup.PayWayChoicePopup;
import com.prinonia.common.popup.TransportPopup;
import com.prinonia.user.R;
import com.prinonia.user.bean.OrderListModel;

import com.prinonia.base.adapter.listview.ListViewHolder;
import app.glide.GlideHelper;
import app.base.channel.AppInfo;
import app.network.ExpressTracker;

import java.util.List;

public class OrderAdapter extends BaseListAdapter<OrderListModel.OrderBean> {

    /**
     * Set through setPresenter; receives status changes and pay requests keyed by row position,
     * not by order id.
     */
    public OrderListPresenter presenter;
    public ExpressTracker expressTracker;

    public OrderAdapter(Context context, List<OrderListModel.OrderBean> data) {
        super(context, data);
    }

    @Override
    public View createItemView(Context context) {
        return null;
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.user_view_item_order_list;
    }

    @Override
    public void bindViewHolder(ListViewHolder holder, OrderListModel.OrderBean item, int position) {
        // Only the first goods item of an order supplies the image, name and price. When an order
        // has no items, those views are left untouched and keep whatever they showed before.
        holder.setText(R.id.tv_order_code, "订单编号：" + item.getBillcode());
        if (item.getItems() != null && !item.getItems().isEmpty()) {
            OrderListModel.OrderBean.GoodItemBean goodItem = item.getItems().get(0);
            GlideHelper.with(context).load(goodItem.getLogo()).placeholder(new ColorDrawable(ContextCompat.getColor(context, R.color.colorImageDefaultLight))).into((ImageView) holder.getView(R.id.iv_image));
            holder.setText(R.id.tv_good_name, goodItem.getName());
            holder.setText(R.id.tv_price, goodItem.getMoney());
        }

        // Bill status chooses the branch. "2" shows only the left button, as delete. "3" hides
        // both buttons and removes their listeners. Any other value, including null, falls through
        // to the waybill and pay checks.
        String status = item.getBillstatus();
        String payStatus = item.getPaystatus();
        //运单号
        holder.setVisibility(R.id.tv_waybill_code, View.GONE);
        // The waybill code, logistics button and state text are reset before branching, so values
        // from an earlier binding of the same views do not linger; the branches only switch on
        // what they need.
        holder.setVisibility(R.id.tv_btn_logistics, View.GONE);
        holder.setText(R.id.tv_order_state, "");
        //物流状态
        if ("2".equals(status)) {
            holder.setText(R.id.tv_order_state, "已取消");
            holder.setVisibility(R.id.tv_btn_left, View.VISIBLE);
            holder.setVisibility(R.id.tv_btn_right, View.GONE);
            holder.setTextRes(R.id.tv_btn_left, R.string.user_btn_delete_order);
            holder.setTag(R.id.tv_btn_left, position);
            holder.setOnClickListener(R.id.tv_btn_left, deleteClickListener);
        } else if ("3".equals(status)) {
            holder.setVisibility(R.id.tv_btn_left, View.GONE);
            holder.setVisibility(R.id.tv_btn_right, View.GONE);
            holder.setOnClickListener(R.id.tv_btn_left, null);
            holder.setOnClickListener(R.id.tv_btn_right, null);
        } else {
            // Status "1" also shows the waybill code line.
            if ("1".equals(status)) {
                holder.setVisibility(R.id.tv_waybill_code, View.VISIBLE);
                holder.setText(R.id.tv_waybill_code, "运单编号：" + item.getYdcode());
            }
            // Outside statuses "2" and "3", the logistics button depends only on a non-empty
            // waybill, whatever the status.
            if (!TextUtils.isEmpty(item.getWaybill())) {
                holder.setVisibility(R.id.tv_btn_logistics, View.VISIBLE);
                holder.setTag(R.id.tv_btn_logistics, position);
                holder.setOnClickListener(R.id.tv_btn_logistics, logisticsClickListener);
            }
            if ("0".equals(payStatus)) {
                // This branch runs for pay status "0" and offers cancel and pay; any other pay
                // status, including null, hides both buttons. For example, status "1" with pay
                // status "0" shows the waybill code plus cancel and pay.
                holder.setText(R.id.tv_order_state, "");
                holder.setVisibility(R.id.tv_btn_left, View.VISIBLE);
                holder.setVisibility(R.id.tv_btn_right, View.VISIBLE);
                holder.setTextRes(R.id.tv_btn_left, R.string.user_btn_cancel_order);
                holder.setTextRes(R.id.tv_btn_right, R.string.user_btn_pay);
                holder.setTag(R.id.tv_btn_left, position);
                holder.setTag(R.id.tv_btn_right, position);
                holder.setOnClickListener(R.id.tv_btn_left, cancelClickListener);
                holder.setOnClickListener(R.id.tv_btn_right, payClickListener);
            } else {
                //已支付
                holder.setVisibility(R.id.tv_btn_left, View.GONE);
                holder.setVisibility(R.id.tv_btn_right, View.GONE);
                holder.setOnClickListener(R.id.tv_btn_left, null);
                holder.setOnClickListener(R.id.tv_btn_right, null);
            }
        }
    }

    public final View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            new AlertDialog.Builder(context).setMessage("确定删除此订单？").setNegativeButton("取消", null).setPositiveButton("删除", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The tag is read when the dialog is confirmed, so it holds the position from
                    // the latest binding of this button.
                    int pos = (int) view.getTag();
                    // Sends status "3", which bindViewHolder shows with no buttons.
                    presenter.changeOrderStatus(pos, "3");
                }
            }).create().show();
        }
    };

    public final View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            new AlertDialog.Builder(context).setMessage("确定取消此订单？").setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    int pos = (int) view.getTag();
                    // Sends status "2", which bindViewHolder shows as cancelled with a delete button.
                    presenter.changeOrderStatus(pos, "2");
                }
            }).create().show();
        }
    };
    public final View.OnClickListener payClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int position = (int) view.getTag();
            PayWayChoicePopup payPopup = new PayWayChoicePopup(context);
            // Only way 1 starts a payment; the listener ignores other choices.
            payPopup.setChoiceListener(new PayWayChoicePopup.OnPayWaySelectedListener() {
                @Override
                public void onPaySelected(int way) {
                    //此处1是指微信支付
                    if (way == 1) {
                        String ipAddress = AppInfo.getIpAddress(context);
                        presenter.payOrder("weipay", ipAddress, position);
                    }
                }
            });
            payPopup.showAtBottom(view);
        }
    };
    public final View.OnClickListener logisticsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            final int position = (int) view.getTag();
            // The order is looked up by its tagged position when the button is tapped.
            final OrderListModel.OrderBean bean = getItem(position);
            // The popup is built before the query but shown only on success; on error, the message
            // goes to a toast and no popup appears.
            final TransportPopup transportPopup = new TransportPopup(context);
            expressTracker.query(bean.getWaybill(), bean.getExpressCode(), new ExpressTracker.ExpressCallback() {
                @Override
                public void onError(String msg) {
                    CustomToast.showMessage(context, msg);
                }

                @Override
                public void onSuccess(String data) {
                    // The success data is parsed as JSON into TransPortModel, and the company name
                    // shown comes from the order's express field.
                    TransPortModel model = new Gson().fromJson(data,TransPortModel.class);
                    model.setComName(bean.getExpress());
                    transportPopup.showTransport(model);
                    transportPopup.showAtCenter(view);
                }
            });
        }
    };

    public void setPresenter(OrderListPresenter presenter) {
        this.presenter = presenter;
    }

    public void setExpressTracker(ExpressTracker expressTracker) {
        this.expressTracker = expressTracker;
    }
}
