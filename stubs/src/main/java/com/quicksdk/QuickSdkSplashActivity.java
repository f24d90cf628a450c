/* Stand-in for a part of the QuickSDK host program, which loads this plug-in and is not served here; not the host itself. */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

/** The host's splash activity: startSplash goes on with the game's start, which here closes the splash. */
public class QuickSdkSplashActivity extends Activity {

    public void startSplash() {
        Log.d("QuickSDK", "startSplash");
        finish();
    }
}
