/*
 * Stand-in for the servers the app talks to over HTTP (JDK only): the community portal API, the
 * reviews API and the tracking endpoint. The app reaches it as its HTTP proxy
 * (http.proxyHost/http.proxyPort), so it reads the absolute URI of each request and answers by
 * host. It works from the JSON files in stubs/data and computes every answer from the request;
 * what a request changes (users, tokens, games added, comments, answers, votes) holds for the run.
 *
 * Run: java stubs/server/StubServer.java [port] [data folder]   (defaults: 8089, stubs/data)
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class StubServer {

    static final String PORTAL = "www.community-portal.example";
    static final String REVIEWS = "api.valdelio.com";
    static final String TRACKING = ".track.dorvarix.example";
    static final String IMAGES = "www.gamecommunity.example";
    /** Media paths are given relative: the app puts them on the images host. */
    static final String MEDIA = "/media/";

    private final HttpServer server;
    private final Map<String, Object> portal;
    private final Map<String, Object> reviewData;

    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, Integer> refreshTokens = new HashMap<>();
    private final AtomicInteger tokenCounter = new AtomicInteger();
    private final List<Map<String, Object>> comments = new ArrayList<>();
    private final Map<Integer, byte[]> commentPhotos = new HashMap<>();
    private final Map<Integer, Set<Integer>> players = new HashMap<>();
    private final Map<Integer, Map<Integer, Integer>> ratings = new HashMap<>();
    private final Set<String> votes = new HashSet<>();
    /** Every event and user update that reached the tracking endpoint, as its form fields. */
    public final List<Map<String, String>> trackedEvents = Collections.synchronizedList(new ArrayList<>());

    public StubServer(int port, Path data) throws IOException {
        portal = obj(Json.parse(Files.readString(data.resolve("portal.json"))));
        reviewData = obj(Json.parse(Files.readString(data.resolve("reviews.json"))));
        int id = 1;
        for (Object o : list(portal.get("comments"))) {
            Map<String, Object> c = new LinkedHashMap<>(obj(o));
            c.put("id", id++);
            comments.add(c);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public int start() {
        server.start();
        return server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/data");
        int bound = new StubServer(port, data).start();
        System.out.println("Stub server listening on 127.0.0.1:" + bound);
    }

    // ---------------------------------------------------------------- dispatch

    static final class Reply {
        final int code;
        final String type;
        final byte[] body;

        Reply(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }
    }

    static Reply json(int code, Object value) {
        return new Reply(code, "application/json; charset=utf-8", Json.write(value).getBytes(StandardCharsets.UTF_8));
    }

    static Reply success() {
        return json(200, map("success", true));
    }

    static Reply error(int code, String message) {
        return json(code, map("error", message));
    }

    private final AtomicInteger requestCount = new AtomicInteger();

    /** How many requests have reached the server. */
    public int requests() {
        return requestCount.get();
    }

    private void handle(HttpExchange ex) throws IOException {
        requestCount.incrementAndGet();
        Reply reply;
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host");
            if (host != null && host.contains(":"))
                host = host.substring(0, host.indexOf(':'));
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> query = form(uri.getRawQuery());
            if (IMAGES.equals(host) && uri.getPath().startsWith(MEDIA))
                reply = media(uri.getPath().substring(MEDIA.length()));
            else if (PORTAL.equals(host))
                reply = portal(ex.getRequestMethod(), uri.getPath(), query, body);
            else if (REVIEWS.equals(host))
                reply = reviews(uri.getPath(), query, form(new String(body, StandardCharsets.UTF_8)));
            else if (host != null && host.endsWith(TRACKING))
                reply = tracking(uri.getPath(), query, form(new String(body, StandardCharsets.UTF_8)));
            else
                reply = error(404, "unknown host " + host);
        } catch (Exception e) {
            e.printStackTrace();
            reply = error(500, String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    // ---------------------------------------------------------------- portal

    private synchronized Reply portal(String method, String path, Map<String, String> q, byte[] body) throws IOException {
        if (path.equals("/oauth/v2/token"))
            return token(q, form(new String(body, StandardCharsets.UTF_8)));
        Integer user = "facebook".equals(q.get("type")) ? facebookUser(q.get("access_token")) : tokens.get(q.get("access_token"));
        if (user == null)
            return error(401, "invalid_token");
        Matcher m;
        if (path.equals("/api/site.json"))
            return json(200, site());
        if (path.equals("/api/community/list.json"))
            return json(200, communities(allCommunityIds(), limit(q)));
        if (path.equals("/api/community/tops.json"))
            return json(200, portal.get("tops"));
        if (path.equals("/api/site/promos.json"))
            return json(200, promos());
        if ((m = Pattern.compile("/api/community/(\\d+)/comments.json").matcher(path)).matches())
            return communityComments(Integer.parseInt(m.group(1)), q);
        if (path.equals("/api/user/password/reset.json"))
            return findUser(q.get("username")) != null ? success() : error(200, "unknown user");
        if (path.equals("/api/user/create.json"))
            return createUser(obj(Json.parse(form(new String(body, StandardCharsets.UTF_8)).get("userData"))));
        // what follows is for members only
        if (user == 0)
            return error(401, "user_required");
        Map<String, Object> me = userById(user);
        if (path.equals("/api/user.json"))
            return json(200, userJson(me));
        if (path.equals("/api/user/update.json"))
            return updateUser(me, obj(Json.parse(form(new String(body, StandardCharsets.UTF_8)).get("userData"))));
        if (path.equals("/api/user/communities.json"))
            return json(200, communities(ids(me.get("communities")), limit(q)));
        if ((m = Pattern.compile("/api/user/community/(\\d+)/(add|remove).json").matcher(path)).matches())
            return myGame(me, Integer.parseInt(m.group(1)), m.group(2).equals("add"));
        if ((m = Pattern.compile("/api/community/(\\d+)/rating.json").matcher(path)).matches())
            return rate(me, Integer.parseInt(m.group(1)), q.get("score"));
        if ((m = Pattern.compile("/api/community/(\\d+)/comment.json").matcher(path)).matches())
            return postComment(me, Integer.parseInt(m.group(1)), body);
        if (path.equals("/api/user/challenges.json"))
            return challenges(me);
        if ((m = Pattern.compile("/api/challenge/(\\d+)/play.json").matcher(path)).matches())
            return play(me, Integer.parseInt(m.group(1)), body);
        if (path.equals("/api/user/friends/comments.json"))
            return friendsComments(me);
        return error(404, "unknown path " + path);
    }

    /** The password grant's name and password come in the POST body (form). */
    private Reply token(Map<String, String> q, Map<String, String> form) {
        Integer user;
        String grant = q.getOrDefault("grant_type", "");
        if (grant.equals("client_credentials")) {
            user = 0;
        } else if (grant.equals("password")) {
            Map<String, Object> u = findUser(form.get("username"));
            if (u == null || !String.valueOf(u.get("password")).equals(form.get("password")))
                return error(400, "invalid_grant");
            user = num(u.get("id"));
        } else if (grant.equals("refresh_token")) {
            user = refreshTokens.remove(q.get("refresh_token"));
            if (user == null)
                return error(400, "invalid_grant");
        } else {
            return error(400, "unsupported_grant_type");
        }
        // Each access token is issued with expires_in 3600, but nothing here ever removes one from
        // the tokens map, so it is accepted for the whole run. Under OAuth 2.0, expires_in is the
        // token's lifetime in seconds, after which a server stops accepting it. A test that needs
        // an expired token must therefore present one this server never issued, which gets the 401
        // invalid_token reply.
        int n = tokenCounter.incrementAndGet();
        String access = "access-" + user + "-" + n;
        String refresh = "refresh-" + user + "-" + n;
        tokens.put(access, user);
        refreshTokens.put(refresh, user);
        return json(200, map("access_token", access, "refresh_token", refresh, "expires_in", 3600));
    }

    /**
     * A Facebook token that the data gives to a member ("facebook": its Facebook account) stands
     * for that member, and links the member to that Facebook account.
     */
    private Integer facebookUser(String token) {
        for (Object o : list(portal.get("users"))) {
            Map<String, Object> facebook = obj(obj(o).get("facebook"));
            if (facebook != null && facebook.get("token").equals(token)) {
                obj(o).put("facebook_id", facebook.get("id"));
                return num(obj(o).get("id"));
            }
        }
        return null;
    }

    private Map<String, Object> site() {
        List<Object> univers = titles(portal.get("univers"));
        List<Object> consoles = titles(portal.get("consoles"));
        List<Object> modes = titles(portal.get("modes"));
        return map("countries", portal.get("countries"),
                "filters", map("filtersUnivers", univers, "filtersConsoles", consoles, "filtersModes", modes));
    }

    private static List<Object> titles(Object names) {
        List<Object> out = new ArrayList<>();
        for (Object n : list(names))
            out.add(map("title", n));
        return out;
    }

    private List<Integer> allCommunityIds() {
        List<Integer> ids = new ArrayList<>();
        for (Object c : list(portal.get("communities")))
            ids.add(num(obj(c).get("id")));
        return ids;
    }

    private List<Object> communities(List<Integer> ids, int limit) {
        List<Object> out = new ArrayList<>();
        for (Integer id : ids) {
            if (out.size() >= limit)
                break;
            Map<String, Object> c = community(id);
            if (c != null)
                out.add(communityJson(c, out.size() + 1));
        }
        return out;
    }

    private Map<String, Object> community(int id) {
        for (Object c : list(portal.get("communities")))
            if (num(obj(c).get("id")) == id)
                return obj(c);
        return null;
    }

    private Map<String, Object> communityJson(Map<String, Object> c, int order) {
        int id = num(c.get("id"));
        Map<Integer, Integer> rates = ratings.getOrDefault(id, Collections.emptyMap());
        double score = ((Number) c.get("score")).doubleValue();
        if (!rates.isEmpty()) {
            double sum = 0;
            for (int r : rates.values())
                sum += r;
            score = sum / rates.size();
        }
        List<Object> medias = new ArrayList<>();
        if (c.get("video") != null)
            medias.add(map("provider_name", "sonata.media.provider.youtube", "provider_reference", c.get("video")));
        for (int i = 1; i <= num(c.get("images")); i++)
            medias.add(map("provider_name", "sonata.media.provider.image",
                    "media_set", List.of(map("format", "community_max", "path", MEDIA + "community/" + id + "-" + i + ".png"))));
        List<Object> reviews = productReviews(productIdForName(String.valueOf(c.get("title"))), null);
        int recommended = 0;
        double sum = 0;
        for (Object r : reviews) {
            if (Boolean.TRUE.equals(obj(r).get("IsRecommended")))
                recommended++;
            sum += num(obj(r).get("Rating"));
        }
        Map<String, Object> json = map("id", id, "title", c.get("title"), "slug", slug(String.valueOf(c.get("title"))),
                "description", c.get("description"), "users_count", c.get("users_count"),
                "ratings_count", rates.size(), "score", score, "consoles", titles(c.get("consoles")),
                "modes", titles(c.get("modes")), "univers", List.of(map("title", c.get("univers"))),
                "order_score", order,
                "picture", map("media_set", List.of(
                        map("format", "community_small", "path", MEDIA + "community/" + id + "-small.png"),
                        map("format", "community_max", "path", MEDIA + "community/" + id + "-max.png"))),
                "medias", medias);
        json.put("ReviewStatistics", map("TotalReviewCount", reviews.size(), "RecommendedCount", recommended,
                "AverageOverallRating", reviews.isEmpty() ? 0 : (int) Math.round(sum / reviews.size())));
        return json;
    }

    private static String slug(String title) {
        return title.toLowerCase().replaceAll("[^a-z0-9]+", "-");
    }

    private List<Object> promos() {
        List<Object> out = new ArrayList<>();
        for (Object o : list(portal.get("promos"))) {
            Map<String, Object> p = obj(o);
            out.add(map("id", p.get("id"), "title", p.get("title"), "text", p.get("text"), "link", p.get("link"),
                    "date_start", String.valueOf(p.get("date_start")), "date_end", String.valueOf(p.get("date_end")),
                    "promo_codes", p.get("codes"),
                    "retailer", map("slug", p.get("retailer"), "picture", map("media_set", List.of(
                            map("format", "community_small", "path", MEDIA + "retailer/" + p.get("retailer") + ".png"))))));
        }
        return out;
    }

    private Reply communityComments(int communityId, Map<String, String> q) {
        if (community(communityId) == null)
            return error(404, "unknown community");
        // comments are numbered from 1: lastCommentId 0 (none loaded yet) asks for the newest
        int last = q.containsKey("lastCommentId") ? Integer.parseInt(q.get("lastCommentId")) : 0;
        if (last <= 0)
            last = Integer.MAX_VALUE;
        List<Object> out = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0 && out.size() < limit(q); i--) {
            Map<String, Object> c = comments.get(i);
            if (num(c.get("community")) == communityId && num(c.get("id")) < last)
                out.add(commentJson(c, false));
        }
        return json(200, out);
    }

    private Map<String, Object> commentJson(Map<String, Object> c, boolean infos) {
        int id = num(c.get("id"));
        Map<String, Object> user = userById(num(c.get("user")));
        Map<String, Object> json = map("id", id, "text", c.get("text"), "date", String.valueOf(c.get("date")),
                "user", map("username", user.get("username"), "picture", userPicture(user)));
        if (Boolean.TRUE.equals(c.get("photo")))
            json.put("media_picture", map("media_set", List.of(map("format", "comment_thumb", "path", MEDIA + "comment/" + id + ".png"))));
        if (c.get("video") != null)
            json.put("media_video", map("provider_name", "sonata.media.provider.youtube", "provider_reference", c.get("video")));
        if (infos) {
            Map<String, Object> community = community(num(c.get("community")));
            json.put("comment_infos", map("community_title", community.get("title"), "community_id", community.get("id")));
        }
        return json;
    }

    private Reply friendsComments(Map<String, Object> me) {
        List<Integer> friends = ids(me.get("friends"));
        List<Object> out = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--)
            if (friends.contains(num(comments.get(i).get("user"))))
                out.add(commentJson(comments.get(i), true));
        return json(200, out);
    }

    /**
     * Body: comment length (2 bytes), video link length (2 bytes), photo length (4 bytes), then the
     * UTF-8 comment, the UTF-8 link and the photo, big-endian.
     */
    private Reply postComment(Map<String, Object> me, int communityId, byte[] b) {
        if (community(communityId) == null)
            return error(404, "unknown community");
        if (b.length < 8)
            return json(200, map("errors", List.of("invalid_comment")));
        int textLen = ((b[0] & 0xff) << 8) | (b[1] & 0xff);
        int urlLen = ((b[2] & 0xff) << 8) | (b[3] & 0xff);
        int photoLen = ((b[4] & 0xff) << 24) | ((b[5] & 0xff) << 16) | ((b[6] & 0xff) << 8) | (b[7] & 0xff);
        if (8 + textLen + urlLen + photoLen != b.length)
            return json(200, map("errors", List.of("invalid_comment")));
        String text = new String(b, 8, textLen, StandardCharsets.UTF_8);
        String url = new String(b, 8 + textLen, urlLen, StandardCharsets.UTF_8);
        String video = null;
        if (!url.isEmpty()) {
            Matcher m = Pattern.compile("(?:youtube\\.com/watch\\?v=|youtu\\.be/)([\\w-]+)").matcher(url);
            if (!m.find())
                return json(200, map("errors", List.of("invalid_video_link")));
            video = m.group(1);
        }
        if (text.isEmpty() && video == null && photoLen == 0)
            return json(200, map("errors", List.of("empty_comment")));
        int id = comments.size() + 1;
        Map<String, Object> c = map("id", id, "community", communityId, "user", me.get("id"), "text", text,
                "date", System.currentTimeMillis() / 1000);
        if (video != null)
            c.put("video", video);
        if (photoLen > 0) {
            c.put("photo", true);
            commentPhotos.put(id, java.util.Arrays.copyOfRange(b, 8 + textLen + urlLen, b.length));
        }
        comments.add(c);
        return success();
    }

    private Reply rate(Map<String, Object> me, int communityId, String score) {
        int s = score == null ? -1 : Integer.parseInt(score);
        if (community(communityId) == null || s < 1 || s > 5)
            return error(200, "invalid rating");
        ratings.computeIfAbsent(communityId, k -> new HashMap<>()).put(num(me.get("id")), s);
        return success();
    }

    @SuppressWarnings("unchecked")
    private Reply myGame(Map<String, Object> me, int communityId, boolean add) {
        if (community(communityId) == null)
            return error(404, "unknown community");
        List<Object> mine = new ArrayList<>(list(me.get("communities")));
        boolean has = ids(mine).contains(communityId);
        if (add == has)
            return json(200, map("errors", List.of(add ? "already_added" : "not_added")));
        if (add)
            mine.add(communityId);
        else
            mine.removeIf(o -> num(o) == communityId);
        me.put("communities", mine);
        return success();
    }

    private Reply challenges(Map<String, Object> me) {
        Map<String, Object> out = new LinkedHashMap<>();
        List<Object> others = new ArrayList<>();
        for (Object o : list(portal.get("challenges"))) {
            Map<String, Object> c = obj(o);
            Map<String, Object> json = challengeJson(c, me);
            if (Boolean.TRUE.equals(c.get("master")))
                out.put("masterChallenge", json);
            else
                others.add(json);
        }
        out.put("challenges", others);
        return json(200, out);
    }

    private Map<String, Object> challengeJson(Map<String, Object> c, Map<String, Object> me) {
        int id = num(c.get("id"));
        int user = num(me.get("id"));
        boolean player = players.getOrDefault(id, Collections.emptySet()).contains(user);
        boolean winner = ids(c.get("winners")).contains(user);
        Map<String, Object> community = community(num(c.get("community")));
        return map("id", id, "communities", List.of(map("title", community.get("title"))),
                "title", c.get("title"), "sub_title", c.get("sub_title"), "description", c.get("description"),
                "target_point", c.get("target_point"), "type", c.get("type"),
                "rules_file", map("media_set", List.of(map("path", MEDIA + "rules/" + id + ".html"))),
                "status_user", map("player", player || winner, "winner", winner),
                "picture", map("media_set", List.of(
                        map("format", "challenge_thumb", "path", MEDIA + "challenge/" + id + "-thumb.png"),
                        map("format", "challenge_medium_max", "path", MEDIA + "challenge/" + id + "-max.png"))));
    }

    private Reply play(Map<String, Object> me, int challengeId, byte[] body) {
        Map<String, Object> c = null;
        for (Object o : list(portal.get("challenges")))
            if (num(obj(o).get("id")) == challengeId)
                c = obj(o);
        if (c == null)
            return error(404, "unknown challenge");
        // a text answer (type 2) comes as a 2-byte length and its UTF-8 text, a photo or video
        // (types 0, 1) as a 4-byte length and its bytes
        int head = num(c.get("type")) == 2 ? 2 : 4;
        long declared = 0;
        for (int i = 0; i < head && i < body.length; i++)
            declared = (declared << 8) | (body[i] & 0xff);
        if (body.length < head || declared == 0 || declared != body.length - head)
            return json(200, map("errors", List.of("empty_answer")));
        Set<Integer> set = players.computeIfAbsent(challengeId, k -> new HashSet<>());
        if (!set.add(num(me.get("id"))))
            return json(200, map("errors", List.of("already_played")));
        return success();
    }

    // ---------------------------------------------------------------- users

    private Map<String, Object> findUser(String name) {
        if (name == null)
            return null;
        for (Object o : list(portal.get("users"))) {
            Map<String, Object> u = obj(o);
            if (name.equalsIgnoreCase(String.valueOf(u.get("username"))) || name.equalsIgnoreCase(String.valueOf(u.get("email"))))
                return u;
        }
        return null;
    }

    private Map<String, Object> userById(int id) {
        for (Object o : list(portal.get("users")))
            if (num(obj(o).get("id")) == id)
                return obj(o);
        return null;
    }

    private Map<String, Object> country(int id) {
        for (Object o : list(portal.get("countries")))
            if (num(obj(o).get("id")) == id)
                return obj(o);
        return null;
    }

    private static Map<String, Object> userPicture(Map<String, Object> u) {
        return map("media_set", List.of(map("format", "users_small", "path", MEDIA + "user/" + u.get("id") + ".png")));
    }

    /** Every field of the account, empty where the member has none (facebook_id only once linked). */
    private Map<String, Object> userJson(Map<String, Object> u) {
        Map<String, Object> json = map("title", 0, "first_name", "", "last_name", "", "phone", "", "address1", "",
                "zip_code", "", "city", "", "country", map());
        for (String key : new String[] { "id", "username", "email", "first_name", "last_name", "phone", "title",
                "address1", "zip_code", "city", "status", "status_list", "status_limit_chars", "rank",
                "score_to_gain_place", "month_points", "score_to_win", "profile_percent", "cgv", "optin_mail",
                "facebook_id" })
            if (u.get(key) != null)
                json.put(key, u.get(key));
        if (u.get("birth_date") != null)
            json.put("birth_date", String.valueOf(u.get("birth_date")));
        Map<String, Object> country = u.get("country") == null ? null : country(num(u.get("country")));
        if (country != null)
            json.put("country", country);
        json.put("picture", userPicture(u));
        json.put("bv_token", "bv-" + u.get("id"));
        return json;
    }

    private Reply updateUser(Map<String, Object> me, Map<String, Object> data) {
        String email = data.get("email") == null ? null : String.valueOf(data.get("email"));
        if (email != null && !email.contains("@"))
            return json(200, map("errors", List.of("invalid_email")));
        for (String key : new String[] { "email", "first_name", "last_name", "phone", "title", "address1",
                "zip_code", "city", "birth_date", "optin_mail" })
            if (data.get(key) != null)
                me.put(key, data.get(key));
        if (data.get("password") != null && !String.valueOf(data.get("password")).isEmpty())
            me.put("password", data.get("password"));
        if (data.get("country") instanceof Map)
            me.put("country", num(obj(data.get("country")).get("id")));
        return success();
    }

    @SuppressWarnings("unchecked")
    private Reply createUser(Map<String, Object> data) {
        String username = String.valueOf(data.get("username"));
        String email = String.valueOf(data.get("email"));
        if (data.get("username") == null || username.isEmpty() || data.get("password") == null || !email.contains("@"))
            return json(200, map("errors", List.of("invalid_user")));
        if (findUser(username) != null || findUser(email) != null)
            return json(200, map("errors", List.of("user_already_exists")));
        if (!Boolean.TRUE.equals(data.get("cgv")))
            return json(200, map("errors", List.of("cgv_required")));
        int id = 0;
        for (Object o : list(portal.get("users")))
            id = Math.max(id, num(obj(o).get("id")));
        Map<String, Object> u = map("id", id + 1, "username", username, "password", data.get("password"),
                "email", email, "first_name", data.get("first_name"), "last_name", data.get("last_name"),
                "birth_date", data.get("birth_date"), "status", 0,
                "status_list", List.of("Débutant", "Joueur", "Expert"), "status_limit_chars", List.of(0, 100, 500),
                "rank", 0, "score_to_gain_place", 0, "month_points", 0, "score_to_win", 100, "profile_percent", 30,
                "cgv", true, "optin_mail", Boolean.TRUE.equals(data.get("optin_mail")),
                "communities", new ArrayList<>(), "friends", new ArrayList<>());
        ((List<Object>) portal.get("users")).add(u);
        return success();
    }

    // ---------------------------------------------------------------- media

    private synchronized Reply media(String path) throws IOException {
        Matcher m = Pattern.compile("comment/(\\d+)\\.png").matcher(path);
        if (m.matches() && commentPhotos.containsKey(Integer.parseInt(m.group(1))))
            return new Reply(200, "image/jpeg", commentPhotos.get(Integer.parseInt(m.group(1))));
        if (path.startsWith("rules/"))
            return new Reply(200, "text/html; charset=utf-8",
                    "<html><body><h1>Règlement</h1><p>Une participation par membre.</p></body></html>".getBytes(StandardCharsets.UTF_8));
        if (!path.endsWith(".png"))
            return error(404, "unknown media");
        // a placeholder picture whose colour follows its name
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Color color = new Color(Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.8f));
        for (int x = 0; x < 64; x++)
            for (int y = 0; y < 48; y++)
                image.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new Reply(200, "image/png", out.toByteArray());
    }

    // ---------------------------------------------------------------- reviews

    private int productIdForName(String name) {
        for (Object o : list(reviewData.get("products")))
            if (name.equalsIgnoreCase(String.valueOf(obj(o).get("Name"))))
                return num(obj(o).get("Id"));
        return -1;
    }

    private List<Object> productReviews(int productId, Set<Integer> ratingsWanted) {
        List<Object> out = new ArrayList<>();
        for (Object o : list(reviewData.get("reviews"))) {
            Map<String, Object> r = obj(o);
            if (num(r.get("ProductId")) == productId && (ratingsWanted == null || ratingsWanted.contains(num(r.get("Rating")))))
                out.add(r);
        }
        return out;
    }

    /** Filters come as Name:eq:value[,value...], with "\," and "\:" for literal separators. */
    private static Map<String, List<String>> filters(String query) {
        Map<String, List<String>> out = new HashMap<>();
        if (query == null)
            return out;
        for (String part : query.split("&")) {
            if (!part.startsWith("Filter="))
                continue;
            String f = URLDecoder.decode(part.substring(7), StandardCharsets.UTF_8);
            List<String> pieces = split(f, ':');
            if (pieces.size() < 3)
                continue;
            List<String> values = new ArrayList<>();
            for (String v : split(pieces.get(2), ','))
                values.add(v.replace("\\,", ",").replace("\\:", ":"));
            out.put(pieces.get(0), values);
        }
        return out;
    }

    private static List<String> split(String s, char sep) {
        List<String> out = new ArrayList<>();
        StringBuilder cur = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' && i + 1 < s.length()) {
                cur.append(c).append(s.charAt(++i));
            } else if (c == sep && (sep != ':' || out.size() < 2)) {
                out.add(cur.toString());
                cur.setLength(0);
            } else {
                cur.append(c);
            }
        }
        out.add(cur.toString());
        return out;
    }

    private synchronized Reply reviews(String path, Map<String, String> q, Map<String, String> form) {
        String raw = q.get("__raw");
        Map<String, List<String>> f = filters(raw);
        int limit = q.containsKey("Limit") ? Integer.parseInt(q.get("Limit")) : 10;
        int offset = q.containsKey("Offset") ? Integer.parseInt(q.get("Offset")) : 0;
        if (path.equals("/data/products.json")) {
            List<Object> results = new ArrayList<>();
            List<String> names = f.get("Name");
            for (Object o : list(reviewData.get("products")))
                if (names == null || names.stream().anyMatch(n -> n.equalsIgnoreCase(String.valueOf(obj(o).get("Name")))))
                    results.add(o);
            return json(200, page(results, limit, offset, null));
        }
        if (path.equals("/data/reviews.json")) {
            if (f.get("ProductId") == null)
                return json(200, map("HasErrors", true, "Errors", List.of(map("Message", "ProductId filter required"))));
            int productId = Integer.parseInt(f.get("ProductId").get(0));
            Set<Integer> wanted = null;
            if (f.get("Rating") != null) {
                wanted = new HashSet<>();
                for (String v : f.get("Rating"))
                    wanted.add(Integer.parseInt(v));
            }
            List<Object> results = new ArrayList<>();
            for (Object o : productReviews(productId, wanted))
                results.add(reviewJson(obj(o)));
            Map<String, Object> includes = null;
            if ("Products".equals(q.get("Include")) && "Reviews".equals(q.get("Stats")))
                includes = map("Products", map(String.valueOf(productId), stats(productId)));
            return json(200, page(results, limit, offset, includes));
        }
        if (path.equals("/data/submitfeedback.json")) {
            String vote = form.get("UserId") + "/" + form.get("ContentId");
            boolean known = false;
            for (Object o : list(reviewData.get("reviews")))
                known |= String.valueOf(obj(o).get("Id")).equals(form.get("ContentId"));
            if (!known || form.get("UserId") == null || !"review".equals(form.get("ContentType")))
                return json(200, map("HasErrors", true, "Errors", List.of(map("Message", "invalid feedback"))));
            if (!votes.add(vote))
                return json(200, map("HasErrors", true, "Errors", List.of(map("Message", "duplicate feedback"))));
            for (Object o : list(reviewData.get("reviews"))) {
                Map<String, Object> r = obj(o);
                if (String.valueOf(r.get("Id")).equals(form.get("ContentId"))) {
                    String key = "positive".equals(form.get("Vote")) ? "Yes" : "No";
                    r.put(key, num(r.getOrDefault(key, 0)) + 1);
                }
            }
            return json(200, map("HasErrors", false, "Feedback", map("Vote", form.get("Vote"))));
        }
        return json(404, map("HasErrors", true));
    }

    private static Map<String, Object> page(List<Object> results, int limit, int offset, Map<String, Object> includes) {
        List<Object> slice = results.subList(Math.min(offset, results.size()), Math.min(offset + limit, results.size()));
        Map<String, Object> out = map("HasErrors", false, "TotalResults", results.size(), "Limit", limit, "Offset", offset,
                "Results", new ArrayList<>(slice));
        if (includes != null)
            out.put("Includes", includes);
        return out;
    }

    private static Map<String, Object> label(Object value) {
        return value == null ? null : map("ValueLabel", value);
    }

    private static Map<String, Object> reviewJson(Map<String, Object> r) {
        Map<String, Object> context = new LinkedHashMap<>();
        if (r.get("Age") != null)
            context.put("Age", label(r.get("Age")));
        if (r.get("Statut") != null)
            context.put("StatutWeArePlaystation", label(r.get("Statut")));
        if (r.get("Heures") != null)
            context.put("CombiendheuresAvezvousJou", label(r.get("Heures")));
        if (r.get("Gender") != null)
            context.put("Gender", label(r.get("Gender")));
        return map("Id", r.get("Id"), "AuthorId", r.get("AuthorId"), "UserNickname", r.get("UserNickname"),
                "Title", r.get("Title"), "ReviewText", r.get("ReviewText"), "Rating", r.get("Rating"),
                "IsRecommended", r.get("IsRecommended"), "UserLocation", r.get("UserLocation"),
                "SubmissionTime", r.get("SubmissionTime"), "ContextDataValues", context,
                "TotalPositiveFeedbackCount", num(r.getOrDefault("Yes", 0)),
                "TotalNegativeFeedbackCount", num(r.getOrDefault("No", 0)),
                "SecondaryRatings", map("DuredeVie", map("Value", r.get("DuredeVie")),
                        "Jouabilite", map("Value", r.get("Jouabilite")), "Graphisme", map("Value", r.get("Graphisme"))));
    }

    private Map<String, Object> stats(int productId) {
        List<Object> reviews = productReviews(productId, null);
        int n = reviews.size();
        double overall = 0, gameplay = 0, graphics = 0, lifespan = 0;
        int recommended = 0;
        int[] distribution = new int[5];
        Map<String, Integer> statuts = new LinkedHashMap<>();
        for (Object o : reviews) {
            Map<String, Object> r = obj(o);
            overall += num(r.get("Rating"));
            gameplay += num(r.get("Jouabilite"));
            graphics += num(r.get("Graphisme"));
            lifespan += num(r.get("DuredeVie"));
            distribution[num(r.get("Rating")) - 1]++;
            if (Boolean.TRUE.equals(r.get("IsRecommended")))
                recommended++;
            if (r.get("Statut") != null)
                statuts.merge(String.valueOf(r.get("Statut")), 1, Integer::sum);
        }
        List<Object> dist = new ArrayList<>();
        for (int i = 0; i < 5; i++)
            dist.add(map("RatingValue", i + 1, "Count", distribution[i]));
        List<Object> values = new ArrayList<>();
        statuts.forEach((k, v) -> values.add(map("Value", k, "Count", v)));
        return map("Id", productId, "TotalReviewCount", n, "ReviewStatistics", map(
                "TotalReviewCount", n, "AverageOverallRating", n == 0 ? 0 : overall / n, "RecommendedCount", recommended,
                "SecondaryRatingsAverages", map("Jouabilite", map("AverageRating", n == 0 ? 0 : gameplay / n),
                        "Graphisme", map("AverageRating", n == 0 ? 0 : graphics / n),
                        "DuredeVie", map("AverageRating", n == 0 ? 0 : lifespan / n)),
                "RatingDistribution", dist,
                "ContextDataDistribution", map("StatutWeArePlaystation", map("Values", values))));
    }

    // ---------------------------------------------------------------- tracking

    private Reply tracking(String path, Map<String, String> q, Map<String, String> form) {
        if (path.equals("/status")) {
            if (q.get("trackId") == null)
                return error(400, "trackId required");
            String next = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(new java.util.Date(System.currentTimeMillis() + 24 * 3600 * 1000L));
            return json(200, map("status", "OK", "alive", true, "next_date_value", next));
        }
        if (path.equals("/event") || path.equals("/user")) {
            if (form.get("trackId") == null || form.get("u") == null)
                return error(400, "trackId and u required");
            if (path.equals("/event") && form.get("event") == null)
                return error(400, "event required");
            Map<String, String> event = new LinkedHashMap<>(form);
            event.remove("__raw");
            event.put("endpoint", path.substring(1));
            trackedEvents.add(event);
            return json(200, map("status", "OK"));
        }
        return error(404, "unknown path " + path);
    }

    // ---------------------------------------------------------------- helpers

    static int limit(Map<String, String> q) {
        return q.containsKey("limit") ? Integer.parseInt(q.get("limit")) : Integer.MAX_VALUE;
    }

    static Map<String, String> form(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty())
            return out;
        out.put("__raw", raw);
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8);
            out.putIfAbsent(k, v);
        }
        return out;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2)
            if (kv[i + 1] != null)
                m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> obj(Object o) {
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object o) {
        return o == null ? Collections.emptyList() : (List<Object>) o;
    }

    static int num(Object o) {
        return ((Number) o).intValue();
    }

    static List<Integer> ids(Object o) {
        List<Integer> out = new ArrayList<>();
        for (Object i : list(o))
            out.add(num(i));
        return out;
    }

    /** A small JSON reader and writer: objects, arrays, strings, numbers, booleans, null. */
    static final class Json {
        private final String s;
        private int i;

        private Json(String s) {
            this.s = s;
        }

        static Object parse(String text) {
            Json j = new Json(text);
            Object v = j.value();
            j.ws();
            if (j.i != j.s.length())
                throw new IllegalArgumentException("trailing text at " + j.i);
            return v;
        }

        private void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i)))
                i++;
        }

        private Object value() {
            ws();
            char c = s.charAt(i);
            if (c == '{') {
                i++;
                Map<String, Object> m = new LinkedHashMap<>();
                ws();
                if (s.charAt(i) == '}') {
                    i++;
                    return m;
                }
                while (true) {
                    ws();
                    String k = string();
                    ws();
                    expect(':');
                    m.put(k, value());
                    ws();
                    if (s.charAt(i++) == '}')
                        return m;
                }
            }
            if (c == '[') {
                i++;
                List<Object> l = new ArrayList<>();
                ws();
                if (s.charAt(i) == ']') {
                    i++;
                    return l;
                }
                while (true) {
                    l.add(value());
                    ws();
                    if (s.charAt(i++) == ']')
                        return l;
                }
            }
            if (c == '"')
                return string();
            if (s.startsWith("true", i)) {
                i += 4;
                return Boolean.TRUE;
            }
            if (s.startsWith("false", i)) {
                i += 5;
                return Boolean.FALSE;
            }
            if (s.startsWith("null", i)) {
                i += 4;
                return null;
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0)
                i++;
            String n = s.substring(start, i);
            if (n.isEmpty())
                throw new IllegalArgumentException("bad JSON at " + start);
            if (n.contains(".") || n.contains("e") || n.contains("E"))
                return Double.parseDouble(n);
            long l = Long.parseLong(n);
            return l == (int) l ? (Object) (int) l : (Object) l;
        }

        private void expect(char c) {
            if (s.charAt(i++) != c)
                throw new IllegalArgumentException("expected " + c + " at " + (i - 1));
        }

        private String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            while (true) {
                char c = s.charAt(i++);
                if (c == '"')
                    return b.toString();
                if (c == '\\') {
                    char e = s.charAt(i++);
                    switch (e) {
                    case 'n': b.append('\n'); break;
                    case 't': b.append('\t'); break;
                    case 'r': b.append('\r'); break;
                    case 'b': b.append('\b'); break;
                    case 'f': b.append('\f'); break;
                    case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                    default: b.append(e);
                    }
                } else {
                    b.append(c);
                }
            }
        }

        static String write(Object v) {
            StringBuilder b = new StringBuilder();
            write(b, v);
            return b.toString();
        }

        private static void write(StringBuilder b, Object v) {
            if (v == null) {
                b.append("null");
            } else if (v instanceof Map) {
                b.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                    if (!first)
                        b.append(',');
                    first = false;
                    write(b, String.valueOf(e.getKey()));
                    b.append(':');
                    write(b, e.getValue());
                }
                b.append('}');
            } else if (v instanceof List) {
                b.append('[');
                boolean first = true;
                for (Object o : (List<?>) v) {
                    if (!first)
                        b.append(',');
                    first = false;
                    write(b, o);
                }
                b.append(']');
            } else if (v instanceof String) {
                b.append('"');
                for (char c : ((String) v).toCharArray()) {
                    if (c == '"' || c == '\\')
                        b.append('\\').append(c);
                    else if (c < 0x20)
                        b.append(String.format("\\u%04x", (int) c));
                    else
                        b.append(c);
                }
                b.append('"');
            } else {
                b.append(v);
            }
        }
    }
}
