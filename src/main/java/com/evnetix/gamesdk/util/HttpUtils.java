/*
 * Blocking HTTP helpers for plugin downloads. downloadFile streams one URL into a local file and,
 * after each chunk is written, posts a message to InnerSdkManager's main handler carrying that
 * chunk's byte count. getTotalSize opens a connection to each plugin URL and adds up the sizes the
 * servers report. Both methods do their network I/O on the calling thread, so Android requires
 * them to run off the main thread.
 */
package com.evnetix.gamesdk.util;

import android.os.Message;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.evnetix.gamesdk.inner.InnerSdkManager;
import com.evnetix.gamesdk.model.SdkPluginInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class HttpUtils {
    public static String postHttp() {
        return "";
    }

    /**
     * 阻塞式下载文件
     *
     * @param url         下载地址
     * @param fileDstPath 本地保存路径
     */
    public static boolean downloadFile(String url, String fileDstPath) {
        File destFile = new File(fileDstPath);
        // The destination is created or confirmed before any network work, so a bad local path
        // returns false without opening a connection.
        if (!FileUtils.createOrExistsFile(fileDstPath)) {
            Logger.e("下载失败，新文件创建失败：" + destFile.getAbsolutePath());
            return false;
        }
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        // This template carries the what code; each chunk copies it into a fresh Message because a
        // Message already queued on a Handler cannot be sent again.
        Message message = Message.obtain();
        message.what = 1002;
        boolean downloadResult = false;
        HttpURLConnection httpURLConnection = null;
        try {
            //根据url获取请求连接
            httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            httpURLConnection.setDoInput(true);//表示从服务器获取数据
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.setRequestProperty("Charset", "UTF-8");
            httpURLConnection.setConnectTimeout(10 * 1000);
            //connect()是用于打开Java与URL之间的连接，并向服务器发出请求
            httpURLConnection.connect();
            // On a non-200 status the output stream is never opened, so the file created above is
            // left as it was and the result stays false.
            if (httpURLConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Logger.e("下载失败，状态码是：" + httpURLConnection.getResponseCode());
            } else {
                inputStream = httpURLConnection.getInputStream();
                // Opened only after a 200 response; this truncates any earlier content of the
                // destination file.
                fileOutputStream = new FileOutputStream(destFile);
                //将文件从网络流写到本地
                int len = 0;
                byte[] buffer = new byte[1024];
                // read returns -1 at end of stream, which ends the loop; each pass writes at most
                // 1024 bytes.
                while ((len = inputStream.read(buffer)) > 0) {
                    fileOutputStream.write(buffer, 0, len);
                    Message msgDownload = new Message();
                    msgDownload.copyFrom(message);
                    // arg1 holds only this chunk's length, at most 1024, so a receiver must add
                    // the values up to track overall progress.
                    msgDownload.arg1 = len;
                    InnerSdkManager.getInstance().mainHandler.sendMessage(msgDownload);
                }
                // Set only when the whole body has been copied without an exception.
                downloadResult = true;
            }
            httpURLConnection.disconnect();
        } catch (Exception e) {
            Logger.e("下载失败，原因是：" + e.toString());
        } finally {
            // Runs on every path, including the error status and exception cases, and closes
            // whichever streams were opened.
            CloseUtils.closeIO(inputStream, fileOutputStream);
        }
        return downloadResult;
    }

    /**
     * Returns 0 for a null or empty map. Entries whose URL is empty or not http/https are skipped,
     * and any exception, including a null entry, only skips that entry. Math.max turns an unknown
     * length (-1) into 0. For example, lengths 1000, unknown and 500 give 1500. The sum is an int.
     */
    public static int getTotalSize(Map<String, SdkPluginInfo> downloadList) {
        int totalSize = 0;
        if (downloadList != null && downloadList.size() > 0) {
            SdkPluginInfo info = null;
            for (String key : downloadList.keySet()) {
                info = downloadList.get(key);
                try {
                    //根据url获取请求连接
                    if (!TextUtils.isEmpty(info.getUrl())
                            && (URLUtil.isHttpsUrl(info.getUrl()) || URLUtil.isHttpUrl(info.getUrl()))) {
                        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(info.getUrl()).openConnection();
                        httpURLConnection.setDoInput(true);//表示从服务器获取数据
                        httpURLConnection.setRequestMethod("GET");
                        httpURLConnection.setRequestProperty("Charset", "UTF-8");
                        httpURLConnection.setConnectTimeout(10 * 1000);
                        //connect()是用于打开Java与URL之间的连接，并向服务器发出请求
                        httpURLConnection.connect();
                        totalSize += Math.max(0, httpURLConnection.getContentLength());
                        httpURLConnection.disconnect();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return totalSize;
    }
}
