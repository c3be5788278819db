/*
 * Receives WeChat SDK callbacks: an IWXAPI created in onCreate dispatches the launching intent,
 * and any later intent via onNewIntent, to onReq and onResp. For pay responses it broadcasts a
 * success action or toasts failure or cancel, then closes.
 */
package com.prinonia.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.base.channel.LogUtils;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	public IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent pointing at the newest intent.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
        LogUtils.logInfo("WXPayEntryActivity","errorCode=" + resp.errCode);
		// Responses of other types are only logged and leave the activity open.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			switch (resp.errCode){
                // Codes other than 0, -1 and -2 match no case, but the activity still finishes.
                case 0:
                    Intent result = new Intent();
                    result.setAction("com.wechat.pay.success");
                    sendBroadcast(result);
                    break;
                case -1:
                    Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
                    break;
                case -2:
                    Toast.makeText(this, "支付取消", Toast.LENGTH_SHORT).show();
                    break;
            }
			finish();
		}
	}
}
