/*
 * Game callback for sign-in with user info, sign-in failure, and logout.
 */
package com.sdk.usercenter;

public interface YJLoginListener {

    void loginSuccess(YJUserInfo userInfo);

    void loginFail(String msg);

    void logoutSuccess();
}
