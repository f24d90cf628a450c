/*
 * Reads dralevex_channel.json from the app's assets with Gson on every call; nothing is cached.
 */
package com.dralevex.sdk.utils;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;

public class SDKUtils {

	/** The channel config asset; an empty config when it can't be read. */
	public static ChannelConfigInfo getChannelConfigInfo(Context context) {
		try {
			InputStream in = context.getAssets().open("dralevex_channel.json");
			try {
				// Gson fills fields by JSON key, so the file's keys must be appid and server_url.
				return new Gson().fromJson(new InputStreamReader(in, "UTF-8"), ChannelConfigInfo.class);
			} finally {
				// Runs even when parsing throws.
				in.close();
			}
		} catch (Exception e) {
			Log.e("MultiSDK", "read dralevex_channel.json failed : " + e);
			return new ChannelConfigInfo();
		}
	}
}
