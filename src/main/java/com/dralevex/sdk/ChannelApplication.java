/*
 * Application class for the channel; all of its behaviour comes from PKGameApplication.
 */
package com.dralevex.sdk;

import com.selrivik.pksuper.protocol.sdk.PKGameApplication;

public class ChannelApplication extends PKGameApplication {
}
