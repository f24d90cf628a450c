/*
 * Stand-in for the PK game server and the 8U server, which can't be had here: one JDK HttpServer
 * on 127.0.0.1, at the port that pk_config.json and dralevex_channel.json name. It answers from
 * the request and keeps the tokens and users it hands out.
 */
package localserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class LocalServer {

    public static final int PORT = 18562;

    private static HttpServer server;

    private static final Set<String> publishTokens = ConcurrentHashMap.newKeySet();
    /** PK publish user id -> cp_user_token, checked by the 8U login. */
    private static final Map<String, String> cpTokens = new ConcurrentHashMap<String, String>();
    private static final Set<String> game8uUids = ConcurrentHashMap.newKeySet();
    private static final AtomicInteger orders = new AtomicInteger();

    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/pk/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) {
                JsonObject body = JsonParser.parseString(read(exchange)).getAsJsonObject();
                answer(exchange, pk(exchange.getRequestURI().getPath().substring(4), body));
            }
        });
        server.createContext("/8u/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) {
                JsonObject body = JsonParser.parseString(read(exchange)).getAsJsonObject();
                answer(exchange, game8u(exchange.getRequestURI().getPath().substring(4), body));
            }
        });
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static JsonObject pk(String path, JsonObject body) {
        JsonObject data = new JsonObject();
        if (path.equals("init")) {
            data.addProperty("game_status", 1);
            return result("state", data, "ok");
        }
        if (path.equals("login")) {
            String user = text(body, "user_name");
            if (user.isEmpty()) {
                return result("state", null, "账号为空");
            }
            String publishToken = UUID.randomUUID().toString();
            String cpToken = UUID.randomUUID().toString();
            publishTokens.add(publishToken);
            cpTokens.put(user, cpToken);
            data.addProperty("publish_user_id", user);
            data.addProperty("cp_user_token", cpToken);
            data.addProperty("publish_token", publishToken);
            return result("state", data, "ok");
        }
        if (!publishTokens.contains(text(body, "publish_token"))) {
            return result("state", null, "未登录");
        }
        if (path.equals("role")) {
            return result("state", data, "ok");
        }
        if (path.equals("order")) {
            data.addProperty("order_sn", "PK" + orders.incrementAndGet());
            return result("state", data, "ok");
        }
        return result("state", null, "unknown request " + path);
    }

    private static JsonObject game8u(String path, JsonObject body) {
        JsonObject data = new JsonObject();
        if (path.equals("login")) {
            String memId = text(body, "mem_id");
            if (!text(body, "user_token").equals(cpTokens.get(memId))) {
                return result("status", null, "token无效");
            }
            String uid = "8u_" + memId;
            game8uUids.add(uid);
            data.addProperty("uid", uid);
            data.addProperty("token", UUID.randomUUID().toString());
            return result("status", data, "ok");
        }
        if (path.equals("order")) {
            if (!game8uUids.contains(text(body, "uid"))) {
                return result("status", null, "未登录");
            }
            data.addProperty("order_id", "8U" + orders.incrementAndGet());
            return result("status", data, "ok");
        }
        return result("status", null, "unknown request " + path);
    }

    private static JsonObject result(String stateKey, JsonObject data, String msg) {
        JsonObject json = new JsonObject();
        json.addProperty(stateKey, data == null ? 0 : 1);
        json.addProperty("msg", msg);
        if (data != null) {
            json.add("data", data);
        }
        return json;
    }

    private static String text(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : "";
    }

    private static String read(HttpExchange exchange) {
        try {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, len);
            }
            return bytes.toString("UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void answer(HttpExchange exchange, JsonObject json) {
        try {
            byte[] bytes = json.toString().getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(200, bytes.length);
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
