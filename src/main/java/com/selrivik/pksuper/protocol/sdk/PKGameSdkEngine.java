/*
 * Builds each request body from a bean through Gson, adds the current publish token and posts it
 * as JSON to base_url plus a fixed path, on a new thread for each call. The answer body is parsed
 * into a PKGameResponseResult. That result, or any exception from config lookup, network or
 * parsing, goes back to the handler on the main looper, tagged with the call's flag. base_url is
 * read from AssetsUtils when the request is sent, so a request made before the config is loaded
 * ends in onAsyncException.
 */
package com.selrivik.pksuper.protocol.sdk;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selrivik.pksuper.protocol.PKGameHttpResponseSimpleHandler;
import com.selrivik.pksuper.protocol.PKGameResponseResult;
import com.selrivik.pksuper.protocol.request.PKLoginInfo;
import com.selrivik.pksuper.protocol.request.PKPayInfo;
import com.selrivik.pksuper.protocol.request.PKReportRoleInfo;
import com.selrivik.pksuper.protocol.utils.AssetsUtils;
import com.selrivik.pksuper.protocol.utils.PkGameManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends the PK requests to the server named by base_url in pk_config.json, off the main thread,
 * and hands each answer to its handler on the main thread.
 */
public final class PKGameSdkEngine {

    /**
     * Flags 1 to 4 let one handler tell the four requests apart in its callbacks.
     */
    private static final int FLAG_INIT = 1;
    private static final int FLAG_LOGIN = 2;
    private static final int FLAG_SUBMIT = 3;
    private static final int FLAG_ORDER = 4;

    /**
     * Created lazily under the class lock in getInstance.
     */
    private static PKGameSdkEngine mInstance;

    /**
     * Bound to the main looper, so every handler callback runs on the main thread, whichever
     * thread made the request.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    public static synchronized PKGameSdkEngine getInstance() {
        if (mInstance == null) {
            mInstance = new PKGameSdkEngine();
        }
        return mInstance;
    }

    public void getInitInfo(PKGameHttpResponseSimpleHandler handler) {
        // Sends only the publish token, because the body starts as an empty object.
        request(FLAG_INIT, "/init", new JsonObject(), handler);
    }

    public void loginInfo(PKLoginInfo loginInfo, PKGameHttpResponseSimpleHandler handler) {
        request(FLAG_LOGIN, "/login", gson.toJsonTree(loginInfo).getAsJsonObject(), handler);
    }

    public void submitRoleInfo(PKReportRoleInfo roleInfo, PKGameHttpResponseSimpleHandler handler) {
        request(FLAG_SUBMIT, "/role", gson.toJsonTree(roleInfo).getAsJsonObject(), handler);
    }

    public void onCreateOrder(PKPayInfo payInfo, PKGameHttpResponseSimpleHandler handler) {
        request(FLAG_ORDER, "/order", gson.toJsonTree(payInfo).getAsJsonObject(), handler);
    }

    private void request(final int flag, final String path, final JsonObject body, final PKGameHttpResponseSimpleHandler handler) {
        // Added on the calling thread, so the token current at call time is sent; a publish_token
        // key already in the body is replaced.
        body.addProperty("publish_token", PkGameManager.getInstance().getToken());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // With no base_url, get returns null and the call throws. The catch below
                    // turns this into onAsyncException.
                    String url = AssetsUtils.getConfig().get("base_url").getAsString() + path;
                    // An answer that isn't a JSON object also throws here and is reported the same
                    // way.
                    final PKGameResponseResult result = new PKGameResponseResult(post(url, body.toString()));
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            handler.onAsyncResponseSuccess(flag, result);
                        }
                    });
                } catch (final Exception e) {
                    // Covers IO errors, HTTP error statuses and parse errors alike. The exception
                    // is final so the posted runnable can capture it.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            handler.onAsyncException(flag, e);
                        }
                    });
                }
            }
        }).start();
    }

    /** Posts the JSON body and gives back the answer; the 8U SDK's MultiSdkChannel uses it too. */
    public static String post(String url, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            // Both timeouts are 10 seconds, so a silent server fails the call after about that
            // long per phase.
            connection.setConnectTimeout(10 * 1000);
            connection.setReadTimeout(10 * 1000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            // The body is encoded as UTF-8, matching the charset named in Content-Type.
            out.write(json.getBytes("UTF-8"));
            out.close();
            // HttpURLConnection throws here for error statuses such as 404, so only successful
            // answers are read.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            // read returns -1 at end of stream, which ends the loop.
            while ((len = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, len);
            }
            in.close();
            return bytes.toString("UTF-8");
        } finally {
            // Runs even when writing or reading throws, so the connection is released on every
            // path.
            connection.disconnect();
        }
    }
}
