// Stand-in for the video servers the app talks to, written from the app's client calls.
package com.pelrafen.standin.next;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelrafen.standin.ServerTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The alerts of the stand-in next server and their review state (reaction, processing, closed),
 * from the data file's "alerts" section, written out in the shapes the client reads: the alert
 * history, the active alerts, and the websocket alert events.
 */
final class NextAlerts {

    /** One alert; state is one of none, reaction, processing, closed; severity a lower-case name. */
    static final class Alert {
        String id;
        String camera;
        long time;
        String detectorName = "";
        String detector = "";
        String initiator = "";
        String initiatorType = "macro";
        String state = "reaction";
        String severity = "unclassified";
        String reviewer = "";
        String message = "";
        String priority = "ALERT_PRIORITY_UNSPECIFIED";
        long reactedAt;
    }

    private final NextServer server;
    private final Map<String, Alert> alerts = new LinkedHashMap<>();

    NextAlerts(NextServer server, JsonArray section) {
        this.server = server;
        if (section == null) return;
        for (JsonElement e : section) {
            JsonObject o = e.getAsJsonObject();
            Alert a = new Alert();
            a.id = str(o, "id", UUID.randomUUID().toString());
            a.camera = NextServer.trimHosts(str(o, "camera", ""));
            a.time = ServerTime.parse(str(o, "timestamp", ServerTime.format(System.currentTimeMillis())));
            a.detectorName = str(o, "detectorName", "");
            a.detector = str(o, "detector", "");
            a.initiator = str(o, "initiator", "");
            a.initiatorType = str(o, "initiatorType", "macro");
            a.state = str(o, "state", "reaction");
            a.severity = str(o, "severity", "unclassified");
            a.reviewer = str(o, "reviewer", "");
            a.message = str(o, "message", "");
            a.priority = str(o, "priority", "ALERT_PRIORITY_UNSPECIFIED");
            a.reactedAt = a.time;
            alerts.put(a.id, a);
        }
    }

