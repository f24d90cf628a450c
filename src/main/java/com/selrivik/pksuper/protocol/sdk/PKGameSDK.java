/*
 * Serves as a single entry point through which a game runs init, login, role reporting, payment
 * and Application/Activity lifecycle forwarding. Each step is handed to IPkInit, IPkLogin,
 * IPkSubmit, IPkPay or IApplication objects, which are looked up by class name, and results go
 * back to the game's IPKGameCallBack. init() reads pk_config.json and fetches server init info
 * through PKGameSdkEngine. It then loads the implementations and calls IPkInit.onInit. The public
 * set*State methods turn success flags into the numeric codes the callback receives. The lifecycle
 * hooks write marker strings into a shared PKCheckLifeCycleBean, and pay() inspects those markers
 * before it creates an order.
 */
package com.selrivik.pksuper.protocol.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.selrivik.pksuper.protocol.PKGameHttpResponseSimpleHandler;
import com.selrivik.pksuper.protocol.PKGameResponseResult;
import com.selrivik.pksuper.protocol.bean.PKCheckLifeCycleBean;
import com.selrivik.pksuper.protocol.model.PkModeBean;
import com.selrivik.pksuper.protocol.model.icallback.IApplication;
import com.selrivik.pksuper.protocol.model.icallback.IPkInit;
import com.selrivik.pksuper.protocol.model.icallback.IPkLogin;
import com.selrivik.pksuper.protocol.model.icallback.IPkPay;
import com.selrivik.pksuper.protocol.model.icallback.IPkSubmit;
import com.selrivik.pksuper.protocol.request.PKLoginInfo;
import com.selrivik.pksuper.protocol.request.PKPayInfo;
import com.selrivik.pksuper.protocol.request.PKReportRoleInfo;
import com.selrivik.pksuper.protocol.response.PKInitInfo;
import com.selrivik.pksuper.protocol.response.PkCreateOrder;
import com.selrivik.pksuper.protocol.response.PkUserInfo;
import com.selrivik.pksuper.protocol.utils.AssetsUtils;
import com.selrivik.pksuper.protocol.utils.PKLog;
import com.selrivik.pksuper.protocol.utils.PkGameManager;
import com.selrivik.pksuper.protocol.utils.PkToastUtils;
import com.selrivik.pksuper.protocol.utils.PkUtils;

/**
 * desc PK游戏SDK接入
 */
public final class PKGameSDK {

    private static final String TAG = PKGameSDK.class.getSimpleName();

    /**静态变量mInstance用来接收本类的实例化对象*/
    private static PKGameSDK mInstance;

    /**
     * Changed only by setInitState, which leaves it untouched while gameCallBack is null. login()
     * reads it to choose between starting login and re-running init.
     */
    private boolean initState;

    /**
     * Filled reflectively by initSdk from the names in modelPName. Any of these four can stay
     * null, so each use below checks for null first.
     */
    private IPkInit iPkInit;
    private IPkLogin iPkLogin;
    private IPkSubmit iPkSubmit;
    private IPkPay iPkPay;

    private Context context;
    private IApplication iApplication;
    private PKInitInfo initInfo;
    /**
     * Doubles as the "already loaded" flag for checkModel. Once set, the reflective lookup in
     * initSdk is not repeated.
     */
    private PkModeBean modelPName;
    private IPKGameCallBack gameCallBack;
    /**生命周期实体类*/
    private PKCheckLifeCycleBean checkLifeCycleBean = new PKCheckLifeCycleBean();
    /**Activity生命周期监听*/
    private IPKGameActivityListener mActivityListener;

    /**供外部调用的方法，用来给本sdk添加activity的监听*/
    public void setActivityListener(IPKGameActivityListener mListener) {
        // Most Activity hooks below forward here only when a listener is set. With no listener
        // they still record their lifecycle marker.
        this.mActivityListener = mListener;
    }

    /**创建实例化对象*/
    private synchronized static void newInstance() {
        // The null check inside this synchronized method keeps a second instance from being
        // created if two threads get past the unsynchronized-looking check in getInstance.
        if (mInstance == null) {
            mInstance = new PKGameSDK();
        }
    }

    /**
     * 对外开放方法，获取sdk的实例化对象
     * @return mInstance
     * */
    public static synchronized PKGameSDK getInstance() {
        if (mInstance == null) {
            newInstance();
        }
        return mInstance;
    }

    public void setInitInfo(PKInitInfo initInfo) {
        this.initInfo = initInfo;
    }

