/*
 * Stand-in for the app's backend (the JSON API the Retrofit ApiService calls, plus the plain-http
 * media hosts, the update check and the daily image), which cannot be had. It runs on
 * com.sun.net.httpserver on 127.0.0.1, keeps all state in memory and seeds its content from
 * backend/seed.json on the class path. Requests name the user by the "token-value" header; each
 * login issues a new token and retires the older one, which then answers code 999.
 * The plain-http hosts reach it as an HTTP proxy (absolute-form request lines): any GET answers a
 * stored upload, a video, an apk or else a generated PNG.
 *
 * Seed users (phone / password / pay password):
 *   13800000000 / 123456 / 123456  plain user "测试用户"
 *   13900000001 / 123456 / 123456  planner (roleIds "afp") "王理财"
 *   13900000002 / 123456 / 123456  planner (roleIds "afp") "李规划"
 * Money is in fen, times in milliseconds. Tests: Backend.start(0), grantLxb(phone, fen),
 * createUser(phone, password, name), loginToken(phone), user(phone), lastSmsCode(phone), feedback(), stop().
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class Backend {

    /** One API call: the JSON body and the caller (null when the token is unknown). */
    interface Handler {
        Object handle(JsonObject q, User u) throws Exception;
    }

    /** A non-zero answer code. */
    static class Err extends RuntimeException {
        final int code;

        Err(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** The envelope of a list answer: {code, msg, url, data:[...]}. */
    static class Listed {
        final JsonArray items;

        Listed(JsonArray items) {
            this.items = items;
        }
    }

    public static class User {
        public final JsonObject p = new JsonObject(); // profile, field names as in UserInfo
        public String password, payPass = "", token = "", rmToken;
        public long lxb;
        public boolean black;
        public final List<String> roles = new ArrayList<>();
        final Set<String> colCollect = new LinkedHashSet<>(), courseCollect = new LinkedHashSet<>(),
                attends = new LinkedHashSet<>(), praises = new LinkedHashSet<>();
        final Map<String, Long> colBought = new LinkedHashMap<>(), courseBought = new LinkedHashMap<>(); // id -> when bought
        final Map<String, JsonObject> tps = new LinkedHashMap<>(); // tpType -> ThirdPartyInfo
        final List<JsonObject> money = new ArrayList<>(), integralLog = new ArrayList<>(),
                types = new ArrayList<>(), books = new ArrayList<>();

        public String account() {
            return p.get("account").getAsString();
        }

        public String phone() {
            return p.get("phone").getAsString();
        }

        boolean vip() {
            return p.get("vipEndTime").getAsLong() > System.currentTimeMillis();
        }
    }

    static final Set<String> TP_TYPES = Set.of("qq", "wx", "wb");
    static final int SMS_PER_DAY = 10;
    static final long SMS_VALID_MS = 10 * 60 * 1000L;
    static final Set<String> OPEN = Set.of("login/appLogin", "login/tpLogin", "user/userExist", "sms/sendSmsCode",
            "user/registered", "user/resetPassWithPhone", "user/tpBind", "user/tpBindByPhone",
            "user/superUserTpList", "version/newestApk", "image/dateImgByApp.do", "feed/addFeedBack",
            "text/getSystemText");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>(); // by phone
    private final Map<String, User> tokens = new HashMap<>(), retired = new HashMap<>();
    private final Map<String, JsonObject> sms = new LinkedHashMap<>(); // by smsId, in sending order
    private final Map<String, Integer> smsCount = new HashMap<>(); // phone|day -> count
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<JsonObject> chats = new ArrayList<>(), feedback = new ArrayList<>(), orders = new ArrayList<>();
    private final Random random = new Random();
    private final JsonObject seed;
    private final List<JsonObject> columns, courses, articles;
    private HttpServer server;
    private ExecutorService pool;
    private int seq = 1000;

    public Backend() {
        try (InputStream in = Backend.class.getClassLoader().getResourceAsStream("backend/seed.json")) {
            seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("backend/seed.json not on the class path", e);
        }
        columns = objs(seed.getAsJsonArray("columns"));
        courses = objs(seed.getAsJsonArray("courses"));
        articles = objs(seed.getAsJsonArray("articles"));
        for (JsonObject s : objs(seed.getAsJsonArray("users"))) {
            User u = createUser(str(s, "phone"), str(s, "password"), str(s, "realName"));
            u.payPass = str(s, "payPass");
            for (String k : new String[]{"nickName", "sex", "headImg", "img", "des"}) {
                if (s.has(k)) u.p.addProperty(k, str(s, k));
            }
            if (s.has("roles")) s.getAsJsonArray("roles").forEach(r -> u.roles.add(r.getAsString()));
        }
        for (JsonObject a : articles) {
            a.addProperty("authorAccount", users.get(str(a, "authorPhone")).account());
            a.addProperty("insertTime", a.get("relTime").getAsLong());
        }
        routes();
    }

    // ------------------------------------------------------------------ public API for tests

    /** While set, video answers wait until it is counted down: a slow download, held open. */
    public volatile java.util.concurrent.CountDownLatch videoGate;

    public static Backend start(int port) throws Exception {
        Backend b = new Backend();
        b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        b.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        b.server.setExecutor(b.pool);
        b.server.createContext("/", b::serve);
        b.server.start();
        return b;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public synchronized User createUser(String phone, String password, String name) {
        User u = new User();
        u.password = password;
        long now = System.currentTimeMillis();
        String id = "u" + (++seq);
        Object[] kv = {"_id", id, "account", "lx" + phone, "phone", phone, "realName", name, "nickName", name,
                "sex", "", "birthday", 0L, "headImg", "", "email", "", "regTime", now, "refAccount", "",
                "vipRegTime", 0L, "vipEndTime", 0L, "vipConTime", 0L, "integral", 0, "des", "", "img", ""};
        for (int i = 0; i < kv.length; i += 2) put(u.p, (String) kv[i], kv[i + 1]);
        users.put(phone, u);
        return u;
    }

    public synchronized User user(String phone) {
        return users.get(phone);
    }

    /** Logs the user in as another device would: a new token, the older one retired. */
    public synchronized String loginToken(String phone) {
        return issueToken(users.get(phone));
    }

    /** Gives a user LXB balance, recorded as a recharge paid through Alipay. */
    public synchronized void grantLxb(String phone, long fen) {
        User u = users.get(phone);
        u.lxb += fen;
        u.money.add(moneyRecord(u, "recharge", "zfb", fen, "test", "乐享币充值"));
    }

    /** The value of the last SMS code sent to the phone (what its owner would read), or null. */
    public synchronized String lastSmsCode(String phone) {
        String value = null;
        for (JsonObject s : sms.values()) {
            if (str(s, "phone").equals(phone)) value = str(s, "value");
        }
        return value;
    }

    public synchronized List<JsonObject> feedback() {
        return new ArrayList<>(feedback);
    }

    public synchronized List<JsonObject> orders() {
        return new ArrayList<>(orders);
    }

    public static void main(String[] args) throws Exception {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(b.baseUrl());
    }

    // ------------------------------------------------------------------ HTTP

    private void serve(HttpExchange ex) {
        try {
            // Absolute-form (proxy) lines carry scheme and host; "//x" must stay a path, not a host.
            String path = ex.getRequestURI().toString().replaceFirst("^[a-zA-Z]+://[^/]*", "")
                    .replaceAll("[?#].*", "").replaceAll("/+", "/").replaceFirst("^/", "");
            byte[] body = ex.getRequestBody().readAllBytes();
            if ("GET".equals(ex.getRequestMethod())) {
                media(ex, path);
                return;
            }
            Handler h = routes.get(path);
            if (h == null) {
                send(ex, 404, "text/plain", ("no such call: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            JsonObject q = new JsonObject();
            if (ct.startsWith("multipart/")) {
                q.addProperty("path", upload(ct, body));
            } else if (body.length > 0) {
                JsonElement e = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) q = e.getAsJsonObject();
            }
            JsonObject out = new JsonObject();
            synchronized (this) {
                String token = ex.getRequestHeaders().getFirst("token-value");
                User u = token == null ? null : tokens.get(token);
                try {
                    if (u == null && token != null && retired.containsKey(token) && !OPEN.contains(path)) {
                        throw new Err(999, "您的账号已在其他设备登录");
                    }
                    if (u != null && u.black && !OPEN.contains(path)) throw new Err(-2, "该用户已被列入黑名单");
                    Object data = h.handle(q, u);
                    out.addProperty("code", 0);
                    out.addProperty("msg", "success");
                    if (data instanceof Listed) {
                        out.addProperty("url", path);
                        out.add("data", ((Listed) data).items);
                    } else if (data != null) {
                        out.add("data", gson.toJsonTree(data));
                    }
                } catch (Err e) {
                    out.addProperty("code", e.code);
                    out.addProperty("msg", e.getMessage());
                }
            }
            send(ex, 200, "application/json;charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            try {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
                ex.close();
            }
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private void media(HttpExchange ex, String path) throws Exception {
        byte[] stored;
        synchronized (this) {
            stored = files.get(path);
        }
        if (stored != null) {
            send(ex, 200, path.endsWith(".png") ? "image/png" : "application/octet-stream", stored);
        } else if (path.endsWith(".apk")) {
            send(ex, 200, "application/vnd.android.package-archive", apk(path));
        } else if (path.endsWith(".mp4") || path.contains("video")) {
            java.util.concurrent.CountDownLatch gate = videoGate;
            if (gate != null) gate.await(30, java.util.concurrent.TimeUnit.SECONDS);
            send(ex, 200, "video/mp4", video(path));
        } else {
            send(ex, 200, "image/png", png(path));
        }
    }

    /** A small PNG whose colour follows the path, so different images differ. */
    static byte[] png(String path) throws Exception {
        BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((path.hashCode() & 0xffff) / 65535f, 0.5f, 0.9f);
        for (int x = 0; x < 32; x++) {
            for (int y = 0; y < 32; y++) img.setRGB(x, y, (x / 8 + y / 8) % 2 == 0 ? c.getRGB() : c.darker().getRGB());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** An mp4-like file: an ftyp box and an mdat box holding the path. */
    static byte[] video(String path) {
        byte[] name = path.getBytes(StandardCharsets.UTF_8);
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(24 + 8 + name.length);
        b.putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200)
                .put("isommp41".getBytes(StandardCharsets.US_ASCII));
        b.putInt(8 + name.length).put("mdat".getBytes(StandardCharsets.US_ASCII)).put(name);
        return b.array();
    }

    /** An apk-shaped zip with a manifest entry. */
    byte[] apk(String path) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            JsonObject v = seed.getAsJsonObject("version");
            zip.write(("<manifest versionCode=\"" + v.get("versionCode") + "\" versionName=\""
                    + str(v, "versionName") + "\" file=\"" + path + "\"/>").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    /** Stores the multipart "file" part and answers its URL on the media host (served back by GET). */
    private synchronized String upload(String contentType, byte[] body) {
        String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0 || !part.substring(0, headEnd).matches("(?s).*name=\"file\".*")) continue;
            String head = part.substring(0, headEnd);
            String name = head.matches("(?s).*filename=\"([^\"]*)\".*")
                    ? head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1").replaceAll("[^A-Za-z0-9._-]", "_") : "file";
            String content = part.substring(headEnd + 4, part.length() - 2); // drop the CRLF before the boundary
            String path = "upload/" + UUID.randomUUID().toString().substring(0, 8) + "_" + name;
            files.put(path, content.getBytes(StandardCharsets.ISO_8859_1));
            return "http://app.example/" + path;
        }
        throw new Err(-1, "没有文件");
    }

    // ------------------------------------------------------------------ helpers

    static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null) a.forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static long num(JsonObject o, String k, long def) {
        try {
            return (long) Double.parseDouble(str(o, k));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static void put(JsonObject o, String k, Object v) {
        if (v instanceof Number) o.addProperty(k, (Number) v);
        else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
        else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
        else o.addProperty(k, v == null ? null : v.toString());
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (src.has(k)) o.add(k, src.get(k));
        return o;
    }

    static void need(String... values) {
        for (String v : values) if (v == null || v.trim().isEmpty()) throw new Err(-1, "参数不能为空");
    }

    static User need(User u) {
        if (u == null) throw new Err(-1, "当前用户状态已失效，请重新登录");
        return u;
    }

    /** One page (page from 1, limit defaulting to 100) of the items, as a list answer. */
    static Listed page(JsonObject q, List<JsonObject> items) {
        int page = (int) Math.max(1, num(q, "page", 1));
        int limit = (int) num(q, "limit", 100);
        if (limit <= 0) limit = 100;
        JsonArray a = new JsonArray();
        items.stream().skip((long) (page - 1) * limit).limit(limit).forEach(a::add);
        return new Listed(a);
    }

    static Listed all(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return new Listed(a);
    }

    static boolean has(JsonObject o, String text, String... keys) {
        if (text.isEmpty()) return true;
        for (String k : keys) if (str(o, k).contains(text)) return true;
        return false;
    }

    String id(String prefix) {
        return prefix + (++seq);
    }

    static JsonObject find(List<JsonObject> l, String id) {
        for (JsonObject o : l) if (str(o, "_id").equals(id)) return o;
        return null;
    }

    static List<JsonObject> where(List<JsonObject> l, Predicate<JsonObject> p) {
        return l.stream().filter(p).collect(Collectors.toList());
    }

    User byAccount(String account) {
        for (User u : users.values()) if (u.account().equals(account)) return u;
        return null;
    }

    String issueToken(User u) {
        if (!u.token.isEmpty()) {
            tokens.remove(u.token);
            retired.put(u.token, u);
        }
        u.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(u.token, u);
        return u.token;
    }

    JsonObject loginAnswer(User u) {
        JsonObject o = u.p.deepCopy();
        o.remove("des");
        o.remove("img");
        put(o, "token", issueToken(u));
        put(o, "roleIds", String.join(",", u.roles));
        put(o, "lxb", u.lxb);
        put(o, "payPass", u.payPass.isEmpty() ? "" : "******");
        return o;
    }

    JsonObject moneyRecord(User u, String action, String recType, long fen, String conType, String text) {
        return obj("_id", id("r"), "action", action, "recType", recType, "conType", conType, "desText", text,
                "souValue", u.lxb - ("recharge".equals(action) ? fen : -fen), "updValue", fen, "newValue", u.lxb,
                "sysId", id("LX" + System.currentTimeMillis()), "purId", "", "insertTime", System.currentTimeMillis());
    }

    /** Checks an SMS code: codes [missing, phone mismatch, wrong value, expired]. */
    void checkSms(JsonObject q, String phone, int[] codes) {
        JsonObject s = sms.get(str(q, "smsId"));
        if (s == null) throw new Err(codes[0], "短信验证码不存在");
        if (!str(s, "phone").equals(phone)) throw new Err(codes[1], "短信验证码与电话号码不匹配");
        if (!str(s, "value").equals(str(q, "smsValue"))) throw new Err(codes[2], "短信验证码错误");
        if (System.currentTimeMillis() - s.get("time").getAsLong() > SMS_VALID_MS) throw new Err(codes[3], "验证码超时失效");
    }

    void checkTp(String type) {
        if (!TP_TYPES.contains(type)) throw new Err(-2, "第三方类型tpType错误");
    }

    User tpOwner(String type, String key) {
        for (User u : users.values()) {
            JsonObject t = u.tps.get(type);
            if (t != null && str(t, "tpKey").equals(key)) return u;
        }
        return null;
    }

    /** Binds a platform to a user: -3 when the key is someone else's, -8 when the user has another. */
    void bindTp(User u, JsonObject q, String name) {
        String type = str(q, "tpType"), key = str(q, "tpKey");
        User owner = tpOwner(type, key);
        if (owner != null && owner != u) throw new Err(-3, "该平台已经绑定过其他账号");
        if (owner == null && u.tps.containsKey(type)) throw new Err(-8, "用户已经绑定过该平台的其他账号");
        u.tps.put(type, obj("_id", id("tp"), "type", type, "tpKey", key, "img", str(q, "tpImg"),
                "name", name.isEmpty() ? str(u.p, "nickName") : name));
    }

    // ---- content views

    boolean ownsColumn(User u, String colId) {
        return u != null && u.colBought.containsKey(colId);
    }

    boolean ownsCourse(User u, JsonObject c) {
        return u != null && (u.courseBought.containsKey(str(c, "_id")) || u.colBought.containsKey(str(c, "columnId")));
    }

    JsonObject columnView(JsonObject c, User u, boolean detail) {
        JsonObject o = detail ? pick(c, "_id", "title", "price", "simDes", "recText", "frontImg", "subNode", "colText", "onlineTime")
                : pick(c, "_id", "title", "price", "simDes", "recText", "frontImg");
        if (!detail) put(o, "insertTime", c.get("onlineTime"));
        put(o, "purchaseState", ownsColumn(u, str(c, "_id")) ? 1 : 0);
        return o;
    }

    List<JsonObject> columnViews(List<JsonObject> l, User u) {
        return l.stream().map(c -> columnView(c, u, false)).collect(Collectors.toList());
    }

    JsonObject courseView(JsonObject c, User u) {
        JsonObject o = pick(c, "_id", "title", "simText", "price", "belColumn", "onlineTime", "videoSouUrl",
                "duration", "frontImg", "praiseCount", "watchCount", "collectCount");
        put(o, "insertTime", c.get("onlineTime"));
        put(o, "startTime", c.get("onlineTime"));
        put(o, "purchaseState", ownsCourse(u, c) ? 1 : 0);
        return o;
    }

    List<JsonObject> courseViews(List<JsonObject> l, User u) {
        return l.stream().map(c -> courseView(c, u)).collect(Collectors.toList());
    }

    List<JsonObject> ids(Set<String> ids, List<JsonObject> from) {
        return ids.stream().map(i -> find(from, i)).filter(o -> o != null).collect(Collectors.toList());
    }

    /** A purchase record's insertTime is when the user bought the item. */
    static List<JsonObject> boughtAt(Map<String, Long> bought, List<JsonObject> views) {
        views.forEach(o -> put(o, "insertTime", bought.get(str(o, "_id"))));
        return views;
    }

    List<User> planners() {
        return users.values().stream().filter(x -> x.roles.contains("afp")).collect(Collectors.toList());
    }

    JsonObject fpView(User f) {
        JsonObject o = pick(f.p, "account", "realName", "nickName", "headImg", "des", "img");
        put(o, "insertTime", f.p.get("regTime"));
        put(o, "textCount", where(articles, a -> str(a, "authorAccount").equals(f.account())).size());
        put(o, "fansCount", users.values().stream().filter(x -> x.attends.contains(f.account())).count());
        return o;
    }

    JsonObject articleView(JsonObject a) {
        JsonObject o = pick(a, "_id", "title", "desc", "authorAccount", "recText", "endText", "imgUrl",
                "praiseCount", "shareCount", "columnId", "relTime", "insertTime");
        put(o, "authorName", str(byAccount(str(a, "authorAccount")).p, "realName"));
        put(o, "columnName", str(find(objs(seed.getAsJsonArray("fpColumns")), str(a, "columnId")), "name"));
        return o;
    }

    Listed articlePage(JsonObject q, Predicate<JsonObject> p) {
        List<JsonObject> l = where(articles, p);
        l.sort(Comparator.comparingLong((JsonObject a) -> a.get("relTime").getAsLong()).reversed());
        return page(q, l.stream().map(this::articleView).collect(Collectors.toList()));
    }

    List<JsonObject> bookTypes(User u, String inOrOut) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : objs(seed.getAsJsonArray("bookTypes"))) {
            JsonObject o = t.deepCopy();
            put(o, "account", "system");
            put(o, "edit", false);
            put(o, "insertTime", 0L);
            l.add(o);
        }
        l.addAll(u.types);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : l) {
            if (!inOrOut.isEmpty() && !"all".equals(inOrOut) && !str(t, "inOrOut").equals(inOrOut)) continue;
            JsonObject icon = find(objs(seed.getAsJsonArray("bookIcons")), str(t, "iconId"));
            JsonObject o = t.deepCopy();
            put(o, "alias", str(t, "name"));
            put(o, "iconName", str(icon, "name"));
            put(o, "iconUrl", str(icon, "url"));
            put(o, "isSelect", 0);
            out.add(o);
        }
        return out;
    }

    JsonObject chatView(JsonObject m) {
        return pick(m, "_id", "type", "content", "formUser", "toUser", "insertTime");
    }

    /** The caller's unread messages (optionally from one partner), each delivered only once. */
    Listed unread(User u, String from) {
        List<JsonObject> l = where(chats, m -> str(m, "toUser").equals(u.account()) && !m.get("read").getAsBoolean()
                && (from == null || str(m, "formUser").equals(from)));
        l.forEach(m -> m.addProperty("read", true));
        java.util.Collections.reverse(l);
        return all(l.stream().map(this::chatView).collect(Collectors.toList()));
    }

    long refCount(User u, String type) {
        return refUsers(u, type, "").size();
    }

    List<User> refUsers(User u, String type, String text) {
        return users.values().stream().filter(x -> str(x.p, "refAccount").equals(u.account())
                && ("all".equals(type) || type.isEmpty() || ("vip".equals(type) == x.vip()))
                && has(x.p, text, "phone", "realName", "nickName")).collect(Collectors.toList());
    }

    int rank(User u) {
        double mine = u.p.get("integral").getAsDouble();
        return 1 + (int) users.values().stream().filter(x -> x.p.get("integral").getAsDouble() > mine).count();
    }

    Object order(JsonObject q, User u, String kind, String pay) {
        need(u);
        long fen = num(q, "totalAmount", 0);
        if (fen <= 0) throw new Err(-1, "参数不能为空");
        String no = "LX" + System.currentTimeMillis() + (++seq);
        orders.add(obj("_id", no, "account", u.account(), "kind", kind, "pay", pay, "title", str(q, "title"),
                "totalAmount", fen, "state", "unpaid", "insertTime", System.currentTimeMillis()));
        if ("zfb".equals(pay)) {
            return "app_id=lexiang&biz_content={\"out_trade_no\":\"" + no + "\",\"total_amount\":\""
                    + String.format("%.2f", fen / 100.0) + "\",\"subject\":\"" + str(q, "title") + "\"}";
        }
        return obj("appid", "wx-lexiang", "mch_id", "lexiang", "nonce_str", UUID.randomUUID().toString().replace("-", ""),
                "sign", Integer.toHexString((no + fen).hashCode()), "result_code", "SUCCESS",
                "prepay_id", "wx" + no, "trade_type", "APP");
    }

    // ------------------------------------------------------------------ the calls

    private void on(String path, Handler h) {
        routes.put(path, h);
    }

    private void routes() {
        // --- accounts
        on("user/userExist", (q, u) -> obj("exist", users.containsKey(str(q, "loginName"))));
        on("sms/sendSmsCode", (q, u) -> {
            String phone = str(q, "phone");
            need(phone);
            if (!phone.matches("1\\d{10}")) throw new Err(-2, "请输入正确的手机号码");
            String key = phone + "|" + new SimpleDateFormat("yyyyMMdd").format(new Date());
            int n = smsCount.getOrDefault(key, 0);
            if (n >= SMS_PER_DAY) throw new Err(-3, "已达到当日最大的短信服务次数");
            smsCount.put(key, n + 1);
            String smsId = id("sms"), value = String.format("%06d", random.nextInt(1000000));
            sms.put(smsId, obj("phone", phone, "value", value, "time", System.currentTimeMillis()));
            return obj("smsId", smsId, "phone", phone);
        });
        on("user/registered", (q, u) -> {
            String phone = str(q, "loginName");
            need(phone, str(q, "password"), str(q, "smsId"), str(q, "smsValue"));
            if (users.containsKey(phone)) throw new Err(-2, "用户已存在");
            checkSms(q, phone, new int[]{-3, -3, -3, -3});
            sms.remove(str(q, "smsId"));
            User n = createUser(phone, str(q, "password"), str(q, "realName"));
            if (!str(q, "nickName").isEmpty()) put(n.p, "nickName", str(q, "nickName"));
            User ref = users.get(str(q, "refLoginName"));
            if (ref != null) {
                put(n.p, "refAccount", ref.account());
                double old = ref.p.get("integral").getAsDouble();
                put(ref.p, "integral", old + 10);
                ref.integralLog.add(obj("souType", "reg", "fromRealName", str(n.p, "realName"), "fromNickName",
                        str(n.p, "nickName"), "updValue", 10, "oldValue", (int) old, "newValue", (int) old + 10,
                        "insertTime", System.currentTimeMillis()));
            }
            return null;
        });
        on("login/appLogin", (q, u) -> {
            need(str(q, "loginName"), str(q, "password"));
            User x = users.get(str(q, "loginName"));
            if (x == null) throw new Err(-3, "用户不存在");
            if (x.black) throw new Err(-2, "该用户已被列入黑名单");
            if (!x.password.equals(str(q, "password"))) throw new Err(-4, "密码错误");
            return loginAnswer(x);
        });
        on("login/appTokenValid.do", (q, u) -> u != null);
        on("user/resetPassWithPhone", (q, u) -> {
            need(str(q, "phone"), str(q, "newPass"), str(q, "smsId"), str(q, "smsValue"));
            if (str(q, "newPass").length() > 20) throw new Err(-2, "密码长度过长");
            checkSms(q, str(q, "phone"), new int[]{-3, -5, -3, -4});
            User x = users.get(str(q, "phone"));
            if (x == null) throw new Err(-6, "用户不存在");
            x.password = str(q, "newPass");
            sms.remove(str(q, "smsId"));
            return null;
        });
        on("user/updatePayPass.do", (q, u) -> {
            need(u);
            need(str(q, "newPass"), str(q, "smsId"), str(q, "smsValue"));
            checkSms(q, u.phone(), new int[]{-3, -5, -3, -4});
            u.payPass = str(q, "newPass");
            sms.remove(str(q, "smsId"));
            return null;
        });
        on("user/modifyPassword.do", (q, u) -> {
            need(u);
            if (str(q, "oldPass").isEmpty() || str(q, "newPass").isEmpty()) throw new Err(-2, "参数不能为空");
            if (!u.password.equals(str(q, "oldPass"))) throw new Err(-4, "旧密码错误");
            u.password = str(q, "newPass");
            return null;
        });
        on("user/userData.do", (q, u) -> {
            need(u);
            JsonObject info = u.p.deepCopy();
            put(info, "lxb", u.lxb);
            put(info, "payPass", u.payPass.isEmpty() ? "" : "******");
            put(info, "token", u.token);
            info.add("roleIds", gson.toJsonTree(u.roles));
            JsonArray roles = new JsonArray();
            u.roles.forEach(r -> roles.add(obj("_id", "role-" + r, "account", u.account(), "roleId", r)));
            JsonObject vip = pick(u.p, "vipRegTime", "vipEndTime", "vipConTime");
            put(vip, "account", u.account());
            return obj("userInfo", info, "userVip", vip, "userRoles", roles);
        });
        on("app/updateNickName.do", (q, u) -> {
            need(str(q, "nickName"));
            put(need(u).p, "nickName", str(q, "nickName"));
            return null;
        });
        on("app/updateSex.do", (q, u) -> {
            need(str(q, "sex"));
            put(need(u).p, "sex", str(q, "sex"));
            return null;
        });
        on("app/updateBirthday.do", (q, u) -> {
            put(need(u).p, "birthday", num(q, "birthday", 0));
            return null;
        });
        on("user/oneselfHeadImg.do", (q, u) -> {
            need(str(q, "imgUrl"));
            put(need(u).p, "headImg", str(q, "imgUrl"));
            return null;
        });
        on("file/upload.do", (q, u) -> str(q, "path"));

        // --- third-party bindings
        on("login/tpLogin", (q, u) -> {
            need(str(q, "tpType"), str(q, "tpKey"));
            User x = tpOwner(str(q, "tpType"), str(q, "tpKey"));
            if (x == null) throw new Err(-3, "没绑定过第三方账号");
            if (x.black) throw new Err(-2, "该用户已被列入黑名单");
            return loginAnswer(x);
        });
        on("user/tpBind", (q, u) -> {
            need(str(q, "loginName"), str(q, "tpType"), str(q, "tpKey"));
            checkTp(str(q, "tpType"));
            User x = users.get(str(q, "loginName"));
            if (x == null) throw new Err(-4, "账号不存在");
            if (!x.password.equals(str(q, "password"))) throw new Err(-9, "数据错误");
            bindTp(x, q, "");
            return null;
        });
        on("user/tpBindByPhone", (q, u) -> {
            need(str(q, "phone"), str(q, "tpType"), str(q, "tpKey"), str(q, "smsId"), str(q, "smsValue"));
            checkTp(str(q, "tpType"));
            checkSms(q, str(q, "phone"), new int[]{-5, -6, -7, -5});
            User x = users.get(str(q, "phone"));
            if (x == null) throw new Err(-4, "账号不存在");
            bindTp(x, q, str(q, "tpName"));
            return null;
        });
        on("user/superUserTpList", (q, u) -> {
            User x = users.get(str(q, "loginName"));
            if (x == null) throw new Err(-3, "用户不存在");
            return all(new ArrayList<>(x.tps.values()));
        });
        on("user/userTpList.do", (q, u) -> all(new ArrayList<>(need(u).tps.values())));
        on("user/tpBindSelf.do", (q, u) -> {
            need(u);
            need(str(q, "tpType"), str(q, "tpKey"));
            checkTp(str(q, "tpType"));
            bindTp(u, q, "");
            return null;
        });
        on("user/tpUnbindSelf.do", (q, u) -> {
            need(u);
            need(str(q, "tpType"));
            checkTp(str(q, "tpType"));
            if (u.tps.remove(str(q, "tpType")) == null) throw new Err(-9, "数据错误");
            return null;
        });

        // --- columns and courses
        on("column/columnListByApp.do", (q, u) -> page(q, columnViews(where(columns, c -> has(c, str(q, "text"), "title", "simDes")
                && (str(q, "belColumn").isEmpty() || str(c, "belColumn").equals(str(q, "belColumn")))), u)));
        on("column/getAppZoneColumnList.do", (q, u) -> page(q, columnViews(where(columns,
                c -> str(q, "belColumn").isEmpty() || str(c, "belColumn").equals(str(q, "belColumn"))), u)));
        on("column/getAppIndexColumnList.do", (q, u) -> page(q, columnViews(where(columns,
                c -> c.get("index").getAsBoolean() && has(c, str(q, "text"), "title", "simDes")), u)));
        on("column/columnInfo.do", (q, u) -> {
            JsonObject c = find(columns, str(q, "_id"));
            if (c == null) throw new Err(-2, "专栏不存在");
            return columnView(c, u, true);
        });
        on("column/columnCourseListByApp.do", (q, u) -> {
            List<JsonObject> l = where(courses, c -> str(c, "columnId").equals(str(q, "columnId"))
                    && has(c, str(q, "text"), "title", "simText"));
            l.sort(Comparator.comparingLong((JsonObject c) -> c.get("onlineTime").getAsLong()).reversed());
            return page(q, courseViews(l, u));
        });
        on("course/courseListVideoByApp.do", (q, u) -> {
            String bel = str(q, "belColumn"), sort = str(q, "sort");
            List<JsonObject> l = where(courses, c -> (bel.isEmpty() || str(c, "belColumn").equals(bel))
                    && (str(q, "columnId").isEmpty() || str(c, "columnId").equals(str(q, "columnId")))
                    && has(c, str(q, "text"), "title", "simText", "authorName"));
            if (sort.equals("watchCount") || sort.equals("onlineTime")) {
                l.sort(Comparator.comparingLong((JsonObject c) -> c.get(sort).getAsLong()).reversed());
            }
            return page(q, courseViews(l, u));
        });
        on("course/courseVideoInfo.do", (q, u) -> {
            JsonObject c = find(courses, str(q, "_id"));
            if (c == null) throw new Err(-2, "课程不存在");
            JsonObject o = c.deepCopy();
            o.remove("columnId");
            put(o, "startTime", c.get("onlineTime"));
            put(o, "purchaseState", ownsCourse(u, c) ? 1 : 0);
            return o;
        });
        on("course/updateWatch.do", (q, u) -> {
            JsonObject c = find(courses, str(q, "_id"));
            if (c == null) throw new Err(-2, "课程不存在");
            put(c, "watchCount", c.get("watchCount").getAsInt() + 1);
            return null;
        });
        on("course/speculateVideoCourseList.do", (q, u) -> {
            String bel = str(q, "belColumn");
            List<JsonObject> l = where(courses, c -> !"mfty".equals(str(c, "belColumn")) && !ownsCourse(u, c)
                    && (bel.isEmpty() || "all".equals(bel) || str(c, "belColumn").equals(bel)));
            l.sort(Comparator.comparingLong((JsonObject c) -> c.get("watchCount").getAsLong()).reversed());
            long n = num(q, "targetCount", 3);
            return all(courseViews(l.stream().limit(n).collect(Collectors.toList()), u));
        });
        on("course/speculateVideoCourseListMfty.do", (q, u) -> all(courseViews(where(courses,
                c -> "mfty".equals(str(c, "belColumn"))), u)));
        on("image/indexImage.do", (q, u) -> all(objs(seed.getAsJsonArray("banners"))));
        on("column/updateCollect.do", (q, u) -> {
            need(u);
            if (find(columns, str(q, "_id")) == null) throw new Err(-2, "专栏不存在");
            if ("yes".equals(str(q, "actionType"))) u.colCollect.add(str(q, "_id"));
            else u.colCollect.remove(str(q, "_id"));
            return null;
        });
        on("course/updateCollect.do", (q, u) -> {
            need(u);
            JsonObject c = find(courses, str(q, "_id"));
            if (c == null) throw new Err(-2, "课程不存在");
            boolean changed = "yes".equals(str(q, "actionType")) ? u.courseCollect.add(str(c, "_id"))
                    : u.courseCollect.remove(str(c, "_id"));
            if (changed) put(c, "collectCount", c.get("collectCount").getAsInt() + ("yes".equals(str(q, "actionType")) ? 1 : -1));
            return null;
        });
        on("collect/collectColumnStateByApp.do", (q, u) -> need(u).colCollect.contains(str(q, "columnId")));
        on("app/userIsCollectCourse.do", (q, u) -> {
            if (!need(u).courseCollect.contains(str(q, "courseId"))) throw new Err(1, "未收藏");
            return null;
        });
        on("collect/collectColumnListByApp.do", (q, u) -> page(q, columnViews(ids(need(u).colCollect, columns), u)));
        on("collect/userVideoCollectList.do", (q, u) -> page(q, courseViews(ids(need(u).courseCollect, courses), u)));

        // --- money
        on("app/userLxb.do", (q, u) -> (double) need(u).lxb);
        on("purchase/purchaseCourseVideoByLxb.do", (q, u) -> {
            need(str(q, "_id"), str(q, "payPass"));
            JsonObject c = find(courses, str(q, "_id"));
            if (c == null) throw new Err(-2, "课程不存在");
            if (u == null) throw new Err(-3, "用户信息错误");
            long price = c.get("price").getAsLong();
            if (price <= 0 || "mfty".equals(str(c, "belColumn"))) throw new Err(-5, "免费体验视频,不需要购买");
            if (ownsCourse(u, c)) throw new Err(-7, "你已经购买过该视频课程");
            if (u.payPass.isEmpty() || !u.payPass.equals(str(q, "payPass"))) throw new Err(-4, "支付密码错误");
            if (u.lxb < price) throw new Err(-6, "乐享币不足");
            u.lxb -= price;
            u.courseBought.put(str(c, "_id"), System.currentTimeMillis());
            u.money.add(moneyRecord(u, "purchase", "out", price, "course", str(c, "title")));
            return null;
        });
        on("purchase/purchaseCourseColumnByLxb.do", (q, u) -> {
            need(str(q, "_id"), str(q, "payPass"));
            JsonObject c = find(columns, str(q, "_id"));
            if (c == null) throw new Err(-2, "专栏不存在");
            if (u == null) throw new Err(-3, "用户信息错误");
            if (u.colBought.containsKey(str(c, "_id"))) throw new Err(-5, "你已经购买过该课程专栏");
            if (u.payPass.isEmpty() || !u.payPass.equals(str(q, "payPass"))) throw new Err(-4, "支付密码错误");
            long price = c.get("price").getAsLong();
            if (u.lxb < price) throw new Err(-6, "乐享币不足");
            u.lxb -= price;
            u.colBought.put(str(c, "_id"), System.currentTimeMillis());
            u.money.add(moneyRecord(u, "purchase", "out", price, "column", str(c, "title")));
            return null;
        });
        on("purchase/columnPurchaseList.do", (q, u) -> page(q, boughtAt(need(u).colBought, columnViews(ids(u.colBought.keySet(), columns), u))));
        on("purchase/coursePurchaseVideoList.do", (q, u) -> page(q, boughtAt(need(u).courseBought, courseViews(ids(u.courseBought.keySet(), courses), u))));
        on("purchase/wxOrderByLxbCreate.do", (q, u) -> order(q, u, "lxb", "wx"));
        on("purchase/zfbOrderByLxbCreate.do", (q, u) -> order(q, u, "lxb", "zfb"));
        on("purchase/wxOrderByVipCreate.do", (q, u) -> order(q, u, "vip", "wx"));
        on("purchase/zfbOrderByVipCreate.do", (q, u) -> order(q, u, "vip", "zfb"));
        on("purchase/recordLxbRecharge.do", (q, u) -> {
            String action = str(q, "action").isEmpty() ? "recharge" : str(q, "action");
            List<JsonObject> l = where(need(u).money, r -> str(r, "action").equals(action));
            java.util.Collections.reverse(l);
            return page(q, l);
        });

        // --- member
        on("app/userIntegral.do", (q, u) -> need(u).p.get("integral").getAsDouble());
        on("app/myIntegralRank.do", (q, u) -> rank(need(u)));
        on("app/integralRankList.do", (q, u) -> {
            List<User> l = new ArrayList<>(users.values());
            l.sort(Comparator.comparingDouble((User x) -> x.p.get("integral").getAsDouble()).reversed());
            return page(q, l.stream().map(x -> {
                JsonObject o = pick(x.p, "_id", "headImg", "realName", "integral", "nickName", "account");
                put(o, "likeCount", 0);
                put(o, "isLike", false);
                return o;
            }).collect(Collectors.toList()));
        });
        on("app/myIntegralRecord.do", (q, u) -> {
            List<JsonObject> l = new ArrayList<>(need(u).integralLog);
            java.util.Collections.reverse(l);
            return page(q, l);
        });
        on("app/myRefUserListCount.do", (q, u) -> (int) refCount(need(u), str(q, "userType")));
        on("app/myRefUserList.do", (q, u) -> page(q, refUsers(need(u), str(q, "userType"), str(q, "text")).stream()
                .map(x -> {
                    JsonObject o = pick(x.p, "_id", "headImg", "sex", "nickName", "account", "realName", "email",
                            "phone", "regTime", "vipEndTime");
                    put(o, "insertTime", x.p.get("regTime"));
                    return o;
                }).collect(Collectors.toList())));
        on("app/getPromotionUrl.do", (q, u) -> baseUrl() + "share/register.html?ref=" + need(u).phone());
        on("text/getSystemText", (q, u) -> {
            JsonObject t = seed.getAsJsonObject("texts").getAsJsonObject(str(q, "type"));
            if (t == null) throw new Err(-1, "没有该类型的文本");
            JsonObject o = t.deepCopy();
            put(o, "type", str(q, "type"));
            return o;
        });
        on("feed/addFeedBack", (q, u) -> {
            need(str(q, "content"));
            JsonObject f = q.deepCopy();
            put(f, "account", u == null ? "" : u.account());
            put(f, "insertTime", System.currentTimeMillis());
            feedback.add(f);
            return null;
        });
        on("app/requestRmToken.do", (q, u) -> {
            need(u);
            if (u.rmToken == null) u.rmToken = Base64.getEncoder().encodeToString((u.account() + ":" + UUID.randomUUID()).getBytes(StandardCharsets.UTF_8));
            return u.rmToken;
        });

        // --- planners and articles
        on("afp/afpColumnList.do", (q, u) -> all(objs(seed.getAsJsonArray("fpColumns"))));
        on("afp/columnTextList.do", (q, u) -> articlePage(q, a -> {
            String col = str(q, "columnId"), acc = str(q, "account");
            return (col.isEmpty() || "all".equals(col) || str(a, "columnId").equals(col))
                    && (acc.isEmpty() || "all".equals(acc) || str(a, "authorAccount").equals(acc))
                    && has(a, str(q, "text"), "title", "desc");
        }));
        on("afp/appRecList.do", (q, u) -> articlePage(q, a -> a.get("rec").getAsBoolean()));
        on("afp/afpDepthList.do", (q, u) -> articlePage(q, a -> a.get("depth").getAsBoolean()));
        on("afp/attenTextList.do", (q, u) -> articlePage(q, a -> need(u).attends.contains(str(a, "authorAccount"))));
        on("afp/afpUserList.do", (q, u) -> page(q, planners().stream().map(this::fpView).collect(Collectors.toList())));
        on("afp/myAttenAfp.do", (q, u) -> page(q, need(u).attends.stream().map(this::byAccount)
                .filter(f -> f != null).map(this::fpView).collect(Collectors.toList())));
        on("afp/afpAtten.do", (q, u) -> {
            need(u);
            User f = byAccount(str(q, "afpAccount"));
            if (f == null || !f.roles.contains("afp")) throw new Err(-2, "理财师不存在");
            if ("yes".equals(str(q, "attenState"))) u.attends.add(f.account());
            else u.attends.remove(f.account());
            return null;
        });
        on("afp/afpAttenState.do", (q, u) -> need(u).attends.contains(str(q, "afpAccount")));
        on("afp/afpUserInfo.do", (q, u) -> {
            User f = byAccount(str(q, "afpAccount"));
            if (f == null) throw new Err(-2, "理财师不存在");
            return fpView(f);
        });
        on("afp/textContent.do", (q, u) -> {
            JsonObject a = find(articles, str(q, "id"));
            if (a == null) throw new Err(-2, "文章不存在");
            JsonObject o = articleView(a);
            User f = byAccount(str(a, "authorAccount"));
            put(o, "account", f.account());
            put(o, "realName", str(f.p, "realName"));
            put(o, "headImg", str(f.p, "headImg"));
            put(o, "des", str(a, "desc"));
            JsonArray content = new JsonArray();
            int i = 0;
            for (JsonObject c : objs(a.getAsJsonArray("content"))) {
                JsonObject x = c.deepCopy();
                put(x, "_id", i++);
                content.add(x);
            }
            put(o, "content", gson.toJson(content));
            put(o, "praiseState", u != null && u.praises.contains(str(a, "_id")) ? 1 : 0);
            return o;
        });
        on("afp/getTextShareUrl.do", (q, u) -> {
            JsonObject a = find(articles, str(q, "textId"));
            if (a == null) throw new Err(-2, "文章不存在");
            put(a, "shareCount", a.get("shareCount").getAsInt() + 1);
            return baseUrl() + "share/text.html?id=" + str(a, "_id");
        });
        on("afp/updateTextPraiseState.do", (q, u) -> {
            need(u);
            JsonObject a = find(articles, str(q, "textId"));
            if (a == null) throw new Err(-2, "文章不存在");
            boolean yes = "yes".equals(str(q, "praiseState"));
            if (yes ? u.praises.add(str(a, "_id")) : u.praises.remove(str(a, "_id"))) {
                put(a, "praiseCount", a.get("praiseCount").getAsInt() + (yes ? 1 : -1));
            }
            return null;
        });
        on("afp/afpImgList.do", (q, u) -> page(q, where(articles, a -> a.get("rec").getAsBoolean()).stream()
                .map(a -> obj("_id", "img-" + str(a, "_id"), "textId", str(a, "_id"), "textName", str(a, "title"),
                        "title", str(a, "title"), "url", str(a, "imgUrl"))).collect(Collectors.toList())));
        on("afp/updateAfpUserImg.do", (q, u) -> {
            if (!need(u).roles.contains("afp")) throw new Err(-2, "不是理财师");
            need(str(q, "img"));
            put(u.p, "img", str(q, "img"));
            return null;
        });
        on("afp/updateAfpUserDes.do", (q, u) -> {
            if (!need(u).roles.contains("afp")) throw new Err(-2, "不是理财师");
            put(u.p, "des", str(q, "des"));
            return null;
        });

        // --- bookkeeping
        on("book/userIoTypeList.do", (q, u) -> page(q, bookTypes(need(u), str(q, "inOrOut"))));
        on("book/ioIconListByApp.do", (q, u) -> all(objs(seed.getAsJsonArray("bookIcons")).stream()
                .filter(i -> str(q, "inOrOut").isEmpty() || str(i, "inOrOut").equals(str(q, "inOrOut")))
                .map(i -> {
                    JsonObject o = i.deepCopy();
                    put(o, "url", "http://app.bookkeeping.example/" + str(i, "url"));
                    put(o, "edit", false);
                    put(o, "insertTime", 0L);
                    return o;
                }).collect(Collectors.toList())));
        on("book/addOrEditIoType.do", (q, u) -> {
            need(u);
            need(str(q, "name"), str(q, "iconId"), str(q, "inOrOut"));
            if (find(objs(seed.getAsJsonArray("bookIcons")), str(q, "iconId")) == null) throw new Err(-2, "图标不存在");
            JsonObject t = str(q, "id").isEmpty() ? null : find(u.types, str(q, "id"));
            if (!str(q, "id").isEmpty() && t == null) throw new Err(-3, "类型不存在");
            if (t == null) {
                t = obj("_id", id("t"), "account", u.account(), "edit", true, "insertTime", System.currentTimeMillis());
                u.types.add(t);
            }
            put(t, "name", str(q, "name"));
            put(t, "iconId", str(q, "iconId"));
            put(t, "inOrOut", str(q, "inOrOut"));
            String id = str(t, "_id"); // the app stores the first type of the answer as the one saved
            return all(where(bookTypes(u, str(q, "inOrOut")), o -> str(o, "_id").equals(id)));
        });
        on("book/deleteIoType.do", (q, u) -> {
            if (!need(u).types.remove(find(u.types, str(q, "id")))) throw new Err(-2, "类型不存在");
            return null;
        });
        on("book/getIoValue.do", (q, u) -> {
            need(u);
            String month = str(q, "date"), io = str(q, "inOrOut");
            List<JsonObject> l = where(u.books, r -> {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(r.get("insertTime").getAsLong());
                return (c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1)).equals(month)
                        && (io.isEmpty() || "all".equals(io) || str(r, "inOrOut").equals(io));
            });
            l.sort(Comparator.comparingLong((JsonObject r) -> r.get("insertTime").getAsLong()).reversed());
            List<JsonObject> types = bookTypes(u, "");
            return all(l.stream().map(r -> {
                JsonObject o = r.deepCopy();
                JsonObject t = find(types, str(r, "typeId"));
                put(o, "typeName", str(t, "name"));
                put(o, "iconId", str(t, "iconId"));
                put(o, "iconUrl", str(t, "iconUrl"));
                return o;
            }).collect(Collectors.toList()));
        });
        on("book/addOrEditIoRecord.do", (q, u) -> {
            need(u);
            need(str(q, "typeId"), str(q, "value"), str(q, "inOrOut"));
            if (find(bookTypes(u, ""), str(q, "typeId")) == null) throw new Err(-2, "类型不存在");
            JsonObject r = str(q, "id").isEmpty() ? null : find(u.books, str(q, "id"));
            if (!str(q, "id").isEmpty() && r == null) throw new Err(-3, "记录不存在");
            if (r == null) {
                r = obj("_id", id("io"));
                u.books.add(r);
            }
            long t = num(q, "inTime", 0) > 0 ? num(q, "inTime", 0) : System.currentTimeMillis();
            put(r, "insertTime", t);
            put(r, "date", new SimpleDateFormat("yyyyMMdd").format(new Date(t)));
            for (String k : new String[]{"typeId", "value", "remark", "inOrOut"}) put(r, k, str(q, k));
            return null;
        });
        on("book/deleteIoRecord.do", (q, u) -> {
            if (!need(u).books.remove(find(u.books, str(q, "id")))) throw new Err(-2, "记录不存在");
            return null;
        });

        // --- chat and messages
        on("chat/send.do", (q, u) -> {
            need(u);
            need(str(q, "toUser"), str(q, "content"));
            if (byAccount(str(q, "toUser")) == null) throw new Err(-2, "用户不存在");
            JsonObject m = obj("_id", id("msg"), "type", str(q, "type").isEmpty() ? "text" : str(q, "type"),
                    "content", str(q, "content"), "formUser", u.account(), "toUser", str(q, "toUser"),
                    "insertTime", System.currentTimeMillis(), "read", false);
            chats.add(m);
            return all(List.of(chatView(m)));
        });
        on("chat/record.do", (q, u) -> {
            need(u);
            String other = str(q, "formUser");
            List<JsonObject> l = where(chats, m -> (str(m, "formUser").equals(other) && str(m, "toUser").equals(u.account()))
                    || (str(m, "formUser").equals(u.account()) && str(m, "toUser").equals(other)));
            java.util.Collections.reverse(l);
            Listed p = page(q, l);
            p.items.forEach(e -> {
                if (str(e.getAsJsonObject(), "toUser").equals(u.account())) e.getAsJsonObject().addProperty("read", true);
            });
            JsonArray a = new JsonArray();
            p.items.forEach(e -> a.add(chatView(e.getAsJsonObject())));
            return new Listed(a);
        });
        on("chat/newMessage.do", (q, u) -> unread(need(u), str(q, "formUser")));
        on("chat/unreadMessage.do", (q, u) -> unread(need(u), null));
        on("message/msgListByApp.do", (q, u) -> {
            List<JsonObject> l = objs(seed.getAsJsonArray("messages"));
            l.sort(Comparator.comparingLong((JsonObject m) -> m.get("insertTime").getAsLong()).reversed());
            return page(q, l);
        });

        // --- update check and daily image
        on("version/newestApk", (q, u) -> all(List.of(seed.getAsJsonObject("version"))));
        on("image/dateImgByApp.do", (q, u) -> {
            String date = str(q, "dateString");
            Date day;
            try {
                day = new SimpleDateFormat("yyyy-MM-dd").parse(date);
            } catch (Exception e) {
                throw new Err(-1, "参数不能为空");
            }
            List<JsonObject> images = objs(seed.getAsJsonArray("dailyImages"));
            JsonObject o = images.get(Math.floorMod(date.hashCode(), images.size())).deepCopy();
            put(o, "_id", "day-" + date);
            put(o, "dateString", date);
            put(o, "holiday", false);
            put(o, "showTime", day.getTime());
            return all(List.of(o));
        });
    }
}
