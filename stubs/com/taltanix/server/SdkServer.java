/*
 * Stand-in for the Taltanix SDK's server (not the real one): a plain HTTP server on loopback that
 * answers the JDDApiService calls from what each request carries, and keeps what arrived for runs.
 */
package com.taltanix.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class SdkServer {
    private static SdkServer instance;
    private final HttpServer http;
    /** Request token -> the login call's body, plus "key": the player or device it named. */
    private final Map<String, JSONObject> tokens = new HashMap<>();
    private final Map<String, String> uids = new HashMap<>();
    private final Map<String, JSONObject> orders = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<JSONObject> logins = new ArrayList<>();
    private final List<JSONObject> checks = new ArrayList<>();
    private final List<JSONObject> events = new ArrayList<>();
    private Object updateInfo;
    private boolean refuseLogin;
    private boolean refuseOrder;
    private int refuseReports;

    private SdkServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server once per class loader. */
    public static synchronized SdkServer get() {
        if (instance == null) {
            try {
                instance = new SdkServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        byte[] out;
        synchronized (this) {
            out = path.startsWith("/files/") ? files.get(path.substring(7)) : answer(path, body);
        }
        ex.sendResponseHeaders(out == null ? HttpURLConnection.HTTP_NOT_FOUND : HttpURLConnection.HTTP_OK, out == null ? -1 : out.length);
        if (out != null) {
            ex.getResponseBody().write(out);
        }
        ex.close();
    }

    private byte[] answer(String path, String body) {
        switch (path) {
            case "/uic/login/huawei":
            case "/uic/login/visitor": {
                if (refuseLogin) {
                    return result(403, "login refused", null);
                }
                JSONObject login = JSON.parseObject(body);
                boolean huawei = path.endsWith("huawei");
                login.put("key", huawei ? "huawei:" + login.getString("playerId") : "visitor:" + login.getString("deviceNum"));
                String token = UUID.randomUUID().toString();
                tokens.put(token, login);
                logins.add(login);
                return result(200, "ok", json("requestToken", token, "type", huawei ? 4 : 1, "isFrozen", 0, "userPhone", ""));
            }
            case "/uic/login/access": {
                JSONObject req = JSON.parseObject(body);
                JSONObject login = tokens.get(req.getString("requestToken"));
                if (login == null) {
                    return result(401, "unknown request token", null);
                }
                String uid = uids.computeIfAbsent(login.getString("key"), k -> String.valueOf(10001 + uids.size()));
                String name = login.getString("displayName");
                return result(200, "ok", json("uid", uid, "userName", name != null ? name : "visitor" + uid,
                        "token", UUID.randomUUID().toString(), "channel", req.getString("channel")));
            }
            case "/api/order/create": {
                if (refuseOrder) {
                    return result(402, "order refused", null);
                }
                JSONObject pay = JSON.parseObject(body);
                String sn = "SN" + System.currentTimeMillis() + orders.size();
                orders.put(sn, pay);
                String attach = json("currency", "CNY", "sdkChannel", 1, "productName", pay.getString("goodsName"),
                        "amount", pay.getString("amount"), "requestId", sn, "country", "CN").toJSONString();
                return result(200, "ok", json("platformOrderSn", sn, "attach", attach));
            }
            case "/api/order/huawei": {
                JSONObject check = JSON.parseObject(body);
                checks.add(check);
                JSONObject order = orders.get(check.getString("orderSn"));
                if (order == null) {
                    return result(404, "unknown order", null);
                }
                return result(200, "ok", json("orderSn", check.getString("orderSn"), "amount", order.getString("amount"), "status", 1));
            }
            case "/api/version/update":
                return result(200, "ok", updateInfo);
            case "/api/report":
                if (refuseReports > 0) {
                    refuseReports--;
                    return result(500, "report refused", null);
                }
                events.addAll(JSON.parseArray(body, JSONObject.class));
                return result(200, "ok", null);
            default:
                return null;
        }
    }

    private static byte[] result(int code, String msg, Object data) {
        return json("code", code, "msg", msg, "data", data).toJSONString().getBytes(StandardCharsets.UTF_8);
    }

    private static JSONObject json(Object... kv) {
        JSONObject object = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) {
            object.put((String) kv[i], kv[i + 1]);
        }
        return object;
    }

    /** Clears the flags, the update info and what arrived; issued tokens, uids and orders stay. */
    public synchronized void reset() {
        refuseLogin = false;
        refuseOrder = false;
        refuseReports = 0;
        updateInfo = null;
        logins.clear();
        checks.clear();
        events.clear();
    }

    public synchronized void setRefuseLogin(boolean refuse) {
        refuseLogin = refuse;
    }

    public synchronized void setRefuseOrder(boolean refuse) {
        refuseOrder = refuse;
    }

    /** The next n reports answer an error code. */
    public synchronized void refuseReports(int n) {
        refuseReports = n;
    }

    /** How many of those refusals are still to come. */
    public synchronized int refusalsLeft() {
        return refuseReports;
    }

    /** What version/update answers (an UpdateInfo or a map of force, url, version, description). */
    public synchronized void setUpdateInfo(Object info) {
        updateInfo = info;
    }

    /** Serves the bytes under that file name; returns their url on this server. */
    public synchronized String serveFile(String name, byte[] bytes) {
        files.put(name, bytes);
        return url() + "files/" + name;
    }

    /** The bodies of the login calls so far, each with "key" (huawei:playerId or visitor:deviceNum). */
    public synchronized List<JSONObject> logins() {
        return new ArrayList<>(logins);
    }

    public synchronized List<JSONObject> checks() {
        return new ArrayList<>(checks);
    }

    public synchronized List<JSONObject> events() {
        return new ArrayList<>(events);
    }
}
