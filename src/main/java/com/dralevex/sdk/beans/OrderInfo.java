/*
 * A mutable holder for one order; nothing here checks or converts its values.
 * MultiSdkChannel.createOrder sends uid, appId, cpOrderId, money and productId to the server, and
 * Game8USDK.pay then writes the returned 8U id into orderId before the channel's pay runs. Every
 * field is a String, amounts included.
 */
package com.dralevex.sdk.beans;

/**
 * An order of the game; orderId is the 8U order id that Game8USDK.pay sets.
 */
public class OrderInfo {

	private String uid;
	private String appId;
	private String serverId;
	private String serverName;
	private String roleId;
	private String roleName;
	private String roleLevel;
	/**
	 * Also the id passed to MultiSDK.onPayFailed, both when the order request fails and when the
	 * channel's pay throws.
	 */
	private String cpOrderId;
	/**
	 * Sent to the server as the text it holds; no number is parsed here.
	 */
	private String money;
	private String productId;
	private String productName;
	private String productDesc;
	/**
	 * count, quantifier and time have setters but no getters, so no code here reads them back.
	 */
	private String count;
	private String quantifier;
	private String time;
	private String extString;
	/**
	 * Null until the order request succeeds and Game8USDK.pay sets it.
	 */
	private String orderId;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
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

	public String getCpOrderId() {
		return cpOrderId;
	}

	public void setCpOrderId(String cpOrderId) {
		this.cpOrderId = cpOrderId;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductDesc() {
		return productDesc;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setQuantifier(String quantifier) {
		this.quantifier = quantifier;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getExtString() {
		return extString;
	}

	public void setExtString(String extString) {
		this.extString = extString;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
}
