package com.evnetix.gamesdk.util;

import java.io.File;

public class FileUtils {

    /** True when the file exists or was created, with its parent folders. */
    public static boolean createOrExistsFile(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            return file.isFile();
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (Exception e) {
            Logger.e("创建文件失败：" + e);
            return false;
        }
    }
}
