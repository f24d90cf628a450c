/* Stand-in for the PK channel SDK part named in pk_config.json; not the channel SDK itself. */
package com.selrivik.pksuper.channel;

import com.selrivik.pksuper.protocol.model.icallback.IPkSubmit;
import com.selrivik.pksuper.protocol.request.PKReportRoleInfo;
import com.selrivik.pksuper.protocol.utils.PKLog;

/** Role report: only logs the role. */
public class PkChannelSubmit implements IPkSubmit {

    @Override
    public void onSubmit(PKReportRoleInfo roleInfo) {
        PKLog.w("PkChannelSubmit", "role " + roleInfo.getRole_id() + " reported");
    }
}
