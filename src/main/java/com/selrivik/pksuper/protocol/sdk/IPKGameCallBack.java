/*
 * Four result callbacks, each with an int code; init also carries a message and login the
 * signed-in PkUserInfo.
 */
package com.selrivik.pksuper.protocol.sdk;

import com.selrivik.pksuper.protocol.response.PkUserInfo;

/**
 * Results of PKGameSDK: init 1/0, login 1000/1001, pay 2000/2001, logout 3000/3001.
 */
public interface IPKGameCallBack {

    void onInitState(int code, String msg);

    void LoginState(int code, PkUserInfo userInfo);

    void onPayState(int code);

    void onLogout(int code);
}
