// Stand-in for the channel's SDK (com.kuangwan.sdk), which can't be had here: only what YJSDKHelper uses.
package com.kuangwan.sdk;

public class KwRoleInfo {
    public String type;
    public String roleId;
    public String roleName;
    public String level;
    public String roleVip;
    public double roleBalance;
    public String serverId;
    public String serverName;
    public String partyName;
}
