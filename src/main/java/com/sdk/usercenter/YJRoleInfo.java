/*
 * Carries role and server data that YJSDKHelper.submitRoleInfo copies into the SDK's role record.
 * Every field is static, so all instances share one set of values, and a setter called on any
 * instance changes what every getter returns. roleType starts at 1 and the strings start empty.
 * setRoleVip is static, while the other setters write the shared fields through this.
 */
package com.sdk.usercenter;

public class YJRoleInfo {
    /**
     * 1, 2 and 3 select entering the game, creating a role and a role upgrade in submitRoleInfo;
     * other values count as entering the game.
     */
    private static int roleType = 1;
    private static String roleId = "";// 游戏角色ID
    private static String roleName = "";// 游戏角色名
    private static String roleLevel = "";// 游戏角色等级
    private static String serverId = "";// 区服ID
    private static String serverName = "";// 区服名称
    private static String partyName = "";// 帮派名称
    private static String roleVip = "";// 角色vip等级
    /**
     * Kept as text and parsed to a double on submission; a value that cannot be parsed is sent as
     * 0.
     */
    private static String roleBalance = "";// 银两

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public String getRoleVip() {
        return roleVip;
    }

    /**
     * Static, unlike the other setters, yet it writes the same shared field that getRoleVip reads.
     */
    public static void setRoleVip(String roleVip) {
        YJRoleInfo.roleVip = roleVip;
    }

    public String getRoleBalance() {
        return roleBalance;
    }

    public void setRoleBalance(String roleBalance) {
        this.roleBalance = roleBalance;
    }

}
