// Stand-in for the app's own book server, which can't be had here (README). A small HTTP server on
// the JDK that answers the paths of app.network.Constants and BookRequestAPI with the {code, msg,
// data} envelope and the beans' field names, from book-server.json beside it. Each signed-in user's
// state (shelf, history, orders, balance, comments, follows, check-ins, tasks, gifts, messages) is
// kept in memory, keyed by the uid in the token of the JWT header; a request without one is a guest.
// Chapters are served unencrypted. Purchases from the store can't be verified here and are refused.
// Start: new BookServer().start() returns the base URL; point the app at it with -Dapp.baseUrl=URL.
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class BookServer {
    // Answer codes: the values of common.StorageConstants (0 success, 100 need login, 101 session,
    // 201 chapter not bought / balance not enough, 500 refused, 1001 failed, 1002 order failed);
    // 220 is the gift sender's short-balance code (GiftsPresenter).
    static final int OK = 0, NEED_LOGIN = 100, SESSION = 101, LOCKED = 201, SHORT = 201, REFUSED = 500,
            FAILED = 1001, BUY_FAILED = 1002, GIFT_SHORT = 220;

    private final Gson gson = new Gson();
    private final Map<String, Object> data;
    private final byte[] placeholder;
    private final Map<Long, Map<String, Object>> books = new LinkedHashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final List<Comment> comments = new ArrayList<>();
    private final Map<Long, Integer> reads = new HashMap<>();
    private final Map<String, Integer> searches = new LinkedHashMap<>();
    private final Map<Long, Integer> askUpdate = new HashMap<>();
    private final Map<String, String> deviceTokens = new LinkedHashMap<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    private final List<Map<String, Object>> reports = new ArrayList<>();
    private final List<Map<String, Object>> events = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    private final long started = System.currentTimeMillis();
    private long nextId = 1;
    private HttpServer server;
    private String base;

    static class User {
        final String uid;
        String name, avatar;
        int bid, coupon, streak;
        String lastCheck;
        final Set<Long> shelf = new LinkedHashSet<>(), paid = new HashSet<>(), liked = new HashSet<>(),
                reported = new HashSet<>(), readMsgs = new HashSet<>(), deletedMsgs = new HashSet<>();
        final Map<Long, long[]> history = new LinkedHashMap<>(); // bookId -> {chapterId, page, time}
        final Set<String> follows = new LinkedHashSet<>();
        final Map<Integer, String> tasks = new HashMap<>(); // task code -> day claimed
        final Map<Long, Integer> gifts = new HashMap<>(); // bookId -> coins given
        final List<Map<String, Object>> credits = new ArrayList<>(), debits = new ArrayList<>();

        User(String uid) {
            this.uid = uid;
        }
    }

    static class Comment {
        long id, book, time;
        String uid, userName, content;
        int score, likes;
    }

    /** A result: the envelope's code, msg and data. */
    static class Reply {
        final int code;
        final String msg;
        final Object data;

        Reply(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    static Reply ok(Object data) {
        return new Reply(OK, "ok", data);
    }

    static Reply fail(int code, String msg) {
        return new Reply(code, msg, null);
    }

    public BookServer() {
        data = gson.fromJson(new String(read("book-server.json"), StandardCharsets.UTF_8), Map.class);
        placeholder = read("placeholder.png");
        for (Map<String, Object> b : maps(data, "books")) books.put(n(b, "id"), b);
        for (Map<String, Object> c : maps(data, "comments")) {
            Comment cm = new Comment();
            cm.id = nextId++;
            cm.book = n(c, "book");
            cm.uid = "seed-" + s(c, "user");
            cm.userName = s(c, "user");
            cm.content = s(c, "content");
            cm.score = (int) n(c, "score");
            cm.likes = (int) n(c, "likes");
            cm.time = started - cm.id * 3600_000L;
            comments.add(cm);
        }
    }

    /** The data files ship beside this class: read from the class path, else from stubs/backend/. */
    private static byte[] read(String name) {
        try (InputStream in = BookServer.class.getResourceAsStream(name)) {
            if (in != null) return in.readAllBytes();
            return Files.readAllBytes(new File("stubs/backend", name).toPath());
        } catch (IOException e) {
            throw new IllegalStateException("book server data " + name, e);
        }
    }

    /** Starts on a free local port and returns the base URL, e.g. http://127.0.0.1:40123/. */
    public String start() {
        return start(0);
    }

    public synchronized String start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", this::handle);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return base;
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** What the server has kept from the app: "feedback", "reports", "events", "deviceTokens", "askUpdate", "shelves", "balances" (each user's coins and coupons) or "requests" (each request's path and query). */
    public synchronized Object recorded(String kind) {
        switch (kind) {
            case "feedback": return new ArrayList<>(feedback);
            case "reports": return new ArrayList<>(reports);
            case "events": return new ArrayList<>(events);
            case "requests": return new ArrayList<>(requests);
            case "deviceTokens": return new LinkedHashMap<>(deviceTokens);
            case "askUpdate": return new HashMap<>(askUpdate);
            case "shelves": return users.values().stream().collect(Collectors.toMap(u -> u.uid, u -> new ArrayList<>(u.shelf)));
            case "balances": return users.values().stream().collect(Collectors.toMap(u -> u.uid, u -> List.of(u.bid, u.coupon)));
            default: throw new IllegalArgumentException(kind);
        }
    }

    /** Publishes a release: the latest version, and the oldest version that may still run. */
    public synchronized void publishVersion(String latest, String oldestSupported) {
        data.put("latestVersion", latest);
        data.put("minVersion", oldestSupported);
    }

    /** Credits coins to a user (the uid of the JWT), standing in for a store purchase the real server would have verified. */
    public synchronized void creditCoins(String uid, int coins) {
        User u = user(uid);
        u.bid += coins;
        u.credits.add(record(coins, 1, "purchase"));
    }

    public static void main(String[] args) throws Exception {
        String url = new BookServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("book server stand-in at " + url + " (use -Dapp.baseUrl=" + url + ")");
        Thread.currentThread().join();
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().trim();
        if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        byte[] body;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("/img/")) {
            body = placeholder;
            type = "image/png";
        } else {
            Reply r;
            try {
                Map<String, String> q = query(ex.getRequestURI().getRawQuery());
                String jwt = ex.getRequestHeaders().getFirst("JWT");
                synchronized (this) {
                    requests.add(ex.getRequestURI().toString());
                    String uid = uidOf(jwt);
                    if (uid == null) r = fail(SESSION, "invalid token");
                    else r = route(path, q, uid.isEmpty() ? null : user(uid), ex.getRequestHeaders().getFirst("v"));
                }
            } catch (RuntimeException e) {
                r = fail(FAILED, String.valueOf(e));
            }
            Map<String, Object> env = new LinkedHashMap<>();
            env.put("code", r.code);
            env.put("msg", r.msg);
            env.put("data", r.data);
            body = gson.toJson(env).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    /** "" for a guest, the uid of a JWT-shaped token ("uid", "user_id" or "sub"), null if unreadable. */
    private String uidOf(String jwt) {
        if (jwt == null || jwt.isEmpty()) return "";
        String[] parts = jwt.split("\\.");
        if (parts.length < 2) return null;
        try {
            Map<String, Object> claims = gson.fromJson(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8), Map.class);
            for (String k : new String[]{"uid", "user_id", "sub"}) {
                if (claims.get(k) instanceof String && !((String) claims.get(k)).isEmpty()) return (String) claims.get(k);
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    private User user(String uid) {
        return users.computeIfAbsent(uid, id -> {
            User u = new User(id);
            u.name = "Reader " + id.substring(Math.max(0, id.length() - 4));
            Map<String, Object> start = map(data, "startBalance");
            u.bid = (int) n(start, "bidBalance");
            u.coupon = (int) n(start, "couponBalance");
            if (u.coupon > 0) u.credits.add(record(u.coupon, 2, "welcome"));
            return u;
        });
    }

    // ---- routes ----

    private Reply route(String path, Map<String, String> q, User u, String version) {
        int page = Math.max(1, (int) num(q.get("page")));
        int gender = (int) num(q.get("gender"));
        String[] seg = path.substring(1).split("/", 2);
        String arg = seg.length > 1 ? seg[1] : null;
        if (arg != null) {
            switch (seg[0]) {
                case "category": return ok(page(filter(b -> n(b, "category") == num(arg)).stream().map(this::item).collect(Collectors.toList()), page));
                case "category2": {
                    Integer state = q.containsKey("completeState") ? (int) num(q.get("completeState")) : null;
                    List<Map<String, Object>> list = filter(b -> n(b, "category") == num(arg) && (state == null || n(b, "complete") == state))
                            .stream().map(this::item).collect(Collectors.toList());
                    return ok(m("books", page(list, page)));
                }
                case "chart": return ok(chart(arg, gender).stream().map(this::item).collect(Collectors.toList()));
                case "home2": return homeTab(arg, page);
                case "module2": return more(arg, page);
                case "zhuanti": {
                    Map<String, Object> t = find(list(data, "topics"), "id", arg);
                    if (t == null) return fail(FAILED, "no such topic");
                    return ok(m("listCover", img("topic" + arg), "books", ids(t).stream().map(this::item).collect(Collectors.toList())));
                }
                default: break;
            }
        }
        switch (path) {
            // ---- store ----
            case "/category": return ok(list(data, "categories").stream().filter(c -> gender != 1 && gender != 2 || n(c, "gender") == gender)
                    .map(c -> m("id", n(c, "id"), "title", s(c, "title"), "icon", img("category" + n(c, "id")))).collect(Collectors.toList()));
            case "/xianmian": return ok(m("books", page(items(filter(b -> limitedFree(b) && forGender(b, gender))), page),
                    "expireTimestamp", freeUntil()));
            case "/jingxuan": return ok(m("books", page(items(filter(b -> Boolean.TRUE.equals(b.get("pick")) && forGender(b, gender))), page),
                    "expireTimestamp", 0));
            case "/wanben": return ok(page(items(filter(b -> n(b, "complete") == 1 && forGender(b, gender))), page));
            case "/chart": return ok(list(data, "charts").stream().map(c -> m("type", s(c, "type"), "title", s(c, "title"))).collect(Collectors.toList()));
            case "/home2": {
                List<Map<String, Object>> tabs = list(data, "home");
                List<Object> out = new ArrayList<>();
                for (int i = 0; i < tabs.size(); i++) {
                    out.add(m("code", s(tabs.get(i), "code"), "title", s(tabs.get(i), "title"), "select", i == (gender >= 0 && gender < tabs.size() ? gender : 0)));
                }
                return ok(m("tabs", out));
            }
            case "/module": return more(q.get("moduleType"), page);
            case "/tag/list": return ok(m("bookList", page(items(filter(b -> list(b, "tags").contains(q.get("tagId")))), page)));
            case "/search": {
                String word = q.getOrDefault("q", "").trim().toLowerCase();
                if (word.isEmpty()) return fail(FAILED, "empty keyword");
                searches.merge(word, 1, Integer::sum);
                return ok(page(items(filter(b -> (s(b, "name") + " " + s(b, "intro") + " " + s(author(s(b, "author")), "nickname") + " "
                        + String.join(" ", tagTitles(b))).toLowerCase().contains(word))), page));
            }
            case "/search_recommend_books": return ok(items(chart("hot", 0)));
            case "/hot_search_words": {
                Map<String, Integer> words = new LinkedHashMap<>(searches);
                for (Object w : list(data, "hotWords")) words.putIfAbsent((String) w, 0);
                return ok(words.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).limit(10).map(Map.Entry::getKey).collect(Collectors.toList()));
            }
            case "/app_update": {
                // a client older than the latest release may update (1); one older than the oldest supported must (2)
                boolean okVersion = version == null || compareVersions(version, s(data, "latestVersion")) >= 0;
                int type = okVersion ? 0 : compareVersions(version, s(data, "minVersion")) < 0 ? 2 : 1;
                return ok(m("okVersion", okVersion, "upgrade", okVersion ? null : m("type", type, "title", "New version",
                        "detail", "Version " + s(data, "latestVersion") + " is out.", "appStoreUrl", s(data, "appStoreUrl"))));
            }
            case "/dp/book": {
                Map<String, Object> b = books.get(num(q.get("bookId")));
                if (b == null) return fail(FAILED, "no such book");
                return ok(m("bookId", n(b, "id"), "bookTitle", s(b, "name"), "bookCover", cover(b), "bookDesc", s(b, "intro")));
            }
            // ---- book ----
            case "/book": return bookDetail(books.get(num(q.get("id"))), u);
            case "/book_series": {
                Map<String, Object> sr = find(list(data, "series"), "sid", q.get("sid"));
                Map<String, Object> ofBook = books.get(num(q.get("sid"))); // the book page asks by its book id
                if (sr == null && ofBook != null) sr = find(list(data, "series"), "sid", s(ofBook, "series"));
                return sr == null ? fail(FAILED, "no such series") : ok(series(sr));
            }
            case "/book_table": return catalog(books.get(num(q.get("id"))), u);
            case "/book_end_recommend_books": {
                Map<String, Object> b = books.get(num(q.get("id")));
                if (b == null) return fail(FAILED, "no such book");
                List<Object> rec = new ArrayList<>();
                for (Map<String, Object> o : filter(o -> o != b && n(o, "category") == n(b, "category") || o != b && n(o, "gender") == n(b, "gender"))) {
                    List<Object> first = chapters(o).get(0);
                    rec.add(m("bookStringId", String.valueOf(n(o, "id")), "bookName", s(o, "name"), "cover", cover(o),
                            "sampleTitle", first.get(0), "sampleParagraph", first.get(1)));
                }
                Map<String, Object> sr = find(list(data, "series"), "sid", s(b, "series"));
                return ok(m("recommendBooks", rec, "bookSeries", sr == null ? null : series(sr)));
            }
            case "/ask_update": {
                Map<String, Object> b = books.get(num(q.get("bookId")));
                if (b == null) return fail(FAILED, "no such book");
                askUpdate.merge(n(b, "id"), 1, Integer::sum);
                return ok(null);
            }
            case "/writer": return author(q.get("writerUid"), u);
            case "/follow":
            case "/unfollow": {
                if (u == null) return fail(NEED_LOGIN, "login first");
                if (author(q.get("writerUid")) == null) return fail(FAILED, "no such writer");
                if (path.equals("/follow")) u.follows.add(q.get("writerUid"));
                else u.follows.remove(q.get("writerUid"));
                return author(q.get("writerUid"), u);
            }
            case "/followed_writers": {
                if (u == null) return fail(NEED_LOGIN, "login first");
                List<Object> list = new ArrayList<>();
                for (String w : page(new ArrayList<>(u.follows), page)) list.add(author(w, u).data);
                return ok(m("list", list));
            }
            // ---- comments ----
            case "/comment/book_comment_list": {
                long book = num(q.get("bookId"));
                List<Comment> list = comments.stream().filter(c -> c.book == book && (u == null || !u.reported.contains(c.id)))
                        .sorted("1".equals(q.get("sort")) ? Comparator.comparingLong((Comment c) -> -c.time)
                                : Comparator.comparingInt((Comment c) -> -c.likes).thenComparingLong(c -> -c.time))
                        .collect(Collectors.toList());
                List<Object> out = new ArrayList<>();
                for (Comment c : page(list, page)) {
                    out.add(m("commentId", c.id, "uid", c.uid, "userName", c.userName, "avatar", img("user"), "content", c.content,
                            "bookScore", String.valueOf(c.score), "commentTimestamp", c.time, "likeCount", c.likes,
                            "iLike", u != null && u.liked.contains(c.id)));
                }
                return ok(m("list", out, "totalSize", list.size()));
            }
            case "/comment/book_post": {
                if (u == null) return fail(NEED_LOGIN, "login first");
                String content = q.getOrDefault("content", "").trim();
                if (!books.containsKey(num(q.get("bookId")))) return fail(FAILED, "no such book");
                if (content.isEmpty()) return fail(FAILED, "empty comment");
                Comment c = new Comment();
                c.id = nextId++;
                c.book = num(q.get("bookId"));
                c.uid = u.uid;
                c.userName = u.name;
                c.content = content;
                c.score = (int) num(q.get("score"));
                c.time = System.currentTimeMillis();
                comments.add(c);
                return ok(null);
            }
            case "/comment/comment_like":
            case "/comment/comment_unlike": {
                if (u == null) return fail(NEED_LOGIN, "login first");
                Comment c = comment(num(q.get("commentId")));
                if (c == null) return fail(FAILED, "no such comment");
                boolean like = path.endsWith("_like");
                if (like ? u.liked.add(c.id) : u.liked.remove(c.id)) c.likes += like ? 1 : -1;
                return ok(null);
            }
            case "/comment/report": {
                if (u == null) return fail(NEED_LOGIN, "login first");
                Comment c = comment(num(q.get("commentId")));
                if (c == null) return fail(FAILED, "no such comment");
                u.reported.add(c.id);
                reports.add(m("uid", u.uid, "commentId", c.id, "actionType", num(q.get("actionType")), "reasonCode", num(q.get("reasonCode"))));
                return ok(m("actionType", num(q.get("actionType"))));
            }
            // ---- reading ----
            case "/chapter_detail": return chapterDetail(num(q.get("id")), u);
            case "/chapter_config": {
                if (u == null) return fail(NEED_LOGIN, "login first");
                Object[] ch = chapter(num(q.get("id")));
                if (ch == null) return fail(FAILED, "no such chapter");
                Map<String, Object> b = cast(ch[0]);
                int i = (int) ch[1];
                return ok(m("stringId", q.get("id"), "chapterIndex", i, "consumeCount", price(u, b, i), "invest", u.bid > 0,
                        "bidBalance", u.bid, "couponBalance", u.coupon, "vip", false));
            }
            case "/chapter_order": {
                if (u == null) return fail(NEED_LOGIN, "login first");
                long id = num(q.get("id"));
                Object[] ch = chapter(id);
                if (ch == null) return fail(BUY_FAILED, "no such chapter");
                Map<String, Object> b = cast(ch[0]);
                int cost = price(u, b, (int) ch[1]);
                if (!charge(u, cost, s(b, "name") + " " + chapters(b).get((int) ch[1]).get(0))) return fail(SHORT, "balance not enough");
                u.paid.add(id);
                return ok(m("chapterId", id, "bidBalance", u.bid, "couponBalance", u.coupon));
            }
            case "/chapter_batch_order_config_2": {
                if (u == null) return fail(NEED_LOGIN, "login first");
                if (chapter(num(q.get("chapterId"))) == null) return fail(FAILED, "no such chapter");
                List<Object> config = new ArrayList<>();
                for (Map<String, Object> o : maps(data, "batch")) {
                    double d = ((Number) o.get("discount")).doubleValue();
                    config.add(m("code", s(o, "code"), "title", s(o, "title"), "discount", (int) d, "fDiscount", d,
                            "intDiscount", d == Math.floor(d), "showDiscount", d < 10));
                }
                return ok(m("config", config, "bidBalance", u.bid, "couponBalance", u.coupon, "vip", false));
            }
            case "/chapter_batch_order_config/single2":
            case "/chapter_batch_order2": {
                if (u == null) return fail(NEED_LOGIN, "login first");
                Object[] ch = chapter(num(q.get("chapterId")));
                Map<String, Object> opt = find(list(data, "batch"), "code", q.get("code"));
                if (ch == null || opt == null) return fail(path.equals("/chapter_batch_order2") ? BUY_FAILED : FAILED, "no such chapter or option");
                Map<String, Object> b = cast(ch[0]);
                int start = (int) ch[1], all = chapters(b).size();
                int size = n(opt, "size") == 0 ? all - start : (int) Math.min(n(opt, "size"), all - start), origin = 0;
                for (int i = start; i < start + size; i++) origin += price(u, b, i);
                int cost = (int) Math.round(origin * ((Number) opt.get("discount")).doubleValue() / 10);
                if (path.endsWith("single2")) {
                    return ok(m("code", s(opt, "code"), "stringId", q.get("chapterId"), "startIndex", start, "size", size,
                            "originResourceCount", origin, "discountResourceCount", cost));
                }
                if (!charge(u, cost, s(b, "name") + " x" + size)) return fail(SHORT, "balance not enough");
                for (int i = start; i < start + size; i++) u.paid.add(chapterId(b, i));
                return ok(m("chapterIndex", start, "size", size, "bidBalance", u.bid, "couponBalance", u.coupon));
            }
            case "/statistic/read": {
                Object parsed = gson.fromJson(q.getOrDefault("content", "{}"), Object.class);
                for (Object log : parsed instanceof Map ? ((Map<?, ?>) parsed).values() : List.of()) {
                    if (!(log instanceof List)) continue;
                    for (Object e : (List<?>) log) {
                        Object[] ch = e instanceof Map ? chapter(n(e, "chapterId")) : null;
                        if (ch != null) readChapter(u, cast(ch[0]), (int) ch[1], n(e, "page"));
                    }
                }
                return ok(null);
            }
            case "/statistic/read_history": {
                if (u == null) return ok(List.of());
                List<Object> out = new ArrayList<>();
                List<Map.Entry<Long, long[]>> hist = new ArrayList<>(u.history.entrySet());
                hist.sort((a, b) -> Long.compare(b.getValue()[2], a.getValue()[2]));
                for (Map.Entry<Long, long[]> h : page(hist, page)) {
                    Map<String, Object> row = progress(books.get(h.getKey()), h.getValue());
                    row.put("hasAddShelf", u.shelf.contains(h.getKey()));
                    out.add(row);
                }
                return ok(out);
            }
            case "/statistic/g-event": {
                events.add(new LinkedHashMap<>(q));
                return ok(new LinkedHashMap<>(q));
            }
            case "/feedback":
            case "/feedback_chapter": {
                String content = q.getOrDefault("content", "").trim();
                if (path.equals("/feedback") && content.isEmpty()) return fail(FAILED, "empty feedback");
                Map<String, Object> f = new LinkedHashMap<>(q);
                f.put("uid", u == null ? "" : u.uid);
                feedback.add(f);
                return ok(null);
            }
            // ---- shelf ----
            case "/shelf/books2": {
                List<Object> shelf = new ArrayList<>();
                if (u != null) {
                    for (long id : u.shelf) {
                        long[] h = u.history.get(id);
                        shelf.add(progress(books.get(id), h != null ? h : new long[]{chapterId(books.get(id), 0), 0, 0}));
                    }
                }
                return ok(m("topRecommendList", items(chart("hot", 0).stream().filter(b -> u == null || !u.shelf.contains(n(b, "id"))).limit(3)
                        .collect(Collectors.toList())), "shelfList", shelf));
            }
            case "/shelf_end_recommend_books":
                return ok(m("recommendBooks", page(items(filter(b -> u == null || !u.shelf.contains(n(b, "id")))), page)));
            case "/shelf/add_book":
            case "/shelf/remove_book": {
                if (u == null) return fail(NEED_LOGIN, "login first");
                List<Long> ids = new ArrayList<>();
                for (String id : q.getOrDefault("bookIds", "").split("[,;\\s]+")) {
                    if (books.containsKey(num(id))) ids.add(num(id));
                }
                if (ids.isEmpty()) return fail(FAILED, "no such book");
                if (path.endsWith("add_book")) u.shelf.addAll(ids);
                else u.shelf.removeAll(ids);
                return ok(null);
            }
            // ---- account ----
            case "/login/line": {
                String token = q.getOrDefault("token", "");
                if (token.isEmpty()) return fail(FAILED, "no token");
                String uid = "line-" + sha(token).substring(0, 16);
                user(uid);
                Base64.Encoder enc = Base64.getUrlEncoder().withoutPadding();
                return ok(m("firebaseToken", enc.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                        + enc.encodeToString(gson.toJson(m("uid", uid)).getBytes(StandardCharsets.UTF_8)) + "."));
            }
            case "/user/profile": {
                if (u == null) return fail(NEED_LOGIN, "login first");
                if (q.get("displayName") != null && !q.get("displayName").trim().isEmpty()) u.name = q.get("displayName").trim();
                if (q.get("photoUrl") != null && !q.get("photoUrl").isEmpty()) u.avatar = q.get("photoUrl");
                return ok(m("displayName", u.name, "photoUrl", u.avatar));
            }
            case "/user/register_device_token": {
                String token = q.getOrDefault("deviceToken", "");
                if (token.isEmpty()) return fail(FAILED, "no device token");
                deviceTokens.put(token, u == null ? "" : u.uid);
                return ok(null);
            }
            case "/user/unregister_device_token": {
                deviceTokens.remove(q.getOrDefault("deviceToken", ""));
                return ok(null);
            }
            case "/user/delete": {
                if (u == null) return fail(NEED_LOGIN, "login first");
                users.remove(u.uid);
                deviceTokens.values().removeIf(u.uid::equals);
                return ok(null);
            }
            // ---- wallet ----
            case "/balance": {
                int unread = u == null ? 0 : (int) list(data, "messages").stream()
                        .filter(msg -> !u.readMsgs.contains(n(msg, "id")) && !u.deletedMsgs.contains(n(msg, "id"))).count();
                return ok(m("bidBalance", u == null ? 0 : u.bid, "couponBalance", u == null ? 0 : u.coupon, "enableAds", false,
                        "unreadCount", unread, "vip", false, "country", "", "price", null));
            }
            case "/product_list": {
                List<Object> plain = new ArrayList<>(), rec = new ArrayList<>();
                for (Map<String, Object> p : maps(data, "products")) {
                    Map<String, Object> row = m("id", s(p, "id"), "price", s(p, "price"), "priceGP", s(p, "price"), "bidCount", n(p, "bidCount"),
                            "couponCount", n(p, "couponCount"), "totalCouponCount", n(p, "couponCount"), "totalGifts", n(p, "couponCount"));
                    (Boolean.TRUE.equals(p.get("rec")) ? rec : plain).add(row);
                }
                return ok(m("dProduct", plain, "recProduct", rec));
            }
            case "/product_create_order": {
                if (u == null) return fail(NEED_LOGIN, "login first");
                if (find(list(data, "products"), "id", q.get("productId")) == null) return fail(BUY_FAILED, "no such product");
                return ok(m("orderId", nextId++, "productId", q.get("productId")));
            }
            case "/android_after_buy":
            case "/android_after_buy_2":
                // A store purchase is credited only after the store confirms it, and no store answers here.
                return u == null ? fail(NEED_LOGIN, "login first") : fail(BUY_FAILED, "purchase not verified");
            case "/recharge_list":
            case "/consume_list":
                if (u == null) return fail(NEED_LOGIN, "login first");
                return ok(page(reversed(path.startsWith("/recharge") ? u.credits : u.debits), page));
            case "/expire_list":
                // Coupons don't expire here, so nothing has expired.
                return u == null ? fail(NEED_LOGIN, "login first") : ok(List.of());
            // ---- welfare ----
            case "/gift/center":
            case "/gift/daily_check_list": return ok(giftCenter(u));
            case "/gift/new_user": return ok(m("giftList", tasks(u, "newUserTasks")));
            case "/gift/daily_check": {
                if (u == null) return fail(NEED_LOGIN, "login first");
                String today = LocalDate.now().toString();
                if (today.equals(u.lastCheck)) return fail(REFUSED, "already checked in today");
                boolean follows = LocalDate.now().minusDays(1).toString().equals(u.lastCheck) && u.streak < 7;
                u.streak = follows ? u.streak + 1 : 1;
                u.lastCheck = today;
                int add = ((Number) list(data, "checkIn").get(u.streak - 1)).intValue();
                credit(u, add, "check-in day " + u.streak);
                return ok(m("addCount", add, "giftCode", 0, "bidBalance", u.bid, "couponBalance", u.coupon, "vip", false));
            }
            case "/gift/add": {
                if (u == null) return fail(NEED_LOGIN, "login first");
                int code = (int) num(q.get("giftCode"));
                Map<String, Object> daily = find(list(data, "dailyTasks"), "code", code), once = find(list(data, "newUserTasks"), "code", code);
                Map<String, Object> task = daily != null ? daily : once;
                if (task == null) return fail(REFUSED, "no such task");
                if (claimed(u, code, daily != null)) return fail(REFUSED, "already received");
                u.tasks.put(code, LocalDate.now().toString());
                credit(u, (int) n(task, "giftCount"), s(task, "title"));
                return ok(m("addCount", n(task, "giftCount"), "giftCode", code, "bidBalance", u.bid, "couponBalance", u.coupon, "vip", false));
            }
            case "/gift/list":
                return ok(list(data, "gifts").stream().map(g -> m("id", s(g, "id"), "icon", img("gift-" + s(g, "id")), "count", n(g, "count")))
                        .collect(Collectors.toList()));
            case "/gift/send": {
                if (u == null) return fail(NEED_LOGIN, "login first");
                Map<String, Object> b = books.get(num(q.get("bookId"))), g = find(list(data, "gifts"), "id", q.get("presentId"));
                int amount = (int) num(q.get("amount"));
                if (b == null || g == null || amount < 1) return fail(FAILED, "no such book or gift");
                int cost = (int) n(g, "count") * amount;
                if (!charge(u, cost, s(b, "name") + " " + s(g, "id") + " x" + amount)) return fail(GIFT_SHORT, "balance not enough");
                u.gifts.merge(n(b, "id"), cost, Integer::sum);
                return ok(m("bidBalance", u.bid, "couponBalance", u.coupon));
            }
            case "/gift/fans_rank": {
                long book = num(q.get("bookId"));
                List<User> fans = users.values().stream().filter(f -> f.gifts.containsKey(book))
                        .sorted((a, b) -> b.gifts.get(book) - a.gifts.get(book)).collect(Collectors.toList());
                List<Object> out = new ArrayList<>();
                for (User f : page(fans, page)) {
                    out.add(m("name", f.name, "avatar", f.avatar != null ? f.avatar : img("user"), "presentCount", f.gifts.get(book), "me", f == u));
                }
                return ok(out);
            }
            // ---- messages ----
            case "/message/list": {
                if (u == null) return fail(NEED_LOGIN, "login first");
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> msg : page(maps(data, "messages").stream().filter(msg -> !u.deletedMsgs.contains(n(msg, "id")))
                        .collect(Collectors.toList()), page)) {
                    long id = n(msg, "id");
                    Map<String, Object> b = books.get(n(msg, "book"));
                    out.add(m("id", id, "createTs", started - id * 3600_000L, "read", u.readMsgs.contains(id), "layout", "text",
                            "layoutData", m("title", s(msg, "title"), "subtitle", s(msg, "subtitle"), "cover", b == null ? null : cover(b), "imageUrl", null),
                            "jump", s(msg, "jump"), "jumpData", m("code", String.valueOf(id), "title", s(msg, "title"), "subtitle", s(msg, "subtitle"),
                                    "url", s(msg, "url"), "bookId", b == null ? null : String.valueOf(n(b, "id")), "bookName", b == null ? null : s(b, "name"),
                                    "cover", b == null ? null : cover(b))));
                }
                return ok(m("list", out));
            }
            case "/message/delete": {
                // The message center sends this when a message is opened: the first call marks it
                // read, a call on a message already read deletes it.
                if (u == null) return fail(NEED_LOGIN, "login first");
                long id = num(q.get("id"));
                if (find(list(data, "messages"), "id", id) == null || u.deletedMsgs.contains(id)) return fail(FAILED, "no such message");
                if (!u.readMsgs.add(id)) u.deletedMsgs.add(id);
                return ok(null);
            }
            default:
                return fail(FAILED, "unknown path " + path);
        }
    }

    // ---- answers built from the data and the user's state ----

    private Reply bookDetail(Map<String, Object> b, User u) {
        if (b == null) return fail(FAILED, "no such book");
        long id = n(b, "id");
        int words = 0;
        for (List<Object> c : chapters(b)) words += ((String) c.get(1)).length();
        int gifts = users.values().stream().mapToInt(f -> f.gifts.getOrDefault(id, 0)).sum();
        List<Object> tags = new ArrayList<>();
        for (Object t : list(b, "tags")) tags.add(m("id", t, "title", s(find(list(data, "tags"), "id", t), "title"), "styleType", 0));
        return ok(m("bookName", s(b, "name"), "authorId", s(b, "author"), "authorName", s(author(s(b, "author")), "nickname"),
                "cover", cover(b), "intro", s(b, "intro"), "score", ((Number) b.get("score")).floatValue(),
                "bookCompleteState", n(b, "complete") == 1 ? 0 : 1, "wordCount", words, "chapterCount", chapters(b).size(),
                "commentCount", comments.stream().filter(c -> c.book == id).count(), "giftCount", gifts, "tags", tags,
                "hotBooks", items(chart("hot", 0).stream().filter(o -> o != b).limit(4).collect(Collectors.toList())),
                "mayLikeBooks", items(filter(o -> o != b && n(o, "category") == n(b, "category"))),
                "popularBooks", items(filter(o -> o != b && s(o, "author").equals(s(b, "author"))))));
    }

    private Reply catalog(Map<String, Object> b, User u) {
        if (b == null) return fail(FAILED, "no such book");
        List<Object> list = new ArrayList<>();
        List<List<Object>> chs = chapters(b);
        for (int i = 0; i < chs.size(); i++) {
            long id = chapterId(b, i);
            boolean free = i < n(b, "free") || limitedFree(b);
            list.add(m("id", id, "stringId", String.valueOf(id), "order", i + 1, "title", chs.get(i).get(0),
                    "payState", free ? 0 : u != null && u.paid.contains(id) ? 1 : -1, "needLogin", i >= n(b, "free")));
        }
        return ok(m("chapters", list, "total", chs.size(), "commentCount", comments.stream().filter(c -> c.book == n(b, "id")).count(),
                "completeBook", n(b, "complete") == 1));
    }

    private Reply chapterDetail(long id, User u) {
        Object[] ch = chapter(id);
        if (ch == null) return fail(FAILED, "no such chapter");
        Map<String, Object> b = cast(ch[0]);
        int i = (int) ch[1];
        if (u == null && (i >= n(b, "free") && !limitedFree(b))) return fail(NEED_LOGIN, "login first");
        if (price(u, b, i) > 0) return fail(LOCKED, "chapter not bought");
        readChapter(u, b, i, 0);
        List<Object> c = chapters(b).get(i);
        return ok(m("stringId", String.valueOf(id), "content", c.get(0) + "\n" + c.get(1), "encrypted", false));
    }

    private Reply author(String uid, User u) {
        Map<String, Object> a = author(uid);
        if (a == null) return fail(FAILED, "no such writer");
        List<Map<String, Object>> list = filter(b -> uid.equals(s(b, "author")));
        return ok(m("uid", uid, "nickname", s(a, "nickname"), "avatar", img("writer-" + uid), "intro", s(a, "intro"), "bookCount", list.size(),
                "followerCount", users.values().stream().filter(f -> f.follows.contains(uid)).count(), "hasFollow", u != null && u.follows.contains(uid),
                "bookList", items(list)));
    }

    private Reply homeTab(String code, int page) {
        Map<String, Object> tab = find(list(data, "home"), "code", code);
        if (tab == null) return fail(FAILED, "no such tab");
        int size = 4;
        List<Map<String, Object>> all = list(tab, "modules");
        List<Object> modules = new ArrayList<>();
        for (Map<String, Object> mod : page(all, page, size)) {
            List<Object> rows = new ArrayList<>();
            if (mod.containsKey("categories")) {
                for (Object c : list(mod, "categories")) {
                    Map<String, Object> cat = find(list(data, "categories"), "id", c);
                    rows.add(m("type", "category", "code", String.valueOf(n(cat, "id")), "id", n(cat, "id"), "title", s(cat, "title"),
                            "cover", img("category" + n(cat, "id")), "icon", img("category" + n(cat, "id"))));
                }
            } else {
                List<Map<String, Object>> list = moduleBooks(mod);
                int count = mod.containsKey("count") ? (int) n(mod, "count") : list.size();
                for (Map<String, Object> b : list.subList(0, Math.min(count, list.size()))) {
                    Map<String, Object> row = item(b);
                    row.put("type", "book");
                    row.put("code", String.valueOf(n(b, "id")));
                    rows.add(row);
                }
            }
            modules.add(m("code", s(mod, "code"), "title", s(mod, "title"), "layout", s(mod, "layout"),
                    "more", mod.containsKey("count") && moduleBooks(mod).size() > n(mod, "count"), "data", rows));
        }
        return ok(m("modules", modules, "loadMore", page * size < all.size()));
    }

    private Reply more(String code, int page) {
        for (Map<String, Object> tab : maps(data, "home")) {
            Map<String, Object> mod = find(list(tab, "modules"), "code", code);
            if (mod != null) return ok(m("title", s(mod, "title"), "books", page(items(moduleBooks(mod)), page)));
        }
        return fail(FAILED, "no such module");
    }

    private List<Map<String, Object>> moduleBooks(Map<String, Object> mod) {
        if (mod.containsKey("books")) return ids(mod);
        if (mod.containsKey("tag")) return filter(b -> list(b, "tags").contains(mod.get("tag")));
        return chart(s(mod, "chart"), 0);
    }

    private Map<String, Object> giftCenter(User u) {
        List<Object> days = new ArrayList<>();
        String today = LocalDate.now().toString();
        boolean checked = u != null && today.equals(u.lastCheck);
        boolean running = u != null && LocalDate.now().minusDays(1).toString().equals(u.lastCheck) && u.streak < 7;
        int done = checked || running ? u.streak : 0, todayIndex = checked ? u.streak - 1 : done;
        List<Object> rewards = list(data, "checkIn");
        for (int i = 0; i < rewards.size(); i++) {
            days.add(m("dayCount", i + 1, "giftCount", ((Number) rewards.get(i)).intValue(), "hasCheck", i < done, "today", i == todayIndex));
        }
        return m("dailyCheckList", days, "dailyGiftList", tasks(u, "dailyTasks"), "rewardAdInterval", n(data, "rewardAdInterval"), "presentValid", true);
    }

    private List<Object> tasks(User u, String key) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> t : maps(data, key)) {
            boolean done = u != null && claimed(u, (int) n(t, "code"), key.startsWith("daily"));
            out.add(m("code", n(t, "code"), "title", s(t, "title"), "detail", "+" + n(t, "giftCount"), "giftCount", n(t, "giftCount"),
                    "completeStateCode", done ? 3 : 1, "completeStateTitle", done ? "Received" : "Go"));
        }
        return out;
    }

    private boolean claimed(User u, int code, boolean daily) {
        String day = u.tasks.get(code);
        return day != null && (!daily || day.equals(LocalDate.now().toString()));
    }

    private Map<String, Object> series(Map<String, Object> sr) {
        return m("sid", s(sr, "sid"), "title", s(sr, "title"), "bookList", items(ids(sr)));
    }

    private Map<String, Object> progress(Map<String, Object> b, long[] h) {
        Object[] ch = chapter(h[0]);
        int i = ch == null ? 0 : (int) ch[1];
        return m("bookId", n(b, "id"), "bookTitle", s(b, "name"), "bookCover", cover(b), "chapterId", h[0],
                "chapterTitle", chapters(b).get(i).get(0), "chapterIndex", i, "chapterSize", chapters(b).size(), "page", h[1], "createTs", h[2]);
    }

    private void readChapter(User u, Map<String, Object> b, int i, long page) {
        reads.merge(n(b, "id"), 1, Integer::sum);
        if (u != null) {
            u.history.remove(n(b, "id"));
            u.history.put(n(b, "id"), new long[]{chapterId(b, i), page, System.currentTimeMillis()});
        }
    }

    /** What chapter i still costs this user: nothing if free, limited-free or bought. */
    private int price(User u, Map<String, Object> b, int i) {
        if (i < n(b, "free") || limitedFree(b) || u != null && u.paid.contains(chapterId(b, i))) return 0;
        return (int) n(b, "price");
    }

    private boolean limitedFree(Map<String, Object> b) {
        return Boolean.TRUE.equals(b.get("limitedFree")) && System.currentTimeMillis() < freeUntil();
    }

    private long freeUntil() {
        return started + n(data, "limitedFreeHours") * 3600_000L;
    }

    /** Takes the cost from the coupons first, then the coins; false if both together fall short. */
    private boolean charge(User u, int cost, String from) {
        if (u.bid + u.coupon < cost) return false;
        int fromCoupons = Math.min(cost, u.coupon);
        u.coupon -= fromCoupons;
        u.bid -= cost - fromCoupons;
        if (fromCoupons > 0) u.debits.add(record(fromCoupons, 2, from));
        if (cost > fromCoupons) u.debits.add(record(cost - fromCoupons, 1, from));
        return true;
    }

    private void credit(User u, int coupons, String from) {
        u.coupon += coupons;
        u.credits.add(record(coupons, 2, from));
    }

    private static Map<String, Object> record(int count, int resourceType, String from) {
        return m("count", count, "countString", String.valueOf(count), "resourceType", resourceType, "from", from, "createTs", System.currentTimeMillis());
    }

    private List<Map<String, Object>> chart(String type, int gender) {
        Comparator<Map<String, Object>> order;
        switch (type == null ? "" : type) {
            case "score": order = Comparator.comparingDouble(b -> -((Number) b.get("score")).doubleValue()); break;
            case "gift": order = Comparator.comparingInt(b -> -users.values().stream().mapToInt(f -> f.gifts.getOrDefault(n(b, "id"), 0)).sum()); break;
            case "new": order = Comparator.comparingLong(b -> -n(b, "id")); break;
            default: order = Comparator.comparingInt(b -> -reads.getOrDefault(n(b, "id"), 0)); break;
        }
        List<Map<String, Object>> list = filter(b -> forGender(b, gender));
        list.sort(order);
        return list;
    }

    private Map<String, Object> item(Map<String, Object> b) {
        return m("bookId", n(b, "id"), "id", n(b, "id"), "bookName", s(b, "name"), "title", s(b, "name"), "cover", cover(b),
                "intro", s(b, "intro"), "cateName", s(find(list(data, "categories"), "id", n(b, "category")), "title"),
                "bookTags", tagTitles(b), "bookCompleteState", n(b, "complete") == 1 ? 0 : 1);
    }

    private List<Map<String, Object>> items(Collection<Map<String, Object>> list) {
        return list.stream().map(this::item).collect(Collectors.toList());
    }

    private List<String> tagTitles(Map<String, Object> b) {
        return list(b, "tags").stream().map(t -> s(find(list(data, "tags"), "id", t), "title")).collect(Collectors.toList());
    }

    private List<Map<String, Object>> filter(Predicate<Map<String, Object>> p) {
        return books.values().stream().filter(p).collect(Collectors.toList());
    }

    private List<Map<String, Object>> ids(Map<String, Object> owner) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object id : list(owner, "books")) if (books.containsKey(((Number) id).longValue())) out.add(books.get(((Number) id).longValue()));
        return out;
    }

    private static boolean forGender(Map<String, Object> b, int gender) {
        return gender != 1 && gender != 2 || n(b, "gender") == gender;
    }

    private Map<String, Object> author(String uid) {
        return find(list(data, "authors"), "uid", uid);
    }

    private Comment comment(long id) {
        return comments.stream().filter(c -> c.id == id).findFirst().orElse(null);
    }

    private List<List<Object>> chapters(Map<String, Object> b) {
        return cast(b.get("chapters"));
    }

    private static long chapterId(Map<String, Object> b, int i) {
        return n(b, "id") * 1000 + i + 1;
    }

    /** {book, index} of a chapter id, or null. */
    private Object[] chapter(long id) {
        Map<String, Object> b = books.get(id / 1000);
        int i = (int) (id % 1000) - 1;
        return b == null || i < 0 || i >= chapters(b).size() ? null : new Object[]{b, i};
    }

    private String cover(Map<String, Object> b) {
        return img("book" + n(b, "id"));
    }

    private String img(String name) {
        return base + "img/" + name + ".png";
    }

    // ---- small helpers ----

    private <T> List<T> page(List<T> list, int page) {
        return page(list, page, (int) n(data, "pageSize"));
    }

    private static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.min(list.size(), (page - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static <T> List<T> reversed(List<T> list) {
        List<T> out = new ArrayList<>(list);
        Collections.reverse(out);
        return out;
    }

    private static int compareVersions(String a, String b) {
        String[] x = (a == null ? "" : a).split("\\D+"), y = (b == null ? "" : b).split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Long.compare(i < x.length ? num(x[i]) : 0, i < y.length ? num(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    private static String sha(String s) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) out.append(String.format("%02x", x));
            return out.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) out.put((String) kv[i], kv[i + 1]);
        return out;
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String key, Object value) {
        for (Map<String, Object> e : list) {
            Object v = e.get(key);
            if (v != null && value != null && (v.equals(value) || v instanceof Number && ((Number) v).longValue() == num(String.valueOf(value)))) return e;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T> T cast(Object o) {
        return (T) o;
    }

    private static <T> List<T> list(Object owner, String key) {
        Object v = owner == null ? null : ((Map<?, ?>) owner).get(key);
        return v == null ? new ArrayList<>() : cast(v);
    }

    private static List<Map<String, Object>> maps(Object owner, String key) {
        return list(owner, key);
    }

    private static Map<String, Object> map(Object owner, String key) {
        return cast(((Map<?, ?>) owner).get(key));
    }

    private static long n(Object owner, String key) {
        Object v = owner == null ? null : ((Map<?, ?>) owner).get(key);
        return v instanceof Number ? ((Number) v).longValue() : v instanceof String ? num((String) v) : 0;
    }

    private static String s(Object owner, String key) {
        Object v = owner == null ? null : ((Map<?, ?>) owner).get(key);
        return v == null ? null : v instanceof Double && (Double) v == Math.rint((Double) v) ? String.valueOf(((Double) v).longValue()) : String.valueOf(v);
    }

    private static long num(String s) {
        try {
            return s == null ? 0 : (long) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
