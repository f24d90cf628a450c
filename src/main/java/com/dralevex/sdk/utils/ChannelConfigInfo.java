package com.dralevex.sdk.utils;

/**
 * The 8U appid and the 8U server's base URL.
 */
public class ChannelConfigInfo {

	private String appid;
	private String server_url;

	public String getAppid() {
		return appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public String getServerUrl() {
		return server_url;
	}
}
