/*
 * Stand-in for the app's backend (api/RemoteService.kt), which can't be had here. It answers every
 * endpoint with the {s, r, message} envelope the app reads (s == 1 is success), keeps users,
 * sessions, SMS codes, messages, feedback, orders and statistics in memory, reads its catalogue
 * from stubs/data, and computes each AI result from the uploaded picture with a simple transform
 * of its own. Nothing here makes a user VIP: the pay stand-ins answer unpaid, and only test code
 * calls setVip. Run it with `java standin.StandInServer [port]`; it listens on 127.0.0.1.
 */
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import cn.talnolor.imagecat.utils.ImageTransStatus;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

import onekey.OneKeyLoginClient;

public final class StandInServer {
    /** The version /mobile/update.htm offers: above the app's versionCode (1), unless set. */
    public volatile String newestVersion = "2";
    private static final Logger LOG = Logger.getLogger("StandInServer");

    private final HttpServer server;
    private final Path dataDir;
    private final JSONObject catalogue;
    private final Random random = new Random();
    private final AtomicInteger ids = new AtomicInteger(100);
    private final Map<String, User> usersByPhone = new ConcurrentHashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<Long, Task> tasks = new ConcurrentHashMap<>();
    /** Each statistics report: its path and query. */
    public final List<String> statReports = new CopyOnWriteArrayList<>();
    public final List<String> feedback = new CopyOnWriteArrayList<>();
    /** Each picture job: the endpoint and its type or gender, such as "oldYound:child". */
    public final List<String> imageJobs = new CopyOnWriteArrayList<>();

    static final class User {
        final int userId;
        final String phone;
        final long created = System.currentTimeMillis();
        int vip;
        long vipEndTime;
        final List<JSONObject> messages = new ArrayList<>();

        User(int userId, String phone) {
            this.userId = userId;
            this.phone = phone;
        }
    }

    record Session(String sessionId, User user, String token) {
    }

    static final class Task {
        final String resultUrl;
        final boolean fails;
        int polls;

        Task(String resultUrl, boolean fails) {
            this.resultUrl = resultUrl;
            this.fails = fails;
        }
    }

    public StandInServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        catalogue = JSON.parseObject(Files.readString(dataDir.resolve("catalogue.json")));
        byte[] apk = new byte[48 * 1024];
        random.nextBytes(apk);
        files.put("/files/imagecat-2.apk", apk);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The code last sent to the phone, as the SMS gateway would deliver it. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** For tests only: membership for the given days (0 ends it). */
    public void setVip(String phone, int days) {
        User user = usersByPhone.get(phone);
        user.vip = days > 0 ? 1 : 0;
        user.vipEndTime = System.currentTimeMillis() + days * 86_400_000L;
    }

    public boolean hasUser(String phone) {
        return usersByPhone.containsKey(phone);
    }

    private volatile String heldPrefix;
    private volatile CountDownLatch heldUntil = new CountDownLatch(0);
    private volatile boolean holding;

    /** For tests only: requests whose path starts with the prefix wait for release(), as over a slow network. */
    public void hold(String prefix) {
        heldUntil = new CountDownLatch(1);
        heldPrefix = prefix;
    }

    public void release() {
        heldPrefix = null;
        heldUntil.countDown();
    }

    /** Whether a held request is waiting now. */
    public boolean holding() {
        return holding;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        StandInServer s = new StandInServer(port, Paths.get("stubs/data"));
        System.out.println("stand-in server on " + s.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String held = heldPrefix;
            if (held != null && path.startsWith(held)) {
                holding = true;
                heldUntil.await(10, TimeUnit.SECONDS);
                holding = false;
            }
            if (path.startsWith("/files/") || path.startsWith("/results/")) {
                byte[] body = files.get(path);
                if (body == null && path.startsWith("/files/")) {
                    Path file = dataDir.resolve("images").resolve(path.substring("/files/".length())).normalize();
                    body = file.startsWith(dataDir.resolve("images")) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
                }
                send(ex, body == null ? 404 : 200, path.endsWith(".png") ? "image/png" : "application/octet-stream", body == null ? new byte[0] : body);
                return;
            }
            if (path.endsWith(".gif")) {
                statReports.add(path + "?" + ex.getRequestURI().getRawQuery());
                send(ex, 200, "image/gif", new byte[] {'G', 'I', 'F', '8', '9', 'a'});
                return;
            }
            Object r = route(ex, path, q);
            sendJson(ex, ok(r));
        } catch (Failure f) {
            sendJson(ex, fail(f.getMessage()));
        } catch (Exception e) {
            LOG.warning(e.toString());
            sendJson(ex, fail("server error"));
        }
    }

