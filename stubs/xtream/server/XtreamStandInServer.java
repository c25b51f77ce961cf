// Stand-in for an Xtream Codes IPTV server (player_api.php), which can't be had here: a loopback HTTP server answering from a JSON catalogue.
package xtream.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small Xtream Codes server on 127.0.0.1, for tests and hand runs of the Xtream screens.
 *
 * <h2>Catalogue file (JSON)</h2>
 * <pre>
 * {
 *   "timezone": "UTC",                      optional, server_info.timezone (default: the JVM's zone id)
 *   "accounts": [ {                         the logins; every field is copied into user_info
 *       "username": "alice", "password": "secret",          required, matched exactly
 *       "status": "Active", "created_at": "1600000000", "exp_date": "1900000000",
 *       "is_trial": "0", "active_cons": "0", "max_connections": "1",
 *       "allowed_output_formats": ["m3u8", "ts"], "message": "" } ],
 *   "movies": [ {                           get_vod_streams, every field copied (+ "num")
 *       "stream_id": 1, "name": "A movie", "stream_type": "movie", "added": "1600000000",
 *       "category_id": "1", "container_extension": "mp4", "rating_5based": 4.5,
 *       "stream_icon": "http://..." } ],
 *   "series": [ {                           get_series: every field except seasons/episodes (+ "num")
 *       "series_id": 7, "name": "A serie", "cover": "...", "category_id": "2", "last_modified": "...",
 *       "plot": "...", "rating": "8", "rating_5based": 4.0, "releaseDate": "2020-01-01",
 *       "youtube_trailer": "", "cast": "...", "director": "...", "genre": "...",
 *       "episode_run_time": "45", "backdrop_path": ["..."],
 *       "seasons": [ { "id": 70, "season_number": 1, "name": "Season 1", "air_date": "2020-01-01",
 *                      "cover": "...", "cover_big": "...", "overview": "...",
 *                      "episode_count": 2 } ],              episode_count: default = episodes listed
 *       "episodes": { "1": [ { "id": "701", "episode_num": 1, "title": "Pilot", "added": "1600000000",
 *                              "container_extension": "mp4", "custom_sid": "", "direct_source": "",
 *                              "season": 1,                 default = the key
 *                              "info": { "bitrate": 0, "duration": "00:45:00", "duration_secs": 2700 } } ] } } ]
 * }
 * </pre>
 * The app stores seasons and episodes in NOT NULL columns, so give every season and episode field.
 *
 * <h2>Answers</h2>
 * {@code /player_api.php?username=U&password=P[&action=A]}:
 * <ul>
 * <li>no action (login): {@code {"user_info":{...,"auth":1},"server_info":{url,port,https_port,rtmp_port,
 *     server_protocol,timezone,time_now,timestamp_now,process}}};</li>
 * <li>{@code get_vod_streams}: the movies; {@code get_series}: the series;</li>
 * <li>{@code get_series_info&series_id=N} (any other action is taken as this one):
 *     {@code {"seasons":[...],"info":{...},"episodes":{"1":[...]}}}, 404 {@code {"error":...}} for an
 *     unknown series;</li>
 * <li>unknown user or wrong password, for every action: HTTP 401 with {@code {"user_info":{"auth":0}}}
 *     (a 401 makes Retrofit throw, which the app reports as a failed login).</li>
 * </ul>
 * Any other path is a file under the files folder (e.g. {@code /lists/tv.m3u} or
 * {@code /movie/U/P/1.mp4}); 404 when missing or outside it.
 */
public final class XtreamStandInServer {

    private static final String API_PATH = "/player_api.php";

    private final JsonObject catalogue;
    private final File filesDir;
    private final HttpServer server;
    private final ExecutorService executor;
    private final Gson gson = new Gson();

    private XtreamStandInServer(JsonObject catalogue, File filesDir, HttpServer server, ExecutorService executor) {
        this.catalogue = catalogue;
        this.filesDir = filesDir;
        this.server = server;
        this.executor = executor;
    }

    /**
     * Reads the catalogue and starts serving on 127.0.0.1:{@code port} (0 = a free port).
     * {@code filesDir} may be null: then every file path answers 404.
     */
    public static XtreamStandInServer start(File catalogueJson, File filesDir, int port) throws IOException {
        JsonObject catalogue;
        try (Reader reader = new InputStreamReader(Files.newInputStream(catalogueJson.toPath()), StandardCharsets.UTF_8)) {
            catalogue = new Gson().fromJson(reader, JsonObject.class);
        }
        if (catalogue == null) {
            throw new IOException("Empty catalogue: " + catalogueJson);
        }
        HttpServer httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newCachedThreadPool();
        XtreamStandInServer standIn = new XtreamStandInServer(catalogue, filesDir, httpServer, executor);
        httpServer.createContext("/", standIn::handle);
        httpServer.setExecutor(executor);
        httpServer.start();
        return standIn;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** {@code http://127.0.0.1:PORT/} */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (API_PATH.equals(exchange.getRequestURI().getPath())) {
                answerApi(exchange, parseQuery(exchange.getRequestURI().getRawQuery()));
            } else {
                // Every other path is served straight from filesDir with no credential check,
                // whereas a real Xtream Codes server checks the username and password carried in
                // stream paths such as /movie/U/P/1.mp4.
                sendFile(exchange, exchange.getRequestURI().getPath());
            }
        } finally {
            exchange.close();
        }
    }

    private void answerApi(HttpExchange exchange, Map<String, String> query) throws IOException {
        JsonObject account = findAccount(query.get("username"), query.get("password"));
        if (account == null) {
            JsonObject refused = new JsonObject();
            JsonObject userInfo = new JsonObject();
            userInfo.addProperty("auth", 0);
            refused.add("user_info", userInfo);
            sendJson(exchange, 401, refused);
            return;
        }
        String action = query.get("action");
        if (action == null || action.isEmpty()) {
            sendJson(exchange, 200, login(account));
        } else if ("get_vod_streams".equals(action)) {
            sendJson(exchange, 200, numbered(array("movies"), false));
        } else if ("get_series".equals(action)) {
            sendJson(exchange, 200, numbered(array("series"), true));
        } else {
            // Any other action ends up here, so actions that a real Xtream Codes server answers
            // differently, such as get_live_streams or get_vod_info, get a series lookup instead
            // and usually a 404.
            JsonObject serie = findSerie(query.get("series_id"));
            if (serie == null) {
                sendJson(exchange, 404, error("No series with series_id " + query.get("series_id")));
            } else {
                sendJson(exchange, 200, seriesInfo(serie));
            }
        }
    }

    private JsonObject login(JsonObject account) {
        JsonObject userInfo = account.deepCopy();
        userInfo.addProperty("auth", 1);

        long now = System.currentTimeMillis();
        TimeZone zone = catalogue.has("timezone")
                ? TimeZone.getTimeZone(catalogue.get("timezone").getAsString())
                : TimeZone.getDefault();
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        timeFormat.setTimeZone(zone);
        String port = String.valueOf(port());

        JsonObject serverInfo = new JsonObject();
        serverInfo.addProperty("url", "127.0.0.1");
        serverInfo.addProperty("port", port);
        serverInfo.addProperty("https_port", port);
        serverInfo.addProperty("rtmp_port", port);
        serverInfo.addProperty("server_protocol", "http");
        serverInfo.addProperty("timezone", zone.getID());
        serverInfo.addProperty("time_now", timeFormat.format(new Date(now)));
        serverInfo.addProperty("timestamp_now", (int) (now / 1000L));
        serverInfo.addProperty("process", true);

        JsonObject answer = new JsonObject();
        answer.add("user_info", userInfo);
        answer.add("server_info", serverInfo);
        return answer;
    }

    /** Copies of the entries with a 1-based "num"; series lose their seasons and episodes. */
    private JsonArray numbered(JsonArray entries, boolean stripSeasons) {
        JsonArray result = new JsonArray();
        for (int i = 0; i < entries.size(); i++) {
            JsonObject entry = entries.get(i).getAsJsonObject().deepCopy();
            if (stripSeasons) {
                entry.remove("seasons");
                entry.remove("episodes");
            }
            entry.addProperty("num", i + 1);
            result.add(entry);
        }
        return result;
    }

    private JsonObject seriesInfo(JsonObject serie) {
        JsonObject info = serie.deepCopy();
        info.remove("seasons");
        info.remove("episodes");

        JsonObject episodes = new JsonObject();
        if (serie.has("episodes")) {
            for (Map.Entry<String, JsonElement> season : serie.getAsJsonObject("episodes").entrySet()) {
                JsonArray items = new JsonArray();
                for (JsonElement item : season.getValue().getAsJsonArray()) {
                    JsonObject episode = item.getAsJsonObject().deepCopy();
                    if (!episode.has("season")) {
                        episode.add("season", new JsonPrimitive(Integer.parseInt(season.getKey())));
                    }
                    items.add(episode);
                }
                episodes.add(season.getKey(), items);
            }
        }

        JsonArray seasons = new JsonArray();
        if (serie.has("seasons")) {
            for (JsonElement item : serie.getAsJsonArray("seasons")) {
                JsonObject season = item.getAsJsonObject().deepCopy();
                if (!season.has("episode_count")) {
                    String key = season.get("season_number").getAsString();
                    season.addProperty("episode_count", episodes.has(key) ? episodes.getAsJsonArray(key).size() : 0);
                }
                seasons.add(season);
            }
        }

        JsonObject answer = new JsonObject();
        answer.add("seasons", seasons);
        answer.add("info", info);
        answer.add("episodes", episodes);
        return answer;
    }

    private JsonObject findAccount(String username, String password) {
        if (username == null || password == null) {
            return null;
        }
        for (JsonElement item : array("accounts")) {
            JsonObject account = item.getAsJsonObject();
            if (username.equals(string(account, "username")) && password.equals(string(account, "password"))) {
                return account;
            }
        }
        return null;
    }

    private JsonObject findSerie(String seriesId) {
        if (seriesId == null) {
            return null;
        }
        for (JsonElement item : array("series")) {
            JsonObject serie = item.getAsJsonObject();
            if (seriesId.equals(string(serie, "series_id"))) {
                return serie;
            }
        }
        return null;
    }

    private JsonArray array(String name) {
        return catalogue.has(name) ? catalogue.getAsJsonArray(name) : new JsonArray();
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        return error;
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                query.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return query;
    }

    private void sendJson(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void sendFile(HttpExchange exchange, String path) throws IOException {
        File file = null;
        if (filesDir != null) {
            File root = filesDir.getCanonicalFile();
            File candidate = new File(root, path).getCanonicalFile();
            if (candidate.isFile() && candidate.getPath().startsWith(root.getPath() + File.separator)) {
                file = candidate;
            }
        }
        if (file == null) {
            sendJson(exchange, 404, error("Not found: " + path));
            return;
        }
        String name = file.getName().toLowerCase(Locale.US);
        String type = name.endsWith(".m3u") || name.endsWith(".m3u8") ? "audio/x-mpegurl"
                : name.endsWith(".mp4") ? "video/mp4"
                : name.endsWith(".ts") ? "video/mp2t"
                : "application/octet-stream";
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, file.length());
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(file.toPath(), out);
        }
    }

    /** Usage: {@code XtreamStandInServer catalogue.json [filesDir] [port]}; runs until stopped. */
    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("Usage: XtreamStandInServer <catalogue.json> [filesDir] [port]");
            System.exit(2);
        }
        File filesDir = args.length > 1 && !args[1].isEmpty() ? new File(args[1]) : null;
        int port = args.length > 2 ? Integer.parseInt(args[2]) : 0;
        final XtreamStandInServer standIn = start(new File(args[0]), filesDir, port);
        Runtime.getRuntime().addShutdownHook(new Thread(standIn::stop));
        System.out.println("Xtream stand-in server at " + standIn.baseUrl());
    }
}
