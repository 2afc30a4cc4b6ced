// Stand-in for the channel's SDK (com.kuangwan.sdk), which can't be had here: only what YJSDKHelper uses.
package com.kuangwan.sdk;

/** The signed-in player's account, as the SDK's login screen would return it. */
public class KwUserInfo {
    public long userId;
    public String userName;
    public String sessionId;
    public String extend;
}
