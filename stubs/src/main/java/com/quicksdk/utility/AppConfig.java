/* Stand-in for a part of the QuickSDK host program, which loads this plug-in and is not served here; not the host itself. */
package com.quicksdk.utility;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** The host's channel settings, read from quicksdk_config.properties on the class path. */
public class AppConfig {

    private static AppConfig instance;

    private final Properties config = new Properties();

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    private AppConfig() {
        InputStream in = AppConfig.class.getClassLoader().getResourceAsStream("quicksdk_config.properties");
        try {
            config.load(in);
            in.close();
        } catch (IOException e) {
            throw new IllegalStateException("quicksdk_config.properties", e);
        }
    }

    public String getConfigValue(String key) {
        return config.getProperty(key);
    }

    public String getChannelType() {
        return config.getProperty("channelType");
    }

    public String getProductCode() {
        return config.getProperty("productCode");
    }
}
