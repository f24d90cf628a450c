/* Stand-in for a part of the QuickSDK host program, which loads this plug-in and is not served here; not the host itself. */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

/** Passes data on to the host's plugins; the host's plugins are not here, so it only logs the call. */
public class Extend {

    private static final Extend instance = new Extend();

    public static Extend getInstance() {
        return instance;
    }

    public void callPlugin(Activity activity, int pluginCode, Object data) {
        Log.d("QuickSDK", "callPlugin " + pluginCode + " " + data);
    }
}
