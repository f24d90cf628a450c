/*
 * Robolectric tests that drive Game8USDK against a LocalServer started before each test, recording
 * every listener callback of interest as a string in results. Each test calls an SDK method, then
 * await polls until the expected string appears, idling the main looper so callbacks posted there
 * run. Together they cover login through the PK layer, a pay that ends unpaid, logout versus exit
 * by app id, the exit dialog and a splash activity.
 */
package com.dralevex.sdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.dralevex.sdk.beans.OrderInfo;
import com.dralevex.sdk.beans.RoleInfo;
import com.dralevex.sdk.beans.UserInfo;
import com.dralevex.sdk.interfaces.IApiCallback;
import com.dralevex.sdk.interfaces.ISdkResultListener;
import com.selrivik.pksuper.protocol.request.PKLoginInfo;
import com.selrivik.pksuper.protocol.sdk.PKGameSDK;

import localserver.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class Game8USDKTest {

	/**
	 * One entry per callback, for example "login 8u_pk_test_user" or "payFailed cp1 2001". Tests
	 * search it with contains, so order and duplicates don't matter.
	 */
	private final List<String> results = new ArrayList<String>();
	private Activity activity;

	@Before
	public void setUp() throws Exception {
		LocalServer.start();
		// setup runs the activity through create, start and resume before the SDK receives it.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		Game8USDK.getInstance().setSDKListener(new Recorder());
		Game8USDK.getInstance().onCreate(activity);
	}

	@Test
	public void loginGoesFromPkTo8UAndFailuresReachOnLoginFailed() throws Exception {
		// initAndLogin has already awaited the login callback, so a token is expected to be
		// stored.
		String token = initAndLogin("1");
		assertFalse(token.isEmpty());
		// Reporting a PK login success with an empty PKLoginInfo is expected to end in
		// onLoginFailed with 1001, the login failure code.
		PKGameSDK.getInstance().setLoginState(activity, true, new PKLoginInfo());
		await("loginFailed 1001");

		Map<String, String> params = new HashMap<String, String>();
		params.put("mem_id", "pk_test_user");
		params.put("user_token", "wrong");
		// Calls the 8U login directly with a wrong user_token. The callback only records a note if
		// it succeeds; the test instead waits for onLoginFailed with the server's message.
		MultiSdkChannel.getInstance().sdkLogin(params, activity, new IApiCallback() {

			@Override
			public void doSucess(Object data) {
				results.add("8U accepted a wrong token");
			}
		});
		await("loginFailed token无效");
	}

	/** The lifecycle gate in PKGameSDK.pay also needs the application markers that ChannelApplication sets. */
	@Test
	public void payGets8UOrderIdThenEndsUnpaid() throws Exception {
		assertTrue(RuntimeEnvironment.getApplication() instanceof ChannelApplication);
		Game8USDK sdk = Game8USDK.getInstance();
		sdk.init("1", activity);
		await("init");
		// Paying before any login is expected to fail for cp1 with the not-signed-in message.
		sdk.pay(order("nobody"), activity);
		await("payFailed cp1 未登录");

		initAndLogin("1");
		// Goes through start, resume, pause, stop and restart before paying, so that pay's
		// lifecycle check finds those steps.
		sdk.onStart(activity);
		sdk.onResume(activity);
		sdk.onPause(activity);
		sdk.onStop(activity);
		sdk.onRestart(activity);
		RoleInfo role = new RoleInfo();
		role.setRoleId("r1");
		role.setRoleLevel("10");
		role.setServerId("z1");
		// Reports role r1 at level 10 in zone z1 before the second pay.
		sdk.setRoleInfo(role, 2, activity);
		// Even with the signed-in uid, the order is expected to end with 2001, the pay failure
		// code, so no payment completes.
		sdk.pay(order(MultiSDK.getInstance().getUserInfo().getUid()), activity);
		await("payFailed cp1 2001");
	}

	@Test
	public void logoutReportsLogoutOrExitFor10962() throws Exception {
		Game8USDK.getInstance().init("1", activity);
		await("init");
		Game8USDK.getInstance().logout(activity);
		await("logout");
		// With app id 1, logout must report logout and not exit.
		assertFalse(results.contains("exit"));

		// App id 10962 turns the same logout call into an exit report.
		Game8USDK.getInstance().init("10962", activity);
		await("init");
		Game8USDK.getInstance().logout(activity);
		await("exit");
	}

	@Test
	public void exitDialogConfirmReportsExit() throws Exception {
		Game8USDK.getInstance().init("1", activity);
		await("init");
		// exit is expected to show a dialog; the test presses its positive button directly.
		Game8USDK.getInstance().exit(activity);
		assertTrue(Game8USDK.getInstance().isSupportExitDialog());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the work the click posted to the main looper before results are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(results.toString(), results.contains("exit"));
	}

	@Test
	public void splashStopsAfterShowingTheImage() {
		// setup runs the splash through create, start and resume; stopped must still be false
		// right after.
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		assertFalse(splash.stopped);
		// Advancing the main looper clock by 1500 ms runs the delayed stop.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertTrue(splash.stopped);
	}

	public static class Splash extends MultiSplashActivity {
		boolean stopped;

		@Override
		public int getBackgroundColor() {
			// Opaque black in ARGB.
			return 0xFF000000;
		}

		@Override
		public void onSplashStop() {
			stopped = true;
		}
	}

	/**
	 * Runs init and then login for appid, and returns the token stored for the signed-in user.
	 * Both steps must report success, or await fails the test.
	 */
	private String initAndLogin(String appid) throws InterruptedException {
		Game8USDK.getInstance().init(appid, activity);
		await("init");
		Game8USDK.getInstance().login(activity);
		await("login 8u_pk_test_user");
		return MultiSDK.getInstance().getUserInfo().getToken();
	}

	/**
	 * Builds order cp1 worth "6.0" for uid; every other field is a fixed test value.
	 */
	private static OrderInfo order(String uid) {
		OrderInfo order = new OrderInfo();
		order.setUid(uid);
		order.setCpOrderId("cp1");
		order.setMoney("6.0");
		order.setProductId("p1");
		order.setProductName("60 gems");
		order.setRoleId("r1");
		order.setRoleName("hero");
		order.setServerId("z1");
		order.setServerName("zone 1");
		return order;
	}

	/**
	 * Polls up to 500 times, sleeping 10 ms and idling the main looper each round, so it waits
	 * about 5 seconds plus looper work. The final assert prints all results on failure.
	 */
	private void await(String result) throws InterruptedException {
		for (int i = 0; i < 500 && !results.contains(result); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(results.toString(), results.contains(result));
	}

	/**
	 * Turns each callback that some test checks into a string in results; the empty ones are never
	 * asserted.
	 */
	private class Recorder implements ISdkResultListener {

		public void onInitSuccess() {
			results.add("init");
		}

		public void onInitFailed(String errMsg) {
			results.add("initFailed " + errMsg);
		}

		public void onLoginSuccess(UserInfo userInfo) {
			results.add("login " + userInfo.getUid());
		}

		public void onLoginCancel() {
		}

		public void onLoginFailed(String errMsg) {
			results.add("loginFailed " + errMsg);
		}

		public void onSetRoleInfoSuccess() {
		}

		public void onSetRoleInfoFailed(String errMsg) {
		}

		public void onPaySuccess(String orderId, String cpOrderId, String extString) {
			results.add("paid " + cpOrderId);
		}

		public void onPayCancel(String cpOrderId) {
		}

		public void onPayFailed(String cpOrderId, String errMsg) {
			results.add("payFailed " + cpOrderId + " " + errMsg);
		}

		public void onSwitchAccountSuccess(UserInfo userInfo) {
		}

		public void onSwitchAccountCancel() {
		}

		public void onSwitchAccountFailed(String errMsg) {
		}

		public void onLogoutSuccess() {
			results.add("logout");
		}

		public void onLogoutFailed(String errMsg) {
			results.add("logoutFailed " + errMsg);
		}

		public void onExitSuccess() {
			results.add("exit");
		}

		public void onExitFailed(String errMsg) {
		}
	}
}
