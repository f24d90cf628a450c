/*
 * Turns a platform payment request into a Game8USDK order and reports the outcome to the
 * platform's pay notifier. pay stores the order ID and OrderInfo, sets atPay, copies the role,
 * goods and amount into the SDK's order bean and passes it to Game8USDK.pay. Any exception along
 * the way clears atPay and is reported as a failure. paySuccessed, payCanceled and the Throwable
 * variant of payFailed read the stored OrderInfo directly, so they rely on pay having stored a
 * non-null one; only the String variant of payFailed handles a null order.
 * ActivityAdapter.onResume clears atPay.
 */
package com.quicksdk.apiadapter.game8u;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.dralevex.sdk.Game8USDK;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;

public class PayAdapter implements IPayAdapter {

    //是否正在支付
    private boolean atPay;

    /**
     * Read by ActivityAdapter.onResume, which clears the flag once the activity resumes.
     */
    public boolean isAtPay() {
        return atPay;
    }

    public void setAtPay(boolean atPay) {
        this.atPay = atPay;
    }

    /**
     * Copied at construction, so it carries the channel tag only if
     * ActivityAdapter.onApplicationInit ran first.
     */
    private String tag = ActivityAdapter.tag;
    private String orderID;
    private OrderInfo orderInfo;

    @Override
    public void pay(final Activity activity, final String orderID,
                    String channelOrderID, OrderInfo orderInfo,
                    GameRoleInfo gameRoleInfo) {
        Log.d(tag, "pay");
        // The stored order is cleared so that the String payFailed reports an empty CP order id
        // instead of a stale one.
        if (orderInfo == null) {
            Log.e(tag, "pay orderInfo is null error, return");
            this.orderInfo = null;
            payFailed("没有订单信息");
            return;
        }
        this.orderID = orderID;
        this.orderInfo = orderInfo;
        // If gameRoleInfo is null, or getUserInfo returns null, the NullPointerException that
        // follows is caught below and reported as a failure.
        try {
            //设置gameRoleInfo

            CheckGameRoleInfo.setGameRoleInfo(gameRoleInfo);
            atPay = true;
            Log.d(tag, "channelOrderID=============" + channelOrderID);
            Log.d(tag, "getOrderId()=============" + getOrderId());

            Log.d(tag, "UserAdapter.getInstance().getUserInfo(activity).getUID()======" + UserAdapter.getInstance().getUserInfo(activity).getUID());
            String appId = AppConfig.getInstance().getConfigValue("appid");
            com.dralevex.sdk.beans.OrderInfo orderInfos = new com.dralevex.sdk.beans.OrderInfo();
            orderInfos.setUid(Utiles.getUid(activity));
            orderInfos.setAppId(appId);
            orderInfos.setServerId(gameRoleInfo.getServerID());
            orderInfos.setServerName(gameRoleInfo.getServerName());
            orderInfos.setRoleId(gameRoleInfo.getGameRoleID());
            orderInfos.setRoleName(gameRoleInfo.getGameRoleName());
            orderInfos.setRoleLevel(gameRoleInfo.getGameRoleLevel());
            orderInfos.setCpOrderId(getOrderId());
            // The amount is turned into a string by concatenation, so its format follows the
            // amount's own string form.
            orderInfos.setMoney(orderInfo.getAmount() + "");
            orderInfos.setProductId(orderInfo.getGoodsID());
            orderInfos.setProductName(orderInfo.getGoodsName());
            orderInfos.setProductDesc(orderInfo.getGoodsDesc());
            orderInfos.setCount("1");
            orderInfos.setQuantifier("个");//数量单位
            // Milliseconds are divided down to whole Unix seconds: 1700000000123 becomes
            // "1700000000".
            orderInfos.setTime(System.currentTimeMillis() / 1000 + "");//下单时间
            // The same order id goes out both as the CP order id and as the extra string.
            orderInfos.setExtString(getOrderId());
            Log.d(tag, "orderInfo.getUid()=============" + orderInfos.getUid());

            Game8USDK.getInstance().pay(orderInfos, activity);

        } catch (Exception e) {
            atPay = false;
            ExCollector.reportError(e, ExNode.PAY);
            // The stored orderInfo is non-null at this point, because a null order returns
            // earlier.
            payFailed(e);
        }
    }

    @Override
    public void charge(Activity activity, OrderInfo orderInfo,
                       GameRoleInfo gameRoleInfo) {

    }

    public String getGoodsDes() {
        // A count of 1 gives just the goods name; a count of 3 with the name "Gem" gives "3Gem".
        return (orderInfo.getCount() == 1 ? "" : orderInfo.getCount())
                + orderInfo.getGoodsName();
    }

    public String getOrderId() {
        // The platform order id from pay is preferred; if it is null or empty, the CP order id
        // from OrderInfo is used instead.
        return TextUtils.isEmpty(orderID) ? orderInfo.getCpOrderID() : orderID;
    }

    public String getCallbackURL() {
        StringBuilder sb = new StringBuilder();
        //http://callback.sdk.quicksdk.net/callback/游戏渠道_渠道子类型/游戏代码(productCode)
        String callbackUrl = "http://callback.sdk.quicksdk.net/callback/";
        sb.append(callbackUrl).append(AppConfig.getInstance().getChannelType()).append("/").append(AppConfig.getInstance().getProductCode());
        return AppConfig.getInstance().getConfigValue("callbackUrl");
    }

    public void paySuccessed() {

        Log.d(tag, "pay success");
        // Without a registered notifier, the result is only logged.
        if (QuickSDK.getInstance().getPayNotifier() == null)
            return;
        // Success reports the platform order id, the CP order id and the order's extra parameters.
        QuickSDK.getInstance().getPayNotifier()
                .onSuccess(orderID, orderInfo.getCpOrderID(), orderInfo.getExtrasParams());
    }

    public void payFailed(Throwable e) {

        Log.e(tag, "pay failed");
        SdkAdapter.printThrowableInfo(e);
        if (QuickSDK.getInstance().getPayNotifier() == null)
            return;
        // The throwable's message becomes the failure reason and may be null.
        QuickSDK.getInstance().getPayNotifier()
                .onFailed(orderInfo.getCpOrderID(), e.getMessage(), "");
    }

    public void payFailed(String e) {

        Log.e(tag, "pay failed: " + e);
        if (QuickSDK.getInstance().getPayNotifier() == null)
            return;
        // Both the missing order and a null message are replaced by empty strings before
        // notifying.
        QuickSDK.getInstance().getPayNotifier()
                .onFailed(orderInfo == null ? "" : orderInfo.getCpOrderID(), e == null ? "" : e, "");
    }

    public void payCanceled() {

        Log.d(tag, "pay canceled");
        if (QuickSDK.getInstance().getPayNotifier() == null)
            return;
        QuickSDK.getInstance().getPayNotifier().onCancel(orderInfo.getCpOrderID());
    }

    public static PayAdapter getInstance() {
        return AdapterHolder.adapter;
    }

    private static class AdapterHolder {
        private static PayAdapter adapter = new PayAdapter();
    }

    @Override
    public String getPayParams() {
        // Always returns null.
        return null;
    }
}
