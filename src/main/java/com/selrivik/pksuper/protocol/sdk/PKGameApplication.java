/*
 * Application base class that calls the matching PKGameSDK method after each of four framework
 * callbacks. The call always comes after super, so the base context and the Application's own
 * setup are in place before the SDK runs.
 */
package com.selrivik.pksuper.protocol.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * Forwards the application's lifecycle to PKGameSDK.
 */
public class PKGameApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Passes the context just attached as well as this.
        PKGameSDK.getInstance().onAppAttachBaseContext(this, base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PKGameSDK.getInstance().onAppOnCreate(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        PKGameSDK.getInstance().onAppOnTerminate(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        PKGameSDK.getInstance().onAppOnConfigurationChanged(this, newConfig);
    }
}
