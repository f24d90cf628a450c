package com.selrivik.pksuper.protocol.model.icallback;

import com.selrivik.pksuper.protocol.response.PkCreateOrder;

/** The PK channel's pay part; it reports through PKGameSDK.setPayState. */
public interface IPkPay {

    void onPay(PkCreateOrder order);
}
