/*
 * Drives the order-and-pay flow. createOrder builds a random bill code, and submitOrder posts it
 * with the cached mobile number, stores the returned order id and asks the view to reload.
 * payOrder then requests WeChat payment parameters for that order, keeps the partner id and hands
 * the parameters to the WeChat SDK through startWeChatPay. queryPayStatus later sends the mobile,
 * order id and partner id to the server and calls the subclass hook onPayConfirmed when the result
 * is "1". Because orderId and partnerId are shared across these calls, payOrder needs a prior
 * successful order and queryPayStatus needs a prior payOrder.
 */
package com.prinonia.common.mvp.pay;

import android.text.TextUtils;

import com.prinonia.base.base.BaseNetPresenter;
import com.prinonia.base.custom.CustomToast;
import com.prinonia.base.net.BaseObserver;
import com.prinonia.common.api.CommonApi;
import com.prinonia.common.bean.CreateOrderModel;
import com.prinonia.common.bean.OrderPayCheckModel;
import com.prinonia.common.bean.OrderPayModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import app.cache.StringCache;
import app.network.ServiceFactory;
import app.reload.view.ReloadView;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public abstract class BasePayPresenter<V extends ReloadView> extends BaseNetPresenter<V> {
    /**
     * Set only by a successful createOrder response; read by payOrder and queryPayStatus.
     */
    public String orderId;
    /**
     * Set when payOrder succeeds for "weipay" and sent along in the status check.
     */
    public String partnerId;

    /**
     * Copies each field of the server's pay model into a PayReq without change and passes it to
     * the WeChat SDK.
     */
    public final void startWeChatPay(OrderPayModel payModel) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = payModel.getAppid();
        request.partnerId = payModel.getPartnerid();
        request.prepayId = payModel.getPrepayid();
        request.nonceStr = payModel.getNoncestr();
        request.timeStamp = payModel.getTimestamp();
        request.packageValue = payModel.getPack();
        request.sign = payModel.getSign();
        request.extData = "app data";
        msgApi.sendReq(request);
    }

    @Override
    public void handleArguments(Object args) {
        // Registers the app id with the WeChat API; the passed arguments are not read.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    public void queryPayStatus() {
        String mobile = StringCache.getInstance().get("mobile");
        subscribe(ServiceFactory.createApi(CommonApi.class).checkOrderPayStatus(mobile, orderId, partnerId), new BaseObserver<OrderPayCheckModel>(activity) {

            @Override
            public void onSuccess(OrderPayCheckModel orderPayCheckModel) {
                // Any result other than "1" is ignored, with no toast and no callback.
                if ("1".equals(orderPayCheckModel.getResult())) {
                    CustomToast.showSuccess(activity, "支付成功");
                    onPayConfirmed();
                }
            }
        });
    }

    /**
     * 支付成功后调用
     */
    public abstract void onPayConfirmed();

    /**
     * Wraps one product with a fixed amount of "1"; for example, id "7", name "Cup" and colorId
     * "2" yield {"product":[{"id":"7","name":"Cup","amount":"1","model":"2"}]}.
     */
    public String buildProductJson(String id, String name, String colorId) {
        JsonObject productMap = new JsonObject();
        productMap.addProperty("id", id);
        productMap.addProperty("name", name);
        productMap.addProperty("amount", "1");
        productMap.addProperty("model", colorId);
        JsonArray mapParamList = new JsonArray();
        mapParamList.add(productMap);
        JsonObject productListJson = new JsonObject();
        productListJson.add("product", mapParamList);
        return productListJson.toString();
    }

    /**
     * 统一下单
     *
     * @param address 邮寄地址
     * @param name    收件人
     * @param tel     联系电话
     */
    public void createOrder(String files, String list, String address, String name, String tel) {
        // A fresh bill code on every call means repeated calls submit distinct orders.
        String billcode = generateBillCode();
        submitOrder(files, list, billcode, address, name, tel);
    }

    public void submitOrder(String files, String list, String billcode, String address, String name, String tel) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", StringCache.getInstance().get("mobile"));
        // Empty or null optional fields are left out of the map rather than sent as blanks, while
        // list and billcode are always put.
        if (!TextUtils.isEmpty(files)) {
            params.put("files", files);
        }
        params.put("list", list);
        params.put("billcode", billcode);
        if (!TextUtils.isEmpty(address)) {
            params.put("address", address);
        }
        if (!TextUtils.isEmpty(name)) {
            params.put("name", name);
        }
        if (!TextUtils.isEmpty(tel)) {
            params.put("tel", tel);
        }
        subscribe(ServiceFactory.createApi(CommonApi.class).createOrder(params), new BaseObserver<CreateOrderModel>(activity) {
            @Override
            public void onSuccess(CreateOrderModel response) {
                orderId = response.getOrderid();
                BasePayPresenter.this.view.reload();
            }
        });
    }

    /**
     * Turns a random UUID such as "123e4567-e89b-12d3-a456-426614174000" into
     * "123E4567E89B12D3A456426614174000": 32 uppercase hex characters with the dashes removed.
     */
    public String generateBillCode() {
        String uuid = UUID.randomUUID().toString();
        uuid = uuid.replace("-", "");
        return uuid.toUpperCase();
    }

    public void payOrder(final String payType, String channel) {
        String mobile = StringCache.getInstance().get("mobile");
        subscribe(ServiceFactory.createApi(CommonApi.class).payOrder(mobile, orderId, payType, channel), new BaseObserver<OrderPayModel>(activity) {
            @Override
            public void onSuccess(OrderPayModel response) {
                // Only "weipay" is handled; for any other pay type the response arrives but
                // nothing follows.
                switch (payType) {
                    case "weipay":
                        partnerId = response.getPartnerid();
                        startWeChatPay(response);
                        break;
                }
            }
        });
    }
}