    static final class Failure extends RuntimeException {
        Failure(String message) {
            super(message);
        }
    }

    private Object route(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        Session session = q.containsKey("sessionid") ? verify(q) : null;
        switch (path) {
            case "/template/cates.htm": return cates(intParam(q, "bizType"));
            case "/template/cateImgs.htm": return cateImages(intParam(q, "cate"));
            case "/vcc/nsc.htm": return sendSms(q);
            case "/user/mcodelogin.htm": return smsLogin(q);
            case "/user/mphoneYjdl.htm": return keyLogin(q.getOrDefault("token", ""));
            case "/user/mlu.htm": return userJson(need(session).user);
            case "/user/mlogout.htm":
                sessions.remove(need(session).sessionId);
                return null;
            case "/user/mzhuxiao.htm": return deleteAccount(need(session));
            case "/user/addAdvise.htm": return addAdvise(need(session), q);
            case "/notice/munreadCount.htm":
                return need(session).user.messages.stream().filter(m -> m.getIntValue("hasRead") == 0).count();
            case "/notice/muserList.htm": return messages(need(session).user, intParam(q, "pagenum"), intParam(q, "pagesize"));
            case "/pay/items.htm": return catalogue.getJSONArray("vipGoods");
            case "/pay/createOrder.htm": return createOrder(need(session), q);
            case "/mobile/update.htm": return update();
            case "/imgPro/getTaskResult.htm": return taskResult(Long.parseLong(q.getOrDefault("id", "0")));
            case "/imgPro/humanSeg.htm":
            case "/imgPro/commonSeg.htm":
            case "/imgPro/cop.htm":
            case "/imgPro/oldYound.htm":
            case "/imgPro/humanAnime.htm":
            case "/imgPro/genderChange.htm":
                return imageJob(path, q, ex);
            default:
                throw new Failure("no such endpoint: " + path);
        }
    }

    // ---- login and sessions ----

    private Object sendSms(Map<String, String> q) {
        String phone = q.getOrDefault("eop", "");
        String vct = q.getOrDefault("vct", "");
        if (!phone.matches("\\d{11}")) {
            throw new Failure("手机号格式错误");
        }
        if (!md5(phone + vct).equals(q.get("mpv"))) {
            throw new Failure("校验失败");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        LOG.info("SMS to " + phone + ": code " + code);
        System.out.println("SMS to " + phone + ": code " + code);
        return null;
    }

    private Object smsLogin(Map<String, String> q) {
        String phone = q.getOrDefault("phone", "");
        String code = smsCodes.get(phone);
        if (code == null || !code.equals(q.get("mobileCode"))) {
            throw new Failure("验证码错误");
        }
        smsCodes.remove(phone);
        return login(phone);
    }

    private Object keyLogin(String token) {
        int dot = token.indexOf('.');
        String phone = dot < 0 ? "" : token.substring(0, dot);
        if (phone.isEmpty() || !md5(phone + OneKeyLoginClient.SECRET).equals(token.substring(dot + 1))) {
            throw new Failure("一键登录失败");
        }
        return login(phone);
    }

    private JSONObject login(String phone) {
        User user = usersByPhone.computeIfAbsent(phone, p -> newUser(p));
        Session session = new Session(UUID.randomUUID().toString(), user, UUID.randomUUID().toString());
        sessions.put(session.sessionId, session);
        JSONObject r = new JSONObject(new LinkedHashMap<>());
        r.put("sessionId", session.sessionId);
        r.put("userId", String.valueOf(user.userId));
        r.put("token", session.token);
        return r;
    }

    private User newUser(String phone) {
        User user = new User(ids.incrementAndGet(), phone);
        JSONArray texts = catalogue.getJSONArray("messages");
        for (int i = 0; i < texts.size(); i++) {
            JSONObject m = new JSONObject(new LinkedHashMap<>());
            m.put("id", ids.incrementAndGet());
            m.put("userId", user.userId);
            m.put("title", texts.getString(i));
            m.put("content", texts.getString(i));
            m.put("gmtCreate", user.created);
            m.put("gmtCreateStr", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(user.created)));
            m.put("hasRead", 0);
            m.put("sortNum", i);
            user.messages.add(m);
        }
        return user;
    }

