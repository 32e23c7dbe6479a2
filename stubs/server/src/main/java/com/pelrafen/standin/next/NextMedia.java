// Stand-in for the video servers the app talks to, written from the app's client calls.
package com.pelrafen.standin.next;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelrafen.standin.Exchange;
import com.pelrafen.standin.Frames;
import com.pelrafen.standin.ServerTime;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import org.eclipse.jetty.websocket.api.Session;
import org.eclipse.jetty.websocket.api.WebSocketAdapter;

/**
 * Pictures of the stand-in next server: snapshots, live and archive MJPEG (multipart) streams
 * over HTTP, and JPEG packets over the "/ws" media websocket. Every frame is drawn here with the
 * camera name and the frame time. Video in other formats (mp4, RTSP) is not produced.
 */
final class NextMedia {

    /** Frame period of archive streams and websocket plays. */
    private static final long PERIOD_MS = 200;
    /** Milliseconds from 1900-01-01 to 1970-01-01, the epoch of websocket packet times and calendar days. */
    static final long EPOCH_1900 = 2208988800000L;

    private final NextServer server;

    NextMedia(NextServer server) {
        this.server = server;
    }

    private byte[] frame(NextServer.Cam cam, String stream, long time, int height) {
        return Frames.jpeg(cam.name(), time, height, server.aspect(stream));
    }

    /** live/media/snapshot/{source}: one JPEG of now. */
    void snapshot(Exchange ex, NextServer.Cam cam, String stream) throws IOException {
        long now = System.currentTimeMillis();
        ex.response.setHeader("X-Video-Original-Time", ServerTime.format(now));
        ex.bytes(200, "image/jpeg", frame(cam, stream, now, ex.queryInt("h", 0)));
    }

    /** live/media/{source}: MJPEG until the client leaves, or the RTSP settings for format=rtsp. */
    void live(Exchange ex, NextServer.Cam cam, String stream) throws IOException {
        String format = ex.query("format", "mjpeg");
        if (format.equals("rtsp")) {
            JsonObject rtsp = new JsonObject();
            rtsp.addProperty("description", "stand-in: RTSP is not served");
            rtsp.addProperty("path", "hosts/" + stream);
            rtsp.addProperty("port", server.rtspPort());
            JsonObject o = new JsonObject();
            o.add("rtsp", rtsp);
            ex.json(o);
            return;
        }
        if (!format.equals("mjpeg")) {
            ex.text(501, "stand-in serves format=mjpeg only");
            return;
        }
        double fps = ex.queryDouble("fr", 5);
        long period = (long) (1000 / (fps <= 0 ? 5 : Math.min(Math.max(fps, 0.5), 15)));
        int height = ex.queryInt("h", 0);
        OutputStream out = startMultipart(ex);
        server.streams.incrementAndGet();
        try {
            while (server.running) {
                long now = System.currentTimeMillis();
                Frames.writePart(out, "image/jpeg", Map.of("X-Video-Original-Time", ServerTime.format(now)), frame(cam, stream, now, height));
                Thread.sleep(period);
            }
        } catch (IOException | InterruptedException e) {
            // the client went away
        } finally {
            server.streams.decrementAndGet();
        }
    }

    /**
     * archive/media/{source}/{time}: without a format (or format=jpeg) one recorded frame near the
     * time (404 when none within "threshold" ms); with format=mjpeg a stream that plays the
     * recorded spans from that time at "speed" (negative backwards, 0 one frame) and ends at the
     * last recording.
     */
    void archive(Exchange ex, NextServer.Cam cam, String stream, long time) throws IOException {
        String format = ex.query("format", "jpeg");
        int height = ex.queryInt("h", 0);
        if (format.equals("jpeg") || format.equals("jpg")) {
            long threshold = ex.query("threshold") == null ? Long.MAX_VALUE : (long) ex.queryDouble("threshold", 0);
            Long at = server.archive.nearest(cam.id(), time, threshold);
            if (at == null) {
                ex.text(404, "no recording near " + ServerTime.format(time));
                return;
            }
            ex.response.setHeader("X-Video-Original-Time", ServerTime.format(at));
            ex.bytes(200, "image/jpeg", frame(cam, stream, at, height));
            return;
        }
        if (!format.equals("mjpeg")) {
            ex.text(501, "stand-in serves format=mjpeg only");
            return;
        }
        int speed = ex.queryInt("speed", 1);
        OutputStream out = startMultipart(ex);
        server.streams.incrementAndGet();
        try {
            Long at = server.archive.seek(cam.id(), time, speed);
            while (server.running && at != null) {
                Frames.writePart(out, "image/jpeg", Map.of("X-Video-Original-Time", ServerTime.format(at)), frame(cam, stream, at, height));
                if (speed == 0) break;
                Thread.sleep(PERIOD_MS);
                long next = at + speed * PERIOD_MS;
                at = next > System.currentTimeMillis() ? null : server.archive.seek(cam.id(), next, speed);
            }
            Frames.writeEnd(out);
        } catch (IOException | InterruptedException e) {
            // the client went away
        } finally {
            server.streams.decrementAndGet();
        }
    }

