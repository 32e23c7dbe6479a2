// Stand-in for the video servers the app talks to, written from the app's client calls.
package com.pelrafen.standin.next;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelrafen.standin.ServerTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * The recorded spans of each camera, from the data file's "archive" section: camera id to a list
 * of [begin, end] pairs; an end of "now" keeps recording up to the current time.
 */
final class NextArchive {

    private static final long DAY = 86_400_000L;

    private record Span(long begin, long end) {
    }

    private final Map<String, List<Span>> spans = new HashMap<>();

    NextArchive(JsonObject section, long loadTime) {
        if (section == null) return;
        for (Map.Entry<String, JsonElement> e : section.entrySet()) {
            List<Span> list = new ArrayList<>();
            for (JsonElement pair : e.getValue().getAsJsonArray()) {
                JsonArray p = pair.getAsJsonArray();
                String end = p.get(1).getAsString();
                list.add(new Span(time(p.get(0).getAsString(), loadTime), "now".equals(end) ? Long.MAX_VALUE : time(end, loadTime)));
            }
            list.sort(Comparator.comparingLong(Span::begin));
            spans.put(NextServer.trimHosts(e.getKey()), list);
        }
    }

    private static long time(String text, long loadTime) {
        Long rel = ServerTime.relative(text, loadTime);
        return rel != null ? rel : ServerTime.parse(text);
    }

    /** The spans of a camera with open ends set to now, oldest first. */
    List<long[]> spans(String camera) {
        long now = System.currentTimeMillis();
        List<long[]> out = new ArrayList<>();
        for (Span s : spans.getOrDefault(camera, List.of())) {
            out.add(new long[]{s.begin, Math.min(s.end, now)});
        }
        return out;
    }

    /** The spans inside [lo, hi], clipped, joined across gaps under gapMillis, in the asked order. */
    List<long[]> intervals(String camera, long lo, long hi, long gapMillis, boolean newestFirst) {
        List<long[]> out = new ArrayList<>();
        for (long[] s : spans(camera)) {
            if (s[1] < lo || s[0] > hi) continue;
            long[] c = {Math.max(s[0], lo), Math.min(s[1], hi)};
            if (!out.isEmpty() && c[0] - out.get(out.size() - 1)[1] <= gapMillis) {
                out.get(out.size() - 1)[1] = c[1];
            } else {
                out.add(c);
            }
        }
        if (newestFirst) java.util.Collections.reverse(out);
        return out;
    }

    /** t when recorded, else the nearest recorded time in that direction (dir >= 0 later), else null. */
    Long seek(String camera, long t, int dir) {
        List<long[]> list = spans(camera);
        for (long[] s : list) if (t >= s[0] && t <= s[1]) return t;
        if (dir >= 0) {
            for (long[] s : list) if (s[0] > t) return s[0];
        } else {
            for (int i = list.size() - 1; i >= 0; i--) if (list.get(i)[1] < t) return list.get(i)[1];
        }
        return null;
    }

    /** The recorded time nearest to t, or null when nothing is recorded or it is further than maxDistance. */
    Long nearest(String camera, long t, long maxDistance) {
        Long best = null;
        for (long[] s : spans(camera)) {
            long c = Math.max(s[0], Math.min(t, s[1]));
            if (best == null || Math.abs(c - t) < Math.abs(best - t)) best = c;
        }
        return best != null && Math.abs(best - t) <= maxDistance ? best : null;
    }

    /** The UTC day starts with recordings inside [lo, hi], counted from 1 Jan 1900. */
    List<Long> calendar(String camera, long lo, long hi) {
        TreeSet<Long> days = new TreeSet<>();
        for (long[] s : spans(camera)) {
            long from = Math.max(s[0], lo), to = Math.min(s[1], hi);
            for (long d = Math.floorDiv(from, DAY) * DAY; d <= to; d += DAY) days.add(d + NextMedia.EPOCH_1900);
        }
        return new ArrayList<>(days);
    }
}