    public PKInitInfo getInitInfo() {
        // The null case returns a fresh PKInitInfo that is never stored. Before init info arrives,
        // callers such as pay() see default values rather than a null.
        return this.initInfo != null ? this.initInfo : new PKInitInfo();
    }

    /**
     *初始化
     * @param context 布局activity
     * @param callBack 回调的接口方法
     */
    public void init(Context context, IPKGameCallBack callBack) {
        // If either argument is null, init only logs an error. No callback fires, because
        // gameCallBack is never assigned.
        if (context != null && callBack != null) {
            this.context = context;
            // The context goes to PkGameManager and the config asset is read before the network
            // request. This is the same pair of steps initApplication performs.
            PkGameManager.getInstance().setContext(context);
            AssetsUtils.readAssetsJson(context, "pk_config.json");
            gameCallBack = callBack;
            PKGameSdkEngine.getInstance().getInitInfo(new PKGameHttpResponseSimpleHandler() {
                @Override
                public void onAsyncResponseSuccess(int flag, PKGameResponseResult response) {
                    super.onAsyncResponseSuccess(flag, response);
                    if (response.isSuccess()) {
                        // checkModel must run after init info is stored and before init(). init()
                        // needs the iPkInit field that checkModel fills on its first call.
                        PKGameSDK.this.setInitInfo(response.parseDataObject(PKInitInfo.class));
                        checkModel(context);
                        PKGameSDK.this.init();
                    } else {
                        PkToastUtils.showToast(context, response.getStateMessage());
                        // On a failed response the game gets onInitState(0, message) and initState
                        // becomes false. A transport exception takes the same path with the
                        // exception message.
                        PKGameSDK.this.setInitState(false, response.getStateMessage());
                    }
                }

                @Override
                public void onAsyncException(int flag, Exception ex) {
                    super.onAsyncException(flag, ex);
                    PKGameSDK.this.setInitState(false, ex.getMessage());
                }
            });
        } else {
            PKLog.e("init", "activity or IPKGameCallBack is null");
        }
    }

    /**
     * Only triggers the loaded init implementation. Marking init as successful happens separately,
     * through a call to setInitState(true, ...).
     */
    private void init() {
        if (this.iPkInit != null) {
            this.iPkInit.onInit();
        }
    }

    private void initSdk(Context context) {
        modelPName = PkUtils.getModelPName();
        // The trailing false is passed the same way for all four lookups. Each result is cast to
        // the interface its field expects.
        this.iPkInit = (IPkInit) PkUtils.getObjectByFullPackageName(context, modelPName.getInit_pk(), false);
        this.iPkLogin = (IPkLogin) PkUtils.getObjectByFullPackageName(context, modelPName.getLogin_pk(), false);
        this.iPkSubmit = (IPkSubmit) PkUtils.getObjectByFullPackageName(context, modelPName.getSubmit_pk(), false);
        this.iPkPay = (IPkPay) PkUtils.getObjectByFullPackageName(context, modelPName.getPay_pk(), false);
    }

    /**
     * Success maps to onInitState(1, msg) and failure to onInitState(0, msg). initState mirrors
     * the flag only while a game callback exists.
     */
    public void setInitState(boolean isSuc, String msg) {
        if (gameCallBack != null) {
            if (isSuc) {
                initState =true;
                gameCallBack.onInitState(1, msg);
            } else {
                initState=false;
                gameCallBack.onInitState(0, msg);
            }
        }
    }

    /**
     * Success does not report to the game yet. It first verifies the login with the server through
     * questLogin, and only the server's answer produces code 1000. A direct failure reports 1001
     * with an empty PkUserInfo. A null pkLoginInfo makes the call do nothing.
     */
    public void setLoginState(Context context, boolean isSuc, PKLoginInfo pkLoginInfo) {
        if (gameCallBack != null && pkLoginInfo != null) {
            if (isSuc) {
                questLogin(context, pkLoginInfo);
            } else {
                gameCallBack.LoginState(1001, new PkUserInfo());
            }
        }
    }

    /**
     * Payment outcomes map to 2000 on success and 2001 on failure.
     */
    public void setPayState(boolean isSuc) {
        if (gameCallBack != null) {
            if (isSuc) {
                gameCallBack.onPayState(2000);
            } else {
                gameCallBack.onPayState(2001);
            }
        }
    }

    /**
     * Logout outcomes map to 3000 on success and 3001 on failure.
     */
    public void setLogoutState(boolean isSuc) {
        if (gameCallBack != null) {
            if (isSuc) {
                gameCallBack.onLogout(3000);
            } else {
                gameCallBack.onLogout(3001);
            }
        }
    }

