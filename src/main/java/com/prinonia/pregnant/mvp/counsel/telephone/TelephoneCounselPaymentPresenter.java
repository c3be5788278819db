/*
 * Runs the telephone-consultation payment flow. handleArguments takes a consultation detail model,
 * keeps the doctor id and price, and pushes display data to the view. submitCounsel checks the
 * input, creates a consultation on the server, and on success starts an order through the base pay
 * presenter. After payment is confirmed, it opens the shared pay-result page and finishes the
 * view; handleArguments must run first, because these steps read doctorId and price.
 */
package com.prinonia.pregnant.mvp.counsel.telephone;

import android.text.TextUtils;

import com.prinonia.base.base.BaseArgument;
import com.prinonia.base.custom.CustomToast;
import com.prinonia.base.net.BaseObserver;
import com.prinonia.common.mvp.pay.BasePayPresenter;
import com.prinonia.pregnant.R;
import com.prinonia.pregnant.api.PregnantApi;
import com.prinonia.pregnant.bean.CounselServerDetailModel;
import com.prinonia.pregnant.bean.CreateCounselResultModel;

import app.network.ServiceFactory;
import app.base.navigation.RouteNavigator;
import app.cache.StringCache;
import app.counsel.edit.CounselEditView;

public class TelephoneCounselPaymentPresenter extends BasePayPresenter<CounselEditView> {

    private String doctorId;
    private String price;

    @Override
    public void handleArguments(Object argument) {
        super.handleArguments(argument);
        // Without a model there is nothing to pay for, so the screen closes before any field is
        // set.
        if (argument == null) {
            activity.finish();
            return;
        }

        // Any argument that is not a CounselServerDetailModel throws ClassCastException here.
        CounselServerDetailModel model = (CounselServerDetailModel) argument;
        doctorId = model.getId();
        price = model.getPrice2();
        // The info line stacks title and publisher on two lines.
        view.showDoctorInfo(
                model.getLogo(),
                model.getName(),
                model.getTitle() + "\n" + model.getPublisher(),
                model.getPrice2()
        );
    }

    @Override
    public void onPayConfirmed() {
        openPayResult();
        // The result page is launched first; the view then finishes after 100 ms.
        view.finishDelayed(100L);
    }

    public void submitCounsel(String description, String mobile) {
        // TextUtils.isEmpty treats null and "" as empty, but whitespace-only text passes.
        if (TextUtils.isEmpty(description)) {
            CustomToast.showMessage(activity, "请输入病情描述");
            return;
        }

        if (TextUtils.isEmpty(mobile)) {
            CustomToast.showMessage(activity, "请提供接听电话");
            return;
        }

        createCounsel(description, mobile);
    }

    private void createCounsel(String description, String mobile) {
        // The user id is read from the string cache under the key "mobile", as in the examination
        // list presenter.
        String userId = StringCache.getInstance().get("mobile");
        subscribe(ServiceFactory.createService(PregnantApi.class).createCounsel(
                userId,
                doctorId,
                "2",
                description,
                mobile,
                ""), new BaseObserver<CreateCounselResultModel>(activity) {
            @Override
            public void onSuccess(CreateCounselResultModel value) {
                // Payment starts only after the order exists. The order's askid is passed to
                // buildProductJson.
                createOrder("", buildProductJson(value.getAskid(), "SYS_在线咨询", "电话"), "", "", "");
            }
        });
    }

    private void openPayResult() {
        BaseArgument argument = BaseArgument.getInstance();
        // The result page gets the int 1, a title, a notice formatted with the price, and a nested
        // argument holding 6 and 6 plus the price length; a price of "50" gives 6 and 8.
        argument.argInt(1)
                .argStr(activity.getString(R.string.pre_title_counsel_telephone))
                .argStr1(String.format(activity.getString(R.string.pre_pay_notice_telephone_counsel), price))
                .obj(BaseArgument.getInstance().argInt(6)
                        .argInt1(6 + price.length()));
        RouteNavigator.navigateWithArgument(activity, "/common/payResult", argument);
    }
}
