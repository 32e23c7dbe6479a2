// Stand-in for the video servers the app talks to, written from the app's client calls.
package com.pelrafen.standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelrafen.standin.CommandLog;
import com.pelrafen.standin.Credentials;
import com.pelrafen.standin.Exchange;
import com.pelrafen.standin.Frames;
import com.pelrafen.standin.Kind;
import com.pelrafen.standin.StandInServer;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

/**
 * The stand-in cloud: sign-in with access and refresh tokens (one-time code for accounts that
 * have "otp"), the account's domains, whose publicURL "{next}" points at a stand-in next server
 * (the setting standin.cloud.next or {@link #setNextServer}), the device registry, cameras'
 * embedded storage, and the dashboard endpoints ({@link CloudDashboards}), answered from the data
 * file (resource /stand-in/cloud.json). Every call but about, favicon.ico, sign-in, logout and
 * token refresh needs "Bearer" with a live access token, else 401; token refresh needs "Bearer"
 * with a live refresh token, else 401. Access tokens are also accepted by the stand-ins of the
 * same JVM (the next server the domains point at).
 */
public final class CloudServer implements Kind {

    /** How many wrong one-time codes an account may send before it is locked out. */
    static final int OTP_ATTEMPTS = 3;
    private static final long REFRESH_LIFETIME_MS = 30L * 86_400_000L;

    record Account(Credentials login, String email, String userId, String name, String otp, List<String> otpProviders, Set<Long> domains) {
    }

    private static final class Token {
        final Account account;
        final boolean refresh;
        final String pair;
        volatile long expires;

        Token(Account account, boolean refresh, String pair, long expires) {
            this.account = account;
            this.refresh = refresh;
            this.pair = pair;
            this.expires = expires;
        }
    }

    final CommandLog commands;
    final JsonObject data;

    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, Token> tokens = new ConcurrentHashMap<>();
    private final Map<String, Integer> otpPending = new ConcurrentHashMap<>();
    private final Set<Long> deleted = ConcurrentHashMap.newKeySet();
    private final List<JsonObject> domains = new ArrayList<>();
    private final Map<Long, Long> cameraDomains = new ConcurrentHashMap<>();
    private final Map<Long, Boolean> embeddedStorage = new ConcurrentHashMap<>();
    private final CloudDashboards dashboards;
    private volatile long accessLifetime = Long.getLong("standin.cloud.accessLifetime", Credentials.TOKEN_LIFETIME_MS);
    private volatile String nextServer;

    public CloudServer(StandInServer core, JsonObject raw) {
        commands = core.commands();
        data = raw;
        nextServer = System.getProperty("standin.cloud.next", str(raw, "nextServer", ""));
        for (JsonElement e : array(raw, "accounts")) {
            JsonObject a = e.getAsJsonObject();
            List<String> providers = new ArrayList<>();
            array(a, "otpProviders").forEach(p -> providers.add(p.getAsString()));
            Set<Long> ids = new HashSet<>();
            array(a, "domains").forEach(d -> ids.add(d.getAsLong()));
            String email = str(a, "email", "");
            accounts.add(new Account(new Credentials(email, str(a, "password", "")), email, str(a, "userId", email), str(a, "name", email),
                    str(a, "otp", null), providers, ids));
        }
        array(raw, "domains").forEach(d -> domains.add(d.getAsJsonObject()));
        if (raw.has("cameraDomains")) raw.getAsJsonObject("cameraDomains").entrySet().forEach(e -> cameraDomains.put(Long.parseLong(e.getKey()), e.getValue().getAsLong()));
        if (raw.has("embeddedStorage")) raw.getAsJsonObject("embeddedStorage").entrySet().forEach(e -> embeddedStorage.put(Long.parseLong(e.getKey()), e.getValue().getAsBoolean()));
        dashboards = new CloudDashboards(this, System.currentTimeMillis());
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
    }

    /** Points the domains whose publicURL is "{next}" at this next server URL, e.g. "http://127.0.0.1:41234/". */
    public void setNextServer(String url) {
        nextServer = url;
    }

    /** The lifetime of access tokens issued from now on (ms). */
    public void setAccessLifetime(long millis) {
        accessLifetime = millis;
    }

    /** Ends every access token now, as if its time had run out, so the app has to refresh. */
    public void expireAccessTokens() {
        tokens.forEach((value, t) -> {
            if (!t.refresh) {
                t.expires = 0;
                Credentials.unshare(value);
            }
        });
    }

    // ---- helpers ----

