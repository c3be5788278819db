package com.prinonia.app.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 功能描述：微信回调Activity
 */
public class WXEntryActivity extends WXCallbackActivity {
}
