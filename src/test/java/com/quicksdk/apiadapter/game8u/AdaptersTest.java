/*
 * Robolectric tests that drive the 8U channel adapters against a local server and check what
 * reaches the game and the PK channel part. The init, login and pay notifiers registered in setUp
 * write each outcome into results as a short string. await polls that list while draining the main
 * looper. The adapters are reached through getInstance, so state such as enterGame, isAtPay and
 * the last order carries from one call to the next within a test.
 */
package com.quicksdk.apiadapter.game8u;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.quicksdk.BaseCallBack;
import com.quicksdk.QuickSDK;
import com.quicksdk.QuickSdkSplashActivity;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.selrivik.pksuper.protocol.bean.PKCheckLifeCycleBean;
import com.selrivik.pksuper.protocol.sdk.PKGameSDK;

import localserver.LocalServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /**
     * Tests read entries by position as well as by content, so the order in which notifiers fire
     * matters.
     */
    private final List<String> results = new ArrayList<String>();
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Started before each test; PKGameSDKTest shows that init reports code 0 when this server
        // is stopped.
        LocalServer.start();
        ActivityAdapter.getInstance().onApplicationInit(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Notifiers live on the QuickSDK singleton, and await matches whole strings, so the
        // formats here ("init", "login <uid>", "payFailed <cpOrderID> <message>") must match the
        // strings the tests wait for.
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {

            public void onSuccess() {
                results.add("init");
            }

            public void onFailed(String message, String trace) {
                results.add("initFailed " + message);
            }
        });
        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {

            public void onSuccess(UserInfo userInfo) {
                results.add("login " + userInfo.getUID());
            }

            public void onFailed(String message, String trace) {
                results.add("loginFailed " + message);
            }

            // Cancels record nothing, so a cancelled login or pay can never satisfy await.
            public void onCancel() {
            }
        });
        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {

            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                results.add("paid " + cpOrderID);
            }

            public void onFailed(String cpOrderID, String message, String trace) {
                results.add("payFailed " + cpOrderID + " " + message);
            }

            public void onCancel(String cpOrderID) {
            }
        });
    }

    /**
     * The role report reaches the PK channel's submit part. Type 2 on create leaves enterGame set,
     * so the next report after login is 3 and later ones 4.
     */
    @Test
    public void initLoginThenRoleReportsReachPkSubmitAndConsumeEnterGameOnce() throws Exception {
        UserAdapter users = UserAdapter.getInstance();
        initAndLogin();
        assertTrue(users.enterGame);
        users.setGameRoleInfo(activity, role(), true);
        // Polls up to 500 rounds of 10 ms (about 5 s) for the channel submit part's log tag,
        // idling the main looper each round so posted work can run.
        for (int i = 0; i < 500 && ShadowLog.getLogsForTag("PkChannelSubmit").isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("role r1 reported", ShadowLog.getLogsForTag("PkChannelSubmit").get(0).msg);
        // The create-role report leaves enterGame set.
        assertTrue(users.enterGame);
        // The first report without createRole clears enterGame, and a further one leaves it
        // cleared.
        users.setGameRoleInfo(activity, role(), false);
        assertFalse(users.enterGame);
        users.setGameRoleInfo(activity, role(), false);
        assertFalse(users.enterGame);
    }

    /** The host's lifecycle calls reach PKGameSDK through the 8U SDK and set its pay-gate markers. */
    @Test
    public void lifecycleCallsSetThePkMarkers() throws Exception {
        // Swaps in a fresh bean so markers set by earlier calls cannot satisfy the asserts; the
        // finally block puts the kept bean back.
        Field field = PKGameSDK.class.getDeclaredField("checkLifeCycleBean");
        field.setAccessible(true);
        Object kept = field.get(PKGameSDK.getInstance());
        PKCheckLifeCycleBean markers = new PKCheckLifeCycleBean();
        field.set(PKGameSDK.getInstance(), markers);
        try {
            SdkAdapter.getInstance().init(activity);
            await("init");
            forwardLifecycle();
            // forwardLifecycle makes no onCreate call, so this marker is set by the init call or
            // the looper work that await drains.
            assertEquals("onCreate", markers.getOnCreate());
            assertEquals("onStart", markers.getOnStart());
            assertEquals("onResume", markers.getOnResume());
            assertEquals("onPause", markers.getOnPause());
            assertEquals("onStop", markers.getOnStop());
            assertEquals("onRestart", markers.getOnRestart());
        } finally {
            field.set(PKGameSDK.getInstance(), kept);
        }
    }

    @Test
    public void payEndsUnpaidAndANullOrderReportsNoOrder() throws Exception {
        PayAdapter pay = PayAdapter.getInstance();
        // A null order fails straight away, before any init or login in this test.
        pay.pay(activity, "q1", "", null, role());
        assertTrue(results.toString(), results.get(0).endsWith(" 没有订单信息"));

        // Init, login, lifecycle calls and a role report all come before the pay, so the pay goes
        // on to the channel.
        initAndLogin();
        forwardLifecycle();
        UserAdapter.getInstance().setGameRoleInfo(activity, role(), true);
        pay.pay(activity, "q1", "", order(1), role());
        assertTrue(pay.isAtPay());
        // 2001 is also the code PKGameSDK gives to a pay that ends unpaid.
        await("payFailed cp1 errMsg=2001");
        // Returning to the game through onResume clears the at-pay flag.
        ActivityAdapter.getInstance().onResume(activity);
        assertFalse(pay.isAtPay());
    }

    /** Without a role the pay fails at once; the last order still drives getGoodsDes and getOrderId. */
    @Test
    public void goodsDesAndOrderIdFollowTheLastOrder() {
        PayAdapter pay = PayAdapter.getInstance();
        // A null role makes the pay fail at once, but the order is still kept for the getters.
        pay.pay(activity, "q1", "", order(1), null);
        // With count 1 the bare goods name is expected.
        assertEquals("60 gems", pay.getGoodsDes());
        // The orderID argument "q1" is used while it is not empty.
        assertEquals("q1", pay.getOrderId());

        // With an empty orderID, getOrderId falls back to the order's cpOrderID "cp1". Count 3
        // expects "360 gems", that is "3" followed by "60 gems".
        pay.pay(activity, "", "", order(3), null);
        // One failure for each of the two pays; no init ran, so nothing else was recorded.
        assertEquals(2, results.size());
        assertTrue(results.toString(), results.get(1).startsWith("payFailed cp1 "));
        assertFalse(pay.isAtPay());
        assertEquals("360 gems", pay.getGoodsDes());
        assertEquals("cp1", pay.getOrderId());
    }

    @Test
    public void extend105GivesTheRealNameJsonAndMarksTheUser() throws Exception {
        initAndLogin();
        final List<Object> replies = new ArrayList<Object>();
        // The reply is read right after the call with no await, so the callback must run before
        // callFunctionWithParamsCallBack returns.
        ExtendAdapter.getInstance().callFunctionWithParamsCallBack(activity, 105, new BaseCallBack() {

            public void onSuccess(Object result) {
                replies.add(result);
            }
        });
        JSONObject json = (JSONObject) replies.get(0);
        UserInfo user = UserAdapter.getInstance().getUserInfo(activity);
        assertEquals(user.getUID(), json.getString("uid"));
        assertEquals(0, json.getInt("age"));
        assertFalse(json.getBoolean("realName"));
        assertTrue(json.getBoolean("resumeGame"));
        // Besides replying, extend 105 writes age and realName "0" onto the signed-in user.
        assertEquals("0", user.getRealName());
        assertEquals("0", user.getAge());
    }

    @Test
    public void extend120ShowsTheChannelSplashThenStartsTheGame() {
        // Looks up the channel's splash drawable by name; the next line fails if the resource is
        // missing.
        int splashImage = ActivityAdapter.getResId("dralevex_splash_img_0", "drawable");
        assertNotNull(activity.getResources().getDrawable(splashImage, null));
        QuickSdkSplashActivity host = Robolectric.buildActivity(QuickSdkSplashActivity.class).setup().get();
        ExtendAdapter.getInstance().callFunction(host, 120);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        // Running the started SplashActivity does not close the host at once.
        Robolectric.buildActivity(SplashActivity.class, started).setup();
        assertFalse(host.isFinishing());
        // The stub's startSplash finishes the host, so isFinishing turning true fits the splash
        // calling back into it within 1.5 s of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(host.isFinishing());
    }

    private void initAndLogin() throws InterruptedException {
        SdkAdapter.getInstance().init(activity);
        await("init");
        UserAdapter.getInstance().login(activity);
        // The 8U user's uid is "8u_pk_test_user", while PKGameSDK's own login gives
        // "pk_test_user".
        await("login 8u_pk_test_user");
    }

    /**
     * Follows Android's order start, resume, pause, stop, restart, and leaves out onCreate and
     * onDestroy.
     */
    private void forwardLifecycle() {
        ActivityAdapter lifecycle = ActivityAdapter.getInstance();
        lifecycle.onStart(activity);
        lifecycle.onResume(activity);
        lifecycle.onPause(activity);
        lifecycle.onStop(activity);
        lifecycle.onRestart(activity);
    }

    private static GameRoleInfo role() {
        GameRoleInfo role = new GameRoleInfo();
        role.setGameRoleID("r1");
        role.setGameRoleName("hero");
        role.setGameRoleLevel("10");
        role.setServerID("z1");
        role.setServerName("zone 1");
        return role;
    }

    /**
     * Only the count varies between orders; amount, goods and cpOrderID stay the same.
     */
    private static OrderInfo order(int count) {
        OrderInfo order = new OrderInfo();
        order.setCpOrderID("cp1");
        order.setAmount(6.0);
        order.setGoodsID("p1");
        order.setGoodsName("60 gems");
        order.setCount(count);
        return order;
    }

    /**
     * Waits up to about 5 s. Idling is needed because notifier calls posted to the main looper run
     * only when it is drained. On failure the message lists every recorded result.
     */
    private void await(String result) throws InterruptedException {
        for (int i = 0; i < 500 && !results.contains(result); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(results.toString(), results.contains(result));
    }
}
