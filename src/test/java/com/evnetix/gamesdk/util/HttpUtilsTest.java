/*
 * Tests HttpUtils' download and size helpers against a JDK HttpServer on a free local port. The
 * server serves a 3000-byte plugin, a 10-byte small file, and 404 for any other path. Each test
 * gets a fresh server and temporary folder.
 */
package com.evnetix.gamesdk.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evnetix.gamesdk.model.SdkPluginInfo;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {

    /**
     * Shared static payload; startServer fills it with the bytes 0, 1, ... wrapping at 256, so a
     * truncated or reordered download shows up.
     */
    private static final byte[] PLUGIN = new byte[3000];

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        for (int i = 0; i < PLUGIN.length; i++) {
            PLUGIN[i] = (byte) i;
        }
        // Port 0 lets the system pick a free port; base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                String path = exchange.getRequestURI().getPath();
                // Content length per path: 3000 for /plugin.apk, 10 for /small.apk, and -1 as the
                // not-found marker.
                int length = path.equals("/plugin.apk") ? PLUGIN.length : path.equals("/small.apk") ? 10 : -1;
                if (length < 0) {
                    // A length of -1 here sends the 404 with no body.
                    exchange.sendResponseHeaders(404, -1);
                } else {
                    exchange.sendResponseHeaders(200, length);
                    OutputStream body = exchange.getResponseBody();
                    // small.apk serves the first 10 bytes of the same array.
                    body.write(PLUGIN, 0, length);
                    body.close();
                }
                exchange.close();
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void downloadFileWritesTheServedFileIntoNewFolders() throws Exception {
        // The folders plugins/a don't exist yet, so downloadFile must create them.
        File dest = new File(folder.getRoot(), "plugins/a/plugin.apk");

        assertTrue(HttpUtils.downloadFile(base + "/plugin.apk", dest.getPath()));
        assertArrayEquals(PLUGIN, Files.readAllBytes(dest.toPath()));
    }

    @Test
    public void downloadFileFailsOnNotFound() {
        // A 404 must make downloadFile return false.
        assertFalse(HttpUtils.downloadFile(base + "/missing.apk", new File(folder.getRoot(), "m.apk").getPath()));
    }

    @Test
    public void getTotalSizeAddsContentLengthsAndSkipsNonHttpUrls() {
        Map<String, SdkPluginInfo> list = new LinkedHashMap<String, SdkPluginInfo>();
        list.put("a", plugin(base + "/plugin.apk"));
        list.put("b", plugin(base + "/small.apk"));
        // A file URL is expected to add nothing to the total.
        list.put("c", plugin("file:///sdcard/plugin.apk"));

        // 3000 + 10 = 3010, from the two HTTP entries only.
        assertEquals(PLUGIN.length + 10, HttpUtils.getTotalSize(list));
    }

    private static SdkPluginInfo plugin(String url) {
        // Builds the bean from JSON with only url set, so no setter is needed.
        return new Gson().fromJson("{\"url\":\"" + url + "\"}", SdkPluginInfo.class);
    }
}