    private static String str(JsonObject o, String key, String fallback) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsString();
    }

    synchronized List<Alert> all() {
        return new ArrayList<>(alerts.values());
    }

    /** Alerts waiting for or under review, of one camera or (camera empty) of all. */
    synchronized List<Alert> active(String camera) {
        List<Alert> out = new ArrayList<>();
        for (Alert a : alerts.values()) {
            boolean open = a.state.equals("reaction") || a.state.equals("processing");
            if (open && (camera.isEmpty() || a.camera.equals(camera))) out.add(a);
        }
        return out;
    }

    /**
     * Applies a review step ("begin", "continue", "cancel", "complete") by the user; false when the
     * alert is unknown or not in a state that allows it.
     */
    synchronized boolean review(String step, String alertId, String user, String severity, String message) {
        Alert a = alerts.get(alertId);
        if (a == null) return false;
        switch (step) {
            case "begin" -> {
                if (!a.state.equals("reaction")) return false;
                a.state = "processing";
                a.reviewer = user;
            }
            case "continue" -> {
                if (!a.state.equals("processing")) return false;
            }
            case "cancel" -> {
                if (!a.state.equals("processing")) return false;
                a.state = "reaction";
                a.reviewer = "";
            }
            case "complete" -> {
                if (a.state.equals("closed")) return false;
                a.state = "closed";
                a.reviewer = user;
                if (severity != null) a.severity = severity;
                if (message != null) a.message = message;
                a.reactedAt = System.currentTimeMillis();
            }
            default -> {
                return false;
            }
        }
        server.publish(stateEvent(a));
        return true;
    }

    synchronized Alert get(String alertId) {
        return alerts.get(alertId);
    }

    /** A new alert raised on a camera, waiting for reaction: by a user (detectorName empty) or by a rule on a detector. */
    synchronized Alert raise(String camera, String initiator, String detectorName) {
        Alert a = new Alert();
        a.id = UUID.randomUUID().toString();
        a.camera = camera;
        a.time = System.currentTimeMillis();
        a.reactedAt = a.time;
        a.initiator = initiator;
        a.initiatorType = detectorName.isEmpty() ? "user" : "macro";
        a.detectorName = detectorName;
        alerts.put(a.id, a);
        server.publish(alertEvent(a));
        return a;
    }

    /** "SV_ALARM" or "alarm" to "alarm". */
    static String severityName(String value) {
        if (value == null) return null;
        String v = value.startsWith("SV_") ? value.substring(3) : value;
        return v.toLowerCase(Locale.ROOT);
    }

    private static String restState(String state) {
        return switch (state) {
            case "reaction" -> "ST_WANT_REACTION";
            case "processing" -> "ST_WANT_PROCESSING";
            case "closed" -> "ST_CLOSED";
            default -> "ST_NONE";
        };
    }

    /** The history entry (archive/events/alerts). */
    JsonObject historyJson(Alert a) {
        JsonObject reaction = new JsonObject();
        reaction.addProperty("message", a.message);
        reaction.addProperty("user", a.reviewer);
        reaction.addProperty("reactedAt", ServerTime.format(a.reactedAt));
        reaction.addProperty("severity", a.severity);
        reaction.addProperty("priority", a.priority);
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("type", "alert");
        o.addProperty("zone", "hosts/" + a.camera);
        o.addProperty("initiator", a.initiator);
        o.addProperty("detectorName", a.detectorName);
        o.addProperty("raisedAt", ServerTime.format(a.time));
        o.add("reaction", reaction);
        JsonArray reasons = new JsonArray();
        reasons.add(a.initiatorType.equals("user") ? "userAlert" : "ruleAlert");
        o.add("reasons", reasons);
        o.add("rectangles", new JsonArray());
        return o;
    }

    /** The active alert of the logic service (getactivealerts, batchgetactivealerts). */
    JsonObject restJson(Alert a) {
        JsonObject camera = new JsonObject();
        camera.addProperty("name", "");
        camera.addProperty("access_point", "hosts/" + a.camera);
        camera.addProperty("friendly_name", server.cameraName(a.camera));
        JsonObject archive = new JsonObject();
        archive.addProperty("access_point", server.defaultArchive(a.camera));
        JsonObject origin = new JsonObject();
        origin.addProperty("access_point", a.detector);
        JsonObject detector = new JsonObject();
        detector.addProperty("guid", a.id + "-event");
        detector.addProperty("timestamp", ServerTime.format(a.time));
        detector.add("origin_ext", origin);
        detector.add("details", new JsonArray());
        JsonObject state = new JsonObject();
        state.addProperty("type", "alert_state");
        state.addProperty("alert_id", a.id);
        state.addProperty("guid", a.id + "-state");
        state.addProperty("message", a.message);
        state.addProperty("name", "hosts/" + a.camera);
        state.addProperty("reviewer", a.reviewer);
        state.addProperty("reviewer_type", "RT_USER");
        state.addProperty("severity", "SV_" + a.severity.toUpperCase(Locale.ROOT));
        state.addProperty("state", restState(a.state));
        state.addProperty("timestamp", ServerTime.format(a.reactedAt));
        state.addProperty("priority", a.priority);
        JsonArray states = new JsonArray();
        states.add(state);
        JsonObject o = new JsonObject();
        o.addProperty("type", "alert");
        o.addProperty("guid", a.id);
        o.add("camera", camera);
        o.add("archive", archive);
        o.add("detector", detector);
        o.addProperty("detectorName", a.detectorName);
        o.addProperty("initiator", a.initiator);
        o.addProperty("initiator_type", a.initiatorType.equals("user") ? "AIT_USER" : "AIT_MACRO");
        o.add("states", states);
        o.addProperty("timestamp", ServerTime.format(a.time));
        return o;
    }

    /** The websocket "alert_state" event. */
    JsonObject stateEvent(Alert a) {
        JsonObject o = new JsonObject();
        o.addProperty("type", "alert_state");
        o.addProperty("id", a.id);
        o.addProperty("alert_id", a.id);
        o.addProperty("message", a.message);
        o.addProperty("name", "hosts/" + a.camera);
        o.addProperty("reviewer", a.reviewer);
        o.addProperty("reviewer_type", "user");
        o.addProperty("severity", a.severity);
        o.addProperty("state", a.state);
        o.addProperty("priority", a.priority);
        return o;
    }

    /** The websocket "alert" event. */
    JsonObject alertEvent(Alert a) {
        JsonObject event = new JsonObject();
        event.addProperty("detector_access_point", a.detector);
        event.addProperty("event_id", a.id + "-event");
        event.addProperty("event_type", "");
        event.add("rectangles", new JsonArray());
        JsonArray states = new JsonArray();
        states.add(stateEvent(a));
        JsonObject o = new JsonObject();
        o.addProperty("type", "alert");
        o.addProperty("id", a.id);
        o.addProperty("alert_id", a.id);
        o.addProperty("archive", server.defaultArchive(a.camera));
        o.addProperty("source", "hosts/" + a.camera);
        o.addProperty("initiator", a.initiator);
        o.addProperty("initiator_type", a.initiatorType.equals("user") ? "USER" : "MACRO");
        o.add("states", states);
        o.addProperty("timestamp", ServerTime.format(a.time));
        o.addProperty("detectorName", a.detectorName);
        o.add("event", event);
        return o;
    }
}
