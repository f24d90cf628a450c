/*
 * Forwards the host activity's lifecycle events to the Game8USDK singleton, logging each under a
 * channel tag, and keeps the application context for resource lookups. onApplicationInit must run
 * first: it stores the context that getResId needs and builds the tag that ExtendAdapter and
 * PayAdapter copy into their own fields when they are constructed. onResume also clears
 * PayAdapter's in-progress payment flag. A nested holder class supplies the single shared
 * instance.
 */
package com.quicksdk.apiadapter.game8u;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;

import com.dralevex.sdk.Game8USDK;
import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.utility.AppConfig;

public class ActivityAdapter implements IActivityAdapter {

	private static Context mContext;
	public static String tag = "";

	/**
	 * Resolves a resource id by name and type within the app's own package. It needs mContext, so
	 * calling it before onApplicationInit or after onDestroy throws a NullPointerException.
	 */
	public static int getResId(String name, String type) {
		return mContext.getResources().getIdentifier(name, type, mContext.getPackageName());
	}

	@Override
	public ClassLoader getClassLoader() {
		return null;
	}

	@Override
	public Resources getResources() {
		return null;
	}

	@Override
	public void onApplicationInit(Context context) {
		mContext = context;
		String channelName = AppConfig.getInstance().getConfigValue("quicksdk_channel_name");
		// A configured channel name of "abc" gives the tag "channel.abc".
		tag = "channel." + channelName;
		Log.i(tag, "onApplicationInit");
	}

	@Override
	public void onCreate(Activity activity) {
	}

	@Override
	public void onStart(Activity activity) {
		Log.i(tag, "onStart");
		Game8USDK.getInstance().onStart(activity);
	}

	@Override
	public void onResume(Activity activity) {
		Log.i(tag, "onResume");
		Game8USDK.getInstance().onResume(activity);
		// Coming back to the foreground after Game8USDK.pay ends the payment state that
		// PayAdapter.pay set.
		if (PayAdapter.getInstance().isAtPay()) {
			PayAdapter.getInstance().setAtPay(false);
		}
	}

	@Override
	public void onPause(Activity activity) {
		Log.i(tag, "onPause");
		Game8USDK.getInstance().onPause(activity);
	}

	@Override
	public void onStop(Activity activity) {
		Log.i(tag, "onStop");
		Game8USDK.getInstance().onStop(activity);
	}

	@Override
	public void startActivity(Intent intent) {

	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
	}

	@Override
	public void onRestart(Activity activity) {
		Log.i(tag, "onRestart");
		Game8USDK.getInstance().onRestart(activity);
	}

	@Override
	public void onDestroy(Activity activity) {
		Log.i(tag, "onDestroy");
		// The context is dropped before the SDK teardown, so getResId cannot be used from here on.
		mContext = null;
		// The floating window is destroyed before the SDK's own onDestroy runs.
		Game8USDK.getInstance().destoryFloatWindow(activity);
		Game8USDK.getInstance().onDestroy(activity);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

	}

	@Override
	public void onNewIntent(Intent intent) {
		Log.i(tag, "onNewIntent");
		Game8USDK.getInstance().onNewIntent(intent);
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

		Log.i(tag, "onActivityResult");
		Game8USDK.getInstance().onActivityResult(activity, requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
	}

	public static ActivityAdapter getInstance() {
		return AdapterHolder.adapter;
	}

	private static class AdapterHolder {
		private static ActivityAdapter adapter = new ActivityAdapter();
	}
}
