// Replacement for the app's API server (http://api.video.example/), which can't be had. It answers
// every request BaseApi sends, works from what the app sends and the data shipped in
// stubs/server/data, and keeps its state in memory while it runs. surefire's argLine points the
// app's host at it (-Djdk.net.hosts.file=stubs/hosts); start it by hand with main().
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Public members (for tests; all read-only use, the server writes them):
 * <pre>
 * static ApiServer shared()            starts the server once per JVM on 127.0.0.1:80, returns it
 * static void main(String[])           starts it by hand (run from the project directory)
 * String lastCheckCode(String mobile)  the last SMS code issued for a mobile (null if none)
 * Map&lt;String, User&gt; users             uid -&gt; User {uid, hash, token, nickName, avatarUrl,
 *                                      mobile ("" = not bound), openId, openType, avatarUploads}
 * User userByToken(String token), User userByMobile(String mobile)
 * Map&lt;String, Set&lt;String&gt;&gt; likes      uid -&gt; liked video ids
 * Map&lt;String, List&lt;Collected&gt;&gt; collections  uid -&gt; collection records {id, vid}, oldest first
 * List&lt;Report&gt; reports               {vid, type, uuid}
 * List&lt;Feedback&gt; feedback             {desc, uuid}
 * Map&lt;String, Boolean&gt; pushOn         baidu_user_id -&gt; push on (true) / off (false)
 * Map&lt;String, String&gt; pushChannels    baidu_user_id -&gt; baidu_channel_id
 * Map&lt;String, Integer&gt; downloads      served path ("files/uuvideo-1.1.apk") -&gt; GET count
 * int upgradeDownloads()               GET count of the upgrade file (upgrade.apk_url)
 * Map&lt;String, Integer&gt; feedCursors    "uuid/category" -&gt; offset of the next type=down page
 * List&lt;Category&gt; categories, List&lt;Video&gt; videos, Video video(String vid), Upgrade upgrade
 *                                      the shipped data (stubs/server/data/videos.json)
 * int diggCount(Video v)               digg_count as served: shipped count + likes
 * BASE, DOWN_PAGE (4 per video/list type=down page), COLLECTION_PAGE (5 per collection page)
 * </pre>
 */
public class ApiServer {
    public static final String BASE = "http://api.video.example/";
    public static final int DOWN_PAGE = 4;
    public static final int COLLECTION_PAGE = 5;

    public static class Category {
        public String cid, name, desc;
    }

    public static class Video {
        public String video_id, category, title, desc, video_url, video_time, video_size,
                user_id, user_name, user_avatar, digg_count, comm_count, watch_count, show_time;
        public List<Map<String, String>> image_list;
    }

    public static class Upgrade {
        public String version, version_name, desction, apk_url;
    }

    public static class User {
        public String uid, hash, token, nickName, avatarUrl, mobile = "", openId, openType;
        public int avatarUploads;
    }

    public static class Collected {
        public final String id, vid;

        Collected(String id, String vid) {
            this.id = id;
            this.vid = vid;
        }
    }

    public static class Report {
        public final String vid, type, uuid;

        Report(String vid, String type, String uuid) {
            this.vid = vid;
            this.type = type;
            this.uuid = uuid;
        }
    }

    public static class Feedback {
        public final String desc, uuid;

        Feedback(String desc, String uuid) {
            this.desc = desc;
            this.uuid = uuid;
        }
    }

    private static class Data {
        List<Category> categories;
        List<Video> videos;
        Upgrade upgrade;
    }

    private static ApiServer shared;

    public final List<Category> categories;
    public final List<Video> videos;
    public final Upgrade upgrade;

    public final Map<String, User> users = new ConcurrentHashMap<>();
    public final Map<String, Set<String>> likes = new ConcurrentHashMap<>();
    public final Map<String, List<Collected>> collections = new ConcurrentHashMap<>();
    public final List<Report> reports = new CopyOnWriteArrayList<>();
    public final List<Feedback> feedback = new CopyOnWriteArrayList<>();
    public final Map<String, Boolean> pushOn = new ConcurrentHashMap<>();
    public final Map<String, String> pushChannels = new ConcurrentHashMap<>();
    public final Map<String, Integer> downloads = new ConcurrentHashMap<>();
    public final Map<String, Integer> feedCursors = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> refreshed = new ConcurrentHashMap<>();

