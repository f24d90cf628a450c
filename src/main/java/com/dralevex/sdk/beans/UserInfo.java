package com.dralevex.sdk.beans;

/**
 * The user that the 8U server signed in.
 */
public class UserInfo {

	private String uid;
	private String token;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
