/*
 * A mutable holder for the role the game reports, passed with a roleType to IChannel.setRoleInfo;
 * it has no logic. All values are Strings, numeric ones such as level, fight value, money and
 * times included, so any number or time format is left to the caller. partyRoleId, partyRoleName,
 * friendList and attach can be set but have no getters here.
 */
package com.dralevex.sdk.beans;

/**
 * The role that the game reports.
 */
public class RoleInfo {

	private String roleId;
	private String roleName;
	/**
	 * Text such as "10", not a number.
	 */
	private String roleLevel;
	private String serverId;
	private String serverName;
	/**
	 * Held as given; no time format is enforced here.
	 */
	private String roleCreateTime;
	/**
	 * Text; nothing here parses or compares it.
	 */
	private String fightValue;
	private String moneyNum;
	private String vip;
	/**
	 * Held as given, like roleCreateTime.
	 */
	private String roleLevelTime;
	private String partyId;
	private String partyName;
	private String partyRoleId;
	private String partyRoleName;
	private String gender;
	private String professionId;
	private String profession;
	/**
	 * A single String, so any list has to be encoded by the caller.
	 */
	private String friendList;
	/**
	 * Setter only; nothing here reads it back.
	 */
	private String attach;

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getRoleCreateTime() {
		return roleCreateTime;
	}

	public void setRoleCreateTime(String roleCreateTime) {
		this.roleCreateTime = roleCreateTime;
	}

	public String getFightValue() {
		return fightValue;
	}

	public void setFightValue(String fightValue) {
		this.fightValue = fightValue;
	}

	public String getMoneyNum() {
		return moneyNum;
	}

	public void setMoneyNum(String moneyNum) {
		this.moneyNum = moneyNum;
	}

	public String getVip() {
		return vip;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	public String getRoleLevelTime() {
		return roleLevelTime;
	}

	public void setRoleLevelTime(String roleLevelTime) {
		this.roleLevelTime = roleLevelTime;
	}

	public String getPartyId() {
		return partyId;
	}

	public void setPartyId(String partyId) {
		this.partyId = partyId;
	}

	public String getPartyName() {
		return partyName;
	}

	public void setPartyName(String partyName) {
		this.partyName = partyName;
	}

	public void setPartyRoleId(String partyRoleId) {
		this.partyRoleId = partyRoleId;
	}

	public void setPartyRoleName(String partyRoleName) {
		this.partyRoleName = partyRoleName;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getProfessionId() {
		return professionId;
	}

	public void setProfessionId(String professionId) {
		this.professionId = professionId;
	}

	public String getProfession() {
		return profession;
	}

	public void setProfession(String profession) {
		this.profession = profession;
	}

	public void setFriendList(String friendList) {
		this.friendList = friendList;
	}

	public void setAttach(String attach) {
		this.attach = attach;
	}
}
