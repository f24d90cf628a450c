/*
 * Connects the host framework's init and exit calls to the Game8USDK singleton and relays that
 * SDK's callbacks back to the game. init registers one ISdkResultListener that receives every
 * channel event. That listener sends init and exit results to the notifiers held by QuickSDK, user
 * results to UserAdapter and payment results to PayAdapter. The listener is set before the
 * channel's init call, so the init result has a receiver. The channelHasExitDialog flag, written
 * in init, decides in exit whether the channel runs its own exit flow or success is reported at
 * once.
 */
package com.quicksdk.apiadapter.game8u;

import android.app.Activity;
import android.util.Log;

import com.dralevex.sdk.Game8USDK;
import com.dralevex.sdk.beans.UserInfo;
import com.dralevex.sdk.interfaces.ISdkResultListener;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SdkAdapter implements ISdkAdapter {
	private static String tag = ActivityAdapter.tag;
	/**
	 * Starts with the channel's own answer, read when the single instance is built; init later
	 * overwrites it with true.
	 */
	private boolean channelHasExitDialog = Game8USDK.getInstance()
			.isSupportExitDialog();

	@Override
	public void init(final Activity activity) {
		// The order inside init is: the activity's onCreate goes to the channel first, then the
		// listener is registered, then the channel's init call is made. Any exception along the
		// way, including one from the appid lookup, is reported under ExNode.INIT and passed to
		// initFailed.
		Log.i(tag, "onCreate");
		Game8USDK.getInstance().onCreate(activity);
		Log.d(tag, "init");
		try {
			final String appid = AppConfig.getInstance().getConfigValue(
					"appid");
			Log.d(tag, "appid======" + appid);

			// From here on, isShowExitDialog returns true and exit hands off to the channel's
			// exit, whatever the channel itself reported.
			channelHasExitDialog = true;
			
			Log.d(tag, "Game8USDK.getInstance().isSupportExitDialog()====" + Game8USDK.getInstance().isSupportExitDialog());
			Game8USDK.getInstance().setSDKListener(new ISdkResultListener() {

				@Override
				public void onInitSuccess() {
					initSuccessed();
				}

				@Override
				public void onInitFailed(String errMsg) {
					initFailed("errMsg=" + errMsg);

				}

				@Override
				public void onLoginSuccess(UserInfo userInfo) {
					// The channel uid is passed as both uid and userName. The token travels with
					// them to UserAdapter, which sends them on to Connect.login.
					String uid = userInfo.getUid();
					String userName = userInfo.getUid();
					String token = userInfo.getToken();

					Log.d(tag, "uid======" + uid);
					Log.d(tag, "userName======" + userName);

					UserAdapter.getInstance().loginSuccessed(activity, uid,
							userName, token);

					// The float window is shown after a login or an account switch and hidden
					// again after a logout.
					Game8USDK.getInstance().showFloatWindow(activity);
				}

				@Override
				public void onLoginCancel() {
					UserAdapter.getInstance().loginCanceled();
				}

				@Override
				public void onLoginFailed(String errMsg) {
					UserAdapter.getInstance().loginFailed("errMsg=" + errMsg);
				}

				@Override
				public void onSetRoleInfoSuccess() {
					// Role report results are only logged; nothing is forwarded to the game.
					Log.d(tag, "角色上报成功");
				}

				@Override
				public void onSetRoleInfoFailed(String errMsg) {
					Log.d(tag, "errMsg=" + errMsg);
				}

				@Override
				public void onPaySuccess(String orderId, String cpOrderId,String extString) {

					// The order ids and the extra string are not used; PayAdapter only learns that
					// the payment succeeded.
					Log.d(tag, "onPaySuccess()");

					PayAdapter.getInstance().paySuccessed();
				}

				@Override
				public void onPayCancel(String cpOrderId) {
					Log.d(tag, "onPayCancel()");

					PayAdapter.getInstance().payCanceled();
				}

				@Override
				public void onPayFailed(String cpOrderId, String errMsg) {
					Log.d(tag, "onPayFailed()");

					PayAdapter.getInstance().payFailed("errMsg=" + errMsg);
				}

				@SuppressWarnings("deprecation")
				@Override
				public void onSwitchAccountSuccess(UserInfo userInfo) {
					Log.d(tag, "onSwitchAccountSuccess()");

					Log.i("MultiSDK", "切换账号成功，uid:" + userInfo.getUid());

					String uid = userInfo.getUid();
					String userName = userInfo.getUid();
					String token = userInfo.getToken();

					Log.d(tag, "uid======" + uid);
					Log.d(tag, "userName======" + userName);

					UserAdapter.getInstance().switchAccountSuccessed(activity,
							uid, userName, token);

					
					Game8USDK.getInstance().showFloatWindow(activity);
				}

				@Override
				public void onSwitchAccountCancel() {
					UserAdapter.getInstance().switchAccountCanceled();
				}

				@Override
				public void onSwitchAccountFailed(String errMsg) {
					UserAdapter.getInstance().switchAccountFailed(
							"errMsg=" + errMsg);
				}

				@Override
				public void onLogoutSuccess() {
					UserAdapter.getInstance().logoutSuccessed();
					
					Game8USDK.getInstance().hideFloatWindow(activity);
				}

				@Override
				public void onLogoutFailed(String errMsg) {
					UserAdapter.getInstance().logoutFailed("errMsg=" + errMsg);
				}

				@Override
				public void onExitSuccess() {
					exitSuccessed();
				}

				@Override
				public void onExitFailed(String errMsg) {
					// An exit failure is only logged; the exit notifier is not called, so the game
					// gets no exit callback in this case.
					Log.d(tag, "onExitFailed() errMsg=" + errMsg);

				}
			});
			Game8USDK.getInstance().init(appid, activity);
		} catch (Exception ex) {
			ExCollector.reportError(ex, ExNode.INIT);
			initFailed(ex);
		}
	}

	@Override
	public void exit(final Activity activity) {
		// When the channel has an exit dialog, success arrives later through onExitSuccess.
		// Without one, success is reported at once. An exception thrown here is reported under
		// ExNode.EXIT.
		Log.d(tag, "exit");

		try {
			if (channelHasExitDialog) {
				Game8USDK.getInstance().exit(activity);
			} else {
				exitSuccessed();
			}
		} catch (Exception ex) {
			ExCollector.reportError(ex, ExNode.EXIT);
			exitFailed(ex);
		}
	}

	@Override
	public void checkUpdate(Activity activity) {
		// 有的渠道可能需要检查更新，没有的忽略
	}

	@Override
	public String getChannelSdkVersion() {
		// 提供渠道当前的SDK版本号
		return "2.0.0";
	}

	@Override
	public String getSdkSubVersion() {
		return "2";
	}

	@Override
	public boolean isShowExitDialog() {
		// Tells the host whether the channel supplies its own exit dialog; after init this is
		// true.
		return channelHasExitDialog;
	}

	public void initSuccessed() {
		Log.d(tag, "init successed");
		// Each notifier helper checks for null because the game may not have registered that
		// notifier; the result is then dropped without a callback.
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			QuickSDK.getInstance().getInitNotifier().onSuccess();
		}
	}

	public void initFailed(Throwable ex) {
		// The Throwable versions log the full stack trace and pass on getMessage(), which may be
		// null, together with an empty trace.
		Log.e(tag, "init failed");
		printThrowableInfo(ex);
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			QuickSDK.getInstance().getInitNotifier()
					.onFailed(ex.getMessage(), "");
		}
	}

	public void initFailed(String content) {
		Log.e(tag, "init failed:" + content);
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			// The String versions replace null content with an empty string before calling the
			// notifier.
			QuickSDK.getInstance().getInitNotifier()
					.onFailed((content == null ? "" : content), "");
		}
	}

	public void exitSuccessed() {
		Log.d(tag, "exit successed");
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier().onSuccess();
		}
	}

	public void exitFailed(Throwable ex) {
		Log.e(tag, "exit failed");
		printThrowableInfo(ex);
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier()
					.onFailed(ex.getMessage(), "");
		}
	}

	public void exitFailed(String content) {
		Log.e(tag, "exit failed :" + content);
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier()
					.onFailed((content == null ? "" : content), "");
		}
	}

	/**
	 * Prints the stack trace of ex into a StringWriter and logs it as one block between begin and
	 * end markers; ex must not be null.
	 */
	public static void printThrowableInfo(Throwable ex) {
		Log.e(tag, "====printThrowableInfo begin====");
		final StringWriter writers = new StringWriter();
		final PrintWriter printWriter = new PrintWriter(writers);
		ex.printStackTrace(printWriter);
		Log.e(tag, writers.toString());
		Log.e(tag, "====printThrowableInfo end====");
	}

	/**
	 * The holder class creates the adapter once, when it is first loaded by the first getInstance
	 * call.
	 */
	public static SdkAdapter getInstance() {
		return AdapterHolder.adapter;
	}

	private static class AdapterHolder {
		private static SdkAdapter adapter = new SdkAdapter();
	}

}
