package com.selrivik.pksuper.protocol.model.icallback;

import com.selrivik.pksuper.protocol.request.PKReportRoleInfo;

/** The PK channel's role report part. */
public interface IPkSubmit {

    void onSubmit(PKReportRoleInfo roleInfo);
}
