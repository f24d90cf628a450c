/*
 * Parses a JSON object from an asset file into one shared static config, which getConfig hands
 * out.
 */
package com.selrivik.pksuper.protocol.utils;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Reads the PK config from the assets and keeps the last one read.
 */
public class AssetsUtils {

    /**
     * Starts empty, so getConfig before any successful read gives an object with no keys.
     */
    private static JsonObject config = new JsonObject();

    public static JsonObject readAssetsJson(Context context, String fileName) {
        try {
            InputStream in = context.getAssets().open(fileName);
            try {
                config = JsonParser.parseReader(new InputStreamReader(in, "UTF-8")).getAsJsonObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            PKLog.e("AssetsUtils", "read " + fileName + " failed : " + e);
        }
        return config;
    }

    public static JsonObject getConfig() {
        return config;
    }
}
