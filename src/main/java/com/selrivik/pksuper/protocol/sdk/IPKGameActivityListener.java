/*
 * Twelve callbacks. Eleven mirror Activity lifecycle and result callbacks and pass the Activity
 * first; onGameLogout takes no arguments. An implementation must provide all twelve, as none has a
 * default body.
 */
package com.selrivik.pksuper.protocol.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

/**
 * Lifecycle calls that PKGameSDK forwards to the PK channel, and the game's logout request.
 */
public interface IPKGameActivityListener {

    void onCreate(Activity activity);

    void onStart(Activity activity);

    void onRestart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onNewIntent(Activity activity, Intent intent);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onConfigurationChanged(Activity activity, Configuration newConfig);

    void onRequestPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    void onGameLogout();
}
