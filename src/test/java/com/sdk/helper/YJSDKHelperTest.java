/*
 * Tests YJSDKHelper, which joins the game's YJ listeners to KwSDK. Each test drives KwSDK's public
 * statics, then reads back what the Game listener recorded or the last line KwSDK logged under its
 * tag. Every test builds a fresh Activity, and tearDown logs out, exits and clears the statics on
 * both sides. The broadcast tests show that a receiver set up by init forwards a local logout
 * broadcast to the latest login listener, that init after sign-in leaves no receiver, and that
 * exit removes it.
 */
package com.sdk.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.kuangwan.sdk.KwSDK;
import com.kuangwan.sdk.KwUserInfo;
import com.sdk.pay.YJPayListener;
import com.sdk.usercenter.YJLoginListener;
import com.sdk.usercenter.YJRoleInfo;
import com.sdk.usercenter.YJSubmitRoleListener;
import com.sdk.usercenter.YJUserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class YJSDKHelperTest {

    /** The game's listeners: each hands what it receives to received(), which records it. */
    public static class Game implements YJLoginListener, YJPayListener, YJSubmitRoleListener, YJInfoListener {
        final List<String> calls = new ArrayList<>();

        /**
         * GameExample overrides this to print each call instead of recording it.
         */
        protected void received(String call) {
            calls.add(call);
        }

        public void loginSuccess(YJUserInfo u) {
            // All four user fields are included, so a wrong mapping from KwUserInfo shows up as a
            // mismatch.
            received("loginSuccess " + u.user_id + " " + u.user_name + " " + u.session_id + " " + u.extend);
        }

        public void loginFail(String msg) {
            received("loginFail " + msg);
        }

        public void logoutSuccess() {
            received("logoutSuccess");
        }

        public void paySuccess(String orderNo) {
            received("paySuccess " + orderNo);
        }

        public void payFail(int code, String msg) {
            received("payFail " + code + " " + msg);
        }

        public void submitSuccess() {
            received("submitSuccess");
        }

        public void submitFail(String msg) {
            received("submitFail " + msg);
        }

        public void onCallBack(int code, String info) {
            received("onCallBack " + code + " " + info);
        }
    }

    private final Game game = new Game();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // the bridge and the SDK keep their state in statics, which outlive a test
        YJSDKHelper.logout(activity);
        YJSDKHelper.exit(activity);
        // Cleared directly so that a listener from one test can't receive a later test's logout
        // broadcast.
        YJSDKHelper.loginListener = null;
        // Puts KwSDK back to no account, unpaid, state 0 and no gift code.
        KwSDK.account = null;
        KwSDK.paid = false;
        KwSDK.antiAddictionState = 0;
        KwSDK.giftCode = null;
    }

    private void signIn(YJLoginListener listener) {
        // Gives KwSDK an account so that its login succeeds; every test then expects the line
        // "loginSuccess 7 player session extend".
        KwUserInfo user = new KwUserInfo();
        user.userId = 7;
        user.userName = "player";
        user.sessionId = "session";
        user.extend = "extend";
        KwSDK.account = user;
        YJSDKHelper.login(activity, listener);
    }

    private void broadcastLogout() {
        // The action must match the one the helper's receiver listens for. idle() runs the main
        // looper so that LocalBroadcastManager delivers the broadcast.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.kwsdk.broadcast.logout"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String lastSdkCall() {
        // Takes the newest KwSDK log entry; if KwSDK has logged nothing yet, get throws
        // IndexOutOfBoundsException.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("KwSDK");
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void logoutBroadcastAfterInitReachesLatestLoginListener() {
        // The second sign-in replaces earlier as the login listener, so only game receives
        // logoutSuccess.
        Game earlier = new Game();
        YJSDKHelper.init(activity);
        signIn(earlier);
        signIn(game);
        broadcastLogout();
        assertEquals(Arrays.asList("loginSuccess 7 player session extend"), earlier.calls);
        assertEquals(Arrays.asList("loginSuccess 7 player session extend", "logoutSuccess"), game.calls);
    }

    @Test
    public void initAfterLoginRegistersNoReceiver() {
        signIn(game);
        YJSDKHelper.init(activity);
        broadcastLogout();
        assertFalse(game.calls.contains("logoutSuccess"));
    }

    @Test
    public void exitUnregistersTheReceiver() {
        YJSDKHelper.init(activity);
        signIn(game);
        YJSDKHelper.exit(activity);
        // The exit call must reach KwSDK before the broadcast is checked.
        assertTrue(lastSdkCall().startsWith("exit"));
        broadcastLogout();
        assertFalse(game.calls.contains("logoutSuccess"));
    }

    @Test
    public void getVersionIsTheSdkVersion() {
        YJSDKHelper.init(activity);
        assertEquals(KwSDK.getSDKVersion(activity), YJSDKHelper.getVersion());
    }

    @Test
    public void loginGivesTheSdkUserOrFails() {
        // No account is set yet, so this first login fails with KwSDK's own message.
        YJSDKHelper.login(activity, game);
        signIn(game);
        assertEquals(Arrays.asList("loginFail no account to sign in", "loginSuccess 7 player session extend"),
                game.calls);
    }

    @Test
    public void logoutAnswersLogoutSuccess() {
        signIn(game);
        YJSDKHelper.logout(activity);
        // Index 1, because signIn's loginSuccess sits at index 0.
        assertEquals("logoutSuccess", game.calls.get(1));
    }

    @Test
    public void isLoginFollowsSignInAndOut() {
        // Relies on tearDown's logout having left KwSDK signed out.
        assertFalse(YJSDKHelper.isLogin());
        signIn(game);
        assertTrue(YJSDKHelper.isLogin());
        YJSDKHelper.logout(activity);
        assertFalse(YJSDKHelper.isLogin());
    }

    @Test
    public void sdkScreensAreReached() {
        YJSDKHelper.enterUserCenter(activity);
        assertTrue(lastSdkCall().startsWith("goUserCenter"));
        YJSDKHelper.showFloatView(activity);
        assertTrue(lastSdkCall().startsWith("showFloatView"));
        YJSDKHelper.hideFloatView(activity);
        assertTrue(lastSdkCall().startsWith("hideFloatView"));
        YJSDKHelper.realNameRegister(activity);
        assertTrue(lastSdkCall().startsWith("realNameRegister"));
    }

    @Test
    public void payHandsOnThePayInfoAndAnswersUnpaidOrPaid() {
        YJPayInfo payInfo = new YJPayInfo();
        payInfo.setMoney(600);
        payInfo.setProductName("gems");
        payInfo.setOrderId("order-1");
        payInfo.setCallbackURL("http://localhost/callback");
        payInfo.setCallBackInfo("info");
        YJSDKHelper.pay(activity, payInfo, game);
        // Every YJPayInfo field must reach KwPayInfo, including the callback URL and info, which
        // go through setters.
        assertEquals("pay money=600 productName=gems orderId=order-1 callbackUrl=http://localhost/callback"
                + " callbackInfo=info", lastSdkCall());
        KwSDK.paid = true;
        YJSDKHelper.pay(activity, payInfo, game);
        // KwSDK answers unpaid with code 1 until paid is set, and on success it echoes the order
        // id.
        assertEquals(Arrays.asList("payFail 1 not paid", "paySuccess order-1"), game.calls);
    }

    @Test
    public void rechargesAnswerUnpaidOrPaid() {
        YJSDKHelper.rechargeCurrency(activity, "order-2", game);
        KwSDK.paid = true;
        YJSDKHelper.rechargeCurrency(activity, "order-2", game);
        YJSDKHelper.rechargeWallet(activity, "product-3", game);
        // On success, each recharge echoes the string it was given, whether an order id or a
        // product id.
        assertEquals(Arrays.asList("payFail 1 not paid", "paySuccess order-2", "paySuccess product-3"),
                game.calls);
    }

    private String submit(int roleType, String balance) {
        YJRoleInfo roleInfo = new YJRoleInfo();
        roleInfo.setRoleType(roleType);
        roleInfo.setRoleId("r1");
        roleInfo.setRoleName("hero");
        roleInfo.setRoleLevel("10");
        // Called on the class, because setRoleVip is static.
        YJRoleInfo.setRoleVip("3");
        roleInfo.setRoleBalance(balance);
        roleInfo.setServerId("s1");
        roleInfo.setServerName("east");
        roleInfo.setPartyName("guild");
        YJSDKHelper.submitRoleInfo(activity, roleInfo, game);
        // The logged line shows how each role field was converted for KwSDK.
        return lastSdkCall();
    }

    @Test
    public void submitRoleInfoHandsOnTheRole() {
        signIn(game);
        // Role type 1 becomes GetIntoGame, and the balance string "12.5" becomes the double 12.5.
        assertEquals("submitRoleInfo type=GetIntoGame roleId=r1 roleName=hero level=10 roleVip=3 roleBalance=12.5"
                + " serverId=s1 serverName=east partyName=guild", submit(1, "12.5"));
        assertEquals("submitSuccess", game.calls.get(1));
        YJSDKHelper.logout(activity);
        submit(1, "12.5");
        // Index 3 follows loginSuccess, submitSuccess and logoutSuccess; after logout, KwSDK
        // refuses the submission.
        assertEquals("submitFail not signed in", game.calls.get(3));
    }

    @Test
    public void submitRoleInfoMapsRoleTypesAndBalances() {
        // Types 2 and 3 map to CreateRole and RoleUpgrade, 9 falls back to GetIntoGame, and a null
        // or unparsable balance becomes 0.0.
        assertTrue(submit(2, "1").contains("type=CreateRole "));
        assertTrue(submit(3, "1").contains("type=RoleUpgrade "));
        assertTrue(submit(9, "1").contains("type=GetIntoGame "));
        assertTrue(submit(1, null).contains("roleBalance=0.0 "));
        assertTrue(submit(1, "abc").contains("roleBalance=0.0 "));
    }

    @Test
    public void antiAddictionQueryMapsStates() {
        YJSDKHelper.antiAddictionQuery(activity, game);
        signIn(game);
        KwSDK.antiAddictionState = 1;
        YJSDKHelper.antiAddictionQuery(activity, game);
        KwSDK.antiAddictionState = 2;
        YJSDKHelper.antiAddictionQuery(activity, game);
        KwSDK.antiAddictionState = 5;
        YJSDKHelper.antiAddictionQuery(activity, game);
        // Before sign-in the answer is code 1 with KwSDK's message. After sign-in it is code 0
        // with the state remapped: KwSDK's 1 gives "2", 2 gives "0" and 5 gives "1".
        assertEquals(Arrays.asList("onCallBack 1 not signed in", "loginSuccess 7 player session extend",
                "onCallBack 0 2", "onCallBack 0 0", "onCallBack 0 1"), game.calls);
    }

    @Test
    public void checkGiftCodeMapsStates() {
        KwSDK.giftCode = "GIFT";
        YJSDKHelper.checkGiftCode(activity, "GIFT", game);
        signIn(game);
        YJSDKHelper.checkGiftCode(activity, "GIFT", game);
        YJSDKHelper.checkGiftCode(activity, "OTHER", game);
        // Before sign-in the answer is code 8. A matching code (KwSDK's 1) answers 0, and a
        // mismatch (KwSDK's 0) answers 8, both with info null.
        assertEquals(Arrays.asList("onCallBack 8 not signed in", "loginSuccess 7 player session extend",
                "onCallBack 0 null", "onCallBack 8 null"), game.calls);
    }
}
