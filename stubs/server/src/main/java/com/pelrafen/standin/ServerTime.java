// Stand-in for the video servers the app talks to, written from the app's client calls.
package com.pelrafen.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.function.LongFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The server's time text "yyyyMMdd'T'HHmmss.SSS" (UTC), and "now-2h" style times in data files. */
public final class ServerTime {

    private static final DateTimeFormatter FULL = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss.SSS").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter SECONDS = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss");
    private static final Pattern RELATIVE = Pattern.compile("now((?:[+-]\\d+[smhd])*)");
    private static final Pattern STEP = Pattern.compile("([+-])(\\d+)([smhd])");

    private ServerTime() {
    }

    public static String format(long millis) {
        return FULL.format(Instant.ofEpochMilli(millis));
    }

    /** Parses the server form; "past" and "future" stand for the open ends of a range. */
    public static long parse(String text) {
        if ("past".equals(text)) return Long.MIN_VALUE;
        if ("future".equals(text)) return Long.MAX_VALUE;
        String[] parts = text.split("\\.", 2);
        long millis = LocalDateTime.parse(parts[0], SECONDS).toInstant(ZoneOffset.UTC).toEpochMilli();
        if (parts.length == 2 && !parts[1].isEmpty()) {
            millis += Math.round(Double.parseDouble("0." + parts[1]) * 1000);
        }
        return millis;
    }

    /** "now", "now-90m", "now-1d+2h" relative to the given time, or null for any other text. */
    public static Long relative(String text, long now) {
        Matcher m = RELATIVE.matcher(text);
        if (!m.matches()) return null;
        long t = now;
        Matcher step = STEP.matcher(m.group(1));
        while (step.find()) {
            long n = Long.parseLong(step.group(2));
            long unit = switch (step.group(3)) {
                case "s" -> 1000L;
                case "m" -> 60_000L;
                case "h" -> 3_600_000L;
                default -> 86_400_000L;
            };
            t += ("-".equals(step.group(1)) ? -1 : 1) * n * unit;
        }
        return t;
    }

    /** A copy of data-file JSON with every "now..." text replaced by that time written by format. */
    public static JsonElement resolve(JsonElement e, long now, LongFunction<String> format) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(en -> o.add(en.getKey(), resolve(en.getValue(), now, format)));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(resolve(x, now, format)));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Long t = relative(e.getAsString(), now);
            if (t != null) return new JsonPrimitive(format.apply(t));
        }
        return e;
    }
}
