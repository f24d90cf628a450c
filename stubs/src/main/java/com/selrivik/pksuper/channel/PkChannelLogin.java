/* Stand-in for the PK channel SDK part named in pk_config.json; not the channel SDK itself. */
package com.selrivik.pksuper.channel;

import com.selrivik.pksuper.protocol.model.icallback.IPkLogin;
import com.selrivik.pksuper.protocol.request.PKLoginInfo;
import com.selrivik.pksuper.protocol.sdk.PKGameSDK;
import com.selrivik.pksuper.protocol.utils.PkGameManager;

/** Sign-in: no account page; a test account is signed in at once. */
public class PkChannelLogin implements IPkLogin {

    @Override
    public void onLogin() {
        PKLoginInfo loginInfo = new PKLoginInfo();
        loginInfo.setUser_name("pk_test_user");
        PKGameSDK.getInstance().setLoginState(PkGameManager.getInstance().getContext(), true, loginInfo);
    }
}