    /** sessionid, t and vt = md5(sessionId + userId + token + t), as the app signs them. */
    private Session verify(Map<String, String> q) {
        Session session = sessions.get(q.get("sessionid"));
        String t = q.getOrDefault("t", "");
        if (session == null || !usersByPhone.containsValue(session.user)
                || !md5(session.sessionId + session.user.userId + session.token + t).equals(q.get("vt"))) {
            throw new Failure("登录已失效，请重新登录");
        }
        return session;
    }

    private static Session need(Session session) {
        if (session == null) {
            throw new Failure("请先登录");
        }
        return session;
    }

    private Object deleteAccount(Session session) {
        usersByPhone.remove(session.user.phone);
        sessions.values().removeIf(s -> s.user == session.user);
        return null;
    }

    private Object addAdvise(Session session, Map<String, String> q) {
        String content = q.getOrDefault("content", "").trim();
        if (content.isEmpty()) {
            throw new Failure("反馈内容不能为空");
        }
        feedback.add(session.user.phone + ": " + content + " / " + q.getOrDefault("contact", ""));
        return null;
    }

    private static JSONObject userJson(User user) {
        JSONObject r = new JSONObject(new LinkedHashMap<>());
        r.put("userId", user.userId);
        r.put("phone", user.phone);
        r.put("uuid", "u" + user.userId);
        r.put("regOs", "android");
        r.put("gmtCreate", user.created);
        r.put("vip", user.vip);
        r.put("vipEndTime", user.vipEndTime);
        r.put("vipYongjiu", 0);
        return r;
    }

