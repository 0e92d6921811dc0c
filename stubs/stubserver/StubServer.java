// Stand-in for the app's back end (which can't be had): a small in-memory HTTP server on 127.0.0.1
// answering the network/OpenApiService paths in the app's {code, message, result, count, token} shape.
package stubserver;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;

public class StubServer {
    /** code 20 is success in the app's checks */
    public static final int OK = 20;

    public interface Route {
        Object answer(Call call);
    }

    /** One request: its path and every parameter (query, form fields, JSON body, multipart parts). */
    public static class Call {
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();

        Call(String path) {
            this.path = path;
        }

        public String get(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        public int getInt(String key, int fallback) {
            try {
                return Integer.parseInt(get(key).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new Gson();
    final Random random = new Random();
    private int nextId = 1000;

    /** users by mobile; each is the record the app reads as UserBeanRes */
    public final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    /** the last SMS code issued, by action + mobile; printed on the console in place of the SMS gateway */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** logged-in devices: mobile + deviceid */
    public final List<String> sessions = new ArrayList<>();
    /** each user's favourites (records with userid and the favourite's fields) */
    public final List<Map<String, Object>> favourites = new ArrayList<>();
    /** the messages users received (read as RevMsgBean), each with its userid */
    public final List<Map<String, Object>> messages = new ArrayList<>();
    /** certifications (read as CertDetailRes / PromoteEnergyRes), each with its userid and status; CertApi.audit reviews them */
    public final List<Map<String, Object>> certs = new ArrayList<>();
    /** users' call history (read as ChatLogRes), each with its userid */
    public final List<Map<String, Object>> callLogs = new ArrayList<>();
    /** the feedback users sent: userid, suggesttype, description, contact, img */
    public final List<Map<String, Object>> feedbacks = new ArrayList<>();
    /** the contact details the app shows (read as CustomerServiceRes) */
    public Map<String, Object> serviceInfo;
    /** the coupons merchants issue (read as entity/kaquan/Coupon), each with its merchant's userid */
    public final List<Map<String, Object>> coupons = new ArrayList<>();
    /** the coupons users grabbed (read as KaquanBean.ListBean), each with its userid, feedid and used flag */
    public final List<Map<String, Object>> cards = new ArrayList<>();
    /** the image store: uploaded files by key */
    public final Map<String, byte[]> files = new HashMap<>();
    /** upload tokens the server issued */
    public final List<String> uploadTokens = new ArrayList<>();
    /** the update the server offers (read as UpdateInfoRes), or null for none */
    public Map<String, Object> updateInfo;
    /** the start-up image's URL, or null for none */
    public String startImage;
    /** the assistants' service hours (hours of the day, from inclusive, to exclusive): callinvite finds no one outside them */
    public int serviceFrom = 0, serviceTo = 24;
    /** the assistants who take video calls: userid, mobile, img */
    public final List<Map<String, Object>> assistants = new ArrayList<>();
    /** video calls: seqid, userid, touserid, typeId, randomNum, status (0 ringing, 1 answered, 2 refused, 3 ended, 4 busy), pingjia */
    public final List<Map<String, Object>> calls = new ArrayList<>();
    /** service types (read as FenleiBean): typeid, typeName, parentid ("0" for the root), readers (userids who saw the notice) */
    public final List<Map<String, Object>> serviceTypes = new ArrayList<>();
    /** merchants the assistants show in a call: pid, typeid, name, price, busHours, province, city, districtName, districtcode, address, phone */
    public final List<Map<String, Object>> merchants = new ArrayList<>();
    /** service orders (read as ServiceDillBean), each with its userid and seen (shown in the list) */
    public final List<Map<String, Object>> orders = new ArrayList<>();
    /** service posts (read as entity/index/IndexRes) */
    public final List<Map<String, Object>> feeds = new ArrayList<>();
    /** complaints: fuserid, ttype, tcontent, orderid, attachments */
    public final List<Map<String, Object>> complaints = new ArrayList<>();

    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        AccountApi.install(this);
        FileApi.install(this);
        HomeApi.install(this);
        MineApi.install(this);
        CertApi.install(this);
        CouponApi.install(this);
        AddressApi.install(this);
        JobApi.install(this);
        BoothApi.install(this);
        BalanceApi.install(this);
        PageApi.install(this);
        PartnerApi.install(this);
        LegacyApi.install(this);
    }

    public StubServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** the URL the app's setting (SharedPreferences "sp", key base_url) points at */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** a new user record, as sign-up makes it */
    public synchronized Map<String, Object> addUser(String mobile, String md5Password) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userid", newId());
        user.put("mobile", mobile);
        user.put("password", md5Password);
        user.put("agoraid", "agora" + user.get("userid"));
        user.put("referrerid", 0);
        user.put("status", 1);
        users.put(mobile, user);
        return user;
    }

    public void on(String path, Route route) {
        routes.put(path, route);
    }

    synchronized int newId() {
        return nextId++;
    }

    public static Map<String, Object> answer(int code, String message, Object result) {
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("code", code);
        res.put("message", message);
        res.put("result", result);
        return res;
    }

    public static Map<String, Object> ok(Object result) {
        return answer(OK, "成功", result);
    }

    public static Map<String, Object> fail(int code, String message) {
        return answer(code, message, null);
    }

    /** the records whose key holds the value (compared as text) */
    public static List<Map<String, Object>> select(List<Map<String, Object>> records, String key, Object value) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> r : records) {
            if (String.valueOf(r.get(key)).equals(String.valueOf(value))) list.add(r);
        }
        return list;
    }

    /** the first record whose key holds the value, or null */
    public static Map<String, Object> find(List<Map<String, Object>> records, String key, Object value) {
        List<Map<String, Object>> list = select(records, key, value);
        return list.isEmpty() ? null : list.get(0);
    }

    /** a record from key, value, key, value... */
    public static Map<String, Object> record(Object... keyValues) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) r.put((String) keyValues[i], keyValues[i + 1]);
        return r;
    }

    public static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    /** the rows a query finds in the app's asset database (the names of districts, tags and positions) */
    static List<String[]> data(String sql, String... args) {
        List<String[]> rows = new ArrayList<>();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(new File("src/main/assets/shunbian1.db").getAbsolutePath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery(sql, args)) {
            while (c.moveToNext()) {
                String[] row = new String[c.getColumnCount()];
                for (int i = 0; i < row.length; i++) row[i] = c.getString(i);
                rows.add(row);
            }
        } finally {
            db.close();
        }
        return rows;
    }

    /** the user a request names by its userid parameter, or null */
    public synchronized Map<String, Object> user(Call call) {
        for (Map<String, Object> u : users.values()) {
            if (String.valueOf(u.get("userid")).equals(call.get("userid"))) return u;
        }
        return null;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Call call = new Call(path);
        parseQuery(ex.getRequestURI().getRawQuery(), call.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), call.params);
        } else if (type.startsWith("application/json") && body.length > 0) {
            JsonObject json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                call.params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), call);
        }
        Route route = routes.get(path);
        Object res;
        int status = 200;
        synchronized (this) {
            res = route == null ? null : route.answer(call);
        }
        if (route == null) {
            status = 404;
            res = fail(404, "no such path: " + path);
        } else if (res instanceof Integer) {
            // a bare HTTP status, for callers that read only the status
            status = (Integer) res;
            res = "";
        }
        byte[] out = (res instanceof byte[]) ? (byte[]) res
                : (res instanceof String ? (String) res : gson.toJson(res)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", res instanceof byte[] ? "application/octet-stream"
                : res instanceof String ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Call call) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = head.replaceAll("(?s).*?name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                call.files.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                call.params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
