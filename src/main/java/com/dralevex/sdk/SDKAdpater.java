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

/**
 * Bridges MultiSDK calls to PKGameSDK and maps the numeric result codes from PKGameSDK back onto
 * MultiSDK callbacks.
 */
public class SDKAdpater {

	Activity mContext;
	private static SDKAdpater adpater;
	private ChannelConfigInfo configInfo;
	
	/**
	 * Set only by a successful init callback. Login checks it before calling PKGameSDK.
	 */
	private boolean isInit = false;
	
	private Handler mHandler = new Handler();
	
	/** 需要返回给渠道 */
	private String orderId;
	/**
	 * orderId, cpOredrId and ext hold the latest pay() order so onPayState can report it. A second
	 * pay before the result overwrites them.
	 */
	private String cpOredrId;
	private String ext;
	
	/**
	 * Lazily creates one shared instance on first call.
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

		// Read once before init so the logout callback can compare against it.
		final String gid_8u = MultiSDK.getInstance().getClientParamsInfo().getAppid();
		
		configInfo = SDKUtils.getChannelConfigInfo(mContext);
		PKGameSDK.getInstance().init(context, new IPKGameCallBack() {
			
			@Override
			public void onInitState(int code, String msg) {
				PKLog.w("MainActivity onInitState ", "code : " + code + "   msg : " + msg);
				// Only code 1 means init succeeded. Any other code is reported as a failure
				// carrying the SDK message.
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
				// Only 1000 counts as success. The publish user id and CP token are passed to
				// sdkLogin as mem_id and user_token, and MultiSDK hears of success only after
				// that.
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
				
				// Only 2000 is success. A failure reports the raw code as its reason, e.g. "2001".
				if (code == 2000) {
					MultiSDK.getInstance().onPaySuccess(orderId, cpOredrId, ext);
					showLog("支付成功");
				}else{
					MultiSDK.getInstance().onPayFailed(cpOredrId, code + "");
					showLog("支付失败");
				}
				
			}

			@Override
			public void onLogout(int code) {
				// Only 3000 is a completed logout. For appid "10962" it reports exit and kills the
				// process instead of reporting a logout.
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

	
	public void login(Activity context) {
		Log.i("MultiSDK", "外部调用登录====");
		if (isInit) {
			PKGameSDK.getInstance().login();
			return;
		}
		
		// If init is not done, login is retried about 1 s later and again 2.8 s after that. If
		// still not ready, the request is dropped with only a log.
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
		// Money must parse as a float, e.g. "6.00" gives 6.0. A non-numeric string throws
		// NumberFormatException here.
		float amount = Float.parseFloat(orderInfo.getMoney());
        Log.i("MultiSDK", "amount:" + amount);
		String itemName = orderInfo.getProductName();
		String addn1 = orderInfo.getServerId();
		String addn4 = orderInfo.getServerName();
		String addn2 = orderInfo.getRoleId();
		String addn3 = orderInfo.getUid();
		orderId = orderInfo.getOrderId();

		String itemCode = orderInfo.getProductId();
		String itemDetail = "";
		if (orderInfo.getProductDesc() != null) {
			itemDetail = orderInfo.getProductDesc();
		}
		
		// The same order id is sent as both attach and cp_order_sn.
		String vorderId = orderId;
		String addn5 = orderInfo.getRoleName();
		String addn6 = "0";
		if (orderInfo.getRoleLevel() != null && orderInfo.getRoleLevel().length() > 0) {
			addn6 = orderInfo.getRoleLevel();
		}

		int roleLevel = 0;
		cpOredrId = orderInfo.getCpOrderId();
		ext = orderInfo.getExtString();
		// A non-numeric level such as "Lv10" falls back to 0. A null or empty level already became
		// "0" above.
		try {
			roleLevel = Integer.valueOf(addn6);
		} catch (Exception e) {
			roleLevel = 0;
		}
		PKPayInfo payInfo = new PKPayInfo();
		payInfo.setAmount(amount);
		payInfo.setRole_id(addn2);
		payInfo.setAttach(vorderId);
		payInfo.setRole_name(addn5);
		payInfo.setProduct_id(itemCode);
		payInfo.setProduct_name(itemName);
		payInfo.setCp_order_sn(vorderId);
		payInfo.setZone_id(addn1);
		payInfo.setZone_name(addn4);
		payInfo.setRole_level(roleLevel);
		PKGameSDK.getInstance().pay(context, payInfo);
	}

	public void switchAccount(Activity context) {

	}

	public void setRoleInfo(RoleInfo roleInfo, int roleType, Activity context) {
		String addn1 = roleInfo.getServerId(); 		// 服务器id
		String addn4 = roleInfo.getServerName(); 	// 服务器名称
	
		String addn2 = roleInfo.getRoleId(); 		// 角色id
		String addn5 = roleInfo.getRoleName(); 		// 角色名
		
		// Null or empty level and vip are sent as "0", a null party name as "无", and a null
		// balance as "0".
		String addn6 = "0";
		if (roleInfo.getRoleLevel() != null && roleInfo.getRoleLevel().length() > 0) {
			addn6 = roleInfo.getRoleLevel(); 		// 等级
		}
		
		String vip = "0";
		if (roleInfo.getVip() != null && roleInfo.getVip().length() > 0) {
			vip = roleInfo.getVip(); // vip等级
		}
		if (roleInfo.getGender() != null) {
			roleInfo.getGender();
		}
		if (roleInfo.getProfessionId() != null) {
			roleInfo.getProfessionId();
		}
		String careername = "0";
		if (roleInfo.getProfession() != null) {
			careername = roleInfo.getProfession();
		}
		if (roleInfo.getPartyId() != null) {
			roleInfo.getPartyId();
		}
		String partyName = "无";
		if (roleInfo.getPartyName() != null) {
			partyName = roleInfo.getPartyName();
		}
		// 角色创建时间
		if (roleInfo.getRoleCreateTime() != null) {
			roleInfo.getRoleCreateTime();
		} else {
			String.valueOf(System.currentTimeMillis() / 1000);
		}
		// 等级变化时间
		if (roleInfo.getRoleLevelTime() != null) {
			roleInfo.getRoleLevelTime();
		} else {
			String.valueOf(System.currentTimeMillis() / 1000);
		}
		
		String moneyNum = "0";
		if (roleInfo.getMoneyNum() != null) {
			moneyNum = roleInfo.getMoneyNum(); // 当前游戏币
		}

		if (roleInfo.getFightValue() != null) {
			roleInfo.getFightValue();// 角色战斗力
		}
		
		
		PKReportRoleInfo roleInf = new PKReportRoleInfo();
		roleInf.setRole_id(addn2);
		roleInf.setRole_name(addn5);
		roleInf.setRole_level(addn6);
		roleInf.setZone_id(addn1);
		roleInf.setZone_name(addn4);
		roleInf.setBalance(moneyNum);
		roleInf.setVip(vip);
		roleInf.setParty_name(partyName);
		roleInf.setAttach("附加元数据");
		PKGameSDK.getInstance().submitRoleInfo(context, roleInf);
	}

	public void logout(Activity context) {
		Log.i("MultiSDK", "外部调用登出====");
		PKGameSDK.getInstance().onGameLogout();
	}

	public void showFloatWindow(Activity context) {

	}

	public void hideFloatWindow(Activity context) {

	}

	public void exit(Activity context) {
		
		Log.i("MultiSDK", "调用退出接口====");
		// Confirming reports exit to MultiSDK first and then kills the process. Cancel only closes
		// the dialog.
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
	 * Answers with a fixed result without asking PKGameSDK: age 0, not real-name verified, and the
	 * game may resume.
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
	 * Every function type gets the same unsupported toast.
	 */
	protected void extendFunction(Activity context, int funcType, Object reverse1, Object reverse2) {
		Toast.makeText(context, "不支持该功能", Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * MultiSDK login success fires only from doSucess. The data must be a UserInfo, or the cast
	 * throws ClassCastException.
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
