/*
 * The lifecycle calls a channel can receive; MultiSDK forwards all of them but onBackPressed and
 * onConfigurationChanged, for which it has no method, and drops them while no listener is set.
 */
package com.dralevex.sdk.interfaces;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

/**
 * Activity lifecycle calls that MultiSDK forwards to the channel.
 */
public interface IActivityListener {

	void onCreate(Activity activity);

	void onPause(Activity activity);

	void onResume(Activity activity);

	void onStart(Activity activity);

	void onRestart(Activity activity);

	void onBackPressed(Activity activity);

	/**
	 * The only method here without an Activity argument.
	 */
	void onNewIntent(Intent intent);

	void onStop(Activity activity);

	void onDestroy(Activity activity);

	void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

	void onConfigurationChanged(Configuration newConfig);
}