    /** Pages are 1-based; listing a page marks its messages read. */
    private static JSONObject messages(User user, int page, int size) {
        int total = user.messages.size();
        int pages = Math.max(1, (total + size - 1) / size);
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(total, page * size) && i >= 0; i++) {
            list.add(new JSONObject(new LinkedHashMap<>(user.messages.get(i))));
            user.messages.get(i).put("hasRead", 1);
        }
        JSONObject r = new JSONObject(new LinkedHashMap<>());
        r.put("totalPageNumber", pages);
        r.put("totalCount", total);
        r.put("listObjs", list);
        return r;
    }

    // ---- catalogue, pay, update ----

    private JSONArray cates(int bizType) {
        JSONArray r = new JSONArray();
        for (Object o : catalogue.getJSONArray("cates")) {
            JSONObject c = (JSONObject) o;
            if (c.getIntValue("bizType") == bizType) {
                JSONObject cate = new JSONObject(new LinkedHashMap<>());
                cate.put("id", c.getIntValue("id"));
                cate.put("cateName", c.getString("cateName"));
                r.add(cate);
            }
        }
        return r;
    }

    private JSONArray cateImages(int cateId) {
        JSONArray r = new JSONArray();
        for (Object o : catalogue.getJSONArray("cates")) {
            JSONObject c = (JSONObject) o;
            if (c.getIntValue("id") != cateId) {
                continue;
            }
            JSONArray names = c.getJSONArray("items");
            for (int i = 0; i < names.size(); i++) {
                JSONObject item = new JSONObject(new LinkedHashMap<>());
                item.put("id", cateId * 100 + i);
                item.put("cateId", cateId);
                item.put("cateName", c.getString("cateName"));
                item.put("imgUrl", baseUrl() + "/files/" + names.getString(i) + ".png");
                item.put("tietuDemoUrl", "");
                item.put("status", 1);
                item.put("gmtCreate", 0);
                r.add(item);
            }
        }
        return r;
    }

    private JSONObject createOrder(Session session, Map<String, String> q) {
        int itemId = intParam(q, "itemId");
        String pct = q.getOrDefault("pct", "");
        JSONObject good = null;
        for (Object o : catalogue.getJSONArray("vipGoods")) {
            if (((JSONObject) o).getIntValue("id") == itemId) {
                good = (JSONObject) o;
            }
        }
        if (good == null || !List.of(good.getString("payType").split(",")).contains(pct)) {
            throw new Failure("商品或支付方式无效");
        }
        String orderId = "o" + ids.incrementAndGet();
        JSONObject param = new JSONObject(new LinkedHashMap<>());
        if (pct.startsWith("alipay")) {
            param.put("payLinkInfo", "out_trade_no=" + orderId + "&total_amount=" + good.getString("priceYuan")
                    + "&subject=" + good.getString("itemTitle") + "&buyer=" + session.user.phone);
        } else {
            param.put("appid", "WX_APP_ID_PLACEHOLDER");
            param.put("partnerid", "1900000000");
            param.put("prepayid", "wx" + orderId);
            param.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            param.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            param.put("package", "Sign=WXPay");
            param.put("sign", md5(orderId + param.getString("noncestr")));
        }
        JSONObject r = new JSONObject(new LinkedHashMap<>());
        r.put("orderId", orderId);
        r.put("appPayInvokeParam", param);
        return r;
    }

    private JSONObject update() {
        JSONObject r = new JSONObject(new LinkedHashMap<>());
        r.put("version", newestVersion);
        r.put("versionName", "1.1.0");
        r.put("desc", "1. 新增发型\\n2. 修复问题");
        r.put("downloadUrl", baseUrl() + "/files/imagecat-2.apk");
        r.put("cancelable", 1);
        r.put("channel", "official");
        r.put("fileSizeMb", "0.05");
        return r;
    }

    // ---- pictures ----

    private Object imageJob(String path, Map<String, String> q, HttpExchange ex) throws IOException {
        byte[] upload = multipartFile(ex, "imgfile");
        BufferedImage in = upload == null ? null : ImageIO.read(new ByteArrayInputStream(upload));
        if (in == null) {
            throw new Failure("图片无效");
        }
        String kind = path.substring("/imgPro/".length(), path.length() - ".htm".length());
        String option = q.getOrDefault("type", q.getOrDefault("gender", ""));
        imageJobs.add(option.isEmpty() ? kind : kind + ":" + option);
        BufferedImage out = Transforms.apply(kind, option, in);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(out, "png", png);
        String name = "/results/" + kind + "-" + ids.incrementAndGet() + ".png";
        files.put(name, png.toByteArray());
        String url = baseUrl() + name;
        if (kind.equals("humanAnime") || kind.equals("genderChange")) {
            long id = ids.incrementAndGet();
            // a picture of one flat colour has no one in it to transform: the task fails
            tasks.put(id, new Task(url, Transforms.isUniform(in)));
            JSONObject r = new JSONObject();
            r.put("id", id);
            return r;
        }
        return url;
    }

    /** A task ends on its second poll. */
    private JSONObject taskResult(long id) {
        Task task = tasks.get(id);
        if (task == null) {
            throw new Failure("任务不存在");
        }
        JSONObject r = new JSONObject(new LinkedHashMap<>());
        boolean ended = ++task.polls >= 2;
        r.put("status", !ended ? ImageTransStatus.STATUS_RUNNING
                : task.fails ? ImageTransStatus.STATUS_FAILED : ImageTransStatus.STATUS_SUCCESS);
        r.put("result1Url", ended && !task.fails ? task.resultUrl : "");
        return r;
    }

    private static byte[] multipartFile(HttpExchange ex, String field) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = ex.getRequestBody().readAllBytes();
        if (type == null || !type.contains("boundary=")) {
            return null;
        }
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head > 0 && part.substring(0, head).contains("name=\"" + field + "\"")) {
                String content = part.substring(head + 4, part.length() - 2);
                return content.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    // ---- plumbing ----

    private static Map<String, Object> ok(Object r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("s", 1);
        m.put("r", r);
        m.put("message", "");
        return m;
    }

    private static Map<String, Object> fail(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("s", 0);
        m.put("r", null);
        m.put("message", message);
        return m;
    }

    private static void sendJson(HttpExchange ex, Map<String, Object> body) throws IOException {
        send(ex, 200, "application/json;charset=utf-8", JSON.toJSONString(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) {
            return m;
        }
        for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static int intParam(Map<String, String> q, String name) {
        try {
            return Integer.parseInt(q.getOrDefault(name, ""));
        } catch (NumberFormatException e) {
            throw new Failure("参数错误: " + name);
        }
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
