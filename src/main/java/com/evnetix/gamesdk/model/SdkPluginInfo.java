package com.evnetix.gamesdk.model;

/**
 * A plugin to download.
 */
public class SdkPluginInfo {

    private String url;

    public String getUrl() {
        return url;
    }
}