    private static OutputStream startMultipart(Exchange ex) throws IOException {
        ex.response.setStatus(200);
        ex.response.setContentType(Frames.MULTIPART_TYPE);
        ex.response.setHeader("Cache-Control", "no-cache");
        ex.response.flushBuffer();
        return ex.response.getOutputStream();
    }

    /**
     * The "/ws" media channel. Requests are JSON texts with "method" (play, batch, stop),
     * "streamId", "endpoint" (the video source), "format", "beginTime", "timestampList", "speed"
     * and "width". Answers are binary packets |2b id length|id|8b time since 1900 (ms)|JPEG|:
     * format=jpeg plays and batches send one frame per time; other plays (the client asks for
     * mp4) send JPEG frames five times a second, live or from beginTime, until "stop", each
     * followed by its title, a subtitles packet |1|2b id length|id|8b time|UTF-8 text| with the
     * camera's name.
     */
    final class MediaSocket extends WebSocketAdapter {

        private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "stand-in-ws-media");
            t.setDaemon(true);
            return t;
        });
        private final Map<String, ScheduledFuture<?>> plays = new ConcurrentHashMap<>();

        @Override
        public void onWebSocketText(String text) {
            JsonObject o;
            try {
                o = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                return;
            }
            String method = NextServer.str(o, "method", "");
            String id = NextServer.str(o, "streamId", "");
            Map<String, String> params = new LinkedHashMap<>();
            o.entrySet().forEach(e -> params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
            server.commands.record("ws." + method, params);
            stop(id);
            if (method.equals("stop")) return;
            String stream = NextServer.trimHosts(NextServer.str(o, "endpoint", ""));
            NextServer.Cam cam = server.cam(stream);
            if (cam == null) return;
            int width = o.has("width") ? o.get("width").getAsInt() : 0;
            int height = width > 0 ? (int) Math.round(width / server.aspect(stream)) : 0;
            if (method.equals("batch")) {
                JsonArray times = o.has("timestampList") ? o.getAsJsonArray("timestampList") : new JsonArray();
                for (JsonElement t : times) send(id, cam, stream, ServerTime.parse(t.getAsString()), height);
            } else if (method.equals("play")) {
                String begin = NextServer.str(o, "beginTime", "");
                if ("jpeg".equals(NextServer.str(o, "format", ""))) {
                    send(id, cam, stream, begin.isEmpty() ? System.currentTimeMillis() : ServerTime.parse(begin), height);
                } else {
                    play(id, cam, stream, begin.isEmpty() ? null : ServerTime.parse(begin), o.has("speed") ? o.get("speed").getAsInt() : 1, height);
                }
            }
        }

        private void play(String id, NextServer.Cam cam, String stream, Long begin, int speed, int height) {
            long[] at = {begin == null ? 0 : begin};
            plays.put(id, timer.scheduleAtFixedRate(() -> {
                long now = System.currentTimeMillis();
                if (begin == null) {
                    send(id, cam, stream, now, height);
                    title(id, cam, now);
                    return;
                }
                Long t = server.archive.seek(cam.id(), at[0], speed);
                if (t == null || t > now) {
                    stop(id);
                    return;
                }
                send(id, cam, stream, t, height);
                title(id, cam, t);
                if (speed == 0) stop(id);
                at[0] = t + speed * PERIOD_MS;
            }, 0, PERIOD_MS, TimeUnit.MILLISECONDS));
        }

        private void stop(String id) {
            ScheduledFuture<?> f = plays.remove(id);
            if (f != null) f.cancel(false);
        }

        private void send(String id, NextServer.Cam cam, String stream, long time, int height) {
            byte[] idBytes = id.getBytes(StandardCharsets.UTF_8);
            byte[] jpeg = frame(cam, stream, time, height);
            ByteBuffer packet = ByteBuffer.allocate(2 + idBytes.length + 8 + jpeg.length);
            packet.putShort((short) idBytes.length).put(idBytes).putLong(time + EPOCH_1900).put(jpeg).flip();
            sendPacket(packet);
        }

        /** The frame's title: the camera's name, in a subtitles packet of the play. */
        private void title(String id, NextServer.Cam cam, long time) {
            byte[] idBytes = id.getBytes(StandardCharsets.UTF_8);
            byte[] text = cam.name().getBytes(StandardCharsets.UTF_8);
            ByteBuffer packet = ByteBuffer.allocate(1 + 2 + idBytes.length + 8 + text.length);
            packet.put((byte) 1).putShort((short) idBytes.length).put(idBytes).putLong(time + EPOCH_1900).put(text).flip();
            sendPacket(packet);
        }

        private void sendPacket(ByteBuffer packet) {
            Session session = getSession();
            if (session == null || !session.isOpen()) return;
            try {
                synchronized (this) {
                    session.getRemote().sendBytes(packet);
                }
            } catch (IOException e) {
                timer.shutdownNow();
            }
        }

        @Override
        public void onWebSocketClose(int statusCode, String reason) {
            timer.shutdownNow();
            super.onWebSocketClose(statusCode, reason);
        }
    }
}
