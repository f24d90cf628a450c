package com.selrivik.pksuper.protocol.model.icallback;

/** The PK channel's login part; it reports through PKGameSDK.setLoginState. */
public interface IPkLogin {

    void onLogin();
}
