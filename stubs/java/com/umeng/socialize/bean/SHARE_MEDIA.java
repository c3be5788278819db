// Small stand-in for Umeng share (com.umeng.socialize; not served by any reachable registry).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE
}
