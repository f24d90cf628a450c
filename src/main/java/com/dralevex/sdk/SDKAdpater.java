/*
 * Bridges the MultiSDK layer to the PKGameSDK channel SDK through a lazily created singleton. init
 * registers one callback object whose handlers turn SDK result codes into MultiSDK success or
 * failure calls. login, pay, role reporting and logout then call into PKGameSDK, and their results
 * come back through that callback. isInit, set by the init callback, gates login, and the order
 * fields written by pay are read back when the pay result arrives. exit and fcm are handled
 * locally without calling PKGameSDK.
 */
package com.dralevex.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.selrivik.pksuper.protocol.request.PKPayInfo;
import com.selrivik.pksuper.protocol.request.PKReportRoleInfo;
import com.selrivik.pksuper.protocol.response.PkUserInfo;
import com.selrivik.pksuper.protocol.sdk.IPKGameCallBack;
import com.selrivik.pksuper.protocol.sdk.PKGameSDK;
import com.selrivik.pksuper.protocol.utils.PKLog;
import com.dralevex.sdk.beans.FcmInfo;
import com.dralevex.sdk.beans.OrderInfo;
import com.dralevex.sdk.beans.RoleInfo;
import com.dralevex.sdk.beans.UserInfo;
import com.dralevex.sdk.interfaces.IApiCallback;
import com.dralevex.sdk.interfaces.IFcmCallback;
import com.dralevex.sdk.utils.ChannelConfigInfo;
import com.dralevex.sdk.utils.SDKUtils;

import java.util.HashMap;
import java.util.Map;

public class SDKAdpater {

	/**
	 * Activity given to init; it is stored, but only read there to load the channel config.
	 */
	Activity mContext;
	private static SDKAdpater adpater;
	private ChannelConfigInfo configInfo;
	
	/**
	 * Becomes true only when the SDK reports init code 1 and is never reset to false; login checks
	 * it before calling the SDK.
	 */
	private boolean isInit = false;
	
	/**
	 * Created when the singleton is constructed, so it posts to the looper of whichever thread
	 * first calls getInstance; login's retries run on it.
	 */
	private Handler mHandler = new Handler();
	
	/** 需要返回给渠道 */
	private String orderId;
	/**
	 * orderId, cpOrderId and ext hold the latest pay() order so onPayState can report it. A second
	 * pay before the result overwrites them.
	 */
	private String cpOrderId;
	private String ext;
	
	/**
	 * Creates the single instance on the first call and returns that same instance afterwards.
	 */
	public static SDKAdpater getInstance() {
		if (adpater == null) {
			adpater = new SDKAdpater();
		}
		return adpater;
	}
	
