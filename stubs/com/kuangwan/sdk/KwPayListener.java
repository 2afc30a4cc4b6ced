// Stand-in for the channel's SDK (com.kuangwan.sdk), which can't be had here: only what YJSDKHelper uses.
package com.kuangwan.sdk;

public interface KwPayListener {

    void onPaySuccess(String orderNo);

    void onPayFail(int code, String msg);
}
