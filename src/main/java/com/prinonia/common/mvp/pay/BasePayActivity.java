/*
 * Base screen for payable orders. When reloaded, it offers a pay-way popup and starts an order
 * payment through its presenter, then waits for a broadcast that triggers a payment status check.
 * The receiver is created and registered in onResume only while the field is null, so repeated
 * resumes keep one registration. onDestroy unregisters it and clears the field.
 */
package com.prinonia.common.mvp.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.prinonia.base.base.BaseActivity;
import com.prinonia.common.popup.PayWayChoicePopup;

import app.base.channel.AppInfo;
import app.reload.view.ReloadView;

public abstract class BasePayActivity<V extends ReloadView, P extends BasePayPresenter<V>> extends BaseActivity<V, P> implements ReloadView {
    public WechatPayReceiver payReceiver;

    @Override
    public void reload() {
        // The presenter calls reload after an order is created, so this popup appears once an
        // order id exists.
        PayWayChoicePopup popup = new PayWayChoicePopup(this);
        popup.setChoiceListener(new PayWayChoicePopup.OnPayWaySelectedListener() {
            @Override
            public void onPaySelected(int payType) {
                // Only pay type 1 sends a payment request; any other selection does nothing here.
                if (payType == 1) {//微信支付
                    presenter.payOrder("weipay", AppInfo.getChannel(BasePayActivity.this));
                }
            }
        });
        popup.showAtBottom(getToolbar());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(payReceiver);
        payReceiver = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (payReceiver == null) {
            payReceiver = new WechatPayReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.wechat.pay.success");
            registerReceiver(payReceiver, intentFilter);
        }
    }

    public class WechatPayReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter already limits the action, but this check keeps the status query tied to
            // that one action.
            if ("com.wechat.pay.success".equals(action)) {
                presenter.queryPayStatus();
            }
        }
    }
}