	public void init(final Activity context) {
		Log.i("MultiSDK", "外部调用初始化====");
		this.mContext = context;
		MultiSDK.getInstance().setIsSupportExitDialog(true);

		// The app id is read once and captured by the logout callback, which compares it with a
		// fixed value to choose between exiting and logging out.
		final String gid_8u = MultiSDK.getInstance().getClientParamsInfo().getAppid();
		
		configInfo = SDKUtils.getChannelConfigInfo(mContext);
		// All later SDK results, for init, login, pay and logout, come back through this one
		// callback object.
		PKGameSDK.getInstance().init(context, new IPKGameCallBack() {
			
			@Override
			public void onInitState(int code, String msg) {
				PKLog.w("MainActivity onInitState ", "code : " + code + "   msg : " + msg);
				// Only code 1 counts as success; any other code reports failure with the SDK
				// message and does not set isInit.
				if (code == 1) {
					MultiSDK.getInstance().onInitSuccess();
					isInit = true;
					showLog("初始化成功");
				}  else{
					MultiSDK.getInstance().onInitFailed(msg);
					showLog("初始化失败");
				}
			}

			@Override
			public void LoginState(int code, PkUserInfo loginInfo) {
				PKLog.w("MainActivity LoginState ", "code : " + code + "   loginInfo : " + loginInfo.toString());
				// On code 1000 the SDK user id and token become mem_id and user_token for
				// sdkLogin, which completes the MultiSDK login; any other code is reported as a
				// failure with the code as text, e.g. 1001 becomes "1001".
				if (code == 1000) {
					Map<String, String> params = new HashMap<String, String>();
					params.put("mem_id", loginInfo.getPublish_user_id());
					params.put("user_token", loginInfo.getCp_user_token());
					sdkLogin(params, context);
					showLog("登陆成功");
				} else{
					MultiSDK.getInstance().onLoginFailed(code + "");
					showLog("登陆失败");
				}
			}

			@Override
			public void onPayState(int code) {
				PKLog.w("MainActivity onPayState ", "code : " + code);
				
				// Code 2000 means success; the result carries no order data, so the ids saved by
				// the latest pay() are reported.
				if (code == 2000) {
					MultiSDK.getInstance().onPaySuccess(orderId, cpOrderId, ext);
					showLog("支付成功");
				}else{
					MultiSDK.getInstance().onPayFailed(cpOrderId, code + "");
					showLog("支付失败");
				}
				
			}

			@Override
			public void onLogout(int code) {
				// Code 3000 is a successful logout; when the app id equals "10962" it is reported
				// as an exit and the process is killed instead of logging out.
				if (code == 3000) {
					if ("10962".equals(gid_8u)){
						// 直接退出游戏
						showLog("直接退出");
						MultiSDK.getInstance().onExitSuccess();
						android.os.Process.killProcess(android.os.Process.myPid());
					}else{
						//登出操作
						showLog("登出成功");
						MultiSDK.getInstance().onLogoutSuccess();
					}
				}else{
					MultiSDK.getInstance().onLogoutFailed("注销失败"+code);
				}
			}
		});
	}

	
	/**
	 * If init has not finished, login is retried at most twice on mHandler: once after 1000 ms
	 * and, if still not ready, once more 2800 ms later (about 3.8 s after the call); after that it
	 * only logs, and this path gives MultiSDK no login result.
	 */
	public void login(Activity context) {
		Log.i("MultiSDK", "外部调用登录====");
		if (isInit) {
			PKGameSDK.getInstance().login();
			return;
		}
		
		showLog("初始化尚未完成");
		
		// 初始化未完成时稍后重试两次
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				if (isInit) {
					PKGameSDK.getInstance().login();
				}else{
					mHandler.postDelayed(new Runnable() {
						
						@Override
						public void run() {
							if (isInit) {
								PKGameSDK.getInstance().login();
							}else{
								showLog("初始化尚未完成");
							}
						}
					}, 2800);
					showLog("初始化尚未完成");
				}
				
			}
		}, 1000);
		
	}

	
	public void pay(OrderInfo orderInfo, Activity context) {
        Log.i("MultiSDK", "orderInfo.getMoney():" + orderInfo.getMoney());
		// Money is parsed as a float, e.g. "6.00" gives 6.0; text that is not a number throws
		// NumberFormatException out of pay.
		float amount = Float.parseFloat(orderInfo.getMoney());
        Log.i("MultiSDK", "amount:" + amount);
		String itemName = orderInfo.getProductName();
		String serverId = orderInfo.getServerId();
		String serverName = orderInfo.getServerName();
		String roleId = orderInfo.getRoleId();
		// Saved before the SDK call so onPayState can report it; the same order id is also sent as
		// both attach and cp_order_sn.
		orderId = orderInfo.getOrderId();

		String itemCode = orderInfo.getProductId();
		String roleName = orderInfo.getRoleName();
		// A missing or empty level falls back to "0", and a non-numeric level such as "abc" fails
		// Integer.valueOf and becomes 0, so the SDK always gets an int.
		String level = "0";
		if (orderInfo.getRoleLevel() != null && orderInfo.getRoleLevel().length() > 0) {
			level = orderInfo.getRoleLevel();
		}

		int roleLevel = 0;
		cpOrderId = orderInfo.getCpOrderId();
		ext = orderInfo.getExtString();
		try {
			roleLevel = Integer.valueOf(level);
		} catch (Exception e) {
			roleLevel = 0;
		}
		PKPayInfo payInfo = new PKPayInfo();
		payInfo.setAmount(amount);
		payInfo.setRole_id(roleId);
		payInfo.setAttach(orderId);
		payInfo.setRole_name(roleName);
		payInfo.setProduct_id(itemCode);
		payInfo.setProduct_name(itemName);
		payInfo.setCp_order_sn(orderId);
		payInfo.setZone_id(serverId);
		payInfo.setZone_name(serverName);
		payInfo.setRole_level(roleLevel);
		PKGameSDK.getInstance().pay(context, payInfo);
	}

	public void switchAccount(Activity context) {

	}

	/**
	 * Defaults are filled before reporting: level and vip become "0" when null or empty, money
	 * becomes "0" only when null, and party name becomes "无" only when null, so an empty party
	 * name is sent as empty.
	 */
	public void setRoleInfo(RoleInfo roleInfo, int roleType, Activity context) {
		String serverId = roleInfo.getServerId(); 		// 服务器id
		String serverName = roleInfo.getServerName(); 	// 服务器名称
	
		String roleId = roleInfo.getRoleId(); 		// 角色id
		String roleName = roleInfo.getRoleName(); 		// 角色名
		
		String roleLevel = "0";
		if (roleInfo.getRoleLevel() != null && roleInfo.getRoleLevel().length() > 0) {
			roleLevel = roleInfo.getRoleLevel(); 		// 等级
		}
		
		String vip = "0";
		if (roleInfo.getVip() != null && roleInfo.getVip().length() > 0) {
			vip = roleInfo.getVip(); // vip等级
		}
		String partyName = "无";
		if (roleInfo.getPartyName() != null) {
			partyName = roleInfo.getPartyName();
		}
		
		String moneyNum = "0";
		if (roleInfo.getMoneyNum() != null) {
			moneyNum = roleInfo.getMoneyNum(); // 当前游戏币
		}
		
		
		PKReportRoleInfo reportRoleInfo = new PKReportRoleInfo();
		reportRoleInfo.setRole_id(roleId);
		reportRoleInfo.setRole_name(roleName);
		reportRoleInfo.setRole_level(roleLevel);
		reportRoleInfo.setZone_id(serverId);
		reportRoleInfo.setZone_name(serverName);
		reportRoleInfo.setBalance(moneyNum);
		reportRoleInfo.setVip(vip);
		reportRoleInfo.setParty_name(partyName);
		// attach is always this fixed text, not a value taken from roleInfo.
		reportRoleInfo.setAttach("附加元数据");
		PKGameSDK.getInstance().submitRoleInfo(context, reportRoleInfo);
	}

	/**
	 * Only asks the SDK to log out; the result arrives through the onLogout handler registered in
	 * init.
	 */
	public void logout(Activity context) {
		Log.i("MultiSDK", "外部调用登出====");
		PKGameSDK.getInstance().onGameLogout();
	}

	public void showFloatWindow(Activity context) {

	}

	public void hideFloatWindow(Activity context) {

	}

	/**
	 * Confirming reports the exit to MultiSDK first, since killing the process ends everything
	 * after it; cancel passes no listener and just closes the dialog.
	 */
	public void exit(Activity context) {
		
		Log.i("MultiSDK", "调用退出接口====");
		new AlertDialog.Builder(context).setTitle("退出").setMessage("是否退出游戏?")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						MultiSDK.getInstance().onExitSuccess();

						android.os.Process.killProcess(android.os.Process.myPid());
					}
				}).setNegativeButton("取消", null).show();
		
	}
    
	/**
	 * Answers at once without asking the SDK: age 0, real name false, game may resume, and the uid
	 * of MultiSDK's current user, so getUserInfo must already hold a user.
	 */
	public void fcm(IFcmCallback callback, Activity context) {
		FcmInfo fcmInfo = new FcmInfo();
		fcmInfo.setAge(0);
		fcmInfo.setExt("");
		fcmInfo.setRealName(false);
		fcmInfo.setResumeGame(true);

		fcmInfo.setUid(MultiSDK.getInstance().getUserInfo().getUid());
		callback.onSuccess(fcmInfo);
	}
	
	/**
	 * Every funcType gets the same result: a short toast saying the function is not supported.
	 */
	protected void extendFunction(Activity context, int funcType, Object reverse1, Object reverse2) {
		Toast.makeText(context, "不支持该功能", Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Hands the SDK credentials to MultiSdkChannel for server login; the callback casts the
	 * returned data to UserInfo and reports it to MultiSDK as a successful login.
	 */
	private void sdkLogin(final Map<String, String> params, final Activity context) {
		MultiSdkChannel.getInstance().sdkLogin(params, context, new IApiCallback() {
			
			@Override
			public void doSucess(Object data) {
				UserInfo userInfo = (UserInfo)data;
				MultiSDK.getInstance().onLoginSuccess(userInfo);
			}
		});
	}

    private void showLog(String oper) {
        Log.i("MultiSDK", oper);
    }

	
}
