// Stand-in for the channel's SDK (com.kuangwan.sdk), a sign-in, billing and game-server service that
// can't be had here: only what YJSDKHelper uses. It answers at once, billing answers unpaid, and the
// SDK's own screens only log. Every call logs itself under the tag "KwSDK".
package com.kuangwan.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

public class KwSDK {

    private static final String TAG = "KwSDK";

    /** The player's account, as typed into the SDK's login screen; null: nobody to sign in. */
    public static KwUserInfo account;
    /** Billing answers unpaid unless a test's own call sets this. */
    public static boolean paid;
    /** The anti-addiction state that the game server answers. */
    public static int antiAddictionState;
    /** The one gift code that the game server accepts. */
    public static String giftCode;

    private static Application application;
    private static boolean signedIn;

    public static void init(Activity activity) {
        application = activity.getApplication();
        Log.d(TAG, "init " + activity);
    }

    public static Application getApplication() {
        Log.d(TAG, "getApplication");
        return application;
    }

    public static String getSDKVersion(Context context) {
        Log.d(TAG, "getSDKVersion " + context);
        return "stand-in 1.0";
    }

    public static void login(Activity activity, KwLoginListener listener) {
        Log.d(TAG, "login " + activity);
        if (account == null) {
            listener.onFail("no account to sign in");
            return;
        }
        signedIn = true;
        listener.onLoginSuccess(account);
    }

    public static void loginOut(Activity activity, KwMessageListener listener) {
        Log.d(TAG, "loginOut " + activity);
        signedIn = false;
        listener.onSuccess();
    }

    public static boolean isLogin() {
        Log.d(TAG, "isLogin " + signedIn);
        return signedIn;
    }

    public static void pay(Activity activity, KwPayInfo payInfo, KwPayListener listener) {
        Log.d(TAG, "pay money=" + payInfo.money + " productName=" + payInfo.productName
                + " orderId=" + payInfo.orderId + " callbackUrl=" + payInfo.callbackUrl
                + " callbackInfo=" + payInfo.callbackInfo);
        answer(payInfo.orderId, listener);
    }

    public static void kwCoinRecharge(Activity activity, String orderId, KwPayListener listener) {
        Log.d(TAG, "kwCoinRecharge orderId=" + orderId);
        answer(orderId, listener);
    }

    private static void answer(String orderId, KwPayListener listener) {
        if (paid) {
            listener.onPaySuccess(orderId);
        } else {
            listener.onPayFail(1, "not paid");
        }
    }

    public static void submitRoleInfo(Activity activity, KwRoleInfo roleInfo, KwMessageListener listener) {
        Log.d(TAG, "submitRoleInfo type=" + roleInfo.type + " roleId=" + roleInfo.roleId
                + " roleName=" + roleInfo.roleName + " level=" + roleInfo.level
                + " roleVip=" + roleInfo.roleVip + " roleBalance=" + roleInfo.roleBalance
                + " serverId=" + roleInfo.serverId + " serverName=" + roleInfo.serverName
                + " partyName=" + roleInfo.partyName);
        if (signedIn) {
            listener.onSuccess();
        } else {
            listener.onFail("not signed in");
        }
    }

    public static void antiAddictionQuery(Activity activity, KwStatesListener listener) {
        Log.d(TAG, "antiAddictionQuery " + activity);
        if (signedIn) {
            listener.onSuccess(antiAddictionState);
        } else {
            listener.onFail("not signed in");
        }
    }

    public static void gifCodeVerify(Activity activity, String code, KwStatesListener listener) {
        Log.d(TAG, "gifCodeVerify code=" + code);
        if (signedIn) {
            listener.onSuccess(giftCode != null && giftCode.equals(code) ? 1 : 0);
        } else {
            listener.onFail("not signed in");
        }
    }

    public static void goUserCenter(Activity activity) {
        Log.d(TAG, "goUserCenter " + activity);
    }

    public static void showFloatView(Activity activity) {
        Log.d(TAG, "showFloatView " + activity);
    }

    public static void hideFloatView(Activity activity) {
        Log.d(TAG, "hideFloatView " + activity);
    }

    public static void realNameRegister(Activity activity) {
        Log.d(TAG, "realNameRegister " + activity);
    }

    public static void exit(Activity activity) {
        Log.d(TAG, "exit " + activity);
    }
}
