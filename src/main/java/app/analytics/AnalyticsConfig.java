/*
 * Initializes the Umeng SDK for a phone device, using the channel from the UMENG_CHANNEL manifest
 * meta-data. It then registers the WeChat and QQ share credentials and turns on process event
 * reporting and manual page collection.
 */
package app.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import app.base.channel.AppInfoUtils;

public class AnalyticsConfig {
    public void initUmeng(Context mContext){
        UMConfigure.init(mContext, "YOUR_UMENG_APP_KEY", AppInfoUtils.getMetaString(mContext, "UMENG_CHANNEL"), UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        // WeChat and QQ share the same FileProvider authority for passing files.
        PlatformConfig.setWXFileProvider("com.prinonia.app.android7.fileprovider");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setQQFileProvider("com.prinonia.app.android7.fileprovider");
        UMConfigure.setProcessEvent(true);
        // 页面采集模式改为手动
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
    }
}
