package com.selrivik.pksuper.protocol.request;

/**
 * The account that the PK channel's login part signed in, sent to the PK server.
 */
public class PKLoginInfo {

    private String user_name;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
