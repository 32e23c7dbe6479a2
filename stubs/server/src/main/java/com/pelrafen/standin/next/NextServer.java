// Stand-in for the video servers the app talks to, written from the app's client calls.
package com.pelrafen.standin.next;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.pelrafen.standin.CommandLog;
import com.pelrafen.standin.Credentials;
import com.pelrafen.standin.Exchange;
import com.pelrafen.standin.Frames;
import com.pelrafen.standin.Kind;
import com.pelrafen.standin.ServerTime;
import com.pelrafen.standin.StandInServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Supplier;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.websocket.api.Session;
import org.eclipse.jetty.websocket.api.WebSocketAdapter;
import org.eclipse.jetty.websocket.servlet.WebSocketServlet;
import org.eclipse.jetty.websocket.servlet.WebSocketServletFactory;

/**
 * The stand-in "next" server: the HTTP endpoints and the "/events" and "/ws" websockets that the
 * app's next-server client calls, answered from the data file (resource /stand-in/next.json).
 * Every call but favicon.ico and authenticate_ex2 needs "Basic user:password"
 * or a "Bearer" token from authenticate_ex2. Times in the data file may be written "now-2h";
 * they are fixed when the server starts.
 */
public final class NextServer implements Kind {

    /** One enabled or disabled camera of the data file; id is its first video stream, no "hosts/". */
    record Cam(String id, String name, List<String> streams, String ptz, String archive) {
    }

    private record Export(String id, Cam cam, long begin, long end, String format, long created) {
    }

    private record Search(String type, long lo, long hi, String plate, JsonArray figures) {
    }

    final CommandLog commands;
    final NextArchive archive;
    volatile boolean running = true;
    final AtomicInteger streams = new AtomicInteger();

    private final JsonObject data;
    private final Credentials credentials;
    private volatile String version;
    private final long started = System.currentTimeMillis();
    private final AtomicLong requests = new AtomicLong();
    private final List<Cam> cams = new ArrayList<>();
    private final Map<String, Cam> camByAnyId = new HashMap<>();
    private final NextAlerts alerts;
    private final NextMedia media = new NextMedia(this);
    private final Map<String, Integer> ptzSessions = new ConcurrentHashMap<>();
    private final Map<String, TreeMap<Integer, String>> presets = new ConcurrentHashMap<>();
    private final AtomicInteger sessionCounter = new AtomicInteger();
    private final Map<String, Export> exports = new ConcurrentHashMap<>();
    private final Map<String, Search> searches = new ConcurrentHashMap<>();
    private final Set<EventsSocket> eventSockets = ConcurrentHashMap.newKeySet();

    public NextServer(StandInServer core, JsonObject raw) {
        long now = System.currentTimeMillis();
        commands = core.commands();
        archive = new NextArchive(raw.getAsJsonObject("archive"), now);
        data = resolve(raw, now).getAsJsonObject();
        version = System.getProperty("standin.next.version", str(data, "version", "NextServer 4.12.0.0"));
        credentials = new Credentials(str(data, "user", "root"), str(data, "password", "root"));
        for (JsonElement e : array("cameras")) {
            JsonObject c = e.getAsJsonObject();
            List<String> ids = new ArrayList<>();
            for (JsonElement s : arrayOf(c, "videoStreams")) ids.add(trimHosts(str(s.getAsJsonObject(), "accessPoint", "")));
            String id = ids.isEmpty() ? trimHosts(str(c, "accessPoint", "")) : ids.get(0);
            JsonArray ptzs = arrayOf(c, "ptzs");
            JsonArray archives = arrayOf(c, "archives");
            Cam cam = new Cam(id, str(c, "displayName", id), ids,
                    ptzs.isEmpty() ? "" : trimHosts(str(ptzs.get(0).getAsJsonObject(), "accessPoint", "")),
                    archives.isEmpty() ? "" : str(archives.get(0).getAsJsonObject(), "accessPoint", ""));
            cams.add(cam);
            camByAnyId.put(id, cam);
            camByAnyId.put(trimHosts(str(c, "accessPoint", id)), cam);
            ids.forEach(s -> camByAnyId.put(s, cam));
        }
        alerts = new NextAlerts(this, data.has("alerts") ? data.getAsJsonArray("alerts") : null);
        if (data.has("presets")) {
            data.getAsJsonObject("presets").entrySet().forEach(e -> {
                TreeMap<Integer, String> map = new TreeMap<>();
                e.getValue().getAsJsonObject().entrySet().forEach(p -> map.put(Integer.parseInt(p.getKey()), p.getValue().getAsString()));
                presets.put(trimHosts(e.getKey()), map);
            });
        }
    }

    // ---- what tests and the core use ----

