// Stand-in for the outside servers the app calls (not reachable here), on 127.0.0.1 only: the
// achievements server (score, nickname, top users, user rank), OpenWeatherMap's One Call forecast,
// the sunrise-sunset service and the Firebase Remote Config backend. LocalServerRedirect points the
// app's requests here; each arrives with its original host as the first path segment.
// Start: LocalServer <remote-config.json> [port] (README). Scores and nicknames live in memory.
package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LocalServer {
    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final File configFile;
    private final Map<String, Player> players = new LinkedHashMap<>();

    private static final class Player {
        String nickname = "";
        final List<Integer> achievements = new ArrayList<>();
        int score;
    }

    private LocalServer(int port, File configFile) throws IOException {
        this.configFile = configFile;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1 ([port] 0 picks a free one) serving the Remote Config values of [configFile]. */
    public static LocalServer start(int port, File configFile) throws IOException {
        LocalServer server = new LocalServer(port, configFile);
        server.http.start();
        return server;
    }

    /** The address to give LocalServerRedirect's setting. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        LocalServer server = start(args.length > 1 ? Integer.parseInt(args[1]) : 8765, new File(args[0]));
        System.out.println("local server at " + server.url() + " (-D" + LocalServerRedirect.PROPERTY + "=" + server.url() + ")");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/", 3);
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        Object answer;
        int status = 200;
        try {
            switch (path.length > 1 ? path[1] : "") {
                case "user-rank.api.example": answer = userRank(query.get("user_id")); break;
                case "top-users.api.example": answer = topUsers(Integer.parseInt(query.get("top_n"))); break;
                case "score.api.example": answer = score(body(exchange)); break;
                case "nickname.api.example": answer = nickname(body(exchange)); break;
                case "api.sunrise-sunset.org": answer = sunTimes(query); break;
                case "api.openweathermap.org": answer = forecast(query); break;
                case "firebaseremoteconfig.googleapis.com": answer = Map.of("entries", config(), "state", "UPDATE"); break;
                default: answer = Map.of("message", "not found"); status = 404;
            }
        } catch (IllegalStateException e) {
            answer = Map.of("cod", 401, "message", e.getMessage());
            status = 401;
        } catch (RuntimeException e) {
            answer = Map.of("status", "INVALID_REQUEST", "message", String.valueOf(e.getMessage()));
            status = 400;
        }
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                out.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return out;
    }

    private static JsonObject body(HttpExchange exchange) {
        return GSON.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
    }

    private Map<String, String> config() throws IOException {
        return GSON.fromJson(Files.readString(configFile.toPath()), new TypeToken<Map<String, String>>() {}.getType());
    }

    // ---- achievements: scores and nicknames sent here, ranked by total score

    private synchronized Object score(JsonObject update) {
        Player player = players.computeIfAbsent(update.get("user_id").getAsString(), id -> new Player());
        player.nickname = update.get("nickname").getAsString();
        player.achievements.add(update.get("achievement_id").getAsInt());
        player.score += update.get("score").getAsInt();
        return Map.of();
    }

    private synchronized Object nickname(JsonObject update) {
        players.computeIfAbsent(update.get("user_id").getAsString(), id -> new Player()).nickname = update.get("nickname").getAsString();
        return Map.of();
    }

    private List<Map.Entry<String, Player>> ranking() {
        List<Map.Entry<String, Player>> ranked = new ArrayList<>(players.entrySet());
        ranked.sort((a, b) -> Integer.compare(b.getValue().score, a.getValue().score));
        return ranked;
    }

    private static List<Integer> last(List<Integer> ids, int k) {
        return new ArrayList<>(ids.subList(Math.max(0, ids.size() - k), ids.size()));
    }

    private synchronized Object topUsers(int n) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, Player> entry : ranking().subList(0, Math.min(n, players.size()))) {
            Player p = entry.getValue();
            out.add(Map.of("nickname", p.nickname, "last_k_achievements", last(p.achievements, 3),
                    "total_achivements_completed", (int) p.achievements.stream().distinct().count(), "total_score", p.score));
        }
        return out;
    }

    /** An unknown user has rank 0. */
    private synchronized Object userRank(String userId) {
        List<Map.Entry<String, Player>> ranked = ranking();
        for (int i = 0; i < ranked.size(); i++) {
            if (ranked.get(i).getKey().equals(userId)) {
                Player p = ranked.get(i).getValue();
                return Map.of("rank", i + 1, "last_achievements", last(p.achievements, 3), "total_score", p.score);
            }
        }
        return Map.of("rank", 0, "last_achievements", List.of(), "total_score", 0);
    }

    // ---- sunrise and sunset: the sunrise equation

    /** Julian dates of sunrise and sunset at [lat], [lon] on [date] (UTC), or null in polar day or night. */
    static double[] sunriseSunset(double lat, double lon, LocalDate date) {
        double jStar = date.toEpochDay() + 2440588 - 2451545.0 + 0.0008 - lon / 360;
        double m = Math.toRadians((357.5291 + 0.98560028 * jStar) % 360);
        double c = 1.9148 * Math.sin(m) + 0.02 * Math.sin(2 * m) + 0.0003 * Math.sin(3 * m);
        double lambda = Math.toRadians((Math.toDegrees(m) + c + 180 + 102.9372) % 360);
        double transit = 2451545.0 + jStar + 0.0053 * Math.sin(m) - 0.0069 * Math.sin(2 * lambda);
        double sinDecl = Math.sin(lambda) * Math.sin(Math.toRadians(23.4397));
        double cosDecl = Math.cos(Math.asin(sinDecl));
        double phi = Math.toRadians(lat);
        double cosOmega = (Math.sin(Math.toRadians(-0.833)) - Math.sin(phi) * sinDecl) / (Math.cos(phi) * cosDecl);
        if (Math.abs(cosOmega) > 1) {
            return null;
        }
        double halfDay = Math.toDegrees(Math.acos(cosOmega)) / 360;
        return new double[] {transit - halfDay, transit + halfDay};
    }

    private static String iso(double julian) {
        return Instant.ofEpochMilli(Math.round((julian - 2440587.5) * 86_400_000)).atOffset(ZoneOffset.UTC).withNano(0).toString();
    }

    private static Object sunTimes(Map<String, String> query) {
        double lat = Double.parseDouble(query.get("lat"));
        double lon = Double.parseDouble(query.get("lng"));
        if (Math.abs(lat) > 90 || Math.abs(lon) > 180) {
            throw new IllegalArgumentException("lat/lng out of range");
        }
        String day = query.get("date");
        double[] times = sunriseSunset(lat, lon, day == null || day.equals("today") ? LocalDate.now(ZoneOffset.UTC) : LocalDate.parse(day));
        // As the real service: polar day or night gives the epoch's first second for both.
        String sunrise = times == null ? "1970-01-01T00:00:01+00:00" : iso(times[0]);
        String sunset = times == null ? sunrise : iso(times[1]);
        // Only sunrise and sunset are returned, always as ISO 8601 UTC times whatever the
        // formatted parameter asks. The sunrise-sunset service also sends solar noon, day length
        // and twilight times, and it gives 12-hour clock times unless formatted=0.
        return Map.of("results", Map.of("sunrise", sunrise, "sunset", sunset), "status", "OK");
    }

    // ---- weather: a plain stand-in, computed from the place and the time asked for

    /** Degrees Celsius: colder away from the equator, in the local winter and at night. */
    private static double celsius(double lat, double lon, long epochSeconds) {
        Instant at = Instant.ofEpochSecond(epochSeconds);
        double solarHour = ((epochSeconds / 3600.0 + lon / 15) % 24 + 24) % 24;
        int dayOfYear = at.atZone(ZoneOffset.UTC).getDayOfYear();
        double season = Math.cos(2 * Math.PI * (dayOfYear - 196) / 365.25) * Math.signum(lat) * Math.abs(lat) / 6;
        // Unlike a real forecast, the same place and hour always give the same value. At latitude
        // 0 and 15:00 solar time, the season term is 0 and the last term adds 5, so the result is
        // 33 °C in any season.
        return 28 - 0.4 * Math.abs(lat) + season + 5 * Math.sin(2 * Math.PI * (solarHour - 9) / 24);
    }

    private Object forecast(Map<String, String> query) throws IOException {
        if (!query.getOrDefault("appid", "").equals(config().get("openWeatherMapApiKey"))) {
            throw new IllegalStateException("Invalid API key.");
        }
        double lat = Double.parseDouble(query.get("lat"));
        double lon = Double.parseDouble(query.get("lon"));
        String units = query.getOrDefault("units", "standard");
        long now = Instant.now().getEpochSecond();
        double c = celsius(lat, lon, now);
        double[] sun = sunriseSunset(lat, lon, LocalDate.now(ZoneOffset.UTC));
        double julianNow = now / 86400.0 + 2440587.5;
        boolean day = sun != null && julianNow > sun[0] && julianNow < sun[1];
        // The sky follows the computed temperature alone: below 0 °C it is snow, below 10 overcast
        // clouds, below 20 scattered clouds, and otherwise clear sky. The icon ends in d between
        // today's sunrise and sunset and in n otherwise, so 15 °C at noon gives 03d.
        // OpenWeatherMap reports the observed weather instead.
        String[] sky = c < 0 ? new String[] {"snow", "13"} : c < 10 ? new String[] {"overcast clouds", "04"}
                : c < 20 ? new String[] {"scattered clouds", "03"} : new String[] {"clear sky", "01"};
        List<Map<String, Object>> hourly = new ArrayList<>();
        for (long dt = now - now % 3600, i = 0; i < 48; i++, dt += 3600) {
            hourly.add(Map.of("dt", dt, "temp", in(units, celsius(lat, lon, dt))));
        }
        // Here feels_like is always 2 °C below temp, and current and hourly carry only these
        // fields. One Call also sends humidity, wind, daily forecasts and more.
        Map<String, Object> current = Map.of("dt", now, "temp", in(units, c), "feels_like", in(units, c - 2),
                "weather", List.of(Map.of("description", sky[0], "icon", sky[1] + (day ? "d" : "n"))));
        return Map.of("lat", lat, "lon", lon, "current", current, "hourly", hourly);
    }

    private static double in(String units, double celsius) {
        double value = units.equals("metric") ? celsius : units.equals("imperial") ? celsius * 9 / 5 + 32 : celsius + 273.15;
        return Math.round(value * 100) / 100.0;
    }
}
