package com.selrivik.pksuper.protocol.utils;

import android.content.Context;

/**
 * Holds the context given to PKGameSDK and the publish token of the signed-in user.
 */
public class PkGameManager {

    private static PkGameManager mInstance;

    private Context context;
    private String token = "";

    public static synchronized PkGameManager getInstance() {
        if (mInstance == null) {
            mInstance = new PkGameManager();
        }
        return mInstance;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