    /**
     * Passes a game-initiated logout to the Activity listener only. It does not touch gameCallBack
     * or setLogoutState.
     */
    public void onGameLogout() {
        if (mActivityListener != null) {
            mActivityListener.onGameLogout();
        }
    }

    private void questLogin(Context context, PKLoginInfo loginInfo) {
        PKGameSdkEngine.getInstance().loginInfo(loginInfo, new PKGameHttpResponseSimpleHandler() {
            @Override
            public void onAsyncResponseSuccess(int flag, PKGameResponseResult response) {
                super.onAsyncResponseSuccess(flag, response);
                if (response.isSuccess()) {
                    PkUserInfo userInfo = response.parseDataObject(PkUserInfo.class);
                    if (userInfo != null && gameCallBack != null) {
                        // The publish_token field is read straight from the raw response JSON,
                        // separately from the parsed PkUserInfo. It is stored in PkGameManager
                        // before the game receives code 1000.
                        String publish_token = response.getData().getAsJsonObject().get("publish_token").getAsString();
                        PkGameManager.getInstance().setToken(publish_token);
                        gameCallBack.LoginState(1000, userInfo);
                        return;
                    }
                    // Reached when the server reports success but no PkUserInfo could be parsed,
                    // or when gameCallBack is gone. It shows the server message and reports
                    // failure.
                    PkToastUtils.showToast(context, response.getStateMessage());
                    // Every failure path passes a new non-null PKLoginInfo. That gets past
                    // setLoginState's null guard and yields code 1001.
                    setLoginState(context, false, new PKLoginInfo());
                    return;
                }
                PkToastUtils.showToast(context, response.getStateMessage());
                setLoginState(context, false, new PKLoginInfo());
            }

            @Override
            public void onAsyncException(int flag, Exception ex) {
                super.onAsyncException(flag, ex);
                // A transport exception shows no toast. It only reports login failure code 1001 to
                // the game.
                setLoginState(context, false, new PKLoginInfo());
            }
        });
    }

    /**提交角色信息 */
    public void submitRoleInfo(final Context context, final PKReportRoleInfo roleInfo) {
        // Each check throws NullPointerException, including when a string field is present but
        // empty. For example, a role_id of "" is rejected the same way as a missing one.
        if (roleInfo == null) {
            throw new NullPointerException("roleInfo is null");
        }
        if (TextUtils.isEmpty(roleInfo.getRole_id())) {
            throw new NullPointerException("Role_id is null");
        }
        if (TextUtils.isEmpty(roleInfo.getRole_level())) {
            throw new NullPointerException("Role_level is null");
        }
        if (TextUtils.isEmpty(roleInfo.getZone_id())) {
            throw new NullPointerException("Zone_id is null");
        }
        // The reported-role marker is set as soon as validation passes, before the server replies.
        // For pay()'s lifecycle check, a failed submission still counts as reported.
        checkLifeCycleBean.setReportedRoleInfo("PKReportRoleInfo");
        PKGameSdkEngine.getInstance().submitRoleInfo(roleInfo, new PKGameHttpResponseSimpleHandler() {
            @Override
            public void onAsyncResponseSuccess(int flag, PKGameResponseResult response) {
                super.onAsyncResponseSuccess(flag, response);
                // The submit implementation hears about the role only after the server accepts it.
                // A rejected response, or a missing implementation, shows the server message
                // instead.
                if (response.isSuccess() && iPkSubmit != null) {
                    iPkSubmit.onSubmit(roleInfo);
                    return;
                }
                PkToastUtils.showToast(context, response.getStateMessage());
            }

            @Override
            public void onAsyncException(int flag, Exception ex) {
                // Exceptions during submission go to the base handler only. Neither the game nor
                // the submit implementation is told.
                super.onAsyncException(flag, ex);
            }
        });
    }

