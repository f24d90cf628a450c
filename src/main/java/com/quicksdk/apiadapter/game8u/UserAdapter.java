/*
 * Handles login, logout, account switching and role reporting for the channel. login and logout
 * only start the channel's flow, and the results come back through the listener in SdkAdapter into
 * the methods here. Success paths build a UserInfo and pass it to Connect.login. Only that call's
 * outcome reaches QuickSDK's login or switch-account notifier, after adult and age flags have been
 * written to ExtendAdapter. The enterGame flag, set by each successful login or switch, marks the
 * next role report as type 3.
 */
package com.quicksdk.apiadapter.game8u;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.dralevex.sdk.Game8USDK;
import com.dralevex.sdk.beans.RoleInfo;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.net.Connect;
import com.quicksdk.notifier.LoginNotifier;

public class UserAdapter implements IUserAdapter {

    /**
     * Holds the current user. It is null before the first login and after logoutSuccessed. Age and
     * real name are added only once Connect.login reports success.
     */
    private UserInfo userInfo = null;
    private String tag = ActivityAdapter.tag;
    /**
     * Set to true by each login or account switch, and cleared by the first role report that is
     * not a role creation.
     */
    boolean enterGame;

    @Override
    public void login(final Activity activity) {

        // The result arrives later through the listener registered in SdkAdapter.init. Only an
        // exception thrown right away lands in the catch here.
        Log.d(tag, "login");
        try {
            Game8USDK.getInstance().login(activity);

        } catch (Exception ex) {
            ExCollector.reportError(ex, ExNode.LOGIN);
            loginFailed(ex);
        }
    }

    @Override
    public void logout(Activity activity) {

        Log.d(tag, "logout");
        try {
            Game8USDK.getInstance().logout(activity);

        } catch (Exception ex) {
            ExCollector.reportError(ex, ExNode.LOGOUT);
            logoutFailed(ex);
        }
    }

    @Override
    public void setGameRoleInfo(Activity activity, final GameRoleInfo roleInfo,
            boolean createRole) {
        // Records the role with CheckGameRoleInfo, then reports it with a type code: 2 for a new
        // role, 3 for the first report after a login or switch, and 4 otherwise. Example: after
        // login, enterGame is true, so a call with createRole false sends 3 and clears the flag,
        // and the next call sends 4. A createRole call leaves the flag set, so the following
        // report still sends 3.
        Log.d(tag, "setGameRoleInfo");

        CheckGameRoleInfo.setGameRoleInfo(roleInfo);
        int type = 4;

        if (createRole) {
            type = 2;
        } else if (enterGame) {
            type = 3;
            enterGame = false;
        } else {
            type = 4;
        }

        RoleInfo quickroleInfo = new RoleInfo();
        quickroleInfo.setRoleId(roleInfo.getGameRoleID());
        quickroleInfo.setRoleName(roleInfo.getGameRoleName());
        quickroleInfo.setRoleLevel(roleInfo.getGameRoleLevel());
        quickroleInfo.setServerId(roleInfo.getServerID());
        quickroleInfo.setServerName(roleInfo.getServerName());

        String sRoleCreateTime = roleInfo.getRoleCreateTime();
        String sPower = roleInfo.getGameRolePower();
        String sBalance = roleInfo.getGameBalance();
        String sVipLevel = roleInfo.getVipLevel();

        String sPartyId = roleInfo.getPartyId();
        String sPartyName = roleInfo.getPartyName();
        String sPartyRoleId = roleInfo.getPartyRoleId();
        String sPartyRoleName = roleInfo.getPartyRoleName();

        String sGender = roleInfo.getGameRoleGender();
        String sProfessionId = roleInfo.getProfessionId();
        String sProfession = roleInfo.getProfession();

        // A missing create time becomes the current time in whole seconds; for example, 1234567 ms
        // gives "1234".
        if (TextUtils.isEmpty(sRoleCreateTime)) {
            sRoleCreateTime = System.currentTimeMillis() / 1000 + "";
        }
        // The level time is always the time of this call, in the same seconds format.
        String sRoleLevelTime = System.currentTimeMillis() / 1000 + "";

        quickroleInfo.setRoleCreateTime(sRoleCreateTime);
        quickroleInfo.setFightValue(sPower);
        quickroleInfo.setMoneyNum(sBalance);
        quickroleInfo.setVip(sVipLevel);
        quickroleInfo.setRoleLevelTime(sRoleLevelTime);
        quickroleInfo.setPartyId(sPartyId);
        quickroleInfo.setPartyName(sPartyName);
        quickroleInfo.setPartyRoleId(sPartyRoleId);
        quickroleInfo.setPartyRoleName(sPartyRoleName);

        quickroleInfo.setGender(sGender);
        quickroleInfo.setProfessionId(sProfessionId);
        quickroleInfo.setProfession(sProfession);

        // The friend list and the attach field are always sent as empty JSON objects.
        quickroleInfo.setFriendList("{}");
        quickroleInfo.setAttach("{}");

        Log.d(tag, "setRoleInfo roleid " + roleInfo.getGameRoleID());
        Log.d(tag, "setRoleInfo setRoleName " + roleInfo.getGameRoleName());
        Log.d(tag, "setRoleInfo setRoleLevel " + roleInfo.getGameRoleLevel());
        Log.d(tag, "setRoleInfo setServerId " + roleInfo.getServerID());
        Log.d(tag, "setRoleInfo setServerName " + roleInfo.getServerName());

        Game8USDK.getInstance().setRoleInfo(quickroleInfo, type, activity);
    }

