package com.evnetix.gamesdk.util;

import java.io.Closeable;

public class CloseUtils {

    /** Closes each non-null stream; a failure to close one is logged. */
    public static void closeIO(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (Exception e) {
                    Logger.e("关闭失败：" + e);
                }
            }
        }
    }
}