    @Override
    public void install(ServletContextHandler context) {
        context.addServlet(new ServletHolder(new HttpServlet() {
            @Override
            protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
                handle(new Exchange(req, resp));
            }
        }), "/*");
        context.addServlet(new ServletHolder(new SocketServlet(EventsSocket::new)), "/events");
        context.addServlet(new ServletHolder(new SocketServlet(() -> media.new MediaSocket())), "/ws");
    }

    /** Sends events (JSON objects with a "type") to every open "/events" websocket, as {"objects": [...]}. */
    public void publish(JsonElement... events) {
        JsonArray objects = new JsonArray();
        for (JsonElement e : events) objects.add(e);
        eventSockets.forEach(s -> s.send(objects));
    }

    /** Raises an alert on a camera (its id, with or without "hosts/") as the rule of a detector would: stored waiting for reaction and sent to the "/events" websockets; returns its id. */
    public String raiseAlert(String camera, String detectorName) {
        return alerts.raise(trimHosts(camera), "Rule: " + detectorName, detectorName).id;
    }

    /** Changes the version text that product/version answers, e.g. to test version gates. */
    public void setVersion(String version) {
        this.version = version;
    }

    /** Ends the open streams, so the server can stop at once. */
    @Override
    public void close() {
        running = false;
    }

    // ---- helpers ----

    static String trimHosts(String id) {
        return id == null ? "" : id.replaceFirst("hosts/", "");
    }

    static String str(JsonObject o, String key, String fallback) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static JsonArray arrayOf(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private JsonArray array(String key) {
        return arrayOf(data, key);
    }

    /** A copy of the data with every "now..." text replaced by that time in the server's form. */
    private static JsonElement resolve(JsonElement e, long now) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(en -> o.add(en.getKey(), resolve(en.getValue(), now)));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(resolve(x, now)));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Long t = ServerTime.relative(e.getAsString(), now);
            if (t != null) return new JsonPrimitive(ServerTime.format(t));
        }
        return e;
    }

    Cam cam(String anyId) {
        return camByAnyId.get(trimHosts(anyId));
    }

    String cameraName(String camera) {
        Cam c = cam(camera);
        return c == null ? "" : c.name();
    }

    String defaultArchive(String camera) {
        Cam c = cam(camera);
        return c == null ? "" : c.archive();
    }

    String rtspPort() {
        return str(data, "rtspPort", "554");
    }

    private JsonObject streamInfo(String stream) {
        JsonObject all = data.has("streams") ? data.getAsJsonObject("streams") : new JsonObject();
        JsonElement e = all.get(trimHosts(stream));
        return e != null ? e.getAsJsonObject() : new JsonObject();
    }

    double aspect(String stream) {
        JsonObject s = streamInfo(stream);
        double w = s.has("width") ? s.get("width").getAsDouble() : 16, h = s.has("height") ? s.get("height").getAsDouble() : 9;
        return h > 0 ? w / h : 16.0 / 9;
    }

    /** The stream statistic; streamType is the little-endian FourCC of "codec". */
    private JsonObject statistic(String stream) {
        JsonObject s = streamInfo(stream);
        String codec = (str(s, "codec", "JPEG") + "    ").substring(0, 4);
        JsonObject o = new JsonObject();
        o.addProperty("bitrate", s.has("bitrate") ? s.get("bitrate").getAsLong() : 2048);
        o.addProperty("fps", s.has("fps") ? s.get("fps").getAsFloat() : 10);
        o.addProperty("width", s.has("width") ? s.get("width").getAsInt() : 1280);
        o.addProperty("height", s.has("height") ? s.get("height").getAsInt() : 720);
        o.addProperty("mediaType", 0);
        o.addProperty("streamType", codec.charAt(0) | codec.charAt(1) << 8 | codec.charAt(2) << 16 | codec.charAt(3) << 24);
        return o;
    }

    private static boolean starts(List<String> s, String... prefix) {
        if (s.size() < prefix.length) return false;
        for (int i = 0; i < prefix.length; i++) if (!s.get(i).equals(prefix[i])) return false;
        return true;
    }

    /** Path "[id/...]/first/second": two times in URL order (their order sets the sort) and the id before them. */
    private record Range(String id, long first, long second) {
        long lo() {
            return Math.min(first, second);
        }

        long hi() {
            return Math.max(first, second);
        }

        boolean newestFirst() {
            return first > second;
        }

        boolean contains(long t) {
            return t >= lo() && t <= hi();
        }
    }

    private static Range range(List<String> s) {
        if (s.size() < 2) throw new IllegalArgumentException("two times expected");
        return new Range(String.join("/", s.subList(0, s.size() - 2)),
                ServerTime.parse(s.get(s.size() - 2)), ServerTime.parse(s.get(s.size() - 1)));
    }

    private static long time(JsonObject o, String key) {
        try {
            return ServerTime.parse(str(o, key, ""));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static JsonArray page(List<? extends JsonElement> items, int offset, int limit) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, offset); i < items.size() && out.size() < (limit <= 0 ? Integer.MAX_VALUE : limit); i++) out.add(items.get(i));
        return out;
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private void record(Exchange ex, String name, String... extra) throws IOException {
        Map<String, String> params = ex.params();
        for (int i = 0; i + 1 < extra.length; i += 2) params.put(extra[i], extra[i + 1]);
        if (!ex.bodyText().isEmpty()) params.put("body", ex.bodyText());
        commands.record(name, params);
    }

    // ---- HTTP ----

    private void handle(Exchange ex) throws IOException {
        requests.incrementAndGet();
        ex.bodyText(); // read before any query lookup, which would take a form-typed body as parameters
        List<String> s = ex.segments;
        String path = ex.rest(0);
        try {
            if (path.equals("favicon.ico")) {
                ex.bytes(200, "image/png", Frames.png(32));
            } else if (path.equals("v1/authentication/authenticate_ex2")) {
                JsonObject body = ex.bodyJson().isJsonObject() ? ex.bodyJson().getAsJsonObject() : new JsonObject();
                authenticate(ex, str(body, "user_name", ""), str(body, "password", ""));
            } else if (path.equals("__stand-in/events")) {
                JsonElement body = ex.bodyJson();
                if (body.isJsonArray()) body.getAsJsonArray().forEach(this::publish);
                else publish(body);
                ex.status(204);
            } else if (!credentials.allows(ex.request.getHeader("Authorization"), ex.query("authToken"))) {
                ex.response.setHeader("WWW-Authenticate", "Basic realm=\"stand-in\"");
                ex.text(401, "credentials required");
            } else if (path.equals("product/version")) {
                JsonObject o = new JsonObject();
                o.addProperty("version", version);
                o.addProperty("DetectorPackVersion", "");
                o.addProperty("DriverPackVersion", "");
                ex.json(o);
            } else {
                route(ex, s, path);
            }
        } catch (IllegalArgumentException | java.time.DateTimeException e) {
            ex.text(400, "bad request: " + e.getMessage());
        }
    }

    private void route(Exchange ex, List<String> s, String path) throws IOException {
        String p0 = s.isEmpty() ? "" : s.get(0);
        if (starts(s, "v1", "authentication", "renew2")) {
            authenticate(ex, credentials.user(), null);
        } else if (starts(s, "v1", "authentication", "close")) {
            credentials.revoke(Credentials.bearer(ex.request.getHeader("Authorization")));
            ex.json(wrap("error_code", new JsonPrimitive("OK")));
        } else if (path.equals("grpc")) {
            record(ex, "auth.device");
            authenticate(ex, credentials.user(), null);
        } else if (starts(s, "camera", "list")) {
            cameraList(ex);
        } else if (path.equals("v1/security/permissions/global/user")) {
            ex.json(wrap("permissions", data.has("permissions") ? data.get("permissions") : new JsonObject()));
        } else if (starts(s, "v1", "layouts")) {
            layoutsV1(ex);
        } else if (path.equals("layouts")) {
            layoutsV0(ex);
        } else if (path.equals("video-sources") || path.equals("video-origins")) {
            videoSources(ex);
        } else if (p0.equals("detectors")) {
            legacyDetectors(ex, ex.rest(1));
        } else if (path.equals("group")) {
            ex.json(data.has("groups") ? data.get("groups") : new JsonObject());
        } else if (starts(s, "archive", "events", "alerts")) {
            alertHistory(ex, range(s.subList(3, s.size())));
        } else if (starts(s, "archive", "events", "detectors")) {
            detectorEvents(ex, range(s.subList(3, s.size())));
        } else if (starts(s, "archive", "calendar")) {
            Range r = range(s.subList(2, s.size()));
            Cam cam = cam(r.id());
            ex.json(Exchange.GSON.toJsonTree(cam == null ? List.of() : archive.calendar(cam.id(), r.lo(), r.hi())));
        } else if (starts(s, "archive", "statistics", "depth")) {
            depth(ex, cam(ex.rest(3)));
        } else if (starts(s, "archive", "contents", "intervals")) {
            intervals(ex, range(s.subList(3, s.size())));
        } else if (starts(s, "archive", "media") && s.size() > 3) {
            String stream = String.join("/", s.subList(2, s.size() - 1));
            Cam cam = cam(stream);
            if (cam == null) ex.text(404, "no such video source");
            else media.archive(ex, cam, stream, ServerTime.parse(s.get(s.size() - 1)));
        } else if (starts(s, "live", "media", "snapshot")) {
            Cam cam = cam(ex.rest(3));
            if (cam == null) ex.text(404, "no such video source");
            else media.snapshot(ex, cam, trimHosts(ex.rest(3)));
        } else if (starts(s, "live", "media")) {
            Cam cam = cam(ex.rest(2));
            if (cam == null) ex.text(404, "no such video source");
            else media.live(ex, cam, trimHosts(ex.rest(2)));
        } else if (starts(s, "v1", "logic_service") && s.size() == 3) {
            logicService(ex, s.get(2));
        } else if (p0.equals("notifications")) {
            record(ex, "push." + (ex.method().equals("DELETE") ? "unregister" : s.size() > 1 && s.get(1).equals("subscription") ? "register" : ex.rest(1)),
                    "device", s.size() > 2 ? ex.rest(2) : "");
            ex.json(new JsonObject());
        } else if (p0.equals("export")) {
            export(ex, s);
        } else if (p0.equals("search")) {
            search(ex, s);
        } else if (starts(s, "control", "telemetry")) {
            telemetry(ex, s.subList(2, s.size()));
        } else if (p0.equals("audit") && s.size() >= 4) {
            audit(ex, range(s.subList(1, s.size())));
        } else if (p0.equals("statistics")) {
            statistics(ex, s);
        } else if (path.equals("hosts")) {
            JsonArray names = new JsonArray();
            array("hosts").forEach(h -> names.add(str(h.getAsJsonObject(), "nodeName", "")));
            ex.json(names);
        } else if (p0.equals("hosts")) {
            for (JsonElement h : array("hosts")) {
                if (str(h.getAsJsonObject(), "nodeName", "").equals(ex.rest(1))) {
                    ex.json(h);
                    return;
                }
            }
            ex.text(404, "no such host");
        } else if (starts(s, "macro", "list")) {
            JsonArray list = new JsonArray();
            for (JsonElement m : array("macros")) {
                JsonObject o = m.getAsJsonObject();
                if (ex.hasQuery("exclude_auto") && o.getAsJsonObject("mode") != null && o.getAsJsonObject("mode").has("autorule")) continue;
                JsonObject item = new JsonObject();
                item.addProperty("id", str(o, "guid", ""));
                item.addProperty("name", str(o, "name", ""));
                list.add(item);
            }
            ex.json(wrap("macroCommands", list));
        } else if (starts(s, "macro", "execute") && s.size() > 2) {
            String id = ex.rest(2);
            boolean known = array("macros").asList().stream().anyMatch(m -> str(m.getAsJsonObject(), "guid", "").equals(id));
            record(ex, "macro.execute", "macro", id);
            if (known) ex.json(new JsonObject());
            else ex.text(404, "no such macro");
        } else {
            ex.text(404, "stand-in next server has no " + path);
        }
    }

    /** Checks the user and password (null password: already checked) and issues a token. */
    private void authenticate(Exchange ex, String user, String password) throws IOException {
        JsonObject o = new JsonObject();
        if (password != null && !credentials.matches(user, password)) {
            o.addProperty("error_code", "AUTHENTICATE_CODE_WRONG_CREDENTIALS");
            ex.json(401, o);
            return;
        }
        JsonObject traits = new JsonObject();
        traits.addProperty("password_expires_in", "");
        traits.addProperty("password_expires_soon", false);
        traits.addProperty("password_must_be_changed", false);
        JsonObject second = new JsonObject();
        second.addProperty("type", "NOT_ENABLED");
        second.addProperty("session_id", "");
        second.addProperty("session_expires_at", "");
        o.addProperty("expires_at", ServerTime.format(System.currentTimeMillis() + Credentials.TOKEN_LIFETIME_MS));
        o.addProperty("is_unrestricted", true);
        o.addProperty("token_name", "auth_token");
        o.addProperty("token_value", credentials.issueToken());
        o.addProperty("user_id", user);
        o.add("roles_ids", new JsonArray());
        o.add("credential_traits", traits);
        o.add("auth_second_factor_info", second);
        o.addProperty("error_code", "AUTHENTICATE_CODE_OK");
        ex.json(o);
    }

    private void cameraList(Exchange ex) throws IOException {
        String filter = ex.query("filter", "").toLowerCase(Locale.ROOT);
        List<JsonElement> matching = new ArrayList<>();
        for (JsonElement c : array("cameras")) {
            if (filter.isEmpty() || c.toString().toLowerCase(Locale.ROOT).contains(filter)) matching.add(c);
        }
        int offset = 0;
        try {
            offset = Integer.parseInt(ex.query("next_page", "0"));
        } catch (NumberFormatException ignored) {
            // an unknown page token starts from the top
        }
        int limit = ex.queryInt("limit", 1000);
        JsonArray page = page(matching, offset, limit);
        JsonObject o = new JsonObject();
        o.add("cameras", page);
        o.addProperty("nextPageToken", offset + page.size() < matching.size() ? String.valueOf(offset + page.size()) : "");
        ex.json(o);
    }

    private List<JsonObject> layouts() {
        List<JsonObject> out = new ArrayList<>();
        array("layouts").forEach(l -> out.add(l.getAsJsonObject()));
        return out;
    }

    private void layoutsV0(Exchange ex) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonObject l : layouts()) {
            JsonArray cells = new JsonArray();
            int position = 0;
            for (JsonElement c : arrayOf(l, "cameras")) {
                JsonObject zoom = new JsonObject();
                zoom.addProperty("IsEmpty", true);
                zoom.addProperty("IsPanomorphOn", false);
                JsonObject params = new JsonObject();
                params.add("default_digital_zoom_info", zoom);
                JsonObject value = new JsonObject();
                value.addProperty("camera_adapter", "hosts/" + trimHosts(c.getAsString()));
                value.addProperty("position", position);
                value.add("video_parameters", params);
                JsonObject cell = new JsonObject();
                cell.addProperty("key", String.valueOf(position++));
                cell.add("value", value);
                cells.add(cell);
            }
            JsonObject o = new JsonObject();
            o.addProperty("layout_id", str(l, "id", ""));
            o.addProperty("name", str(l, "name", ""));
            o.addProperty("display_name", str(l, "name", ""));
            o.addProperty("version", 1);
            o.add("cells", cells);
            list.add(o);
        }
        ex.json(list);
    }

    private void layoutsV1(Exchange ex) throws IOException {
        JsonArray items = new JsonArray();
        for (JsonObject l : layouts()) {
            JsonObject cells = new JsonObject();
            int position = 0;
            for (JsonElement c : arrayOf(l, "cameras")) {
                JsonObject point = new JsonObject();
                point.addProperty("x", 0);
                point.addProperty("y", 0);
                JsonObject zoomParams = new JsonObject();
                zoomParams.add("zoom_point", point);
                zoomParams.addProperty("zoom_value", 1);
                JsonObject zoom = new JsonObject();
                zoom.addProperty("is_panomorph_on", false);
                zoom.addProperty("panomorph_position", "");
                zoom.add("zoom_parameters", zoomParams);
                JsonObject params = new JsonObject();
                params.addProperty("aspect_ratio_type", "");
                params.addProperty("audio_volume", 0);
                params.addProperty("auto_fit", true);
                params.addProperty("auto_tracking", false);
                params.add("default_zoom_info", zoom);
                params.addProperty("microphone", "");
                params.addProperty("panomorph_view_type", "");
                params.addProperty("rotate_angle", 0);
                params.addProperty("should_connect_to_archive", false);
                params.addProperty("show_masking", false);
                params.addProperty("show_overlay_text", false);
                params.addProperty("show_tracking", false);
                params.addProperty("stream_resolution", "");
                JsonObject cell = new JsonObject();
                cell.addProperty("camera_ap", "hosts/" + trimHosts(c.getAsString()));
                cell.add("video_parameters", params);
                cells.add(String.valueOf(position++), cell);
            }
            JsonObject body = new JsonObject();
            body.addProperty("id", str(l, "id", ""));
            body.addProperty("display_name", str(l, "name", ""));
            body.add("cells", cells);
            items.add(wrap("body", body));
        }
        ex.json(wrap("items", items));
    }

    private void videoSources(Exchange ex) throws IOException {
        JsonObject map = new JsonObject();
        for (JsonElement e : array("cameras")) {
            JsonObject c = e.getAsJsonObject();
            for (JsonElement s : arrayOf(c, "videoStreams")) {
                String ap = "hosts/" + trimHosts(str(s.getAsJsonObject(), "accessPoint", ""));
                JsonObject o = new JsonObject();
                o.addProperty("origin", ap);
                o.addProperty("friendlyNameLong", str(c, "displayName", ""));
                o.addProperty("friendlyNameShort", str(c, "displayId", ""));
                o.addProperty("state", "signal_restored");
                map.add(ap, o);
            }
        }
        ex.json(map);
    }

    private void legacyDetectors(Exchange ex, String deviceId) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonElement e : array("cameras")) {
            JsonObject c = e.getAsJsonObject();
            Cam cam = cam(str(c, "accessPoint", ""));
            if (cam == null || !cam.id().startsWith(trimHosts(deviceId))) continue;
            for (JsonElement d : arrayOf(c, "detectors")) {
                JsonObject o = new JsonObject();
                o.addProperty("name", str(d.getAsJsonObject(), "accessPoint", ""));
                o.addProperty("type", str(d.getAsJsonObject(), "type", ""));
                list.add(o);
            }
        }
        ex.json(wrap("detectors", list));
    }

    private void alertHistory(Exchange ex, Range r) throws IOException {
        Cam cam = r.id().isEmpty() ? null : cam(r.id());
        List<NextAlerts.Alert> list = new ArrayList<>();
        for (NextAlerts.Alert a : alerts.all()) {
            if (r.contains(a.time) && (r.id().isEmpty() || (cam != null && cam.id().equals(a.camera)))) list.add(a);
        }
        list.sort(Comparator.comparingLong((NextAlerts.Alert a) -> a.time));
        if (r.newestFirst()) java.util.Collections.reverse(list);
        List<JsonObject> json = list.stream().map(alerts::historyJson).toList();
        ex.json(wrap("events", page(json, ex.queryInt("offset", 0), ex.queryInt("limit", 0))));
    }

    /** Detector events in the range, of one camera (source or detector id) or all, by type and detector. */
    private void detectorEvents(Exchange ex, Range r) throws IOException {
        Cam cam = r.id().isEmpty() ? null : cam(r.id());
        Set<String> types = new HashSet<>();
        for (String t : ex.query("type", "").split(",")) if (!t.isBlank()) types.add(t.trim());
        String detector = trimHosts(ex.query("detector", ""));
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array("events")) {
            JsonObject o = e.getAsJsonObject();
            String source = trimHosts(str(o, "source", "")), origin = trimHosts(str(o, "origin", ""));
            if (!r.contains(time(o, "timestamp"))) continue;
            if (!r.id().isEmpty() && !(source.equals(trimHosts(r.id())) || origin.equals(trimHosts(r.id())) || (cam != null && cam == cam(source)))) continue;
            if (!types.isEmpty() && !types.contains(str(o, "event_type", "")) && !types.contains(str(o, "type", ""))) continue;
            if (!detector.isEmpty() && !detector.equals(origin) && !detector.equals(trimHosts(str(o, "detectorId", "")))) continue;
            list.add(o);
        }
        list.sort(Comparator.comparingLong(o -> time(o, "timestamp")));
        if (r.newestFirst()) java.util.Collections.reverse(list);
        ex.json(wrap("events", page(list, ex.queryInt("offset", 0), ex.queryInt("limit", 0))));
    }

    private void depth(Exchange ex, Cam cam) throws IOException {
        List<long[]> spans = cam == null ? List.of() : archive.spans(cam.id());
        if (spans.isEmpty()) {
            ex.text(404, "no recordings");
            return;
        }
        JsonObject o = new JsonObject();
        o.addProperty("start", ServerTime.format(spans.get(0)[0]));
        o.addProperty("end", ServerTime.format(spans.get(spans.size() - 1)[1]));
        ex.json(o);
    }

    /** Recorded intervals in the range; "scale" (seconds) joins shorter gaps; "more" when cut by "limit". */
    private void intervals(Exchange ex, Range r) throws IOException {
        Cam cam = cam(r.id());
        List<long[]> list = cam == null ? List.of() : archive.intervals(cam.id(), r.lo(), r.hi(), (long) (ex.queryDouble("scale", 0) * 1000), r.newestFirst());
        int limit = ex.queryInt("limit", 0);
        JsonArray out = new JsonArray();
        for (long[] i : list) {
            if (limit > 0 && out.size() >= limit) break;
            JsonObject o = new JsonObject();
            o.addProperty("begin", ServerTime.format(i[0]));
            o.addProperty("end", ServerTime.format(i[1]));
            out.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("intervals", out);
        o.addProperty("more", out.size() < list.size());
        ex.json(o);
    }

    private void audit(Exchange ex, Range r) throws IOException {
        Set<String> types = new HashSet<>();
        for (String t : ex.query("filter", "").split(",")) if (!t.isBlank()) types.add(t.trim());
        JsonArray out = new JsonArray();
        for (JsonElement e : array("audit")) {
            JsonObject o = e.getAsJsonObject();
            if (r.contains(time(o, "timestamp")) && (types.isEmpty() || types.contains(str(o, "eventType", "")))) out.add(o);
        }
        ex.json(wrap("events", out));
    }

    private void statistics(Exchange ex, List<String> s) throws IOException {
        String rest = ex.rest(1);
        if (ex.method().equals("POST") && s.size() == 1) {
            JsonObject map = new JsonObject();
            JsonElement body = ex.bodyJson();
            if (body.isJsonArray()) {
                for (JsonElement id : body.getAsJsonArray()) {
                    if (cam(id.getAsString()) != null) map.add(id.getAsString(), statistic(id.getAsString()));
                }
            }
            ex.json(map);
        } else if (rest.equals("hardware") || rest.equals("hardware/domain")) {
            ex.json(array("hardware"));
        } else if (rest.equals("webserver")) {
            long now = System.currentTimeMillis();
            JsonObject o = new JsonObject();
            o.addProperty("now", ServerTime.format(now));
            o.addProperty("uptime", (now - started) / 1000);
            o.addProperty("requests", requests.get());
            o.addProperty("requestsPerSecond", 0);
            o.addProperty("bytesOut", 0);
            o.addProperty("bytesOutPerSecond", 0);
            o.addProperty("streams", streams.get());
            ex.json(o);
        } else if (cam(rest) != null) {
            ex.json(statistic(rest));
        } else {
            ex.text(404, "no such video source");
        }
    }

    private void logicService(Exchange ex, String call) throws IOException {
        JsonObject body = ex.bodyJson().isJsonObject() ? ex.bodyJson().getAsJsonObject() : new JsonObject();
        String alertId = str(body, "alert_id", str(body, "alertId", ""));
        String camera = trimHosts(str(body, "camera_ap", str(body, "cameraAp", "")));
        switch (call) {
            case "macros" -> ex.json(wrap("items", array("macros")));
            case "getactivealerts" -> {
                Cam cam = camera.isEmpty() ? null : cam(camera);
                JsonArray list = new JsonArray();
                alerts.active(cam == null ? camera : cam.id()).forEach(a -> list.add(alerts.restJson(a)));
                ex.json(wrap("alerts", list));
            }
            case "batchgetactivealerts" -> {
                JsonArray list = new JsonArray();
                alerts.active("").forEach(a -> list.add(alerts.restJson(a)));
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                Frames.writePart(out, "application/json", Map.of(), wrap("alerts", list).toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
                Frames.writeEnd(out);
                ex.bytes(200, Frames.MULTIPART_TYPE, out.toByteArray());
            }
            case "beginalert", "continuealert", "cancelalert", "completealert" -> {
                String step = call.substring(0, call.length() - "alert".length());
                JsonObject bookmark = body.has("bookmark") && body.get("bookmark").isJsonObject() ? body.getAsJsonObject("bookmark") : null;
                String message = bookmark == null ? null : str(bookmark, "caption", str(bookmark, "message", null));
                boolean ok = alerts.review(step, alertId, credentials.user(), NextAlerts.severityName(str(body, "severity", null)), message);
                NextAlerts.Alert a = alerts.get(alertId);
                record(ex, "alert." + step, "alert_id", alertId, "camera", camera, "result", String.valueOf(ok),
                        "state", a == null ? "" : a.state, "severity", a == null ? "" : a.severity, "message", a == null ? "" : a.message);
                ex.json(wrap("result", new JsonPrimitive(ok)));
            }
            case "raisealert" -> {
                record(ex, "alert.raise", "camera", camera);
                Cam cam = cam(camera);
                JsonObject o = new JsonObject();
                o.addProperty("result", cam != null);
                if (cam != null) o.addProperty("alert_id", alerts.raise(cam.id(), credentials.user(), "").id);
                ex.json(o);
            }
            default -> ex.text(404, "no such logic service call");
        }
    }

    /** export/archive/{source}/{begin}/{end} starts, export/{id}/status, export/{id}/file, DELETE export/{id}. */
    private void export(Exchange ex, List<String> s) throws IOException {
        if (ex.method().equals("POST") && s.size() > 1 && s.get(1).equals("archive")) {
            Range r = range(s.subList(2, s.size()));
            Cam cam = cam(r.id());
            if (cam == null) {
                ex.text(404, "no such video source");
                return;
            }
            JsonObject body = ex.bodyJson().isJsonObject() ? ex.bodyJson().getAsJsonObject() : new JsonObject();
            Export e = new Export(UUID.randomUUID().toString(), cam, r.lo(), r.hi(), str(body, "format", "mp4").toLowerCase(Locale.ROOT), System.currentTimeMillis());
            exports.put(e.id(), e);
            record(ex, "export.start", "export", e.id(), "camera", cam.id(), "begin", ServerTime.format(e.begin()), "end", ServerTime.format(e.end()));
            ex.response.setHeader("Location", "/export/" + e.id());
            ex.status(202);
            return;
        }
        Export e = s.size() > 1 ? exports.get(s.get(1)) : null;
        if (e == null) {
            ex.text(404, "no such export");
        } else if (ex.method().equals("DELETE")) {
            exports.remove(e.id());
            record(ex, "export.finish", "export", e.id());
            ex.status(204);
        } else if (s.size() == 3 && s.get(2).equals("status")) {
            // takes about a second: state 1 while preparing, then 2 with the file
            double progress = Math.min(1.0, (System.currentTimeMillis() - e.created()) / 1000.0);
            JsonObject o = new JsonObject();
            o.addProperty("id", e.id());
            o.addProperty("state", progress < 1 ? 1 : 2);
            o.addProperty("progress", progress);
            o.addProperty("error", "");
            JsonArray files = new JsonArray();
            if (progress >= 1) files.add(e.id() + "." + e.format());
            o.add("files", files);
            ex.json(o);
        } else if (s.size() == 3 && s.get(2).equals("file")) {
            boolean image = Set.of("jpg", "jpeg", "png").contains(e.format());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            long step = Math.max(1000, (e.end() - e.begin()) / 20);
            for (long t = e.begin(); t <= e.end(); t += step) {
                out.write(Frames.jpeg(e.cam().name(), t, 360, aspect(e.cam().id())));
                if (image) break;
            }
            ex.response.setHeader("Content-Disposition", "attachment; filename=\"" + ex.query("name", e.id() + "." + e.format()) + "\"");
            ex.bytes(200, image ? "image/jpeg" : "video/x-motion-jpeg", out.toByteArray());
        } else {
            ex.text(404, "no such export call");
        }
    }

    /**
     * POST search/face|vmda/{begin}/{end}, POST search/auto/{detector}/{begin}/{end}, GET .../{id}/result, DELETE.
     * Results are the data's, in the range: plates that contain the body's "plate" (its * and ? left out), moving
     * objects that meet the body's "figures" (see {@link #meets}).
     */
    private void search(Exchange ex, List<String> s) throws IOException {
        String type = s.size() > 1 ? s.get(1) : "";
        if (ex.method().equals("POST")) {
            Range r = range(s.subList(2, s.size()));
            JsonObject body = ex.bodyJson().isJsonObject() ? ex.bodyJson().getAsJsonObject() : new JsonObject();
            // A face search here only checks that some image was sent; the picture is never
            // compared, and the results are whatever the data file lists in the range, whereas a
            // real face search would match them against the face.
            if (type.equals("face") && str(body, "image", "").isEmpty()) {
                ex.text(400, "no image");
                return;
            }
            String id = UUID.randomUUID().toString();
            searches.put(id, new Search(type.equals("vmda") ? "vmda" : type, r.lo(), r.hi(), str(body, "plate", "*"), arrayOf(body, "figures")));
            record(ex, "search." + type, "search", id, "detector", r.id());
            ex.response.setHeader("Location", "/search/" + type + "/" + id);
            ex.status(202);
            return;
        }
        Search search = s.size() > 2 ? searches.get(s.get(2)) : null;
        if (search == null) {
            ex.text(404, "no such search");
        } else if (ex.method().equals("DELETE")) {
            searches.remove(s.get(2));
            record(ex, "search.cancel", "search", s.get(2));
            ex.status(204);
        } else {
            JsonObject results = data.has("search") ? data.getAsJsonObject("search") : new JsonObject();
            String plate = search.plate().replace("*", "").replace("?", "").toLowerCase(Locale.ROOT);
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : arrayOf(results, search.type().equals("vmda") ? "vmda" : search.type())) {
                JsonObject o = e.getAsJsonObject();
                long t = time(o, search.type().equals("vmda") ? "startTime" : "timestamp");
                if (t < search.lo() || t > search.hi()) continue;
                if (search.type().equals("auto") && !plate.isEmpty() && !arrayOf(o, "plates").toString().toLowerCase(Locale.ROOT).contains(plate)) continue;
                if (search.type().equals("vmda") && !meets(o, search.figures())) continue;
                found.add(o);
            }
            if (search.type().equals("vmda")) ex.json(wrap("intervals", page(found, 0, 0)));
            // 206: the search found nothing
            else ex.json(found.isEmpty() ? 206 : 200, wrap("events", page(found, (int) ex.queryDouble("offset", 0), (int) ex.queryDouble("limit", 0))));
        }
    }

    /**
     * Whether a moving object (its "positions": boxes in fractions of the frame, one after another)
     * meets the figures of a search (each a "shape" of points in fractions of the frame): with no
     * figure every object; a figure of two points is a line the object crosses (the centres of its
     * boxes, one to the next, pass from one side of the line to the other); two figures are zones the
     * object is in one and later in the other; any other figure is a zone one of its boxes overlaps
     * (the zone's bounds).
     */
    private static boolean meets(JsonObject object, JsonArray figures) {
        List<double[]> boxes = new ArrayList<>();
        for (JsonElement e : arrayOf(object, "positions")) {
            JsonObject b = e.getAsJsonObject();
            boxes.add(new double[]{b.get("left").getAsDouble(), b.get("top").getAsDouble(), b.get("right").getAsDouble(), b.get("bottom").getAsDouble()});
        }
        List<List<double[]>> shapes = new ArrayList<>();
        for (JsonElement f : figures) {
            List<double[]> points = new ArrayList<>();
            for (JsonElement p : arrayOf(f.getAsJsonObject(), "shape")) points.add(new double[]{p.getAsJsonArray().get(0).getAsDouble(), p.getAsJsonArray().get(1).getAsDouble()});
            if (!points.isEmpty()) shapes.add(points);
        }
        if (shapes.isEmpty()) return true;
        if (shapes.size() == 2) {
            int first = firstIn(boxes, shapes.get(0), 0);
            return first >= 0 && firstIn(boxes, shapes.get(1), first + 1) >= 0;
        }
        List<double[]> shape = shapes.get(0);
        if (shape.size() != 2) return firstIn(boxes, shape, 0) >= 0;
        for (int i = 1; i < boxes.size(); i++) {
            double[] a = boxes.get(i - 1), b = boxes.get(i);
            double[] c1 = {(a[0] + a[2]) / 2, (a[1] + a[3]) / 2}, c2 = {(b[0] + b[2]) / 2, (b[1] + b[3]) / 2};
            if (side(shape.get(0), shape.get(1), c1) * side(shape.get(0), shape.get(1), c2) < 0
                    && side(c1, c2, shape.get(0)) * side(c1, c2, shape.get(1)) < 0) return true;
        }
        return false;
    }

    /** The index of the first box from [from] that overlaps the bounds of the zone's points, or -1. */
    private static int firstIn(List<double[]> boxes, List<double[]> zone, int from) {
        double left = zone.stream().mapToDouble(p -> p[0]).min().orElse(0), right = zone.stream().mapToDouble(p -> p[0]).max().orElse(0);
        double top = zone.stream().mapToDouble(p -> p[1]).min().orElse(0), bottom = zone.stream().mapToDouble(p -> p[1]).max().orElse(0);
        for (int i = from; i < boxes.size(); i++) {
            double[] b = boxes.get(i);
            if (b[0] < right && b[2] > left && b[1] < bottom && b[3] > top) return i;
        }
        return -1;
    }

    /** Which side of the line from a to b the point p is on: positive, negative, or 0 on the line. */
    private static double side(double[] a, double[] b, double[] p) {
        return Math.signum((b[0] - a[0]) * (p[1] - a[1]) - (b[1] - a[1]) * (p[0] - a[0]));
    }

    /**
     * control/telemetry/{action}/{telemetry id}: session acquire/keepalive/release, moves, presets.
     * Every command but session acquire and preset info needs the session_id of the last acquire.
     */
    private void telemetry(Exchange ex, List<String> s) throws IOException {
        if (s.size() < 2) {
            ex.text(404, "no telemetry action");
            return;
        }
        String a0 = s.get(0), a1 = s.get(1);
        int actionLength = Set.of("session", "preset").contains(a0) || (a0.equals("move") && a1.equals("point")) || (a0.equals("zoom") && a1.equals("area")) ? 2 : 1;
        String action = String.join("/", s.subList(0, actionLength));
        String ptz = trimHosts(String.join("/", s.subList(actionLength, s.size())));
        boolean known = cams.stream().anyMatch(c -> c.ptz().equals(ptz) && !ptz.isEmpty());
        if (!known) {
            ex.text(404, "no such telemetry");
            return;
        }
        TreeMap<Integer, String> ptzPresets = presets.computeIfAbsent(ptz, k -> new TreeMap<>());
        if (action.equals("preset/info")) {
            JsonObject o = new JsonObject();
            synchronized (ptzPresets) {
                ptzPresets.forEach((k, v) -> o.addProperty(String.valueOf(k), v));
            }
            ex.json(o);
            return;
        }
        if (action.equals("session/acquire")) {
            int id = sessionCounter.incrementAndGet();
            ptzSessions.put(ptz, id);
            record(ex, "ptz.session.acquire", "ptz", ptz, "session", String.valueOf(id));
            JsonObject o = new JsonObject();
            // both spellings, for the client's session model class
            o.addProperty("session_id", id);
            o.addProperty("sessionId", id);
            ex.json(o);
            return;
        }
        Integer session = ptzSessions.get(ptz);
        if (session == null || !String.valueOf(session).equals(ex.query("session_id"))) {
            record(ex, "ptz.refused", "ptz", ptz, "action", action);
            ex.text(403, "no telemetry session " + ex.query("session_id"));
            return;
        }
        record(ex, "ptz." + action.replace('/', '.'), "ptz", ptz);
        switch (action) {
            case "session/release" -> ptzSessions.remove(ptz);
            case "preset/set" -> {
                synchronized (ptzPresets) {
                    ptzPresets.put(ex.queryInt("pos", 0), ex.query("label", ""));
                }
            }
            case "preset/remove" -> {
                synchronized (ptzPresets) {
                    ptzPresets.remove(ex.queryInt("pos", 0));
                }
            }
            // Moves, zooms and any other action are only written to the command log here and
            // change nothing, whereas a real telemetry server would drive the camera.
            default -> {
                // moves are only recorded
            }
        }
        ex.json(new JsonObject());
    }

    // ---- websockets ----

    private JsonArray cameraStates() {
        JsonArray states = new JsonArray();
        for (Cam c : cams) {
            for (String stream : c.streams().isEmpty() ? List.of(c.id()) : c.streams()) {
                JsonObject o = new JsonObject();
                o.addProperty("type", "camera_state");
                o.addProperty("name", "hosts/" + stream);
                o.addProperty("state", "signal_restored");
                states.add(o);
            }
        }
        return states;
    }

    /** Lets a websocket through with a Basic header, a live token, or ?authToken=; else 401. */
    private final class SocketServlet extends WebSocketServlet {
        private final Supplier<Object> make;

        SocketServlet(Supplier<Object> make) {
            this.make = make;
        }

        @Override
        public void configure(WebSocketServletFactory factory) {
            factory.getPolicy().setIdleTimeout(3_600_000);
            factory.getPolicy().setMaxTextMessageSize(1 << 20);
            factory.setCreator((req, resp) -> {
                List<String> token = req.getParameterMap().get("authToken");
                if (!credentials.allows(req.getHeader("Authorization"), token == null || token.isEmpty() ? null : token.get(0))) {
                    try {
                        resp.sendError(401, "credentials required");
                    } catch (IOException ignored) {
                        // the client is gone
                    }
                    return null;
                }
                return make.get();
            });
        }
    }

    /** "/events": camera states on connect and on any request with "include", then published events. */
    private final class EventsSocket extends WebSocketAdapter {

        @Override
        public void onWebSocketConnect(Session session) {
            super.onWebSocketConnect(session);
            eventSockets.add(this);
            send(cameraStates());
        }

        @Override
        public void onWebSocketText(String text) {
            commands.record("events.request", Map.of("body", text));
            if (text.contains("include")) send(cameraStates());
        }

        @Override
        public void onWebSocketClose(int statusCode, String reason) {
            eventSockets.remove(this);
            super.onWebSocketClose(statusCode, reason);
        }

        void send(JsonArray objects) {
            Session session = getSession();
            if (session == null || !session.isOpen()) return;
            try {
                synchronized (this) {
                    session.getRemote().sendString(wrap("objects", objects).toString());
                }
            } catch (IOException e) {
                eventSockets.remove(this);
            }
        }
    }
}