    @Override
    public UserInfo getUserInfo(Activity activity) {
        return this.userInfo;
    }

    public void loginSuccessed(final Activity activity, String uid,
            String userName, String token) {

        // This arms the next non-creation role report to send type 3.
        enterGame = true;

        Log.d(tag, "login successed");
        // A new UserInfo replaces any earlier one before the Connect.login call. The game's login
        // notifier is called only from the callbacks below, so it hears about the login only after
        // Connect reports back.
        userInfo = new UserInfo();
        userInfo.setUID(uid);
        userInfo.setUserName(userName);

        userInfo.setToken(token);
        Connect.getInstance().login(activity, userInfo, new LoginNotifier() {

            @Override
            public void onSuccess(UserInfo checkedUser) {
                Log.d(tag, "checkedUser.getUID()=======" + checkedUser.getUID());
                Log.d(tag, "checkedUser.getUserName()=======" + checkedUser.getUserName());
                Log.d(tag, "checkedUser.getRealName()=======" + checkedUser.getRealName());
                Log.d(tag, "checkedUser.getAge()=======" + checkedUser.getAge());
                Log.d(tag, "checkedUser.getExtra()=======" + checkedUser.getExtra());

                // realName "1" marks an adult channel. age "1" maps to 18. Any other value, empty
                // or null, gives false and 0. Example: age "1" sets age to 18, so the stored age
                // is "18" and setAgeChannel receives 18.
                boolean isAdultChannel = false;
                int age = 0;

                if (!TextUtils.isEmpty(checkedUser.getRealName())
                        && checkedUser.getRealName().equals("1")) {
                    isAdultChannel = true;
                }

                if (!TextUtils.isEmpty(checkedUser.getAge())
                        && checkedUser.getAge().equals("1")) {
                    age = 18;
                }

                userInfo.setAge(age >= 18 ? "18" : "0");
                // These fields are written to the stored userInfo, while the notifier is handed
                // checkedUser.
                userInfo.setRealName(checkedUser.getRealName());

                ExtendAdapter.getInstance().setAdultChannel(isAdultChannel);
                ExtendAdapter.getInstance().setAgeChannel(age);

                if (QuickSDK.getInstance().getLoginNotifier() != null) {
                    QuickSDK.getInstance().getLoginNotifier().onSuccess(checkedUser);
                }
            };

            @Override
            public void onFailed(String message, String trace) {
                // The failure message is prefixed with a fixed text before it reaches the game.
                if (QuickSDK.getInstance().getLoginNotifier() != null) {
                    // trace + "" turns a null trace into the text "null".
                    QuickSDK.getInstance().getLoginNotifier()
                            .onFailed("登录失败:" + message, trace + "");
                }

            };

            @Override
            public void onCancel() {
                if (QuickSDK.getInstance().getLoginNotifier() != null) {
                    QuickSDK.getInstance().getLoginNotifier().onCancel();
                }
            };
        });
    }

    /**
     * Called from login's catch block; the message may be null, and the trace is always empty.
     */
    public void loginFailed(Throwable ex) {
        Log.e(tag, "login failed");
        SdkAdapter.printThrowableInfo(ex);
        if (QuickSDK.getInstance().getLoginNotifier() != null) {
            QuickSDK.getInstance().getLoginNotifier()
                    .onFailed(ex.getMessage(), "");
        }
    }

    /**
     * Called from the channel's login-failed callback with the error text already prefixed by
     * "errMsg=".
     */
    public void loginFailed(String content) {
        Log.e(tag, "login failed content：" + content);
        if (QuickSDK.getInstance().getLoginNotifier() != null) {
            QuickSDK.getInstance().getLoginNotifier()
                    .onFailed((content == null ? "" : content), "");
        }
    }

