// Stand-in for the channel's SDK (com.kuangwan.sdk), which can't be had here: only what YJSDKHelper uses.
package com.kuangwan.sdk;

public interface KwMessageListener {

    void onSuccess();

    void onFail(String msg);
}
