/* Stand-in for the PK channel SDK part named in pk_config.json; not the channel SDK itself. */
package com.selrivik.pksuper.channel;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.selrivik.pksuper.protocol.model.icallback.IApplication;
import com.selrivik.pksuper.protocol.utils.PKLog;

/** Application part: only logs the calls. */
public class PkChannelApplication implements IApplication {

    @Override
    public void onCreate(Application application) {
        PKLog.w("PkChannelApplication", "onCreate");
    }

    @Override
    public void onAttachBaseContext(Context context, Application application) {
        PKLog.w("PkChannelApplication", "onAttachBaseContext");
    }

    @Override
    public void onTerminate(Application application) {
        PKLog.w("PkChannelApplication", "onTerminate");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig, Application application) {
        PKLog.w("PkChannelApplication", "onConfigurationChanged");
    }
}
