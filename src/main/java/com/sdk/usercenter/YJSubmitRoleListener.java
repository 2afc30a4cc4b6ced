/*
 * Game callback for whether role submission succeeded, with a failure message.
 */
package com.sdk.usercenter;

public interface YJSubmitRoleListener {

    void submitSuccess();

    void submitFail(String msg);
}