    /**
     * 拉取支付接口
     */
    public void pay(final Context context, PKPayInfo orderInfo) {
        // These checks reject a missing order, any empty required string, and any amount of zero
        // or less, all with NullPointerException. For example, an amount of 0 fails here before
        // any lifecycle check or network call.
        if (orderInfo == null) {
            throw new NullPointerException("orderInfo is null");
        }

        if (TextUtils.isEmpty(orderInfo.getProduct_id())) {
            throw new NullPointerException("product id is null");
        }
        if (TextUtils.isEmpty(orderInfo.getProduct_name())) {
            throw new NullPointerException("product name is null");
        }
        if (orderInfo.getAmount() <= 0) {
            throw new NullPointerException("amount is null");
        }
        if (TextUtils.isEmpty(orderInfo.getCp_order_sn())) {
            throw new NullPointerException("Cp_order_sn is null");
        }
        if (TextUtils.isEmpty(orderInfo.getRole_id())) {
            throw new NullPointerException("Role_id is null");
        }
        if (TextUtils.isEmpty(orderInfo.getRole_name())) {
            throw new NullPointerException("Role_name is null");
        }
        if (TextUtils.isEmpty(orderInfo.getZone_id())) {
            throw new NullPointerException("Zone_id is null");
        }
        if (TextUtils.isEmpty(orderInfo.getZone_name())) {
            throw new NullPointerException("Zone_name is null");
        }

        // Logs the current value of every lifecycle marker, so a blocked payment can be matched to
        // the hook that was never called.
        PKLog.w(TAG, "detectionBean.getAppAttachBaseContext() : " + checkLifeCycleBean.getAppAttachBaseContext());
        PKLog.w(TAG, "detectionBean.getAppOnCreate() : " + checkLifeCycleBean.getAppOnCreate());
        PKLog.w(TAG, "detectionBean.getOnCreate() : " + checkLifeCycleBean.getOnCreate());
        PKLog.w(TAG, "detectionBean.getOnStart() : " + checkLifeCycleBean.getOnStart());
        PKLog.w(TAG, "detectionBean.getOnResume() : " + checkLifeCycleBean.getOnResume());
        PKLog.w(TAG, "detectionBean.getOnRestart() : " + checkLifeCycleBean.getOnRestart());
        PKLog.w(TAG, "detectionBean.getOnPause() : " + checkLifeCycleBean.getOnPause());
        PKLog.w(TAG, "detectionBean.getOnStop() : " + checkLifeCycleBean.getOnStop());
        PKLog.w(TAG, "detectionBean.getReportedRoleInfo() : " + checkLifeCycleBean.getReportedRoleInfo());
        //游戏状态为1且存在未接入的生命周期时进入
        if (getInitInfo().getGame_status() == 1 && checkLifeCycleBean != null && (checkLifeCycleBean.getAppAttachBaseContext()
                == null || checkLifeCycleBean.getAppOnCreate() == null || checkLifeCycleBean.getOnCreate()
                == null || checkLifeCycleBean.getOnResume() == null || checkLifeCycleBean
                .getOnRestart() == null || checkLifeCycleBean.getOnStart() == null || checkLifeCycleBean
                .getOnPause() == null || checkLifeCycleBean.getOnStop() == null || checkLifeCycleBean
                .getReportedRoleInfo() == null)) {
            PkToastUtils.showToast(context, "请检查生命周期接入");
            return;
        }
        //正常的进入请求下单
        PKGameSdkEngine.getInstance().onCreateOrder(orderInfo, new PKGameHttpResponseSimpleHandler() {
            @Override
            public void onAsyncResponseSuccess(int flag, PKGameResponseResult response) {
                super.onAsyncResponseSuccess(flag, response);
                if (response.isSuccess()) {
                    // The parsed server order replaces the caller's order for the rest of this
                    // handler. The pay implementation receives the server's PkCreateOrder, not the
                    // PKPayInfo that was passed in.
                    PkCreateOrder orderInfo = response.parseDataObject(PkCreateOrder.class);
                    // Without a pay implementation, a successful order falls through to the toast
                    // and the pay failure.
                    if (iPkPay != null) {
                        iPkPay.onPay(orderInfo);
                        return;
                    }
                }
                PkToastUtils.showToast(context, response.getStateMessage());
                setPayState(false);
            }

            @Override
            public void onAsyncException(int flag, Exception ex) {
                super.onAsyncException(flag, ex);
                // A transport exception reports pay failure 2001 without showing a toast.
                setPayState(false);
            }
        });
    }

    /**
     * Loads the implementations lazily. init's success path and login() both call it, so whichever
     * runs first does the lookup.
     */
    private void checkModel(Context context) {
        if (modelPName == null) {
            initSdk(context);
        }
    }

    /**
     * With init confirmed and a login implementation present, login proceeds. Otherwise it
     * re-triggers the init implementation, so a login attempt before successful init restarts init
     * rather than failing outright.
     */
    public void login() {
        checkModel(this.context);
        if (this.initState && this.iPkLogin != null) {
            this.iPkLogin.onLogin();
        } else {
            if (this.iPkInit != null) {
                this.iPkInit.onInit();
            }
        }
    }