    static String str(JsonObject o, String key, String fallback) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonArray array(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static boolean starts(List<String> s, String... prefix) {
        if (s.size() < prefix.length) return false;
        for (int i = 0; i < prefix.length; i++) if (!s.get(i).equals(prefix[i])) return false;
        return true;
    }

    void record(Exchange ex, String name, String... extra) throws IOException {
        Map<String, String> params = ex.params();
        params.remove("bundle");
        for (int i = 0; i + 1 < extra.length; i += 2) params.put(extra[i], extra[i + 1]);
        if (!ex.bodyText().isEmpty()) params.put("body", ex.bodyText());
        commands.record(name, params);
    }

    private static JsonObject error(String key, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("description", description);
        return o;
    }

    private static JsonObject ok() {
        return error("", "");
    }

    private JsonObject body(Exchange ex) throws IOException {
        return ex.bodyJson().isJsonObject() ? ex.bodyJson().getAsJsonObject() : new JsonObject();
    }

    /** The live token of the "Bearer" header, of the kind asked, or null. */
    private Token bearer(Exchange ex, boolean refresh) {
        String value = Credentials.bearer(ex.request.getHeader("Authorization"));
        Token t = value == null ? null : tokens.get(value);
        return t != null && t.refresh == refresh && t.expires > System.currentTimeMillis() ? t : null;
    }

    private void revoke(String value) {
        Token t = value == null ? null : tokens.remove(value);
        Credentials.unshare(value);
        if (t != null && t.pair != null) {
            tokens.remove(t.pair);
            Credentials.unshare(t.pair);
        }
    }

    /** A LoginResponse with a new access and refresh token pair of the account. */
    private JsonObject signIn(Account account) {
        long now = System.currentTimeMillis();
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        tokens.put(access, new Token(account, false, refresh, now + accessLifetime));
        tokens.put(refresh, new Token(account, true, access, now + REFRESH_LIFETIME_MS));
        Credentials.share(access, now + accessLifetime);
        JsonObject o = ok();
        o.addProperty("accessToken", access);
        o.addProperty("refreshToken", refresh);
        o.addProperty("needOTPCheck", false);
        o.addProperty("enabledOTP", account.otp() != null);
        o.add("totpEnabledProviders", Exchange.GSON.toJsonTree(account.otpProviders()));
        return o;
    }

    private Account account(String email) {
        for (Account a : accounts) if (a.email().equalsIgnoreCase(email)) return a;
        return null;
    }

    // ---- HTTP ----

    private void handle(Exchange ex) throws IOException {
        ex.bodyText(); // before any query lookup, as a form body would become parameters
        List<String> s = ex.segments;
        String path = ex.rest(0);
        try {
            if (path.equals("api/v1/about")) {
                ex.json(data.has("about") ? data.get("about") : ok());
            } else if (path.equals("favicon.ico")) {
                ex.bytes(200, "image/png", Frames.png(32));
            } else if (starts(s, "api", "v3", "ac-backend", "users") && s.size() >= 5) {
                users(ex, ex.rest(4));
            } else if (path.equals("api/v3/ac-backend/auth/tokens")) {
                Token t = bearer(ex, true);
                if (t == null) {
                    ex.json(401, error("error.token.invalid", "refresh token is unknown or expired"));
                    return;
                }
                revoke(Credentials.bearer(ex.request.getHeader("Authorization")));
                commands.record("cloud.refresh", Map.of("user", t.account.email()));
                ex.json(signIn(t.account));
            } else {
                Token t = bearer(ex, false);
                if (t == null) {
                    ex.json(401, error("error.token.invalid", "access token is unknown or expired"));
                } else if (starts(s, "api", "v3", "ac-backend")) {
                    backend(ex, t.account, s.subList(3, s.size()));
                } else if (starts(s, "api", "v1", "deviceregistry", "devices")) {
                    registry(ex, t.account, s.subList(4, s.size()));
                } else if (!dashboards.handle(ex, t.account, s)) {
                    ex.text(404, "stand-in cloud has no " + path);
                }
            }
        } catch (IllegalArgumentException | IllegalStateException | java.time.DateTimeException e) {
            ex.text(400, "bad request: " + e.getMessage());
        }
    }

    /**
     * users/login (401 for a wrong email or password; 200 with needOTPCheck for an account with
     * "otp"), users/otp/verify and PATCH users/totp (403 with an OTPError body for a wrong code,
     * locked after OTP_ATTEMPTS), users/logout (always 200), and the sign-in services, which take
     * any non-empty accessToken for the data's "socialAccount".
     */
    private void users(Exchange ex, String call) throws IOException {
        JsonObject body = body(ex);
        switch (call) {
            case "login" -> {
                Account a = account(str(body, "email", ""));
                commands.record("cloud.login", Map.of("email", str(body, "email", "")));
                if (a == null || !a.login().matches(a.email(), str(body, "password", ""))) {
                    ex.json(401, error("error.login.wrong", "wrong email or password"));
                } else if (a.otp() != null) {
                    otpPending.put(a.email(), OTP_ATTEMPTS);
                    JsonObject o = ok();
                    o.addProperty("accessToken", "");
                    o.addProperty("refreshToken", "");
                    o.addProperty("needOTPCheck", true);
                    o.addProperty("enabledOTP", true);
                    o.add("totpEnabledProviders", Exchange.GSON.toJsonTree(a.otpProviders()));
                    ex.json(o);
                } else {
                    ex.json(signIn(a));
                }
            }
            case "otp/verify", "totp" -> {
                String code = str(body, call.equals("totp") ? "totp" : "otp", "");
                Account a = account(str(body, "email", ""));
                commands.record("cloud.otp", Map.of("email", str(body, "email", ""), "code", code));
                Integer left = a == null ? null : otpPending.get(a.email());
                if (left == null) {
                    ex.json(401, error("error.otp.not.requested", "sign in with the password first"));
                } else if (a.otp().equals(code)) {
                    otpPending.remove(a.email());
                    ex.json(signIn(a));
                } else {
                    boolean locked = left <= 1;
                    if (locked) otpPending.remove(a.email());
                    else otpPending.put(a.email(), left - 1);
                    JsonObject o = error(locked ? "error.otp.too.many.failed.attempts" : "error.otp.wrong", "wrong one-time code");
                    JsonObject values = new JsonObject();
                    values.addProperty("otpLoginAttemptsLeft", String.valueOf(locked ? 0 : left - 1));
                    values.addProperty("otpLoginRetryAfterSec", locked ? "60" : "0");
                    o.add("values", values);
                    ex.json(403, o);
                }
            }
            case "logout" -> {
                String token = Credentials.bearer(ex.request.getHeader("Authorization"));
                commands.record("cloud.logout", Map.of());
                revoke(token);
                ex.json(ok());
            }
            case "fbLoginMobile", "vkLoginMobile", "loginByGoogleToken" -> {
                commands.record("cloud.login." + call, Map.of());
                Account a = account(str(data, "socialAccount", ""));
                if (a == null || str(body, "accessToken", "").isEmpty()) ex.json(401, error("error.login.wrong", "no sign-in token"));
                else ex.json(signIn(a));
            }
            default -> ex.text(404, "no such users call");
        }
    }

    /** The domain entry with publicURL "{next}" made "//vmscloud.local:PORT/path" of the next server (offline when none is set). */
    private JsonObject domainEntry(JsonObject entry) {
        JsonObject copy = entry.deepCopy();
        JsonObject d = copy.getAsJsonObject("domain");
        if ("{next}".equals(str(d, "publicURL", ""))) {
            if (nextServer == null || nextServer.isEmpty()) {
                d.addProperty("publicURL", "");
                d.addProperty("status", "offline");
            } else {
                URI next = URI.create(nextServer.contains("://") ? nextServer : "http://" + nextServer);
                d.addProperty("publicURL", "//vmscloud.local:" + next.getPort() + (next.getPath() == null || next.getPath().isEmpty() ? "/" : next.getPath()));
            }
        }
        return copy;
    }

    private List<JsonObject> domainsOf(Account a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : domains) {
            long id = e.getAsJsonObject("domain").get("domainId").getAsLong();
            if (a.domains().contains(id) && !deleted.contains(id)) out.add(domainEntry(e));
        }
        return out;
    }

