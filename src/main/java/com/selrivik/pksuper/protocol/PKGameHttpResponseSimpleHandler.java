package com.selrivik.pksuper.protocol;

import com.selrivik.pksuper.protocol.utils.PKLog;

/**
 * Receives the answer of one PKGameSdkEngine request on the main thread. The base methods only log.
 */
public class PKGameHttpResponseSimpleHandler {

    public void onAsyncResponseSuccess(int flag, PKGameResponseResult response) {
        PKLog.w("PKGameHttp", "flag : " + flag + "   state : " + response.getState() + "   msg : " + response.getStateMessage());
    }

    public void onAsyncException(int flag, Exception ex) {
        PKLog.e("PKGameHttp", "flag : " + flag + "   exception : " + ex);
    }
}