    public void loginCanceled() {
        Log.d(tag, "login canceled");
        if (QuickSDK.getInstance().getLoginNotifier() != null) {
            QuickSDK.getInstance().getLoginNotifier().onCancel();
        }
    }

    /**
     * Follows the same steps as loginSuccessed, including arming enterGame and setting the age and
     * adult flags, but the results go to the switch-account notifier.
     */
    public void switchAccountSuccessed(final Activity activity, String uid,
            String userName, String token) {

        enterGame = true;

        Log.d(tag, "switchAccount successed");
        userInfo = new UserInfo();
        userInfo.setUID(uid);
        userInfo.setUserName(userName);
        userInfo.setToken(token);

        Connect.getInstance().login(activity, userInfo, new LoginNotifier() {

            @Override
            public void onSuccess(UserInfo checkedUser) {
                Log.d(tag, "checkedUser.getUID()=======" + checkedUser.getUID());
                Log.d(tag, "checkedUser.getUserName()=======" + checkedUser.getUserName());
                Log.d(tag, "checkedUser.getRealName()=======" + checkedUser.getRealName());
                Log.d(tag, "checkedUser.getAge()=======" + checkedUser.getAge());
                Log.d(tag, "checkedUser.getExtra()=======" + checkedUser.getExtra());

                boolean isAdultChannel = false;
                int age = 0;

                if (!TextUtils.isEmpty(checkedUser.getRealName())
                        && checkedUser.getRealName().equals("1")) {
                    isAdultChannel = true;
                }

                if (!TextUtils.isEmpty(checkedUser.getAge())
                        && checkedUser.getAge().equals("1")) {
                    age = 18;
                }

                userInfo.setAge(age >= 18 ? "18" : "0");
                userInfo.setRealName(checkedUser.getRealName());

                ExtendAdapter.getInstance().setAdultChannel(isAdultChannel);
                ExtendAdapter.getInstance().setAgeChannel(age);

                if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
                    QuickSDK.getInstance().getSwitchAccountNotifier()
                            .onSuccess(checkedUser);
                }
            };

            @Override
            public void onFailed(String message, String trace) {
                // Uses the same fixed prefix as a failed login, and a null trace likewise becomes
                // the text "null".
                if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
                    QuickSDK.getInstance().getSwitchAccountNotifier()
                            .onFailed("登录失败:" + message, trace + "");
                }

            };

            @Override
            public void onCancel() {
                if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
                    QuickSDK.getInstance().getSwitchAccountNotifier()
                            .onCancel();
                }
            };
        });
    }

    /**
     * Only a String version exists here, because switch-account failures only arrive from the
     * channel callback.
     */
    public void switchAccountFailed(String content) {
        Log.e(tag, "switchAccount failed content：" + content);
        if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
            QuickSDK.getInstance().getSwitchAccountNotifier()
                    .onFailed((content == null ? "" : content), "");
        }
    }

    public void switchAccountCanceled() {
        Log.d(tag, "switchAccount canceled");
        if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
            QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
        }
    }

    public void logoutSuccessed() {
        Log.d(tag, "logout successed");
        // Clearing userInfo makes getUserInfo return null until the next successful login;
        // enterGame is left as it is.
        this.userInfo = null;
        if (QuickSDK.getInstance().getLogoutNotifier() != null) {
            QuickSDK.getInstance().getLogoutNotifier().onSuccess();
        }
    }

    /**
     * Called from logout's catch block; the channel's own logout failures use the String version
     * below.
     */
    public void logoutFailed(Throwable ex) {
        Log.e(tag, "logout failed");
        SdkAdapter.printThrowableInfo(ex);
        if (QuickSDK.getInstance().getLogoutNotifier() != null) {
            QuickSDK.getInstance().getLogoutNotifier()
                    .onFailed(ex.getMessage(), "");
        }
    }

    public void logoutFailed(String content) {
        Log.e(tag, "logout failed content：" + content);
        if (QuickSDK.getInstance().getLogoutNotifier() != null) {
            QuickSDK.getInstance().getLogoutNotifier()
                    .onFailed((content == null ? "" : content), "");
        }
    }

    /**
     * The holder class creates the adapter once, when it is first loaded by the first getInstance
     * call.
     */
    public static UserAdapter getInstance() {
        return AdapterHolder.adapter;
    }

    private static class AdapterHolder {
        private static UserAdapter adapter = new UserAdapter();
    }
}
