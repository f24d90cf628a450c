package com.selrivik.pksuper.protocol.response;

/**
 * The user that the PK server signed in.
 */
public class PkUserInfo {

    private String publish_user_id;
    private String cp_user_token;

    public String getPublish_user_id() {
        return publish_user_id;
    }

    public String getCp_user_token() {
        return cp_user_token;
    }
}
