// Stand-in for the video servers the app talks to, written from the app's client calls.
package com.pelrafen.standin;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The one user of a stand-in server: checks "Basic user:password" and "Bearer token" headers,
 * and issues the tokens that the authentication endpoint hands out.
 */
public final class Credentials {

    public static final long TOKEN_LIFETIME_MS = 3_600_000L;

    private final String user;
    private final String password;
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    /** Tokens any stand-in of this JVM accepts (the cloud's access tokens, for its domains' servers). */
    private static final Map<String, Long> SHARED = new ConcurrentHashMap<>();

    public Credentials(String user, String password) {
        this.user = user;
        this.password = password;
    }

    public String user() {
        return user;
    }

    public boolean matches(String user, String password) {
        return this.user.equals(user) && this.password.equals(password);
    }

    /** True for a Basic header with the right user and password, or a live token (header or query). */
    public boolean allows(String authorization, String tokenParam) {
        if (tokenParam != null && live(tokenParam)) return true;
        if (authorization == null) return false;
        String value = authorization.trim();
        if (value.regionMatches(true, 0, "Basic ", 0, 6)) {
            try {
                String pair = new String(Base64.getDecoder().decode(value.substring(6).trim()), StandardCharsets.UTF_8);
                int colon = pair.indexOf(':');
                return colon >= 0 && matches(pair.substring(0, colon), pair.substring(colon + 1));
            } catch (IllegalArgumentException e) {
                return false;
            }
        }
        String token = bearer(value);
        return token != null && live(token);
    }

    /** The token of a "Bearer ..." header, or null. */
    public static String bearer(String authorization) {
        if (authorization == null) return null;
        String value = authorization.trim();
        return value.regionMatches(true, 0, "Bearer ", 0, 7) ? value.substring(7).trim() : null;
    }

    public String issueToken() {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, System.currentTimeMillis() + TOKEN_LIFETIME_MS);
        return token;
    }

    public void revoke(String token) {
        if (token != null) tokens.remove(token);
    }

    /** Lets every stand-in of this JVM accept the token until expiresAt (ms). */
    public static void share(String token, long expiresAt) {
        SHARED.put(token, expiresAt);
    }

    public static void unshare(String token) {
        if (token != null) SHARED.remove(token);
    }

    private boolean live(String token) {
        Long expires = tokens.get(token);
        if (expires == null) expires = SHARED.get(token);
        return expires != null && expires > System.currentTimeMillis();
    }
}