    private boolean owns(Account a, long domainId) {
        return a.domains().contains(domainId) && !deleted.contains(domainId);
    }

    /** api/v3/ac-backend/...: domains, domainAddTokens, tunnelDevices, domain cameras and keys, cameras' domain and embedded storage. */
    private void backend(Exchange ex, Account a, List<String> s) throws IOException {
        String p0 = s.isEmpty() ? "" : s.get(0);
        String method = ex.method();
        if (s.size() == 1 && p0.equals("domains")) {
            List<JsonObject> list = domainsOf(a);
            int offset = Math.max(0, ex.queryInt("page[offset]", 0)), limit = ex.queryInt("page[limit]", 0);
            JsonArray page = new JsonArray();
            for (int i = offset; i < list.size() && (limit <= 0 || page.size() < limit); i++) page.add(list.get(i));
            JsonObject o = ok();
            o.addProperty("countInPage", page.size());
            o.addProperty("totalCount", list.size());
            o.add("domains", page);
            ex.json(o);
        } else if (s.size() == 2 && p0.equals("domains") && method.equals("DELETE")) {
            long id = Long.parseLong(s.get(1));
            record(ex, "cloud.domain.delete", "domain", s.get(1));
            if (!owns(a, id)) {
                ex.json(404, error("error.domain.notfound", "no such domain"));
                return;
            }
            deleted.add(id);
            ex.json(ok());
        } else if (s.size() == 3 && p0.equals("domains") && s.get(2).equals("keys")) {
            if (!owns(a, Long.parseLong(s.get(1)))) {
                ex.json(404, error("error.domain.notfound", "no such domain"));
                return;
            }
            JsonArray licenses = array(data.has("licenses") ? data.getAsJsonObject("licenses") : null, s.get(1));
            JsonObject o = ok();
            o.add("resultObject", licenses);
            o.addProperty("countInPage", licenses.size());
            o.addProperty("totalCount", licenses.size());
            ex.json(o);
        } else if (s.size() == 3 && p0.equals("domains") && s.get(2).equals("cameras")) {
            long server = Long.parseLong(s.get(1));
            JsonObject body = body(ex);
            long camera = body.has("deviceDomainId") ? body.get("deviceDomainId").getAsLong() : -1;
            record(ex, "cloud.camera." + (method.equals("DELETE") ? "unbind" : "bind"), "domain", s.get(1));
            if (!owns(a, server) || camera < 0) {
                ex.json(404, error("error.domain.notfound", "no such domain or camera"));
            } else if (method.equals("DELETE")) {
                cameraDomains.remove(camera, server);
                ex.json(ok());
            } else {
                cameraDomains.put(camera, server);
                ex.json(ok());
            }
        } else if (s.size() == 1 && p0.equals("domainAddTokens")) {
            JsonObject o = ok();
            o.addProperty("token", UUID.randomUUID().toString());
            ex.json(o);
        } else if (s.size() == 1 && p0.equals("tunnelDevices")) {
            record(ex, "cloud.device.register");
            JsonObject o = new JsonObject();
            o.addProperty("domainId", 1000 + commands.named("cloud.device.register").size());
            o.addProperty("domainToken", UUID.randomUUID().toString());
            ex.json(o);
        } else if (s.size() == 3 && p0.equals("cameras") && s.get(2).equals("domain")) {
            Long server = cameraDomains.get(Long.parseLong(s.get(1)));
            if (server == null) {
                ex.json(404, error("error.camera.notbound", "the camera is in no domain"));
                return;
            }
            JsonObject o = new JsonObject();
            o.addProperty("domainId", server);
            ex.json(o);
        } else if (s.size() == 3 && p0.equals("cameras") && s.get(2).equals("embeddedStorage")) {
            long camera = Long.parseLong(s.get(1));
            if (method.equals("POST")) {
                JsonObject body = body(ex);
                record(ex, "cloud.camera.embeddedStorage", "camera", s.get(1));
                embeddedStorage.put(camera, body.has("state") && body.get("state").getAsBoolean());
            }
            JsonObject o = new JsonObject();
            o.addProperty("state", embeddedStorage.getOrDefault(camera, false));
            ex.json(o);
        } else {
            ex.text(404, "no such ac-backend call");
        }
    }

