/*
 * Purchase screen for one market item: it shows the order number, product, price and receiver,
 * lets the user pick a receiver and up to four photos, and hands the buy tap to
 * GoodPurchasePresenter. The presenter drives the screen through showPayInfo, showBindInfo and
 * onResult. The activity only records which photo slot was tapped in presenter.imageIndex before
 * opening the photo popup, so that the presenter's activity result lands in that slot.
 */
package com.prinonia.baby.mvp.market.purchase;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.prinonia.baby.R;
import com.prinonia.baby.R2;
import com.prinonia.baby.mvp.market.receiver.ReceiverManageListActivity;
import com.prinonia.common.mvp.pay.BasePayActivity;
import com.prinonia.common.popup.PhotoObtainPopup;

import app.baby.mvp.account.AccountView;
import app.base.Marker;
import app.glide.GlideHelper;
import app.base.navigation.ActivityNavigator;
import app.base.channel.DensityUtils;

public class GoodPurchaseActivity extends BasePayActivity<AccountView, GoodPurchasePresenter> implements AccountView, Marker {


    @BindView(R2.id.tv_order_code)
    public TextView tvOrderCode;

    @BindView(R2.id.iv_image)
    public ImageView ivImage;

    @BindView(R2.id.tv_good_name)
    public TextView tvGoodName;

    @BindView(R2.id.tv_price)
    public TextView tvPrice;

    @BindView(R2.id.tv_receiver)
    public TextView tvReceiver;

    @BindView(R2.id.cl_images)
    public ConstraintLayout clImages;

    @BindView(R2.id.iv_hand_image)
    public ImageView ivHandImage;

    @BindView(R2.id.iv_foot_image)
    public ImageView ivFootImage;

    @BindView(R2.id.iv_face_image)
    public ImageView ivFaceImage;

    @BindView(R2.id.iv_info_image)
    public ImageView ivInfoImage;

    @BindView(R2.id.tv_total_fee)
    public TextView tvTotalFee;

    @BindView(R2.id.tv_buy)
    public TextView tvBuy;

    /**
     * One handler for all six bound views, chosen by view id; the ids must match the ones the view
     * binding wires to this method.
     */
    @OnClick({R2.id.tv_receiver, R2.id.tv_buy, R2.id.iv_hand_image, R2.id.iv_foot_image, R2.id.iv_face_image, R2.id.iv_info_image})
    public void onClick(View view){
        if(view.getId() == R.id.tv_receiver){
            // Request code 1 is the code the presenter's onActivityResult treats as a receiver
            // pick; the current receiverId goes along as the argument.
            ActivityNavigator.startForResultWithArgument(this, ReceiverManageListActivity.class, presenter.receiverId, 1);
        }
        else if(view.getId() == R.id.tv_buy){
            presenter.buy();
        }
        else if(view.getId() == R.id.iv_hand_image){
            // imageIndex must be set before the popup opens, because the presenter reads it when
            // the photo result returns to decide which path and upload id to replace.
            presenter.imageIndex = 1;
            new PhotoObtainPopup(this, 1, true, true).showAtBottom(ivHandImage);
        }
        else if(view.getId() == R.id.iv_foot_image){
            presenter.imageIndex = 2;
            new PhotoObtainPopup(this, 1, true, true).showAtBottom(ivFootImage);
        }
        else if(view.getId() == R.id.iv_face_image){
            presenter.imageIndex = 3;
            new PhotoObtainPopup(this, 1, true, true).showAtBottom(ivFootImage);
        }
        else if(view.getId() == R.id.iv_info_image){
            presenter.imageIndex = 4;
            new PhotoObtainPopup(this, 1, true, true).showAtBottom(ivFootImage);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.baby_activity_market_good_purchase;
    }

    @Override
    public void onResult(int index, String path){
        if(index == 1){
            Glide.with(this).load(path).into(ivHandImage);
        }
        else if(index == 2){
            Glide.with(this).load(path).into(ivFootImage);
        }
        else if(index == 3){
            Glide.with(this).load(path).into(ivFaceImage);
        }
        else if(index == 4){
            Glide.with(this).load(path).into(ivInfoImage);
        }
    }

    @Override
    public void initView() {
        // Labels only, with no name, phone or address, until showBindInfo fills them in.
        tvReceiver.setText("收货人：\n\n收货地址：");
        // Buy starts unclickable and is enabled in showPayInfo, once the presenter has the product
        // it will submit.
        tvBuy.setClickable(false);
    }

    @Override
    public void showPayInfo(String orderCode, String goodName, String image, String totalFee, boolean verify) {
        tvOrderCode.setText(orderCode);
        GlideHelper.with(this).load(image)
                .placeholder(new ColorDrawable(ContextCompat.getColor(this, R.color.colorImageDefaultLight)))
                .override(DensityUtils.dp2px(this, 47), DensityUtils.dp2px(this, 47)).into(ivImage);
        tvGoodName.setText(goodName);
        tvPrice.setText(totalFee);
        tvTotalFee.setText("金额：" + totalFee);
        tvBuy.setClickable(true);
        // verify carries the presenter's needUpload flag; when it is false the photo section is
        // hidden.
        clImages.setVisibility(verify?View.VISIBLE:View.GONE);
    }

    @Override
    public void showBindInfo(String receiverName, String receiverTel, String receiverAddress){
        // Name and phone share the first line, four spaces apart, and the address follows after a
        // blank line, in the same layout as the labels in initView.
        tvReceiver.setText("收货人：" + receiverName + "    " + receiverTel
                 + "\n\n收货地址：" + receiverAddress);
    }
}
