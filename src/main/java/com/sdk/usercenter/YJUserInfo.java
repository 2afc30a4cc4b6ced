/*
 * Holds the user id, name, session id and extra data copied from KwUserInfo on login success and
 * passed to loginSuccess.
 */
package com.sdk.usercenter;

public class YJUserInfo {
    public long user_id;
    public String user_name;
    public String session_id;
    public String extend;

    public YJUserInfo(long user_id, String user_name, String session_id, String extend) {
        this.user_id = user_id;
        this.user_name = user_name;
        this.session_id = session_id;
        this.extend = extend;
    }
}
