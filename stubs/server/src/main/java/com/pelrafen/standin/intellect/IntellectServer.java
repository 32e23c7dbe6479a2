// Stand-in for the video servers the app talks to, written from the app's client calls.
package com.pelrafen.standin.intellect;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelrafen.standin.CommandLog;
import com.pelrafen.standin.Credentials;
import com.pelrafen.standin.Exchange;
import com.pelrafen.standin.Frames;
import com.pelrafen.standin.Kind;
import com.pelrafen.standin.ServerTime;
import com.pelrafen.standin.StandInServer;
import java.io.IOException;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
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
 * The stand-in "intellect" server: the HTTP endpoints under secure/ that the app's intellect
 * client calls, product/version as plain text, and the "/events" websocket, answered from the
 * data file (resource /stand-in/intellect.json). Every call but favicon.ico and
 * /__stand-in/events, product/version too, needs "Basic user:password" or the query parameters login and password.
 */
public final class IntellectServer implements Kind {

    /** The server's time text, e.g. "2024-05-01T10:00:00.000+00:00". */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSxxx").withZone(ZoneOffset.UTC);

    final CommandLog commands;
    final JsonObject data;
    volatile boolean running = true;

    private final Credentials credentials;
    private volatile String version;
    private final List<JsonObject> objects = new ArrayList<>();
    private final List<JsonObject> events = new ArrayList<>();
    private final Set<EventsSocket> sockets = ConcurrentHashMap.newKeySet();
    private final IntellectVideo video;
    private final IntellectFaces faces;

    public IntellectServer(StandInServer core, JsonObject raw) {
        long now = System.currentTimeMillis();
        commands = core.commands();
        data = ServerTime.resolve(raw, now, IntellectServer::format).getAsJsonObject();
        version = System.getProperty("standin.intellect.version", str(data, "version", "IntellectServer/4.11.3.0"));
        credentials = new Credentials(str(data, "user", "admin"), str(data, "password", "admin"));
        array(data, "objects").forEach(o -> objects.add(o.getAsJsonObject()));
        array(data, "events").forEach(e -> events.add(e.getAsJsonObject()));
        video = new IntellectVideo(this, raw.getAsJsonObject("archive"), now);
        faces = new IntellectFaces(this);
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
        context.addServlet(new ServletHolder(new SocketServlet()), "/events");
    }

    /** Adds an event (IntellectEvent JSON; "ts" defaults to now) to the history and sends it to every "/events" websocket. */
    public void publish(JsonObject event) {
        if (!event.has("ts")) event.addProperty("ts", format(System.currentTimeMillis()));
        synchronized (events) {
            events.add(event);
        }
        sockets.forEach(s -> s.send(event.toString()));
    }

    /** Changes the version text that product/version answers. */
    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public void close() {
        running = false;
    }

    // ---- helpers ----

    static String format(long millis) {
        return TIME.format(java.time.Instant.ofEpochMilli(millis));
    }

    /** Parses the server's time text; a space stands for '+' (an unescaped query), no offset means UTC. */
    static long parse(String text) {
        String t = text.trim().replace(' ', '+');
        if (t.endsWith("Z") || t.matches(".*[+-]\\d{2}:\\d{2}$")) return OffsetDateTime.parse(t).toInstant().toEpochMilli();
        return LocalDateTime.parse(t).toInstant(ZoneOffset.UTC).toEpochMilli();
    }

