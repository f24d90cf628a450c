/*
 * Lets a subclass choose the background colour and what happens when the splash ends; onCreate
 * shows the image as the whole content view and posts onSplashStop once, 1500 ms later, on the
 * thread that created the activity.
 */
package com.dralevex.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

/**
 * Shows the drawable dralevex_splash_img_0 on getBackgroundColor() for a short time, then calls
 * onSplashStop().
 */
public abstract class MultiSplashActivity extends Activity {

	private static final long SPLASH_TIME = 1500;

	private final Handler mHandler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView imageView = new ImageView(this);
		imageView.setBackgroundColor(getBackgroundColor());
		// getIdentifier returns 0 when the package has no drawable of that name.
		imageView.setImageResource(getResources().getIdentifier("dralevex_splash_img_0", "drawable", getPackageName()));
		setContentView(imageView);
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				onSplashStop();
			}
		}, SPLASH_TIME);
	}

	public abstract int getBackgroundColor();

	public abstract void onSplashStop();
}
