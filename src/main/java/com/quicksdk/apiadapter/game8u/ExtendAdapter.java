/*
 * Answers the platform's extension calls for two function codes: 120 opens the channel splash
 * screen and 105 fetches real-name and age verification from Game8USDK. Verification is
 * asynchronous. getVerifiedInfo asks the SDK's fcm call and stores realName, age and resumeGame in
 * fields. getVerifiedInfoWork then packs those fields with the logged-in user's UID into a
 * JSONObject, hands it to an optional callback, and writes the real-name and age flags back onto
 * the user info before calling plugin 10086. If no user is logged in, nothing is delivered.
 */
package com.quicksdk.apiadapter.game8u;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.dralevex.sdk.Game8USDK;
import com.dralevex.sdk.beans.FcmInfo;
import com.dralevex.sdk.interfaces.IFcmCallback;
import com.quicksdk.BaseCallBack;
import com.quicksdk.Extend;
import com.quicksdk.QuickSdkSplashActivity;
import com.quicksdk.apiadapter.IExtendAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class ExtendAdapter implements IExtendAdapter {

    /**
     * Copied once at construction, so it holds the channel tag only if
     * ActivityAdapter.onApplicationInit ran before this instance was created.
     */
    private String tag = ActivityAdapter.tag;
    /**
     * Stays true until an fcm result overwrites it.
     */
    private boolean resumeGame = true;
    private boolean adultChannel;
    private int ageChannel;
    private static final boolean REAL_NAME_REGISTER = true;

    /**
     * Any later fcm success overwrites this value.
     */
    public void setAdultChannel(boolean adult) {
        adultChannel = adult;
        Log.d(tag, "adultChannel=======" + adult);
    }

    public void setAgeChannel(int ageC) {
        ageChannel = ageC;
        Log.d(tag, "ageChannel=======" + ageC);
    }

    //启动渠道闪屏页
    private void startChannelSplash(final QuickSdkSplashActivity activity) {
        Log.d(tag, "startChannelSplash");
        // The listener is registered before SplashActivity starts, so the splash finishing hands
        // control back to the calling activity's startSplash.
        SplashActivity.setSplashFinishListener(new SplashActivity.SplashFinishListener() {
            @Override
            public void splashFinish() {
                activity.startSplash();
            }
        });
        Intent intent = new Intent(activity, SplashActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public boolean isFunctionSupported(int functionCode) {
        // Only codes 120 and 105 are reported as supported; every other code returns false.
        if (functionCode == 120) {//渠道闪屏页
            return true;
        } else if (functionCode == 105) {//获取实名认证信息
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String callFunction(Activity activity, int functionCode) {
        Log.d(tag, "callFunction&&&&&&&&&&&&&&&&you use funcType===" + functionCode);

        if (functionCode == 120) {
            // The caller must pass a QuickSdkSplashActivity here, or the cast throws
            // ClassCastException.
            startChannelSplash((QuickSdkSplashActivity) activity);
        } else if (functionCode == 105) {
            getVerifiedInfo(activity, null);
        }
        // Always returns an empty string, because the verification result is delivered later
        // through the plugin call.
        return "";
    }

    @Override
    public void callFunctionWithParams(Activity activity, int functionCode, Object... params) {
        Log.d(tag, "callFunctionWithParams&&&&&&&&&&&&&&&&you use funcType===" + functionCode);

        // The params are ignored and no callback is passed, so the result reaches only the user
        // info and the plugin.
        if (functionCode == 105) {
            getVerifiedInfo(activity, null);
        }
    }

    public static ExtendAdapter getInstance() {
        return AdapterHolder.adapter;
    }

    @Override
    public void callFunctionWithParamsCallBack(Activity activity, int functionCode, BaseCallBack callBack, Object... params) {
        Log.d(tag, "callFunctionWithParamsCallBack&&&&&&&&&&&&&&&&you use funcType===" + functionCode);

        if (functionCode == 105) {
            getVerifiedInfo(activity, callBack);
        }
    }

    private void getVerifiedInfo(final Activity activity, final BaseCallBack callBack) {
        // The SDK reports back through onSuccess, which refreshes the stored fields and then
        // builds the result.
        Game8USDK.getInstance().fcm(new IFcmCallback() {
            @Override
            public void onSuccess(FcmInfo fcmInfo) {
                String uid = fcmInfo.getUid();
                boolean isRealName = fcmInfo.getRealName();

                int age = fcmInfo.getAge();
                boolean resumeGame = fcmInfo.getResumeGame();
                String ext = fcmInfo.getExt();
                Log.d(tag, "uid======" + uid);
                Log.d(tag, "isRealName======" + isRealName);
                Log.d(tag, "age======" + age);
                Log.d(tag, "resumeGame======" + resumeGame);
                Log.d(tag, "ext======" + ext);

                adultChannel = isRealName;
                ageChannel = age;
                // The local resumeGame shadows the field, so the value is stored through the
                // singleton, and getVerifiedInfoWork reads it back the same way.
                ExtendAdapter.getInstance().resumeGame = resumeGame;
                getVerifiedInfoWork(activity, callBack);
            }
        },activity);
    }

    private void getVerifiedInfoWork(Activity activity, BaseCallBack callBack) {
        Log.d(tag, "UserAdapter.getInstance().getUserInfo(activity)=========" + UserAdapter.getInstance().getUserInfo(activity));
        // With no logged-in user, the method returns without notifying the callback or the plugin.
        if (UserAdapter.getInstance().getUserInfo(activity) == null) {
            return;
        } else {
            JSONObject jo = new JSONObject();
            boolean realName;
            int age;
            boolean resumeGame;

            age = ageChannel;
            realName = adultChannel;
            resumeGame = ExtendAdapter.getInstance().resumeGame;

            // If put throws, the JSONException is swallowed and the object is sent with whatever
            // keys were already added.
            try {
                jo.put("uid", UserAdapter.getInstance().getUserInfo(activity).getUID());
                jo.put("age", age);
                jo.put("realName", realName);
                jo.put("resumeGame", resumeGame);
                jo.put("other", "");
            } catch (JSONException e) {
            }
            String content = jo.toString();
            Log.d(tag, content);

            // The callback receives the JSONObject itself, not the logged string.
            if (callBack != null) {//callFunctionWithParamsCallBack带回调方式
                callBack.onSuccess(jo);
            }
            // The constant is true, so the user info is always updated and the plugin is always
            // called.
            if (REAL_NAME_REGISTER) {
                UserAdapter.getInstance().getUserInfo(activity).setRealName(realName ? "1" : "0");
                // Age is reduced to two values: 20 becomes "18" and 17 becomes "0".
                UserAdapter.getInstance().getUserInfo(activity).setAge(age >= 18 ? "18" : "0");
                Extend.getInstance().callPlugin(activity, 10086, UserAdapter.getInstance().getUserInfo(activity));
            }
        }

    }

    private static class AdapterHolder {
        private static ExtendAdapter adapter = new ExtendAdapter();
    }
}
