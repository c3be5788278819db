/*
 * Lets the user pick one of two payment options and confirm the choice. Tapping an option marks
 * its view selected, unselects the other and stores its index in selectedWay. Confirm passes that
 * index to the listener and closes the popup, while cancel just closes it.
 */
package com.prinonia.common.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinonia.base.custom.CustomToast;
import com.prinonia.base.popup.BasePopup;
import com.prinonia.common.R;

public class PayWayChoicePopup extends BasePopup {
    @BindView(R.id.tv_ali_pay)
    public TextView tvAliPay;
    @BindView(R.id.tv_wechat_pay)
    public TextView tvWeChatPay;
    
    /**
     * -1 means nothing is chosen yet; 0 stands for tv_ali_pay and 1 for tv_wechat_pay.
     */
    public int selectedWay = -1;
    public OnPayWaySelectedListener choiceListener;

    public PayWayChoicePopup(Context context) {
        super(context);
    }

    @Override
    public void initViews(View popupView) {
        // The first option is hidden at setup, so through the visible views a user can only choose
        // index 1.
        tvAliPay.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.comm_popup_pay_way_choice;
    }

    @Override
    public void onBeforeShow() {

    }

    public void setChoiceListener(OnPayWaySelectedListener choiceListener) {
        this.choiceListener = choiceListener;
    }

    @OnClick({R.id.tv_ali_pay, R.id.tv_wechat_pay, R.id.tv_btn_cancel, R.id.tv_btn_confirm})
    public void onClick(View v) {
        if(v.getId() == R.id.tv_btn_cancel){
            dismiss();
        } else if(v.getId() == R.id.tv_btn_confirm){
            // Confirming with no choice shows a toast and leaves the popup open.
            if(selectedWay == -1){
                CustomToast.showMessage(context, "请选择支付方式");
                return;
            }
            // Without a listener, confirm still closes the popup.
            if (choiceListener != null) {
                choiceListener.onPaySelected(selectedWay);
            }
            dismiss();
        } else if(v.getId() == R.id.tv_ali_pay){
            tvAliPay.setSelected(true);
            tvWeChatPay.setSelected(false);
            selectedWay = 0;
        } else if(v.getId() == R.id.tv_wechat_pay){
            tvAliPay.setSelected(false);
            tvWeChatPay.setSelected(true);
            selectedWay = 1;
        }
    }

    public interface OnPayWaySelectedListener {
        void onPaySelected(int way);
    }
}
