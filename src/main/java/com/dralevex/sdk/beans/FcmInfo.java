/*
 * A plain holder for the user's real-name (fcm) answer that IFcmCallback.onSuccess receives; it
 * has no logic, and fields not set stay at null, false or 0.
 */
package com.dralevex.sdk.beans;

/**
 * The real-name (fcm) state of the user.
 */
public class FcmInfo {

	private String uid;
	private boolean realName;
	/**
	 * 0 until set.
	 */
	private int age;
	private boolean resumeGame;
	private String ext;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public boolean getRealName() {
		return realName;
	}

	public void setRealName(boolean realName) {
		this.realName = realName;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public boolean getResumeGame() {
		return resumeGame;
	}

	public void setResumeGame(boolean resumeGame) {
		this.resumeGame = resumeGame;
	}

	public String getExt() {
		return ext;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}
}
