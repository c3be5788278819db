// Small stand-in for Umeng share (com.umeng.socialize; not served by any reachable registry).
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/**
 * The activity WeChat calls back into after a share. No share is ever started here, so it just
 * closes.
 */
public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
