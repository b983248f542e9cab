// Stand-in for the outside servers the app talks to, which cannot be reached here: the app's own
// backend (config getTikoID, app list getAppList), TMDB's v3 API, the TMDB and YouTube image hosts,
// the torrent search engine (key script, search, magnet lookup) and the query-suggestion service.
// One small HTTP server on 127.0.0.1 (a free port) answers from the JSON files of its data folder
// (backend.json, tmdb.json, torrents.json, words.json); every answer is computed from that data and
// the request (filter, sort, page, look up). Images are generated per path.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public class StandInServer {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String JSON = "application/json; charset=utf-8";
    private static final String[] MOVIE_ITEM = {"id", "title", "original_language", "overview", "poster_path",
            "backdrop_path", "release_date", "vote_average", "vote_count", "popularity"};
    private static final String[] TV_ITEM = {"id", "name", "original_language", "overview", "poster_path",
            "backdrop_path", "first_air_date", "vote_average", "vote_count", "popularity"};
    private static final String[] MOVIE_DETAIL = {"id", "title", "overview", "tagline", "runtime", "release_date",
            "vote_average", "vote_count", "poster_path", "backdrop_path"};
    private static final String[] TV_DETAIL = {"id", "name", "overview", "first_air_date", "vote_average",
            "vote_count", "poster_path", "backdrop_path", "origin_country", "episode_run_time"};

    private final HttpServer server;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final JsonObject backend, tmdb, torrents;
    private final JsonArray words;
    private final LocalDate today;

    public static StandInServer start() throws IOException {
        return start(new File("stubs/standin"));
    }

    public static StandInServer start(File dataDir) throws IOException {
        return new StandInServer(dataDir);
    }

    private StandInServer(File dir) throws IOException {
        backend = read(dir, "backend.json").getAsJsonObject();
        tmdb = read(dir, "tmdb.json").getAsJsonObject();
        torrents = read(dir, "torrents.json").getAsJsonObject();
        words = read(dir, "words.json").getAsJsonArray();
        today = LocalDate.parse(tmdb.get("today").getAsString());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        StandInServer s = args.length > 0 ? start(new File(args[0])) : start();
        System.out.println(s.url());
        Thread.currentThread().join();
    }

    private static JsonElement read(File dir, String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8));
    }

    // ---- dispatch ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String raw = ex.getRequestURI().getRawPath();
            String[] seg = raw.replaceAll("^/+", "").split("/", -1);
            for (int i = 0; i < seg.length; i++) seg[i] = decode(seg[i].replace("+", "%2B"));
            Map<String, String> q = form(ex.getRequestURI().getRawQuery());
            if (seg[0].equals("photo_editor") && seg.length == 3 && seg[1].equals("api")) {
                backend(ex, seg[2], form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            } else if (seg[0].equals("3") && seg.length >= 3) {
                tmdb(ex, seg, q);
            } else if (seg[0].equals("t") && seg.length == 4 && seg[1].equals("p") && !seg[3].isEmpty()) {
                // Sizes are made up from the path's width: w500 gives 500x750, w780 gives 780x439
                // and original gives 500x750, while the real host scales the stored picture.
                int w = seg[2].matches("w\\d+") ? Integer.parseInt(seg[2].substring(1)) : 500;
                image(ex, raw, w, (int) Math.round(w <= 500 ? w * 1.5 : w * 9 / 16.0));
            } else if (seg[0].equals("vi") && seg.length == 3) {
                image(ex, raw, 480, 360);
            } else if (seg[0].equals("icons") && seg.length == 2 && seg[1].endsWith(".png")) {
                image(ex, raw, 96, 96);
            } else if (seg[0].equals("complete") && seg.length == 2 && seg[1].equals("search")) {
                suggest(ex, q.getOrDefault("q", ""));
            } else if (seg[0].equals("b.min.js") && seg.length == 1) {
                reply(ex, 200, "application/javascript; charset=utf-8", ("!function(){var t=\"/\",isMobile=!1,"
                        + torrents.get("key_name").getAsString() + "=\"" + torrents.get("key").getAsString()
                        + "\",isOnion=!1,n=0;window.sf={base:t}}();\n").getBytes(StandardCharsets.UTF_8));
            } else if (seg.length == 7 && seg[4].equals("SEED")) {
                torrentSearch(ex, seg);
            } else if (seg.length >= 3 && !seg[0].isEmpty()) {
                // The site's Base64 url may arrive as one %2F-encoded segment or split on its raw '/'.
                magnet(ex, seg[0], seg[1], String.join("/", List.of(seg).subList(2, seg.length)));
            } else {
                text(ex, 404, "Not found");
            }
        } catch (Exception e) {
            e.printStackTrace();
            text(ex, 500, String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) m.put(decode(pair), "");
            else m.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
        return m;
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void text(HttpExchange ex, int code, String body) throws IOException {
        reply(ex, code, "text/plain; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void json(HttpExchange ex, int code, JsonElement body) throws IOException {
        reply(ex, code, JSON, GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    // ---- the app's backend ----

    private void backend(HttpExchange ex, String action, Map<String, String> f) throws IOException {
        String pkg = f.getOrDefault("package_name", "");
        JsonObject out = new JsonObject();
        if (action.equals("getTikoID")) {
            JsonObject p = null;
            for (JsonElement e : backend.getAsJsonArray("packages")) {
                if (e.getAsJsonObject().get("package_name").getAsString().equals(pkg)) p = e.getAsJsonObject();
            }
            if (p == null) {
                out.addProperty("status", "error");
            } else if (toInt(f.get("version_code"), 0) < p.get("min_version").getAsInt()) {
                out.addProperty("status", "update");
                out.add("package_name", p.get("store_link"));
            } else {
                out.addProperty("status", "success");
                out.addProperty("package_name", pkg);
                for (Map.Entry<String, JsonElement> ad : p.getAsJsonObject("ads").entrySet()) out.add(ad.getKey(), ad.getValue());
            }
        } else if (action.equals("getAppList")) {
            JsonArray content = new JsonArray();
            for (JsonElement e : backend.getAsJsonArray("apps")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("package").getAsString().equals(pkg)) continue;
                JsonObject c = new JsonObject();
                c.add("app_name", a.get("app_name"));
                c.addProperty("app_icon", url() + a.get("icon").getAsString());
                c.add("app_link", a.get("app_link"));
                content.add(c);
            }
            out.addProperty("status", "success");
            out.add("content", content);
        } else {
            text(ex, 404, "Not found");
            return;
        }
        json(ex, 200, out);
    }

    private static int toInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    // ---- TMDB v3 ----

    private void tmdb(HttpExchange ex, String[] seg, Map<String, String> q) throws IOException {
        // Any non-empty api_key passes here, while TMDB gives this same 401 for every key it has
        // not issued.
        if (q.getOrDefault("api_key", "").isEmpty()) {
            json(ex, 401, error(7, "Invalid API key: You must be granted a valid key."));
            return;
        }
        // Query parameters other than api_key, query, page and append_to_response, such as
        // language or region, are ignored here, while TMDB localises and filters by them.
        boolean search = seg[1].equals("search") && seg.length == 3;
        String kind = search ? seg[2] : seg[1];
        if (!kind.equals("movie") && !kind.equals("tv")) {
            json(ex, 404, error(34, "The resource you requested could not be found."));
            return;
        }
        boolean movie = kind.equals("movie");
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : tmdb.getAsJsonArray(movie ? "movies" : "tv")) all.add(e.getAsJsonObject());
        String name = movie ? "title" : "name";
        JsonElement out = null;
        if (search) {
            String text = q.getOrDefault("query", "").trim().toLowerCase();
            out = page(all, t -> !text.isEmpty() && t.get(name).getAsString().toLowerCase().contains(text), "popularity", movie, q);
        } else if (seg.length == 3 && list(seg[2], movie) != null) {
            out = page(all, list(seg[2], movie), seg[2].equals("top_rated") ? "vote_average" : "popularity", movie, q);
        } else {
            JsonObject t = null;
            for (JsonObject o : all) if (o.get("id").getAsString().equals(seg[2])) t = o;
            if (t != null && seg.length == 3) {
                out = detail(t, movie, q.getOrDefault("append_to_response", ""));
            } else if (t != null && seg.length == 4 && seg[3].equals("credits")) {
                out = credits(t);
            } else if (t != null && seg.length == 4 && seg[3].equals("similar")) {
                JsonArray genres = t.getAsJsonArray("genres");
                JsonObject self = t;
                out = page(all, o -> o != self && shares(o.getAsJsonArray("genres"), genres), "popularity", movie, q);
            }
        }
        if (out == null) json(ex, 404, error(34, "The resource you requested could not be found."));
        else json(ex, 200, out);
    }

    private static JsonObject error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status_code", code);
        o.addProperty("status_message", message);
        o.addProperty("success", false);
        return o;
    }

    /** Membership rule of a list type, relative to the catalogue's "today"; null for an unknown type. */
    private Predicate<JsonObject> list(String type, boolean movie) {
        // TMDB builds these lists from its own release and air schedules; here they are fixed
        // windows around the data's today: now_playing covers releases in the last 45 days,
        // upcoming covers later releases, on_the_air covers next episodes within 7 days and
        // airing_today covers next episodes today. For example, a film released 46 days before
        // today has left now_playing.
        switch (type) {
            case "popular":
            case "top_rated":
                return t -> true;
            case "now_playing":
                return movie ? t -> !date(t, "release_date").isAfter(today)
                        && !date(t, "release_date").isBefore(today.minusDays(45)) : null;
            case "upcoming":
                return movie ? t -> date(t, "release_date").isAfter(today) : null;
            case "on_the_air":
                return movie ? null : t -> t.has("next_episode_date") && !date(t, "next_episode_date").isBefore(today)
                        && !date(t, "next_episode_date").isAfter(today.plusDays(7));
            case "airing_today":
                return movie ? null : t -> t.has("next_episode_date") && date(t, "next_episode_date").equals(today);
            default:
                return null;
        }
    }

    private static LocalDate date(JsonObject t, String key) {
        return LocalDate.parse(t.get(key).getAsString());
    }

    private static boolean shares(JsonArray a, JsonArray b) {
        for (JsonElement e : a) if (b.contains(e)) return true;
        return false;
    }

    /** Filters, sorts descending by sortKey (then by id) and cuts out the requested page. */
    private JsonObject page(List<JsonObject> all, Predicate<JsonObject> keep, String sortKey, boolean movie, Map<String, String> q) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject t : all) if (keep.test(t)) hits.add(t);
        hits.sort(Comparator.comparingDouble((JsonObject t) -> -t.get(sortKey).getAsDouble())
                .thenComparingInt(t -> t.get("id").getAsInt()));
        // The page size comes from the data, where TMDB always pages by 20.
        int size = tmdb.get("page_size").getAsInt();
        // A missing, unreadable or non-positive page becomes 1, and a page past the end gives
        // empty results, where TMDB rejects pages outside 1 to 500.
        int page = Math.max(1, toInt(q.get("page"), 1));
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(page * size, hits.size()); i++) {
            results.add(copy(hits.get(i), movie ? MOVIE_ITEM : TV_ITEM));
        }
        JsonObject o = new JsonObject();
        o.addProperty("page", page);
        o.add("results", results);
        o.addProperty("total_pages", Math.max(1, (hits.size() + size - 1) / size));
        o.addProperty("total_results", hits.size());
        return o;
    }

    private static JsonObject copy(JsonObject t, String[] keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (t.has(k)) o.add(k, t.get(k));
        return o;
    }

    private JsonObject detail(JsonObject t, boolean movie, String append) {
        JsonObject o = copy(t, movie ? MOVIE_DETAIL : TV_DETAIL);
        o.add("genres", named("genres", t.getAsJsonArray("genres"), "id"));
        if (movie) {
            // Only Released or Post Production is given, chosen by comparing the release date with
            // today, out of TMDB's wider range of movie statuses such as Rumored or In Production.
            o.addProperty("status", date(t, "release_date").isAfter(today) ? "Post Production" : "Released");
            o.add("production_countries", named("countries", t.getAsJsonArray("countries"), "iso_3166_1"));
            o.add("production_companies", named("companies", t.getAsJsonArray("companies"), "id"));
        } else {
            // Only Returning Series (when a next episode date is known) or Ended is given, out of
            // TMDB's wider range such as Canceled or In Production.
            o.addProperty("status", t.has("next_episode_date") ? "Returning Series" : "Ended");
            o.add("networks", named("networks", t.getAsJsonArray("networks"), "id"));
        }
        if (List.of(append.split(",")).contains("videos")) {
            JsonArray results = new JsonArray();
            JsonArray videos = t.getAsJsonArray("videos");
            for (int i = 0; i < videos.size(); i++) {
                JsonArray v = videos.get(i).getAsJsonArray();
                JsonObject r = new JsonObject();
                // Ids are built as the title's id, a dash and the index, e.g. 12-0 and 12-1, and
                // site is always YouTube, while TMDB gives each video its own id and names other
                // sites too.
                r.addProperty("id", t.get("id").getAsString() + "-" + i);
                r.add("key", v.get(0));
                r.add("name", v.get(1));
                r.addProperty("site", "YouTube");
                r.add("type", v.get(2));
                results.add(r);
            }
            JsonObject wrap = new JsonObject();
            wrap.add("results", results);
            o.add("videos", wrap);
        }
        return o;
    }

    /** Turns ids into [{idKey: id, "name": name}] through the catalogue table of that name. */
    private JsonArray named(String table, JsonArray ids, String idKey) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject o = new JsonObject();
            o.add(idKey, id);
            o.add("name", tmdb.getAsJsonObject(table).get(id.getAsString()));
            out.add(o);
        }
        return out;
    }

    private JsonObject credits(JsonObject t) {
        JsonArray cast = new JsonArray();
        for (JsonElement e : t.getAsJsonArray("cast")) {
            JsonArray c = e.getAsJsonArray();
            JsonObject person = tmdb.getAsJsonObject("people").getAsJsonObject(c.get(0).getAsString());
            JsonObject o = new JsonObject();
            o.add("id", c.get(0));
            o.add("name", person.get("name"));
            o.add("character", c.get(1));
            o.add("profile_path", person.get("profile_path"));
            cast.add(o);
        }
        // Only cast is returned, while TMDB's credits also hold a crew array.
        JsonObject o = new JsonObject();
        o.add("id", t.get("id"));
        o.add("cast", cast);
        return o;
    }

    // ---- images ----

    private static void image(HttpExchange ex, String path, int w, int h) throws IOException {
        // Every picture is a generated PNG, whatever the extension: a colour fill with an oval in
        // the inverse colour, both taken from the path's hash so that one path always looks the
        // same. The real hosts serve the stored image.
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        int c = path.hashCode() * 0x9E3779B1;
        g.setColor(new Color(c & 0xFFFFFF));
        g.fillRect(0, 0, w, h);
        g.setColor(new Color(~c & 0xFFFFFF));
        g.fillOval(w / 4, h / 4, w / 2, h / 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        reply(ex, 200, "image/png", out.toByteArray());
    }

    // ---- suggestions ----

    private void suggest(HttpExchange ex, String q) throws IOException {
        JsonArray found = new JsonArray();
        for (JsonElement w : words) {
            if (found.size() < 10 && w.getAsString().toLowerCase().startsWith(q.toLowerCase())) found.add(w);
        }
        JsonArray out = new JsonArray();
        out.add(q);
        out.add(found);
        json(ex, 200, out);
    }

    // ---- torrent engine ----

    private boolean wrongKey(HttpExchange ex, String key) throws IOException {
        if (key.equals(torrents.get("key").getAsString())) return false;
        text(ex, 403, "Forbidden");
        return true;
    }

    private static String magnetOf(JsonObject r) {
        return "magnet:?xt=urn:btih:" + r.get("hash").getAsString() + "&dn="
                + URLEncoder.encode(r.get("name").getAsString(), StandardCharsets.UTF_8).replace("+", "%20");
    }

    private void torrentSearch(HttpExchange ex, String[] seg) throws IOException {
        if (wrongKey(ex, seg[0])) return;
        String[] terms = seg[1].toLowerCase().trim().split("[\\s+]+");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : torrents.getAsJsonArray("results")) {
            String name = e.getAsJsonObject().get("name").getAsString().toLowerCase();
            boolean all = true;
            for (String term : terms) all &= name.contains(term);
            if (all) hits.add(e.getAsJsonObject());
        }
        hits.sort(Comparator.comparingInt((JsonObject r) -> -r.get("seeder").getAsInt()));
        JsonArray out = new JsonArray();
        for (JsonObject r : hits) {
            JsonObject o = copy(r, new String[]{"name", "url", "site", "size", "seeder", "leecher", "age"});
            if (r.get("listed").getAsBoolean()) o.addProperty("magnet", magnetOf(r));
            out.add(o);
        }
        json(ex, 200, out);
    }

    private void magnet(HttpExchange ex, String key, String site, String b64) throws IOException {
        if (wrongKey(ex, key)) return;
        String url;
        try {
            url = new String(Base64.getMimeDecoder().decode(b64), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            url = null;
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : torrents.getAsJsonArray("results")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("site").getAsString().equals(site) && r.get("url").getAsString().equals(url)) {
                JsonObject o = new JsonObject();
                o.addProperty("magnet", magnetOf(r));
                out.add(o);
            }
        }
        json(ex, 200, out);
    }
}
