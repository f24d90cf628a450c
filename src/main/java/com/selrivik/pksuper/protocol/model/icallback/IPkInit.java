package com.selrivik.pksuper.protocol.model.icallback;

/** The PK channel's init part; it reports through PKGameSDK.setInitState. */
public interface IPkInit {

    void onInit();
}
