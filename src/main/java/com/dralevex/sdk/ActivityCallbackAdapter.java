/*
 * Forwards each activity lifecycle event it receives to the PKGameSDK singleton, passing the
 * activity through unchanged. The activity from onCreate is kept so that onNewIntent and
 * onConfigurationChanged, which receive no activity, can still hand one to the SDK. Back presses
 * are not forwarded.
 */
package com.dralevex.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.selrivik.pksuper.protocol.sdk.PKGameSDK;
import com.dralevex.sdk.interfaces.IActivityListener;

public class ActivityCallbackAdapter implements IActivityListener {
	/**
	 * Set only in onCreate; until then onNewIntent and onConfigurationChanged pass null to the
	 * SDK, so onCreate must arrive first.
	 */
	Activity mActivity;
	
	@Override
	public void onCreate(Activity activity) {	
		this.mActivity = activity;
		PKGameSDK.getInstance().onCreate(mActivity);
	}

	@Override
	public void onPause(Activity activity) {
		PKGameSDK.getInstance().onPause(activity);
	}

	@Override
	public void onResume(Activity activity) {
		PKGameSDK.getInstance().onResume(activity);
	}

	@Override
	public void onStart(Activity activity) {
		PKGameSDK.getInstance().onStart(activity);
	}

	@Override
	public void onRestart(Activity activity) {
		PKGameSDK.getInstance().onRestart(activity);
	}

	/**
	 * Left empty, so back presses never reach the SDK through this adapter.
	 */
	@Override
	public void onBackPressed(Activity activity) {
		
	}

	@Override
	public void onNewIntent(Intent intent) {
		PKGameSDK.getInstance().onNewIntent(mActivity, intent);
	}

	@Override
	public void onStop(Activity activity) {
		PKGameSDK.getInstance().onStop(activity);
	}

	@Override
	public void onDestroy(Activity activity) {
		PKGameSDK.getInstance().onDestroy(activity);
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		PKGameSDK.getInstance().onActivityResult(activity, requestCode, resultCode, data);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		PKGameSDK.getInstance().onConfigurationChanged(mActivity, newConfig);
	}

}
