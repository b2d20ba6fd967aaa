// Stand-in for the 爱济源 server, which cannot be had here: one small HTTP server on 127.0.0.1 with the endpoints
// that the app's presenters call. Its data is kept in memory, seeded from stubs/server/seed.json; every answer is
// the envelope {code, msg, data} computed from the request and that data. Started in-process by tests and the start.
package jiyuan.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public class JiyuanServer {
    private static final String CONTEXT = "/jiyuan/";
    private static final Path HOME = Paths.get("stubs/server");
    private static final Gson GSON = new Gson();
    private static HttpServer server;
    private static String base;
    private static JsonObject db;
    private static Path uploads;
    private static int uploadCount;

    /** Starts the server once (on a free port unless one is given) and returns its base URL. */
    public static synchronized String start(int port) throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext(CONTEXT, JiyuanServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "jiyuan-server");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            base = "http://127.0.0.1:" + server.getAddress().getPort() + CONTEXT;
            uploads = Files.createTempDirectory("jiyuan-uploads");
        }
        reset();
        return base;
    }

    /** Puts the data back as the seed file has it. */
    public static synchronized void reset() throws IOException {
        String seed = new String(Files.readAllBytes(HOME.resolve("seed.json")), StandardCharsets.UTF_8);
        db = GSON.fromJson(seed.replace("${base}", base), JsonObject.class);
    }

    /** The data as it stands, for a test to set a case up. */
    public static synchronized JsonObject data() {
        return db;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(CONTEXT.length());
        byte[] body = readAll(exchange.getRequestBody());
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        JsonObject reply = new JsonObject();
        int status = 200;
        try {
            if (path.startsWith("files/")) {
                byte[] file = file(path.substring("files/".length()));
                exchange.sendResponseHeaders(200, file.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(file);
                }
                return;
            }
            JsonElement data;
            synchronized (JiyuanServer.class) {
                data = route(path, params, body);
            }
            reply.addProperty("code", 200);
            reply.addProperty("msg", "成功");
            reply.add("data", data);
        } catch (ApiError e) {
            status = path.startsWith("files/") ? 404 : 200;
            reply.addProperty("code", e.code);
            reply.addProperty("msg", e.getMessage());
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private static JsonElement route(String path, Map<String, String> p, byte[] body) throws IOException {
        switch (path) {
            case "answer/result":
                return find("answerResults", "activityId", p.get("activityId"), "没有找到答题记录");
            case "influencer/info":
                return db.get("influencer");
            case "influencer/apply":
                return applyInfluencer(p);
            case "upload":
                return upload(p.get("name"), body);
            case "video/types":
                return list("videoTypes");
            case "video/list":
                return videos(p);
            case "video/praise":
                return count(find("videos", "videoId", p.get("videoId"), "视频不存在"), "praiseNum", 1);
            case "video/collect":
                JsonObject video = find("videos", "videoId", p.get("videoId"), "视频不存在");
                video.addProperty("isCollection", 1 - video.get("isCollection").getAsInt());
                return video.get("isCollection");
            case "video/comment/add":
                return addComment(p);
            case "video/comments":
                return page(filter(filter(list("comments"), "videoId", p.get("videoId")), "parentId", orEmpty(p.get("commentId"))), p);
            case "music/list":
                return page(list("music"), p);
            case "politics/tv/detail":
                return tvDetail(p);
            case "politics/question":
                return find("questions", "id", p.get("id"), "问政不存在");
            case "politics/star":
                if (!db.getAsJsonObject("tokens").has(orEmpty(p.get("token")))) {
                    throw new ApiError(401, "请先登录");
                }
                return count(find("questions", "id", p.get("id"), "问政不存在"), "1".equals(p.get("type")) ? "starCount" : "unstarCount", 1);
            case "login":
                return login(p);
            case "news/search":
                return page(search(p.get("keyword")), p);
            case "news/detail":
                return find("news", "articleId", p.get("articleId"), "文章不存在");
            case "user/home":
                return userHome(p);
            case "user/subscribe":
                JsonObject author = find("authors", "userId", p.get("userId"), "用户不存在");
                boolean subscribed = !author.get("isSub").getAsBoolean();
                author.addProperty("isSub", subscribed);
                return count(author, "subNum", subscribed ? 1 : -1);
            default:
                throw new ApiError(404, "没有这个接口：" + path);
        }
    }

    // ---- the endpoints ----

    private static JsonElement applyInfluencer(Map<String, String> p) {
        JsonObject application = db.getAsJsonObject("influencer");
        int state = application.get("state").getAsInt();
        if (state != 0 && state != 3) {
            throw new ApiError(400, "申请已提交，不能重复申请");
        }
        for (String key : new String[]{"userName", "field", "idCard", "idCardPositive", "idCardNegative", "headPath"}) {
            if (isEmpty(p.get(key))) {
                throw new ApiError(400, "缺少" + key);
            }
            application.addProperty(key, p.get(key));
        }
        if (p.get("idCard").length() != 18) {
            throw new ApiError(400, "身份证号不正确");
        }
        application.addProperty("state", 1);
        application.addProperty("reason", "");
        return JsonNull.INSTANCE;
    }

    private static JsonElement upload(String name, byte[] body) throws IOException {
        if (isEmpty(name) || body.length == 0) {
            throw new ApiError(400, "文件为空");
        }
        String stored = (++uploadCount) + "_" + Paths.get(name).getFileName();
        Files.write(uploads.resolve(stored), body);
        return new JsonPrimitive(base + "files/" + stored);
    }

    private static JsonElement videos(Map<String, String> p) {
        String typeId = p.get("typeId");
        if ("0".equals(typeId)) {
            typeId = list("videoTypes").get(0).getAsJsonObject().get("typeId").getAsString();
        }
        return page(filter(list("videos"), "typeId", typeId), p);
    }

    /** A comment on a video, or with commentId a reply to that comment; the newest comes first. */
    private static JsonElement addComment(Map<String, String> p) {
        if (isEmpty(p.get("content"))) {
            throw new ApiError(400, "评论不能为空");
        }
        JsonObject video = find("videos", "videoId", p.get("videoId"), "视频不存在");
        String parentId = orEmpty(p.get("commentId"));
        JsonObject parent = parentId.isEmpty() ? video : find("comments", "commentId", parentId, "评论不存在");
        JsonObject comment = new JsonObject();
        comment.addProperty("commentId", "c" + (list("comments").size() + 1));
        comment.addProperty("videoId", video.get("videoId").getAsString());
        comment.addProperty("parentId", parentId);
        comment.addProperty("nickName", "游客");
        comment.addProperty("headPath", base + "files/avatar.png");
        comment.addProperty("comment", p.get("content"));
        comment.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        comment.addProperty("praiseNum", 0);
        comment.addProperty("count", 0);
        JsonArray comments = new JsonArray();
        comments.add(comment);
        comments.addAll(list("comments"));
        db.add("comments", comments);
        count(parent, parentId.isEmpty() ? "commentNum" : "count", 1);
        return comment;
    }

    private static JsonElement tvDetail(Map<String, String> p) {
        JsonObject tv = find("tvs", "tvId", p.get("tvId"), "节目不存在").deepCopy();
        JsonArray recommend = new JsonArray();
        for (JsonElement id : tv.getAsJsonArray("recommendIds")) {
            recommend.add(find("questions", "id", id.getAsString(), "问政不存在"));
        }
        tv.add("recommend", page(recommend, p));
        return tv;
    }

    private static JsonArray search(String keyword) {
        if (isEmpty(keyword)) {
            throw new ApiError(400, "请输入关键字");
        }
        JsonArray result = new JsonArray();
        for (JsonElement e : list("news")) {
            if (e.getAsJsonObject().get("articleTitle").getAsString().contains(keyword)) {
                result.add(e);
            }
        }
        return result;
    }

    private static JsonElement userHome(Map<String, String> p) {
        JsonObject other = find("authors", "userId", p.get("userId"), "用户不存在").deepCopy();
        JsonArray articles = filter(list("news"), "userId", p.get("userId"));
        other.addProperty("articleNum", articles.size());
        JsonObject home = new JsonObject();
        home.add("other", other);
        home.add("articleList", page(articles, p));
        return home;
    }

    /** A plain stand-in of the sign-in service: checks the seed users and issues a token. */
    private static JsonElement login(Map<String, String> p) {
        if (isEmpty(p.get("phone")) || isEmpty(p.get("password"))) {
            throw new ApiError(400, "请输入手机号和密码");
        }
        for (JsonElement e : list("users")) {
            JsonObject user = e.getAsJsonObject();
            if (user.get("phone").getAsString().equals(p.get("phone")) && user.get("password").getAsString().equals(p.get("password"))) {
                String token = UUID.randomUUID().toString();
                db.getAsJsonObject("tokens").addProperty(token, p.get("phone"));
                return new JsonPrimitive(token);
            }
        }
        throw new ApiError(400, "手机号或密码错误");
    }

    private static byte[] file(String name) throws IOException {
        for (Path dir : new Path[]{uploads, HOME.resolve("files")}) {
            Path file = dir.resolve(name).normalize();
            if (file.startsWith(dir) && Files.isRegularFile(file)) {
                return Files.readAllBytes(file);
            }
        }
        throw new ApiError(404, "文件不存在");
    }

    // ---- data helpers ----

    private static JsonArray list(String name) {
        return db.getAsJsonArray(name);
    }

    private static JsonObject find(String list, String key, String value, String notFound) {
        for (JsonElement e : list(list)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(404, notFound);
    }

    private static JsonArray filter(JsonArray items, String key, String value) {
        JsonArray result = new JsonArray();
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                result.add(e);
            }
        }
        return result;
    }

    /** Page "page" (from 1) of "size" items, 10 unless the request says. */
    private static JsonArray page(JsonArray items, Map<String, String> p) {
        int page = p.containsKey("page") ? Integer.parseInt(p.get("page")) : 1;
        int size = p.containsKey("size") ? Integer.parseInt(p.get("size")) : 10;
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
            result.add(items.get(i));
        }
        return result;
    }

    /** Adds to a count and gives the new value. */
    private static JsonElement count(JsonObject item, String key, int delta) {
        item.addProperty(key, item.get(key).getAsInt() + delta);
        return item.get(key);
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            into.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