    /**
     * Depends on iApplication, which only initApplication assigns. If onAppAttachBaseContext did
     * not run first, only the marker is recorded here.
     */
    public void onAppOnCreate(Application application) {
        if (iApplication != null) {
            iApplication.onCreate(application);
        }
        if (checkLifeCycleBean != null) {
            checkLifeCycleBean.setAppOnCreate("onAppOnCreate");
        }
    }

    //初始化Application方法
    public void initApplication(Context context) {
        // Sets the shared context and reads the config before resolving iApplication. The config
        // read probably informs which implementation getApplicationInterface returns, but that
        // depends on unshown code. The null check keeps the first resolved implementation across
        // repeated calls.
        PkGameManager.getInstance().setContext(context);
        AssetsUtils.readAssetsJson(context, "pk_config.json");
        if (iApplication == null) {
            iApplication = PkUtils.getApplicationInterface(context);
        }
    }

    /**
     * This should run first in the Application lifecycle. It resolves iApplication, which the
     * other Application hooks forward to, and records the attach marker that pay() requires.
     */
    public void onAppAttachBaseContext(Application application, Context context) {
        this.initApplication(context);
        PKLog.w("pkgame", "iApplication : " + iApplication);
        if (iApplication != null) {
            iApplication.onAttachBaseContext(context, application);
        }
        if (checkLifeCycleBean != null) {
            checkLifeCycleBean.setAppAttachBaseContext("onAppAttachBaseContext");
        }
    }

    /**
     * Terminate and configuration-change hooks forward only. They set no marker, so pay() does not
     * depend on them.
     */
    public void onAppOnTerminate(Application application) {
        if (iApplication != null) {
            iApplication.onTerminate(application);
        }
    }

    public void onAppOnConfigurationChanged(Application application, Configuration newConfig) {
        if (iApplication != null) {
            iApplication.onConfigurationChanged(newConfig, application);
        }
    }

    /**
     * The Activity hooks for create, start, restart, resume, pause and stop each record a marker
     * that pay() checks, after notifying the listener.
     */
    public void onCreate(final Activity activity) {
        if (mActivityListener != null) {
            mActivityListener.onCreate(activity);
        }
        if (checkLifeCycleBean != null) {
            checkLifeCycleBean.setOnCreate("onCreate");
        }
    }

    public void onStart(final Activity activity) {
        if (mActivityListener != null) {
            mActivityListener.onStart(activity);
        }
        if (checkLifeCycleBean != null) {
            checkLifeCycleBean.setOnStart("onStart");
        }
    }

    public void onRestart(final Activity activity) {
        if (mActivityListener != null) {
            mActivityListener.onRestart(activity);
        }
        if (checkLifeCycleBean != null) {
            checkLifeCycleBean.setOnRestart("onRestart");
        }
    }

    public void onResume(Activity activity) {
        if (mActivityListener != null) {
            mActivityListener.onResume(activity);
        }
        if (checkLifeCycleBean != null) {
            checkLifeCycleBean.setOnResume("onResume");
        }
    }

    public void onPause(Activity activity) {
        if (mActivityListener != null) {
            mActivityListener.onPause(activity);
        }
        if (checkLifeCycleBean != null) {
            checkLifeCycleBean.setOnPause("onPause");
        }
    }

    public void onStop(Activity activity) {
        if (mActivityListener != null) {
            mActivityListener.onStop(activity);
        }
        if (checkLifeCycleBean != null) {
            checkLifeCycleBean.setOnStop("onStop");
        }
    }

    /**
     * Destroy, new-intent, activity-result, configuration and permission hooks forward to the
     * listener only. They record no marker.
     */
    public void onDestroy(final Activity activity) {
        if (mActivityListener != null) {
            mActivityListener.onDestroy(activity);
        }
    }

    public void onNewIntent(Activity activity, Intent intent) {
        if (mActivityListener != null) {
            mActivityListener.onNewIntent(activity, intent);
        }
    }

    public void onActivityResult(final Activity activity, int requestCode, int resultCode, Intent data) {
        if (mActivityListener != null) {
            mActivityListener.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public void onConfigurationChanged(final Activity activity, Configuration newConfig) {
        if (mActivityListener != null) {
            mActivityListener.onConfigurationChanged(activity, newConfig);
        }
    }

    /**
     * Passes the permission arrays through unchanged to the listener's onRequestPermissionResult.
     */
    public void onRequestPermissionsResult(final Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (mActivityListener != null) {
            mActivityListener.onRequestPermissionResult(activity, requestCode, permissions, grantResults);
        }
    }

}
