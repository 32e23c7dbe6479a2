// Stand-in for the video servers the app talks to, written from the app's client calls.
package com.pelrafen.standin.intellect;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelrafen.standin.Exchange;
import com.pelrafen.standin.Frames;
import com.pelrafen.standin.ServerTime;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * secure/video/action.do of the stand-in intellect server. By its query: video_in with no command
 * is live MJPEG; command arc.intervals the recorded intervals (XML), arc.frame one recorded JPEG,
 * arc.play and arc.play.reverse archive MJPEG, frame.video a live JPEG; target=PTZ the telemetry
 * commands; audio_in with audio.play or arc.play L16 audio parts, audio.stop ends them;
 * audio_out with audio.receive takes L16 audio. Frames carry "X-Time" (the server's time text)
 * and "X-Subtitles0" (Base64 of the camera name).
 */
final class IntellectVideo {

    private static final long AUDIO_PART_MS = 100;
    private static final int AUDIO_RATE = 8000;

    private record Span(long begin, long end) {
    }

    private final IntellectServer server;
    /** Recorded spans by camera extId; an end of "now" keeps recording. */
    private final Map<String, List<Span>> spans = new HashMap<>();
    private final Set<String> stoppedAudio = ConcurrentHashMap.newKeySet();

    IntellectVideo(IntellectServer server, JsonObject archive, long loadTime) {
        this.server = server;
        if (archive == null) return;
        for (Map.Entry<String, JsonElement> e : archive.entrySet()) {
            List<Span> list = new ArrayList<>();
            for (JsonElement pair : e.getValue().getAsJsonArray()) {
                JsonArray p = pair.getAsJsonArray();
                String end = p.get(1).getAsString();
                list.add(new Span(time(p.get(0).getAsString(), loadTime), "now".equals(end) ? Long.MAX_VALUE : time(end, loadTime)));
            }
            list.sort(Comparator.comparingLong(Span::begin));
            spans.put(e.getKey(), list);
        }
    }

    private static long time(String text, long loadTime) {
        Long rel = ServerTime.relative(text, loadTime);
        return rel != null ? rel : IntellectServer.parse(text);
    }

    void handle(Exchange ex) throws IOException {
        String command = ex.query("command", "");
        if ("PTZ".equals(ex.query("target"))) {
            ptz(ex, command);
        } else if (ex.query("video_in") != null) {
            JsonObject cam = server.object(ex.query("video_in"), "CAM");
            if (cam == null) {
                ex.text(404, "no such camera");
                return;
            }
            switch (command) {
                case "" -> live(ex, cam);
                case "arc.intervals" -> intervals(ex, cam);
                case "arc.frame" -> frame(ex, cam);
                case "arc.play" -> play(ex, cam, false);
                case "arc.play.reverse" -> play(ex, cam, true);
                case "frame.video" -> {
                    long now = System.currentTimeMillis();
                    ex.response.setHeader("X-Time", IntellectServer.format(now));
                    ex.bytes(200, "image/jpeg", jpeg(cam, now, ex.queryInt("height", 0)));
                }
                default -> ex.text(400, "unknown command " + command);
            }
        } else if (ex.query("audio_in") != null) {
            JsonObject mic = server.object(ex.query("audio_in"), "AudioDevice");
            if (mic == null || IntellectServer.str(mic, "micId", null) == null) {
                ex.text(404, "no such microphone");
                return;
            }
            switch (command) {
                case "audio.play" -> audio(ex, mic, System.currentTimeMillis(), Long.MAX_VALUE);
                case "arc.play" -> audio(ex, mic, IntellectServer.parse(ex.query("time_from")), IntellectServer.parse(ex.query("time_to")));
                case "audio.stop" -> {
                    stoppedAudio.add(IntellectServer.str(mic, "id", ""));
                    server.record(ex, "audio.stop", "mic", IntellectServer.str(mic, "id", ""));
                    ex.text(200, "OK");
                }
                default -> ex.text(400, "unknown command " + command);
            }
        } else if (ex.query("audio_out") != null && command.equals("audio.receive")) {
            receive(ex);
        } else {
            ex.text(400, "no video_in, audio_in, audio_out or target");
        }
    }

    // ---- archive ----

    /** The spans of a camera with open ends set to now, oldest first. */
    private List<long[]> spans(JsonObject cam) {
        long now = System.currentTimeMillis();
        List<long[]> out = new ArrayList<>();
        for (Span s : spans.getOrDefault(IntellectServer.str(cam, "extId", ""), List.of())) out.add(new long[]{s.begin, Math.min(s.end, now)});
        return out;
    }

    /** t when recorded, else the nearest recorded time in that direction (dir >= 0 later), else null. */
    private Long seek(JsonObject cam, long t, int dir) {
        List<long[]> list = spans(cam);
        for (long[] s : list) if (t >= s[0] && t <= s[1]) return t;
        if (dir >= 0) {
            for (long[] s : list) if (s[0] > t) return s[0];
        } else {
            for (int i = list.size() - 1; i >= 0; i--) if (list.get(i)[1] < t) return list.get(i)[1];
        }
        return null;
    }

    /**
     * arc.intervals: the spans inside [time_from, time_to], clipped, joined across gaps shorter than
     * split_threshold seconds, paged by offset and max_count; complete="YES" when nothing is left.
     */
    private void intervals(Exchange ex, JsonObject cam) throws IOException {
        long from = IntellectServer.parse(ex.query("time_from")), to = IntellectServer.parse(ex.query("time_to"));
        long lo = Math.min(from, to), hi = Math.max(from, to);
        long gap = (long) (ex.queryDouble("split_threshold", 0) * 1000);
        List<long[]> list = new ArrayList<>();
        for (long[] s : spans(cam)) {
            if (s[1] < lo || s[0] > hi) continue;
            long[] c = {Math.max(s[0], lo), Math.min(s[1], hi)};
            if (!list.isEmpty() && c[0] - list.get(list.size() - 1)[1] < gap) list.get(list.size() - 1)[1] = c[1];
            else list.add(c);
        }
        int offset = Math.max(0, ex.queryInt("offset", 0));
        int max = ex.queryInt("max_count", 0);
        int end = max > 0 ? Math.min(list.size(), offset + max) : list.size();
        StringBuilder records = new StringBuilder();
        for (int i = offset; i < end; i++) {
            records.append("  <record from=\"").append(IntellectServer.format(list.get(i)[0]))
                    .append("\" to=\"").append(IntellectServer.format(list.get(i)[1])).append("\"/>\n");
        }
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<records complete=\"" + (end >= list.size() ? "YES" : "NO")
                + "\" count=\"" + Math.max(0, end - offset) + "\" sort=\"ASC\">\n" + records + "</records>\n";
        ex.bytes(200, "application/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
    }

    /** arc.frame: the recorded frame nearest to time within range seconds (default 10), else 404. */
    private void frame(Exchange ex, JsonObject cam) throws IOException {
        long t = IntellectServer.parse(ex.query("time"));
        long range = (long) (ex.queryDouble("range", 10) * 1000);
        Long best = null;
        for (long[] s : spans(cam)) {
            long c = Math.max(s[0], Math.min(t, s[1]));
            if (best == null || Math.abs(c - t) < Math.abs(best - t)) best = c;
        }
        if (best == null || Math.abs(best - t) > range) {
            ex.text(404, "no recording near " + IntellectServer.format(t));
            return;
        }
        ex.response.setHeader("X-Time", IntellectServer.format(best));
        ex.bytes(200, "image/jpeg", jpeg(cam, best, ex.queryInt("imageHeight", 0)));
    }

    // ---- streams ----

    private byte[] jpeg(JsonObject cam, long time, int height) {
        return Frames.jpeg(IntellectServer.str(cam, "name", ""), time, height, 16.0 / 9);
    }

    private static long period(Exchange ex) {
        int fps = ex.queryInt("fps", 5);
        return 1000 / Math.min(Math.max(fps, 1), 15);
    }

    private static OutputStream startMultipart(Exchange ex) throws IOException {
        ex.response.setStatus(200);
        ex.response.setContentType(Frames.MULTIPART_TYPE);
        ex.response.setHeader("Cache-Control", "no-cache");
        ex.response.flushBuffer();
        return ex.response.getOutputStream();
    }

    private void writeFrame(OutputStream out, JsonObject cam, long time, int height) throws IOException {
        Map<String, String> headers = Map.of("X-Time", IntellectServer.format(time),
                "X-Subtitles0", Base64.getEncoder().encodeToString(IntellectServer.str(cam, "name", "").getBytes(StandardCharsets.UTF_8)));
        Frames.writePart(out, "image/jpeg", headers, jpeg(cam, time, height));
    }

    /** Live MJPEG at "fps" (1..15) and "imageHeight" until the client leaves. */
    private void live(Exchange ex, JsonObject cam) throws IOException {
        long period = period(ex);
        int height = ex.queryInt("imageHeight", 0);
        OutputStream out = startMultipart(ex);
        try {
            while (server.running) {
                writeFrame(out, cam, System.currentTimeMillis(), height);
                Thread.sleep(period);
            }
        } catch (IOException | InterruptedException e) {
            // the client went away
        }
    }

    /**
     * arc.play from time_from forwards up to time_to (or now when time_to is not later), or
     * arc.play.reverse from time_from backwards down to time_to (when earlier); the recorded
     * time advances speed_factor (its size) times the frame period a frame; speed 0 sends one
     * frame. The stream ends at the bound or the last recording.
     */
    private void play(Exchange ex, JsonObject cam, boolean reverse) throws IOException {
        long from = IntellectServer.parse(ex.query("time_from"));
        long to = ex.query("time_to") == null ? from : IntellectServer.parse(ex.query("time_to"));
        double speed = Math.abs(ex.queryDouble("speed_factor", 1));
        long period = period(ex);
        int height = ex.queryInt("imageHeight", 0);
        int dir = reverse ? -1 : 1;
        long bound = reverse ? (to < from ? to : Long.MIN_VALUE) : (to > from ? to : Long.MAX_VALUE);
        OutputStream out = startMultipart(ex);
        try {
            Long at = seek(cam, from, dir);
            while (server.running && at != null && (reverse ? at >= bound : at <= bound) && at <= System.currentTimeMillis()) {
                writeFrame(out, cam, at, height);
                if (speed == 0) break;
                Thread.sleep(period);
                at = seek(cam, at + dir * Math.max(1, (long) (speed * period)), dir);
            }
            Frames.writeEnd(out);
        } catch (IOException | InterruptedException e) {
            // the client went away
        }
    }

    /** L16 audio (8000 Hz, one channel, big-endian) in parts of 100 ms from begin until end, audio.stop or the client leaves. */
    private void audio(Exchange ex, JsonObject mic, long begin, long end) throws IOException {
        String id = IntellectServer.str(mic, "id", "");
        stoppedAudio.remove(id);
        OutputStream out = startMultipart(ex);
        int samples = (int) (AUDIO_RATE * AUDIO_PART_MS / 1000);
        try {
            for (long t = begin; server.running && t < end && !stoppedAudio.contains(id); t += AUDIO_PART_MS) {
                byte[] pcm = new byte[samples * 2];
                for (int i = 0; i < samples; i++) {
                    short v = (short) (8000 * Math.sin(2 * Math.PI * 440 * ((t - begin) / 1000.0 + (double) i / AUDIO_RATE)));
                    pcm[2 * i] = (byte) (v >> 8);
                    pcm[2 * i + 1] = (byte) v;
                }
                Frames.writePart(out, "audio/L16;rate=8000;channels=1", Map.of("X-Time", IntellectServer.format(t)), pcm);
                Thread.sleep(AUDIO_PART_MS);
            }
            Frames.writeEnd(out);
        } catch (IOException | InterruptedException e) {
            // the client went away
        }
    }

    /** audio.receive: reads the L16 body to its end and records how many bytes came. */
    private void receive(Exchange ex) throws IOException {
        JsonObject speaker = server.object(ex.query("audio_out"), "AudioDevice");
        if (speaker == null || IntellectServer.str(speaker, "speakerId", null) == null) {
            ex.text(404, "no such speaker");
            return;
        }
        long total = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = ex.request.getInputStream()) {
            for (int n; (n = in.read(buffer)) >= 0; ) total += n;
        }
        server.record(ex, "audio.out", "speaker", IntellectServer.str(speaker, "id", ""), "bytes", String.valueOf(total));
        ex.text(200, "OK");
    }

    // ---- telemetry ----

    /** target=PTZ: the camera of cam.id (extId or id) must have the telemetry targetid; GO_PRESET a known preset. */
    private void ptz(Exchange ex, String command) throws IOException {
        JsonObject cam = server.object(ex.query("cam.id"), "CAM");
        if (cam == null || !IntellectServer.str(cam, "telemetryId", "").equals(ex.query("targetid", ""))) {
            server.record(ex, "ptz.refused");
            ex.text(404, "no such telemetry");
            return;
        }
        if (command.equals("GO_PRESET")) {
            String preset = ex.query("preset", "");
            if (IntellectServer.array(cam, "presets").asList().stream().noneMatch(p -> IntellectServer.str(p.getAsJsonObject(), "id", "").equals(preset))) {
                ex.text(404, "no such preset");
                return;
            }
        }
        server.record(ex, "ptz." + command.toLowerCase(Locale.ROOT), "camera", IntellectServer.str(cam, "id", ""));
        ex.text(200, "OK");
    }
}
