// Stand-in for the video servers the app talks to, written from the app's client calls.
package com.pelrafen.standin.intellect;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.pelrafen.standin.Exchange;
import com.pelrafen.standin.Frames;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The face server of the stand-in intellect server, secure/face/{fir}/firserver/...: the data
 * file's "face" section holds, under the FIRSERVER object's extId, its "persons" (Person JSON)
 * and "protocols" (face events with their "Hits").
 */
final class IntellectFaces {

    private final IntellectServer server;

    IntellectFaces(IntellectServer server) {
        this.server = server;
    }

    void handle(Exchange ex, String fir, List<String> call) throws IOException {
        JsonObject all = server.data.has("face") ? server.data.getAsJsonObject("face") : new JsonObject();
        if (server.object(fir, "FIRSERVER") == null || !all.has(fir)) {
            ex.text(404, "no such face server");
            return;
        }
        JsonObject section = all.getAsJsonObject(fir);
        JsonObject body = ex.bodyJson().isJsonObject() ? ex.bodyJson().getAsJsonObject() : new JsonObject();
        String name = call.isEmpty() ? "" : call.get(0);
        switch (name) {
            case "GetImage" -> {
                if (call.size() != 3) {
                    ex.text(404, "no image id");
                    return;
                }
                ex.bytes(200, "image/jpeg", Frames.jpeg(call.get(2), System.currentTimeMillis(), 240, 3.0 / 4));
            }
            case "GetAnalitycByTime" -> ex.json(new JsonPrimitive(String.valueOf(protocols(section, body).size())));
            case "GetProtocols" -> {
                List<JsonObject> list = protocols(section, body);
                JsonObject o = status();
                o.addProperty("ProtocolsTotal", list.size());
                o.add("Protocols", page(list, body));
                ex.json(o);
            }
            case "ReadPersons" -> {
                List<JsonObject> list = new ArrayList<>();
                IntellectServer.array(section, "persons").forEach(p -> list.add(p.getAsJsonObject()));
                JsonObject o = status();
                o.addProperty("PersonsTotal", list.size());
                o.add("PersonList", page(list, body));
                ex.json(o);
            }
            case "FindFaces" -> findFaces(ex, section, IntellectServer.str(body, "image", ""));
            default -> ex.text(404, "no such face call " + name);
        }
    }

    private static JsonObject status() {
        JsonObject o = new JsonObject();
        o.addProperty("Status", "OK");
        return o;
    }

    /** The body's page (from 0) of pageSize items (default all). */
    private static JsonArray page(List<JsonObject> list, JsonObject body) {
        int size = body.has("pageSize") ? body.get("pageSize").getAsInt() : 0;
        int page = body.has("page") ? body.get("page").getAsInt() : 0;
        JsonArray out = new JsonArray();
        int from = size > 0 ? page * size : 0;
        for (int i = Math.max(0, from); i < list.size() && (size <= 0 || out.size() < size); i++) out.add(list.get(i));
        return out;
    }

    /**
     * The protocols between dateTimeFrom and dateTimeTo, of cameraIds (empty: all), genders and
     * ages asked, keeping the hits with sim at least sim_min; newest first.
     */
    private static List<JsonObject> protocols(JsonObject section, JsonObject body) {
        long from = body.has("dateTimeFrom") ? IntellectServer.parse(IntellectServer.str(body, "dateTimeFrom", "")) : Long.MIN_VALUE;
        long to = body.has("dateTimeTo") ? IntellectServer.parse(IntellectServer.str(body, "dateTimeTo", "")) : Long.MAX_VALUE;
        Set<String> cameras = new HashSet<>();
        IntellectServer.array(body, "cameraIds").forEach(c -> cameras.add(c.getAsString()));
        Set<Integer> genders = new HashSet<>();
        IntellectServer.array(body, "genders").forEach(g -> genders.add(g.getAsInt()));
        double minAge = body.has("minAge") ? body.get("minAge").getAsDouble() : 0, maxAge = body.has("maxAge") ? body.get("maxAge").getAsDouble() : 1000;
        double simMin = body.has("sim_min") ? body.get("sim_min").getAsDouble() : -1;
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : IntellectServer.array(section, "protocols")) {
            JsonObject p = e.getAsJsonObject();
            long t = IntellectServer.time(p, "timestamp");
            double age = p.has("age") ? p.get("age").getAsDouble() : 0;
            if (t < from || t > to || age < minAge || age > maxAge) continue;
            if (!cameras.isEmpty() && !cameras.contains(IntellectServer.str(p, "camera_id", ""))) continue;
            if (!genders.isEmpty() && !genders.contains(p.has("gender") ? p.get("gender").getAsInt() : 0)) continue;
            JsonObject copy = p.deepCopy();
            JsonArray hits = new JsonArray();
            for (JsonElement h : IntellectServer.array(p, "Hits")) if (h.getAsJsonObject().get("sim").getAsDouble() >= simMin) hits.add(h);
            copy.add("Hits", hits);
            out.add(copy);
        }
        out.sort(Comparator.comparingLong((JsonObject p) -> IntellectServer.time(p, "timestamp")).reversed());
        return out;
    }

    /**
     * One face found in the image, listing every person with a likeness ("Sim", 0.5..0.99) that
     * follows from the image and the person's Id, best first; an empty image is a 400.
     */
    private static void findFaces(Exchange ex, JsonObject section, String image) throws IOException {
        if (image.isEmpty()) {
            ex.text(400, "no image");
            return;
        }
        List<JsonObject> persons = new ArrayList<>();
        for (JsonElement e : IntellectServer.array(section, "persons")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            // Unlike a face-recognition server, which compares faces, this stub computes each Sim
            // only from the hash codes of the image text and the person's Id, so the same pair
            // always gives the same value in 0.5..0.99, the image content plays no part, and every
            // person is listed with no cut-off.
            p.addProperty("Sim", 0.5 + Math.floorMod(image.hashCode() * 31 + IntellectServer.str(p, "Id", "").hashCode(), 50) / 100.0);
            persons.add(p);
        }
        persons.sort(Comparator.comparingDouble((JsonObject p) -> p.get("Sim").getAsDouble()).reversed());
        JsonArray list = new JsonArray();
        persons.forEach(list::add);
        JsonObject face = new JsonObject();
        face.add("PersonList", list);
        JsonArray faces = new JsonArray();
        faces.add(face);
        JsonObject o = status();
        o.add("FaceList", faces);
        ex.json(o);
    }
}
