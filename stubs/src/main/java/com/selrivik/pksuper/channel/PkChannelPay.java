/* Stand-in for the PK channel SDK part named in pk_config.json; not the channel SDK itself. */
package com.selrivik.pksuper.channel;

import com.selrivik.pksuper.protocol.model.icallback.IPkPay;
import com.selrivik.pksuper.protocol.response.PkCreateOrder;
import com.selrivik.pksuper.protocol.sdk.PKGameSDK;
import com.selrivik.pksuper.protocol.utils.PKLog;

/** Billing: no payment can be made here, so every order answers unpaid. */
public class PkChannelPay implements IPkPay {

    @Override
    public void onPay(PkCreateOrder order) {
        PKLog.w("PkChannelPay", "order " + order.getOrder_sn() + " not paid");
        PKGameSDK.getInstance().setPayState(false);
    }
}