    /** api/v1/deviceregistry/devices?domainIds=1,2; devices/tunnel/{deviceId}; PATCH devices/tunnel/credentials/{deviceId}. */
    private void registry(Exchange ex, Account a, List<String> s) throws IOException {
        if (s.isEmpty()) {
            Set<Long> asked = new HashSet<>();
            for (String id : ex.query("domainIds", "").split(",")) if (!id.isBlank()) asked.add(Long.parseLong(id.trim()));
            JsonArray list = new JsonArray();
            for (JsonElement e : array(data, "devices")) {
                long id = e.getAsJsonObject().get("domainId").getAsLong();
                if (asked.contains(id) && owns(a, id)) list.add(e);
            }
            JsonObject o = new JsonObject();
            o.add("domainDevices", list);
            ex.json(o);
        } else if (s.size() == 2 && s.get(0).equals("tunnel")) {
            JsonObject tunnels = data.has("tunnels") ? data.getAsJsonObject("tunnels") : new JsonObject();
            if (tunnels.has(s.get(1))) ex.json(tunnels.get(s.get(1)));
            else ex.json(404, error("error.device.notfound", "no such device"));
        } else if (s.size() == 3 && s.get(0).equals("tunnel") && s.get(1).equals("credentials") && ex.method().equals("PATCH")) {
            record(ex, "cloud.device.credentials", "device", s.get(2));
            ex.json(ok());
        } else {
            ex.text(404, "no such deviceregistry call");
        }
    }
}
