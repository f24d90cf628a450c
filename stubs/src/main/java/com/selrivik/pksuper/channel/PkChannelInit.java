/* Stand-in for the PK channel SDK part named in pk_config.json; not the channel SDK itself. */
package com.selrivik.pksuper.channel;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.selrivik.pksuper.protocol.model.icallback.IPkInit;
import com.selrivik.pksuper.protocol.sdk.IPKGameActivityListener;
import com.selrivik.pksuper.protocol.sdk.PKGameSDK;

/** Init: registers itself as the activity listener and reports success; the game's logout request is granted. */
public class PkChannelInit implements IPkInit, IPKGameActivityListener {

    @Override
    public void onInit() {
        PKGameSDK.getInstance().setActivityListener(this);
        PKGameSDK.getInstance().setInitState(true, "init success");
    }

    @Override
    public void onGameLogout() {
        PKGameSDK.getInstance().setLogoutState(true);
    }

    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onRestart(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onStop(Activity activity) {
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
    }

    @Override
    public void onRequestPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }
}
