// Stand-in for the video servers the app talks to, written from the app's client calls.
package com.pelrafen.standin;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelrafen.standin.cloud.CloudServer;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rule the app's token refresh rests on: an expired access token is refused (401), the
 * refresh token then gives a new pair once, and a spent refresh token is refused (401). The
 * access token also opens the next server the cloud's domain points at.
 */
public class CloudTokenTest {

    private static StandInServer cloud;
    private static StandInServer next;
    private static final HttpClient http = HttpClient.newHttpClient();

    @BeforeClass
    public static void start() throws Exception {
        next = StandInServer.start("next", 0);
        cloud = StandInServer.start("cloud", 0);
        ((CloudServer) cloud.kind()).setNextServer(next.url());
    }

    @AfterClass
    public static void stop() throws Exception {
        cloud.close();
        next.close();
    }

    private static HttpResponse<String> post(String url, String bearer, String body) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(url)).POST(HttpRequest.BodyPublishers.ofString(body));
        if (bearer != null) b.header("Authorization", "Bearer " + bearer);
        return http.send(b.header("Content-Type", "application/json").build(), HttpResponse.BodyHandlers.ofString());
    }

    private static int get(String url, String bearer) throws Exception {
        HttpRequest r = HttpRequest.newBuilder(URI.create(url)).header("Authorization", "Bearer " + bearer).build();
        return http.send(r, HttpResponse.BodyHandlers.discarding()).statusCode();
    }

    private static JsonObject json(HttpResponse<String> r) {
        return JsonParser.parseString(r.body()).getAsJsonObject();
    }

    @Test
    public void expiredAccessTokenIsRefusedUntilRefreshed() throws Exception {
        String domains = cloud.url() + "api/v3/ac-backend/domains";
        JsonObject login = json(post(cloud.url() + "api/v3/ac-backend/users/login", null, "{\"email\":\"user@example.com\",\"password\":\"secret\"}"));
        String access = login.get("accessToken").getAsString(), refresh = login.get("refreshToken").getAsString();
        assertEquals(200, get(domains, access));
        assertEquals(200, get(next.url() + "group", access));

        ((CloudServer) cloud.kind()).expireAccessTokens();
        assertEquals(401, get(domains, access));
        assertEquals(401, get(next.url() + "group", access));

        HttpResponse<String> renewed = post(cloud.url() + "api/v3/ac-backend/auth/tokens", refresh, "");
        assertEquals(200, renewed.statusCode());
        assertEquals(200, get(domains, json(renewed).get("accessToken").getAsString()));
        assertEquals(401, post(cloud.url() + "api/v3/ac-backend/auth/tokens", refresh, "").statusCode());
    }
}