    private final Map<String, String> pendingCodes = new ConcurrentHashMap<>();
    private final Map<String, String> lastCodes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final File dataDir;
    private final Random random = new Random();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private int nextUid = 10001;
    private int nextCollectionId = 1;
    private int nextUpload = 1;

    public static synchronized ApiServer shared() {
        if (shared == null) {
            ApiServer server = new ApiServer(findDataDir());
            try {
                HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
                http.createContext("/", server::handle);
                http.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "ApiServer");
                    t.setDaemon(true);
                    return t;
                }));
                http.start();
            } catch (IOException e) {
                throw new UncheckedIOException("cannot listen on 127.0.0.1:80", e);
            }
            log("listening on 127.0.0.1:80, data from " + server.dataDir);
            shared = server;
        }
        return shared;
    }

    public static void main(String[] args) throws InterruptedException {
        shared();
        Thread.currentThread().join();
    }

    private ApiServer(File dataDir) {
        this.dataDir = dataDir;
        try (Reader in = new InputStreamReader(
                Files.newInputStream(new File(dataDir, "videos.json").toPath()), StandardCharsets.UTF_8)) {
            Data data = gson.fromJson(in, Data.class);
            categories = data.categories;
            videos = data.videos;
            upgrade = data.upgrade;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** stubs/server/data: -Dapiserver.data, else found above the working directory or the classes. */
    private static File findDataDir() {
        String set = System.getProperty("apiserver.data");
        if (set != null) {
            return new File(set);
        }
        List<File> starts = new ArrayList<>();
        starts.add(new File("").getAbsoluteFile());
        try {
            starts.add(new File(ApiServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (Exception ignored) {
        }
        for (File dir : starts) {
            for (; dir != null; dir = dir.getParentFile()) {
                File data = new File(dir, "stubs/server/data");
                if (new File(data, "videos.json").isFile()) {
                    return data;
                }
            }
        }
        throw new IllegalStateException("stubs/server/data not found; set -Dapiserver.data");
    }

    public String lastCheckCode(String mobile) {
        return lastCodes.get(mobile);
    }

    public User userByToken(String token) {
        for (User u : users.values()) {
            if (u.token.equals(token)) {
                return u;
            }
        }
        return null;
    }

    public User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    public Video video(String vid) {
        for (Video v : videos) {
            if (v.video_id.equals(vid)) {
                return v;
            }
        }
        return null;
    }

    public int upgradeDownloads() {
        return downloads.getOrDefault(upgrade.apk_url.substring(BASE.length()), 0);
    }

    public int diggCount(Video v) {
        int n = Integer.parseInt(v.digg_count);
        for (Set<String> liked : likes.values()) {
            if (liked.contains(v.video_id)) {
                n++;
            }
        }
        return n;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            if (path.startsWith("files/") || path.startsWith("upload/")) {
                serveFile(ex, path);
                return;
            }
            Map<String, String> params = parseForm(ex.getRequestURI().getRawQuery());
            Map<String, byte[]> files = new HashMap<>();
            if ("POST".equals(ex.getRequestMethod())) {
                byte[] body = readAll(ex.getRequestBody());
                String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                if (type.startsWith("multipart/form-data")) {
                    parseMultipart(body, type, params, files);
                } else {
                    params.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
                }
            }
            Map<String, Object> reply;
            synchronized (this) {
                reply = route(path, params, files);
            }
            String json = gson.toJson(reply);
            log(ex.getRequestMethod() + " /" + path + " " + params.keySet() + " -> "
                    + (json.length() > 300 ? json.substring(0, 300) + "..." : json));
            send(ex, reply.get("ret_desc").equals("接口不存在") ? 404 : 200,
                    "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    gson.toJson(fail("服务器错误")).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.indexOf('/') + 1);
        byte[] bytes = null;
        if (!name.contains("/") && !name.startsWith(".")) {
            if (path.startsWith("upload/")) {
                bytes = uploads.get(name);
            } else {
                File f = new File(dataDir, "files/" + name);
                bytes = f.isFile() ? Files.readAllBytes(f.toPath()) : null;
            }
        }
        if (bytes == null) {
            log("GET /" + path + " -> 404");
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        downloads.merge(path, 1, Integer::sum);
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg"
                : name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".apk")
                ? "application/vnd.android.package-archive" : "application/octet-stream";
        log("GET /" + path + " -> " + bytes.length + " bytes");
        send(ex, 200, type, "HEAD".equals(ex.getRequestMethod()) ? null : bytes);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** A query string or an x-www-form-urlencoded body (UTF-8). */
    private static Map<String, String> parseForm(String raw) {
        Map<String, String> params = new LinkedHashMap<>();
        if (raw == null) {
            return params;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(key), decode(value));
        }
        return params;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static final Pattern NAME = Pattern.compile("(?<![\\w-])name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** multipart/form-data: text parts go to params, file parts to files (by part name). */
    private static void parseMultipart(byte[] body, String type, Map<String, String> params,
                                       Map<String, byte[]> files) {
        String boundary = type.replaceFirst("(?s).*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = all.indexOf(delim);
        while (pos >= 0 && !all.startsWith("--", pos + delim.length())) {
            int headStart = all.indexOf("\r\n", pos) + 2;
            int headEnd = all.indexOf("\r\n\r\n", headStart);
            int next = all.indexOf("\r\n" + delim, headStart);
            if (headEnd < 0 || next < 0 || headEnd > next) {
                break;
            }
            String head = all.substring(headStart, headEnd);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next);
            Matcher name = NAME.matcher(head);
            if (name.find()) {
                if (FILENAME.matcher(head).find()) {
                    files.put(name.group(1), content);
                } else {
                    params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next + 2;
        }
    }

    private static void log(String line) {
        System.out.println("[ApiServer] " + line);
    }

    // ---- replies ----

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("ret_code", 1);
        reply.put("ret_desc", "成功");
        if (data != null) {
            reply.put("data", data);
        }
        return reply;
    }

    private static Map<String, Object> fail(String desc) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("ret_code", 0);
        reply.put("ret_desc", desc);
        return reply;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private Map<String, Object> route(String path, Map<String, String> p, Map<String, byte[]> files) {
        switch (path) {
            case "category/list":
                return ok(categories);
            case "video/list":
                return videoList(p);
            case "video/detail":
                return videoDetail(p);
            case "video/get_mp4":
                return mp4(p);
            case "upgrade/check":
                return upgradeCheck(p);
            case "user/login":
                return login(p);
            case "user/get_check_code":
                return checkCode(p);
            case "user/bind_mobile":
                return bindMobile(p);
            case "user/update_info":
                return updateInfo(p, files);
            case "user/click_operate":
                return clickOperate(p);
            case "user/collection_list":
                return collectionList(p);
            case "user/cancel_collection":
                return cancelCollection(p);
            case "user/feedback":
                return feedback(p);
            case "user/report":
                return report(p);
            case "user/baidu_push":
                return baiduPush(p);
            case "user/baidu_push_close":
                return baiduPushClose(p);
            default:
                return fail("接口不存在");
        }
    }

    // ---- videos ----

    /** A list item (VideoListBean.Data); is_zan/is_collection for uid (null: nobody), is_jubao for uuid. */
    private Map<String, Object> item(Video v, String uid, String uuid) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("video_id", v.video_id);
        m.put("title", v.title);
        m.put("desc", v.desc);
        m.put("video_url", v.video_url);
        m.put("video_time", v.video_time);
        m.put("video_size", v.video_size);
        m.put("user_id", v.user_id);
        m.put("user_name", v.user_name);
        m.put("user_avatar", v.user_avatar);
        m.put("digg_count", String.valueOf(diggCount(v)));
        m.put("comm_count", v.comm_count);
        m.put("watch_count", v.watch_count);
        m.put("show_time", v.show_time);
        m.put("image_list", v.image_list);
        m.put("is_zan", uid != null && likes.getOrDefault(uid, Set.of()).contains(v.video_id) ? "1" : "0");
        m.put("is_collection", uid != null && collectedId(uid, v.video_id) != null ? "1" : "0");
        for (Report r : reports) {
            if (r.vid.equals(v.video_id) && r.uuid.equals(uuid)) {
                m.put("is_jubao", "1");
            }
        }
        return m;
    }

    private static long hotTime(Video v) {
        return Long.parseLong(v.show_time);
    }

    /** The category's videos that are newer (newer=true) or not newer than maxHotTime, newest first. */
    private List<Video> byTime(String cid, long maxHotTime, boolean newer) {
        List<Video> list = new ArrayList<>();
        for (Video v : videos) {
            if (v.category.equals(cid) && (hotTime(v) > maxHotTime) == newer) {
                list.add(v);
            }
        }
        list.sort(Comparator.comparingLong(ApiServer::hotTime).reversed());
        return list;
    }

    private Map<String, Object> videoList(Map<String, String> p) {
        String cid = p.get("category");
        String type = p.get("type");
        boolean known = false;
        for (Category c : categories) {
            known |= c.cid.equals(cid);
        }
        if (!known) {
            return fail("分类不存在");
        }
        long maxHotTime;
        try {
            maxHotTime = Long.parseLong(p.get("max_hot_time"));
        } catch (NumberFormatException e) {
            return fail("max_hot_time 无效");
        }
        String uuid = p.get("uuid");
        List<Object> data = new ArrayList<>();
        if ("up".equals(type)) {
            // the category's items after max_hot_time that this device (uuid) has not had: the app
            // sends the same max_hot_time each time (ret_code 1 without data if none)
            Set<String> had = refreshed.computeIfAbsent(uuid + "/" + cid, k -> ConcurrentHashMap.newKeySet());
            for (Video v : byTime(cid, maxHotTime, true)) {
                if (had.add(v.video_id)) {
                    data.add(item(v, null, uuid));
                }
            }
            return ok(data.isEmpty() ? null : data);
        } else if ("down".equals(type)) {
            // the next page of the items up to max_hot_time; the app sends no cursor, so one is
            // kept per device (uuid) and category, and starts over after the last page
            List<Video> older = byTime(cid, maxHotTime, false);
            String key = uuid + "/" + cid;
            int from = feedCursors.getOrDefault(key, 0);
            if (from >= older.size()) {
                from = 0;
            }
            int to = Math.min(from + DOWN_PAGE, older.size());
            for (Video v : older.subList(from, to)) {
                data.add(item(v, null, uuid));
            }
            feedCursors.put(key, to);
            return ok(data);
        }
        return fail("type 无效");
    }

    private Map<String, Object> videoDetail(Map<String, String> p) {
        Video v = video(p.get("vid"));
        if (v == null) {
            return fail("视频不存在");
        }
        long maxHotTime;
        try {
            maxHotTime = Long.parseLong(p.get("max_hot_time"));
        } catch (NumberFormatException e) {
            return fail("max_hot_time 无效");
        }
        // recommend: the category's other videos up to max_hot_time, most liked first
        List<Video> related = byTime(v.category, maxHotTime, false);
        related.remove(v);
        related.sort(Comparator.comparingInt(this::diggCount).reversed());
        List<Object> recommend = new ArrayList<>();
        for (Video r : related.subList(0, Math.min(4, related.size()))) {
            recommend.add(item(r, null, p.get("uuid")));
        }
        Map<String, Object> data = item(v, null, p.get("uuid"));
        data.put("recommend_list", recommend);
        return ok(data);
    }

    private Map<String, Object> mp4(Map<String, String> p) {
        Video v = video(p.get("vid"));
        if (v == null) {
            return fail("视频不存在");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("main_url", v.video_url);
        data.put("backup_url", v.video_url);
        return ok(data);
    }

    private Map<String, Object> upgradeCheck(Map<String, String> p) {
        int code;
        try {
            code = Integer.parseInt(p.get("version_code"));
        } catch (NumberFormatException e) {
            return fail("version_code 无效");
        }
        if (code >= Integer.parseInt(upgrade.version)) {
            return fail("已是最新版本");
        }
        return ok(upgrade);
    }

    // ---- users ----

    private String randomHex() {
        return String.format("%016x%016x", random.nextLong(), random.nextLong());
    }

    private User newUser(String nickName, String avatarUrl) {
        User u = new User();
        u.uid = String.valueOf(nextUid++);
        u.hash = randomHex();
        u.token = randomHex();
        u.nickName = nickName;
        u.avatarUrl = avatarUrl;
        users.put(u.uid, u);
        return u;
    }

    private static Map<String, Object> userData(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", u.uid);
        m.put("nick_name", u.nickName);
        m.put("avatar_url", u.avatarUrl);
        m.put("is_bind", u.mobile);
        m.put("token", u.token);
        m.put("hash", u.hash);
        return m;
    }

    /** True, and the code is used up, when code is the pending code for mobile. */
    private boolean takeCode(String mobile, String code) {
        return !empty(code) && pendingCodes.remove(mobile, code);
    }

    private Map<String, Object> login(Map<String, String> p) {
        String uid = p.get("uid");
        String openId = p.get("open_id");
        String mobile = p.get("mobile");
        if (!empty(uid) || !empty(p.get("hash"))) {
            User u = uid == null ? null : users.get(uid);
            if (u == null || !u.hash.equals(p.get("hash"))) {
                return fail("登录已失效，请重新登录");
            }
            return ok(userData(u));
        }
        if (!empty(openId)) {
            for (User u : users.values()) {
                if (openId.equals(u.openId) && String.valueOf(p.get("open_type")).equals(u.openType)) {
                    return ok(userData(u));
                }
            }
            String avatar = p.get("open_avatar");
            User u = newUser(empty(p.get("nick_name")) ? "用户" + nextUid : p.get("nick_name"),
                    avatar != null && avatar.startsWith("http") ? avatar : BASE + "files/avatar_default.png");
            u.openId = openId;
            u.openType = String.valueOf(p.get("open_type"));
            return ok(userData(u));
        }
        if (!empty(mobile)) {
            if (!takeCode(mobile, p.get("code"))) {
                return fail("验证码错误");
            }
            User u = userByMobile(mobile);
            if (u == null) {
                u = newUser("用户" + mobile.substring(Math.max(0, mobile.length() - 4)),
                        BASE + "files/avatar_default.png");
                u.mobile = mobile;
            }
            return ok(userData(u));
        }
        return fail("缺少登录信息");
    }

    private Map<String, Object> checkCode(Map<String, String> p) {
        String mobile = p.get("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return fail("手机号格式不正确");
        }
        // there is no SMS: the code is kept, logged, and read by tests through lastCheckCode
        String code = String.format("%04d", random.nextInt(10000));
        pendingCodes.put(mobile, code);
        lastCodes.put(mobile, code);
        log("SMS check code for " + mobile + ": " + code);
        return ok(null);
    }

    private Map<String, Object> bindMobile(Map<String, String> p) {
        User u = userByToken(p.get("token"));
        if (u == null) {
            return fail("登录已失效，请重新登录");
        }
        String mobile = p.get("mobile");
        User owner = userByMobile(String.valueOf(mobile));
        if (owner != null && owner != u) {
            return fail("该手机号已绑定其他帐号");
        }
        if (!takeCode(String.valueOf(mobile), p.get("code"))) {
            return fail("验证码错误");
        }
        u.mobile = mobile;
        return ok(null);
    }

    private Map<String, Object> updateInfo(Map<String, String> p, Map<String, byte[]> files) {
        User u = userByToken(p.get("token"));
        if (u == null) {
            return fail("登录已失效，请重新登录");
        }
        if (!empty(p.get("nick_name"))) {
            u.nickName = p.get("nick_name").trim();
        }
        byte[] avatar = files.get("avatar");
        if (avatar != null && avatar.length > 0) {
            String name = "avatar_" + u.uid + "_" + nextUpload++ + ".jpg";
            uploads.put(name, avatar);
            u.avatarUrl = BASE + "upload/" + name;
            u.avatarUploads++;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("nick_name", u.nickName);
        data.put("avatar_url", u.avatarUrl);
        return ok(data);
    }

    // ---- likes, collections ----

    private String collectedId(String uid, String vid) {
        for (Collected c : collections.getOrDefault(uid, List.of())) {
            if (c.vid.equals(vid)) {
                return c.id;
            }
        }
        return null;
    }

    private Map<String, Object> clickOperate(Map<String, String> p) {
        User u = userByToken(p.get("token"));
        if (u == null) {
            return fail("登录已失效，请重新登录");
        }
        Video v = video(p.get("vid"));
        if (v == null) {
            return fail("视频不存在");
        }
        if ("1".equals(p.get("type"))) {
            if (!likes.computeIfAbsent(u.uid, k -> ConcurrentHashMap.newKeySet()).add(v.video_id)) {
                return fail("已经顶过了");
            }
            return ok(null);
        } else if ("2".equals(p.get("type"))) {
            if (collectedId(u.uid, v.video_id) != null) {
                return fail("已经收藏过了");
            }
            collections.computeIfAbsent(u.uid, k -> new CopyOnWriteArrayList<>())
                    .add(new Collected(String.valueOf(nextCollectionId++), v.video_id));
            return ok(null);
        }
        return fail("操作类型无效");
    }

    private Map<String, Object> collectionList(Map<String, String> p) {
        User u = userByToken(p.get("token"));
        if (u == null) {
            return fail("登录已失效，请重新登录");
        }
        int page;
        try {
            page = Integer.parseInt(p.get("page"));
        } catch (NumberFormatException e) {
            return fail("page 无效");
        }
        List<Collected> mine = new ArrayList<>(collections.getOrDefault(u.uid, List.of()));
        int from = (page - 1) * COLLECTION_PAGE;
        if (page < 1 || (page > 1 && from >= mine.size())) {
            return fail("没有更多了");
        }
        // newest collection first
        List<Object> list = new ArrayList<>();
        for (int i = mine.size() - 1 - from; i >= 0 && list.size() < COLLECTION_PAGE; i--) {
            Map<String, Object> item = item(video(mine.get(i).vid), u.uid, p.get("uuid"));
            item.put("id", mine.get(i).id);
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", String.valueOf(mine.size()));
        data.put("curr_page", String.valueOf(page));
        data.put("list", list);
        return ok(data);
    }

    private Map<String, Object> cancelCollection(Map<String, String> p) {
        User u = userByToken(p.get("token"));
        if (u == null) {
            return fail("登录已失效，请重新登录");
        }
        List<String> ids = Arrays.asList(String.valueOf(p.get("ids")).split(","));
        List<Collected> mine = collections.getOrDefault(u.uid, new ArrayList<>());
        if (!mine.removeIf(c -> ids.contains(c.id))) {
            return fail("收藏不存在");
        }
        return ok(null);
    }

    // ---- feedback, report, push ----

    private Map<String, Object> feedback(Map<String, String> p) {
        if (empty(p.get("desc"))) {
            return fail("反馈内容不能为空");
        }
        feedback.add(new Feedback(p.get("desc").trim(), p.get("uuid")));
        return ok(null);
    }

    private Map<String, Object> report(Map<String, String> p) {
        if (video(p.get("vid")) == null) {
            return fail("视频不存在");
        }
        if (empty(p.get("type"))) {
            return fail("举报类型为空");
        }
        reports.add(new Report(p.get("vid"), p.get("type"), String.valueOf(p.get("uuid"))));
        return ok(null);
    }

    private Map<String, Object> baiduPush(Map<String, String> p) {
        String id = p.get("baidu_user_id");
        if (empty(id) || empty(p.get("baidu_channel_id"))) {
            return fail("缺少百度推送信息");
        }
        pushChannels.put(id, p.get("baidu_channel_id"));
        pushOn.put(id, true);
        return ok(null);
    }

    private Map<String, Object> baiduPushClose(Map<String, String> p) {
        String id = p.get("baidu_user_id");
        String close = p.get("close");
        if (empty(id)) {
            return fail("缺少百度推送用户");
        }
        if (!"0".equals(close) && !"1".equals(close)) {
            return fail("close 无效");
        }
        pushOn.put(id, "0".equals(close));
        return ok(null);
    }
}
