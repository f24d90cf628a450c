package com.selrivik.pksuper.protocol.model;

/**
 * Class names of the PK channel parts, read from pk_config.json.
 */
public class PkModeBean {

    private String init_pk;
    private String login_pk;
    private String submit_pk;
    private String pay_pk;

    public String getInit_pk() {
        return init_pk;
    }

    public String getLogin_pk() {
        return login_pk;
    }

    public String getSubmit_pk() {
        return submit_pk;
    }

    public String getPay_pk() {
        return pay_pk;
    }
}
