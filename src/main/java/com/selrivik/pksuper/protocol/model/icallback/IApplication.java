/*
 * Four application lifecycle callbacks; each receives the Application next to the Android
 * callback's own arguments, so a channel part can act on it.
 */
package com.selrivik.pksuper.protocol.model.icallback;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/** The PK channel's application part. */
public interface IApplication {

    void onCreate(Application application);

    void onAttachBaseContext(Context context, Application application);

    void onTerminate(Application application);

    void onConfigurationChanged(Configuration newConfig, Application application);
}
