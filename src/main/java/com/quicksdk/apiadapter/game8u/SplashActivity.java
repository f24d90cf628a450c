/*
 * Shows the channel's splash screen on a white background. When the splash stops, it calls the
 * statically registered listener and closes itself.
 */
package com.quicksdk.apiadapter.game8u;

import android.graphics.Color;
import android.os.Bundle;

import com.dralevex.sdk.MultiSplashActivity;

public class SplashActivity extends MultiSplashActivity {

	public interface SplashFinishListener {
		void splashFinish();
	}

	private static SplashFinishListener sListener;

	public static void setSplashFinishListener(SplashFinishListener listener) {
		sListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public int getBackgroundColor() {
		return Color.WHITE;
	}

	@Override
	public void onSplashStop() {
		// If no listener is registered, finish is not called and the activity stays open;
		// onDestroy clears the static listener.
		if (sListener != null) {
			sListener.splashFinish();
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		sListener = null;
	}
}
