package com.evnetix.gamesdk.inner;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds the handler on the main thread that download progress messages go to.
 */
public class InnerSdkManager {

    private static InnerSdkManager instance;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized InnerSdkManager getInstance() {
        if (instance == null) {
            instance = new InnerSdkManager();
        }
        return instance;
    }
}
