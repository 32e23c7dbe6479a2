// Stand-in for the video servers the app talks to, written from the app's client calls.
package com.pelrafen.standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/** One HTTP request and its answer, with the path split into decoded segments. */
public final class Exchange {

    public static final Gson GSON = new Gson();

    public final HttpServletRequest request;
    public final HttpServletResponse response;
    /** Decoded, non-empty path segments of the raw request URI. */
    public final List<String> segments;
    private String body;

    public Exchange(HttpServletRequest request, HttpServletResponse response) {
        this.request = request;
        this.response = response;
        this.segments = new ArrayList<>();
        for (String s : request.getRequestURI().split("/")) {
            if (!s.isEmpty()) segments.add(decode(s));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    public String method() {
        return request.getMethod();
    }

    /** The segments from index on, joined with "/". */
    public String rest(int from) {
        return from >= segments.size() ? "" : String.join("/", segments.subList(from, segments.size()));
    }

    public String query(String name) {
        return request.getParameter(name);
    }

    public String query(String name, String fallback) {
        String v = request.getParameter(name);
        return v == null ? fallback : v;
    }

    public boolean hasQuery(String name) {
        return request.getParameterMap().containsKey(name);
    }

    public int queryInt(String name, int fallback) {
        try {
            return Integer.parseInt(request.getParameter(name));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    public double queryDouble(String name, double fallback) {
        try {
            return Double.parseDouble(request.getParameter(name));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** The query values (first of each), for the command log. */
    public Map<String, String> params() {
        Map<String, String> map = new LinkedHashMap<>();
        request.getParameterMap().forEach((k, v) -> map.put(k, v.length > 0 ? v[0] : ""));
        return map;
    }

    public String bodyText() throws IOException {
        if (body == null) body = new String(request.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return body;
    }

    /** The body as JSON; JsonNull when empty or not JSON. */
    public JsonElement bodyJson() throws IOException {
        try {
            JsonElement e = JsonParser.parseString(bodyText());
            return e == null ? JsonNull.INSTANCE : e;
        } catch (RuntimeException e) {
            return JsonNull.INSTANCE;
        }
    }

    public void json(Object value) throws IOException {
        json(200, value);
    }

    public void json(int status, Object value) throws IOException {
        String text = value instanceof JsonElement e ? e.toString() : GSON.toJson(value);
        bytes(status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public void text(int status, String text) throws IOException {
        bytes(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public void bytes(int status, String contentType, byte[] data) throws IOException {
        response.setStatus(status);
        response.setContentType(contentType);
        response.setContentLength(data.length);
        response.getOutputStream().write(data);
    }

    public void status(int status) {
        response.setStatus(status);
        response.setContentLength(0);
    }
}
