// Stand-in for the channel's SDK (com.kuangwan.sdk), which can't be had here: only what YJSDKHelper uses.
package com.kuangwan.sdk;

public class KwPayInfo {
    final long money;
    final String productName;
    final String orderId;
    String callbackUrl;
    String callbackInfo;

    public KwPayInfo(long money, String productName, String orderId) {
        this.money = money;
        this.productName = productName;
        this.orderId = orderId;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public void setCallbackInfo(String callbackInfo) {
        this.callbackInfo = callbackInfo;
    }
}
