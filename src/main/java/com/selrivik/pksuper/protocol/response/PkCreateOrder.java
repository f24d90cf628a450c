package com.selrivik.pksuper.protocol.response;

/**
 * The order that the PK server created, handed to the PK channel's pay part.
 */
public class PkCreateOrder {

    private String order_sn;

    public String getOrder_sn() {
        return order_sn;
    }
}