    static long time(JsonObject o, String key) {
        try {
            return parse(str(o, key, ""));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String str(JsonObject o, String key, String fallback) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonArray array(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** The object with that id ("CAM:1"), or of that type with that extId ("1"); null when none. */
    JsonObject object(String id, String type) {
        if (id == null) return null;
        synchronized (objects) {
            for (JsonObject o : objects) if (id.equals(str(o, "id", null))) return o;
            for (JsonObject o : objects) if (str(o, "type", "").equals(type) && id.equals(str(o, "extId", null))) return o;
        }
        return null;
    }

    boolean allowed(String authorization, String login, String password) {
        return credentials.allows(authorization, null) || (login != null && credentials.matches(login, password == null ? "" : password));
    }

    void record(Exchange ex, String name, String... extra) throws IOException {
        Map<String, String> params = ex.params();
        for (int i = 0; i + 1 < extra.length; i += 2) params.put(extra[i], extra[i + 1]);
        String type = ex.request.getContentType();
        if (type == null || !type.startsWith("audio/")) {
            if (!ex.bodyText().isEmpty()) params.put("body", ex.bodyText());
        }
        commands.record(name, params);
    }

    private static boolean starts(List<String> s, String... prefix) {
        if (s.size() < prefix.length) return false;
        for (int i = 0; i < prefix.length; i++) if (!s.get(i).equals(prefix[i])) return false;
        return true;
    }

    // ---- HTTP ----

    private void handle(Exchange ex) throws IOException {
        String type = ex.request.getContentType();
        if (type == null || !type.startsWith("audio/")) ex.bodyText(); // before any query lookup, as a form body would become parameters
        String path = ex.rest(0);
        try {
            if (path.equals("favicon.ico")) {
                ex.bytes(200, "image/png", Frames.png(32));
            } else if (path.equals("__stand-in/events")) {
                JsonElement body = ex.bodyJson();
                if (body.isJsonArray()) body.getAsJsonArray().forEach(e -> publish(e.getAsJsonObject()));
                else publish(body.getAsJsonObject());
                ex.status(204);
            } else if (!allowed(ex.request.getHeader("Authorization"), ex.query("login"), ex.query("password"))) {
                ex.response.setHeader("WWW-Authenticate", "Basic realm=\"stand-in\"");
                ex.text(401, "credentials required");
            } else if (path.equals("product/version")) {
                ex.text(200, version);
            } else if (ex.method().equals("HEAD")) {
                ex.status(200);
            } else {
                route(ex, ex.segments, path);
            }
        } catch (IllegalArgumentException | IllegalStateException | java.time.DateTimeException e) {
            ex.text(400, "bad request: " + e.getMessage());
        }
    }

    private void route(Exchange ex, List<String> s, String path) throws IOException {
        if (path.equals("secure/configuration")) {
            JsonArray list = new JsonArray();
            synchronized (objects) {
                objects.forEach(list::add);
            }
            ex.json(list);
        } else if (starts(s, "secure", "configuration") && s.size() >= 3) {
            configuration(ex, s);
        } else if (path.equals("secure/actions")) {
            ex.json(array(data, "macros"));
        } else if (starts(s, "secure", "actions") && s.size() == 4 && s.get(3).equals("execute") && ex.method().equals("PUT")) {
            String id = s.get(2);
            boolean known = array(data, "macros").asList().stream().anyMatch(m -> str(m.getAsJsonObject(), "id", "").equals(id));
            record(ex, "macro.execute", "macro", id);
            if (!known) {
                ex.text(404, "no such macro");
                return;
            }
            publish(event("MACRO:" + id, "", "Macro " + id, "ACTION_EXECUTED", id));
            ex.text(200, "OK");
        } else if (path.equals("secure/persons")) {
            ex.json(array(data, "persons"));
        } else if (starts(s, "secure", "classes")) {
            classes(ex, s.subList(2, s.size()));
        } else if (path.equals("secure/kartas")) {
            ex.json(array(data, "plans"));
        } else if (starts(s, "secure", "kartas") && s.size() == 6 && s.get(3).equals("layers")) {
            floorImage(ex, s.get(2), s.get(4));
        } else if (path.equals("secure/events")) {
            events(ex);
        } else if (path.equals("secure/barcode") && ex.method().equals("POST")) {
            record(ex, "barcode");
            ex.text(200, "OK");
        } else if (starts(s, "secure", "notifications") && s.size() >= 3) {
            String name = ex.method().equals("DELETE") ? "unregister" : s.get(2).equals("subscription") ? "register" : s.get(2);
            record(ex, "push." + name, "device", s.size() > 3 ? s.get(3) : "");
            ex.text(200, "OK");
        } else if (path.equals("secure/video/action.do")) {
            video.handle(ex);
        } else if (starts(s, "secure", "face") && s.size() >= 5 && s.get(3).equals("firserver")) {
            faces.handle(ex, s.get(2), s.subList(4, s.size()));
        } else {
            ex.text(404, "stand-in intellect server has no " + path);
        }
    }

    /** secure/configuration/{id}/, .../state/, .../state/image.png, .../state/actions/, PUT .../state/actions/{action}/execute. */
    private void configuration(Exchange ex, List<String> s) throws IOException {
        JsonObject o = object(s.get(2), "");
        if (o == null) {
            ex.text(404, "no such object");
            return;
        }
        List<String> rest = s.subList(3, s.size());
        if (rest.isEmpty()) {
            ex.json(o);
        } else if (rest.size() == 1 && rest.get(0).equals("state")) {
            ex.json(o.has("state") ? o.get("state") : new JsonObject());
        } else if (rest.size() == 2 && rest.get(1).equals("image.png")) {
            ex.bytes(200, "image/png", Frames.png(32));
        } else if (rest.size() == 2 && rest.get(1).equals("actions")) {
            ex.json(actions(o));
        } else if (rest.size() == 4 && rest.get(1).equals("actions") && rest.get(3).equals("execute") && ex.method().equals("PUT")) {
            execute(ex, o, rest.get(2));
        } else {
            ex.text(404, "no such configuration call");
        }
    }

    /** The actions of an object: those of its type in the data's "actions" section. */
    private JsonArray actions(JsonObject o) {
        JsonObject all = data.has("actions") ? data.getAsJsonObject("actions") : new JsonObject();
        return array(all, str(o, "type", ""));
    }

    /** Runs an object's action: an action with a "state" puts the object in that state; an event tells it. */
    private void execute(Exchange ex, JsonObject o, String actionId) throws IOException {
        String id = str(o, "id", "");
        record(ex, "action.execute", "object", id, "action", actionId);
        JsonObject action = null;
        for (JsonElement a : actions(o)) if (str(a.getAsJsonObject(), "id", "").equals(actionId)) action = a.getAsJsonObject();
        if (action == null) {
            ex.text(404, "no such action");
            return;
        }
        // Executing an action here only rewrites the object's stored "state" and publishes an
        // ACTION_EXECUTED event; no device is driven, unlike on a real video server.
        if (action.has("state")) {
            synchronized (objects) {
                JsonObject state = o.has("state") ? o.getAsJsonObject("state") : new JsonObject();
                state.addProperty("id", str(action, "state", ""));
                state.addProperty("fullState", str(action, "state", ""));
                state.addProperty("type", str(o, "type", ""));
                o.add("state", state);
            }
        }
        publish(event(id, str(o, "type", "").equals("CAM") ? str(o, "extId", "") : "",
                str(o, "name", id) + ": " + str(action, "description", actionId), "ACTION_EXECUTED", actionId));
        ex.text(200, "OK");
    }

    private static JsonObject event(String objectId, String camId, String description, String type, String param) {
        JsonObject e = new JsonObject();
        e.addProperty("objectId", objectId);
        e.addProperty("camId", camId);
        e.addProperty("description", description);
        e.addProperty("id", type);
        e.addProperty("params0", param);
        e.addProperty("addInfo", "");
        return e;
    }

    /** secure/events?from&to&count: events with ts in the range, newest first, at most count (0: all). */
    private void events(Exchange ex) throws IOException {
        long from = ex.query("from") == null ? Long.MIN_VALUE : parse(ex.query("from"));
        long to = ex.query("to") == null ? Long.MAX_VALUE : parse(ex.query("to"));
        long lo = Math.min(from, to), hi = Math.max(from, to);
        List<JsonObject> list = new ArrayList<>();
        synchronized (events) {
            for (JsonObject e : events) {
                long t = time(e, "ts");
                if (t >= lo && t <= hi) list.add(e);
            }
        }
        list.sort(Comparator.comparingLong((JsonObject e) -> time(e, "ts")).reversed());
        int count = ex.queryInt("count", 0);
        JsonArray out = new JsonArray();
        for (JsonObject e : list) {
            if (count > 0 && out.size() >= count) break;
            out.add(e);
        }
        ex.json(out);
    }

    /** secure/classes/ (all), secure/classes/{class}/, .../states/, .../states/{state}/ (the state's image). */
    private void classes(Exchange ex, List<String> rest) throws IOException {
        JsonObject all = data.has("classes") ? data.getAsJsonObject("classes") : new JsonObject();
        if (rest.isEmpty()) {
            ex.json(all);
            return;
        }
        JsonObject c = all.has(rest.get(0)) ? all.getAsJsonObject(rest.get(0)) : null;
        if (c == null) {
            ex.text(404, "no such class");
        } else if (rest.size() == 1) {
            ex.json(c);
        } else if (rest.size() == 2 && rest.get(1).equals("states")) {
            ex.json(array(c, "states"));
        } else if (rest.size() == 3 && rest.get(1).equals("states")
                && array(c, "states").asList().stream().anyMatch(st -> str(st.getAsJsonObject(), "stateId", "").equals(rest.get(2)))) {
            ex.bytes(200, "image/png", Frames.png(32));
        } else {
            ex.text(404, "no such state");
        }
    }

    /** secure/kartas/{plan}/layers/{floor}/image.png: a picture with the floor's name and size. */
    private void floorImage(Exchange ex, String planId, String floorId) throws IOException {
        for (JsonElement p : array(data, "plans")) {
            if (!str(p.getAsJsonObject(), "id", "").equals(planId)) continue;
            for (JsonElement f : array(p.getAsJsonObject(), "layers")) {
                JsonObject floor = f.getAsJsonObject();
                if (!str(floor, "id", "").equals(floorId)) continue;
                int w = floor.has("width") ? floor.get("width").getAsInt() : 800, h = floor.has("height") ? floor.get("height").getAsInt() : 600;
                ex.bytes(200, "image/jpeg", Frames.jpeg(str(floor, "name", floorId), System.currentTimeMillis(), h, h > 0 ? (double) w / h : 4.0 / 3));
                return;
            }
        }
        ex.text(404, "no such floor");
    }

    // ---- websocket ----

    /** "/events": one IntellectEvent JSON text a message; the same credentials as HTTP, else 401. */
    private final class SocketServlet extends WebSocketServlet {
        @Override
        public void configure(WebSocketServletFactory factory) {
            factory.getPolicy().setIdleTimeout(3_600_000);
            factory.setCreator((req, resp) -> {
                Map<String, List<String>> q = req.getParameterMap();
                String login = q.containsKey("login") ? q.get("login").get(0) : null;
                String password = q.containsKey("password") ? q.get("password").get(0) : null;
                if (!allowed(req.getHeader("Authorization"), login, password)) {
                    try {
                        resp.sendError(401, "credentials required");
                    } catch (IOException ignored) {
                        // the client is gone
                    }
                    return null;
                }
                return new EventsSocket();
            });
        }
    }

    private final class EventsSocket extends WebSocketAdapter {
        @Override
        public void onWebSocketConnect(Session session) {
            super.onWebSocketConnect(session);
            sockets.add(this);
        }

        @Override
        public void onWebSocketText(String text) {
            commands.record("events.request", Map.of("body", text));
        }

        @Override
        public void onWebSocketClose(int statusCode, String reason) {
            sockets.remove(this);
            super.onWebSocketClose(statusCode, reason);
        }

        void send(String text) {
            Session session = getSession();
            if (session == null || !session.isOpen()) return;
            try {
                synchronized (this) {
                    session.getRemote().sendString(text);
                }
            } catch (IOException e) {
                sockets.remove(this);
            }
        }
    }
}
